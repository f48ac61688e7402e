/*
 * Lists video items and picks a preview per item from its file URL. URLs containing "youtube" get
 * a thumbnail built from the extracted video id, URLs containing "facebook" load into an inline
 * WebView, and all others get the thumbnail for one fixed id. Each branch sets the visibility of
 * all four media views, so a recycled holder shows only the preview for its current item. Taps on
 * the row layout go to the ClickEvent.
 */
package com.prilavia.adapter;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prilavia.R;
import com.prilavia.bean.CategoryItemBean;
import com.prilavia.domain.ClickEvent;
import com.prilavia.utility.UtilMethod;

import java.util.ArrayList;

public class CategoryVideosListAdapter extends RecyclerView.Adapter<CategoryVideosListAdapter.ViewHolder> {

    String TAG = this.getClass().getName();
    Context mContext;
    ArrayList<CategoryItemBean> mList;
    ClickEvent myClickListener;

    public CategoryVideosListAdapter(Context mContext, ArrayList<CategoryItemBean> mList, ClickEvent listener) {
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
    public CategoryVideosListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup
                                                          parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_videos, parent, false);
        return new CategoryVideosListAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull CategoryVideosListAdapter.ViewHolder holder, final int position) {

        // Set before the media branch, so a tap on the row reports 1 and the bound position
        // whichever preview is shown.
        holder.layMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickListener.onClick(1, position, mContext);
            }
        });


        // getFile_url must be non-null, because toLowerCase runs before any blank check. Matching
        // ignores case, so "YouTube" also lands here, and a URL containing both words takes this
        // branch because it is tested first.
        if (mList.get(position).getFile_url().toLowerCase().contains("youtube")) {

            holder.imgVideoDefault.setVisibility(View.VISIBLE);
            holder.ivVideo.setVisibility(View.VISIBLE);
            holder.vvVideo.setVisibility(View.GONE);
            holder.webViewFacebookVideo.setVisibility(View.GONE);

            // Any exception from extracting the id or starting the load is printed and swallowed,
            // so one bad URL does not stop the bind.
            try {

                String videoId = UtilMethod.extractYoutubeVideoId(mList.get(position).getFile_url());
                Log.e("VideoId is->", "" + videoId);
                // The thumbnail URL places the id between a fixed prefix and /0.jpg. The blank
                // check below always passes in this branch, since a blank URL cannot contain
                // "youtube".
                String thumbnailUrl = "http://img.youtube.com/vi/" + videoId + "/0.jpg";
                if (!UtilMethod.isStringNullOrBlank(mList.get(position).getFile_url())) {
                    Glide.with(mContext).load(thumbnailUrl).into(holder.imgVideoDefault);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (mList.get(position).getFile_url().toLowerCase().contains("facebook")) {

            holder.imgVideoDefault.setVisibility(View.GONE);
            holder.ivVideo.setVisibility(View.GONE);
            holder.vvVideo.setVisibility(View.GONE);
            holder.webViewFacebookVideo.setVisibility(View.VISIBLE);

            // JavaScript is switched on before the page loads. The WebView lives in the holder, so
            // it is loaded again with the current item's URL on each bind.
            holder.webViewFacebookVideo.getSettings().setJavaScriptEnabled(true);
            holder.webViewFacebookVideo.loadUrl(mList.get(position).getFile_url());
            holder.webViewFacebookVideo.setWebViewClient(new WebViewClient() {
                // The WebResourceRequest overload exists from API 24, hence the annotation. It
                // loads the requested URL in this same WebView.
                @RequiresApi(Build.VERSION_CODES.N)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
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

                // The id here is a constant, so every item in this branch shows the same thumbnail
                // regardless of its URL. A blank file URL skips the load.
                String videoId = "0T51c1kprZg";
                Log.e("VideoId is->", "" + videoId);
                String thumbnailUrl = "http://img.youtube.com/vi/" + videoId + "/0.jpg";
                if (!UtilMethod.isStringNullOrBlank(mList.get(position).getFile_url())) {
                    Glide.with(mContext).load(thumbnailUrl).into(holder.imgVideoDefault);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivVideo;
        ImageView imgVideoDefault;
        VideoView vvVideo;
        WebView webViewFacebookVideo;

        LinearLayout layMain;

        /**
         * Looks up all media views once per holder. onBindViewHolder then only toggles their
         * visibility and content per item.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            webViewFacebookVideo = itemView.findViewById(R.id.webViewFacebookVideo);

            vvVideo = itemView.findViewById(R.id.vvVideo);
            ivVideo = itemView.findViewById(R.id.ivVideo);
            imgVideoDefault = itemView.findViewById(R.id.imgVideoDefault);


            layMain = itemView.findViewById(R.id.layMain);

        }
    }


}
