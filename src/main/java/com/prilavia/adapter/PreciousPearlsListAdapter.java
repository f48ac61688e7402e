/*
 * Lists HomeItemBean stories with a title, HTML content, date, journalist, a breaking-news badge,
 * a picture loaded by Glide and a combined comment count. onBindViewHolder fills the cached views
 * of a row for a position, sums the two comment counters, and hides the count when the sum is not
 * positive. A tap on the row body is reported to the ClickEvent as code 1 with the position, and
 * no other action is reported.
 */
package com.prilavia.adapter;

import android.content.Context;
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

public class PreciousPearlsListAdapter extends RecyclerView.Adapter<PreciousPearlsListAdapter.ViewHolder> {
    Context mContext;
    /**
     * The caller's list is kept by reference, and getItemCount and onBindViewHolder read it as it
     * stands at each call.
     */
    ArrayList<HomeItemBean> mList;
    ClickEvent myClickListener;

    public PreciousPearlsListAdapter(Context con, ArrayList<HomeItemBean> newsList, ClickEvent myClickListener) {
        this.mContext = con;
        this.mList = newsList;
        this.myClickListener = myClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_precious_pearls_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PreciousPearlsListAdapter.ViewHolder holder, final int position) {

        holder.tvTitle.setText(mList.get(position).getTitle());

        // Legacy mode on API 24 and later renders the same way as the deprecated one-argument call
        // used on older releases.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            holder.tvDescription.setText(Html.fromHtml(mList.get(position).getContent(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.tvDescription.setText(Html.fromHtml(mList.get(position).getContent()));
        }

        holder.tvDate.setText(mList.get(position).getCreated_at());
        holder.tvStaff.setText(mList.get(position).getJournalist());

        //comment count, "0" when missing
        String total_comment = "0";
        String total_disqus_counter = "0";
        // A counter that fails the null-or-blank check keeps its "0" default, so the parsing below
        // never receives a blank value.
        if (!UtilMethod.isStringNullOrBlank(mList.get(position).getTotal_comment())) {
            total_comment = mList.get(position).getTotal_comment();
        }
        if (!UtilMethod.isStringNullOrBlank(mList.get(position).getTotal_disqus_counter())) { //disqus comment count
            total_disqus_counter = mList.get(position).getTotal_disqus_counter();
        }

        //Final total comments = comment count + disqus comment count
        int final_comment = Integer.parseInt(total_comment) + Integer.parseInt(total_disqus_counter);

        // Both counters must be decimal integer strings, or parseInt throws NumberFormatException.
        // For example, "3" and "2" give 5 and show "5", while both missing give 0 and hide the
        // count. Likewise "-1" with "0" gives -1, which is also hidden.
        if (final_comment > 0) {
            holder.tvCommentCount.setVisibility(View.VISIBLE);
            // Concatenating with "" turns the int into text; passing the int itself to setText
            // would be read as a string resource id.
            holder.tvCommentCount.setText("" + final_comment);
        } else {
            holder.tvCommentCount.setVisibility(View.GONE);
        }

        // The badge appears only for the exact string "1". Any other value hides it, which also
        // resets a reused holder.
        if (!UtilMethod.isStringNullOrBlank(mList.get(position).getIs_breaking_news())
                && mList.get(position).getIs_breaking_news().equals("1")) {
            holder.tvBreakingNews.setVisibility(View.VISIBLE);
        } else {
            holder.tvBreakingNews.setVisibility(View.GONE);
        }

        // A blank URL clears the view instead of loading, so a recycled holder drops the previous
        // row's picture.
        if (!UtilMethod.isStringNullOrBlank(mList.get(position).getFile_url())) {
            Glide.with(mContext)
                    .load(mList.get(position).getFile_url())
                    .into(holder.iv_image);
        } else {
            Glide.with(mContext).clear(holder.iv_image);
        }

        // Only the row body is wired, and it sends code 1 with the position captured at this bind.
        holder.layMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickListener.onClick(1, position, mContext);
            }
        });


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layMain;
        ImageView iv_image;
        TextView tvTitle, tvBreakingNews, tvStaff, tvDate, tvDescription, tvCommentCount;

        /**
         * Child views are found once per inflated row and reused on every later bind.
         */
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
