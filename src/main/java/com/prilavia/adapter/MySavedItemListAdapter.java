/*
 * Lists HomeItemBean rows as text only: title, HTML content, date, journalist and a breaking-news
 * badge, with no image. onCreateViewHolder inflates the row layout, ViewHolder caches its views,
 * and onBindViewHolder fills them for a position. A tap on the row body sends code 1 and a tap on
 * the delete icon sends code 2 to the ClickEvent, together with the position.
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

import com.prilavia.R;
import com.prilavia.bean.HomeItemBean;
import com.prilavia.domain.ClickEvent;
import com.prilavia.utility.UtilMethod;

import java.util.ArrayList;

public class MySavedItemListAdapter extends RecyclerView.Adapter<MySavedItemListAdapter.ViewHolder> {
    Context mContext;
    /**
     * The list is held by reference from the constructor, and getItemCount reads its current size
     * at each call.
     */
    ArrayList<HomeItemBean> mList;
    ClickEvent myClickListener;

    public MySavedItemListAdapter(Context con, ArrayList<HomeItemBean> newsList, ClickEvent myClickListener) {
        this.mContext = con;
        this.mList = newsList;
        this.myClickListener = myClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_saved_item_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MySavedItemListAdapter.ViewHolder holder, final int position) {


        holder.tvTitle.setText(mList.get(position).getTitle());

        // Android N (API 24) and later take an explicit mode, and FROM_HTML_MODE_LEGACY matches
        // what the older one-argument call produces.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            holder.tvDescription.setText(Html.fromHtml(mList.get(position).getContent(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.tvDescription.setText(Html.fromHtml(mList.get(position).getContent()));
        }

        holder.tvDate.setText(mList.get(position).getCreated_at());
        holder.tvStaff.setText(mList.get(position).getJournalist());

        // Only the exact value "1" shows the badge. The else branch hides it so that a reused
        // holder does not keep a badge from an earlier row.
        if (!UtilMethod.isStringNullOrBlank(mList.get(position).getIs_breaking_news())
                && mList.get(position).getIs_breaking_news().equals("1")) {
            holder.tvBreakingNews.setVisibility(View.VISIBLE);
        } else {
            holder.tvBreakingNews.setVisibility(View.GONE);
        }

        // Both listeners are reassigned on each bind and report the position captured at that
        // bind.
        holder.layMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickListener.onClick(1, position, mContext);
            }
        });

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
        TextView tvTitle, tvBreakingNews, tvStaff, tvDate, tvDescription;
        ImageView ivDelete;

        /**
         * Child lookups run once per inflated row, and each bind then uses the cached fields.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            layMain = itemView.findViewById(R.id.layMain);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvBreakingNews = itemView.findViewById(R.id.tvBreakingNews);
            tvStaff = itemView.findViewById(R.id.tvStaff);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            ivDelete = itemView.findViewById(R.id.ivDelete);
        }
    }

}
