/*
 * Shows the category strip with an indicator view per row and decides which row is marked from one
 * of two sources. When HomeActivity.catSelectStatus is "1" it uses its own static
 * selectedPosition; otherwise it uses HomeActivity.catSelectPos. A tap updates selectedPosition,
 * rebinds all rows and forwards the tap to the ClickEvent.
 */
package com.prilavia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavia.R;
import com.prilavia.activity.HomeActivity;
import com.prilavia.bean.CategoryBean;
import com.prilavia.domain.ClickEvent;

import java.util.ArrayList;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.ViewHolder>  {

    Context mContext;
    ArrayList<CategoryBean> categoryList;
    ClickEvent  myClickListener;
    /**
     * Static, so the value is shared by every instance of this adapter and outlives any single
     * adapter. It starts at 0.
     */
    public static  int selectedPosition=0;



    public CategoryListAdapter(Context mContext, ArrayList<CategoryBean> categoryList, ClickEvent listener) {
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
    public CategoryListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup
                                                                             parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new CategoryListAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull CategoryListAdapter.ViewHolder holder, final int position) {

         // catSelectStatus must be non-null here, since equals is called on it. With "1", the
         // local selectedPosition drives the indicator.
         if(HomeActivity.catSelectStatus.equals("1")){

             if(selectedPosition==position) {
                 holder.my_view.setVisibility(View.VISIBLE);
             }else {
                 holder.my_view.setVisibility(View.GONE);
             }

         }else {

             // In the other mode, -1 and -2 hide the indicator on every row. Any other value is
             // shifted by two, so catSelectPos 3 marks row 5.
             if (HomeActivity.catSelectPos == -1 || HomeActivity.catSelectPos == -2) {
                 holder.my_view.setVisibility(View.GONE);
             } else {
                 int new_pos = HomeActivity.catSelectPos + 2;
                 if (new_pos == position) {
                     holder.my_view.setVisibility(View.VISIBLE);
                 } else {
                     holder.my_view.setVisibility(View.GONE);
                 }
             }

         }

        holder.category_name.setText(categoryList.get(position).getCategory_name());
        holder.category_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // The tap changes selectedPosition, but the indicator follows it only while
                 // catSelectStatus is "1". notifyDataSetChanged then rebinds every row before the
                 // listener receives 1 and the position.
                 selectedPosition = position;
                 notifyDataSetChanged();
                myClickListener.onClick(1,position,mContext);

            }
        });

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView category_name;
        View my_view;

        public ViewHolder(View itemView) {
            super(itemView);
            category_name = itemView.findViewById(R.id.tv_category_name);
            my_view = itemView.findViewById(R.id.view);
        }
    }
}
