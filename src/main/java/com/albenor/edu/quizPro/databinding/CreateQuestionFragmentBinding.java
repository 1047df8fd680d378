/*
 * Holds the create_question_fragment views as public final fields and offers static factories that
 * inflate or bind that layout. There is no variable and no setter, so nothing here changes a view;
 * whoever holds the binding reads and writes the views directly. The constructor takes the views
 * from the subclass in a fixed order. Each factory without a component argument fetches the
 * default component and calls its deprecated overload.
 */
package com.albenor.edu.quizPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.albenor.edu.quizPro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for the question editor. It declares no variables: the fragment fills the views itself
 * and adds the answer list to fragmentContainer.
 */
public abstract class CreateQuestionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addImage;

  @NonNull
  public final MaterialButton addQuestionButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final AutoCompleteTextView filledExposedDropdown;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * No variable drives this progress bar, so its visibility changes only when code holding the
   * binding sets it.
   */
  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final MaterialCardView photoViewHolder;

  @NonNull
  public final TextInputEditText question;

  /**
   * Three parameters are MaterialButtons, so swapping addImage, addQuestionButton and cancelButton
   * would still compile. The subclass must keep this order.
   */
  protected CreateQuestionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton addImage, MaterialButton addQuestionButton,
      MaterialButton cancelButton, AutoCompleteTextView filledExposedDropdown,
      FragmentContainerView fragmentContainer, ProgressBar indeterminateBar, ImageView photoView,
      MaterialCardView photoViewHolder, TextInputEditText question) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.addQuestionButton = addQuestionButton;
    this.cancelButton = cancelButton;
    this.filledExposedDropdown = filledExposedDropdown;
    this.fragmentContainer = fragmentContainer;
    this.indeterminateBar = indeterminateBar;
    this.photoView = photoView;
    this.photoViewHolder = photoViewHolder;
    this.question = question;
  }

  @NonNull
  public static CreateQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed as a plain Object and may be null.
    return ViewDataBinding.<CreateQuestionFragmentBinding>inflateInternal(inflater, R.layout.create_question_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CreateQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller adds the root view where it is
    // needed.
    return ViewDataBinding.<CreateQuestionFragmentBinding>inflateInternal(inflater, R.layout.create_question_fragment, null, false, component);
  }

  /**
   * The view must have been inflated from create_question_fragment.
   */
  public static CreateQuestionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateQuestionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class that is built, so the cast holds for views from
    // create_question_fragment.
    return (CreateQuestionFragmentBinding)bind(component, view, R.layout.create_question_fragment);
  }
}
