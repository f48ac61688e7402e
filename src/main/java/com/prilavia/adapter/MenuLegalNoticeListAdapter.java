/*
 * Binds news items into rows showing title, HTML description, date, journalist, a breaking-news
 * label and an optional picture. Taps on a row and on its delete icon go to the shared ClickEvent
 * as codes 1 and 2 with the row position, so the caller decides what each tap does.
 */
package com.prilavia.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prilavia.R;
import com.prilavia.bean.HomeItemBean;
import com.prilavia.domain.ClickEvent;
import com.prilavia.utility.UtilMethod;

import java.util.ArrayList;

public class MenuLegalNoticeListAdapter extends RecyclerView.Adapter<MenuLegalNoticeListAdapter.ViewHolder> {
    ArrayList<HomeItemBean> mList;
    ClickEvent myClickListener;
    Context mContext;

    public MenuLegalNoticeListAdapter(Context mContext, ArrayList<HomeItemBean> mList, ClickEvent myClickListener) {
        this.mContext = mContext;
        this.mList = mList;
        this.myClickListener = myClickListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_legal_notice_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvTitle.setText(mList.get(position).getTitle());
        // From API 24 (N) on, the mode argument FROM_HTML_MODE_LEGACY is given; older versions use
        // the one-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.tvDescription.setText(Html.fromHtml(mList.get(position).getContent(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.tvDescription.setText(Html.fromHtml(mList.get(position).getContent()));
        }
        holder.tvDate.setText(mList.get(position).getCreated_at());
        holder.tvStaff.setText(mList.get(position).getJournalist());

        // Reset first, because the holder may come from a breaking row. The label shows only when
        // is_breaking_news is exactly "1", and the blank check keeps equals from running on null.
        holder.tvBreakingNews.setVisibility(View.GONE);
        if (!UtilMethod.isStringNullOrBlank(mList.get(position).getIs_breaking_news())) {
            if (mList.get(position).getIs_breaking_news().equals("1")) {
                holder.tvBreakingNews.setVisibility(View.VISIBLE);
            }
        }

        // When file_url is blank, the image is cleared so the previous item's picture, or a load
        // still running for it, does not show in this row.
        if (!UtilMethod.isStringNullOrBlank(mList.get(position).getFile_url())) {
            Glide.with(mContext).load(mList.get(position).getFile_url()).into(holder.iv_image);
        } else {
            Glide.with(mContext).clear(holder.iv_image);
        }

        // Code 1 with the position captured when this row was bound.
        holder.layMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickListener.onClick(1, position, mContext);
            }
        });

        // Code 2 for the delete icon. This adapter never changes mList itself, so any removal and
        // the matching notify call are left to the listener.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickListener.onClick(2, position, mContext);
            }
        });
    }

    /**
     * Finds the views of item_menu_legal_notice_list once per holder, so each bind only fills
     * them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvBreakingNews, tvStaff, tvDate, tvDescription;
        LinearLayout layMain;
        ImageView iv_image, ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            layMain = (LinearLayout) itemView.findViewById(R.id.layMain);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvBreakingNews = (TextView) itemView.findViewById(R.id.tvBreakingNews);
            tvStaff = (TextView) itemView.findViewById(R.id.tvStaff);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            tvDescription = (TextView) itemView.findViewById(R.id.tvDescription);
            ivDelete = (ImageView) itemView.findViewById(R.id.ivDelete);
        }
    }
}
