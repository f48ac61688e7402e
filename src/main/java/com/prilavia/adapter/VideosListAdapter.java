/*
 * Binds each HomeItemBean in the list to an inflated item_videos row in a RecyclerView. Each row
 * gets its text fields, a breaking-news label and a tap callback, plus one of three media layouts
 * chosen from the item's file URL. The row count is the list size. The list is the caller's own
 * object, so later changes to it reach the adapter but appear on screen only after the adapter is
 * notified.
 */
package com.prilavia.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prilavia.R;
import com.prilavia.bean.HomeItemBean;
import com.prilavia.domain.ClickEvent;
import com.prilavia.utility.UtilMethod;

import java.util.ArrayList;

public class VideosListAdapter extends RecyclerView.Adapter<VideosListAdapter.ViewHolder> {
    /**
     * Backing list shared with the caller; getItemCount and every bind read it directly, with no
     * copy taken.
     */
    ArrayList<HomeItemBean> mList;
    Context mContext;
    /**
     * Receives row taps; each bind wires it to pass action code 1, the bound position and
     * mContext.
     */
    ClickEvent myClickListener;

    public VideosListAdapter(Context mContext, ArrayList<HomeItemBean> mList,ClickEvent myClickListener) {
        this.mContext = mContext;
        this.mList = mList;
        this.myClickListener=myClickListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override   
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_videos, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvTitle.setText(mList.get(position).getTitle());

        // The content field is parsed as HTML; from API 24 (N) the overload taking a mode flag is
        // used, and older releases only offer the one-argument form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            holder.tvDescription.setText(Html.fromHtml(mList.get(position).getContent(),Html.FROM_HTML_MODE_LEGACY));
        }
        else {
            holder.tvDescription.setText(Html.fromHtml(mList.get(position).getContent()));
        }

        holder.tvDate.setText(mList.get(position).getCreated_at());
        holder.tvStaff.setText(mList.get(position).getJournalist());

        // This view is filled with the journalist name too, not the title.
        holder.tvTitleDesc.setText(mList.get(position).getJournalist());

        // Only the exact string "1" shows the breaking-news label. The blank check comes first so
        // a null value never reaches equals. Any other value hides it.
        holder.tvBreakingNews.setVisibility(View.GONE);
        if(!UtilMethod.isStringNullOrBlank(mList.get(position).getIs_breaking_news())){
            if(mList.get(position).getIs_breaking_news().equals("1")){
                holder.tvBreakingNews.setVisibility(View.VISIBLE);
            }
        }

        // A fresh listener is set on every bind, replacing the one left from the row's previous
        // item, so the callback gets the position of the item now shown.
        holder.layMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myClickListener.onClick(1,position,mContext);
            }
        });

        if (mList.get(position).getFile_url().toLowerCase().contains("youtube")) {
            holder.imgVideoDefault.setVisibility(View.VISIBLE);
            holder.ivVideo.setVisibility(View.VISIBLE);
            holder.vvVideo.setVisibility(View.GONE);
            holder.webViewFacebookVideo.setVisibility(View.GONE);


            try {
                // The thumbnail address is built from the extracted ID as
                // img.youtube.com/vi/<id>/0.jpg. An exception from extraction or loading is caught
                // and printed, and binding of the row carries on.
                String videoId = UtilMethod.extractYoutubeVideoId(mList.get(position).getFile_url());
                Log.e("VideoId is->", "" + videoId);
                String img_url1 = "http://img.youtube.com/vi/" + videoId + "/0.jpg";
                if (!UtilMethod.isStringNullOrBlank(mList.get(position).getFile_url())) {
                    Glide.with(mContext).load(img_url1).into(holder.imgVideoDefault);
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        } else if (mList.get(position).getFile_url().toLowerCase().contains("facebook")) {
            holder.imgVideoDefault.setVisibility(View.GONE);
            holder.ivVideo.setVisibility(View.GONE);
            holder.vvVideo.setVisibility(View.GONE);
            holder.webViewFacebookVideo.setVisibility(View.VISIBLE);

            // JavaScript is switched on because the item's URL is loaded as a full page straight
            // into the row's WebView.
            holder.webViewFacebookVideo.getSettings().setJavaScriptEnabled(true);
            holder.webViewFacebookVideo.loadUrl(mList.get(position).getFile_url());

            // The client keeps link navigation inside this WebView instead of passing it to
            // another app. Returning false lets the WebView load the requested URL itself.
            holder.webViewFacebookVideo.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
                    view.loadUrl(request.getUrl().toString());
                    return false;
                }
            });
        } else {
            holder.imgVideoDefault.setVisibility(View.VISIBLE);
            holder.ivVideo.setVisibility(View.VISIBLE);
            holder.vvVideo.setVisibility(View.GONE);
            holder.webViewFacebookVideo.setVisibility(View.GONE);
            try {
                // Other sources get a fixed placeholder thumbnail
                String videoId = "0T51c1kprZg";
                Log.e("VideoId is->", "" + videoId);
                String img_url1 = "http://img.youtube.com/vi/" + videoId + "/0.jpg";
                // The thumbnail loads only when the item has a non-blank file URL, even though the
                // image address here does not depend on that URL.
                if (!UtilMethod.isStringNullOrBlank(mList.get(position).getFile_url())) {
                    Glide.with(mContext).load(img_url1).into(holder.imgVideoDefault);
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Finds every child view once per inflated row, so later binds reuse the references and do not
     * search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        WebView webViewFacebookVideo;
        VideoView vvVideo;
        ImageView ivVideo, imgVideoDefault;
        TextView tvTitle,tvBreakingNews,tvStaff,tvDate,tvDescription,tvTitleDesc;
        LinearLayout layMain;
        public ViewHolder(View view) {
            super(view);
            webViewFacebookVideo = view.findViewById(R.id.webViewFacebookVideo);
            vvVideo = view.findViewById(R.id.vvVideo);
            ivVideo = view.findViewById(R.id.ivVideo);
            imgVideoDefault = view.findViewById(R.id.imgVideoDefault);
            layMain = view.findViewById(R.id.layMain);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvBreakingNews = view.findViewById(R.id.tvBreakingNews);
            tvStaff = view.findViewById(R.id.tvStaff);
            tvDate = view.findViewById(R.id.tvDate);
            tvDescription = view.findViewById(R.id.tvDescription);
            tvTitleDesc = view.findViewById(R.id.tvTitleDesc);
        }
    }
}
