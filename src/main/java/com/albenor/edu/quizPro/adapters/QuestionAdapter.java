/*
 * Lists a quiz's questions with each one's type name and answer count, and forwards taps and long
 * presses to QuestionClickCallback. setQuestionList replaces the list as a whole and does no
 * comparison between old and new items.
 */
package com.albenor.edu.quizPro.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.databinding.QuestionItemBinding;
import com.albenor.edu.quizPro.model.QuizQuestion;
import com.albenor.edu.quizPro.ui.QuestionClickCallback;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {

    /**
     * Null until the first setQuestionList call; getItemCount reports zero rows meanwhile.
     */
    List<QuizQuestion> mQuestionList;
    private final QuestionClickCallback mQuestionClickCallback;

    public QuestionAdapter(QuestionClickCallback questionClickCallback) {
        mQuestionClickCallback = questionClickCallback;
    }

    public void setQuestionList(final List<QuizQuestion> questionList) {
        // The first list announces every row as inserted; each later list rebinds all rows.
        if (mQuestionList == null) {
            mQuestionList = questionList;
            notifyItemRangeInserted(0, questionList.size());
        } else {
            mQuestionList = questionList;
            // Something was added/modified. Dumb Update
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public QuestionAdapter.QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                 int viewType) {
        QuestionItemBinding questionItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.question_item,
                parent,
                false);
        return new QuestionViewHolder(questionItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionAdapter.QuestionViewHolder holder,
                                 final int position) {
        final QuizQuestion question = mQuestionList.get(position);
        holder.binding.setQuestion(question);
        // The question's type value selects the display name from QuizQuestion.question_types.
        holder.binding.setType(QuizQuestion.question_types.get(question.getQuestionType()));
        // A question without an answer list counts as zero and shows "0 answers"; three answers
        // show "3 answers".
        int ansSize = (question.getAnswers() != null) ? question.getAnswers().size() : 0;
        holder.binding.setNumQuestions(String.format("%d answers", ansSize));
        holder.binding.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position != RecyclerView.NO_POSITION) {
                    // Passes the question together with its index, so the callback can locate it
                    // in the list.
                    mQuestionClickCallback.onClick(mQuestionList.get(position), position);
                }
            }
        });
        holder.binding.item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (position != RecyclerView.NO_POSITION) {
                    mQuestionClickCallback.onLongClick(position);
                }
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mQuestionList == null ? 0 : mQuestionList.size();
    }

    static class QuestionViewHolder extends RecyclerView.ViewHolder {

        final QuestionItemBinding binding;

        public QuestionViewHolder(QuestionItemBinding questionItemBinding) {
            super(questionItemBinding.getRoot());
            binding = questionItemBinding;
        }
    }
}
