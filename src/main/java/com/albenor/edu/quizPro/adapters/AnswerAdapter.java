/*
 * Lists the answer rows of one quiz question, for editing through the first constructor or for
 * playing through the second, which also takes a PlayQuizViewModel. Each row binds a QuizAnswer to
 * a checkbox, a text field and a delete button. Checkbox clicks and text edits write straight back
 * into mAnswerList, and in play mode each change sends the whole list to viewModel.updateAnswers
 * under question_num. The question type decides what a row allows: single choice (type 0) keeps
 * one correct answer through lastChecked and lastCheckedPos, and type 3 uses decimal number input.
 */
package com.albenor.edu.quizPro.adapters;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.albenor.edu.quizPro.BasicApp;
import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.databinding.AnswerItemMcqSingleBinding;
import com.albenor.edu.quizPro.model.QuizAnswer;
import com.albenor.edu.quizPro.viewmodel.PlayQuizViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers of a single question. Single and multiple choice share the same layout;
 * single/multiple selection is handled using question_type.
 */
public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.AnswerViewHolder> {
    private final String defaultHint = "Answer";
    private final String multipleAnswersHint = "Separate valid answers using ;";
    private final int defaultInputType = InputType.TYPE_CLASS_TEXT;

    private List<QuizAnswer> mAnswerList;
    private int question_type;
    private int inputType;
    /**
     * Bound into every row; both constructors and setType set it to defaultHint.
     */
    private String hint;
    private boolean playMode;
    /**
     * Checkbox of the row last marked correct under single choice, with lastCheckedPos as its
     * index; null when there is none to uncheck.
     */
    private CheckBox lastChecked = null;
    private int lastCheckedPos = 0;
    private PlayQuizViewModel viewModel;
    private int question_num;

    /**
     * A null or empty list is replaced by a new list holding one blank answer, so the editor opens
     * with a row; otherwise the caller's list is used and changed in place.
     */
    public AnswerAdapter(int type, List<QuizAnswer> answerList) {
        if (answerList == null || answerList.size() <=0) {
            mAnswerList = new ArrayList<QuizAnswer>();
            mAnswerList.add(new QuizAnswer());
        }
        else {
            mAnswerList = answerList;
        }
        hint = defaultHint;
        this.playMode = false;
        question_type = type;
        this.viewModel = null;
        this.inputType = defaultInputType;
    }

    /**
     * Play mode takes the list as given, without the empty-list fallback, and reports every
     * checkbox click and text change to viewModel under quesNum.
     */
    public AnswerAdapter(int type, List<QuizAnswer> answerList, PlayQuizViewModel viewModel, int quesNum) {
        mAnswerList = answerList;
        hint = defaultHint;
        this.playMode = true;
        question_type = type;
        this.viewModel = viewModel;
        question_num = quesNum;
        this.inputType = defaultInputType;
    }

    /**
     * Only the new last position is notified, so just that row is bound.
     */
    public void addAnswer(QuizAnswer answer) {
        mAnswerList.add(answer);
        notifyItemInserted(mAnswerList.size()-1);
    }

    public void deleteAnswer(int position) {
        // At least one answer always remains, and positions outside the list (such as NO_POSITION
        // for a row already being removed) are ignored.
        if (position >= 0 && mAnswerList.size() > 1 && mAnswerList.size() > position) {
            mAnswerList.remove(position);
            // reset lastChecked if required
            if (position == lastCheckedPos) {
                lastChecked = null;
            }
            notifyItemRemoved(position);
            // Rows from the removed index onward are rebound, so their "(n)" labels match the
            // shorter list; for example, removing index 1 of 4 rebinds rows 1 to 2 of the
            // remaining 3.
            notifyItemRangeChanged(position, mAnswerList.size());
        }
    }


    public void setType(int type) {
        question_type = type;
        this.hint = defaultHint;
        this.inputType = defaultInputType;

        // Type 3 switches the field to decimal number input; every other type keeps the plain text
        // input set above.
        if (type == 3) {
            inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        }
        lastChecked = null;
        // single choice clears the correct flags, type 3 clears the answer texts
        for (QuizAnswer a: mAnswerList) {
            // Switching to type 0 unmarks every answer so the one-correct rule starts clean; types
            // 1 and 2 keep both texts and flags.
            if (type == 0)
                a.setCorrect(false);
            else {
                if (type == 3)
                    a.setAnswer("");
            }
        }
        notifyDataSetChanged();
    }

    public int getType() {
        return question_type;
    }

    @NonNull
    @Override
    public AnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        AnswerItemMcqSingleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                                                     R.layout.answer_item_mcq_single, parent, false);
        return new AnswerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final AnswerViewHolder holder, final int position) {
        QuizAnswer answer = mAnswerList.get(position);
        holder.binding.setAnswer(answer);
        holder.binding.setHint(hint);
        // The checkbox shows only for types 0 and 1; the text can always be typed while editing,
        // but in play mode only for types 2 and up.
        holder.binding.setCheckBoxVisible(question_type < 2);
        holder.binding.setInputTextAllowed(!playMode || question_type >= 2);
        holder.binding.setDeleteAllowed(!playMode);
        // Labels count from 1, e.g. index 0 shows "(1)".
        holder.binding.setPosition(String.format("(%d)", position+1));
        holder.binding.answer.setInputType(inputType);
        holder.binding.checkbox.setChecked(mAnswerList.get(position).isCorrect());
        // A correct row becomes the single-choice reference, so a later click can uncheck it; if
        // several rows are correct, the last one bound wins.
        if(mAnswerList.get(position).isCorrect()){
            lastChecked = holder.binding.checkbox;
            lastCheckedPos = position;
        }
        holder.binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove the item from the list
                holder.binding.answer.clearFocus();
                // The holder's current position is used, since earlier deletions shift rows
                // without rebinding this one; deleteAnswer ignores a NO_POSITION result.
                deleteAnswer(holder.getAdapterPosition());
            }
        });
        holder.binding.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // handle only single choice cases here
                if (question_type == 0) {
                    // Checking a box under type 0 unchecks the previous one both on screen and in
                    // the list, leaving one correct answer.
                    CheckBox c = (CheckBox)v;
                    if(c.isChecked()){
                        if(lastChecked!=null){
                            lastChecked.setChecked(false);
                            // sync into answers list as well
                            mAnswerList.get(lastCheckedPos).setCorrect(false);
                        }
                        lastChecked = c;
                        lastCheckedPos = position;
                    }
                    else
                        lastChecked = null;
                }
                // update the answer correctness
                mAnswerList.get(position).setCorrect(holder.binding.checkbox.isChecked());
                // The correct flag is written for every type; only play mode has a view model to
                // notify.
                if (viewModel != null) {
                    viewModel.updateAnswers(question_num, mAnswerList);
                }
            }
        });
        // Replace the Text Watcher of an earlier bind, so a rebound row keeps one
        holder.binding.answer.removeTextChangedListener(holder.textWatcher);
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke stores the full current text into the answer at the holder's
                // current position.
                mAnswerList.get(holder.getAdapterPosition()).setAnswer(s.toString());
                // update to view model
                if (viewModel != null) {
                    viewModel.updateAnswers(question_num, mAnswerList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.binding.answer.addTextChangedListener(holder.textWatcher);
        // Applies the bound values at once, so the checkbox and text are current before the row is
        // laid out.
        holder.binding.executePendingBindings();
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mAnswerList == null ? 0 : mAnswerList.size();
    }

    public List<QuizAnswer> getAnswers() {
        // Returns the list the rows edit, not a copy, so the caller reads the edits as they were
        // made.
        return mAnswerList;
    }

    public static class AnswerViewHolder extends RecyclerView.ViewHolder {
        public final AnswerItemMcqSingleBinding binding;
        /**
         * Kept so the next bind of this holder can remove the watcher it added.
         */
        private TextWatcher textWatcher;

        public AnswerViewHolder(AnswerItemMcqSingleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public boolean checkInput() {
            return BasicApp.checkValid(binding.answer);
        }
    }
}
