/*
 * Binds category items for a legal notices list in which each row is either a notice or an
 * advertisement, chosen by the item's is_ads value. A notice row shows title, HTML description,
 * date, journalist and an optional picture; an ad row shows only its picture. Taps on a notice row
 * go to the shared ClickEvent as code 1 with the row position.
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
import com.prilavia.bean.CategoryItemBean;
import com.prilavia.domain.ClickEvent;
import com.prilavia.utility.UtilMethod;

import java.util.ArrayList;

public class LegalNoticesListAdapter extends RecyclerView.Adapter<LegalNoticesListAdapter.ViewHolder> {
    ArrayList<CategoryItemBean> mList;
    ClickEvent myClickListener;
    Context mContext;

    public LegalNoticesListAdapter(Context mContext, ArrayList<CategoryItemBean> mList, ClickEvent myClickListener) {
        this.mContext = mContext;
        this.mList = mList;
        this.myClickListener = myClickListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_legal_notices_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Only the exact text "0" marks a notice; any other value, such as "1", shows the ad
        // layout. is_ads must be non-null, since equals is called on it directly.
        if (mList.get(position).getIs_ads().equals("0")) {
            // Both layouts are set on every bind, so a holder reused across a notice and an ad
            // never shows both.
            holder.layAdvertisement.setVisibility(View.GONE);
            holder.layRemaining.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(mList.get(position).getTitle());
            // FROM_HTML_MODE_LEGACY is used from API 24 (N) on, where the one-argument fromHtml is
            // deprecated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.tvDescription.setText(Html.fromHtml(mList.get(position).getContent(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.tvDescription.setText(Html.fromHtml(mList.get(position).getContent()));
            }
            holder.tvDate.setText(mList.get(position).getCreated_at());
            holder.tvStaff.setText(mList.get(position).getJournalist());
            if (!UtilMethod.isStringNullOrBlank(mList.get(position).getFile_url())) {
                Glide.with(mContext).load(mList.get(position).getFile_url()).into(holder.iv_image);
            } else {
                // Clearing drops any picture or pending load left from the item this holder showed
                // before, so a notice without file_url shows no image.
                Glide.with(mContext).clear(holder.iv_image);
            }
        } else {
            holder.layAdvertisement.setVisibility(View.VISIBLE);
            holder.layRemaining.setVisibility(View.GONE);
            if (!UtilMethod.isStringNullOrBlank(mList.get(position).getAdvertisement_pic())) {
                Glide.with(mContext).load(mList.get(position).getAdvertisement_pic()).into(holder.ivAdvertisement);
            } else {
                // Same reset for the ad picture when advertisement_pic is blank.
                Glide.with(mContext).clear(holder.ivAdvertisement);
            }
        }

        // Only the notice layout reports taps. In an ad row it is GONE, so a tap on an ad reports
        // nothing.
        holder.layRemaining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickListener.onClick(1, position, mContext);
            }
        });
    }

    /**
     * Finds the views of item_legal_notices_list once per holder, so each bind only sets their
     * content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvBreakingNews, tvStaff, tvDate, tvDescription;
        LinearLayout layRemaining, layAdvertisement;
        ImageView ivAdvertisement, iv_image;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAdvertisement = (ImageView) itemView.findViewById(R.id.ivAdvertisement);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvBreakingNews = (TextView) itemView.findViewById(R.id.tvBreakingNews);
            tvStaff = (TextView) itemView.findViewById(R.id.tvStaff);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            tvDescription = (TextView) itemView.findViewById(R.id.tvDescription);
            layRemaining = (LinearLayout) itemView.findViewById(R.id.layRemaining);
            layAdvertisement = (LinearLayout) itemView.findViewById(R.id.layAdvertisement);
        }
    }
}
