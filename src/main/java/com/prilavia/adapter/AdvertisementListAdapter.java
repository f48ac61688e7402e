/*
 * Shows a list of advertisement images in a RecyclerView, one row per AdvertisementBean, and
 * reports taps on an image back through a ClickEvent. The constructor keeps the given list
 * reference rather than a copy, so later edits to that list appear only after the owner notifies
 * the adapter.
 */
package com.prilavia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prilavia.R;
import com.prilavia.bean.AdvertisementBean;
import com.prilavia.domain.ClickEvent;
import com.prilavia.utility.UtilMethod;

import java.util.ArrayList;

public class AdvertisementListAdapter extends RecyclerView.Adapter<AdvertisementListAdapter.ViewHolder> {

    Context mContext;
    ArrayList<AdvertisementBean> mList;
    ClickEvent  myClickListener;

    /**
     * Stores the passed list itself. getItemCount and onBindViewHolder read it directly, so it
     * must be non-null.
     */
    public AdvertisementListAdapter(Context mContext, ArrayList<AdvertisementBean> myList, ClickEvent listener) {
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
    public AdvertisementListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup
                                                                              parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's XML layout params apply while
        // RecyclerView does the attaching itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_advertisement_list, parent, false);
        return new AdvertisementListAdapter.ViewHolder(view);

    }


    @Override
    public void onBindViewHolder(@NonNull AdvertisementListAdapter.ViewHolder holder, final int position) {

        // Glide is asked to load only when the picture URL is neither null nor blank.
        if(!UtilMethod.isStringNullOrBlank(mList.get(position).getAdvertisement_pic())){
            Glide.with(mContext).load(mList.get(position).getAdvertisement_pic()).into(holder.ivAdvertisement);
        }

        // A fresh listener is set on every bind. It passes 1 and the position captured when this
        // row was bound.
        holder.ivAdvertisement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickListener.onClick(1,position,mContext);
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivAdvertisement;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAdvertisement = itemView.findViewById(R.id.ivAdvertisement);

        }
    }
}
