/*
 * Shows the main list of HomeItemBean rows, each with a title and a Glide-loaded image, and sends
 * taps on the whole row to the ClickEvent. Rows are recycled, so every bind sets each view again:
 * the title, and then either a new image load or a clear.
 */
package com.prilavia.adapter;

import android.content.Context;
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

public class CaribbeanMainListAdapter extends RecyclerView.Adapter<CaribbeanMainListAdapter.ViewHolder> {

    Context mContext;
    ArrayList<HomeItemBean> mList;
    ClickEvent myClickListener;

    public CaribbeanMainListAdapter(Context mContext, ArrayList<HomeItemBean> myList, ClickEvent listener) {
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
    public CaribbeanMainListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup
                                                                              parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caribbean_main_list, parent, false);
        return new CaribbeanMainListAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull CaribbeanMainListAdapter.ViewHolder holder, final int position) {

        holder.tv_name.setText(mList.get(position).getTitle());

        // A null or blank file URL clears the image instead of loading one. This drops any picture
        // left from the item this holder showed before.
        if (!UtilMethod.isStringNullOrBlank(mList.get(position).getFile_url())) {
            Glide.with(mContext).load(mList.get(position).getFile_url()).into(holder.iv_image);
        } else {
            Glide.with(mContext).clear(holder.iv_image);
        }

        // The listener sits on the row layout, so a tap anywhere in the row counts. It reports 1
        // and the position bound at this time.
        holder.layMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickListener.onClick(1, position, mContext);
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        ImageView iv_image;
        LinearLayout layMain;

        /**
         * The three views are looked up once per holder and reused on every later bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            layMain = itemView.findViewById(R.id.layMain);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
