/*
 * Concrete binding for the attempt history screen that maps its nine views and turns two flags
 * into view state. isEmpty goes to the empty-state block and its negation to the RecyclerView,
 * while isLoading goes to the layout in slot 1. The setters OR bit 0x1 for isEmpty or 0x2 for
 * isLoading into the dirty flags and schedule a pass. Bit 0x4 stands for a full refresh and is
 * part of both masks. executeBindings snapshots and clears the flags under the lock, then updates
 * only the groups whose mask matches.
 */
package com.albenor.edu.quizPro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albenor.edu.quizPro.R;

public class AttemptHistoryFragmentBindingImpl extends AttemptHistoryFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no expressions are located by id into slots 4 to 8. Slots 0 to 3 (the root,
        // the loading layout, the list and the empty-state block) are found by tag.
        sViewsWithIds.put(R.id.fragment_container, 4);
        sViewsWithIds.put(R.id.indeterminateBar, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.default_title, 7);
        sViewsWithIds.put(R.id.default_text, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public AttemptHistoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AttemptHistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: defaultItem 3, defaultText 8, defaultTitle 7, fragmentContainer 4,
        // indeterminateBar 5, recyclerview 2, refreshLayout 6.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            );
        // Only the tag-located views have their tags cleared; the views found by id keep theirs.
        this.defaultItem.setTag(null);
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
                // 0x4 is the full-refresh bit, so the first pass after construction writes all
                // three flag-driven views.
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
        // Both ids take primitive booleans. A null argument throws NullPointerException on
        // unboxing, and an id other than 9 or 11 returns false.
        if (9 == variableId) {
            setIsEmpty((boolean) variable);
        }
        else if (11 == variableId) {
            setIsLoading((boolean) variable);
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
    public void setIsEmpty(boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners see this change under id 9, the same id setVariable routes here.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a flag set during the pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEmpty = mIsEmpty;
        boolean isLoading = mIsLoading;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsEmpty = false;

        // Example: after setIsEmpty(true) alone, dirtyFlags is 0x1. 0x1 & 0x5 is nonzero, so
        // defaultItem gets true and recyclerview gets false. 0x1 & 0x6 is zero, so the loading
        // layout is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {


                // read !isEmpty
                androidxDatabindingViewDataBindingSafeUnboxIsEmpty = !isEmpty;
        }

        if ((dirtyFlags & 0x5L) != 0) {

            com.albenor.edu.quizPro.adapters.BindingAdapters.showHide(this.defaultItem, isEmpty);
            com.albenor.edu.quizPro.adapters.BindingAdapters.showHide(this.recyclerview, androidxDatabindingViewDataBindingSafeUnboxIsEmpty);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // isLoading goes to mboundView1, the slot-1 layout that has no public field;
            // indeterminateBar is not written here.
            com.albenor.edu.quizPro.adapters.BindingAdapters.showHide(this.mboundView1, isLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEmpty
        flag 1 (0x2L): isLoading
        flag 2 (0x4L): null
    flag mapping end*/
}
