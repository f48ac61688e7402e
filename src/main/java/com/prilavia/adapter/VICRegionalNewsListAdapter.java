/*
 * Binds regional news entries from CategoryItemBean to item_vic_regional_news rows and picks a
 * media presentation from the entry's file_url. A URL containing "youtube" shows a thumbnail built
 * from the extracted video id. One containing "facebook" is loaded as-is in a JavaScript-enabled
 * WebView. Any other URL shows the thumbnail of a fixed video id. Each branch sets the visibility
 * of all four media views, so a recycled row drops the previous entry's layout.
 */
package com.prilavia.adapter;

import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prilavia.R;
import com.prilavia.bean.CategoryItemBean;
import com.prilavia.domain.ClickEvent;
import com.prilavia.utility.UtilMethod;

import java.util.ArrayList;

public class VICRegionalNewsListAdapter extends RecyclerView.Adapter<VICRegionalNewsListAdapter.ViewHolder> {

    ArrayList<CategoryItemBean> mList;
    Context mContext;
    ClickEvent myClickListener;

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layMain;
        TextView tvTitle, tvBreakingNews, tvStaff, tvDate, tvDescription,tvTitleDesc;
        ImageView imgVideoDefault, ivVideo;
        WebView webViewFacebookVideo;
        VideoView vvVideo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            webViewFacebookVideo = itemView.findViewById(R.id.webViewFacebookVideo);
            vvVideo = itemView.findViewById(R.id.vvVideo);
            ivVideo = itemView.findViewById(R.id.ivVideo);
            imgVideoDefault = itemView.findViewById(R.id.imgVideoDefault);
            layMain = itemView.findViewById(R.id.layMain);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvBreakingNews = itemView.findViewById(R.id.tvBreakingNews);
            tvStaff = itemView.findViewById(R.id.tvStaff);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvTitleDesc = itemView.findViewById(R.id.tvTitleDesc);
        }
    }

    public VICRegionalNewsListAdapter(Context mContext, ArrayList<CategoryItemBean> mList, ClickEvent myClickListener) {
        this.mContext = mContext;
        this.mList = mList;
        this.myClickListener = myClickListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public VICRegionalNewsListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_vic_regional_news, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VICRegionalNewsListAdapter.ViewHolder holder, final int position) {

        try {
            // The listener is set first, before any media work, so a row still reports taps with
            // code 1 and its position even if the media steps throw.
            holder.layMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myClickListener.onClick(1, position, mContext);
                }
            });
            // The match is a case-insensitive substring test, so any URL with youtube anywhere in
            // it takes this branch before the facebook check. A null file_url throws here; the
            // outer catch prints the trace, and the media views keep the visibility they had.
            if (mList.get(position).getFile_url().toLowerCase().contains("youtube")) {
                holder.imgVideoDefault.setVisibility(View.VISIBLE);
                holder.ivVideo.setVisibility(View.VISIBLE);
                holder.vvVideo.setVisibility(View.GONE);
                holder.webViewFacebookVideo.setVisibility(View.GONE);

                try {
                    // The thumbnail URL is built from the id returned by
                    // UtilMethod.extractYoutubeVideoId. An exception in this step is printed, and
                    // the default image view keeps whatever it showed.
                    String VideoId = UtilMethod.extractYoutubeVideoId(mList.get(position).getFile_url());
                    Log.e("VideoId is->", "" + VideoId);
                    String url = "http://img.youtube.com/vi/" + VideoId + "/0.jpg"; // thumbnail image of the video
                    if (!UtilMethod.isStringNullOrBlank(mList.get(position).getFile_url())) {
                        Glide.with(mContext).load(url).into(holder.imgVideoDefault);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (mList.get(position).getFile_url().toLowerCase().contains("facebook")) {
                holder.imgVideoDefault.setVisibility(View.GONE);
                holder.ivVideo.setVisibility(View.GONE);
                holder.vvVideo.setVisibility(View.GONE);
                holder.webViewFacebookVideo.setVisibility(View.VISIBLE);
                // JavaScript is enabled before the load, so the setting applies to the page loaded
                // next.
                holder.webViewFacebookVideo.getSettings().setJavaScriptEnabled(true);
                holder.webViewFacebookVideo.loadUrl(mList.get(position).getFile_url());

                // A new client is attached on each bind and replaces the earlier one on a recycled
                // row.
                holder.webViewFacebookVideo.setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        // keep navigation inside this WebView
                        view.loadUrl(request.getUrl().toString());
                        return false;
                    }
                });
            } else {
                // The fallback shows the same image views as the YouTube branch, but the thumbnail
                // comes from a fixed id rather than from file_url.
                holder.imgVideoDefault.setVisibility(View.VISIBLE);
                holder.ivVideo.setVisibility(View.VISIBLE);
                holder.vvVideo.setVisibility(View.GONE);
                holder.webViewFacebookVideo.setVisibility(View.GONE);

                try {
                    String VideoId = "0T51c1kprZg";
                    Log.e("VideoId is->", "" + VideoId);
                    String url = "http://img.youtube.com/vi/" + VideoId + "/0.jpg"; // thumbnail image of the video
                    // The load runs only when file_url is non-blank. An entry with a blank URL
                    // keeps the default view visible with no new thumbnail.
                    if (!UtilMethod.isStringNullOrBlank(mList.get(position).getFile_url())) {
                        Glide.with(mContext).load(url).into(holder.imgVideoDefault);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // An exception from the media branches is printed and not rethrown. The row's views
            // stay as they were set before the failure.
            e.printStackTrace();
        }
    }
}
