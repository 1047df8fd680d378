/*
 * Declares the contact_activity views that callers touch and the isLoading variable, plus static
 * factories that inflate or bind that layout. The view fields are final and set once, from the
 * views the subclass passes to the constructor. mIsLoading is read by getIsLoading and written by
 * the subclass's setIsLoading. Each factory without a component argument fetches DataBindingUtil's
 * default component and calls its deprecated overload.
 */
package com.albenor.edu.quizPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albenor.edu.quizPro.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for the contact screen: the feedback type dropdown, the description and the send
 * button. isLoading shows the progress bar while the feedback is being sent.
 */
public abstract class ContactActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton createButton;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final AutoCompleteTextView filledExposedDropdown;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Starts false, so getIsLoading returns false until setIsLoading runs.
   */
  @Bindable
  protected boolean mIsLoading;

  protected ContactActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton createButton, TextInputEditText description,
      AutoCompleteTextView filledExposedDropdown, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createButton = createButton;
    this.description = description;
    this.filledExposedDropdown = filledExposedDropdown;
    this.toolbar = toolbar;
  }

  /**
   * getIsLoading reads mIsLoading, so an implementation has to store the value there as well as
   * schedule the rebind.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static ContactActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root view is left unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactActivityBinding>inflateInternal(inflater, R.layout.contact_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ContactActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is inflated without a parent's layout parameters and is
    // never attached.
    return ViewDataBinding.<ContactActivityBinding>inflateInternal(inflater, R.layout.contact_activity, null, false, component);
  }

  /**
   * The view must have been inflated from contact_activity.
   */
  public static ContactActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built, so the cast holds whenever the view
    // really comes from contact_activity.
    return (ContactActivityBinding)bind(component, view, R.layout.contact_activity);
  }
}
