/*
 * Renders a news list from HomeItemBean entries into item_usvi_port_list rows: title, HTML
 * content, date, journalist, a combined comment count, a breaking-news label and a Glide image.
 * The count badge sums the entry's own comment total and its Disqus counter, each defaulting to
 * zero when blank, and hides itself when the sum is zero. The badge and the label have their
 * visibility set on every bind, so recycled rows do not keep a previous entry's state. A tap on
 * the row forwards its position to the ClickEvent.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prilavia.R;
import com.prilavia.bean.HomeItemBean;
import com.prilavia.domain.ClickEvent;
import com.prilavia.utility.UtilMethod;

import java.util.ArrayList;

public class UsviPortListAdapter extends RecyclerView.Adapter<UsviPortListAdapter.ViewHolder> {

    ArrayList<HomeItemBean> mList;
    Context mContext;
    ClickEvent myClickListener;

    /**
     * Holds all row views, looked up once at inflation. tvCommentCount and tvBreakingNews change
     * visibility on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layMain;
        ImageView iv_image;
        TextView tvTitle, tvBreakingNews, tvStaff, tvDate, tvDescription, tvCommentCount;

        public ViewHolder(@NonNull View itemView) {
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

    public UsviPortListAdapter(Context mContext, ArrayList<HomeItemBean> mList, ClickEvent myClickListener) {
        this.mContext = mContext;
        this.mList = mList;
        this.myClickListener = myClickListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public UsviPortListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_usvi_port_list, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull UsviPortListAdapter.ViewHolder holder, final int position) {

                holder.tvTitle.setText(mList.get(position).getTitle());

                // Content goes through Html.fromHtml, with the mode flag on API 24 and later and
                // the older single-argument form before that.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    holder.tvDescription.setText(Html.fromHtml(mList.get(position).getContent(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    holder.tvDescription.setText(Html.fromHtml(mList.get(position).getContent()));
                }

                holder.tvDate.setText(mList.get(position).getCreated_at());
                holder.tvStaff.setText(mList.get(position).getJournalist());
                // Both counts start as "0", so a blank or null total adds nothing to the sum.
                String numComment = "0";
                String numDisqus = "0";
                if (!UtilMethod.isStringNullOrBlank(mList.get(position).getTotal_comment())) {
                    numComment = mList.get(position).getTotal_comment();
                }
              if (!UtilMethod.isStringNullOrBlank(mList.get(position).getTotal_disqus_counter())) {
                    numDisqus = mList.get(position).getTotal_disqus_counter();
                }
              // Both strings must be decimal integers; Integer.parseInt throws
              // NumberFormatException otherwise. Example: total_comment "3" and a blank Disqus
              // counter give 3 + 0 = 3, so the badge shows 3.
              int totalNUm = Integer.parseInt( numComment)+ Integer.parseInt( numDisqus);

              // A sum of zero hides the badge with GONE, so it takes no space in the row.
              if (totalNUm > 0) {
                  holder.tvCommentCount.setVisibility(View.VISIBLE);
                  holder.tvCommentCount.setText(totalNUm+"");
              }else{
                  holder.tvCommentCount.setVisibility(View.GONE);
              }

                // The blank check runs before equals, so a null flag never reaches equals. The
                // label appears only for the exact string "1"; otherwise it is hidden.
                holder.tvBreakingNews.setVisibility(View.GONE);
                if (!UtilMethod.isStringNullOrBlank(mList.get(position).getIs_breaking_news())) {
                    if (mList.get(position).getIs_breaking_news().equals("1")) {
                        holder.tvBreakingNews.setVisibility(View.VISIBLE);
                    }
                }
                // A blank file_url clears the image, so a reused row does not keep the prior
                // entry's picture.
                if (!UtilMethod.isStringNullOrBlank(mList.get(position).getFile_url())) {
                    Glide.with(mContext).load(mList.get(position).getFile_url()).into(holder.iv_image);
                } else {
                    Glide.with(mContext).clear(holder.iv_image);
                }
                // Tapping the row's root layout reports action code 1 and the position bound here.
                holder.layMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myClickListener.onClick(1,position, mContext);
                    }
                });
    }

}
