/*
 * Lists quiz attempt results as two-line rows. The first line is the quiz title or the user name,
 * depending on userView; the second is the attempt time. The first setQuizInfoList call inserts
 * every row, and later calls apply a DiffUtil comparison that matches rows by user id plus
 * timestamp. A row tap goes to the callback when there is one; with no callback, the row toggles
 * its own expanded state.
 */
package com.albenor.edu.quizPro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.databinding.TwoLineListItemBinding;
import com.albenor.edu.quizPro.model.AttemptResults;
import com.albenor.edu.quizPro.ui.AttemptResultClickCallback;

import java.text.SimpleDateFormat;
import java.util.List;

// userView decides whether the first line shows the quiz title (true) or the user name (false)
public class QuizInfoAdapter extends RecyclerView.Adapter<QuizInfoAdapter.AttemptResultsViewHolder> {

    private Context context;
    @Nullable
    private final AttemptResultClickCallback mCallback;
    /**
     * Null until the first setQuizInfoList call; getItemCount reports zero rows meanwhile.
     */
    private List<AttemptResults> mQuizList;
    private boolean userView;

    public QuizInfoAdapter(@Nullable AttemptResultClickCallback callback) {
        mCallback = callback;
        // This constructor shows user names on the first line.
        userView = false;
    }

    public QuizInfoAdapter(@Nullable AttemptResultClickCallback callback, boolean userView) {
        mCallback = callback;
        this.userView = userView;
    }

    public void setQuizInfoList(final List<AttemptResults> quizList) {

        if (mQuizList == null) {
            mQuizList = quizList;
            notifyItemRangeInserted(0, quizList.size());
        } else {

            // The comparison runs synchronously on the caller's thread.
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
                            // An attempt is identified by both user id and timestamp, so several
                            // attempts by one user stay distinct rows; both getters are
                            // dereferenced on the old item and must not be null.
                            return mQuizList.get(oldItemPosition).getUserID().equals(quizList.get(newItemPosition).getUserID())
                                    && mQuizList.get(oldItemPosition).getTimestamp().equals(quizList.get(newItemPosition).getTimestamp());
                        }

                        @Override
                        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                            // Contents are compared with AttemptResults.equals, so a row rebinds
                            // whenever that method reports a difference.
                            return quizList.get(newItemPosition).equals(mQuizList.get(oldItemPosition));
                        }
                    });
            // Stored before dispatching, because the resulting rebinds read mQuizList.
            mQuizList = quizList;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public QuizInfoAdapter.AttemptResultsViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                       int viewType) {
        TwoLineListItemBinding quizInfoItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.two_line_list_item,
                parent,
                false);
        // set default value
        quizInfoItemBinding.setIsExpanded(false);
        // Only new holders start collapsed; onBindViewHolder does not reset the flag, so a reused
        // holder keeps its last expanded state.
        return new AttemptResultsViewHolder(quizInfoItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull QuizInfoAdapter.AttemptResultsViewHolder holder,
                                 final int position) {
        // The pattern gives the day without a leading zero, the abbreviated month, the hour on a
        // 12-hour clock, the minutes and an AM/PM marker, in the device's default locale.
        SimpleDateFormat timeStamp = new SimpleDateFormat("d MMM, h:mm a");  // date of month/abbreviation of month, hour:minutes am/pm
        String dateStamp = timeStamp.format(mQuizList.get(position).getTimestamp().toDate());
        holder.binding.setResults(mQuizList.get(position));
        holder.binding.holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // with a callback the click is forwarded, otherwise the item toggles its expanded state
                if (mCallback != null) {
                    // Passes the item at the holder's current position, not the one captured at
                    // bind, because rows shift without a rebind; a row being removed has none.
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                        mCallback.onClick(mQuizList.get(holder.getAdapterPosition()));
                } else {
                    // Reads the flag back from the binding and flips it, so each tap alternates
                    // between expanded and collapsed.
                    boolean isExpanded = holder.binding.getIsExpanded();
                    holder.binding.setIsExpanded(!isExpanded);
                }
            }
        });
        // set both text fields, based on user or admin view
        if (userView) {
            holder.binding.firstTextView.setText(mQuizList.get(position).getQuizTitle());
        } else {
            holder.binding.firstTextView.setText(mQuizList.get(position).getUserName());
        }
        // The second line always shows the formatted attempt time, in both views.
        holder.binding.secondTextView.setText(dateStamp);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mQuizList == null ? 0 : mQuizList.size();
    }

    static class AttemptResultsViewHolder extends RecyclerView.ViewHolder {

        final TwoLineListItemBinding binding;

        public AttemptResultsViewHolder(TwoLineListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
