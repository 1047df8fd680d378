/*
 * Declares the product_fragment binding: a typed field for the comment list plus two bindable
 * variables, isLoading and productViewModel. The setters are abstract so the concrete binding can
 * mark dirty flags and request a rebind, while the getters here only return the stored fields. The
 * static inflate and bind methods resolve the concrete class through the layout id.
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
import com.albenor.edu.quizPro.viewmodel.ProductViewModel;

/**
 * Holds the comment list of product_fragment and the isLoading and productViewModel variables.
 */
public abstract class ProductFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commentList;

  /**
   * Starts as false, the Java default, until setIsLoading is called.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * Null until setProductViewModel is called; nothing here checks it.
   */
  @Bindable
  protected ProductViewModel mProductViewModel;

  protected ProductFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView commentList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentList = commentList;
  }

  /**
   * A setter rather than a field write, so the subclass can schedule the views to refresh.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setProductViewModel(@Nullable ProductViewModel productViewModel);

  @Nullable
  public ProductViewModel getProductViewModel() {
    return mProductViewModel;
  }

  /**
   * attachToRoot decides whether the new view is added to root or root only lends layout
   * parameters.
   */
  @NonNull
  public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductFragmentBinding>inflateInternal(inflater, R.layout.product_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductFragmentBinding>inflateInternal(inflater, R.layout.product_fragment, null, false, component);
  }

  /**
   * For a view already inflated from product_fragment by other means.
   */
  public static ProductFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductFragmentBinding)bind(component, view, R.layout.product_fragment);
  }
}
