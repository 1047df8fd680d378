/*
 * Binds one list row to an attempt's results and to its expanded state. setIsExpanded and
 * setResults each set their own dirty bit (0x1 and 0x2), notify listeners and request a rebind,
 * while invalidateAll sets 0x4. executeBindings masks with 0x5 for visibility work and 0x6 for
 * text work, so an expansion change never rewrites the texts, a results change never touches
 * visibility, and 0x4 triggers both. Views that carry expressions but have no superclass field are
 * kept as private mboundView fields. The final score appears in two places: the header score view
 * and one detail view.
 */
package com.albenor.edu.quizPro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.adapters.BindingAdapters;
import com.albenor.edu.quizPro.model.AttemptResults;
import com.google.android.material.textview.MaterialTextView;

public class TwoLineListItemBindingImpl extends TwoLineListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 10–16 hold views that have an id but no expression. Slots 0–9 are found by tag and
        // are the ones that receive values or have their tags cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.holder, 10);
        sViewsWithIds.put(R.id.primary_action, 11);
        sViewsWithIds.put(R.id.lines_container, 12);
        sViewsWithIds.put(R.id.first_text_view, 13);
        sViewsWithIds.put(R.id.second_text_view, 14);
        sViewsWithIds.put(R.id.score_box, 15);
        sViewsWithIds.put(R.id.secondary_action, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final MaterialTextView mboundView5;
    @NonNull
    private final MaterialTextView mboundView6;
    @NonNull
    private final MaterialTextView mboundView7;
    @NonNull
    private final MaterialTextView mboundView8;
    @NonNull
    private final MaterialTextView mboundView9;

    public TwoLineListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the highest slot, 16 (secondary_action), plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private TwoLineListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes details and slot 1 becomes score. These are the two superclass fields
        // that executeBindings writes; the other seven come from the id map.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[13]
            , (RelativeLayout) bindings[10]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[11]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[14]
            , (FrameLayout) bindings[16]
            );
        this.details.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (MaterialTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (MaterialTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (MaterialTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (MaterialTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (MaterialTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.score.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks 0x5 and 0x6, so one pass after this rewrites both
                // visibility and all six texts.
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
        // 10: isExpanded, 25: results
        if (10 == variableId) {
            // The value must be a non-null Boolean, because setIsExpanded takes a primitive
            // boolean.
            setIsExpanded((Boolean) variable);
        }
        else if (25 == variableId) {
            // A null value is accepted. executeBindings then shows zeros.
            setResults((AttemptResults) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsExpanded(boolean IsExpanded) {
        this.mIsExpanded = IsExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setResults(@Nullable AttemptResults Results) {
        this.mResults = Results;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 25 matches the id that setVariable routes to this setter.
        notifyPropertyChanged(25);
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
            // Clearing the flags inside the lock lets a setter call during binding queue another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isExpanded = mIsExpanded;
        String resultsNumCorrectJavaLangInteger = null;
        boolean isExpandedNot0 = false;
        AttemptResults results = mResults;
        int resultsNumAttempted = 0;
        String resultsMaxScoreJavaLangInteger = null;
        String resultsFinalScoreJavaLangInteger = null;
        String resultsNumQuestionsJavaLangInteger = null;
        String resultsNumAttemptedJavaLangInteger = null;
        int resultsMaxScore = 0;
        int resultsFinalScore = 0;
        int resultsNumQuestions = 0;
        int resultsNumCorrect = 0;

        // The negation is only worked out when a visibility pass will use it.
        if ((dirtyFlags & 0x5L) != 0) {

                // read !isExpanded
                isExpandedNot0 = !isExpanded;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // When results is null, all five ints stay 0 and every text becomes "0".
                if (results != null) {
                    // read results.numAttempted
                    resultsNumAttempted = results.getNumAttempted();
                    // read results.finalScore
                    resultsFinalScore = results.getFinalScore();
                    // read results.numQuestions
                    resultsNumQuestions = results.getNumQuestions();
                    // read results.numCorrect
                    resultsNumCorrect = results.getNumCorrect();
                    // read results.maxScore
                    resultsMaxScore = results.getMaxScore();
                }

                // read Integer.toString(results.numAttempted)
                resultsNumAttemptedJavaLangInteger = Integer.toString(resultsNumAttempted);
                // read Integer.toString(results.finalScore)
                resultsFinalScoreJavaLangInteger = Integer.toString(resultsFinalScore);
                // read Integer.toString(results.numQuestions)
                resultsNumQuestionsJavaLangInteger = Integer.toString(resultsNumQuestions);
                // read Integer.toString(results.numCorrect)
                resultsNumCorrectJavaLangInteger = Integer.toString(resultsNumCorrect);
                // read Integer.toString(results.maxScore)
                resultsMaxScoreJavaLangInteger = Integer.toString(resultsMaxScore);
        }
        // For example, isExpanded true sends true to details and mboundView3 and false to
        // mboundView2. mboundView2 and mboundView3 always receive opposite values.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.showHide(this.details, isExpanded);
            BindingAdapters.showHide(this.mboundView2, isExpandedNot0);
            BindingAdapters.showHide(this.mboundView3, isExpanded);
        }
        // The finalScore string goes to both mboundView8 and score, so these two always show the
        // same number.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, resultsNumQuestionsJavaLangInteger);
            TextViewBindingAdapter.setText(this.mboundView6, resultsNumAttemptedJavaLangInteger);
            TextViewBindingAdapter.setText(this.mboundView7, resultsNumCorrectJavaLangInteger);
            TextViewBindingAdapter.setText(this.mboundView8, resultsFinalScoreJavaLangInteger);
            TextViewBindingAdapter.setText(this.mboundView9, resultsMaxScoreJavaLangInteger);
            TextViewBindingAdapter.setText(this.score, resultsFinalScoreJavaLangInteger);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isExpanded
        flag 1 (0x2L): results
        flag 2 (0x4L): null
    flag mapping end*/
}
