/*
 * Binds HomeItemBean items to item_entertainment_list rows. Each row shows the title,
 * HTML-rendered content, date, journalist, a summed comment count, a breaking-news badge and a
 * Glide image. The list and the ClickEvent listener from the constructor are read by reference on
 * every bind. A row tap reports the bound position to the listener.
 */
package com.prilavia.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prilavia.R;
import com.prilavia.bean.HomeItemBean;
import com.prilavia.domain.ClickEvent;
import com.prilavia.utility.UtilMethod;

import java.util.ArrayList;

public class EntertainmentListAdapter extends RecyclerView.Adapter<EntertainmentListAdapter.ViewHolder> {

    ClickEvent myClickListener;
    Context mContext;
    ArrayList<HomeItemBean> mList;

    public EntertainmentListAdapter(Context context, ArrayList<HomeItemBean> list, ClickEvent eventListener) {
        this.mContext = context;
        this.mList = list;
        this.myClickListener = eventListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_entertainment_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.tvTitle.setText(mList.get(position).getTitle());

        // The flag overload of Html.fromHtml exists only from API 24 (N), so earlier devices take
        // the single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.tvDescription.setText(Html.fromHtml(mList.get(position).getContent(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.tvDescription.setText(Html.fromHtml(mList.get(position).getContent()));
        }
        holder.tvDate.setText(mList.get(position).getCreated_at());
        holder.tvStaff.setText(mList.get(position).getJournalist());

        // Both counts start at "0" so a null or blank field still parses, and Integer.parseInt
        // needs each set field to be a whole decimal number. For example, "2" and "5" give 7 and
        // show "7", while two blanks give 0 and hide the count.
        String totalComment = "0";
        String totalDisqusComment = "0";

        if (!UtilMethod.isStringNullOrBlank(mList.get(position).getTotal_comment())) {
            totalComment = mList.get(position).getTotal_comment();
        }

        if (!UtilMethod.isStringNullOrBlank(mList.get(position).getTotal_disqus_counter())) {
            totalDisqusComment = mList.get(position).getTotal_disqus_counter();
        }

        int totalCommentCount = Integer.parseInt(totalComment) + Integer.parseInt(totalDisqusComment);

        // GONE rather than INVISIBLE removes the space the count takes. Setting visibility in both
        // branches also resets recycled rows.
        if (totalCommentCount > 0) {
            holder.tvCommentCount.setVisibility(View.VISIBLE);
            holder.tvCommentCount.setText("" + totalCommentCount);
        } else {
            holder.tvCommentCount.setVisibility(View.GONE);
        }

        // Only the exact value "1" shows the badge, and the else branch hides it again on recycled
        // rows.
        if (!UtilMethod.isStringNullOrBlank(mList.get(position).getIs_breaking_news()) && mList.get(position).getIs_breaking_news().equals("1")) {
            holder.tvBreakingNews.setVisibility(View.VISIBLE);
        } else {
            holder.tvBreakingNews.setVisibility(View.GONE);
        }

        // A blank URL clears any pending or shown image, so a reused row does not keep the
        // previous item's picture.
        if (!UtilMethod.isStringNullOrBlank(mList.get(position).getFile_url())) {
            Glide
                    .with(mContext)
                    .load(mList.get(position).getFile_url())
                    .into(holder.iv_image);
        } else {
            Glide.with(mContext).clear(holder.iv_image);
        }

        // The constant first argument and the position captured at bind time are passed unchanged
        // to the listener on each tap.
        holder.layMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickListener.onClick(1, position, mContext);
            }
        });
    }

    /**
     * Finds each child view once when the row is created, and onBindViewHolder only sets values on
     * these references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layMain;
        ImageView iv_image;
        TextView tvTitle, tvBreakingNews, tvStaff, tvDate, tvDescription, tvCommentCount;
        public ViewHolder(View itemView) {
            super(itemView);
            layMain = itemView.findViewById(R.id.layMain);
            iv_image = itemView.findViewById(R.id.iv_image);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvBreakingNews = itemView.findViewById(R.id.tvBreakingNews);
            tvStaff = itemView.findViewById(R.id.tvStaff);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvCommentCount = itemView.findViewById(R.id.tvCommentCount);
        }
    }
}
