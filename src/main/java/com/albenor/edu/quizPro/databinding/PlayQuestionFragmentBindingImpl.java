/*
 * Implements the play question binding: the type string goes to one text view and the question
 * object's text to another, and each view is redrawn only when its own dirty bit or the invalidate
 * bit is set. Setters store the value, set a bit under the instance lock, notify property
 * listeners and schedule a rebind. executeBindings later snapshots and clears the bits and applies
 * only the affected texts. The constructor maps nine slots, six by id and three by tag, and ends
 * with invalidateAll so the first pass sets both texts.
 */
package com.albenor.edu.quizPro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.albenor.edu.quizPro.BR;
import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.model.QuizQuestion;
import com.google.android.material.button.MaterialButton;

public class PlayQuestionFragmentBindingImpl extends PlayQuestionFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 8 are found by id. Slots 0 to 2 come from layout tags: root 0, type 1,
        // question text 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.score_positive, 3);
        sViewsWithIds.put(R.id.score_negative, 4);
        sViewsWithIds.put(R.id.flag_button, 5);
        sViewsWithIds.put(R.id.photo_view_holder, 6);
        sViewsWithIds.put(R.id.photo_view, 7);
        sViewsWithIds.put(R.id.answer_recyclerview, 8);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public PlayQuestionFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the slot count, one more than the highest id slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PlayQuestionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the id-mapped views in its own parameter order, so these indexes must
        // match the slot numbers in sViewsWithIds.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[8]
            , (MaterialButton) bindings[5]
            , (ImageView) bindings[7]
            , (FrameLayout) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Only the tag-mapped views need their tags cleared; the others were found by id.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, 0x5 and 0x6, so one invalidation refreshes both texts.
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
        if (BR.question == variableId) {
            // The cast throws ClassCastException if the object is not a QuizQuestion; null passes
            // through.
            setQuestion((QuizQuestion) variable);
        }
        else if (BR.type == variableId) {
            setType((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestion(@Nullable QuizQuestion Question) {
        this.mQuestion = Question;
        synchronized(this) {
            // Bit 0x1 is only in mask 0x5, so just the question text is redone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable String Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0x2 is only in mask 0x6, so just the type text is redone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.type);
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
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released; a setter that runs after the snapshot
        // sets its bit again and requests another pass.
        QuizQuestion question = mQuestion;
        String type = mType;
        String questionQuestion = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // read question.question; a null question leaves the text empty
                if (question != null) {
                    questionQuestion = question.getQuestion();
                }
        }
        // Example: after setType alone the flags are 0x2; 0x2 & 0x6 is nonzero but 0x2 & 0x5 is
        // zero, so the question text keeps its last value.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, type);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, questionQuestion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): type
        flag 2 (0x4L): null
    flag mapping end*/
}
