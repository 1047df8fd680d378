/*
 * Exposes the two buttons of import_questions_fragment and two bindable flags. The setters are
 * abstract so a subclass can store each flag and schedule a rebind, while the getters just return
 * the stored field. The inflate and bind overloads all target import_questions_fragment and fall
 * back to DataBindingUtil's default component when none is given.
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
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the import screen. isExpanded swaps the expand button for the sheet format help,
 * and isLoading shows the progress bar and disables the import button.
 */
public abstract class ImportQuestionsFragmentBinding extends ViewDataBinding {
  /**
   * Its visibility is the opposite of isExpanded in ImportQuestionsFragmentBindingImpl.
   */
  @NonNull
  public final MaterialButton expandButton;

  /**
   * Enabled only while isLoading is false.
   */
  @NonNull
  public final MaterialButton importButton;

  /**
   * Both booleans start false, so before any setter runs the form looks idle and collapsed.
   */
  @Bindable
  protected boolean mIsLoading;

  @Bindable
  protected boolean mIsExpanded;

  protected ImportQuestionsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton expandButton, MaterialButton importButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandButton = expandButton;
    this.importButton = importButton;
  }

  /**
   * Implementations must record a dirty bit; writing mIsLoading directly would not change the
   * progress bar or the button.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * Implementations must record a dirty bit for the same reason as setIsLoading.
   */
  public abstract void setIsExpanded(boolean isExpanded);

  public boolean getIsExpanded() {
    return mIsExpanded;
  }

  @NonNull
  public static ImportQuestionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImportQuestionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every instance wraps an import_questions_fragment view.
    return ViewDataBinding.<ImportQuestionsFragmentBinding>inflateInternal(inflater, R.layout.import_questions_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ImportQuestionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImportQuestionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is not attached to any parent; the caller adds getRoot() itself.
    return ViewDataBinding.<ImportQuestionsFragmentBinding>inflateInternal(inflater, R.layout.import_questions_fragment, null, false, component);
  }

  /**
   * The view must have been inflated from import_questions_fragment.
   */
  public static ImportQuestionsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImportQuestionsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for import_questions_fragment to this type.
    return (ImportQuestionsFragmentBinding)bind(component, view, R.layout.import_questions_fragment);
  }
}
