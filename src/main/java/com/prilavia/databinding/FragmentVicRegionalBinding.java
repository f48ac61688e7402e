/*
 * Typed holder for the fragment_vic_regional layout: a RecyclerView, a bold text view, and a
 * VICRegionalFragment variable. Unlike the home bindings, it contains no included binding, so the
 * constructor only stores the two views. Instances come from the static inflate methods, which
 * inflate R.layout.fragment_vic_regional with or without a parent, or from bind, which wraps an
 * already-inflated root; the concrete subclass supplies setFragment.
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
import androidx.recyclerview.widget.RecyclerView;

import com.prilavia.R;
import com.prilavia.customView.TextViewBold;
import com.prilavia.fragment.VICRegionalFragment;

public abstract class FragmentVicRegionalBinding extends ViewDataBinding {

  /**
   * The variable is named mFragment, so its accessors are setFragment and getFragment rather than
   * homeFragment ones; it is null until set.
   */
  @Bindable
  protected VICRegionalFragment mFragment;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Typed TextViewBold here, while the content_home field of the same name is TextViewRegular, so
   * code shared between the two must not assume one type.
   */
  @NonNull
  public final TextViewBold tvNoRecordFound;

  protected FragmentVicRegionalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mRecyclerView, TextViewBold tvNoRecordFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
    this.tvNoRecordFound = tvNoRecordFound;
  }

  public abstract void setFragment(@Nullable VICRegionalFragment fragment);

  @Nullable
  public VICRegionalFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentVicRegionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVicRegionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVicRegionalBinding>inflateInternal(inflater, R.layout.fragment_vic_regional, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVicRegionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVicRegionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller adds the returned root to a container.
    return ViewDataBinding.<FragmentVicRegionalBinding>inflateInternal(inflater, R.layout.fragment_vic_regional, null, false, component);
  }

  public static FragmentVicRegionalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVicRegionalBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVicRegionalBinding)bind(component, view, R.layout.fragment_vic_regional);
  }
}
