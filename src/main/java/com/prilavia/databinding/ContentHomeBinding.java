/*
 * Declares the typed view holder for the content_home layout: one public final field per exposed
 * view, plus a HomeFragment variable the binding can hold. The protected constructor receives
 * every view already looked up, stores it, and links the nested one-four row binding so that
 * binding's passes run from this one. The static inflate and bind methods either inflate
 * R.layout.content_home or wrap an already-inflated root, and both routes go through
 * ViewDataBinding, which returns the concrete subclass. The fragment setter is abstract, so the
 * subclass decides what storing it does.
 */
package com.prilavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;
import com.prilavia.R;
import com.prilavia.customView.TextViewBold;
import com.prilavia.customView.TextViewRegular;
import com.prilavia.fragment.HomeFragment;

/**
 * Abstract, so instances come only through inflate or bind, which return a subclass that supplies
 * setHomeFragment and the binding passes.
 */
public abstract class ContentHomeBinding extends ViewDataBinding {

  /**
   * First of seven AdView fields; each shares its name suffix with one of the ImageView fields
   * below, e.g. adViewHomeBusiness1 and ivHomeBusiness1.
   */
  @NonNull
  public final AdView adViewHomeBusiness1;

  @NonNull
  public final AdView adViewHomeEntertainment1;

  @NonNull
  public final AdView adViewHomeEntertainment2;

  @NonNull
  public final AdView adViewHomeEntertainmentBefore;

  @NonNull
  public final AdView adViewHomePreciousPearls1;

  @NonNull
  public final AdView adViewHomePreciousPearls2;

  @NonNull
  public final AdView adViewHomePreciousPearlsBefore;

  @NonNull
  public final ImageView ivHomeBusiness1;

  @NonNull
  public final ImageView ivHomeEntertainment1;

  @NonNull
  public final ImageView ivHomeEntertainment2;

  @NonNull
  public final ImageView ivHomeEntertainmentBefore;

  @NonNull
  public final ImageView ivHomePreciousPearls1;

  @NonNull
  public final ImageView ivHomePreciousPearls2;

  @NonNull
  public final ImageView ivHomePreciousPearlsBefore;

  @NonNull
  public final ImageView ivImage;

  /**
   * This is one of nine section fields typed as plain View, so only View methods are reachable on
   * them without a cast.
   */
  @NonNull
  public final View layCaribbeanMain;

  @NonNull
  public final LinearLayout layCategory;

  @NonNull
  public final View layCommunityCenter;

  @NonNull
  public final View layEntertainment;

  @NonNull
  public final View layHomeVideos;

  @NonNull
  public final RelativeLayout layNewsHeader;

  /**
   * Holds the binding of the included item_one_four_row_list layout, not a view; its views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final ItemOneFourRowListBinding layOneFour;

  @NonNull
  public final View layOpinions;

  @NonNull
  public final View layPolitics;

  @NonNull
  public final View layPreciousPearls;

  @NonNull
  public final View layTopStories;

  @NonNull
  public final View layUsviPort;

  /**
   * This is the parent view of the included row layout that layOneFour binds.
   */
  @NonNull
  public final LinearLayout layVI;

  @NonNull
  public final UniversalMediaController mediaController;

  @Bindable
  protected HomeFragment mHomeFragment;

  /**
   * Five RecyclerView fields follow; nothing in this class sets an adapter or layout manager on
   * any of them.
   */
  @NonNull
  public final RecyclerView recyclerCategoryFragment;

  @NonNull
  public final RecyclerView recyclerLeftMain;

  @NonNull
  public final RecyclerView recyclerLeftOthers;

  @NonNull
  public final RecyclerView recyclerViewCenterMain;

  @NonNull
  public final RecyclerView recyclerViewCenterOther;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextViewBold tvImportantBlinkText;

  @NonNull
  public final TextViewBold tvImportantText;

  @NonNull
  public final TextViewBold tvName;

  /**
   * The only regular-weight text field; the other three text fields are TextViewBold.
   */
  @NonNull
  public final TextViewRegular tvNoRecordFound;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final UniversalVideoView videoView;

