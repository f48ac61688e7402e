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
 * The front page's politics rows (image, title, staff, date, content, breaking label). A row tap reports code 1 with its position.
 */
public class PoliticsListAdapter extends RecyclerView.Adapter<PoliticsListAdapter.ViewHolder> {

    ClickEvent myClickListener;
    Context mContext;
    ArrayList<HomeItemBean> mList;

    public PoliticsListAdapter(Context context, ArrayList<HomeItemBean> list, ClickEvent eventListener) {
        this.mContext = context;
        this.mList = list;
        this.myClickListener = eventListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_center_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvTitle.setText(mList.get(position).getTitle());
        holder.tvDescription.setText(mList.get(position).getContent());
        holder.tvDate.setText(mList.get(position).getCreated_at());
        holder.tvStaff.setText(mList.get(position).getJournalist());
        if (!UtilMethod.isStringNullOrBlank(mList.get(position).getIs_breaking_news()) && mList.get(position).getIs_breaking_news().equals("1")) {
            holder.tvBreakingNews.setVisibility(View.VISIBLE);
        } else {
            holder.tvBreakingNews.setVisibility(View.GONE);
        }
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

        LinearLayout layMain;
        ImageView iv_image;
        TextView tvTitle, tvBreakingNews, tvStaff, tvDate, tvDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            layMain = itemView.findViewById(R.id.layMain);
            iv_image = itemView.findViewById(R.id.iv_image);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvBreakingNews = itemView.findViewById(R.id.tvBreakingNews);
            tvStaff = itemView.findViewById(R.id.tvStaff);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvDescription = itemView.findViewById(R.id.tvDescription);
        }
    }
}
