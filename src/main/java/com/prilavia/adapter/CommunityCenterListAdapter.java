/*
 * Binds HomeItemBean items to item_community_center_list rows. Each row shows the title,
 * plain-text content, date, journalist, a breaking-news badge and a Glide-loaded image. The list
 * and the ClickEvent listener given to the constructor are read by reference on each bind. Tapping
 * a row calls the listener with the bound position.
 */
package com.prilavia.adapter;

import android.content.Context;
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

public class CommunityCenterListAdapter extends RecyclerView.Adapter<CommunityCenterListAdapter.ViewHolder> {

    ClickEvent myClickListener;
    Context mContext;
    ArrayList<HomeItemBean> mList;

    public CommunityCenterListAdapter(Context context, ArrayList<HomeItemBean> list, ClickEvent eventListener) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_center_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.tvTitle.setText(mList.get(position).getTitle());
        // Content is set as plain text here, so any HTML markup in it is shown as written rather
        // than rendered.
        holder.tvDescription.setText(mList.get(position).getContent());
        holder.tvDate.setText(mList.get(position).getCreated_at());
        holder.tvStaff.setText(mList.get(position).getJournalist());

        // Only the exact string "1" shows the badge, and null, blank or any other value hides it.
        // The else branch is needed because a recycled row may still show the badge from its
        // previous item.
        if (!UtilMethod.isStringNullOrBlank(mList.get(position).getIs_breaking_news()) && mList.get(position).getIs_breaking_news().equals("1")) {
            holder.tvBreakingNews.setVisibility(View.VISIBLE);
        } else {
            holder.tvBreakingNews.setVisibility(View.GONE);
        }

        // A blank URL clears the image view, so a recycled row shows no earlier picture.
        if (!UtilMethod.isStringNullOrBlank(mList.get(position).getFile_url())) {
            Glide
                    .with(mContext)
                    .load(mList.get(position).getFile_url())
                    .into(holder.iv_image);
        } else {
            Glide.with(mContext).clear(holder.iv_image);
        }
        // The listener is replaced on each bind, so the captured position matches the item now
        // shown in this row.
        holder.layMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickListener.onClick(1, position, mContext);
            }
        });
    }

    /**
     * Caches the row's child views by id, so onBindViewHolder does not call findViewById on every
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layMain;
        ImageView iv_image;
        TextView tvTitle, tvBreakingNews, tvStaff, tvDate, tvDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            layMain = itemView.findViewById(R.id.layMain);
            iv_image = itemView.findViewById(R.id.iv_image);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvBreakingNews = itemView.findViewById(R.id.tvBreakingNews);
            tvStaff = itemView.findViewById(R.id.tvStaff);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvDescription = itemView.findViewById(R.id.tvDescription);
        }
    }
}