  @NonNull
  public final WebView webViewFacebookVideo;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Called only by subclasses, with views already resolved from the inflated tree. Argument order
   * must match the parameter list exactly: same-typed views such as the seven AdViews or eight
   * ImageViews could be swapped without any compile error.
   */
  protected ContentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adViewHomeBusiness1, AdView adViewHomeEntertainment1, AdView adViewHomeEntertainment2,
      AdView adViewHomeEntertainmentBefore, AdView adViewHomePreciousPearls1,
      AdView adViewHomePreciousPearls2, AdView adViewHomePreciousPearlsBefore,
      ImageView ivHomeBusiness1, ImageView ivHomeEntertainment1, ImageView ivHomeEntertainment2,
      ImageView ivHomeEntertainmentBefore, ImageView ivHomePreciousPearls1,
      ImageView ivHomePreciousPearls2, ImageView ivHomePreciousPearlsBefore, ImageView ivImage,
      View layCaribbeanMain, LinearLayout layCategory, View layCommunityCenter,
      View layEntertainment, View layHomeVideos, RelativeLayout layNewsHeader,
      ItemOneFourRowListBinding layOneFour, View layOpinions, View layPolitics,
      View layPreciousPearls, View layTopStories, View layUsviPort, LinearLayout layVI,
      UniversalMediaController mediaController, RecyclerView recyclerCategoryFragment,
      RecyclerView recyclerLeftMain, RecyclerView recyclerLeftOthers,
      RecyclerView recyclerViewCenterMain, RecyclerView recyclerViewCenterOther,
      NestedScrollView scroll, SwipeRefreshLayout swipeToRefresh, TextViewBold tvImportantBlinkText,
      TextViewBold tvImportantText, TextViewBold tvName, TextViewRegular tvNoRecordFound,
      FrameLayout videoLayout, UniversalVideoView videoView, WebView webViewFacebookVideo,
      YouTubePlayerView youtubePlayerView) {
    // _localFieldCount sizes ViewDataBinding's table of observed objects; the subclass passes 1,
    // matching the single included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewHomeBusiness1 = adViewHomeBusiness1;
    this.adViewHomeEntertainment1 = adViewHomeEntertainment1;
    this.adViewHomeEntertainment2 = adViewHomeEntertainment2;
    this.adViewHomeEntertainmentBefore = adViewHomeEntertainmentBefore;
    this.adViewHomePreciousPearls1 = adViewHomePreciousPearls1;
    this.adViewHomePreciousPearls2 = adViewHomePreciousPearls2;
    this.adViewHomePreciousPearlsBefore = adViewHomePreciousPearlsBefore;
    this.ivHomeBusiness1 = ivHomeBusiness1;
    this.ivHomeEntertainment1 = ivHomeEntertainment1;
    this.ivHomeEntertainment2 = ivHomeEntertainment2;
    this.ivHomeEntertainmentBefore = ivHomeEntertainmentBefore;
    this.ivHomePreciousPearls1 = ivHomePreciousPearls1;
    this.ivHomePreciousPearls2 = ivHomePreciousPearls2;
    this.ivHomePreciousPearlsBefore = ivHomePreciousPearlsBefore;
    this.ivImage = ivImage;
    this.layCaribbeanMain = layCaribbeanMain;
    this.layCategory = layCategory;
    this.layCommunityCenter = layCommunityCenter;
    this.layEntertainment = layEntertainment;
    this.layHomeVideos = layHomeVideos;
    this.layNewsHeader = layNewsHeader;
    this.layOneFour = layOneFour;
    // Must come after the assignment. It links the included binding to this one, so the row's
    // pending bindings run when this binding executes instead of being scheduled separately.
    setContainedBinding(this.layOneFour);
    this.layOpinions = layOpinions;
    this.layPolitics = layPolitics;
    this.layPreciousPearls = layPreciousPearls;
    this.layTopStories = layTopStories;
    this.layUsviPort = layUsviPort;
    this.layVI = layVI;
    this.mediaController = mediaController;
    this.recyclerCategoryFragment = recyclerCategoryFragment;
    this.recyclerLeftMain = recyclerLeftMain;
    this.recyclerLeftOthers = recyclerLeftOthers;
    this.recyclerViewCenterMain = recyclerViewCenterMain;
    this.recyclerViewCenterOther = recyclerViewCenterOther;
    this.scroll = scroll;
    this.swipeToRefresh = swipeToRefresh;
    this.tvImportantBlinkText = tvImportantBlinkText;
    this.tvImportantText = tvImportantText;
    this.tvName = tvName;
    this.tvNoRecordFound = tvNoRecordFound;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
    this.webViewFacebookVideo = webViewFacebookVideo;
    this.youtubePlayerView = youtubePlayerView;
  }

  /**
   * Abstract: the subclass decides whether storing the fragment also schedules a rebind.
   */
  public abstract void setHomeFragment(@Nullable HomeFragment homeFragment);

  @Nullable
  public HomeFragment getHomeFragment() {
    return mHomeFragment;
  }

  /**
   * Uses the app-wide default component. If attachToRoot is true, the new root is added to root;
   * if false, root only supplies layout params.
   */
  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // These deprecated overloads let a caller pass its own DataBindingComponent; null is passed
    // through unchanged.
    return ViewDataBinding.<ContentHomeBinding>inflateInternal(inflater, R.layout.content_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and the caller must attach
   * it.
   */
  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentHomeBinding>inflateInternal(inflater, R.layout.content_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from content_home; the view must be that layout's root.
   */
  public static ContentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentHomeBinding)bind(component, view, R.layout.content_home);
  }
}
