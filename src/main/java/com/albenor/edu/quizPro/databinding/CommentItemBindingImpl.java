/*
 * Binds one comment row: the card's text view shows the comment's text, and a click on the card is
 * passed to the callback variable. Each setter sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears all the bits under the object's lock and updates only the
 * views those bits cover.
 */
package com.albenor.edu.quizPro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albenor.edu.quizPro.BR;

/**
 * A click on the row hands its comment to the callback, which may be null.
 */
public class CommentItemBindingImpl extends CommentItemBinding implements com.albenor.edu.quizPro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.albenor.edu.quizPro.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4, so the first
        // executeBindings attaches the click listener and sets the text even if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than comment or callback; a value of the wrong type fails its
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.comment == variableId) {
            setComment((com.albenor.edu.quizPro.model.Comment) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.albenor.edu.quizPro.ui.CommentClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setComment(@Nullable com.albenor.edu.quizPro.model.Comment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.albenor.edu.quizPro.ui.CommentClickCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // The callback bit 0x2 is in no mask that executeBindings tests, because the listener
            // reads mCallback at click time. After setCallback alone, 0x2 & 0x5 = 0 and 0x2 & 0x4
            // = 0, so no view changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step lets a setter that runs during the
            // pass set a new bit and get its own rebind, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.albenor.edu.quizPro.model.Comment comment = mComment;
        java.lang.String commentText = null;

        // 0x5 covers the comment bit 0x1 and the full-refresh bit 0x4. A null comment yields null
        // text, which is still set on the text view.
        if ((dirtyFlags & 0x5L) != 0) {

                // read comment.text
                commentText = comment != null ? comment.getText() : null;
        }
        // The listener reads comment and callback when clicked, so it is set once.
        if ((dirtyFlags & 0x4L) != 0) {

                this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, commentText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.albenor.edu.quizPro.model.Comment comment = mComment;
        // Both fields are copied to locals so the null check and the call use the same callback
        // even if a setter runs meanwhile. sourceId is not checked, since only the listener made
        // with id 1 calls here. A null callback drops the click, and a null comment is passed on
        // as is.
        com.albenor.edu.quizPro.ui.CommentClickCallback callback = mCallback;

        if (callback != null) {
            callback.onClick(comment);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comment
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
