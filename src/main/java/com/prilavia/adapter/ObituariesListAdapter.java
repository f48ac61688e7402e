/*
 * Shows CategoryItemBean rows as either an advertisement picture or a story block, switching
 * between two blocks inside one inflated layout. A story block carries a title, HTML content,
 * date, journalist and picture. onBindViewHolder decides per row from getIs_ads, makes one block
 * visible, fills it and loads pictures through Glide. Every story row uses the same block whatever
 * its position, and only taps on that story block reach the ClickEvent, as code 1 with the
 * position.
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
import com.prilavia.bean.CategoryItemBean;
import com.prilavia.domain.ClickEvent;
import com.prilavia.utility.UtilMethod;

import java.util.ArrayList;

public class ObituariesListAdapter extends RecyclerView.Adapter<ObituariesListAdapter.ViewHolder> {
    Context mContext;
    ArrayList<CategoryItemBean> mList;
    ClickEvent myClickListener;

    public ObituariesListAdapter(Context con, ArrayList<CategoryItemBean> newsList, ClickEvent myClickListener) {
        this.mContext = con;
        this.mList = newsList;
        this.myClickListener = myClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_obituaries_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The exact string "0" means a story, and any other value is treated as an advertisement.
        if (mList.get(position).getIs_ads().equals("0")) { //ADS 0

            // Both blocks get a visibility in each branch, so a recycled holder that switches
            // between ad and story rows shows only one.
            holder.layAdvertisement.setVisibility(View.GONE);
            holder.layTopFive.setVisibility(View.VISIBLE);

            holder.tvTitleTopFive.setText(mList.get(position).getTitle());

            // API 24 and later need an explicit mode, and legacy mode gives the output of the
            // older one-argument call used below API 24.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                holder.tvDescriptionTopFive.setText(Html.fromHtml(mList.get(position).getContent(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.tvDescriptionTopFive.setText(Html.fromHtml(mList.get(position).getContent()));
            }

            holder.tvDateTopFive.setText(mList.get(position).getCreated_at());
            holder.tvStaffTopFive.setText(mList.get(position).getJournalist());

            if (!UtilMethod.isStringNullOrBlank(mList.get(position).getFile_url())) {
                Glide.with(mContext)
                        .load(mList.get(position).getFile_url())
                        .into(holder.iv_imageTopFive);
            } else {
                // Without this clear, a reused holder would keep showing the picture of the row it
                // held before.
                Glide.with(mContext).clear(holder.iv_imageTopFive);
            }


        } else { // ADS 1

            holder.layAdvertisement.setVisibility(View.VISIBLE);
            holder.layTopFive.setVisibility(View.GONE);

            // Ad rows read only getAdvertisement_pic. When there is no picture the image is
            // cleared, but the advertisement block stays visible.
            if (!UtilMethod.isStringNullOrBlank(mList.get(position).getAdvertisement_pic())) {
                Glide.with(mContext)
                        .load(mList.get(position).getAdvertisement_pic())
                        .into(holder.ivAdvertisement);
            } else {
                Glide.with(mContext).clear(holder.ivAdvertisement);
            }

        }

        // The listener is attached whatever the row type, but on ad rows this block is GONE and
        // cannot be tapped, so ad rows report no clicks.
        holder.layTopFive.setOnClickListener(new View.OnClickListener() {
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

    /**
     * The holder keeps both blocks' views so it can be rebound as either an ad row or a story row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAdvertisement;
        LinearLayout layTopFive, layAdvertisement;
        TextView tvHeaderTitleTopFive, tvTitleTopFive, tvStaffTopFive, tvDateTopFive, tvBreakingNewsTopFive, tvDescriptionTopFive;
        ImageView iv_imageTopFive;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAdvertisement = itemView.findViewById(R.id.ivAdvertisement);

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
