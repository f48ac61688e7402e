/*
 * Builds the category list for a side panel. Each row shows the news type text of a
 * CaribbeanCategoryBean and its icon, loaded with Glide. Taps on the text are forwarded to the
 * ClickEvent with the bound position, leaving any navigation to the caller.
 */
package com.prilavia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prilavia.R;
import com.prilavia.bean.CaribbeanCategoryBean;
import com.prilavia.domain.ClickEvent;
import com.prilavia.utility.UtilMethod;

import java.util.ArrayList;

public class CaribbeanCategoryListAdapter extends RecyclerView.Adapter<CaribbeanCategoryListAdapter.ViewHolder>  {

    Context mContext;
    ArrayList<CaribbeanCategoryBean> categoryList;
    ClickEvent  myClickListener;

    /**
     * Keeps the passed list by reference. Its size drives getItemCount, so later edits need a
     * notify call before they appear.
     */
    public CaribbeanCategoryListAdapter(Context mContext, ArrayList<CaribbeanCategoryBean> categoryList, ClickEvent listener) {
        this.mContext = mContext;
        this.categoryList = categoryList;
        this.myClickListener = listener;

    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    @NonNull
    @Override
    public CaribbeanCategoryListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup
                                                                           parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caribbean_side_panel_category, parent, false);
        return new CaribbeanCategoryListAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull CaribbeanCategoryListAdapter.ViewHolder holder, final int position) {

        // Only the text view gets a listener, so a tap on the icon does not reach the ClickEvent.
        holder.category_name.setText(categoryList.get(position).getNews_type());

        // The listener passes 1 and the position captured when this row was bound.
        holder.category_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickListener.onClick(1,position,mContext);
            }
        });

        // No icon load is started when isStringNullOrBlank matches the icon URL; the reused view
        // is cleared instead.
        if(!UtilMethod.isStringNullOrBlank(categoryList.get(position).getIcons())){
          Glide.with(mContext).load(categoryList.get(position).getIcons()).into(holder.iv_image);
        } else {
          // Clearing also cancels any Glide request still running for this recycled view, so a
          // late image meant for a former row cannot land here.
          Glide.with(mContext).clear(holder.iv_image);
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView category_name;
        ImageView iv_image;


        public ViewHolder(View itemView) {
            super(itemView);
            category_name = itemView.findViewById(R.id.tv_category_name);
            iv_image = itemView.findViewById(R.id.iv_image);
        }
    }
}
