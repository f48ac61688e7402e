/*
 * Typed holder for the fragment_home layout, whose only exposed member is the binding of the
 * included content_home layout rather than a view. The constructor stores that child binding and
 * links it through setContainedBinding, so the child's binding passes run from this one. The
 * static inflate and bind methods inflate R.layout.fragment_home or wrap an existing root, and the
 * subclass supplies setHomeFragment.
 */
package com.prilavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilavia.R;
import com.prilavia.fragment.HomeFragment;

public abstract class FragmentHomeBinding extends ViewDataBinding {

  /**
   * Views two layouts deep are reached through this child, e.g. layContentHome.swipeToRefresh.
   */
  @NonNull
  public final ContentHomeBinding layContentHome;

  /**
   * Null until setHomeFragment stores a value; nothing here passes it on to layContentHome.
   */
  @Bindable
  protected HomeFragment mHomeFragment;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentHomeBinding layContentHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layContentHome = layContentHome;
    setContainedBinding(this.layContentHome);
  }

  public abstract void setHomeFragment(@Nullable HomeFragment homeFragment);

  @Nullable
  public HomeFragment getHomeFragment() {
    return mHomeFragment;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
