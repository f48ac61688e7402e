/*
 * Fills a side-panel list whose rows are either news items or advertisements, chosen per item by
 * is_ads. Each row layout holds three sections, and every bind shows exactly one of them and hides
 * the others, so a recycled holder never mixes content from two kinds of row. News rows fill
 * title, content, date, journalist and image, while ad rows fill only the ad image. Taps on the
 * news and top-five sections go to the ClickEvent with the bound position.
 */
package com.prilavia.adapter;

import android.content.Context;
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
import com.prilavia.bean.CategoryItemBean;
import com.prilavia.domain.ClickEvent;
import com.prilavia.utility.UtilMethod;

import java.util.ArrayList;

public class CaribbeanSidePanalListAdapter extends RecyclerView.Adapter<CaribbeanSidePanalListAdapter.ViewHolder> {

    Context mContext;
    ArrayList<CategoryItemBean> mList;
    ClickEvent myClickListener;

    public CaribbeanSidePanalListAdapter(Context mContext, ArrayList<CategoryItemBean> myList, ClickEvent listener) {
        this.mContext = mContext;
        this.mList = myList;
        this.myClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mList.size();

    }

    @NonNull
    @Override
    public CaribbeanSidePanalListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup
                                                                          parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_category_list, parent, false);
        return new CaribbeanSidePanalListAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull CaribbeanSidePanalListAdapter.ViewHolder holder, final int position) {

        // A null or blank is_ads marks a news item. Any other value, for example "1" or "0", takes
        // the advertisement branch, because only blankness is tested.
        if (UtilMethod.isStringNullOrBlank(mList.get(position).getIs_ads())) {

            holder.layAdvertisement.setVisibility(View.GONE);
            // The top-five section is hidden in both branches, so this adapter never shows it.
            holder.layTopFive.setVisibility(View.GONE);
            holder.layRemaining.setVisibility(View.VISIBLE);

            holder.tvTitle.setText(mList.get(position).getTitle());
            holder.tvDescription.setText(mList.get(position).getContent());
            holder.tvDate.setText(mList.get(position).getCreated_at());
            holder.tvStaff.setText(mList.get(position).getJournalist());

            // Clearing on a blank URL removes an image that a recycled holder may still show from
            // its former row.
            if (!UtilMethod.isStringNullOrBlank(mList.get(position).getFile_url())) {
                Glide.with(mContext).load(mList.get(position).getFile_url()).into(holder.iv_image);
            } else {
                Glide.with(mContext).clear(holder.iv_image);
            }

        } else {

            holder.layAdvertisement.setVisibility(View.VISIBLE);
            holder.layRemaining.setVisibility(View.GONE);
            holder.layTopFive.setVisibility(View.GONE);

            // Same rule for ad rows: no URL means the ad image is cleared rather than left from an
            // earlier bind.
            if (!UtilMethod.isStringNullOrBlank(mList.get(position).getAdvertisement_pic())) {
                Glide.with(mContext).load(mList.get(position).getAdvertisement_pic()).into(holder.ivAdvertisement);
            } else {
                Glide.with(mContext).clear(holder.ivAdvertisement);
            }
        }

        // Both listeners are set on every bind, whatever the branch, and a section set to GONE
        // receives no taps. The advertisement section gets no listener, so ad rows do not reach
        // the ClickEvent.
        holder.layRemaining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickListener.onClick(1, position, mContext);
            }
        });

        holder.layTopFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickListener.onClick(1, position, mContext);
            }
        });


    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layRemaining;
        LinearLayout layTopFive;
        LinearLayout layAdvertisement;
        ImageView ivAdvertisement;

        ImageView iv_image;
        TextView tvTitle;
        TextView tvDescription;
        TextView tvDate;
        TextView tvStaff;
        TextView tvBreakingNews;

        TextView tvHeaderTitleTopFive;
        ImageView iv_imageTopFive;
        TextView tvTitleTopFive;
        TextView tvDescriptionTopFive;
        TextView tvDateTopFive;
        TextView tvStaffTopFive;
        TextView tvBreakingNewsTopFive;


        /**
         * Looks up every view once per holder. Each id must exist in item_news_category_list, or
         * its field stays null.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            ivAdvertisement = itemView.findViewById(R.id.ivAdvertisement);

            iv_image = itemView.findViewById(R.id.iv_image);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvBreakingNews = itemView.findViewById(R.id.tvBreakingNews);
            tvStaff = itemView.findViewById(R.id.tvStaff);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvDescription = itemView.findViewById(R.id.tvDescription);

            layRemaining = itemView.findViewById(R.id.layRemaining);
            layTopFive = itemView.findViewById(R.id.layTopFive);
            layAdvertisement = itemView.findViewById(R.id.layAdvertisement);

            tvHeaderTitleTopFive = itemView.findViewById(R.id.tvHeaderTitleTopFive);

            tvTitleTopFive = itemView.findViewById(R.id.tvTitleTopFive);
            tvStaffTopFive = itemView.findViewById(R.id.tvStaffTopFive);
            tvDateTopFive = itemView.findViewById(R.id.tvDateTopFive);
            tvBreakingNewsTopFive = itemView.findViewById(R.id.tvBreakingNewsTopFive);
            tvDescriptionTopFive = itemView.findViewById(R.id.tvDescriptionTopFive);

            iv_imageTopFive = itemView.findViewById(R.id.iv_imageTopFive);

        }
    }
}
