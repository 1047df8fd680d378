/*
 * Shows CommentEntity rows through a ListAdapter. Its AsyncListDiffer compares each submitted list
 * with the previous one on a background thread and notifies only the changed rows. Each row binds
 * its comment, plus the optional click callback, into the comment_item layout.
 */
package com.albenor.edu.quizPro.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.databinding.CommentItemBinding;
import com.albenor.edu.quizPro.db.entity.CommentEntity;
import com.albenor.edu.quizPro.ui.CommentClickCallback;

public class CommentAdapter extends ListAdapter<CommentEntity,CommentAdapter.CommentViewHolder> {

    @Nullable
    private final CommentClickCallback mCommentClickCallback;

    public CommentAdapter(@Nullable CommentClickCallback mCommentClickCallback) {
        // Two entries are the same comment when their ids match, which lets the differ detect
        // moves as well as edits.
        super(new AsyncDifferConfig.Builder<>(new DiffUtil.ItemCallback<CommentEntity>() {
            @Override
            public boolean areItemsTheSame(CommentEntity oldItem, CommentEntity newItem) {
                // NOTE: if you use equals, your object must properly override Object#equals()
                // Incorrectly returning false here will result in too many animations.
                return oldItem.getId() == newItem.getId();
            }

            @Override
            public boolean areContentsTheSame(
                    CommentEntity oldItem, CommentEntity newItem) {
                // Contents match only when id, posting time, product id and text all agree.
                // TextUtils.equals treats two null texts as equal, but getPostedAt is called with
                // equals and must not be null on the old item.
                return oldItem.getId() == newItem.getId()
                        && oldItem.getPostedAt().equals(newItem.getPostedAt())
                        && oldItem.getProductId() == newItem.getProductId()
                        && TextUtils.equals(oldItem.getText(), newItem.getText());
            }
        }).build());
        this.mCommentClickCallback = mCommentClickCallback;
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommentItemBinding commentItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.comment_item, parent, false);
        // The callback is the same for every row, so it is set once when the view is created, not
        // on each bind.
        commentItemBinding.setCallback(mCommentClickCallback);
        return new CommentViewHolder(commentItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        // getItem reads from the list most recently applied by the differ.
        CommentEntity comment = getItem(position);
        holder.binding.setComment(comment);
        holder.binding.executePendingBindings();
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {
        final CommentItemBinding binding;

        CommentViewHolder(CommentItemBinding commentItemBinding) {
            super(commentItemBinding.getRoot());
            binding = commentItemBinding;
        }
    }
}
