/*
 * Renders a menu of names in which one row at a time shows its indicator view, tracked by
 * selectedPosition. A tap moves the selection, rebinds every row so the old indicator hides, and
 * then forwards the tap to the ClickEvent.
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
import com.prilavia.bean.NameIdBean;
import com.prilavia.domain.ClickEvent;

import java.util.ArrayList;

public class AfterLoginMenuListAdapter extends RecyclerView.Adapter<AfterLoginMenuListAdapter.ViewHolder>  {

    Context mContext;
    ArrayList<NameIdBean> mList;
    ClickEvent  myClickListener;
    /**
     * Index of the marked row. It starts at 0, so the first row is marked before any tap, and
     * nothing is marked when the list is empty.
     */
    int selectedPosition=0;

    public AfterLoginMenuListAdapter(Context mContext, ArrayList<NameIdBean> mList, ClickEvent listener) {
        this.mContext = mContext;
        this.mList = mList;
        this.myClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public AfterLoginMenuListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup
                                                                              parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new AfterLoginMenuListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AfterLoginMenuListAdapter.ViewHolder holder, final int position) {

        // Both branches set visibility because holders are recycled. A reused holder would
        // otherwise keep the indicator state of the row it showed before.
        if(selectedPosition==position) {
            holder.my_view.setVisibility(View.VISIBLE);
            holder.my_view.setBackgroundColor(mContext.getResources().getColor(R.color.red_color));
        }else {
            holder.my_view.setVisibility(View.GONE);
        }

        holder.category_name.setText(mList.get(position).getName());

        holder.category_name.setOnClickListener(v -> {
            selectedPosition = position;
            // Rebinding all rows drops the indicator from the earlier selection. It runs before
            // the listener, so the new highlight is already requested when the caller reacts.
            notifyDataSetChanged();
            myClickListener.onClick(1,position,mContext);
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
