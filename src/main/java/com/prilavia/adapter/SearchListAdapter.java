/*
 * Fills search result rows from a list of HomeItemBean entries: title, HTML-parsed content,
 * creation date, journalist and an image from file_url, loaded by Glide. RecyclerView inflates
 * item_search_list once per holder and rebinds holders by position. Tapping a row's main layout
 * forwards that position to the ClickEvent supplied to the constructor, so the caller finds the
 * tapped entry in its own list by index.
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

public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.ViewHolder> {

    /**
     * Held by reference. The index passed to the click callback is an index into this same list.
     */
    ArrayList<HomeItemBean> mList;
    Context mContext;
    /**
     * Receives every row tap. It must be non-null, because onClick calls it without a check.
     */
    ClickEvent myClickListener;

    /**
     * Caches the row's views, found once when the row layout is inflated, so rebinding only sets
     * text, images and the listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvSearchTitle, tvSearchStaff, tvSearchDate, tvSearchDescription;
        ImageView ivSearchImage;
        LinearLayout layMain;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

             tvSearchTitle = itemView.findViewById(R.id.tvSearchTitle);
             ivSearchImage = itemView.findViewById(R.id.ivSearchImage);
             tvSearchStaff = itemView.findViewById(R.id.tvSearchStaff);
             tvSearchDate = itemView.findViewById(R.id.tvSearchDate);
             tvSearchDescription = itemView.findViewById(R.id.tvSearchDescription);
             layMain = itemView.findViewById(R.id.layMain);
        }
    }

    public SearchListAdapter(Context mContext, ArrayList<HomeItemBean> mList, ClickEvent myClickListener) {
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
    public SearchListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_list, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchListAdapter.ViewHolder holder, final int position) {

                holder.tvSearchTitle.setText(mList.get(position).getTitle());

                // Both branches turn the content markup into styled text. The flagged call exists
                // from API 24 on, and the older form covers earlier releases.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    holder.tvSearchDescription.setText(Html.fromHtml(mList.get(position).getContent(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    holder.tvSearchDescription.setText(Html.fromHtml(mList.get(position).getContent()));
                }

                holder.tvSearchDate.setText(mList.get(position).getCreated_at());
                holder.tvSearchStaff.setText(mList.get(position).getJournalist());
                // An image load starts only for a non-blank file_url; otherwise the reused view is
                // cleared.
                if (!UtilMethod.isStringNullOrBlank(mList.get(position).getFile_url())) {
                    Glide.with(mContext).load(mList.get(position).getFile_url()).into(holder.ivSearchImage);
                } else {
                    Glide.with(mContext).clear(holder.ivSearchImage);
                }

                // A new listener replaces the previous one on each bind, so a recycled row reports
                // its current position, sent with action code 1 and the adapter's context.
                holder.layMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myClickListener.onClick(1,position, mContext);
                    }
                });
    }

}
