/*
 * Lays out CategoryItemBean rows in one of three blocks within the same inflated layout: an
 * advertisement image, a large top-five story block, or a compact story block. onBindViewHolder
 * picks the block from getIs_ads and the position, makes only that block visible and fills its
 * views, loading pictures with Glide. Taps on either story block send code 1 to the ClickEvent
 * with the bound position, and taps on the advertisement image send code 2. ViewHolder looks up
 * the views of all three blocks once, since any holder can be reused for any kind of row.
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

public class NewsCategoryListAdapter extends RecyclerView.Adapter<NewsCategoryListAdapter.ViewHolder> {
    Context mContext;
    /**
     * The list is shared with the caller by reference, and position indexes straight into it, so
     * positions 0 to 4 are the first five entries whether they are ads or stories.
     */
    ArrayList<CategoryItemBean> mList;
    ClickEvent myClickListener;

    public NewsCategoryListAdapter(Context con, ArrayList<CategoryItemBean> newsList, ClickEvent myClickListener) {
        this.mContext = con;
        this.mList = newsList;
        this.myClickListener = myClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_category_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Only the exact string "0" marks a story; every other value, such as "1", falls to the
        // advertisement branch.
        if (mList.get(position).getIs_ads().equals("0")) { //ADS 0

            // Story rows at positions 0 to 4 use the top-five block and all later story rows use
            // the compact block. Ads within the first five still count toward that range, so with
            // an ad at position 2 only four stories (positions 0, 1, 3 and 4) get the large block.
            if (position < 5) { //Top 5

                // Each branch sets the visibility of all three blocks because a recycled holder
                // may still show the block of the row it last held.
                holder.layAdvertisement.setVisibility(View.GONE);
                holder.layRemaining.setVisibility(View.GONE);
                holder.layTopFive.setVisibility(View.VISIBLE);

                holder.tvTitleTopFive.setText(mList.get(position).getTitle());

                // HTML is rendered the same way as in the compact block below: legacy mode on API
                // 24 and later, and the deprecated one-argument call on older releases.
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
                    // Clearing cancels any pending load and empties the view, so a reused holder
                    // does not keep an earlier row's picture.
                    Glide.with(mContext).clear(holder.iv_imageTopFive);
                }

            } else { //Remaining

                holder.layAdvertisement.setVisibility(View.GONE);
                holder.layTopFive.setVisibility(View.GONE);
                holder.layRemaining.setVisibility(View.VISIBLE);

                holder.tvTitle.setText(mList.get(position).getTitle());
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    holder.tvDescription.setText(Html.fromHtml(mList.get(position).getContent(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    holder.tvDescription.setText(Html.fromHtml(mList.get(position).getContent()));
                }
                holder.tvDate.setText(mList.get(position).getCreated_at());
                holder.tvStaff.setText(mList.get(position).getJournalist());

                if (!UtilMethod.isStringNullOrBlank(mList.get(position).getFile_url())) {
                    Glide.with(mContext)
                            .load(mList.get(position).getFile_url())
                            .into(holder.iv_image);
                } else {
                    Glide.with(mContext).clear(holder.iv_image);
                }

            }

        } else { // ADS 1

            // An ad row shows only the picture from getAdvertisement_pic, and its title, content
            // and other story fields are not read.
            holder.layAdvertisement.setVisibility(View.VISIBLE);
            holder.layRemaining.setVisibility(View.GONE);
            holder.layTopFive.setVisibility(View.GONE);

            if (!UtilMethod.isStringNullOrBlank(mList.get(position).getAdvertisement_pic())) {
                Glide.with(mContext)
                        .load(mList.get(position).getAdvertisement_pic())
                        .into(holder.ivAdvertisement);
            } else {
                Glide.with(mContext).clear(holder.ivAdvertisement);
            }

        }


        // Listeners are set on all three blocks for every row, whatever its type. A block set to
        // GONE receives no touches, so only the visible one can fire.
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

        // Code 2 separates an ad tap from the two story taps above, which both send code 1.
        holder.ivAdvertisement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickListener.onClick(2, position, mContext);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * One holder type serves every row, so it carries the views of the advertisement, compact and
     * top-five blocks together.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAdvertisement;
        ImageView iv_image;
        TextView tvTitle, tvBreakingNews, tvStaff, tvDate, tvDescription;
        LinearLayout layRemaining, layTopFive, layAdvertisement;
        TextView tvHeaderTitleTopFive, tvTitleTopFive, tvStaffTopFive, tvDateTopFive, tvBreakingNewsTopFive, tvDescriptionTopFive;
        ImageView iv_imageTopFive;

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
