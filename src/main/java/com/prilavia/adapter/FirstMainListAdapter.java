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

/**
 * The front page's left_main tiles (image and title, two to a row). A row tap reports code 1 with its position.
 */
public class FirstMainListAdapter extends RecyclerView.Adapter<FirstMainListAdapter.ViewHolder> {

    Context mContext;
    ArrayList<HomeItemBean> mList;
    ClickEvent myClickListener;

    public FirstMainListAdapter(Context mContext, ArrayList<HomeItemBean> myList, ClickEvent listener) {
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
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caribbean_main_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_name.setText(mList.get(position).getTitle());
        if (!UtilMethod.isStringNullOrBlank(mList.get(position).getFile_url())) {
            Glide.with(mContext).load(mList.get(position).getFile_url()).into(holder.iv_image);
        }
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

        public ViewHolder(View itemView) {
            super(itemView);
            layMain = itemView.findViewById(R.id.layMain);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
