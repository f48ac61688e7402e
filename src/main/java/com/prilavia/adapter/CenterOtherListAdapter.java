/*
 * Binds a list of HomeItemBean news items to item_center_other_list rows. Each row shows the
 * title, date, journalist and HTML-rendered content. It also shows a combined comment count, a
 * breaking-news badge and an image loaded with Glide. The list and the ClickEvent listener passed
 * to the constructor are kept by reference and read on every bind. Taps on the image and taps on
 * the whole row both call the listener with the bound position.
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

public class CenterOtherListAdapter extends RecyclerView.Adapter<CenterOtherListAdapter.ViewHolder> {

    ClickEvent myClickListener;
    Context mContext;
    ArrayList<HomeItemBean> mList;

    public CenterOtherListAdapter(Context context, ArrayList<HomeItemBean> list, ClickEvent eventListener) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_center_other_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // All binding runs inside one try block. Any exception, such as a count that
        // Integer.parseInt cannot read, is printed, and the views not yet set keep whatever an
        // earlier bind left in them.
        try {
            holder.tvTitle.setText(mList.get(position).getTitle());
            holder.tvDate.setText(mList.get(position).getCreated_at());
            holder.tvStaff.setText(mList.get(position).getJournalist());

            // The flag overload of Html.fromHtml exists only from API 24 (N), so older releases
            // take the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.tvDescription.setText(Html.fromHtml(mList.get(position).getContent(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.tvDescription.setText(Html.fromHtml(mList.get(position).getContent()));
            }

            // Blank or null counts default to "0" so both still parse. For example, total_comment
            // "3" with a blank Disqus counter gives 3 + 0 = 3, shown as "3". Two blanks give 0 and
            // hide the view.
            String totalComment = "0";
            String totalDisqusComment = "0";

            if (!UtilMethod.isStringNullOrBlank(mList.get(position).getTotal_comment())) {
                totalComment = mList.get(position).getTotal_comment();
            }

            if (!UtilMethod.isStringNullOrBlank(mList.get(position).getTotal_disqus_counter())) {
                totalDisqusComment = mList.get(position).getTotal_disqus_counter();
            }

            int totalCommentCount = Integer.parseInt(totalComment) + Integer.parseInt(totalDisqusComment);

            if (totalCommentCount > 0) {
                holder.tvCommentCount.setVisibility(View.VISIBLE);
                holder.tvCommentCount.setText("" + totalCommentCount);
            } else {
                holder.tvCommentCount.setVisibility(View.GONE);
            }


            // The badge shows only for the exact string "1". Null, blank or any other value hides
            // it, which also resets a recycled row.
            if (!UtilMethod.isStringNullOrBlank(mList.get(position).getIs_breaking_news()) && mList.get(position).getIs_breaking_news().equals("1")) {
                holder.tvBreakingNews.setVisibility(View.VISIBLE);
            } else {
                holder.tvBreakingNews.setVisibility(View.GONE);
            }

            // Clearing the view on a blank URL stops a recycled row from showing an image from an
            // earlier item.
            if (!UtilMethod.isStringNullOrBlank(mList.get(position).getFile_url())) {
                Glide
                        .with(mContext)
                        .load(mList.get(position).getFile_url())
                        .into(holder.iv_image);
            } else {
                Glide.with(mContext).clear(holder.iv_image);
            }


            // Image and row taps send identical arguments, so the listener cannot tell which one
            // was tapped. The position is the value captured at bind time.
            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myClickListener.onClick(1, position, mContext);
                }
            });

            holder.layMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myClickListener.onClick(1, position, mContext);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up each row's views once when it is created, so every bind reuses these references
     * instead of searching the layout again.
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
