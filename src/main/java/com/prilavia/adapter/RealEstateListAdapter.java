/*
 * Binds a list of CategoryItemBean entries to RecyclerView rows inflated from
 * item_real_estate_list. Each row shows the entry's HTML content, creation date, journalist and
 * advertisement picture. RecyclerView calls getItemCount, then onCreateViewHolder to inflate a row
 * and cache its views in a ViewHolder, then onBindViewHolder to fill that holder for a position.
 * The list passed to the constructor is the only data source.
 */
package com.prilavia.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prilavia.R;
import com.prilavia.bean.CategoryItemBean;
import com.prilavia.domain.ClickEvent;
import com.prilavia.utility.UtilMethod;

import java.util.ArrayList;

public class RealEstateListAdapter extends RecyclerView.Adapter<RealEstateListAdapter.ViewHolder> {

    /**
     * The caller's list itself, not a copy, so rows reflect its contents whenever RecyclerView
     * rebinds them.
     */
    ArrayList<CategoryItemBean> mList;
    Context mContext;
    ClickEvent myClickListener;

    /**
     * Looks up each row view once, when the row is created, so binding a recycled row does not
     * repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_image;
        TextView tvBreakingNews, tvStaff, tvDate, tvDescription;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

             iv_image = itemView.findViewById(R.id.iv_image);
             tvBreakingNews = itemView.findViewById(R.id.tvBreakingNews);
             tvStaff = itemView.findViewById(R.id.tvStaff);
             tvDate = itemView.findViewById(R.id.tvDate);
             tvDescription = itemView.findViewById(R.id.tvDescription);
        }
    }

    public RealEstateListAdapter(Context mContext, ArrayList<CategoryItemBean> mList, ClickEvent myClickListener) {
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
    public RealEstateListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_real_estate_list, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RealEstateListAdapter.ViewHolder holder, final int position) {

                // Content is parsed as HTML, so tags become styled text. API 24 and later take the
                // mode flag; older releases only have the one-argument form.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    holder.tvDescription.setText(Html.fromHtml(mList.get(position).getContent(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    holder.tvDescription.setText(Html.fromHtml(mList.get(position).getContent()));
                }

                holder.tvDate.setText(mList.get(position).getCreated_at());
                holder.tvStaff.setText(mList.get(position).getJournalist());
                // A blank or null picture URL clears the holder's image. Without this, a recycled
                // row would keep the previous entry's picture or a pending load.
                if (!UtilMethod.isStringNullOrBlank(mList.get(position).getAdvertisement_pic())) {
                    Glide.with(mContext).load(mList.get(position).getAdvertisement_pic()).into(holder.iv_image);
                } else {
                    Glide.with(mContext).clear(holder.iv_image);
                }

    }

}
