/*
 * Lists categories for a side panel, each row showing the category name and a Glide-loaded icon.
 * The public callStatus flag decides how many rows RecyclerView sees: all entries when true, at
 * most eleven when false. Tapping a name sends its position to the ClickEvent given to the
 * constructor.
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
import com.prilavia.bean.CategoryBean;
import com.prilavia.domain.ClickEvent;
import com.prilavia.utility.UtilMethod;

import java.util.ArrayList;

public class SidePanelCategoryListAdapter extends RecyclerView.Adapter<SidePanelCategoryListAdapter.ViewHolder> {

    ArrayList<CategoryBean> mList;
    Context mContext;
    ClickEvent myClickListener;
    /**
     * Defaults to false, so a new adapter shows the capped list until a caller sets it.
     * RecyclerView only re-reads the count after a notify call.
     */
    public boolean callStatus;

    /**
     * Holds the name text and the icon view, both found once at inflation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_image;
        TextView category_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

             category_name = itemView.findViewById(R.id.tv_category_name);
             iv_image = itemView.findViewById(R.id.iv_image);

        }
    }

    public SidePanelCategoryListAdapter(Context mContext, ArrayList<CategoryBean> mList, ClickEvent myClickListener) {
        this.mContext = mContext;
        this.mList = mList;
        this.myClickListener = myClickListener;
    }

    @Override
    public int getItemCount() {

        // Example: with 15 categories, callStatus true yields 15 rows and false yields 11. With 8
        // categories, both settings yield 8.
        if(callStatus){
            return mList.size();
        }else{
            if(mList.size() > 11) {
                return 11;
            }else{
                return mList.size();
            }
        }
    }

    @NonNull
    @Override
    public SidePanelCategoryListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_side_panel_category, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SidePanelCategoryListAdapter.ViewHolder holder, final int position) {

                holder.category_name.setText(mList.get(position).getCategory_name());
                // The icon loads only when the icon URL is non-blank; otherwise the reused view is
                // cleared.
                if (!UtilMethod.isStringNullOrBlank(mList.get(position).getIcons())) {
                    Glide.with(mContext).load(mList.get(position).getIcons()).into(holder.iv_image);
                } else {
                    Glide.with(mContext).clear(holder.iv_image);
                }

            // The listener sits on the name text, not the whole row. Only taps on the name report
            // the position, with action code 1.
            holder.category_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myClickListener.onClick(1,position, mContext);
                }
            });
    }

}
