/*
 * Shows a list of HomeItemBean rows, each with a title, HTML-rendered content, date, journalist, a
 * breaking-news badge and a picture loaded by Glide. RecyclerView calls onCreateViewHolder to
 * inflate a row and cache its views in ViewHolder, calls onBindViewHolder to fill that row for a
 * position, and calls getItemCount to size the list. Taps go back to the ClickEvent passed in:
 * code 1 for the row body and code 2 for the delete icon, each with the bound position.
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

public class MenuRealEstateListingAdapter extends RecyclerView.Adapter<MenuRealEstateListingAdapter.ViewHolder> {
    Context mContext;
    /**
     * The constructor keeps the caller's list itself, not a copy, so after the caller changes it
     * the adapter must be notified before the screen follows.
     */
    ArrayList<HomeItemBean> mList;
    ClickEvent myClickListener;

    public MenuRealEstateListingAdapter(Context con, ArrayList<HomeItemBean> newsList, ClickEvent myClickListener) {
        this.mContext = con;
        this.mList = newsList;
        this.myClickListener = myClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_real_estate_listing_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MenuRealEstateListingAdapter.ViewHolder holder, final int position) {

        holder.tvTitle.setText(mList.get(position).getTitle());

        // On API 24 and later the one-argument fromHtml is deprecated, and FROM_HTML_MODE_LEGACY
        // gives the same output as the older call used below that level.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            holder.tvDescription.setText(Html.fromHtml(mList.get(position).getContent(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.tvDescription.setText(Html.fromHtml(mList.get(position).getContent()));
        }

        holder.tvDate.setText(mList.get(position).getCreated_at());
        holder.tvStaff.setText(mList.get(position).getJournalist());

        // The badge shows only for the exact string "1", while blank, "0", "true" or any other
        // value hides it. Each bind sets visibility both ways because the holder may be reused
        // from another row.
        if (!UtilMethod.isStringNullOrBlank(mList.get(position).getIs_breaking_news())
                && mList.get(position).getIs_breaking_news().equals("1")) {
            holder.tvBreakingNews.setVisibility(View.VISIBLE);
        } else {
            holder.tvBreakingNews.setVisibility(View.GONE);
        }

        // Glide is started only for a non-blank URL; a blank one clears the recycled image.
        if (!UtilMethod.isStringNullOrBlank(mList.get(position).getFile_url())) {
            Glide.with(mContext)
                    .load(mList.get(position).getFile_url())
                    .into(holder.iv_image);
        } else {
            Glide.with(mContext).clear(holder.iv_image);
        }

        // The listener is replaced on every bind and keeps the position as it was at bind time.
        // Code 1 reports a tap on the row body.
        holder.layMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickListener.onClick(1, position, mContext);
            }
        });

        // Code 2 reports a tap on the delete icon, using the same bind-time position.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layMain;
        ImageView iv_image;
        TextView tvTitle, tvBreakingNews, tvStaff, tvDate, tvDescription;
        ImageView ivDelete;

        /**
         * Looks up each child view once, when the row is inflated, so later binds do not search
         * the view tree again.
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
            ivDelete = itemView.findViewById(R.id.ivDelete);
        }
    }

}
