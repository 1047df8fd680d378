/*
 * Declares the binding for one two-line list row: nine views as public final fields and two
 * bindable variables, isExpanded and results (an AttemptResults). The getters read the protected
 * fields here. The setters are left abstract so the concrete class can mark its dirty bits and
 * schedule a rebind. The static inflate and bind methods pass the two_line_list_item layout id to
 * ViewDataBinding. The deprecated overloads take an explicit component, and the rest use
 * DataBindingUtil's default.
 */
package com.albenor.edu.quizPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.model.AttemptResults;

public abstract class TwoLineListItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout details;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final RelativeLayout holder;

  @NonNull
  public final LinearLayout linesContainer;

  @NonNull
  public final ImageView primaryAction;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout scoreBox;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final FrameLayout secondaryAction;

  /**
   * Defaults to false, so a row starts collapsed until setIsExpanded is called.
   */
  @Bindable
  protected boolean mIsExpanded;

  /**
   * May be null. The concrete binding then shows zero for every count.
   */
  @Bindable
  protected AttemptResults mResults;

  /**
   * The views are stored in parameter order. Several parameters share a type (two RelativeLayouts,
   * three TextViews, two LinearLayouts), so passing them in the wrong order compiles but binds the
   * wrong views.
   */
  protected TwoLineListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout details, TextView firstTextView, RelativeLayout holder,
      LinearLayout linesContainer, ImageView primaryAction, TextView score,
      LinearLayout scoreBox, TextView secondTextView, FrameLayout secondaryAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.details = details;
    this.firstTextView = firstTextView;
    this.holder = holder;
    this.linesContainer = linesContainer;
    this.primaryAction = primaryAction;
    this.score = score;
    this.scoreBox = scoreBox;
    this.secondTextView = secondTextView;
    this.secondaryAction = secondaryAction;
  }

  /**
   * The implementation sets dirty bit 0x1, which refreshes only the visibility bindings.
   */
  public abstract void setIsExpanded(boolean isExpanded);

  public boolean getIsExpanded() {
    return mIsExpanded;
  }

  /**
   * The implementation sets dirty bit 0x2, which refreshes only the text bindings.
   */
  public abstract void setResults(AttemptResults results);

  public AttemptResults getResults() {
    return mResults;
  }

  @NonNull
  public static TwoLineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TwoLineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the row is added to root. List adapters normally pass false and let
    // the list attach it.
    return ViewDataBinding.<TwoLineListItemBinding>inflateInternal(inflater, R.layout.two_line_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static TwoLineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TwoLineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params from the XML are not applied.
    return ViewDataBinding.<TwoLineListItemBinding>inflateInternal(inflater, R.layout.two_line_list_item, null, false, component);
  }

  public static TwoLineListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwoLineListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from two_line_list_item.
    return (TwoLineListItemBinding)bind(component, view, R.layout.two_line_list_item);
  }
}
