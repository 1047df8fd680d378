/*
 * Gives typed access to home_fragment's single AdView through adView1. The inflate overloads all
 * call ViewDataBinding.inflateInternal with that layout, and the bind overloads wrap a view
 * already inflated from it. The shorter forms of both fill in DataBindingUtil's default component.
 */
package com.albenor.edu.quizPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albenor.edu.quizPro.R;
import com.google.android.gms.ads.AdView;

/**
 * Binding for the home screen, which holds the banner ad. It declares no variables.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  /**
   * Only exposed here; nothing in these bindings loads or configures the ad.
   */
  @NonNull
  public final AdView adView1;

  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView1) {
    // HomeFragmentBindingImpl passes 0 observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView1 = adView1;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is not attached to any parent; the caller adds getRoot() itself.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  /**
   * The view must have been inflated from home_fragment.
   */
  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for home_fragment to this type.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
