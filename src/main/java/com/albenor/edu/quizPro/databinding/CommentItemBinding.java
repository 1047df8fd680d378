/*
 * Typed holder for the comment_item layout, which exposes no views as fields and carries two
 * bindable values, a Comment and a CommentClickCallback. The abstract setters are left to a
 * concrete subclass. The getters return whatever was last stored, which is null before any setter
 * runs. Static inflate and bind factories create or attach the binding for comment_item, and the
 * overloads without a component fall back to DataBindingUtil's default component.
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
import com.albenor.edu.quizPro.model.Comment;
import com.albenor.edu.quizPro.ui.CommentClickCallback;

public abstract class CommentItemBinding extends ViewDataBinding {
  @Bindable
  protected Comment mComment;

  /**
   * Kept as a bindable value beside the comment; null until setCallback runs.
   */
  @Bindable
  protected CommentClickCallback mCallback;

  /**
   * No view fields are passed, because the layout names none for direct access; only the root goes
   * up.
   */
  protected CommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setComment(@Nullable Comment comment);

  public abstract void setCallback(@Nullable CommentClickCallback callback);

  @Nullable
  public Comment getComment() {
    return mComment;
  }

  @Nullable
  public CommentClickCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params and the caller must add the
    // returned root itself.
    return ViewDataBinding.<CommentItemBinding>inflateInternal(inflater, R.layout.comment_item, parent, attachToParent, component);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommentItemBinding>inflateInternal(inflater, R.layout.comment_item, null, false, component);
  }

  public static CommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from comment_item.
    return (CommentItemBinding)bind(component, view, R.layout.comment_item);
  }
}
