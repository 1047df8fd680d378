/*
 * Declares the binding for one product row, which keeps no typed view fields and only two bindable
 * variables: the Product shown and the ProductClickCallback that receives clicks. The abstract
 * setters leave dirty-flag handling and rebinding to the concrete class. The static inflate and
 * bind methods reach that class through the product_item layout id.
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

import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.model.Product;
import com.albenor.edu.quizPro.ui.ProductClickCallback;

/**
 * Binding for one product row. It exposes no view fields, only the product and its click
 * callback.
 */
public abstract class ProductItemBinding extends ViewDataBinding {
  /**
   * May stay null; the row's click handler then does nothing.
   */
  @Bindable
  protected ProductClickCallback mCallback;

  /**
   * Read both when the text is bound and when the row is clicked.
   */
  @Bindable
  protected Product mProduct;

  /**
   * Passes no views, since the subclass keeps all of this row's views private.
   */
  protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCallback(@Nullable ProductClickCallback callback);

  @Nullable
  public ProductClickCallback getCallback() {
    return mCallback;
  }

  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  /**
   * attachToRoot true also adds the row to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductItemBinding>inflateInternal(inflater, R.layout.product_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductItemBinding>inflateInternal(inflater, R.layout.product_item, null, false, component);
  }

  /**
   * For a row view inflated from product_item by other means.
   */
  public static ProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductItemBinding)bind(component, view, R.layout.product_item);
  }
}
