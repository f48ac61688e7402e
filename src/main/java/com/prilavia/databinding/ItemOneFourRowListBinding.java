/*
 * Declares typed view handles for the one-to-four row list item and the ways to obtain them. The
 * static inflate overloads inflate item_one_four_row_list through the library, and bind wraps a
 * view already inflated from that layout. Either way the library builds the concrete subclass,
 * which fills every final view field through the protected constructor. A HomeFragment can be
 * attached with setHomeFragment and read back with getHomeFragment.
 */
package com.prilavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilavia.R;
import com.prilavia.fragment.HomeFragment;

public abstract class ItemOneFourRowListBinding extends ViewDataBinding {
  /**
   * Views come in four numbered slots, One to Four, each with a LinearLayout container, a
   * RelativeLayout image holder, two ImageViews, a VideoView and a WebView. The fields are listed
   * alphabetically, not by slot.
   */
  @NonNull
  public final ImageView ivFour;

  @NonNull
  public final ImageView ivFourVideo;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivOneVideo;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivThreeVideo;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ImageView ivTwoVideo;

  @NonNull
  public final LinearLayout layFour;

  @NonNull
  public final RelativeLayout layFourImage;

  @NonNull
  public final LinearLayout layOne;

  /**
   * Root of the item layout; the subclass fills it from slot 0 of the mapped views.
   */
  @NonNull
  public final LinearLayout layOneFourMain;

  @NonNull
  public final RelativeLayout layOneImage;

  @NonNull
  public final LinearLayout layOneThree;

  @NonNull
  public final LinearLayout layThree;

  @NonNull
  public final RelativeLayout layThreeImage;

  @NonNull
  public final LinearLayout layTwo;

  @NonNull
  public final LinearLayout layTwoFour;

  @NonNull
  public final RelativeLayout layTwoImage;

  @NonNull
  public final VideoView vvFourVideo;

  @NonNull
  public final VideoView vvOneVideo;

  @NonNull
  public final VideoView vvThreeVideo;

  @NonNull
  public final VideoView vvTwoVideo;

  @NonNull
  public final WebView wvFourFacebookVideo;

  @NonNull
  public final WebView wvOneFacebookVideo;

  @NonNull
  public final WebView wvThreeFacebookVideo;

  @NonNull
  public final WebView wvTwoFacebookVideo;

  /**
   * Holds whatever the subclass setter last stored, and is null until one is set.
   */
  @Bindable
  protected HomeFragment mHomeFragment;

  /**
   * Parameters follow the same alphabetical order as the fields. If a subclass passed same-typed
   * views in another order, for example ivOne and ivTwo swapped, they would be cross-wired with no
   * compile error.
   */
  protected ItemOneFourRowListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFour, ImageView ivFourVideo, ImageView ivOne, ImageView ivOneVideo,
      ImageView ivThree, ImageView ivThreeVideo, ImageView ivTwo, ImageView ivTwoVideo,
      LinearLayout layFour, RelativeLayout layFourImage, LinearLayout layOne,
      LinearLayout layOneFourMain, RelativeLayout layOneImage, LinearLayout layOneThree,
      LinearLayout layThree, RelativeLayout layThreeImage, LinearLayout layTwo,
      LinearLayout layTwoFour, RelativeLayout layTwoImage, VideoView vvFourVideo,
      VideoView vvOneVideo, VideoView vvThreeVideo, VideoView vvTwoVideo,
      WebView wvFourFacebookVideo, WebView wvOneFacebookVideo, WebView wvThreeFacebookVideo,
      WebView wvTwoFacebookVideo) {
    // _localFieldCount is the number of observable fields the binding tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFour = ivFour;
    this.ivFourVideo = ivFourVideo;
    this.ivOne = ivOne;
    this.ivOneVideo = ivOneVideo;
    this.ivThree = ivThree;
    this.ivThreeVideo = ivThreeVideo;
    this.ivTwo = ivTwo;
    this.ivTwoVideo = ivTwoVideo;
    this.layFour = layFour;
    this.layFourImage = layFourImage;
    this.layOne = layOne;
    this.layOneFourMain = layOneFourMain;
    this.layOneImage = layOneImage;
    this.layOneThree = layOneThree;
    this.layThree = layThree;
    this.layThreeImage = layThreeImage;
    this.layTwo = layTwo;
    this.layTwoFour = layTwoFour;
    this.layTwoImage = layTwoImage;
    this.vvFourVideo = vvFourVideo;
    this.vvOneVideo = vvOneVideo;
    this.vvThreeVideo = vvThreeVideo;
    this.vvTwoVideo = vvTwoVideo;
    this.wvFourFacebookVideo = wvFourFacebookVideo;
    this.wvOneFacebookVideo = wvOneFacebookVideo;
    this.wvThreeFacebookVideo = wvThreeFacebookVideo;
    this.wvTwoFacebookVideo = wvTwoFacebookVideo;
  }

  public abstract void setHomeFragment(@Nullable HomeFragment homeFragment);

  @Nullable
  public HomeFragment getHomeFragment() {
    return mHomeFragment;
  }

  @NonNull
  public static ItemOneFourRowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless the app installed one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOneFourRowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemOneFourRowListBinding>inflateInternal(inflater, R.layout.item_one_four_row_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOneFourRowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOneFourRowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated root gets no layout parameters from
    // a parent.
    return ViewDataBinding.<ItemOneFourRowListBinding>inflateInternal(inflater, R.layout.item_one_four_row_list, null, false, component);
  }

  public static ItemOneFourRowListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOneFourRowListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the concrete class from the layout id, so the cast holds only for a view
    // inflated from item_one_four_row_list.
    return (ItemOneFourRowListBinding)bind(component, view, R.layout.item_one_four_row_list);
  }
}
