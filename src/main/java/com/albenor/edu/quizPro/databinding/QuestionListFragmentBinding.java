/*
 * Declares the typed handle for the question_list_fragment layout: twelve public final view fields
 * plus four bindable values (isSaving, isEmpty, quizBrief, isLoading) that drive those views. The
 * values live in protected fields that the plain getters read. The setters are abstract, so a
 * subclass must both store each value and schedule the view update. Callers get an instance
 * through an inflate or bind overload. Each overload ends in a ViewDataBinding helper with
 * R.layout.question_list_fragment, and the non-deprecated ones supply DataBindingUtil's default
 * component.
 */
package com.albenor.edu.quizPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.model.Quiz;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class QuestionListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView centerPoint;

  @NonNull
  public final LinearLayout defaultItem;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final TextView defaultTitle;

  @NonNull
  public final MaterialCardView descriptionHolder;

  @NonNull
  public final MaterialButton extendedFabAdd;

  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final MaterialButton publishButton;

  @NonNull
  public final TextView quizDescription;

  @NonNull
  public final RecyclerView quizRecyclerview;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Bindable state is written only by the subclass setters; a getter called before its setter
   * returns the Java default, false or null.
   */
  @Bindable
  protected boolean mIsSaving;

  @Bindable
  protected boolean mIsEmpty;

  @Bindable
  protected Quiz mQuizBrief;

  @Bindable
  protected boolean mIsLoading;

  /**
   * Receives the views the subclass has already located and passes the local field count up; since
   * the fields are final, each view reference stays fixed for the binding's lifetime.
   */
  protected QuestionListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView centerPoint, LinearLayout defaultItem, TextView defaultText, TextView defaultTitle,
      MaterialCardView descriptionHolder, MaterialButton extendedFabAdd,
      ProgressBar indeterminateBar, RelativeLayout layout, MaterialButton publishButton,
      TextView quizDescription, RecyclerView quizRecyclerview, MaterialButton saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerPoint = centerPoint;
    this.defaultItem = defaultItem;
    this.defaultText = defaultText;
    this.defaultTitle = defaultTitle;
    this.descriptionHolder = descriptionHolder;
    this.extendedFabAdd = extendedFabAdd;
    this.indeterminateBar = indeterminateBar;
    this.layout = layout;
    this.publishButton = publishButton;
    this.quizDescription = quizDescription;
    this.quizRecyclerview = quizRecyclerview;
    this.saveButton = saveButton;
  }

  /**
   * Abstract so the implementation can mark the value dirty and request a rebind, not just store
   * it.
   */
  public abstract void setIsSaving(boolean isSaving);

  public boolean getIsSaving() {
    return mIsSaving;
  }

  public abstract void setIsEmpty(boolean isEmpty);

  public boolean getIsEmpty() {
    return mIsEmpty;
  }

  /**
   * Null is accepted; the implementation then passes a null description to quizDescription.
   */
  public abstract void setQuizBrief(@Nullable Quiz quizBrief);

  @Nullable
  public Quiz getQuizBrief() {
    return mQuizBrief;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * Inflates question_list_fragment against root; when attachToRoot is true the new views are
   * added to root, as with LayoutInflater.
   */
  @NonNull
  public static QuestionListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuestionListFragmentBinding>inflateInternal(inflater, R.layout.question_list_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller must place the returned root view itself.
   */
  @NonNull
  public static QuestionListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuestionListFragmentBinding>inflateInternal(inflater, R.layout.question_list_fragment, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from question_list_fragment, using the default component.
   */
  public static QuestionListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the view was inflated from the layout id given here, because the base
   * bind picks the binding class by that id.
   */
  @Deprecated
  public static QuestionListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (QuestionListFragmentBinding)bind(component, view, R.layout.question_list_fragment);
  }
}
