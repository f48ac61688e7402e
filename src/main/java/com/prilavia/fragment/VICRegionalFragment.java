/*
 * Loads a list of video links when the view is created, shows them in a RecyclerView and plays a
 * tapped one in a dialog. onCreateView sets mContext before initViews and getViVideos, which both
 * read it. getViVideos posts an empty JSON object, keeps only each entry's file_url in videoList
 * and calls setVideosAdapter, which builds a fresh adapter over that list. A tap looks up
 * videoList by position and opens dialogYouTubePlayer, which keeps the ready player in
 * youTubePlayerDialog so the close button can pause it.
 */
package com.prilavia.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.prilavia.R;
import com.prilavia.adapter.VICRegionalNewsListAdapter;
import com.prilavia.bean.CategoryItemBean;
import com.prilavia.databinding.FragmentVicRegionalBinding;
import com.prilavia.domain.ClickEvent;
import com.prilavia.restApi.GlobalValues;
import com.prilavia.restApi.MethodManager;
import com.prilavia.restApi.WebService;
import com.prilavia.utility.UtilMethod;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * VI Regional: the Virgin Islands videos from get_vi_videos. A row tap plays its video in the
 * same dialog as the front page's videos.
 */
public class VICRegionalFragment extends BaseFragment {
    /**
     * Full class name, used as the log tag for every error logged here.
     */
    public String TAG = getClass().getName();
    Context mContext;
    FragmentVicRegionalBinding mBinding;
    /**
     * Shared by the response handler and the click handler: a tap's position indexes straight into
     * it, so it must match the adapter's rows in order.
     */
    ArrayList<CategoryItemBean> videoList = new ArrayList<>();
    /**
     * The player of the latest dialog whose player became ready; null until then, and kept across
     * dialogs since nothing clears it.
     */
    YouTubePlayer youTubePlayerDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_vic_regional, container, false);
        mBinding.setFragment(this);
        mContext = getActivity();
        initViews();
        getViVideos();
        return mBinding.getRoot();
    }

    private void initViews() {
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void getViVideos() {
        // Checked before showProgress, so without a connection only the error dialog appears and
        // no progress dialog is left open.
        if (!UtilMethod.isNetworkAvailable(mContext)) {
            UtilMethod.showNetworkError(mContext);
            return;
        }
        try {
            showProgress(mContext);
            // The body is an empty JSON object, "{}"; the request starts on execute and answers
            // through one of the three callbacks below.
            GlobalValues.getMethodManagerObj(mContext, WebService.get_vi_videos, new JSONObject().toString(), true, new MethodManager() {
                @Override
                public void onError() {
                    hideProgress();
                }

                @Override
                public void onError(String error) {
                    hideProgress();
                }

                @Override
                public void onResponse(String response) {
                    // Hidden first so it goes away even when the body fails to parse below.
                    hideProgress();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // optString does not throw when responseCode is missing; such a reply
                        // fails this test and shows the message instead.
                        if (jsonObject.optString("responseCode").equals("200")) {
                            JSONArray videos = jsonObject.getJSONArray("vi_videos");
                            // Cleared before filling so a second load replaces the rows rather
                            // than appending to them.
                            videoList.clear();
                            for (int i = 0; i < videos.length(); i++) {
                                CategoryItemBean categoryItemBean = new CategoryItemBean();
                                categoryItemBean.setFile_url(videos.getJSONObject(i).optString("file_url"));
                                videoList.add(categoryItemBean);
                            }
                            setVideosAdapter();
                        } else {
                            UtilMethod.showToast(jsonObject.optString("message"), mContext);
                        }
                    } catch (Exception e) {
                        // A missing vi_videos array or a non-JSON body ends here and is only
                        // logged; setVideosAdapter is then not called.
                        Log.e(TAG, e.toString());
                    }
                }
            }).execute();
        } catch (Exception e) {
            // Reached if building or starting the request throws, so the progress dialog shown
            // above is closed here.
            hideProgress();
            Log.e(TAG, e.toString());
        }
    }

    private void setVideosAdapter() {
        // An empty list, for example zero entries in vi_videos, shows the no-record text above an
        // empty list.
        mBinding.tvNoRecordFound.setVisibility(videoList.isEmpty() ? View.VISIBLE : View.GONE);
        mBinding.mRecyclerView.setAdapter(new VICRegionalNewsListAdapter(mContext, videoList, new ClickEvent() {
            @Override
            public void onClick(int tag, int position, Context context) {
                // Non-YouTube links open in the dialog's WebView, as on the front page.
                if (tag == 1) {
                    // Lower-cased first so "YouTube" or "YOUTUBE" in the link also picks the
                    // player; any link without that word, whatever its host, loads as a page.
                    String url = videoList.get(position).getFile_url();
                    dialogYouTubePlayer(url, !url.toLowerCase().contains("youtube"));
                }
            }
        }));
    }

    /**
     * Plays one video in the front page's video dialog: isFacebookVideo true loads url as a page
     * in its WebView, false plays the YouTube id in its player.
     */
    private void dialogYouTubePlayer(final String url, boolean isFacebookVideo) {
        final Dialog dialog = new Dialog(mContext);
        // Not cancelable, so back presses and outside touches leave it open; only ivClose closes
        // it.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_youtube_video_player);
        ImageView ivClose = dialog.findViewById(R.id.ivClose);
        YouTubePlayerView youtube_player_view = dialog.findViewById(R.id.youtube_player_view);
        WebView webViewFacebookVideo = dialog.findViewById(R.id.webViewFacebookVideo);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null until some dialog's player is ready, so closing before onReady skips the
                // pause.
                if (youTubePlayerDialog != null) {
                    youTubePlayerDialog.pause();
                }
                dialog.cancel();
            }
        });
        if (isFacebookVideo) {
            webViewFacebookVideo.setVisibility(View.VISIBLE);
            youtube_player_view.setVisibility(View.GONE);
            webViewFacebookVideo.getSettings().setJavaScriptEnabled(true);
            webViewFacebookVideo.loadUrl(url);
            webViewFacebookVideo.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Each link the page follows is loaded in this same WebView, so playback stays
                    // inside the dialog.
                    view.loadUrl(request.getUrl().toString());
                    return false;
                }
            });
        } else {
            webViewFacebookVideo.setVisibility(View.GONE);
            youtube_player_view.setVisibility(View.VISIBLE);
            youtube_player_view.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    super.onReady(youTubePlayer);
                    // Stored so ivClose can pause it; it replaces any player kept from an earlier
                    // dialog.
                    youTubePlayerDialog = youTubePlayer;
                    String videoId = UtilMethod.extractYoutubeVideoId(url);
                    // With no id found, the player stays ready and empty rather than being given a
                    // blank id.
                    if (!UtilMethod.isStringNullOrBlank(videoId)) {
                        youTubePlayer.loadVideo(videoId, 0);
                    }
                }
            });
        }
        dialog.show();
    }
}
