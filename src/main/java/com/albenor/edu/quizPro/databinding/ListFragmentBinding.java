/*
 * Gives typed access to list_fragment's RecyclerView and holds an isLoading flag. setIsLoading is
 * abstract so a subclass can record the change and rebind, while getIsLoading reads the stored
 * field. The inflate and bind overloads all target list_fragment, and the short forms fill in
 * DataBindingUtil's default component.
 */
package com.albenor.edu.quizPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albenor.edu.quizPro.R;

/**
 * Holds the product list of list_fragment and the isLoading variable.
 */
public abstract class ListFragmentBinding extends ViewDataBinding {
  /**
   * The list view found in list_fragment; this class only exposes it.
   */
  @NonNull
  public final RecyclerView productsList;

  /**
   * Starts false until setIsLoading is called.
   */
  @Bindable
  protected boolean mIsLoading;

  protected ListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView productsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productsList = productsList;
  }

  /**
   * Implementations must store the value and request a rebind; writing mIsLoading directly updates
   * nothing.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every instance wraps a list_fragment view.
    return ViewDataBinding.<ListFragmentBinding>inflateInternal(inflater, R.layout.list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is not attached to any parent; the caller adds getRoot() itself.
    return ViewDataBinding.<ListFragmentBinding>inflateInternal(inflater, R.layout.list_fragment, null, false, component);
  }

  /**
   * The view must have been inflated from list_fragment.
   */
  public static ListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for list_fragment to this type.
    return (ListFragmentBinding)bind(component, view, R.layout.list_fragment);
  }
}
