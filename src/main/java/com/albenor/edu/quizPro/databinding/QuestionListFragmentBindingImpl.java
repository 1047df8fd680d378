/*
 * Implements the question-list binding by recording which bindable values changed in a bit mask
 * and, on each rebind, pushing only the affected results into the views. The constructor maps the
 * inflated tree into fifteen slots, caches three unnamed containers, and calls invalidateAll so
 * the first pass refreshes everything. Each setter stores its value, sets its own bit, notifies
 * observers and requests a rebind. executeBindings later takes and clears the mask under the lock,
 * derives combined flags, and applies enabled states, showHide calls and the description text. The
 * bits are 0x1 isSaving, 0x2 isEmpty, 0x4 quizBrief, 0x8 isLoading and 0x10 full refresh.
 */
package com.albenor.edu.quizPro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.model.Quiz;

public class QuestionListFragmentBindingImpl extends QuestionListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to their slots in the array that mapBindings fills; slots 10 to 14 come
        // from this table, and the constructor also reads slots 0 to 9.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indeterminateBar, 10);
        sViewsWithIds.put(R.id.default_title, 11);
        sViewsWithIds.put(R.id.default_text, 12);
        sViewsWithIds.put(R.id.description_holder, 13);
        sViewsWithIds.put(R.id.centerPoint, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public QuestionListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, one more than the highest index (14) read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private QuestionListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            );
        // mapBindings found these views through their tags; clearing each tag leaves it null for
        // other code.
        this.defaultItem.setTag(null);
        this.extendedFabAdd.setTag(null);
        this.layout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.publishButton.setTag(null);
        this.quizDescription.setTag(null);
        this.quizRecyclerview.setTag(null);
        this.saveButton.setTag(null);
        // Marks root as belonging to this binding so that a later bind on the same view can find
        // it.
        setRootTag(root);
        // Sets only the full-refresh bit; every mask in executeBindings includes that bit, so the
        // first pass sets all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending per-value bits; nothing is
                // lost, because 0x10 already covers every update.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including the 0x10 full-refresh bit, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id leaves
        // state untouched and returns false, and a value of the wrong type fails on the cast.
        if (12 == variableId) {
            setIsSaving((Boolean) variable);
        }
        else if (9 == variableId) {
            setIsEmpty((Boolean) variable);
        }
        else if (23 == variableId) {
            setQuizBrief((Quiz) variable);
        }
        else if (11 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and no observable fields are registered, so there is never a
        // field change to handle.
        return false;
    }

    /**
     * The value is stored before the bit is raised, so the next executeBindings, which reads the
     * fields after taking the mask, sees it.
     */
    public void setIsSaving(boolean IsSaving) {
        this.mIsSaving = IsSaving;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setIsEmpty(boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setQuizBrief(@Nullable Quiz QuizBrief) {
        this.mQuizBrief = QuizBrief;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSaving = mIsSaving;
        boolean isEmpty = mIsEmpty;
        com.albenor.edu.quizPro.model.Quiz quizBrief = mQuizBrief;
        boolean isLoading = mIsLoading;
        java.lang.String quizBriefDescription = null;
        boolean isLoadingOrisSaving = false;
        boolean notIsLoading = false;
        boolean notIsEmpty = false;
        boolean notIsSavingOrIsLoading = false;

        // 0x19 matches a full refresh, isLoading or isSaving, which are the inputs of the
        // saving-or-loading results.
        if ((dirtyFlags & 0x19L) != 0) {
            if(isSaving) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            if(isLoading) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }

                // 0x18 narrows to a full refresh or isLoading, the only input of notIsLoading.
                if ((dirtyFlags & 0x18L) != 0) {
                        // read !isLoading
                        notIsLoading = !isLoading;
                }
        }

        // Example: isSaving false and isLoading true give isLoadingOrisSaving true and
        // notIsSavingOrIsLoading false.
        if ((dirtyFlags & 0x19L) != 0) {
                // read isSaving || isLoading
                isLoadingOrisSaving = isLoading || isSaving;
                // read !(isSaving || isLoading)
                notIsSavingOrIsLoading = !isLoadingOrisSaving;
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // read !isEmpty
                notIsEmpty = !isEmpty;
        }
        // A null quizBrief yields a null description instead of a call on null.
        if ((dirtyFlags & 0x14L) != 0) {

                    // read quizBrief != null ? quizBrief.description : null
                    quizBriefDescription = quizBrief != null ? quizBrief.getDescription() : null;
        }
        // After setIsLoading(true) alone the mask is 0x8, so this block and the 0x19 blocks run
        // while the 0x12 and 0x14 blocks are skipped.
        if ((dirtyFlags & 0x18L) != 0) {

                com.albenor.edu.quizPro.adapters.BindingAdapters.showHide(this.mboundView2, notIsLoading);
                com.albenor.edu.quizPro.adapters.BindingAdapters.showHide(this.mboundView6, notIsLoading);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // The three buttons are enabled only while neither saving nor loading is true; in
                // the example above all three become disabled.
                this.extendedFabAdd.setEnabled(notIsSavingOrIsLoading);
                this.publishButton.setEnabled(notIsSavingOrIsLoading);
                this.saveButton.setEnabled(notIsSavingOrIsLoading);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // The two calls take opposite flags computed in the same pass, so exactly one of
                // defaultItem and the list gets true.
                com.albenor.edu.quizPro.adapters.BindingAdapters.showHide(this.defaultItem, isEmpty);
                com.albenor.edu.quizPro.adapters.BindingAdapters.showHide(this.quizRecyclerview, notIsEmpty);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // isSaving ? true : isLoading equals isLoadingOrisSaving, so mboundView1 gets true
                // during either operation.
                com.albenor.edu.quizPro.adapters.BindingAdapters.showHide(this.mboundView1, isSaving ? true : isLoading);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // Runs only after setQuizBrief or a full refresh; quizBrief is not observed, so a
                // changed description inside the same Quiz object appears only after one of those.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quizDescription, quizBriefDescription);
        }
    }

}
