/*
 * Implements the quiz details binding for four variables. The loading flag drives a progress bar
 * and, negated, the details block; the quiz brief fills a title and a description; the question
 * count and the attempt count fill two more text views. Each setter ORs its own bit into
 * mDirtyFlags, notifies listeners and schedules a rebind. executeBindings later snapshots the bits
 * and updates only the views whose mask includes a set bit. Bit 0x10, set by invalidateAll, is in
 * every mask, so the constructor's invalidateAll makes the first pass fill all six bound views.
 */
package com.albenor.edu.quizPro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.albenor.edu.quizPro.BR;
import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.adapters.BindingAdapters;
import com.albenor.edu.quizPro.model.Quiz;
import com.google.android.material.button.MaterialButton;

public class PlayQuizDetailsFragmentBindingImpl extends PlayQuizDetailsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 10 are found by id. Slots 0 to 6 come from layout tags: root 0, progress bar
        // 1, details 2, title 3, description 4, number of questions 5, attempts allowed 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time_limit, 7);
        sViewsWithIds.put(R.id.exit_button, 8);
        sViewsWithIds.put(R.id.start_button, 9);
        sViewsWithIds.put(R.id.recyclerview, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;

    public PlayQuizDetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 to 6 come from tags and 7 to 10 from ids, so the count is the highest
        // slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PlayQuizDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the parent's parameter order, which is not slot order, so
        // changing the id table means rechecking these indexes.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[8]
            , (RecyclerView) bindings[10]
            , (MaterialButton) bindings[9]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tag-mapped view has its tag cleared once it is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10, so the first pass goes through every
        // mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in each of the masks 0x11, 0x12, 0x14 and 0x18.
                mDirtyFlags = 0x10L;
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
        // A null value for isLoading or numAttempts throws NullPointerException on unboxing.
        if (BR.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (BR.numAttempts == variableId) {
            setNumAttempts((Integer) variable);
        }
        else if (BR.numQuestions == variableId) {
            setNumQuestions((String) variable);
        }
        else if (BR.quizBrief == variableId) {
            setQuizBrief((Quiz) variable);
        }
        else {
            // An unknown id reports false and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // Bit 0x1 is tested only through mask 0x11.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }
    @Override
    public void setNumAttempts(int NumAttempts) {
        this.mNumAttempts = NumAttempts;
        synchronized(this) {
            // Bit 0x2 is tested only through mask 0x12.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.numAttempts);
        super.requestRebind();
    }
    @Override
    public void setNumQuestions(@Nullable String NumQuestions) {
        this.mNumQuestions = NumQuestions;
        synchronized(this) {
            // Bit 0x4 is tested only through mask 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.numQuestions);
        super.requestRebind();
    }
    @Override
    public void setQuizBrief(@Nullable Quiz QuizBrief) {
        this.mQuizBrief = QuizBrief;
        synchronized(this) {
            // Bit 0x8 is tested only through mask 0x18, which updates the title and description
            // together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.quizBrief);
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
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared under the lock, a setter that runs during this pass
            // sets its bit again and gets its own pass.
            mDirtyFlags = 0;
        }
        boolean isLoading = mIsLoading;
        int numAttempts = mNumAttempts;
        String numQuestions = mNumQuestions;
        Quiz quizBrief = mQuizBrief;
        boolean isLoadingNot0 = false;
        String numAttemptsJavaLangInteger = null;
        String quizBriefTitle = null;
        String quizBriefDescription = null;

        if ((dirtyFlags & 0x11L) != 0) {

                // read !isLoading
                isLoadingNot0 = !isLoading;
        }
        // The number is converted here so the text view receives a string; a plain int given to a
        // TextView text setter is read as a resource id. Example: numAttempts 3 with flags 0x2
        // gives "3".
        if ((dirtyFlags & 0x12L) != 0) {

                // read Integer.toString(numAttempts)
                numAttemptsJavaLangInteger = Integer.toString(numAttempts);
        }
        // Example: setQuizBrief(null) sets 0x8; 0x8 & 0x18 is nonzero, both strings stay null, and
        // the two text views are cleared.
        if ((dirtyFlags & 0x18L) != 0) {

                // A null quiz brief leaves title and description empty.
                if (quizBrief != null) {
                    // read quizBrief.title
                    quizBriefTitle = quizBrief.getTitle();
                    // read quizBrief.description
                    quizBriefDescription = quizBrief.getDescription();
                }
        }
        // Example: setIsLoading(true) gives flags 0x1; mask 0x11 matches, so the bar receives true
        // and the details block false.
        if ((dirtyFlags & 0x11L) != 0) {

            // The progress bar and the details always get opposite values.
            BindingAdapters.showHide(this.mboundView1, isLoading);
            BindingAdapters.showHide(this.mboundView2, isLoadingNot0);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, quizBriefTitle);
            TextViewBindingAdapter.setText(this.mboundView4, quizBriefDescription);
        }
        // Mask 0x14 covers only the question count and invalidation, so setting the brief or the
        // loading flag leaves this text as it was.
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, numQuestions);
        }
        // Example: after setNumAttempts(2) alone the flags are 0x2, so of the four masks only 0x12
        // matches and only this view is updated.
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, numAttemptsJavaLangInteger);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): numAttempts
        flag 2 (0x4L): numQuestions
        flag 3 (0x8L): quizBrief
        flag 4 (0x10L): null
    flag mapping end*/
}
