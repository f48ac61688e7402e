/*
 * Builds a news screen in one of three modes: the full home layout, a list for one category, or a
 * Caribbean city list. onCreateView picks the mode from the "type" argument and two static flags
 * on HomeActivity. Each request method checks the network, posts a JSON body and parses the reply
 * in its callback. It then passes beans to setData or to an adapter setter, which switches
 * visibility between the home block layVI and the list block layCategory. setData fills the
 * header, thirteen section lists and nine ad slots, then calls setDataShow, whose four media tiles
 * keep click state in fields that onClick reads later. Pull-to-refresh repeats the same dispatch.
 */
package com.prilavia.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;
import com.prilavia.R;
import com.prilavia.activity.HomeActivity;
import com.prilavia.activity.NewsCategoryDetailActivity;
import com.prilavia.activity.SplashActivity;
import com.prilavia.activity.WebViewActivity;
import com.prilavia.adapter.CaribbeanMainListAdapter;
import com.prilavia.adapter.CaribbeanSidePanalListAdapter;
import com.prilavia.adapter.CategoryVideosListAdapter;
import com.prilavia.adapter.CenterOtherListAdapter;
import com.prilavia.adapter.CommunityCenterListAdapter;
import com.prilavia.adapter.EntertainmentListAdapter;
import com.prilavia.adapter.FirstMainListAdapter;
import com.prilavia.adapter.LeftOthersListAdapter;
import com.prilavia.adapter.NewsCategoryListAdapter;
import com.prilavia.adapter.OpinionsListAdapter;
import com.prilavia.adapter.PoliticsListAdapter;
import com.prilavia.adapter.PreciousPearlsListAdapter;
import com.prilavia.adapter.TopStoriesListAdapter;
import com.prilavia.adapter.UsviPortListAdapter;
import com.prilavia.adapter.VideosListAdapter;
import com.prilavia.bean.AdvertisementBean;
import com.prilavia.bean.CategoryItemBean;
import com.prilavia.bean.DataOneBean;
import com.prilavia.bean.DataShowBean;
import com.prilavia.bean.HomeBean;
import com.prilavia.bean.HomeItemBean;
import com.prilavia.bean.ImportantBean;
import com.prilavia.databinding.FragmentHomeBinding;
import com.prilavia.domain.ClickEvent;
import com.prilavia.restApi.GlobalValues;
import com.prilavia.restApi.MethodManager;
import com.prilavia.utility.SessionManager;
import com.prilavia.utility.UtilMethod;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One onClick method serves the news header, both important-text labels and the four media tiles,
 * because initViews registers this fragment as their listener. Views built at runtime, such as ad
 * images and section headers, get their own anonymous listeners instead.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Runtime class name, used as the log tag for exceptions caught in the request callbacks and
     * in the outer try blocks.
     */
    public String TAG = getClass().getName();

    /**
     * Data-binding root inflated in onCreateView. The important-text labels and the four-tile
     * block under layContentHome.layOneFour are reached through it, while most other views are
     * looked up by id in initViews.
     */
    private FragmentHomeBinding mBinding;
    /**
     * One AdMob banner per home ad slot that setData handles. A banner is shown and loaded only
     * when its slot has a non-blank script and a blank picture.
     */
    private AdView adViewHomeUnderOpinion1, adViewHomeUnderOpinion2, adViewHomeEntertainmentBefore, adViewHomeEntertainment1, adViewHomeEntertainment2,
            adViewHomePreciousPearlsBefore, adViewHomePreciousPearls1, adViewHomePreciousPearls2, adViewHomeBusiness1;

    /**
     * Section header images, section logos, the news header image and the image twin of each ad
     * slot. An ad slot's ImageView is shown when the server sends an advertisement picture for
     * that slot.
     */
    ImageView ivCommunityCenterHeaderImage, ivHomeUnderOpinion1, ivHomeUnderOpinion2, ivHomeEntertainmentBefore, iv_image, iv_imagePreciousPearls,
            iv_imageEntertainment, iv_imageUsviPort, ivUsviPortLogo, ivPreciousPearlsLogo, ivHomeBusiness1, ivHomeEntertainment1, ivHomeEntertainment2,
            ivHomePreciousPearlsBefore, ivHomePreciousPearls1, ivHomePreciousPearls2;

    /**
     * Text fields of the four section headers (community center, precious pearls, entertainment,
     * USVI port), the section titles that setData fills from the first list item, and the "no
     * record" label used only in category mode.
     */
    TextView tv_name, tvCommunityCenterHeaderBreakingNews,
            tvCommunityCenterHeaderTitle, tvCommunityCenterHeaderStaff, tvCommunityCenterHeaderDescription,
            tvCommunityCenterHeaderDate, tvCommunityCenterHeaderMainTitle, tvTitlePreciousPearls, tvStaffPreciousPearls, tvDatePreciousPearls,
            tvBreakingNewsPreciousPearls, tvDescriptionPreciousPearls, tvTitleEntertainment,
            tvStaffEntertainment, tvDateEntertainment, tvBreakingNewsEntertainment, tvDescriptionEntertainment,
            tvTitleUsviPort, tvStaffUsviPort, tvDateUsviPort, tvBreakingNewsUsviPort, tvDescriptionUsviPort, tvHeaderTitleUsviPort,
            tvHeaderTitlePreciousPearls, tvHeaderTitleEntertainment, tvHeaderVideosTitle, tvHeaderOpinionsTitle, tvHeaderTitleCaribbeanMain,
            tvHeaderTitlePolitics, tvHeaderTitleTopStories, tvNoRecordFound;

    /**
     * One list per home section, plus recyclerCategory, which both category modes share. initViews
     * gives each one its layout manager before any adapter is attached.
     */
    RecyclerView recyclerLeftMain, recyclerLeftOthers, recyclerViewCenterMain, recyclerViewCenterOther, recyclerViewCommunityCenter, recyclerViewVideos,
            recyclerViewEntertainment, recyclerViewPreciousPearls, recyclerViewPolitics, recyclerViewTopStories, recyclerUsviPort,
            recyclerViewOpinions, recyclerCategory, recyclerViewCaribbeanMain;

    /**
     * Must be assigned by initViews before any request method runs, because each request method
     * calls setRefreshing(false) on its no-network path.
     */
    SwipeRefreshLayout swipeToRefresh;

    /**
     * Container of the UniversalVideoView. It is shown when the first news item is a video whose
     * URL names neither YouTube nor Facebook.
     */
    FrameLayout video_layout;

    /**
     * Header WebView used when the first news item's URL contains "facebook". playFacebookVideo
     * loads the URL into it.
     */
    WebView webViewFacebookVideo;

    /**
     * Controller that initViews attaches to mVideoView, so the header player gets its play and
     * seek controls.
     */
    UniversalMediaController mMediaController;

    /**
     * Adapters are rebuilt on every setData call. They are kept in fields, but each RecyclerView
     * holds the adapter it was last given.
     */
    private FirstMainListAdapter firstMainListAdapter;
    private LeftOthersListAdapter leftOthersListAdapter;
    /**
     * The center_main list reuses the CenterOtherListAdapter type. Its separate field keeps it
     * apart from the center_other list built from a different JSON array.
     */
    private CenterOtherListAdapter centerMainListAdapter;
    private CenterOtherListAdapter centerOtherListAdapter;
    private CommunityCenterListAdapter communityCenterListAdapter;
    private VideosListAdapter videosListAdapter;
    private EntertainmentListAdapter entertainmentListAdapter;
    private PreciousPearlsListAdapter preciousPearlsListAdapter;
    private UsviPortListAdapter usviPortListAdapter;
    private PoliticsListAdapter politicsListAdapter;
    private TopStoriesListAdapter topStoriesListAdapter;
    private CaribbeanMainListAdapter caribbeanMainListAdapter;
    private OpinionsListAdapter opinionsListAdapter;
    /**
     * Used only in category mode for categories other than "19". Category "19" gets a local
     * CategoryVideosListAdapter instead.
     */
    private NewsCategoryListAdapter newsCategoryListAdapter;
    private CaribbeanSidePanalListAdapter caribbeanSidePanalListAdapter;

    /**
     * Section containers. setData hides a section whose list is empty, so its heading never shows
     * above an empty list. layVI holds the whole home layout and layCategory holds the category
     * list.
     */
    LinearLayout layOpinions, layHomeVideos, layPreciousPearls, layEntertainment, layCaribbeanMain, layPolitics, layTopStories, layUsviPort,
            layCategory, layVI, layCommunityCenter;

    /**
     * News header shown when the first news item has type "news". A tap on it opens header_id in
     * the detail screen.
     */
    RelativeLayout layNewsHeader;

    /**
     * Header player for direct video files. setData gives it a path, and its callback only logs
     * events.
     */
    UniversalVideoView mVideoView;

    /**
     * Header YouTube player. initViews registers it as a lifecycle observer, and setData shows it
     * when the first item's URL contains "youtube".
     */
    YouTubePlayerView youTubePlayerView;

    /**
     * Host activity, set in onCreateView. Every request, Glide load, Intent and dialog in this
     * fragment uses it as its Context.
     */
    Context mContext;

    /**
     * The cast needs the fragment to be hosted by HomeActivity. Any other host throws
     * ClassCastException in onCreateView.
     */
    HomeActivity homeActivity;

    /**
     * From the arguments, defaulting to "1" when the bundle lacks the key. It stays null when
     * there are no arguments at all. Category and Caribbean requests send it.
     */
    String category_id;

    /**
     * type selects the request mode and stays "" without arguments, so dispatch falls to the
     * HomeActivity flags. header_id is the first news item's content_id. Each tile has a *Type
     * field ("image" or "video") and a *Video URL, written by setDataShow and read by onClick.
     */
    String type = "", header_id = "", firstVideo = "", twoVideo = "", threeVideo = "", fourVideo = "",
            firstType = "", twoType = "", threeType = "", fourType = "";

    /**
     * content_id of the important item. setDataShow resets it to "" before each fill, so a tap on
     * the label does nothing when no important title came back.
     */
    String importantTextContentId = "";

    /**
     * Most recent blink animation. blinkText replaces it and stopAnimation cancels whatever it
     * holds at the time.
     */
    Animation anim;

    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment.
     * Parameters come through getArguments instead.
     */
    public HomeFragment() {
    }

    /**
     * Inflates the layout, wires the views, reads the arguments, starts the first request and
     * installs the refresh handler. The view is returned before any network reply, so sections
     * appear once the callbacks fill them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned root to the container
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        View view = mBinding.getRoot();
        // Exposes this fragment to the layout's binding expressions under the homeFragment
        // variable.
        mBinding.setHomeFragment(HomeFragment.this);

        mContext = getActivity();
        homeActivity = (HomeActivity) getActivity();

        // Must come before the request dispatch, because every request method uses swipeToRefresh
        // and the no-network branch touches it at once.
        initViews(view);

        // Without arguments, category_id stays null and type stays "". With arguments, missing
        // keys fall back to "1".
        Bundle bundle = getArguments();
        if (bundle != null) {
            category_id = bundle.getString("category_id", "1");
            type = bundle.getString("type", "1");
        }

        // Checked in order, so the first match wins. For example, type "0" with checkStatus "1"
        // loads home type "1". Type "0" with any other checkStatus falls through to the typeStatus
        // test and loads category news with type "2" or "5".
        if (type.equals("00000")) {
            getHome("2");
        } else if (type.equals("0") && HomeActivity.checkStatus.equals("1")) {
            getHome("1");
        } else if (type.equals("2")) {
            getHome("2");
        } else if (type.equals("3")) {
            getCaribbeanCityNews(category_id);
        } else if (HomeActivity.typeStatus.equals("2")) {
            getCategoryNews("2", category_id);
        } else {
            getCategoryNews("5", category_id);
        }
        // Both run on every view creation, whatever the mode. The device registration needs no
        // reply, and the ads SDK is started before setData loads any banner.
        userDeviceData();
        setGoogleAdv();

        // The listener reads the type and category_id fields when it fires, so a refresh repeats
        // the mode chosen at creation.
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is cleared by the request callbacks, or by the request method itself
                // when its network check returns early.
                swipeToRefresh.setRefreshing(true);
                // Same order and conditions as the first dispatch, so a refresh reloads the same
                // kind of data.
                if (type.equals("00000")) {
                    getHome("2");
                } else if (type.equals("0") && HomeActivity.checkStatus.equals("1")) {
                    getHome("1");
                } else if (type.equals("2")) {
                    getHome("2");
                } else if (type.equals("3")) {
                    getCaribbeanCityNews(category_id);
                } else if (HomeActivity.typeStatus.equals("2")) {
                    getCategoryNews("2", category_id);
                } else {
                    getCategoryNews("5", category_id);
                }
            }
        });
        return view;
    }

    /**
     * Posts this device's id, the platform name and the current Firebase messaging token to the
     * device endpoint. No result changes the screen: both error callbacks are empty, and a reply
     * only goes through a JSON parse.
     */
    private void userDeviceData() {
        try {
            // No progress dialog was shown here, so this branch only reports the missing network
            // and skips the post.
            if (!UtilMethod.isNetworkAvailable(mContext)) {
                UtilMethod.showNetworkError(mContext);
                return;
            }

            String url = "https://news.example/api/user_device_data";
            JSONObject params = new JSONObject();

            // Read at call time. If the messaging library has no token yet, whatever getToken()
            // returns is what gets sent.
            String token = FirebaseInstanceId.getInstance().getToken();

            params.put("device_id", UtilMethod.getDeviceId(mContext));
            params.put("device_type", "android");
            params.put("device_token", token);

            // The boolean and the callback contract belong to GlobalValues and MethodManager.
            // execute() starts the request, and the three callbacks below run later.
            GlobalValues.getMethodManagerObj(mContext, url, params.toString(), true, new MethodManager() {
                @Override
                public void onError() {

                }

                @Override
                public void onError(String error) {

                }

                @Override
                public void onResponse(String response) {
                    try {
                        // A reply that is not a JSON object throws here and is only logged.
                        JSONObject jsonObject = new JSONObject(response);
                        jsonObject.optString("responseCode");
                        jsonObject.optString("message");
                    } catch (Exception ex) {
                        Log.e(TAG, ex.toString());
                    }
                }
            }).execute();
        } catch (Exception ex) {
            // Catches failures from building the body or starting the request, such as a
            // JSONException from put.
            ex.printStackTrace();
        }
    }


    /**
     * Starts the Mobile Ads SDK with an empty completion listener. Later loadAd calls in setData
     * do not wait for this to finish.
     */
    private void setGoogleAdv() {
        MobileAds.initialize(mContext, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    /**
     * Attaches click listeners, looks up every view that the request callbacks fill, and gives
     * each RecyclerView its layout manager. All of this must be done before any adapter is set or
     * any visibility is changed.
     */
    private void initViews(View view) {
        // Both important-text labels use the same onClick case. setDataShow decides which one is
        // visible.
        mBinding.layContentHome.tvImportantText.setOnClickListener(this);
        mBinding.layContentHome.tvImportantBlinkText.setOnClickListener(this);

        // Each tile's container and its image are wired separately, so a tap on either reaches the
        // same case in onClick.
        mBinding.layContentHome.layOneFour.layOne.setOnClickListener(this);
        mBinding.layContentHome.layOneFour.layTwo.setOnClickListener(this);
        mBinding.layContentHome.layOneFour.layThree.setOnClickListener(this);
        mBinding.layContentHome.layOneFour.layFour.setOnClickListener(this);

        mBinding.layContentHome.layOneFour.ivOne.setOnClickListener(this);
        mBinding.layContentHome.layOneFour.ivTwo.setOnClickListener(this);
        mBinding.layContentHome.layOneFour.ivThree.setOnClickListener(this);
        mBinding.layContentHome.layOneFour.ivFour.setOnClickListener(this);


        // Shown only when category mode gets total_news "0".
        tvNoRecordFound = (TextView) view.findViewById(R.id.tvNoRecordFound);

        // Banner views are only found here. setData decides later whether each one loads an ad.
        adViewHomeUnderOpinion1 = (AdView) view.findViewById(R.id.adViewHomeUnderOpinion1);
        adViewHomeUnderOpinion2 = (AdView) view.findViewById(R.id.adViewHomeUnderOpinion2);
        adViewHomeEntertainmentBefore = (AdView) view.findViewById(R.id.adViewHomeEntertainmentBefore);
        adViewHomeEntertainment1 = (AdView) view.findViewById(R.id.adViewHomeEntertainment1);
        adViewHomeEntertainment2 = (AdView) view.findViewById(R.id.adViewHomeEntertainment2);
        adViewHomePreciousPearlsBefore = (AdView) view.findViewById(R.id.adViewHomePreciousPearlsBefore);
        adViewHomePreciousPearls1 = (AdView) view.findViewById(R.id.adViewHomePreciousPearls1);
        adViewHomePreciousPearls2 = (AdView) view.findViewById(R.id.adViewHomePreciousPearls2);
        adViewHomeBusiness1 = (AdView) view.findViewById(R.id.adViewHomeBusiness1);

        // Fetched by id, not through the binding. Refreshing is started by the listener set in
        // onCreateView.
        swipeToRefresh = view.findViewById(R.id.swipeToRefresh);
        swipeToRefresh.setColorSchemeResources(R.color.colorAccent);

        ivHomeEntertainment1 = view.findViewById(R.id.ivHomeEntertainment1);
        ivHomeEntertainment2 = view.findViewById(R.id.ivHomeEntertainment2);
        ivHomePreciousPearlsBefore = view.findViewById(R.id.ivHomePreciousPearlsBefore);
        ivHomePreciousPearls1 = view.findViewById(R.id.ivHomePreciousPearls1);
        ivHomePreciousPearls2 = view.findViewById(R.id.ivHomePreciousPearls2);
        ivHomeBusiness1 = view.findViewById(R.id.ivHomeBusiness1);
        ivHomeUnderOpinion1 = view.findViewById(R.id.ivHomeUnderOpinion1);
        ivHomeUnderOpinion2 = view.findViewById(R.id.ivHomeUnderOpinion2);
        ivHomeEntertainmentBefore = view.findViewById(R.id.ivHomeEntertainmentBefore);

        // The three header players share one area. setData makes at most one of them visible,
        // depending on the first news item.
        webViewFacebookVideo = view.findViewById(R.id.webViewFacebookVideo);
        video_layout = view.findViewById(R.id.video_layout);
        youTubePlayerView = view.findViewById(R.id.youtube_player_view);
        // Registering the player as a lifecycle observer lets it follow this fragment view's
        // lifecycle events without manual calls in onPause or onDestroyView.
        getViewLifecycleOwner().getLifecycle().addObserver(youTubePlayerView);
        mVideoView = (UniversalVideoView) view.findViewById(R.id.videoView);
        mMediaController = (UniversalMediaController) view.findViewById(R.id.media_controller);
        // Without this the header video view has no playback controls.
        mVideoView.setMediaController(mMediaController);

        layCommunityCenter = (LinearLayout) view.findViewById(R.id.layCommunityCenter);
        layOpinions = (LinearLayout) view.findViewById(R.id.layOpinions);
        layHomeVideos = (LinearLayout) view.findViewById(R.id.layHomeVideos);
        layPreciousPearls = (LinearLayout) view.findViewById(R.id.layPreciousPearls);
        layEntertainment = (LinearLayout) view.findViewById(R.id.layEntertainment);
        layCaribbeanMain = (LinearLayout) view.findViewById(R.id.layCaribbeanMain);
        layPolitics = (LinearLayout) view.findViewById(R.id.layPolitics);
        layTopStories = (LinearLayout) view.findViewById(R.id.layTopStories);
        layUsviPort = (LinearLayout) view.findViewById(R.id.layUsviPort);
        layNewsHeader = (RelativeLayout) view.findViewById(R.id.layNewsHeader);

        // Title and image of the news header, filled by setData when the first item's type is
        // "news".
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        iv_image = (ImageView) view.findViewById(R.id.iv_image);

        // layCategory and layVI are never both visible after a request succeeds. setData shows
        // layVI, and the category setters show layCategory.
        layCategory = (LinearLayout) view.findViewById(R.id.layCategory);
        layVI = (LinearLayout) view.findViewById(R.id.layVI);

        //----  headings -----
        tvHeaderOpinionsTitle = view.findViewById(R.id.tvHeaderOpinionsTitle);
        tvHeaderVideosTitle = view.findViewById(R.id.tvHeaderVideosTitle);
        tvHeaderTitlePreciousPearls = view.findViewById(R.id.tvHeaderTitlePreciousPearls);
        tvHeaderTitleEntertainment = view.findViewById(R.id.tvHeaderTitleEntertainment);
        tvHeaderTitleCaribbeanMain = view.findViewById(R.id.tvHeaderTitleCaribbeanMain);
        tvHeaderTitlePolitics = view.findViewById(R.id.tvHeaderTitlePolitics);
        tvHeaderTitleTopStories = view.findViewById(R.id.tvHeaderTitleTopStories);

        // Shared by both category modes. Each mode sets its own adapter on it when its reply
        // arrives.
        recyclerCategory = (RecyclerView) view.findViewById(R.id.recyclerCategoryFragment);
        // setHasFixedSize says the RecyclerView's own size does not change with its contents.
        // Adapter changes still redraw the rows.
        recyclerCategory.setHasFixedSize(true);
        LinearLayoutManager layoutManagerCategoryListAdapter = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerCategory.setLayoutManager(layoutManagerCategoryListAdapter);

        recyclerLeftMain = (RecyclerView) view.findViewById(R.id.recyclerLeftMain);
        // Two-column grid for the left_main list. A list of five items fills three rows, with the
        // last row half full.
        RecyclerView.LayoutManager leftMain = new GridLayoutManager(mContext, 2);
        recyclerLeftMain.setLayoutManager(leftMain);
        recyclerLeftMain.setItemAnimator(new DefaultItemAnimator());

        recyclerLeftOthers = (RecyclerView) view.findViewById(R.id.recyclerLeftOthers);
        recyclerLeftOthers.setHasFixedSize(true);
        LinearLayoutManager layoutManagerLeftOthers = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerLeftOthers.setLayoutManager(layoutManagerLeftOthers);

        recyclerViewCenterMain = (RecyclerView) view.findViewById(R.id.recyclerViewCenterMain);
        recyclerViewCenterMain.setHasFixedSize(true);
        LinearLayoutManager layoutManagerCenterMain = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerViewCenterMain.setLayoutManager(layoutManagerCenterMain);

        recyclerViewCenterOther = (RecyclerView) view.findViewById(R.id.recyclerViewCenterOther);
        recyclerViewCenterOther.setHasFixedSize(true);
        LinearLayoutManager layoutManagerCenterOther = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerViewCenterOther.setLayoutManager(layoutManagerCenterOther);

        recyclerViewCommunityCenter = (RecyclerView) view.findViewById(R.id.recyclerViewCommunityCenter);
        recyclerViewCommunityCenter.setHasFixedSize(true);
        LinearLayoutManager layoutManagerCommunityCenter = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerViewCommunityCenter.setLayoutManager(layoutManagerCommunityCenter);

        recyclerViewOpinions = (RecyclerView) view.findViewById(R.id.recyclerViewOpinions);
        // The opinions list also uses a two-column grid, unlike the vertical lists around it.
        RecyclerView.LayoutManager manager = new GridLayoutManager(mContext, 2);
        recyclerViewOpinions.setLayoutManager(manager);
        recyclerViewOpinions.setItemAnimator(new DefaultItemAnimator());

        recyclerViewVideos = (RecyclerView) view.findViewById(R.id.recyclerViewVideos);
        recyclerViewVideos.setHasFixedSize(true);
        LinearLayoutManager layoutManagerVideos = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerViewVideos.setLayoutManager(layoutManagerVideos);

        recyclerViewEntertainment = (RecyclerView) view.findViewById(R.id.recyclerViewEntertainment);
        recyclerViewEntertainment.setHasFixedSize(true);
        LinearLayoutManager layoutManagerEntertainment = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerViewEntertainment.setLayoutManager(layoutManagerEntertainment);

        recyclerViewPreciousPearls = (RecyclerView) view.findViewById(R.id.recyclerViewPreciousPearls);
        recyclerViewPreciousPearls.setHasFixedSize(true);
        LinearLayoutManager layoutManagerPreciousPearls = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerViewPreciousPearls.setLayoutManager(layoutManagerPreciousPearls);

        recyclerViewPolitics = (RecyclerView) view.findViewById(R.id.recyclerViewPolitics);
        recyclerViewPolitics.setHasFixedSize(true);
        LinearLayoutManager layoutManagerPolitics = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerViewPolitics.setLayoutManager(layoutManagerPolitics);

        recyclerViewTopStories = (RecyclerView) view.findViewById(R.id.recyclerViewTopStories);
        recyclerViewTopStories.setHasFixedSize(true);
        LinearLayoutManager layoutManagerTopStories = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerViewTopStories.setLayoutManager(layoutManagerTopStories);

        recyclerViewCaribbeanMain = (RecyclerView) view.findViewById(R.id.recyclerViewCaribbeanMain);
        recyclerViewCaribbeanMain.setHasFixedSize(true);
        LinearLayoutManager layoutManagerCaribbeanMain = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerViewCaribbeanMain.setLayoutManager(layoutManagerCaribbeanMain);

        recyclerUsviPort = (RecyclerView) view.findViewById(R.id.recyclerViewUsviPort);
        recyclerUsviPort.setHasFixedSize(true);
        LinearLayoutManager layoutManagerUsviPort = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerUsviPort.setLayoutManager(layoutManagerUsviPort);

        // -------- header of story ----
        tvCommunityCenterHeaderBreakingNews = (TextView) view.findViewById(R.id.tvBreakingNews);
        // These generic ids (tvTitle, tvStaff, tvDescription, tvDate, tvHeaderTitle) are the
        // community-center header's fields, filled by setCommunityCenterHeader from the item it
        // removes from that list.
        tvCommunityCenterHeaderTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvCommunityCenterHeaderStaff = (TextView) view.findViewById(R.id.tvStaff);
        tvCommunityCenterHeaderDescription = (TextView) view.findViewById(R.id.tvDescription);
        tvCommunityCenterHeaderDate = (TextView) view.findViewById(R.id.tvDate);
        tvCommunityCenterHeaderMainTitle = (TextView) view.findViewById(R.id.tvHeaderTitle);
        ivCommunityCenterHeaderImage = (ImageView) view.findViewById(R.id.ivCommunityCenter);

        // Header fields of the precious-pearls section, filled by setPreciousPearlsHeader.
        tvTitlePreciousPearls = (TextView) view.findViewById(R.id.tvTitlePreciousPearls);
        tvStaffPreciousPearls = (TextView) view.findViewById(R.id.tvStaffPreciousPearls);
        tvDatePreciousPearls = (TextView) view.findViewById(R.id.tvDatePreciousPearls);
        tvBreakingNewsPreciousPearls = (TextView) view.findViewById(R.id.tvBreakingNewsPreciousPearls);
        tvDescriptionPreciousPearls = (TextView) view.findViewById(R.id.tvDescriptionPreciousPearls);
        iv_imagePreciousPearls = (ImageView) view.findViewById(R.id.iv_imagePreciousPearls);

        // Header fields of the entertainment section, filled by setEntertainmentHeader.
        tvTitleEntertainment = (TextView) view.findViewById(R.id.tvTitleEntertainment);
        tvStaffEntertainment = (TextView) view.findViewById(R.id.tvStaffEntertainment);
        tvDateEntertainment = (TextView) view.findViewById(R.id.tvDateEntertainment);
        tvBreakingNewsEntertainment = (TextView) view.findViewById(R.id.tvBreakingNewsEntertainment);
        tvDescriptionEntertainment = (TextView) view.findViewById(R.id.tvDescriptionEntertainment);
        iv_imageEntertainment = (ImageView) view.findViewById(R.id.iv_imageEntertainment);

        // Header fields of the USVI port section, filled by setUsviPortHeader.
        tvHeaderTitleUsviPort = (TextView) view.findViewById(R.id.tvHeaderTitleUsviPort);
        tvTitleUsviPort = (TextView) view.findViewById(R.id.tvTitleUsviPort);
        tvStaffUsviPort = (TextView) view.findViewById(R.id.tvStaffUsviPort);
        tvDateUsviPort = (TextView) view.findViewById(R.id.tvDateUsviPort);
        tvBreakingNewsUsviPort = (TextView) view.findViewById(R.id.tvBreakingNewsUsviPort);
        tvDescriptionUsviPort = (TextView) view.findViewById(R.id.tvDescriptionUsviPort);
        iv_imageUsviPort = (ImageView) view.findViewById(R.id.iv_imageUsviPort);
        // Both logos are only found here. No request method changes them.
        ivUsviPortLogo = (ImageView) view.findViewById(R.id.ivUsviPortLogo);
        ivPreciousPearlsLogo = (ImageView) view.findViewById(R.id.ivPreciousPearlsLogo);

        // Handled in onClick, which opens header_id only when it is not blank.
        layNewsHeader.setOnClickListener(this);
    }

    /**
     * Cancels the last blink started by blinkText. Calling it with no blink started does nothing,
     * because anim is still null.
     */
    private void stopAnimation() {
        if (anim != null) {
            anim.cancel();
        }
    }

    /**
     * Fades the label from fully transparent to opaque and back, forever, until stopAnimation
     * cancels it.
     */
    private void blinkText(TextView textView) {
        // A new Animation replaces the field on each call, so only the latest blink can be
        // cancelled through anim.
        anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(700); //You can manage the time of the blink with this parameter
        // One cycle: a 20 ms delay, a 700 ms fade in, then a reversed 700 ms fade out, and again.
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        textView.startAnimation(anim);
    }

    /**
     * Loads the full home layout. type is sent as the "type" parameter, and device_id goes with it.
     * On a 200 responseCode the whole payload is parsed into one HomeBean before anything is
     * drawn, so a parse failure anywhere leaves the previous screen unchanged.
     */
    private void getHome(String type) {
        // The outer try covers the body build and request start. JSON failures inside the reply
        // are caught separately in onResponse.
        try {
            // Returns before showProgress, so offline there is no dialog to dismiss, only the
            // refresh spinner.
            if (!UtilMethod.isNetworkAvailable(mContext)) {
                UtilMethod.showNetworkError(mContext);
                swipeToRefresh.setRefreshing(false);
                return;
            }
            // Every later path must call hideProgress: both error callbacks, onResponse, and the
            // outer catch.
            showProgress(mContext);

            String url = "https://news.example/api/home_news";
            JSONObject params = new JSONObject();
            // The home type, "1" or "2" depending on the dispatch in onCreateView, goes in the
            // body together with the device id.
            params.put("type", type);
            params.put("device_id", UtilMethod.getDeviceId(mContext));
            // Both error callbacks only clear the spinner and the dialog. The previous screen
            // stays as it was.
            GlobalValues.getMethodManagerObj(mContext, url, params.toString(), true, new MethodManager() {
                @Override
                public void onError() {
                    swipeToRefresh.setRefreshing(false);
                    hideProgress();
                }

                @Override
                public void onError(String error) {
                    swipeToRefresh.setRefreshing(false);
                    hideProgress();
                }

                @Override
                public void onResponse(String response) {
                    // Dismissed before parsing, so a parse exception below cannot leave the dialog
                    // on screen.
                    hideProgress();
                    swipeToRefresh.setRefreshing(false);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String responseCode = jsonObject.optString("responseCode");
                        String message = jsonObject.optString("message");
                        // responseCode is compared as a string. A missing key gives "", which
                        // takes the toast branch with the reply's message.
                        if (responseCode.equals("200")) {
                            HomeBean homeBean = new HomeBean();

                            // getJSONObject throws when first_news is missing or not an object.
                            // The whole reply is then dropped at the catch below.
                            JSONObject jsonFirstNews = jsonObject.getJSONObject("first_news");
                            // The first news item does not read tags, total_disqus_counter or
                            // category_title_name, unlike most list items.
                            HomeItemBean firstNewsBean = new HomeItemBean();
                            firstNewsBean.setFile_url(jsonFirstNews.optString("file_url"));
                            firstNewsBean.setContent_id(jsonFirstNews.optString("content_id"));
                            firstNewsBean.setCategory_id(jsonFirstNews.optString("category_id"));
                            firstNewsBean.setCategory_name(jsonFirstNews.optString("category_name"));
                            firstNewsBean.setJournalist(jsonFirstNews.optString("journalist"));
                            firstNewsBean.setTitle(jsonFirstNews.optString("title"));
                            firstNewsBean.setSlug(jsonFirstNews.optString("slug"));
                            firstNewsBean.setContent(jsonFirstNews.optString("content"));
                            firstNewsBean.setCreated_at(jsonFirstNews.optString("created_at"));
                            firstNewsBean.setTotal_comment(jsonFirstNews.optString("total_comment"));
                            firstNewsBean.setIs_featured(jsonFirstNews.optString("is_featured"));
                            firstNewsBean.setIs_breaking_news(jsonFirstNews.optString("is_breaking_news"));
                            firstNewsBean.setType(jsonFirstNews.optString("type"));
                            homeBean.setFirstNewsBean(firstNewsBean);

                            ArrayList<HomeItemBean> leftMainBeans = new ArrayList<>();
                            // opt plus instanceof lets a missing key, a null or a non-array value
                            // pass without an exception. The list then stays empty.
                            if (jsonObject.opt("left_main") instanceof JSONArray) {
                                JSONArray jsonArrayLeftMain = jsonObject.getJSONArray("left_main");
                                Log.e("JSONArray", "" + jsonArrayLeftMain);
                                if (jsonArrayLeftMain.length() > 0) {
                                    for (int i = 0; i < jsonArrayLeftMain.length(); i++) {
                                        HomeItemBean itemBean = new HomeItemBean();
                                        // getJSONObject throws on an element that is not an
                                        // object, which drops the whole reply, not just that row.
                                        JSONObject itemObject = jsonArrayLeftMain.getJSONObject(i);
                                        itemBean.setFile_url(itemObject.optString("file_url"));
                                        itemBean.setContent_id(itemObject.optString("content_id"));
                                        itemBean.setCategory_id(itemObject.optString("category_id"));
                                        itemBean.setCategory_name(itemObject.optString("category_name"));
                                        itemBean.setJournalist(itemObject.optString("journalist"));
                                        itemBean.setTitle(itemObject.optString("title"));
                                        itemBean.setSlug(itemObject.optString("slug"));
                                        itemBean.setContent(itemObject.optString("content"));
                                        itemBean.setCreated_at(itemObject.optString("created_at"));
                                        itemBean.setTotal_comment(itemObject.optString("total_comment"));
                                        itemBean.setTags(itemObject.optString("tags"));
                                        itemBean.setIs_featured(itemObject.optString("is_featured"));
                                        itemBean.setIs_breaking_news(itemObject.optString("is_breaking_news"));
                                        itemBean.setType(itemObject.optString("type"));
                                        itemBean.setTotal_disqus_counter(itemObject.optString("total_disqus_counter"));
                                        leftMainBeans.add(itemBean);
                                    }
                                }
                            }
                            // Every list is stored even when empty, so setData and the adapters
                            // can call size() on it.
                            homeBean.setLeftMainList(leftMainBeans);

                            // left_others uses the same field set as left_main.
                            // LeftOthersListAdapter also receives the whole HomeBean later.
                            ArrayList<HomeItemBean> leftOtherBeans = new ArrayList<>();
                            if (jsonObject.opt("left_others") instanceof JSONArray) {
                                JSONArray jsonArrayLeftOther = jsonObject.getJSONArray("left_others");
                                Log.e("JSONArray", "" + jsonArrayLeftOther);
                                if (jsonArrayLeftOther.length() > 0) {
                                    for (int i = 0; i < jsonArrayLeftOther.length(); i++) {
                                        HomeItemBean itemBean = new HomeItemBean();
                                        JSONObject itemObject = jsonArrayLeftOther.getJSONObject(i);
                                        itemBean.setFile_url(itemObject.optString("file_url"));
                                        itemBean.setContent_id(itemObject.optString("content_id"));
                                        itemBean.setCategory_id(itemObject.optString("category_id"));
                                        itemBean.setCategory_name(itemObject.optString("category_name"));
                                        itemBean.setJournalist(itemObject.optString("journalist"));
                                        itemBean.setTitle(itemObject.optString("title"));
                                        itemBean.setSlug(itemObject.optString("slug"));
                                        itemBean.setContent(itemObject.optString("content"));
                                        itemBean.setCreated_at(itemObject.optString("created_at"));
                                        itemBean.setTotal_comment(itemObject.optString("total_comment"));
                                        itemBean.setTags(itemObject.optString("tags"));
                                        itemBean.setIs_featured(itemObject.optString("is_featured"));
                                        itemBean.setIs_breaking_news(itemObject.optString("is_breaking_news"));
                                        itemBean.setType(itemObject.optString("type"));
                                        itemBean.setTotal_disqus_counter(itemObject.optString("total_disqus_counter"));
                                        leftOtherBeans.add(itemBean);
                                    }
                                }
                            }
                            homeBean.setLeftOthersList(leftOtherBeans);

                            // center_other is parsed before center_main. Both use the shared field
                            // set without category_title_name.
                            ArrayList<HomeItemBean> centerOtherBeans = new ArrayList<>();
                            if (jsonObject.opt("center_other") instanceof JSONArray) {
                                JSONArray jsonArrayCenterOther = jsonObject.getJSONArray("center_other");
                                Log.e("JSONArray", "" + jsonArrayCenterOther);
                                if (jsonArrayCenterOther.length() > 0) {
                                    for (int i = 0; i < jsonArrayCenterOther.length(); i++) {
                                        HomeItemBean itemBean = new HomeItemBean();
                                        JSONObject itemObject = jsonArrayCenterOther.getJSONObject(i);
                                        itemBean.setFile_url(itemObject.optString("file_url"));
                                        itemBean.setContent_id(itemObject.optString("content_id"));
                                        itemBean.setCategory_id(itemObject.optString("category_id"));
                                        itemBean.setCategory_name(itemObject.optString("category_name"));
                                        itemBean.setJournalist(itemObject.optString("journalist"));
                                        itemBean.setTitle(itemObject.optString("title"));
                                        itemBean.setSlug(itemObject.optString("slug"));
                                        itemBean.setContent(itemObject.optString("content"));
                                        itemBean.setCreated_at(itemObject.optString("created_at"));
                                        itemBean.setTotal_comment(itemObject.optString("total_comment"));
                                        itemBean.setTags(itemObject.optString("tags"));
                                        itemBean.setIs_featured(itemObject.optString("is_featured"));
                                        itemBean.setIs_breaking_news(itemObject.optString("is_breaking_news"));
                                        itemBean.setType(itemObject.optString("type"));
                                        itemBean.setTotal_disqus_counter(itemObject.optString("total_disqus_counter"));
                                        centerOtherBeans.add(itemBean);
                                    }
                                }
                            }
                            homeBean.setCenterOtherList(centerOtherBeans);

                            ArrayList<HomeItemBean> centerMainBeans = new ArrayList<>();
                            if (jsonObject.opt("center_main") instanceof JSONArray) {
                                JSONArray jsonArrayCenterMain = jsonObject.getJSONArray("center_main");
                                Log.e("JSONArray", "" + jsonArrayCenterMain);
                                if (jsonArrayCenterMain.length() > 0) {
                                    for (int i = 0; i < jsonArrayCenterMain.length(); i++) {
                                        HomeItemBean itemBean = new HomeItemBean();
                                        JSONObject itemObject = jsonArrayCenterMain.getJSONObject(i);
                                        itemBean.setFile_url(itemObject.optString("file_url"));
                                        itemBean.setContent_id(itemObject.optString("content_id"));
                                        itemBean.setCategory_id(itemObject.optString("category_id"));
                                        itemBean.setCategory_name(itemObject.optString("category_name"));
                                        itemBean.setJournalist(itemObject.optString("journalist"));
                                        itemBean.setTitle(itemObject.optString("title"));
                                        itemBean.setSlug(itemObject.optString("slug"));
                                        itemBean.setContent(itemObject.optString("content"));
                                        itemBean.setCreated_at(itemObject.optString("created_at"));
                                        itemBean.setTotal_comment(itemObject.optString("total_comment"));
                                        itemBean.setTags(itemObject.optString("tags"));
                                        itemBean.setIs_featured(itemObject.optString("is_featured"));
                                        itemBean.setIs_breaking_news(itemObject.optString("is_breaking_news"));
                                        itemBean.setType(itemObject.optString("type"));
                                        itemBean.setTotal_disqus_counter(itemObject.optString("total_disqus_counter"));
                                        centerMainBeans.add(itemBean);
                                    }
                                }
                            }
                            homeBean.setCenter_main(centerMainBeans);

                            // From community_center onward, every list also reads
                            // category_title_name. setData uses the first item's value as the
                            // section heading.
                            ArrayList<HomeItemBean> communityCenterBeans = new ArrayList<>();
                            if (jsonObject.opt("community_center") instanceof JSONArray) {
                                JSONArray jsonArrayCommunityCenter = jsonObject.getJSONArray("community_center");
                                Log.e("JSONArray", "" + jsonArrayCommunityCenter);
                                if (jsonArrayCommunityCenter.length() > 0) {
                                    for (int i = 0; i < jsonArrayCommunityCenter.length(); i++) {
                                        HomeItemBean itemBean = new HomeItemBean();
                                        JSONObject itemObject = jsonArrayCommunityCenter.getJSONObject(i);
                                        itemBean.setFile_url(itemObject.optString("file_url"));
                                        itemBean.setContent_id(itemObject.optString("content_id"));
                                        itemBean.setCategory_id(itemObject.optString("category_id"));
                                        itemBean.setCategory_name(itemObject.optString("category_name"));
                                        itemBean.setJournalist(itemObject.optString("journalist"));
                                        itemBean.setTitle(itemObject.optString("title"));
                                        itemBean.setSlug(itemObject.optString("slug"));
                                        itemBean.setContent(itemObject.optString("content"));
                                        itemBean.setCreated_at(itemObject.optString("created_at"));
                                        itemBean.setTotal_comment(itemObject.optString("total_comment"));
                                        itemBean.setTags(itemObject.optString("tags"));
                                        itemBean.setIs_featured(itemObject.optString("is_featured"));
                                        itemBean.setIs_breaking_news(itemObject.optString("is_breaking_news"));
                                        itemBean.setType(itemObject.optString("type"));
                                        // The community-center header shows this value as its main
                                        // title.
                                        itemBean.setCategory_title_name(itemObject.optString("category_title_name"));
                                        itemBean.setTotal_disqus_counter(itemObject.optString("total_disqus_counter"));
                                        communityCenterBeans.add(itemBean);
                                    }
                                }
                            }
                            homeBean.setCommunityCenterList(communityCenterBeans);

                            // The first opinion's category_title_name becomes the section heading.
                            ArrayList<HomeItemBean> opinionsBeans = new ArrayList<>();
                            if (jsonObject.opt("opinions") instanceof JSONArray) {
                                JSONArray jsonArrayOpinions = jsonObject.getJSONArray("opinions");
                                Log.e("JSONArray", "" + jsonArrayOpinions);
                                if (jsonArrayOpinions.length() > 0) {
                                    for (int i = 0; i < jsonArrayOpinions.length(); i++) {
                                        HomeItemBean itemBean = new HomeItemBean();
                                        JSONObject itemObject = jsonArrayOpinions.getJSONObject(i);
                                        itemBean.setFile_url(itemObject.optString("file_url"));
                                        itemBean.setContent_id(itemObject.optString("content_id"));
                                        itemBean.setCategory_id(itemObject.optString("category_id"));
                                        itemBean.setCategory_name(itemObject.optString("category_name"));
                                        itemBean.setJournalist(itemObject.optString("journalist"));
                                        itemBean.setTitle(itemObject.optString("title"));
                                        itemBean.setSlug(itemObject.optString("slug"));
                                        itemBean.setContent(itemObject.optString("content"));
                                        itemBean.setCreated_at(itemObject.optString("created_at"));
                                        itemBean.setTotal_comment(itemObject.optString("total_comment"));
                                        itemBean.setTags(itemObject.optString("tags"));
                                        itemBean.setIs_featured(itemObject.optString("is_featured"));
                                        itemBean.setIs_breaking_news(itemObject.optString("is_breaking_news"));
                                        itemBean.setType(itemObject.optString("type"));
                                        itemBean.setCategory_title_name(itemObject.optString("category_title_name"));
                                        itemBean.setTotal_disqus_counter(itemObject.optString("total_disqus_counter"));
                                        opinionsBeans.add(itemBean);
                                    }
                                }
                            }
                            homeBean.setOpinionsList(opinionsBeans);

                            // A video item's file_url decides, in the videos click handler,
                            // between the YouTube player and the WebView.
                            ArrayList<HomeItemBean> videosBeans = new ArrayList<>();
                            if (jsonObject.opt("videos") instanceof JSONArray) {
                                JSONArray jsonArrayVideos = jsonObject.getJSONArray("videos");
                                Log.e("JSONArray", "" + jsonArrayVideos);
                                if (jsonArrayVideos.length() > 0) {
                                    for (int i = 0; i < jsonArrayVideos.length(); i++) {
                                        HomeItemBean itemBean = new HomeItemBean();
                                        JSONObject itemObject = jsonArrayVideos.getJSONObject(i);
                                        itemBean.setFile_url(itemObject.optString("file_url"));
                                        itemBean.setContent_id(itemObject.optString("content_id"));
                                        itemBean.setCategory_id(itemObject.optString("category_id"));
                                        itemBean.setCategory_name(itemObject.optString("category_name"));
                                        itemBean.setJournalist(itemObject.optString("journalist"));
                                        itemBean.setTitle(itemObject.optString("title"));
                                        itemBean.setSlug(itemObject.optString("slug"));
                                        itemBean.setContent(itemObject.optString("content"));
                                        itemBean.setCreated_at(itemObject.optString("created_at"));
                                        itemBean.setTotal_comment(itemObject.optString("total_comment"));
                                        itemBean.setTags(itemObject.optString("tags"));
                                        itemBean.setIs_featured(itemObject.optString("is_featured"));
                                        itemBean.setIs_breaking_news(itemObject.optString("is_breaking_news"));
                                        itemBean.setType(itemObject.optString("type"));
                                        itemBean.setCategory_title_name(itemObject.optString("category_title_name"));
                                        itemBean.setTotal_disqus_counter(itemObject.optString("total_disqus_counter"));
                                        videosBeans.add(itemBean);
                                    }
                                }
                            }
                            homeBean.setVideosList(videosBeans);

                            // The first entertainment item becomes the section header and is taken
                            // out of this list in setData.
                            ArrayList<HomeItemBean> entertainmentBeans = new ArrayList<>();
                            if (jsonObject.opt("entertainment") instanceof JSONArray) {
                                JSONArray jsonArrayEntertainment = jsonObject.getJSONArray("entertainment");
                                Log.e("JSONArray", "" + jsonArrayEntertainment);
                                if (jsonArrayEntertainment.length() > 0) {
                                    for (int i = 0; i < jsonArrayEntertainment.length(); i++) {
                                        HomeItemBean itemBean = new HomeItemBean();
                                        JSONObject itemObject = jsonArrayEntertainment.getJSONObject(i);
                                        itemBean.setFile_url(itemObject.optString("file_url"));
                                        itemBean.setContent_id(itemObject.optString("content_id"));
                                        itemBean.setCategory_id(itemObject.optString("category_id"));
                                        itemBean.setCategory_name(itemObject.optString("category_name"));
                                        itemBean.setJournalist(itemObject.optString("journalist"));
                                        itemBean.setTitle(itemObject.optString("title"));
                                        itemBean.setSlug(itemObject.optString("slug"));
                                        itemBean.setContent(itemObject.optString("content"));
                                        itemBean.setCreated_at(itemObject.optString("created_at"));
                                        itemBean.setTotal_comment(itemObject.optString("total_comment"));
                                        itemBean.setTags(itemObject.optString("tags"));
                                        itemBean.setIs_featured(itemObject.optString("is_featured"));
                                        itemBean.setIs_breaking_news(itemObject.optString("is_breaking_news"));
                                        itemBean.setType(itemObject.optString("type"));
                                        itemBean.setCategory_title_name(itemObject.optString("category_title_name"));
                                        itemBean.setTotal_disqus_counter(itemObject.optString("total_disqus_counter"));
                                        entertainmentBeans.add(itemBean);
                                    }
                                }
                            }
                            homeBean.setEntertainmentList(entertainmentBeans);


                            // The first USVI port item is moved into its section header in
                            // setData, like entertainment.
                            ArrayList<HomeItemBean> usviPortBeans = new ArrayList<>();
                            if (jsonObject.opt("usvi_port") instanceof JSONArray) {
                                JSONArray jsonArrayusviPort = jsonObject.getJSONArray("usvi_port");
                                Log.e("JSONArray", "" + jsonArrayusviPort);
                                if (jsonArrayusviPort.length() > 0) {
                                    for (int i = 0; i < jsonArrayusviPort.length(); i++) {

                                        HomeItemBean itemBean = new HomeItemBean();
                                        JSONObject itemObject = jsonArrayusviPort.getJSONObject(i);
                                        itemBean.setFile_url(itemObject.optString("file_url"));
                                        itemBean.setContent_id(itemObject.optString("content_id"));
                                        itemBean.setCategory_id(itemObject.optString("category_id"));
                                        itemBean.setCategory_name(itemObject.optString("category_name"));
                                        itemBean.setJournalist(itemObject.optString("journalist"));
                                        itemBean.setTitle(itemObject.optString("title"));
                                        itemBean.setSlug(itemObject.optString("slug"));
                                        itemBean.setContent(itemObject.optString("content"));
                                        itemBean.setCreated_at(itemObject.optString("created_at"));
                                        itemBean.setTotal_comment(itemObject.optString("total_comment"));
                                        itemBean.setTags(itemObject.optString("tags"));
                                        itemBean.setIs_featured(itemObject.optString("is_featured"));
                                        itemBean.setIs_breaking_news(itemObject.optString("is_breaking_news"));
                                        itemBean.setType(itemObject.optString("type"));
                                        itemBean.setCategory_title_name(itemObject.optString("category_title_name"));
                                        itemBean.setTotal_disqus_counter(itemObject.optString("total_disqus_counter"));
                                        usviPortBeans.add(itemBean);
                                    }
                                }
                            }
                            homeBean.setUsviPortList(usviPortBeans);

                            // The first precious-pearls item becomes its section header, so the
                            // list adapter shows the rest.
                            ArrayList<HomeItemBean> preciousPearlsBeans = new ArrayList<>();
                            if (jsonObject.opt("precious_pearls") instanceof JSONArray) {
                                JSONArray jsonArrayPreciousPearls = jsonObject.getJSONArray("precious_pearls");
                                Log.e("JSONArray", "" + jsonArrayPreciousPearls);
                                if (jsonArrayPreciousPearls.length() > 0) {
                                    for (int i = 0; i < jsonArrayPreciousPearls.length(); i++) {
                                        HomeItemBean itemBean = new HomeItemBean();
                                        JSONObject itemObject = jsonArrayPreciousPearls.getJSONObject(i);
                                        itemBean.setFile_url(itemObject.optString("file_url"));
                                        itemBean.setContent_id(itemObject.optString("content_id"));
                                        itemBean.setCategory_id(itemObject.optString("category_id"));
                                        itemBean.setCategory_name(itemObject.optString("category_name"));
                                        itemBean.setJournalist(itemObject.optString("journalist"));
                                        itemBean.setTitle(itemObject.optString("title"));
                                        itemBean.setSlug(itemObject.optString("slug"));
                                        itemBean.setContent(itemObject.optString("content"));
                                        itemBean.setCreated_at(itemObject.optString("created_at"));
                                        itemBean.setTotal_comment(itemObject.optString("total_comment"));
                                        itemBean.setTags(itemObject.optString("tags"));
                                        itemBean.setIs_featured(itemObject.optString("is_featured"));
                                        itemBean.setIs_breaking_news(itemObject.optString("is_breaking_news"));
                                        itemBean.setType(itemObject.optString("type"));
                                        itemBean.setCategory_title_name(itemObject.optString("category_title_name"));
                                        itemBean.setTotal_disqus_counter(itemObject.optString("total_disqus_counter"));
                                        preciousPearlsBeans.add(itemBean);
                                    }
                                }
                            }
                            homeBean.setPreciousPearlsList(preciousPearlsBeans);

                            // Politics keeps all its items in the list. Only the title comes from
                            // the first one.
                            ArrayList<HomeItemBean> politicsBeans = new ArrayList<>();
                            if (jsonObject.opt("politics") instanceof JSONArray) {
                                JSONArray jsonArrayPolitics = jsonObject.getJSONArray("politics");
                                Log.e("JSONArray", "" + jsonArrayPolitics);
                                if (jsonArrayPolitics.length() > 0) {
                                    for (int i = 0; i < jsonArrayPolitics.length(); i++) {
                                        HomeItemBean itemBean = new HomeItemBean();
                                        JSONObject itemObject = jsonArrayPolitics.getJSONObject(i);
                                        itemBean.setFile_url(itemObject.optString("file_url"));
                                        itemBean.setContent_id(itemObject.optString("content_id"));
                                        itemBean.setCategory_id(itemObject.optString("category_id"));
                                        itemBean.setCategory_name(itemObject.optString("category_name"));
                                        itemBean.setJournalist(itemObject.optString("journalist"));
                                        itemBean.setTitle(itemObject.optString("title"));
                                        itemBean.setSlug(itemObject.optString("slug"));
                                        itemBean.setContent(itemObject.optString("content"));
                                        itemBean.setCreated_at(itemObject.optString("created_at"));
                                        itemBean.setTotal_comment(itemObject.optString("total_comment"));
                                        itemBean.setTags(itemObject.optString("tags"));
                                        itemBean.setIs_featured(itemObject.optString("is_featured"));
                                        itemBean.setIs_breaking_news(itemObject.optString("is_breaking_news"));
                                        itemBean.setType(itemObject.optString("type"));
                                        itemBean.setCategory_title_name(itemObject.optString("category_title_name"));
                                        itemBean.setTotal_disqus_counter(itemObject.optString("total_disqus_counter"));
                                        politicsBeans.add(itemBean);
                                    }
                                }
                            }
                            homeBean.setPoliticsList(politicsBeans);

                            // Top stories, like politics, keep their first item in the list and
                            // use its category_title_name as the heading.
                            ArrayList<HomeItemBean> topStoriesBeans = new ArrayList<>();
                            if (jsonObject.opt("top_stories") instanceof JSONArray) {
                                JSONArray jsonArrayTopStories = jsonObject.getJSONArray("top_stories");
                                Log.e("JSONArray", "" + jsonArrayTopStories);
                                if (jsonArrayTopStories.length() > 0) {
                                    for (int i = 0; i < jsonArrayTopStories.length(); i++) {
                                        HomeItemBean itemBean = new HomeItemBean();
                                        JSONObject itemObject = jsonArrayTopStories.getJSONObject(i);
                                        itemBean.setFile_url(itemObject.optString("file_url"));
                                        itemBean.setContent_id(itemObject.optString("content_id"));
                                        itemBean.setCategory_id(itemObject.optString("category_id"));
                                        itemBean.setCategory_name(itemObject.optString("category_name"));
                                        itemBean.setJournalist(itemObject.optString("journalist"));
                                        itemBean.setTitle(itemObject.optString("title"));
                                        itemBean.setSlug(itemObject.optString("slug"));
                                        itemBean.setContent(itemObject.optString("content"));
                                        itemBean.setCreated_at(itemObject.optString("created_at"));
                                        itemBean.setTotal_comment(itemObject.optString("total_comment"));
                                        itemBean.setTags(itemObject.optString("tags"));
                                        itemBean.setIs_featured(itemObject.optString("is_featured"));
                                        itemBean.setIs_breaking_news(itemObject.optString("is_breaking_news"));
                                        itemBean.setType(itemObject.optString("type"));
                                        itemBean.setCategory_title_name(itemObject.optString("category_title_name"));
                                        itemBean.setTotal_disqus_counter(itemObject.optString("total_disqus_counter"));
                                        topStoriesBeans.add(itemBean);
                                    }
                                }
                            }
                            homeBean.setTopStoriesList(topStoriesBeans);

                            // The first Caribbean item gives the section title and stays in the
                            // list.
                            ArrayList<HomeItemBean> caribbeanMainBeans = new ArrayList<>();
                            if (jsonObject.opt("caribbean_main") instanceof JSONArray) {
                                JSONArray jsonArrayCaribbeanMain = jsonObject.getJSONArray("caribbean_main");
                                Log.e("JSONArray", "" + jsonArrayCaribbeanMain);
                                if (jsonArrayCaribbeanMain.length() > 0) {
                                    for (int i = 0; i < jsonArrayCaribbeanMain.length(); i++) {
                                        HomeItemBean itemBean = new HomeItemBean();
                                        JSONObject itemObject = jsonArrayCaribbeanMain.getJSONObject(i);
                                        itemBean.setFile_url(itemObject.optString("file_url"));
                                        itemBean.setContent_id(itemObject.optString("content_id"));
                                        itemBean.setCategory_id(itemObject.optString("category_id"));
                                        itemBean.setCategory_name(itemObject.optString("category_name"));
                                        itemBean.setJournalist(itemObject.optString("journalist"));
                                        itemBean.setTitle(itemObject.optString("title"));
                                        itemBean.setSlug(itemObject.optString("slug"));
                                        itemBean.setContent(itemObject.optString("content"));
                                        itemBean.setCreated_at(itemObject.optString("created_at"));
                                        itemBean.setTotal_comment(itemObject.optString("total_comment"));
                                        itemBean.setTags(itemObject.optString("tags"));
                                        itemBean.setIs_featured(itemObject.optString("is_featured"));
                                        itemBean.setIs_breaking_news(itemObject.optString("is_breaking_news"));
                                        itemBean.setType(itemObject.optString("type"));
                                        itemBean.setCategory_title_name(itemObject.optString("category_title_name"));
                                        itemBean.setTotal_disqus_counter(itemObject.optString("total_disqus_counter"));
                                        caribbeanMainBeans.add(itemBean);
                                    }
                                }
                            }
                            homeBean.setCaribbeanMainList(caribbeanMainBeans);

                            // Unlike the lists, ads is required: a missing ads object or any of
                            // its thirteen slot objects throws, and nothing is drawn.
                            JSONObject ads = jsonObject.getJSONObject("ads");
                            JSONObject homeTop1 = ads.getJSONObject("home_top_1");
                            // Each slot copies the same five fields. setData later picks the
                            // picture, then the script, then nothing.
                            AdvertisementBean adTop1Bean = new AdvertisementBean();
                            adTop1Bean.setAdvertisement_id(homeTop1.optString("advertisement_id"));
                            adTop1Bean.setRedirect_url(homeTop1.optString("redirect_url"));
                            adTop1Bean.setAdvertisement_pic(homeTop1.optString("advertisement_pic"));
                            adTop1Bean.setAdvertisement_script(homeTop1.optString("advertisement_script"));
                            adTop1Bean.setLocation_type(homeTop1.optString("location_type"));
                            homeBean.setHome_top_1(adTop1Bean);

                            JSONObject homeTop2 = ads.getJSONObject("home_top_2");
                            AdvertisementBean adTop2Bean = new AdvertisementBean();
                            adTop2Bean.setAdvertisement_id(homeTop2.optString("advertisement_id"));
                            adTop2Bean.setRedirect_url(homeTop2.optString("redirect_url"));
                            adTop2Bean.setAdvertisement_pic(homeTop2.optString("advertisement_pic"));
                            adTop2Bean.setAdvertisement_script(homeTop2.optString("advertisement_script"));
                            adTop2Bean.setLocation_type(homeTop2.optString("location_type"));
                            homeBean.setHome_top_2(adTop2Bean);

                            // The top-left and top-right slots are stored on the HomeBean.
                            // LeftOthersListAdapter receives that bean.
                            JSONObject home_top_left = ads.getJSONObject("home_top_left");
                            AdvertisementBean top_left_Bean = new AdvertisementBean();
                            top_left_Bean.setAdvertisement_id(home_top_left.optString("advertisement_id"));
                            top_left_Bean.setRedirect_url(home_top_left.optString("redirect_url"));
                            top_left_Bean.setAdvertisement_pic(home_top_left.optString("advertisement_pic"));
                            top_left_Bean.setAdvertisement_script(home_top_left.optString("advertisement_script"));
                            top_left_Bean.setLocation_type(home_top_left.optString("location_type"));
                            homeBean.setHome_top_left(top_left_Bean);

                            JSONObject home_top_right = ads.getJSONObject("home_top_right");
                            AdvertisementBean home_top_right_Bean = new AdvertisementBean();
                            home_top_right_Bean.setAdvertisement_id(home_top_right.optString("advertisement_id"));
                            home_top_right_Bean.setRedirect_url(home_top_right.optString("redirect_url"));
                            home_top_right_Bean.setAdvertisement_pic(home_top_right.optString("advertisement_pic"));
                            home_top_right_Bean.setAdvertisement_script(home_top_right.optString("advertisement_script"));
                            home_top_right_Bean.setLocation_type(home_top_right.optString("location_type"));
                            homeBean.setHome_top_right(home_top_right_Bean);

                            JSONObject home_under_opinion_1 = ads.getJSONObject("home_under_opinion_1");
                            AdvertisementBean home_under_opinion_1_Bean = new AdvertisementBean();
                            home_under_opinion_1_Bean.setAdvertisement_id(home_under_opinion_1.optString("advertisement_id"));
                            home_under_opinion_1_Bean.setRedirect_url(home_under_opinion_1.optString("redirect_url"));
                            home_under_opinion_1_Bean.setAdvertisement_pic(home_under_opinion_1.optString("advertisement_pic"));
                            home_under_opinion_1_Bean.setAdvertisement_script(home_under_opinion_1.optString("advertisement_script"));
                            home_under_opinion_1_Bean.setLocation_type(home_under_opinion_1.optString("location_type"));
                            homeBean.setHome_under_opinion_1(home_under_opinion_1_Bean);

                            JSONObject home_under_opinion_2 = ads.getJSONObject("home_under_opinion_2");
                            AdvertisementBean home_under_opinion_2_Bean = new AdvertisementBean();
                            home_under_opinion_2_Bean.setAdvertisement_id(home_under_opinion_2.optString("advertisement_id"));
                            home_under_opinion_2_Bean.setRedirect_url(home_under_opinion_2.optString("redirect_url"));
                            home_under_opinion_2_Bean.setAdvertisement_pic(home_under_opinion_2.optString("advertisement_pic"));
                            home_under_opinion_2_Bean.setAdvertisement_script(home_under_opinion_2.optString("advertisement_script"));
                            home_under_opinion_2_Bean.setLocation_type(home_under_opinion_2.optString("location_type"));
                            homeBean.setHome_under_opinion_2(home_under_opinion_2_Bean);

                            JSONObject home_entertainment_before = ads.getJSONObject("home_entertainment_before");
                            AdvertisementBean home_entertainment_before_Bean = new AdvertisementBean();
                            home_entertainment_before_Bean.setAdvertisement_id(home_entertainment_before.optString("advertisement_id"));
                            home_entertainment_before_Bean.setRedirect_url(home_entertainment_before.optString("redirect_url"));
                            home_entertainment_before_Bean.setAdvertisement_pic(home_entertainment_before.optString("advertisement_pic"));
                            home_entertainment_before_Bean.setAdvertisement_script(home_entertainment_before.optString("advertisement_script"));
                            home_entertainment_before_Bean.setLocation_type(home_entertainment_before.optString("location_type"));
                            homeBean.setHome_entertainment_before(home_entertainment_before_Bean);

                            // The JSON key is home_entertainment_1, though the local variables
                            // drop the suffix.
                            JSONObject home_entertainment = ads.getJSONObject("home_entertainment_1");
                            AdvertisementBean home_entertainment_Bean = new AdvertisementBean();
                            home_entertainment_Bean.setAdvertisement_id(home_entertainment.optString("advertisement_id"));
                            home_entertainment_Bean.setRedirect_url(home_entertainment.optString("redirect_url"));
                            home_entertainment_Bean.setAdvertisement_pic(home_entertainment.optString("advertisement_pic"));
                            home_entertainment_Bean.setAdvertisement_script(home_entertainment.optString("advertisement_script"));
                            home_entertainment_Bean.setLocation_type(home_entertainment.optString("location_type"));
                            homeBean.setHome_entertainment_1(home_entertainment_Bean);

                            JSONObject home_entertainment_2 = ads.getJSONObject("home_entertainment_2");
                            AdvertisementBean home_entertainment_2_Bean = new AdvertisementBean();
                            home_entertainment_2_Bean.setAdvertisement_id(home_entertainment_2.optString("advertisement_id"));
                            home_entertainment_2_Bean.setRedirect_url(home_entertainment_2.optString("redirect_url"));
                            home_entertainment_2_Bean.setAdvertisement_pic(home_entertainment_2.optString("advertisement_pic"));
                            home_entertainment_2_Bean.setAdvertisement_script(home_entertainment_2.optString("advertisement_script"));
                            home_entertainment_2_Bean.setLocation_type(home_entertainment_2.optString("location_type"));
                            homeBean.setHome_entertainment_2(home_entertainment_2_Bean);

                            JSONObject home_precious_pearls_before = ads.getJSONObject("home_precious_pearls_before");
                            AdvertisementBean home_precious_pearls_before_Bean = new AdvertisementBean();
                            home_precious_pearls_before_Bean.setAdvertisement_id(home_precious_pearls_before.optString("advertisement_id"));
                            home_precious_pearls_before_Bean.setRedirect_url(home_precious_pearls_before.optString("redirect_url"));
                            home_precious_pearls_before_Bean.setAdvertisement_pic(home_precious_pearls_before.optString("advertisement_pic"));
                            home_precious_pearls_before_Bean.setAdvertisement_script(home_precious_pearls_before.optString("advertisement_script"));
                            home_precious_pearls_before_Bean.setLocation_type(home_precious_pearls_before.optString("location_type"));
                            homeBean.setHome_precious_pearls_before(home_precious_pearls_before_Bean);

                            JSONObject home_precious_pearls_1 = ads.getJSONObject("home_precious_pearls_1");
                            AdvertisementBean home_precious_pearls_1_Bean = new AdvertisementBean();
                            home_precious_pearls_1_Bean.setAdvertisement_id(home_precious_pearls_1.optString("advertisement_id"));
                            home_precious_pearls_1_Bean.setRedirect_url(home_precious_pearls_1.optString("redirect_url"));
                            home_precious_pearls_1_Bean.setAdvertisement_pic(home_precious_pearls_1.optString("advertisement_pic"));
                            home_precious_pearls_1_Bean.setAdvertisement_script(home_precious_pearls_1.optString("advertisement_script"));
                            home_precious_pearls_1_Bean.setLocation_type(home_precious_pearls_1.optString("location_type"));
                            homeBean.setHome_precious_pearls_1(home_precious_pearls_1_Bean);

                            JSONObject home_precious_pearls_2 = ads.getJSONObject("home_precious_pearls_2");
                            AdvertisementBean home_precious_pearls_2_Bean = new AdvertisementBean();
                            home_precious_pearls_2_Bean.setAdvertisement_id(home_precious_pearls_2.optString("advertisement_id"));
                            home_precious_pearls_2_Bean.setRedirect_url(home_precious_pearls_2.optString("redirect_url"));
                            home_precious_pearls_2_Bean.setAdvertisement_pic(home_precious_pearls_2.optString("advertisement_pic"));
                            home_precious_pearls_2_Bean.setAdvertisement_script(home_precious_pearls_2.optString("advertisement_script"));
                            home_precious_pearls_2_Bean.setLocation_type(home_precious_pearls_2.optString("location_type"));
                            homeBean.setHome_precious_pearls_2(home_precious_pearls_2_Bean);

                            // The key spelling "bussiness" must match the server's reply exactly.
                            // Otherwise getJSONObject throws.
                            JSONObject home_bussiness_1 = ads.getJSONObject("home_bussiness_1");
                            AdvertisementBean home_bussiness_1_Bean = new AdvertisementBean();
                            home_bussiness_1_Bean.setAdvertisement_id(home_bussiness_1.optString("advertisement_id"));
                            home_bussiness_1_Bean.setRedirect_url(home_bussiness_1.optString("redirect_url"));
                            home_bussiness_1_Bean.setAdvertisement_pic(home_bussiness_1.optString("advertisement_pic"));
                            home_bussiness_1_Bean.setAdvertisement_script(home_bussiness_1.optString("advertisement_script"));
                            home_bussiness_1_Bean.setLocation_type(home_bussiness_1.optString("location_type"));
                            homeBean.setHome_bussiness_1(home_bussiness_1_Bean);

                            // The bean is always set on HomeBean, filled only when "important" is
                            // an object. setDataShow then hides both labels when its title is
                            // blank.
                            ImportantBean importantBean = new ImportantBean();
                            Object importantObj = jsonObject.opt("important");
                            if (importantObj instanceof JSONObject) {
                                JSONObject jsonImportantBean = jsonObject.getJSONObject("important");
                                Log.e("importantObj", "" + jsonImportantBean);
                                importantBean.setFile_url(jsonImportantBean.optString("file_url"));
                                importantBean.setContent_id(jsonImportantBean.optString("content_id"));
                                importantBean.setCategory_id(jsonImportantBean.optString("category_id"));
                                importantBean.setCategory_name(jsonImportantBean.optString("category_name"));
                                importantBean.setJournalist(jsonImportantBean.optString("journalist"));
                                importantBean.setTitle(jsonImportantBean.optString("title"));
                                importantBean.setSlug(jsonImportantBean.optString("slug"));
                                importantBean.setContent(jsonImportantBean.optString("content"));
                                importantBean.setCreated_at(jsonImportantBean.optString("created_at"));
                                importantBean.setTotal_comment(jsonImportantBean.optString("total_comment"));
                                importantBean.setTags(jsonImportantBean.optString("tags"));
                                importantBean.setIs_featured(jsonImportantBean.optString("is_featured"));
                                importantBean.setIs_breaking_news(jsonImportantBean.optString("is_breaking_news"));
                                importantBean.setType(jsonImportantBean.optString("type"));
                                importantBean.setCategory_title_name(jsonImportantBean.optString("category_title_name"));
                                importantBean.setTotal_disqus_counter(jsonImportantBean.optString("total_disqus_counter"));
                                // mark_as_massive "1" makes setDataShow show the blinking red
                                // label instead of the plain one.
                                importantBean.setMark_as_live(jsonImportantBean.optString("mark_as_live"));
                                importantBean.setMark_as_massive(jsonImportantBean.optString("mark_as_massive"));
                            }
                            homeBean.setImportantBean(importantBean);

                            // Set on HomeBean in every case. When data_show is missing or not an
                            // object, the bean keeps its defaults.
                            DataShowBean dataShowBeanOne = new DataShowBean();
                            Object object = jsonObject.opt("data_show");
                            if (object instanceof JSONObject) {
                                JSONObject jsonObjectDataShowBean = jsonObject.getJSONObject("data_show");
                                Log.e("data_show", "" + jsonObjectDataShowBean);
                                dataShowBeanOne.setId(jsonObjectDataShowBean.optString("id"));
                                dataShowBeanOne.setUrl_one(jsonObjectDataShowBean.optString("url_one"));
                                dataShowBeanOne.setImage_one(jsonObjectDataShowBean.optString("image_one"));
                                dataShowBeanOne.setFile_type_one(jsonObjectDataShowBean.optString("file_type_one"));
                                dataShowBeanOne.setEmbed_url_one(jsonObjectDataShowBean.optString("embed_url_one"));
                                dataShowBeanOne.setUrl_two(jsonObjectDataShowBean.optString("url_two"));
                                dataShowBeanOne.setImage_two(jsonObjectDataShowBean.optString("image_two"));
                                dataShowBeanOne.setFile_type_two(jsonObjectDataShowBean.optString("file_type_two"));
                                dataShowBeanOne.setEmbed_url_two(jsonObjectDataShowBean.optString("embed_url_two"));
                                dataShowBeanOne.setUrl_three(jsonObjectDataShowBean.optString("url_three"));
                                dataShowBeanOne.setImage_three(jsonObjectDataShowBean.optString("image_three"));
                                dataShowBeanOne.setFile_type_three(jsonObjectDataShowBean.optString("file_type_three"));
                                dataShowBeanOne.setEmbed_url_three(jsonObjectDataShowBean.optString("embed_url_three"));
                                dataShowBeanOne.setUrl_four(jsonObjectDataShowBean.optString("url_four"));
                                dataShowBeanOne.setImage_four(jsonObjectDataShowBean.optString("image_four"));
                                dataShowBeanOne.setFile_type_four(jsonObjectDataShowBean.optString("file_type_four"));
                                dataShowBeanOne.setEmbed_url_four(jsonObjectDataShowBean.optString("embed_url_four"));
                                // Each status must be exactly "1" for setDataShow to count its
                                // tile as active.
                                dataShowBeanOne.setStatus_one(jsonObjectDataShowBean.optString("status_one"));
                                dataShowBeanOne.setStatus_two(jsonObjectDataShowBean.optString("status_two"));
                                dataShowBeanOne.setStatus_three(jsonObjectDataShowBean.optString("status_three"));
                                dataShowBeanOne.setStatus_four(jsonObjectDataShowBean.optString("status_four"));
                                // A file_type_*_em value of "1" marks the slot as an embed, whose
                                // URL comes from the src attribute of embed_url. Any other value
                                // uses file_type and image.
                                dataShowBeanOne.setFile_type_one_em(jsonObjectDataShowBean.optString("file_type_one_em"));
                                dataShowBeanOne.setFile_type_two_em(jsonObjectDataShowBean.optString("file_type_two_em"));
                                dataShowBeanOne.setFile_type_three_em(jsonObjectDataShowBean.optString("file_type_three_em"));
                                dataShowBeanOne.setFile_type_four_em(jsonObjectDataShowBean.optString("file_type_four_em"));
                            }
                            homeBean.setDataShowBean(dataShowBeanOne);
                            // Called only once the whole reply has parsed, so any missing required
                            // key leaves the previous screen intact.
                            setData(homeBean);
                        } else {
                            UtilMethod.showToast(message, mContext);
                        }
                    } catch (Exception ex) {
                        // Catches JSON errors and any exception thrown while setData updates the
                        // views. The spinner and dialog are already gone at this point.
                        Log.e(TAG, ex.toString());
                    }
                }
            }).execute();
        } catch (Exception ex) {
            // Hides a dialog that showProgress may already have opened, for example when building
            // the body fails.
            hideProgress();
            Log.e(TAG, ex.toString());
        }
    }

    /**
     * Loads one category's news for category mode and hands the parsed rows to
     * setNewsCategoryListAdapter with the server's total_news. The type argument is "2" or "5",
     * depending on HomeActivity.typeStatus.
     */
    private void getCategoryNews(String type, String category_id) {
        try {
            if (!UtilMethod.isNetworkAvailable(mContext)) {
                UtilMethod.showNetworkError(mContext);
                swipeToRefresh.setRefreshing(false);
                return;
            }
            // Shown only after the network check, like getHome, so all the callbacks must dismiss
            // it.
            showProgress(mContext);

            String url = "https://news.example/api/category_news";
            JSONObject params = new JSONObject();
            params.put("type", type);
            // The category_id parameter shadows the field of the same name. The callback below
            // uses this parameter.
            params.put("category_id", category_id);
            GlobalValues.getMethodManagerObj(mContext, url, params.toString(), true, new MethodManager() {
                @Override
                public void onError() {
                    swipeToRefresh.setRefreshing(false);
                    hideProgress();
                }

                @Override
                public void onError(String error) {
                    swipeToRefresh.setRefreshing(false);
                    hideProgress();
                }

                @Override
                public void onResponse(String response) {
                    // Cleared before parsing, so a bad body still stops the spinner and the
                    // dialog.
                    swipeToRefresh.setRefreshing(false);
                    hideProgress();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String responseCode = jsonObject.optString("responseCode");
                        String message = jsonObject.optString("message");
                        // Read before the code check. optString gives "" when the key is missing,
                        // which setNewsCategoryListAdapter treats as not zero.
                        String totalNews = jsonObject.optString("total_news");
                        if (responseCode.equals("200")) {
                            // A missing or non-array category_news leaves the screen unchanged. No
                            // list and no "no record" label is shown.
                            if (jsonObject.opt("category_news") instanceof JSONArray) {
                                JSONArray jsonArrayCategoryNews = jsonObject.getJSONArray("category_news");
                                Log.e("JSONArray", "" + jsonArrayCategoryNews);
                                ArrayList<CategoryItemBean> categoryNewsList = new ArrayList<>();
                                // With an empty array the adapter setter is not called, so the
                                // previous list and visibility stay as they were.
                                if (jsonArrayCategoryNews.length() > 0) {
                                    for (int i = 0; i < jsonArrayCategoryNews.length(); i++) {
                                        CategoryItemBean categoryItemBean = new CategoryItemBean();
                                        JSONObject itemObject = jsonArrayCategoryNews.getJSONObject(i);
                                        categoryItemBean.setFile_url(itemObject.optString("file_url"));
                                        categoryItemBean.setContent_id(itemObject.optString("content_id"));
                                        categoryItemBean.setCategory_id(itemObject.optString("category_id"));
                                        categoryItemBean.setCategory_name(itemObject.optString("category_name"));
                                        categoryItemBean.setJournalist(itemObject.optString("journalist"));
                                        categoryItemBean.setTitle(itemObject.optString("title"));
                                        categoryItemBean.setSlug(itemObject.optString("slug"));
                                        categoryItemBean.setContent(itemObject.optString("content"));
                                        categoryItemBean.setCreated_at(itemObject.optString("created_at"));
                                        categoryItemBean.setTotal_comment(itemObject.optString("total_comment"));
                                        categoryItemBean.setTags(itemObject.optString("tags"));
                                        categoryItemBean.setIs_featured(itemObject.optString("is_featured"));
                                        categoryItemBean.setIs_breaking_news(itemObject.optString("is_breaking_news"));
                                        categoryItemBean.setType(itemObject.optString("type"));
                                        // is_ads is kept on every row. NewsCategoryListAdapter
                                        // reports ad rows with tag 2, and its click then uses
                                        // advertisement_id and redirect_url.
                                        String ads = itemObject.optString("is_ads");
                                        categoryItemBean.setIs_ads(ads);
                                        categoryItemBean.setAdvertisement_id(itemObject.optString("advertisement_id"));
                                        categoryItemBean.setRedirect_url(itemObject.optString("redirect_url"));
                                        categoryItemBean.setAdvertisement_pic(itemObject.optString("advertisement_pic"));
                                        // Category "19" keeps only rows with is_ads "0". Of three
                                        // rows with is_ads "0", "1" and "0", two reach the
                                        // adapter. Other categories keep every row, ads included.
                                        if (category_id.equals("19")) {
                                            if (ads.equals("0")) {
                                                categoryNewsList.add(categoryItemBean);
                                            }
                                        } else {
                                            categoryNewsList.add(categoryItemBean);
                                        }
                                    }
                                    // Called after the loop with the filtered list, so the
                                    // adapters' positions match indexes in categoryNewsList.
                                    setNewsCategoryListAdapter(categoryNewsList, category_id, totalNews);
                                }
                            }
                        } else {
                            UtilMethod.showToast(message, mContext);
                        }
                    } catch (Exception ex) {
                        Log.e(TAG, ex.toString());
                    }
                }
            }).execute();
        } catch (Exception ex) {
            hideProgress();
            Log.e(TAG, ex.toString());
        }
    }

    /**
     * Loads the Caribbean city list for type "3", sending categoryId as news_type_id. Its rows go
     * to the side-panel adapter.
     */
    private void getCaribbeanCityNews(String categoryId) {
        try {
            if (!UtilMethod.isNetworkAvailable(mContext)) {
                UtilMethod.showNetworkError(mContext);
                swipeToRefresh.setRefreshing(false);
                return;
            }
            showProgress(mContext);

            String url = "https://news.example/api/caribbean_city_news";
            JSONObject params = new JSONObject();
            // This endpoint takes news_type_id, not category_id or type.
            params.put("news_type_id", categoryId);
            GlobalValues.getMethodManagerObj(mContext, url, params.toString(), true, new MethodManager() {
                @Override
                public void onError() {
                    swipeToRefresh.setRefreshing(false);
                    hideProgress();
                }

                @Override
                public void onError(String error) {
                    swipeToRefresh.setRefreshing(false);
                    hideProgress();
                }

                @Override
                public void onResponse(String response) {
                    // Spinner and dialog are cleared before parsing, as in the other request
                    // methods.
                    swipeToRefresh.setRefreshing(false);
                    hideProgress();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String responseCode = jsonObject.optString("responseCode");
                        String message = jsonObject.optString("message");

                        if (responseCode.equals("200")) {
                            if (jsonObject.opt("category_news") instanceof JSONArray) {
                                JSONArray jsonArrayCategoryNews = jsonObject.getJSONArray("category_news");
                                Log.e("JSONArray", "" + jsonArrayCategoryNews);
                                ArrayList<CategoryItemBean> categoryNewsList = new ArrayList<>();
                                // Unlike category mode, an empty array still reaches
                                // setCaribbeanSidePenalListAdapter. The list is then cleared, and
                                // no "no record" label is shown.
                                if (jsonArrayCategoryNews.length() > 0) {
                                    for (int i = 0; i < jsonArrayCategoryNews.length(); i++) {
                                        CategoryItemBean categoryItemBean = new CategoryItemBean();
                                        JSONObject itemObject = jsonArrayCategoryNews.getJSONObject(i);
                                        categoryItemBean.setFile_url(itemObject.optString("file_url"));
                                        categoryItemBean.setContent_id(itemObject.optString("content_id"));
                                        categoryItemBean.setCategory_id(itemObject.optString("category_id"));
                                        categoryItemBean.setCategory_name(itemObject.optString("category_name"));
                                        categoryItemBean.setJournalist(itemObject.optString("journalist"));
                                        categoryItemBean.setTitle(itemObject.optString("title"));
                                        categoryItemBean.setSlug(itemObject.optString("slug"));
                                        categoryItemBean.setContent(itemObject.optString("content"));
                                        categoryItemBean.setCreated_at(itemObject.optString("created_at"));
                                        categoryItemBean.setTotal_comment(itemObject.optString("total_comment"));
                                        categoryItemBean.setTags(itemObject.optString("tags"));
                                        categoryItemBean.setIs_featured(itemObject.optString("is_featured"));
                                        categoryItemBean.setIs_breaking_news(itemObject.optString("is_breaking_news"));
                                        categoryItemBean.setType(itemObject.optString("type"));
                                        categoryItemBean.setIs_ads(itemObject.optString("is_ads"));
                                        categoryItemBean.setAdvertisement_id(itemObject.optString("advertisement_id"));
                                        categoryItemBean.setRedirect_url(itemObject.optString("redirect_url"));
                                        categoryItemBean.setAdvertisement_pic(itemObject.optString("advertisement_pic"));
                                        categoryItemBean.setIs_ads("");
                                        categoryNewsList.add(categoryItemBean);
                                    }
                                }
                                setCaribbeanSidePenalListAdapter(categoryNewsList);
                            }
                        } else {
                            UtilMethod.showToast(message, mContext);
                        }
                    } catch (Exception ex) {
                        Log.e(TAG, ex.toString());
                    }
                }
            }).execute();
        } catch (Exception ex) {
            hideProgress();
            Log.e(TAG, ex.toString());
        }
    }

    /**
     * Shows layCategory, hides the home block and sets a side-panel adapter. Every row click opens
     * the article detail for that row's content_id.
     */
    private void setCaribbeanSidePenalListAdapter(ArrayList<CategoryItemBean> categoryNewsList) {
        layVI.setVisibility(View.GONE);
        layCategory.setVisibility(View.VISIBLE);
        // The adapter and the click handler share the same list, so a position reported by the
        // adapter indexes categoryNewsList directly.
        caribbeanSidePanalListAdapter = new CaribbeanSidePanalListAdapter(mContext, categoryNewsList, new ClickEvent() {
            @Override
            public void onClick(int tag, int position, Context context) {
                Intent intent = new Intent(mContext, NewsCategoryDetailActivity.class);
                intent.putExtra("content_id", categoryNewsList.get(position).getContent_id());
                startActivity(intent);
            }
        });
        recyclerCategory.setAdapter(caribbeanSidePanalListAdapter);
    }

    /**
     * Switches to the category layout and picks an adapter by category. Category "19" gets the
     * video adapter, and any other category gets NewsCategoryListAdapter.
     */
    private void setNewsCategoryListAdapter(ArrayList<CategoryItemBean> categoryNewsList, String category_id, String totalNews) {
        // The empty state follows the server's total_news, not the list size. When category "19"
        // returns only ad rows, total_news may be non-zero while the filtered list is empty, so an
        // empty list shows.
        if (totalNews.equals("0")) {
            tvNoRecordFound.setVisibility(View.VISIBLE);
            layVI.setVisibility(View.GONE);
            layCategory.setVisibility(View.GONE);
        } else {
            tvNoRecordFound.setVisibility(View.GONE);
            layVI.setVisibility(View.GONE);
            layCategory.setVisibility(View.VISIBLE);

            // Matches the filter in getCategoryNews: category "19" rows hold video URLs, and a tap
            // plays them.
            if (category_id.equals("19")) {
                CategoryVideosListAdapter categoryVideosListAdapter = new CategoryVideosListAdapter(mContext, categoryNewsList, new ClickEvent() {
                    @Override
                    public void onClick(int tag, int position, Context context) {

                        // Only tag 1 plays a video, and other click codes are ignored. A URL
                        // without "youtube" (case-insensitive) goes to the dialog's WebView, so
                        // non-YouTube links of any kind open there.
                        if (tag == 1) {
                            if (categoryNewsList.get(position).getFile_url().toLowerCase().contains("youtube")) {
                                dialogYouTubePlayer(categoryNewsList.get(position).getFile_url(), false);
                            } else {
                                dialogYouTubePlayer(categoryNewsList.get(position).getFile_url(), true);
                            }
                        }
                    }
                });
                recyclerCategory.setAdapter(categoryVideosListAdapter);
            } else {
                // Stored in a field, unlike the category "19" adapter, which is local.
                newsCategoryListAdapter = new NewsCategoryListAdapter(mContext, categoryNewsList, new ClickEvent() {
                    @Override
                    public void onClick(int tag, int position, Context context) {
                        // tag 2 marks an ad row: the click is reported and redirect_url opens in
                        // WebViewActivity. Any other code opens the article detail.
                        if (tag == 2) {
                            advertisementAction(categoryNewsList.get(position).getAdvertisement_id());
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("url", categoryNewsList.get(position).getRedirect_url());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, NewsCategoryDetailActivity.class);
                            intent.putExtra("content_id", categoryNewsList.get(position).getContent_id());
                            startActivity(intent);
                        }
                    }
                });
                recyclerCategory.setAdapter(newsCategoryListAdapter);
            }
        }
    }

    /**
     * Draws the home layout from a fully parsed HomeBean: the header, the section lists, the ad
     * slots and finally setDataShow. Headers and titles come from each list's first item. Four
     * sections remove that item so it is not shown twice.
     */
    private void setData(HomeBean homeBean) {
        // Switches from category mode to the home block. The category list keeps its adapter but
        // is hidden.
        layVI.setVisibility(View.VISIBLE);
        layCategory.setVisibility(View.GONE);

        // Saved before the type check, so a tap on layNewsHeader has an id whatever kind of header
        // is shown.
        header_id = homeBean.getFirstNewsBean().getContent_id();
        // type must be exactly "news". Any other value, including "", is treated as a video and
        // routed by the URL's host name.
        if (homeBean.getFirstNewsBean().getType().equals("news")) {
            layNewsHeader.setVisibility(View.VISIBLE);
            youTubePlayerView.setVisibility(View.GONE);
            video_layout.setVisibility(View.GONE);
            webViewFacebookVideo.setVisibility(View.GONE);
            tv_name.setText(homeBean.getFirstNewsBean().getTitle());
            // Clearing the image when the URL is blank stops a refresh from leaving the previous
            // header image in place.
            if (!UtilMethod.isStringNullOrBlank(homeBean.getFirstNewsBean().getFile_url())) {
                Glide.with(mContext).load(homeBean.getFirstNewsBean().getFile_url()).into(iv_image);
            } else {
                Glide.with(mContext).clear(iv_image);
            }
        } else {
            layNewsHeader.setVisibility(View.GONE);
            // Lowercased before the test, so "YouTube" and "youtube" both pick the YouTube player.
            if (homeBean.getFirstNewsBean().getFile_url().toLowerCase().contains("youtube")) {
                video_layout.setVisibility(View.GONE);
                webViewFacebookVideo.setVisibility(View.GONE);
                youTubePlayerView.setVisibility(View.VISIBLE);
                // The video loads inside onReady, because loadVideo can only run once the player
                // has initialized.
                youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady(YouTubePlayer youTubePlayer) {
                        super.onReady(youTubePlayer);
                        // Kept so a tap in the videos list can pause the header video before
                        // opening a dialog.
                        HomeFragment.this.youTubePlayer = youTubePlayer;
                        String videoId = UtilMethod.extractYoutubeVideoId(homeBean.getFirstNewsBean().getFile_url());
                        // A URL with no extractable id leaves the player showing nothing rather
                        // than calling loadVideo with a blank id.
                        if (!UtilMethod.isStringNullOrBlank(videoId)) {
                            youTubePlayer.loadVideo(videoId, 0);
                        }
                    }
                });
            } else if (homeBean.getFirstNewsBean().getFile_url().toLowerCase().contains("facebook")) {
                video_layout.setVisibility(View.GONE);
                youTubePlayerView.setVisibility(View.GONE);
                webViewFacebookVideo.setVisibility(View.VISIBLE);
                playFacebookVideo(homeBean.getFirstNewsBean().getFile_url());
            } else {
                // Any URL naming neither service is treated as a direct media file for
                // UniversalVideoView.
                video_layout.setVisibility(View.VISIBLE);
                youTubePlayerView.setVisibility(View.GONE);
                mVideoView.setVideoPath(homeBean.getFirstNewsBean().getFile_url());
                // The callbacks only log. Fullscreen changes are ignored.
                mVideoView.setVideoViewCallback(new UniversalVideoView.VideoViewCallback() {
                    @Override
                    public void onScaleChange(boolean isFullscreen) {

                    }

                    @Override
                    public void onPause(MediaPlayer mediaPlayer) {
                        Log.e(TAG, "onPause UniversalVideoView callback");
                    }

                    @Override
                    public void onStart(MediaPlayer mediaPlayer) {
                        Log.e(TAG, "onStart UniversalVideoView callback");
                    }

                    @Override
                    public void onBufferingStart(MediaPlayer mediaPlayer) {
                        Log.e(TAG, "onBufferingStart UniversalVideoView callback");
                    }

                    @Override
                    public void onBufferingEnd(MediaPlayer mediaPlayer) {
                        Log.e(TAG, "onBufferingEnd UniversalVideoView callback");
                    }
                });
            }
        }

        // Each click reads the same HomeBean list the adapter was given, so the position maps to
        // that row's content_id.
        firstMainListAdapter = new FirstMainListAdapter(mContext, homeBean.getLeftMainList(), new ClickEvent() {
            @Override
            public void onClick(int tag, int position, Context context) {
                Intent intent = new Intent(mContext, NewsCategoryDetailActivity.class);
                intent.putExtra("content_id", homeBean.getLeftMainList().get(position).getContent_id());
                startActivity(intent);
            }
        });
        recyclerLeftMain.setAdapter(firstMainListAdapter);

        // Receives the whole HomeBean besides its list, so its rows can use other parts of the
        // reply.
        leftOthersListAdapter = new LeftOthersListAdapter(mContext, homeBean.getLeftOthersList(), homeBean, new ClickEvent() {
            @Override
            public void onClick(int tag, int position, Context context) {
                // tag 3 reports an advertisement action with the row position as its id and opens
                // no page. Other codes open the article detail.
                if (tag == 3) {
                    advertisementAction("" + position);
                } else {
                    Intent intent = new Intent(mContext, NewsCategoryDetailActivity.class);
                    intent.putExtra("content_id", homeBean.getLeftOthersList().get(position).getContent_id());
                    startActivity(intent);
                }
            }
        });
        recyclerLeftOthers.setAdapter(leftOthersListAdapter);
        centerMainListAdapter = new CenterOtherListAdapter(mContext, homeBean.getCenter_main(), new ClickEvent() {
            @Override
            public void onClick(int tag, int position, Context context) {
                Intent intent = new Intent(mContext, NewsCategoryDetailActivity.class);
                intent.putExtra("content_id", homeBean.getCenter_main().get(position).getContent_id());
                startActivity(intent);
            }
        });
        recyclerViewCenterMain.setAdapter(centerMainListAdapter);
        centerOtherListAdapter = new CenterOtherListAdapter(mContext, homeBean.getCenterOtherList(), new ClickEvent() {
            @Override
            public void onClick(int tag, int position, Context context) {
                Intent intent = new Intent(mContext, NewsCategoryDetailActivity.class);
                intent.putExtra("content_id", homeBean.getCenterOtherList().get(position).getContent_id());
                startActivity(intent);
            }
        });
        recyclerViewCenterOther.setAdapter(centerOtherListAdapter);
        // The first community item fills the header and is removed, so the adapter gets the rest.
        // A list of 4 gives 1 header and 3 rows, and a list of 1 gives a header over an empty
        // list.
        if (homeBean.getCommunityCenterList().size() > 0) {
            layCommunityCenter.setVisibility(View.VISIBLE);
            setCommunityCenterHeader(homeBean.getCommunityCenterList().get(0));
            // Removing the item shifts the other indexes down, and the click handler below uses
            // those shifted indexes, matching the adapter's positions.
            homeBean.getCommunityCenterList().remove(0);
        } else {
            layCommunityCenter.setVisibility(View.GONE);
        }

        communityCenterListAdapter = new CommunityCenterListAdapter(mContext, homeBean.getCommunityCenterList(), new ClickEvent() {
            @Override
            public void onClick(int tag, int position, Context context) {
                Intent intent = new Intent(mContext, NewsCategoryDetailActivity.class);
                intent.putExtra("content_id", homeBean.getCommunityCenterList().get(position).getContent_id());
                startActivity(intent);
            }
        });
        recyclerViewCommunityCenter.setAdapter(communityCenterListAdapter);
        // The Caribbean title comes from the first item, which stays in the list, unlike the
        // header sections.
        if (homeBean.getCaribbeanMainList().size() > 0) {
            layCaribbeanMain.setVisibility(View.VISIBLE);
            tvHeaderTitleCaribbeanMain.setText(homeBean.getCaribbeanMainList().get(0).getCategory_title_name());
        } else {
            layCaribbeanMain.setVisibility(View.GONE);
        }
        caribbeanMainListAdapter = new CaribbeanMainListAdapter(mContext, homeBean.getCaribbeanMainList(), new ClickEvent() {
            @Override
            public void onClick(int tag, int position, Context context) {
                Intent intent = new Intent(mContext, NewsCategoryDetailActivity.class);
                intent.putExtra("content_id", homeBean.getCaribbeanMainList().get(position).getContent_id());
                startActivity(intent);
            }
        });
        recyclerViewCaribbeanMain.setAdapter(caribbeanMainListAdapter);

        // Only non-empty sections are shown, and their titles come from item 0's
        // category_title_name.
        if (homeBean.getOpinionsList().size() > 0) {
            layOpinions.setVisibility(View.VISIBLE);
            tvHeaderOpinionsTitle.setText(homeBean.getOpinionsList().get(0).getCategory_title_name());
        } else {
            layOpinions.setVisibility(View.GONE);
        }
        opinionsListAdapter = new OpinionsListAdapter(mContext, homeBean.getOpinionsList(), new ClickEvent() {
            @Override
            public void onClick(int tag, int position, Context context) {
                Intent intent = new Intent(mContext, NewsCategoryDetailActivity.class);
                intent.putExtra("content_id", homeBean.getOpinionsList().get(position).getContent_id());
                startActivity(intent);
            }
        });
        recyclerViewOpinions.setAdapter(opinionsListAdapter);

        // Three-way choice per ad slot. A non-blank picture wins and shows a clickable image.
        // Otherwise a non-blank script shows the banner with a fresh AdRequest. Otherwise both
        // views are hidden.
        if (!UtilMethod.isStringNullOrBlank(homeBean.getHome_under_opinion_1().getAdvertisement_pic())) {
            ivHomeUnderOpinion1.setVisibility(View.VISIBLE);
            adViewHomeUnderOpinion1.setVisibility(View.GONE);
            Glide.with(mContext).load(homeBean.getHome_under_opinion_1().getAdvertisement_pic()).into(ivHomeUnderOpinion1);
            ivHomeUnderOpinion1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A picture without a redirect_url shows a "details not available" toast and
                    // reports nothing.
                    if (UtilMethod.isStringNullOrBlank(homeBean.getHome_under_opinion_1().getRedirect_url())) {
                        UtilMethod.showToast(getResources().getString(R.string.details_not_available), mContext);
                    } else {
                        // The click is reported before the WebView opens. The report runs on its
                        // own and does not hold up the page.
                        advertisementAction(homeBean.getHome_under_opinion_1().getAdvertisement_id());
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", homeBean.getHome_under_opinion_1().getRedirect_url());
                        startActivity(intent);
                    }
                }
            });
        } else if (!UtilMethod.isStringNullOrBlank(homeBean.getHome_under_opinion_1().getAdvertisement_script())) {
            ivHomeUnderOpinion1.setVisibility(View.GONE);
            AdRequest adRequestHomeUnderOpinion1 = new AdRequest.Builder().build();
            adViewHomeUnderOpinion1.loadAd(adRequestHomeUnderOpinion1);
            adViewHomeUnderOpinion1.setVisibility(View.VISIBLE);
        } else {
            adViewHomeUnderOpinion1.setVisibility(View.GONE);
            ivHomeUnderOpinion1.setVisibility(View.GONE);
        }

        // Same picture, script, then nothing order for the second under-opinion slot. Here the
        // banner is made visible before loadAd is called.
        if (!UtilMethod.isStringNullOrBlank(homeBean.getHome_under_opinion_2().getAdvertisement_pic())) {
            ivHomeUnderOpinion2.setVisibility(View.VISIBLE);
            adViewHomeUnderOpinion2.setVisibility(View.GONE);
            Glide.with(mContext).load(homeBean.getHome_under_opinion_2().getAdvertisement_pic()).into(ivHomeUnderOpinion2);
            ivHomeUnderOpinion2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UtilMethod.isStringNullOrBlank(homeBean.getHome_under_opinion_2().getRedirect_url())) {
                        UtilMethod.showToast(getResources().getString(R.string.details_not_available), mContext);
                    } else {
                        advertisementAction(homeBean.getHome_under_opinion_2().getAdvertisement_id());
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", homeBean.getHome_under_opinion_2().getRedirect_url());
                        startActivity(intent);
                    }
                }
            });
        } else if (!UtilMethod.isStringNullOrBlank(homeBean.getHome_under_opinion_2().getAdvertisement_script())) {
            ivHomeUnderOpinion2.setVisibility(View.GONE);
            adViewHomeUnderOpinion2.setVisibility(View.VISIBLE);
            AdRequest adRequestHomeUnderOpinion2 = new AdRequest.Builder().build();
            adViewHomeUnderOpinion2.loadAd(adRequestHomeUnderOpinion2);
        } else {
            adViewHomeUnderOpinion2.setVisibility(View.GONE);
            ivHomeUnderOpinion2.setVisibility(View.GONE);
        }

        // The slot before the entertainment section follows the same choice, with its own
        // ImageView and AdView pair.
        if (!UtilMethod.isStringNullOrBlank(homeBean.getHome_entertainment_before().getAdvertisement_pic())) {
            ivHomeEntertainmentBefore.setVisibility(View.VISIBLE);
            adViewHomeEntertainmentBefore.setVisibility(View.GONE);
            Glide.with(mContext).load(homeBean.getHome_entertainment_before().getAdvertisement_pic()).into(ivHomeEntertainmentBefore);
            ivHomeEntertainmentBefore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UtilMethod.isStringNullOrBlank(homeBean.getHome_entertainment_before().getRedirect_url())) {
                        UtilMethod.showToast(getResources().getString(R.string.details_not_available), mContext);
                    } else {
                        advertisementAction(homeBean.getHome_entertainment_before().getAdvertisement_id());
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", homeBean.getHome_entertainment_before().getRedirect_url());
                        startActivity(intent);
                    }
                }
            });
        } else if (!UtilMethod.isStringNullOrBlank(homeBean.getHome_entertainment_before().getAdvertisement_script())) {
            ivHomeEntertainmentBefore.setVisibility(View.GONE);
            AdRequest adRequestHomeBeforeEntertainment = new AdRequest.Builder().build();
            adViewHomeEntertainmentBefore.loadAd(adRequestHomeBeforeEntertainment);
            adViewHomeEntertainmentBefore.setVisibility(View.VISIBLE);
        } else {
            adViewHomeEntertainmentBefore.setVisibility(View.GONE);
            ivHomeEntertainmentBefore.setVisibility(View.GONE);
        }

        // Here Glide starts loading before the image is made visible. The visible result is the
        // same as in the other slots.
        if (!UtilMethod.isStringNullOrBlank(homeBean.getHome_entertainment_1().getAdvertisement_pic())) {
            Glide.with(mContext).load(homeBean.getHome_entertainment_1().getAdvertisement_pic()).into(ivHomeEntertainment1);
            adViewHomeEntertainment1.setVisibility(View.GONE);
            ivHomeEntertainment1.setVisibility(View.VISIBLE);
            ivHomeEntertainment1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UtilMethod.isStringNullOrBlank(homeBean.getHome_entertainment_1().getRedirect_url())) {
                        UtilMethod.showToast(getResources().getString(R.string.details_not_available), mContext);
                    } else {
                        advertisementAction(homeBean.getHome_entertainment_1().getAdvertisement_id());
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", homeBean.getHome_entertainment_1().getRedirect_url());
                        startActivity(intent);
                    }
                }
            });
        } else if (!UtilMethod.isStringNullOrBlank(homeBean.getHome_entertainment_1().getAdvertisement_script())) {
            ivHomeEntertainment1.setVisibility(View.GONE);
            AdRequest adRequestHomeEntertainment1 = new AdRequest.Builder().build();
            adViewHomeEntertainment1.loadAd(adRequestHomeEntertainment1);
            adViewHomeEntertainment1.setVisibility(View.VISIBLE);
        } else {
            adViewHomeEntertainment1.setVisibility(View.GONE);
            ivHomeEntertainment1.setVisibility(View.GONE);
        }

        // Second entertainment slot, same choice and click handling.
        if (!UtilMethod.isStringNullOrBlank(homeBean.getHome_entertainment_2().getAdvertisement_pic())) {
            ivHomeEntertainment2.setVisibility(View.VISIBLE);
            adViewHomeEntertainment2.setVisibility(View.GONE);
            Glide.with(mContext).load(homeBean.getHome_entertainment_2().getAdvertisement_pic()).into(ivHomeEntertainment2);
            ivHomeEntertainment2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UtilMethod.isStringNullOrBlank(homeBean.getHome_entertainment_2().getRedirect_url())) {
                        UtilMethod.showToast(getResources().getString(R.string.details_not_available), mContext);
                    } else {
                        advertisementAction(homeBean.getHome_entertainment_2().getAdvertisement_id());
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", homeBean.getHome_entertainment_2().getRedirect_url());
                        startActivity(intent);
                    }
                }
            });
        } else if (!UtilMethod.isStringNullOrBlank(homeBean.getHome_entertainment_2().getAdvertisement_script())) {
            ivHomeEntertainment2.setVisibility(View.GONE);
            AdRequest adRequestHomeEntertainment2 = new AdRequest.Builder().build();
            adViewHomeEntertainment2.loadAd(adRequestHomeEntertainment2);
            adViewHomeEntertainment2.setVisibility(View.VISIBLE);
        } else {
            adViewHomeEntertainment2.setVisibility(View.GONE);
            ivHomeEntertainment2.setVisibility(View.GONE);
        }

        // Precious-pearls "before" slot. Like the slots that follow, it hides the banner before
        // showing the image.
        if (!UtilMethod.isStringNullOrBlank(homeBean.getHome_precious_pearls_before().getAdvertisement_pic())) {
            adViewHomePreciousPearlsBefore.setVisibility(View.GONE);
            ivHomePreciousPearlsBefore.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(homeBean.getHome_precious_pearls_before().getAdvertisement_pic()).into(ivHomePreciousPearlsBefore);
            ivHomePreciousPearlsBefore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UtilMethod.isStringNullOrBlank(homeBean.getHome_precious_pearls_before().getRedirect_url())) {
                        UtilMethod.showToast(getResources().getString(R.string.details_not_available), mContext);
                    } else {
                        advertisementAction(homeBean.getHome_precious_pearls_before().getAdvertisement_id());
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", homeBean.getHome_precious_pearls_before().getRedirect_url());
                        startActivity(intent);
                    }
                }
            });
        } else if (!UtilMethod.isStringNullOrBlank(homeBean.getHome_precious_pearls_before().getAdvertisement_script())) {
            ivHomePreciousPearlsBefore.setVisibility(View.GONE);
            AdRequest adRequestPreciousPearlsBefore = new AdRequest.Builder().build();
            adViewHomePreciousPearlsBefore.loadAd(adRequestPreciousPearlsBefore);
            adViewHomePreciousPearlsBefore.setVisibility(View.VISIBLE);
        } else {
            adViewHomePreciousPearlsBefore.setVisibility(View.GONE);
            ivHomePreciousPearlsBefore.setVisibility(View.GONE);
        }

        // First precious-pearls slot, same rules.
        if (!UtilMethod.isStringNullOrBlank(homeBean.getHome_precious_pearls_1().getAdvertisement_pic())) {
            adViewHomePreciousPearls1.setVisibility(View.GONE);
            ivHomePreciousPearls1.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(homeBean.getHome_precious_pearls_1().getAdvertisement_pic()).into(ivHomePreciousPearls1);
            ivHomePreciousPearls1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UtilMethod.isStringNullOrBlank(homeBean.getHome_precious_pearls_1().getRedirect_url())) {
                        UtilMethod.showToast(getResources().getString(R.string.details_not_available), mContext);
                    } else {
                        advertisementAction(homeBean.getHome_precious_pearls_1().getAdvertisement_id());
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", homeBean.getHome_precious_pearls_1().getRedirect_url());
                        startActivity(intent);
                    }
                }
            });
        } else if (!UtilMethod.isStringNullOrBlank(homeBean.getHome_precious_pearls_1().getAdvertisement_script())) {
            ivHomePreciousPearls1.setVisibility(View.GONE);
            AdRequest adRequestPreciousPearls1 = new AdRequest.Builder().build();
            adViewHomePreciousPearls1.loadAd(adRequestPreciousPearls1);
            adViewHomePreciousPearls1.setVisibility(View.VISIBLE);
        } else {
            adViewHomePreciousPearls1.setVisibility(View.GONE);
            ivHomePreciousPearls1.setVisibility(View.GONE);
        }

        // Second precious-pearls slot, same rules.
        if (!UtilMethod.isStringNullOrBlank(homeBean.getHome_precious_pearls_2().getAdvertisement_pic())) {
            adViewHomePreciousPearls2.setVisibility(View.GONE);
            ivHomePreciousPearls2.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(homeBean.getHome_precious_pearls_2().getAdvertisement_pic()).into(ivHomePreciousPearls2);
            ivHomePreciousPearls2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UtilMethod.isStringNullOrBlank(homeBean.getHome_precious_pearls_2().getRedirect_url())) {
                        UtilMethod.showToast(getResources().getString(R.string.details_not_available), mContext);
                    } else {
                        advertisementAction(homeBean.getHome_precious_pearls_2().getAdvertisement_id());
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", homeBean.getHome_precious_pearls_2().getRedirect_url());
                        startActivity(intent);
                    }
                }
            });
        } else if (!UtilMethod.isStringNullOrBlank(homeBean.getHome_precious_pearls_2().getAdvertisement_script())) {
            ivHomePreciousPearls2.setVisibility(View.GONE);
            AdRequest adRequestPreciousPearls2 = new AdRequest.Builder().build();
            adViewHomePreciousPearls2.loadAd(adRequestPreciousPearls2);
            adViewHomePreciousPearls2.setVisibility(View.VISIBLE);
        } else {
            adViewHomePreciousPearls2.setVisibility(View.GONE);
            ivHomePreciousPearls2.setVisibility(View.GONE);
        }

        // The business slot reads home_bussiness_1, the key spelled as in the reply.
        if (!UtilMethod.isStringNullOrBlank(homeBean.getHome_bussiness_1().getAdvertisement_pic())) {
            adViewHomeBusiness1.setVisibility(View.GONE);
            ivHomeBusiness1.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(homeBean.getHome_bussiness_1().getAdvertisement_pic()).into(ivHomeBusiness1);
            ivHomeBusiness1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UtilMethod.isStringNullOrBlank(homeBean.getHome_bussiness_1().getRedirect_url())) {
                        UtilMethod.showToast(getResources().getString(R.string.details_not_available), mContext);
                    } else {
                        advertisementAction(homeBean.getHome_bussiness_1().getAdvertisement_id());
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", homeBean.getHome_bussiness_1().getRedirect_url());
                        startActivity(intent);
                    }
                }
            });
        } else if (!UtilMethod.isStringNullOrBlank(homeBean.getHome_bussiness_1().getAdvertisement_script())) {
            ivHomeBusiness1.setVisibility(View.GONE);
            AdRequest adRequestHomeBusiness1 = new AdRequest.Builder().build();
            adViewHomeBusiness1.loadAd(adRequestHomeBusiness1);
            adViewHomeBusiness1.setVisibility(View.VISIBLE);
        } else {
            adViewHomeBusiness1.setVisibility(View.GONE);
            ivHomeBusiness1.setVisibility(View.GONE);
        }

        // The videos heading comes from the first video's category_title_name, which stays in the
        // list.
        if (homeBean.getVideosList().size() > 0) {
            layHomeVideos.setVisibility(View.VISIBLE);
            tvHeaderVideosTitle.setText(homeBean.getVideosList().get(0).getCategory_title_name());
        } else {
            layHomeVideos.setVisibility(View.GONE);
        }
        videosListAdapter = new VideosListAdapter(mContext, homeBean.getVideosList(), new ClickEvent() {
            @Override
            public void onClick(int tag, int position, Context context) {

                // Pauses the header YouTube video, if one has reached onReady, before opening
                // anything else, so two players do not play at once.
                if (youTubePlayer != null) {
                    youTubePlayer.pause();
                }

                // tag 1 plays the video in a dialog. Any other code opens the article detail
                // instead.
                if (tag == 1) {
                    // Lowercased before the test, so a YouTube URL in any letter case opens the
                    // YouTube player in the dialog.
                    if (homeBean.getVideosList().get(position).getFile_url().toLowerCase().contains("youtube")) {
                        dialogYouTubePlayer(homeBean.getVideosList().get(position).getFile_url(), false);
                    } else {
                        dialogYouTubePlayer(homeBean.getVideosList().get(position).getFile_url(), true);
                    }
                } else {
                    Intent intent = new Intent(mContext, NewsCategoryDetailActivity.class);
                    intent.putExtra("content_id", homeBean.getVideosList().get(position).getContent_id());
                    startActivity(intent);
                }
            }
        });
        recyclerViewVideos.setAdapter(videosListAdapter);
        // Like the community center: item 0 fills the header and is removed before the adapter is
        // built.
        if (homeBean.getEntertainmentList().size() > 0) {
            layEntertainment.setVisibility(View.VISIBLE);
            setEntertainmentHeader(homeBean.getEntertainmentList().get(0));
            homeBean.getEntertainmentList().remove(0);
        } else {
            layEntertainment.setVisibility(View.GONE);
        }
        entertainmentListAdapter = new EntertainmentListAdapter(mContext, homeBean.getEntertainmentList(), new ClickEvent() {
            @Override
            public void onClick(int tag, int position, Context context) {

                Intent intent = new Intent(mContext, NewsCategoryDetailActivity.class);
                intent.putExtra("content_id", homeBean.getEntertainmentList().get(position).getContent_id());
                startActivity(intent);
            }
        });
        recyclerViewEntertainment.setAdapter(entertainmentListAdapter);

        // Item 0 fills the precious-pearls header and is removed. The adapter and its click
        // handler then share the shortened list.
        if (homeBean.getPreciousPearlsList().size() > 0) {
            layPreciousPearls.setVisibility(View.VISIBLE);
            setPreciousPearlsHeader(homeBean.getPreciousPearlsList().get(0));
            homeBean.getPreciousPearlsList().remove(0);
        } else {
            layPreciousPearls.setVisibility(View.GONE);
        }
        preciousPearlsListAdapter = new PreciousPearlsListAdapter(mContext, homeBean.getPreciousPearlsList(), new ClickEvent() {
            @Override
            public void onClick(int tag, int position, Context context) {
                Intent intent = new Intent(mContext, NewsCategoryDetailActivity.class);
                intent.putExtra("content_id", homeBean.getPreciousPearlsList().get(position).getContent_id());
                startActivity(intent);
            }
        });
        recyclerViewPreciousPearls.setAdapter(preciousPearlsListAdapter);
        // The USVI port section follows the same header-then-remove order.
        if (homeBean.getUsviPortList().size() > 0) {
            layUsviPort.setVisibility(View.VISIBLE);
            setUsviPortHeader(homeBean.getUsviPortList().get(0));
            homeBean.getUsviPortList().remove(0);
        } else {
            layUsviPort.setVisibility(View.GONE);
        }
        usviPortListAdapter = new UsviPortListAdapter(mContext, homeBean.getUsviPortList(), new ClickEvent() {
            @Override
            public void onClick(int tag, int position, Context context) {
                Intent intent = new Intent(mContext, NewsCategoryDetailActivity.class);
                intent.putExtra("content_id", homeBean.getUsviPortList().get(position).getContent_id());
                startActivity(intent);
            }
        });
        recyclerUsviPort.setAdapter(usviPortListAdapter);
        // Politics shows a title only and keeps every item in its list.
        if (homeBean.getPoliticsList().size() > 0) {
            layPolitics.setVisibility(View.VISIBLE);
            tvHeaderTitlePolitics.setText(homeBean.getPoliticsList().get(0).getCategory_title_name());
        } else {
            layPolitics.setVisibility(View.GONE);
        }
        politicsListAdapter = new PoliticsListAdapter(mContext, homeBean.getPoliticsList(), new ClickEvent() {
            @Override
            public void onClick(int tag, int position, Context context) {
                Intent intent = new Intent(mContext, NewsCategoryDetailActivity.class);
                intent.putExtra("content_id", homeBean.getPoliticsList().get(position).getContent_id());
                startActivity(intent);
            }
        });
        recyclerViewPolitics.setAdapter(politicsListAdapter);
        if (homeBean.getTopStoriesList().size() > 0) {
            layTopStories.setVisibility(View.VISIBLE);
            tvHeaderTitleTopStories.setText(homeBean.getTopStoriesList().get(0).getCategory_title_name());
        } else {
            layTopStories.setVisibility(View.GONE);
        }
        topStoriesListAdapter = new TopStoriesListAdapter(mContext, homeBean.getTopStoriesList(), new ClickEvent() {
            @Override
            public void onClick(int tag, int position, Context context) {
                Intent intent = new Intent(mContext, NewsCategoryDetailActivity.class);
                intent.putExtra("content_id", homeBean.getTopStoriesList().get(position).getContent_id());
                startActivity(intent);
            }
        });
        recyclerViewTopStories.setAdapter(topStoriesListAdapter);
        // Runs last, after every list and ad slot. It fills the important text and the four media
        // tiles from the same bean.
        setDataShow(homeBean);
    }

    /**
     * The four tiles in display order after packing. onClick reads their url when a tile's type is
     * "image", so setDataShow must have run before a tile is tapped.
     */
    DataOneBean oneBean, twoBean, threeBean, fourBean;

    /**
     * Fills the important-text label and packs the active media slots into the four tiles, hiding
     * tiles that have no slot to show. It then sets each tile's view mode and stores the values
     * onClick needs.
     */
    private void setDataShow(HomeBean homeBean) {
        // New beans with status "" on each call, so a tile left unfilled fails the status "1" test
        // below and its views are not touched.
        oneBean = new DataOneBean();
        twoBean = new DataOneBean();
        threeBean = new DataOneBean();
        fourBean = new DataOneBean();

        oneBean.setStatus("");
        twoBean.setStatus("");
        threeBean.setStatus("");
        fourBean.setStatus("");
        // Cleared before the check, so a missing or blank important item makes a tap on the label
        // do nothing.
        importantTextContentId = "";

        if (homeBean.getImportantBean() != null) {
            if (!UtilMethod.isStringNullOrBlank(homeBean.getImportantBean().getTitle())) {
                importantTextContentId = homeBean.getImportantBean().getContent_id();
                // Only mark_as_massive "1" selects the blinking red label. Any other value, ""
                // included, stops a running blink and shows the plain black label.
                if (homeBean.getImportantBean().getMark_as_massive().equals("1")) {
                    mBinding.layContentHome.tvImportantBlinkText.setVisibility(View.VISIBLE);
                    mBinding.layContentHome.tvImportantText.setVisibility(View.GONE);
                    mBinding.layContentHome.tvImportantBlinkText.setTextColor(getResources().getColor(R.color.red_color));
                    mBinding.layContentHome.tvImportantBlinkText.setText(homeBean.getImportantBean().getTitle());
                    blinkText(mBinding.layContentHome.tvImportantBlinkText);
                } else {
                    stopAnimation();
                    mBinding.layContentHome.tvImportantText.setTextColor(getResources().getColor(R.color.black));
                    mBinding.layContentHome.tvImportantText.setVisibility(View.VISIBLE);
                    mBinding.layContentHome.tvImportantBlinkText.setVisibility(View.GONE);
                    mBinding.layContentHome.tvImportantText.setText(homeBean.getImportantBean().getTitle());
                }
            } else {
                // A blank title hides both labels and stops any blink left from an earlier fill.
                mBinding.layContentHome.tvImportantText.setVisibility(View.GONE);
                mBinding.layContentHome.tvImportantBlinkText.setVisibility(View.GONE);
                stopAnimation();
            }
        } else {
            mBinding.layContentHome.tvImportantText.setVisibility(View.GONE);
            mBinding.layContentHome.tvImportantBlinkText.setVisibility(View.GONE);
            stopAnimation();
        }

        if (homeBean.getDataShowBean() != null) {

            // Each status must be exactly "1" to count. Any other value skips the slot and leaves
            // its tile free.
            String statusOne = homeBean.getDataShowBean().getStatus_one();
            String statusTwo = homeBean.getDataShowBean().getStatus_two();
            String statusThree = homeBean.getDataShowBean().getStatus_three();
            String statusFour = homeBean.getDataShowBean().getStatus_four();
            // active slots are packed into the first free position
            int count = 0;
            // count is the number of active slots so far and picks the tile to fill. Example:
            // slots two and four active give count 1, so slot two fills tile one. Then count 2, so
            // slot four fills tile two.
            if (statusOne.equals("1")) {
                count = count + 1;
                oneBean.setEmbed_url(homeBean.getDataShowBean().getEmbed_url_one());
                oneBean.setUrl(homeBean.getDataShowBean().getUrl_one());
                oneBean.setImage(homeBean.getDataShowBean().getImage_one());
                oneBean.setFile_type(homeBean.getDataShowBean().getFile_type_one());
                oneBean.setFile_type_em(homeBean.getDataShowBean().getFile_type_one_em());
                oneBean.setStatus(homeBean.getDataShowBean().getStatus_one());
            }
            if (statusTwo.equals("1")) {
                count = count + 1;
                // count is 2 only when slot one was active. Otherwise slot two is the first active
                // slot and goes to tile one.
                if (count == 2) {
                    twoBean.setEmbed_url(homeBean.getDataShowBean().getEmbed_url_two());
                    twoBean.setUrl(homeBean.getDataShowBean().getUrl_two());
                    twoBean.setImage(homeBean.getDataShowBean().getImage_two());
                    twoBean.setFile_type(homeBean.getDataShowBean().getFile_type_two());
                    twoBean.setFile_type_em(homeBean.getDataShowBean().getFile_type_two_em());
                    twoBean.setStatus(homeBean.getDataShowBean().getStatus_two());
                } else {
                    oneBean.setEmbed_url(homeBean.getDataShowBean().getEmbed_url_two());
                    oneBean.setUrl(homeBean.getDataShowBean().getUrl_two());
                    oneBean.setImage(homeBean.getDataShowBean().getImage_two());
                    oneBean.setFile_type(homeBean.getDataShowBean().getFile_type_two());
                    oneBean.setFile_type_em(homeBean.getDataShowBean().getFile_type_two_em());
                    oneBean.setStatus(homeBean.getDataShowBean().getStatus_two());
                }
            }
            if (statusThree.equals("1")) {
                count = count + 1;
                // count 3 means slots one and two were both active. Count 2 means one of them was.
                // Count 1 means neither was.
                if (count == 3) {
                    threeBean.setEmbed_url(homeBean.getDataShowBean().getEmbed_url_three());
                    threeBean.setUrl(homeBean.getDataShowBean().getUrl_three());
                    threeBean.setImage(homeBean.getDataShowBean().getImage_three());
                    threeBean.setFile_type(homeBean.getDataShowBean().getFile_type_three());
                    threeBean.setFile_type_em(homeBean.getDataShowBean().getFile_type_three_em());
                    threeBean.setStatus(homeBean.getDataShowBean().getStatus_three());
                } else if (count == 2) {
                    twoBean.setEmbed_url(homeBean.getDataShowBean().getEmbed_url_three());
                    twoBean.setUrl(homeBean.getDataShowBean().getUrl_three());
                    twoBean.setImage(homeBean.getDataShowBean().getImage_three());
                    twoBean.setFile_type(homeBean.getDataShowBean().getFile_type_three());
                    twoBean.setFile_type_em(homeBean.getDataShowBean().getFile_type_three_em());
                    twoBean.setStatus(homeBean.getDataShowBean().getStatus_three());
                } else {
                    oneBean.setEmbed_url(homeBean.getDataShowBean().getEmbed_url_three());
                    oneBean.setUrl(homeBean.getDataShowBean().getUrl_three());
                    oneBean.setImage(homeBean.getDataShowBean().getImage_three());
                    oneBean.setFile_type(homeBean.getDataShowBean().getFile_type_three());
                    oneBean.setFile_type_em(homeBean.getDataShowBean().getFile_type_three_em());
                    oneBean.setStatus(homeBean.getDataShowBean().getStatus_three());
                }
            }
            if (statusFour.equals("1")) {
                count = count + 1;
                // Slot four reaches tile four only when all four slots are active.
                if (count == 4) {
                    fourBean.setEmbed_url(homeBean.getDataShowBean().getEmbed_url_four());
                    fourBean.setUrl(homeBean.getDataShowBean().getUrl_four());
                    fourBean.setImage(homeBean.getDataShowBean().getImage_four());
                    fourBean.setFile_type(homeBean.getDataShowBean().getFile_type_four());
                    fourBean.setFile_type_em(homeBean.getDataShowBean().getFile_type_four_em());
                    fourBean.setStatus(homeBean.getDataShowBean().getStatus_four());
                } else if (count == 3) {
                    threeBean.setEmbed_url(homeBean.getDataShowBean().getEmbed_url_four());
                    threeBean.setUrl(homeBean.getDataShowBean().getUrl_four());
                    threeBean.setImage(homeBean.getDataShowBean().getImage_four());
                    threeBean.setFile_type(homeBean.getDataShowBean().getFile_type_four());
                    threeBean.setFile_type_em(homeBean.getDataShowBean().getFile_type_four_em());
                    threeBean.setStatus(homeBean.getDataShowBean().getStatus_four());
                } else if (count == 2) {
                    twoBean.setEmbed_url(homeBean.getDataShowBean().getEmbed_url_four());
                    twoBean.setUrl(homeBean.getDataShowBean().getUrl_four());
                    twoBean.setImage(homeBean.getDataShowBean().getImage_four());
                    twoBean.setFile_type(homeBean.getDataShowBean().getFile_type_four());
                    twoBean.setFile_type_em(homeBean.getDataShowBean().getFile_type_four_em());
                    twoBean.setStatus(homeBean.getDataShowBean().getStatus_four());
                } else {
                    oneBean.setEmbed_url(homeBean.getDataShowBean().getEmbed_url_four());
                    oneBean.setUrl(homeBean.getDataShowBean().getUrl_four());
                    oneBean.setImage(homeBean.getDataShowBean().getImage_four());
                    oneBean.setFile_type(homeBean.getDataShowBean().getFile_type_four());
                    oneBean.setFile_type_em(homeBean.getDataShowBean().getFile_type_four_em());
                    oneBean.setStatus(homeBean.getDataShowBean().getStatus_four());
                }
            }
            // count 0 hides the whole block. For 1, 2, 3 or 4, the visible tiles are, in order,
            // one; one and two; one, two and three; and all four.
            if (count == 0) {
                mBinding.layContentHome.layOneFour.layOneFourMain.setVisibility(View.GONE);
            } else if (count == 1) {
                mBinding.layContentHome.layOneFour.layOneFourMain.setVisibility(View.VISIBLE);
                mBinding.layContentHome.layOneFour.layOne.setVisibility(View.VISIBLE);
                // With one tile, the three and two-four groups are hidden, so tile one takes the
                // block alone.
                mBinding.layContentHome.layOneFour.layThree.setVisibility(View.GONE);
                mBinding.layContentHome.layOneFour.layTwoFour.setVisibility(View.GONE);
            } else if (count == 2) {
                mBinding.layContentHome.layOneFour.layOneFourMain.setVisibility(View.VISIBLE);
                mBinding.layContentHome.layOneFour.layOne.setVisibility(View.VISIBLE);
                mBinding.layContentHome.layOneFour.layThree.setVisibility(View.GONE);
                mBinding.layContentHome.layOneFour.layTwoFour.setVisibility(View.VISIBLE);
                mBinding.layContentHome.layOneFour.layTwo.setVisibility(View.VISIBLE);
                // With two tiles the two-four group shows tile two and hides tile four, and tile
                // three stays hidden.
                mBinding.layContentHome.layOneFour.layFour.setVisibility(View.GONE);
            } else if (count == 3) {
                mBinding.layContentHome.layOneFour.layOneFourMain.setVisibility(View.VISIBLE);
                mBinding.layContentHome.layOneFour.layOne.setVisibility(View.VISIBLE);
                mBinding.layContentHome.layOneFour.layThree.setVisibility(View.VISIBLE);
                mBinding.layContentHome.layOneFour.layTwoFour.setVisibility(View.VISIBLE);
                mBinding.layContentHome.layOneFour.layTwo.setVisibility(View.VISIBLE);
                mBinding.layContentHome.layOneFour.layFour.setVisibility(View.GONE);
            } else if (count == 4) {
                mBinding.layContentHome.layOneFour.layOneFourMain.setVisibility(View.VISIBLE);
                mBinding.layContentHome.layOneFour.layOne.setVisibility(View.VISIBLE);
                mBinding.layContentHome.layOneFour.layThree.setVisibility(View.VISIBLE);
                mBinding.layContentHome.layOneFour.layTwoFour.setVisibility(View.VISIBLE);
                mBinding.layContentHome.layOneFour.layTwo.setVisibility(View.VISIBLE);
                mBinding.layContentHome.layOneFour.layFour.setVisibility(View.VISIBLE);
            }
            // Embed tiles go by the host in their src URL. Other tiles show an uploaded image, or
            // play an uploaded file as a looping video.
            if (oneBean.getStatus().equals("1")) {
                if (oneBean.getFile_type_em().equals("1")) {
                    // Takes the src attribute from the embed HTML. An empty result matches neither
                    // host test below, so the tile's views keep their previous state.
                    String ur = getVideoSrc(oneBean.getEmbed_url());
                    // Stored for onClick, which opens it in the YouTube player when it contains
                    // "youtube" and in the WebView otherwise.
                    firstVideo = ur;
                    firstType = "video";
                    if (ur.toLowerCase().contains("youtube")) {
                        mBinding.layContentHome.layOneFour.ivOne.setVisibility(View.VISIBLE);
                        mBinding.layContentHome.layOneFour.ivOneVideo.setVisibility(View.VISIBLE);
                        mBinding.layContentHome.layOneFour.layOneImage.setVisibility(View.VISIBLE);
                        mBinding.layContentHome.layOneFour.wvOneFacebookVideo.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.vvOneVideo.setVisibility(View.GONE);
                        String videoId = UtilMethod.extractYoutubeVideoId(ur);
                        Log.e("VideoId is->", "" + videoId);
                        // The thumbnail address is built from the extracted video id. Tile one
                        // shows this picture, with a play icon, until tapped.
                        String imageUrl = "http://img.youtube.com/vi/" + videoId + "/0.jpg";    // thumbnail url
                        if (!UtilMethod.isStringNullOrBlank(ur)) {
                            Glide.with(mContext).load(imageUrl).into(mBinding.layContentHome.layOneFour.ivOne);
                        }
                    } else if (ur.contains("facebook")) {
                        mBinding.layContentHome.layOneFour.ivOne.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.ivOneVideo.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.wvOneFacebookVideo.setVisibility(View.VISIBLE);
                        mBinding.layContentHome.layOneFour.layOneImage.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.vvOneVideo.setVisibility(View.GONE);
                        // JavaScript is turned on so the embedded page can run its player inside
                        // the tile's WebView.
                        mBinding.layContentHome.layOneFour.wvOneFacebookVideo.getSettings().setJavaScriptEnabled(true);
                        mBinding.layContentHome.layOneFour.wvOneFacebookVideo.loadUrl(ur);
                        // The client set below keeps links followed inside the page in this
                        // WebView instead of handing them to a browser.
                        mBinding.layContentHome.layOneFour.wvOneFacebookVideo.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                                view.loadUrl(request.getUrl().toString());
                                return false;
                            }
                        });
                    }
                } else {
                    // Anything other than "image", blank included, is treated as a video file in
                    // the else branch.
                    if (oneBean.getFile_type().equals("image")) {
                        firstType = "image";
                        mBinding.layContentHome.layOneFour.ivOne.setVisibility(View.VISIBLE);
                        mBinding.layContentHome.layOneFour.ivOneVideo.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.wvOneFacebookVideo.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.layOneImage.setVisibility(View.VISIBLE);
                        mBinding.layContentHome.layOneFour.vvOneVideo.setVisibility(View.GONE);
                        // The image name is appended to the upload folder path, and a tap opens
                        // oneBean's url in WebViewActivity.
                        Glide.with(mContext).load("https://news.example/uploads/new_posts/" + oneBean.getImage()).into(mBinding.layContentHome.layOneFour.ivOne);
                    } else {
                        mBinding.layContentHome.layOneFour.ivOne.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.ivOneVideo.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.wvOneFacebookVideo.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.vvOneVideo.setVisibility(View.VISIBLE);
                        mBinding.layContentHome.layOneFour.layOneImage.setVisibility(View.GONE);
                        firstType = "video";
                        // Uploaded videos also reuse the image field for the file name, and
                        // onClick later opens this address in the dialog's WebView.
                        firstVideo = "https://news.example/uploads/new_posts/" + oneBean.getImage();

                        Uri uri = Uri.parse(firstVideo);
                        mBinding.layContentHome.layOneFour.vvOneVideo.setVideoURI(uri);
                        // Playback starts only once the media is prepared. Looping makes the tile
                        // replay without user action.
                        mBinding.layContentHome.layOneFour.vvOneVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.setLooping(true);
                                mBinding.layContentHome.layOneFour.vvOneVideo.start();
                            }
                        });
                    }
                }
            }
            // Tile two repeats tile one's logic on its own views and fields: twoVideo and twoType,
            // which onClick reads for layTwo and ivTwo.
            if (twoBean.getStatus().equals("1")) {
                if (twoBean.getFile_type_em().equals("1")) {
                    String ur = getVideoSrc(twoBean.getEmbed_url());
                    twoVideo = ur;
                    twoType = "video";
                    if (ur.toLowerCase().contains("youtube")) {
                        mBinding.layContentHome.layOneFour.ivTwo.setVisibility(View.VISIBLE);
                        mBinding.layContentHome.layOneFour.ivTwoVideo.setVisibility(View.VISIBLE);
                        mBinding.layContentHome.layOneFour.wvTwoFacebookVideo.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.layTwoImage.setVisibility(View.VISIBLE);
                        mBinding.layContentHome.layOneFour.vvTwoVideo.setVisibility(View.GONE);
                        String videoId = UtilMethod.extractYoutubeVideoId(ur);
                        Log.e("VideoId is->", "" + videoId);
                        // Thumbnail for tile two, built the same way from the id taken out of its
                        // src URL.
                        String imageUrl = "http://img.youtube.com/vi/" + videoId + "/0.jpg";    // thumbnail url
                        if (!UtilMethod.isStringNullOrBlank(ur)) {
                            Glide.with(mContext).load(imageUrl).into(mBinding.layContentHome.layOneFour.ivTwo);
                        }
                    } else if (ur.contains("facebook")) {
                        mBinding.layContentHome.layOneFour.ivTwo.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.ivTwoVideo.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.wvTwoFacebookVideo.setVisibility(View.VISIBLE);
                        mBinding.layContentHome.layOneFour.layTwoImage.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.vvTwoVideo.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.wvTwoFacebookVideo.getSettings().setJavaScriptEnabled(true);
                        mBinding.layContentHome.layOneFour.wvTwoFacebookVideo.loadUrl(ur);
                        mBinding.layContentHome.layOneFour.wvTwoFacebookVideo.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                                view.loadUrl(request.getUrl().toString());
                                return false;
                            }
                        });
                    }
                } else {
                    // Tile two's image branch records twoType "image", so a tap opens twoBean's
                    // url rather than a player.
                    if (twoBean.getFile_type().equals("image")) {
                        mBinding.layContentHome.layOneFour.ivTwo.setVisibility(View.VISIBLE);
                        mBinding.layContentHome.layOneFour.ivTwoVideo.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.wvTwoFacebookVideo.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.layTwoImage.setVisibility(View.VISIBLE);
                        mBinding.layContentHome.layOneFour.vvTwoVideo.setVisibility(View.GONE);
                        twoType = "image";
                        Glide.with(mContext).load("https://news.example/uploads/new_posts/" + twoBean.getImage()).into(mBinding.layContentHome.layOneFour.ivTwo);
                    } else {
                        mBinding.layContentHome.layOneFour.ivTwo.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.ivTwoVideo.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.wvTwoFacebookVideo.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.layTwoImage.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.vvTwoVideo.setVisibility(View.VISIBLE);
                        twoType = "video";
                        // Uploaded video file for tile two, played in its VideoView on a loop once
                        // prepared.
                        twoVideo = "https://news.example/uploads/new_posts/" + twoBean.getImage();
                        Uri uri = Uri.parse(twoVideo);
                        mBinding.layContentHome.layOneFour.vvTwoVideo.setVideoURI(uri);
                        mBinding.layContentHome.layOneFour.vvTwoVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.setLooping(true);
                                mBinding.layContentHome.layOneFour.vvTwoVideo.start();
                            }
                        });
                    }
                }
            }
            // Tile three runs only when at least three slots were active, because otherwise
            // threeBean keeps status "".
            if (threeBean.getStatus().equals("1")) {
                if (threeBean.getFile_type_em().equals("1")) {
                    String ur = getVideoSrc(threeBean.getEmbed_url());
                    threeVideo = ur;
                    threeType = "video";
                    if (ur.toLowerCase().contains("youtube")) {
                        mBinding.layContentHome.layOneFour.ivThree.setVisibility(View.VISIBLE);
                        mBinding.layContentHome.layOneFour.ivThreeVideo.setVisibility(View.VISIBLE);
                        mBinding.layContentHome.layOneFour.wvThreeFacebookVideo.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.layThreeImage.setVisibility(View.VISIBLE);
                        mBinding.layContentHome.layOneFour.vvThreeVideo.setVisibility(View.GONE);
                        String videoId = UtilMethod.extractYoutubeVideoId(ur);
                        Log.e("VideoId is->", "" + videoId);
                        // Thumbnail for tile three, loaded only when the extracted src is not
                        // blank.
                        String imageUrl = "http://img.youtube.com/vi/" + videoId + "/0.jpg";    // thumbnail url
                        if (!UtilMethod.isStringNullOrBlank(ur)) {
                            Glide.with(mContext).load(imageUrl).into(mBinding.layContentHome.layOneFour.ivThree);
                        }
                    } else if (ur.contains("facebook")) {
                        mBinding.layContentHome.layOneFour.ivThree.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.ivThreeVideo.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.wvThreeFacebookVideo.setVisibility(View.VISIBLE);
                        mBinding.layContentHome.layOneFour.layThreeImage.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.vvThreeVideo.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.wvThreeFacebookVideo.getSettings().setJavaScriptEnabled(true);
                        mBinding.layContentHome.layOneFour.wvThreeFacebookVideo.loadUrl(ur);
                        mBinding.layContentHome.layOneFour.wvThreeFacebookVideo.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                                view.loadUrl(request.getUrl().toString());
                                return false;
                            }
                        });
                    }
                } else {
                    if (threeBean.getFile_type().equals("image")) {
                        mBinding.layContentHome.layOneFour.ivThree.setVisibility(View.VISIBLE);
                        mBinding.layContentHome.layOneFour.ivThreeVideo.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.wvThreeFacebookVideo.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.layThreeImage.setVisibility(View.VISIBLE);
                        mBinding.layContentHome.layOneFour.vvThreeVideo.setVisibility(View.GONE);
                        threeType = "image";
                        Glide.with(mContext).load("https://news.example/uploads/new_posts/" + threeBean.getImage()).into(mBinding.layContentHome.layOneFour.ivThree);
                    } else {
                        mBinding.layContentHome.layOneFour.ivThree.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.ivThreeVideo.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.wvThreeFacebookVideo.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.vvThreeVideo.setVisibility(View.VISIBLE);
                        mBinding.layContentHome.layOneFour.layThreeImage.setVisibility(View.GONE);
                        threeType = "video";
                        // Tile three's uploaded video address is stored in threeVideo for the tap
                        // handler.
                        threeVideo = "https://news.example/uploads/new_posts/" + threeBean.getImage();
                        Uri uri = Uri.parse(threeVideo);
                        mBinding.layContentHome.layOneFour.vvThreeVideo.setVideoURI(uri);
                        mBinding.layContentHome.layOneFour.vvThreeVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.setLooping(true);
                                mBinding.layContentHome.layOneFour.vvThreeVideo.start();
                            }
                        });
                    }
                }
            }
            // Tile four is filled only when all four slots were active.
            if (fourBean.getStatus().equals("1")) {
                if (fourBean.getFile_type_em().equals("1")) {
                    String ur = getVideoSrc(fourBean.getEmbed_url());
                    fourVideo = ur;
                    fourType = "video";
                    if (ur.toLowerCase().contains("youtube")) {
                        mBinding.layContentHome.layOneFour.ivFour.setVisibility(View.VISIBLE);
                        mBinding.layContentHome.layOneFour.ivFourVideo.setVisibility(View.VISIBLE);
                        mBinding.layContentHome.layOneFour.wvFourFacebookVideo.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.layFourImage.setVisibility(View.VISIBLE);
                        mBinding.layContentHome.layOneFour.vvFourVideo.setVisibility(View.GONE);
                        String videoId = UtilMethod.extractYoutubeVideoId(ur);
                        Log.e("VideoId is->", "" + videoId);
                        // Thumbnail for tile four from its extracted YouTube id.
                        String imageUrl = "http://img.youtube.com/vi/" + videoId + "/0.jpg";    // thumbnail url
                        if (!UtilMethod.isStringNullOrBlank(ur)) {
                            Glide.with(mContext).load(imageUrl).into(mBinding.layContentHome.layOneFour.ivFour);
                        }
                    } else if (ur.contains("facebook")) {
                        mBinding.layContentHome.layOneFour.ivFour.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.ivFourVideo.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.wvFourFacebookVideo.setVisibility(View.VISIBLE);
                        mBinding.layContentHome.layOneFour.layFourImage.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.vvFourVideo.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.wvFourFacebookVideo.getSettings().setJavaScriptEnabled(true);
                        mBinding.layContentHome.layOneFour.wvFourFacebookVideo.loadUrl(ur);
                        mBinding.layContentHome.layOneFour.wvFourFacebookVideo.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                                view.loadUrl(request.getUrl().toString());
                                return false;
                            }
                        });
                    }
                } else {
                    if (fourBean.getFile_type().equals("image")) {
                        mBinding.layContentHome.layOneFour.ivFour.setVisibility(View.VISIBLE);
                        mBinding.layContentHome.layOneFour.ivFourVideo.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.wvFourFacebookVideo.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.layFourImage.setVisibility(View.VISIBLE);
                        mBinding.layContentHome.layOneFour.vvFourVideo.setVisibility(View.GONE);
                        fourType = "image";
                        Glide.with(mContext).load("https://news.example/uploads/new_posts/" + fourBean.getImage()).into(mBinding.layContentHome.layOneFour.ivFour);
                    } else {
                        mBinding.layContentHome.layOneFour.ivFour.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.ivFourVideo.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.wvFourFacebookVideo.setVisibility(View.GONE);
                        mBinding.layContentHome.layOneFour.vvFourVideo.setVisibility(View.VISIBLE);
                        mBinding.layContentHome.layOneFour.layFourImage.setVisibility(View.GONE);
                        fourType = "video";
                        // Tile four's uploaded video address is stored in fourVideo, and the
                        // VideoView plays it on a loop.
                        fourVideo = "https://news.example/uploads/new_posts/" + fourBean.getImage();
                        Uri uri = Uri.parse(fourVideo);
                        mBinding.layContentHome.layOneFour.vvFourVideo.setVideoURI(uri);

                        mBinding.layContentHome.layOneFour.vvFourVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.setLooping(true);
                                mBinding.layContentHome.layOneFour.vvFourVideo.start();
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Fills the community-center header from the item removed from the list. The breaking-news
     * label shows only when is_breaking_news is "1".
     */
    private void setCommunityCenterHeader(HomeItemBean homeItemBean) {
        if (homeItemBean.getIs_breaking_news().equals("1")) {
            tvCommunityCenterHeaderBreakingNews.setVisibility(View.VISIBLE);
        } else {
            tvCommunityCenterHeaderBreakingNews.setVisibility(View.GONE);
        }
        tvCommunityCenterHeaderMainTitle.setText(homeItemBean.getCategory_title_name());
        tvCommunityCenterHeaderStaff.setText(homeItemBean.getJournalist());
        tvCommunityCenterHeaderTitle.setText(homeItemBean.getTitle());
        tvCommunityCenterHeaderDescription.setText(homeItemBean.getContent());
        tvCommunityCenterHeaderDate.setText(homeItemBean.getCreated_at());
        if (!UtilMethod.isStringNullOrBlank(homeItemBean.getFile_url())) {
            Glide.with(mContext).load(homeItemBean.getFile_url()).into(ivCommunityCenterHeaderImage);
        } else {
            Glide.with(mContext).clear(ivCommunityCenterHeaderImage);
        }

        // A new listener replaces the old one on each fill, so the header image always opens the
        // item shown now.
        ivCommunityCenterHeaderImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, NewsCategoryDetailActivity.class);
                intent.putExtra("content_id", homeItemBean.getContent_id());
                startActivity(intent);
            }
        });
    }

    /**
     * Fills the precious-pearls header from the item setData removes from that list. The
     * breaking-news label shows only for is_breaking_news "1", and a blank file_url clears the
     * image.
     */
    private void setPreciousPearlsHeader(HomeItemBean homeItemBean) {
        if (homeItemBean.getIs_breaking_news().equals("1")) {
            tvBreakingNewsPreciousPearls.setVisibility(View.VISIBLE);
        } else {
            tvBreakingNewsPreciousPearls.setVisibility(View.GONE);
        }
        tvHeaderTitlePreciousPearls.setText(homeItemBean.getCategory_title_name());
        tvStaffPreciousPearls.setText(homeItemBean.getJournalist());
        tvTitlePreciousPearls.setText(homeItemBean.getTitle());
        tvDescriptionPreciousPearls.setText(homeItemBean.getContent());
        tvDatePreciousPearls.setText(homeItemBean.getCreated_at());
        if (!UtilMethod.isStringNullOrBlank(homeItemBean.getFile_url())) {
            Glide.with(mContext).load(homeItemBean.getFile_url()).into(iv_imagePreciousPearls);
        } else {
            Glide.with(mContext).clear(iv_imagePreciousPearls);
        }

        // Taps on the header image open this item's content_id. The item is captured when the
        // header is filled.
        iv_imagePreciousPearls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, NewsCategoryDetailActivity.class);
                intent.putExtra("content_id", homeItemBean.getContent_id());
                startActivity(intent);
            }
        });
    }

    /**
     * Fills the USVI port header the same way from its removed first item, including the
     * breaking-news test and the image clear.
     */
    private void setUsviPortHeader(HomeItemBean homeItemBean) {
        if (homeItemBean.getIs_breaking_news().equals("1")) {
            tvBreakingNewsUsviPort.setVisibility(View.VISIBLE);
        } else {
            tvBreakingNewsUsviPort.setVisibility(View.GONE);
        }
        tvHeaderTitleUsviPort.setText(homeItemBean.getCategory_title_name());
        tvStaffUsviPort.setText(homeItemBean.getJournalist());
        tvTitleUsviPort.setText(homeItemBean.getTitle());
        tvDescriptionUsviPort.setText(homeItemBean.getContent());
        tvDateUsviPort.setText(homeItemBean.getCreated_at());
        if (!UtilMethod.isStringNullOrBlank(homeItemBean.getFile_url())) {
            Glide.with(mContext).load(homeItemBean.getFile_url()).into(iv_imageUsviPort);
        } else {
            Glide.with(mContext).clear(iv_imageUsviPort);
        }

        // Replaces any earlier listener, so a refresh points the header at the new item.
        iv_imageUsviPort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, NewsCategoryDetailActivity.class);
                intent.putExtra("content_id", homeItemBean.getContent_id());
                startActivity(intent);
            }
        });
    }

    /**
     * Fills the entertainment header from the first entertainment item, which setData then removes
     * from the list.
     */
    private void setEntertainmentHeader(HomeItemBean homeItemBean) {
        if (homeItemBean.getIs_breaking_news().equals("1")) {
            tvBreakingNewsEntertainment.setVisibility(View.VISIBLE);
        } else {
            tvBreakingNewsEntertainment.setVisibility(View.GONE);
        }
        tvHeaderTitleEntertainment.setText(homeItemBean.getCategory_title_name());
        tvStaffEntertainment.setText(homeItemBean.getJournalist());
        tvTitleEntertainment.setText(homeItemBean.getTitle());
        tvDescriptionEntertainment.setText(homeItemBean.getContent());
        tvDateEntertainment.setText(homeItemBean.getCreated_at());
        if (!UtilMethod.isStringNullOrBlank(homeItemBean.getFile_url())) {
            Glide.with(mContext).load(homeItemBean.getFile_url()).into(iv_imageEntertainment);
        } else {
            Glide.with(mContext).clear(iv_imageEntertainment);
        }

        // Each fill captures the current item, so the header opens the article it is showing.
        iv_imageEntertainment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, NewsCategoryDetailActivity.class);
                intent.putExtra("content_id", homeItemBean.getContent_id());
                startActivity(intent);
            }
        });
    }

    /**
     * Opens a non-cancelable dialog that plays url in a YouTube player, or loads it into a WebView
     * when isFacebookVideo is true. The dialog is built new on each call, and only its close icon
     * dismisses it.
     */
    private void dialogYouTubePlayer(final String url, boolean isFacebookVideo) {
        final Dialog dialog = new Dialog(mContext);
        // Back and outside taps do nothing, so ivClose, which pauses the player first, is the only
        // way out.
        dialog.setCancelable(false);
        // Must come before setContentView, because window features cannot be requested after
        // content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_youtube_video_player);
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.ivClose);
        YouTubePlayerView youtube_player_view = (YouTubePlayerView) dialog.findViewById(R.id.youtube_player_view);

        WebView webViewFacebookVideo = (WebView) dialog.findViewById(R.id.webViewFacebookVideo);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // youTubePlayerDialog is set only once a dialog player reaches onReady. For a
                // WebView dialog it may still hold an earlier dialog's player or be null.
                if (youTubePlayerDialog != null) {
                    youTubePlayerDialog.pause();
                }
                dialog.cancel();
            }
        });

        // Callers pass true for any URL without "youtube", so every non-YouTube link opens in the
        // WebView here.
        if (isFacebookVideo) {
            webViewFacebookVideo.setVisibility(View.VISIBLE);
            youtube_player_view.setVisibility(View.GONE);
            webViewFacebookVideo.getSettings().setJavaScriptEnabled(true);
            webViewFacebookVideo.loadUrl(url);
            // Follows links inside the dialog's WebView rather than opening a browser.
            webViewFacebookVideo.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    view.loadUrl(request.getUrl().toString());
                    return false;
                }
            });

        } else {
            webViewFacebookVideo.setVisibility(View.GONE);
            youtube_player_view.setVisibility(View.VISIBLE);
            // The id is extracted only when the player is ready. A URL with no id leaves the
            // player empty.
            youtube_player_view.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    super.onReady(youTubePlayer);
                    // Stored so the close icon can pause this player before the dialog is
                    // cancelled.
                    HomeFragment.this.youTubePlayerDialog = youTubePlayer;
                    String videoId = UtilMethod.extractYoutubeVideoId(url);
                    if (!UtilMethod.isStringNullOrBlank(videoId)) {
                        youTubePlayer.loadVideo(videoId, 0);
                    }
                }
            });
        }
        dialog.show();
    }

    /**
     * One handler for the header, the important-text labels and the four tiles. Each case opens a
     * page only when its stored id or URL is not blank, so a tap before data arrives does nothing.
     */
    @Override
    public void onClick(View view) {
        // Hides the soft keyboard before any navigation, whichever view was tapped.
        UtilMethod.hideKeyBoard(mContext, view);
        switch (view.getId()) {
            case R.id.layNewsHeader:
                // header_id is "" until setData runs, so a tap on the header before a reply does
                // nothing.
                if (!UtilMethod.isStringNullOrBlank(header_id)) {
                    Intent intent = new Intent(mContext, NewsCategoryDetailActivity.class);
                    intent.putExtra("content_id", header_id);
                    startActivity(intent);
                }
                break;
            // Both labels open the same content id, whichever one setDataShow left visible.
            case R.id.tvImportantBlinkText:
            case R.id.tvImportantText:
                if (!UtilMethod.isStringNullOrBlank(importantTextContentId)) {
                    Intent intent = new Intent(mContext, NewsCategoryDetailActivity.class);
                    intent.putExtra("content_id", importantTextContentId);
                    startActivity(intent);
                }
                break;
            case R.id.layOne:
            case R.id.ivOne:
                Log.e("url one", firstVideo);
                // A tile of type "image" opens its bean's url in WebViewActivity. Anything else is
                // treated as a video, YouTube or WebView by URL.
                if (firstType.equals("image")) {
                    if (!UtilMethod.isStringNullOrBlank(oneBean.getUrl())) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", oneBean.getUrl());
                        startActivity(intent);
                    }
                } else {
                    if (!UtilMethod.isStringNullOrBlank(firstVideo)) {
                        // Lowercased so the choice matches the one setDataShow made for the
                        // thumbnail.
                        if (firstVideo.toLowerCase().contains("youtube")) {
                            dialogYouTubePlayer(firstVideo, false);
                        } else {
                            dialogYouTubePlayer(firstVideo, true);
                        }
                    }
                }
                break;
            case R.id.layTwo:
            case R.id.ivTwo:
                Log.e("url two", twoVideo);
                // Tile two follows the same image-or-video rule with twoBean and twoVideo.
                if (twoType.equals("image")) {
                    if (!UtilMethod.isStringNullOrBlank(twoBean.getUrl())) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", twoBean.getUrl());
                        startActivity(intent);
                    }
                } else {
                    if (!UtilMethod.isStringNullOrBlank(twoVideo)) {
                        if (twoVideo.toLowerCase().contains("youtube")) {
                            dialogYouTubePlayer(twoVideo, false);
                        } else {
                            dialogYouTubePlayer(twoVideo, true);
                        }
                    }
                }
                break;
            case R.id.layThree:
            case R.id.ivThree:
                Log.e("url three", threeVideo);
                // Tile three follows the same rule with threeBean and threeVideo.
                if (threeType.equals("image")) {
                    if (!UtilMethod.isStringNullOrBlank(threeBean.getUrl())) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", threeBean.getUrl());
                        startActivity(intent);
                    }
                } else {
                    if (!UtilMethod.isStringNullOrBlank(threeVideo)) {
                        if (threeVideo.toLowerCase().contains("youtube")) {
                            dialogYouTubePlayer(threeVideo, false);
                        } else {
                            dialogYouTubePlayer(threeVideo, true);
                        }
                    }
                }
                break;
            case R.id.layFour:
            case R.id.ivFour:
                Log.e("url four", fourVideo);
                // Tile four follows the same rule with fourBean and fourVideo.
                if (fourType.equals("image")) {
                    if (!UtilMethod.isStringNullOrBlank(fourBean.getUrl())) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", fourBean.getUrl());
                        startActivity(intent);
                    }
                } else {
                    if (!UtilMethod.isStringNullOrBlank(fourVideo)) {
                        if (fourVideo.toLowerCase().contains("youtube")) {
                            dialogYouTubePlayer(fourVideo, false);
                        } else {
                            dialogYouTubePlayer(fourVideo, true);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Loads url into the header WebView with JavaScript on. setData calls it for a first news item
     * whose URL contains "facebook".
     */
    private void playFacebookVideo(String url) {
        webViewFacebookVideo.getSettings().setJavaScriptEnabled(true);
        webViewFacebookVideo.loadUrl(url);
        // Navigation from the loaded page stays inside the header WebView.
        webViewFacebookVideo.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return false;
            }
        });
    }

    /**
     * youTubePlayerDialog belongs to the last dialog player that became ready, and youTubePlayer
     * to the header player. Both stay null until onReady fires.
     */
    YouTubePlayer youTubePlayerDialog;
    YouTubePlayer youTubePlayer;

    /**
     * Reports an ad click with the country code and IP address held by SplashActivity and the
     * stored user id. Network errors pass silently. Only a reply whose responseCode is not "200"
     * shows its message as a toast.
     */
    private void advertisementAction(String advertisement_id) {
        try {
            // When offline, the click is not reported, but callers still open the ad's page.
            if (!UtilMethod.isNetworkAvailable(mContext)) {
                UtilMethod.showNetworkError(mContext);
                return;
            }

            // Read from shared preferences each time, so a user who signed in after this fragment
            // was created is still reported.
            String UserID = SessionManager.getSharedPreferences(mContext, "UserID");
            String url = "https://news.example/api/advertisement_action";
            JSONObject params = new JSONObject();
            params.put("country_code", SplashActivity.countryCodeStr);
            params.put("advertisement_id", advertisement_id);
            params.put("user_id", UserID);
            params.put("ip_address", SplashActivity.ipAddress);
            GlobalValues.getMethodManagerObj(mContext, url, params.toString(), true, new MethodManager() {
                @Override
                public void onError() {

                }

                @Override
                public void onError(String error) {

                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String responseCode = jsonObject.optString("responseCode");
                        String message = jsonObject.optString("message");
                        // Success is silent. Any other code, including a missing one, shows the
                        // server's message.
                        if (!responseCode.equals("200")) {
                            UtilMethod.showToast(message, mContext);
                        }
                    } catch (Exception ex) {
                        Log.e(TAG, ex.toString());
                    }
                }
            }).execute();
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }
    }

    /**
     * Returns the value of the first double-quoted src attribute in embedVideo, or "" when there
     * is none. Example: for an iframe tag reading width="560" src="abc" height="315", the result
     * is "abc". A single-quoted src does not match.
     */
    private String getVideoSrc(String embedVideo) {

        String extractedUrl = "";
        // [^"]+ stops at the closing quote and needs at least one character, so src="" gives no
        // match and the result stays "".
        String pattern = "src=\"([^\"]+)\"";
        Pattern srcPattern = Pattern.compile(pattern);
        Matcher matcher = srcPattern.matcher(embedVideo);
        // When find() matches nothing the result stays "", and the tile's views are left as they
        // are. A null argument makes matcher() throw NullPointerException.
        if (matcher.find()) {
            // Group 1 is the text between the quotes. find() stops at the first match, so later
            // src attributes are ignored.
            extractedUrl = matcher.group(1);
        }
        return extractedUrl;

    }
}
