/*
 * Drives the review screen's visibility from isLoading. setIsLoading sets bit 0x1, notifies
 * listeners and requests a rebind. executeBindings then passes isLoading to the progress bar and
 * its negation to the fragment container, so exactly one of the two receives true. All three views
 * are found by tag, so no id map is needed. mDirtyFlags is guarded by the lock on this and is
 * taken and cleared at the start of each bind.
 */
package com.albenor.edu.quizPro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.albenor.edu.quizPro.adapters.BindingAdapters;

public class ReviewQuizFragmentBindingImpl extends ReviewQuizFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ReviewQuizFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the container (1), the progress bar (2) and the root layout (0).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ReviewQuizFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FragmentContainerView) bindings[1]
            , (ProgressBar) bindings[2]
            , (RelativeLayout) bindings[0]
            );
        this.fragmentContainer.setTag(null);
        this.indeterminateBar.setTag(null);
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit. executeBindings masks with 0x3, so a full
                // invalidate reapplies visibility from the current mIsLoading.
                mDirtyFlags = 0x2L;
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
        // 11: isLoading
        if (11 == variableId) {
            // The value must be a non-null Boolean. A null fails when it is unboxed for
            // setIsLoading.
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 11 is the same id that setVariable accepts. Listeners watching that property are told
        // before the rebind happens.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them under one lock means a setter that runs mid-bind
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoading = mIsLoading;
        boolean isLoadingNot0 = false;

        // For example, isLoading true gives isLoadingNot0 false, so showHide gets false for the
        // container and true for the bar.
        if ((dirtyFlags & 0x3L) != 0) {

                // read !isLoading
                isLoadingNot0 = !isLoading;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.showHide(this.fragmentContainer, isLoadingNot0);
            BindingAdapters.showHide(this.indeterminateBar, isLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
