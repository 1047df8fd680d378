/*
 * Implements the quiz-info binding with a three-bit dirty mask: 0x1 isEmpty, 0x2 isLoading and 0x4
 * full refresh. Each setter stores its flag, raises its bit, notifies observers and requests a
 * rebind. executeBindings then takes and clears the mask under the lock and updates only the views
 * tied to the changed flags. The constructor maps eight slots, keeps the root FrameLayout and an
 * unnamed LinearLayout, and calls invalidateAll for the first full pass.
 */
package com.albenor.edu.quizPro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albenor.edu.quizPro.R;

public class QuizInfoFragmentBindingImpl extends QuizInfoFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 4 to 7; the constructor reads slots 0 to 3 directly.
        sViewsWithIds.put(R.id.indeterminateBar, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.default_title, 6);
        sViewsWithIds.put(R.id.default_text, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * All bits are set at creation, so a pass counts as pending until the first executeBindings
     * clears the mask.
     */
    private long mDirtyFlags = -1L;

    public QuizInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, as read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private QuizInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        this.defaultItem.setTag(null);
        // The root is slot 0 and is cast to FrameLayout, so the layout's root view must be one.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks (0x5 and 0x6), so this triggers every update.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses the same ids as the question-list binding for isEmpty (9) and isLoading (11); any
        // other id returns false and changes nothing.
        if (9 == variableId) {
            setIsEmpty((Boolean) variable);
        }
        else if (11 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing the value before raising 0x1 lets the next pass read the new flag.
     */
    public void setIsEmpty(boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEmpty = mIsEmpty;
        boolean isLoading = mIsLoading;
        boolean notIsEmpty = false;
        // 0x5 means a full refresh or isEmpty; the next test uses the same mask, so notIsEmpty is
        // always computed when it is used.
        if ((dirtyFlags & 0x5L) != 0) {

                // read !isEmpty
                notIsEmpty = !isEmpty;
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // Opposite flags go to defaultItem and the list. Example: isEmpty true gives
                // defaultItem true and recyclerview false.
                com.albenor.edu.quizPro.adapters.BindingAdapters.showHide(this.defaultItem, isEmpty);
                com.albenor.edu.quizPro.adapters.BindingAdapters.showHide(this.recyclerview, notIsEmpty);
        }
        // 0x6 means a full refresh or isLoading; after setIsLoading alone the mask is 0x2, so only
        // this block runs.
        if ((dirtyFlags & 0x6L) != 0) {

                // refreshLayout is not bound in this pass; only mboundView1 follows isLoading.
                com.albenor.edu.quizPro.adapters.BindingAdapters.showHide(this.mboundView1, isLoading);
        }
    }

}
