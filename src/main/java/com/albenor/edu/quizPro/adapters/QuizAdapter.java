/*
 * Lists quizzes with their question counts and binds a QuizClickCallback into each row's layout.
 * The first setQuizList call inserts every row. Later calls run a DiffUtil comparison on the
 * calling thread between the held list and the new one and dispatch only the changes. Rows are
 * matched by quiz id, and only the shown fields count as content.
 */
package com.albenor.edu.quizPro.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.databinding.QuizItemBinding;
import com.albenor.edu.quizPro.model.Quiz;
import com.albenor.edu.quizPro.ui.QuizClickCallback;

import java.util.List;

public class QuizAdapter extends RecyclerView.Adapter<QuizAdapter.QuizViewHolder> {

    /**
     * Null until the first setQuizList call; getItemCount reports zero rows meanwhile.
     */
    List<Quiz> mQuizList;
    private final QuizClickCallback mQuizClickCallback;

    public QuizAdapter(QuizClickCallback quizClickCallback) {
        mQuizClickCallback = quizClickCallback;
    }

    public void setQuizList(final List<Quiz> quizList) {

        if (mQuizList == null) {
            mQuizList = quizList;
            notifyItemRangeInserted(0, quizList.size());
        } else {

            // calculateDiff runs synchronously, so its cost, which grows with both list sizes,
            // falls on the caller's thread.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(
                    new DiffUtil.Callback() {
                        @Override
                        public int getOldListSize() {
                            return mQuizList.size();
                        }

                        @Override
                        public int getNewListSize() {
                            return quizList.size();
                        }

                        @Override
                        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                            Quiz old = mQuizList.get(oldItemPosition);
                            Quiz now = quizList.get(newItemPosition);
                            // Rows are the same quiz when ids match, which lets DiffUtil report
                            // moves and edits rather than removals and inserts.
                            return old.getId() == now.getId();
                        }

                        @Override
                        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                            Quiz now = quizList.get(newItemPosition);
                            Quiz old = mQuizList.get(oldItemPosition);
                            // Id, description, title and question count are compared, the
                            // fields the row shows.
                            return now.getId() == old.getId()
                                    && TextUtils.equals(now.getDescription(), old.getDescription())
                                    && TextUtils.equals(now.getTitle(), old.getTitle())
                                    && now.getNumQuestions() == old.getNumQuestions();
                        }
                    });
            // The new list must be stored before dispatching, because the notifications make
            // RecyclerView rebind rows from mQuizList.
            mQuizList = quizList;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public QuizAdapter.QuizViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                         int viewType) {
        QuizItemBinding quizItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.quiz_item,
                parent,
                false);
        // Set once per created view, since every row shares the same callback.
        quizItemBinding.setCallback(mQuizClickCallback);
        return new QuizViewHolder(quizItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull QuizAdapter.QuizViewHolder holder, int position) {
        holder.binding.setQuiz(mQuizList.get(position));
        // The count is turned into text for the layout, e.g. 12 becomes "12".
        holder.binding.setNumQuestions(Integer.toString(mQuizList.get(position).getNumQuestions()));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mQuizList == null ? 0 : mQuizList.size();
    }

    static class QuizViewHolder extends RecyclerView.ViewHolder {

        final QuizItemBinding binding;

        public QuizViewHolder(QuizItemBinding quizItemBinding) {
            super(quizItemBinding.getRoot());
            binding = quizItemBinding;
        }
    }
}
