/*
 * Screen for a published quiz. It shows the quiz brief, the publish ID and the password, and
 * offers copy, share, password editing, results and stop publishing. Binding variables (isLoading,
 * isSaving, quizBrief, password, publishID) drive the layout and are kept current by observers on
 * the activity-scoped view model. The screen stays in the loading state until getIsLoaded first
 * reports true. isEditing, which follows the password field's focus, chooses which options menu
 * items are visible. Password changes are set in the view model by save() and written out by
 * updatePassword() from the save button.
 */
package com.albenor.edu.quizPro.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.albenor.edu.quizPro.BasicApp;
import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.databinding.EditQuizPublishedFragmentBinding;
import com.albenor.edu.quizPro.ui.activities.EditQuizActivity;
import com.albenor.edu.quizPro.viewmodel.QuestionListViewModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class EditQuizPublishedFragment extends Fragment {

    public final static String TAG = "EditQuizPublishedFragment";

    private EditQuizPublishedFragmentBinding mBinding;
    private QuestionListViewModel viewModel;
    /**
     * True while the password field has focus; it swaps the menu to save and cancel in place of
     * play, info and stop publishing.
     */
    private boolean isEditing;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.edit_quiz_published_fragment, container, false);
        viewModel = new ViewModelProvider(requireActivity()).get(QuestionListViewModel.class);
        isEditing = false;
        // Starts in the loading state, with the save and published buttons disabled.
        mBinding.setIsLoading(true);
        mBinding.setIsSaving(false);
        mBinding.setQuizBrief(viewModel.getQuizBrief().getValue());
        mBinding.saveButton.setEnabled(false);
        mBinding.publishedButton.setEnabled(false);

        // Needed so the fragment takes part in the options menu and onPrepareOptionsMenu is
        // called.
        setHasOptionsMenu(true);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribeUi();

        mBinding.saveButton.setOnClickListener(v -> updatePassword());

        mBinding.viewResultsButton.setOnClickListener(v -> {
            //goto new fragment to show results
            EditQuizActivity activity = (EditQuizActivity) getActivity();
            activity.openFragment("QuizInfoFragment");
        });

        mBinding.share.setOnClickListener(v -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The share text comes from the share_quiz string resource, filled with the quiz
            // title, a share link built from the publish ID, the publish ID itself and the current
            // password.
            sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(
                    R.string.share_quiz,
                    viewModel.getQuizBrief().getValue().getTitle(),
                    BasicApp.generateQuizShareLink(viewModel.getPublishID()),
                    viewModel.getPublishID(),
                    viewModel.getPassword().getValue()));
            sendIntent.setType("text/plain");

            Intent shareIntent = Intent.createChooser(sendIntent, null);
            startActivity(shareIntent);
        });

        mBinding.copyId.setOnClickListener(v -> {
            // Copies the value held in the binding, which the observers in subscribeUi keep
            // current.
            BasicApp.setClipboard(getContext(), mBinding.getPublishID());
            Toast.makeText(getContext(), "Copied!", Toast.LENGTH_SHORT).show();
        });

        mBinding.editPassword.setOnClickListener(v -> {
            mBinding.password.requestFocus();
            BasicApp.showKeyboard(mBinding.password);
        });

        mBinding.copyPassword.setOnClickListener(v -> {
            BasicApp.setClipboard(getContext(), mBinding.getPassword());
            Toast.makeText(getContext(), "Copied!", Toast.LENGTH_SHORT).show();
        });

        // Each focus change updates isEditing and invalidates the menu, so onPrepareOptionsMenu
        // runs again with the new state.
        mBinding.password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isEditing = hasFocus;
                getActivity().invalidateOptionsMenu();
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Every item is hidden first and then only the set for the current state is shown; while
        // loading, none are visible.
        for(int i=0; i < menu.size(); i++)
            menu.getItem(i).setVisible(false);

        if (!mBinding.getIsLoading()) {
            if (isEditing){
                menu.findItem(R.id.action_save).setVisible(true);
                menu.findItem(R.id.action_cancel).setVisible(true);
            }
            else {
                menu.findItem(R.id.action_play).setVisible(true);
                menu.findItem(R.id.action_info).setVisible(true);
                menu.findItem(R.id.action_stop_publishing).setVisible(true);
            }
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onDestroyView() {
        mBinding = null;
        // Both references are dropped with the view, and save(), cancel() and the task callbacks
        // check mBinding for null before using it.
        viewModel = null;
        super.onDestroyView();
    }

    private void subscribeUi() {
        viewModel.getQuizBrief().observe(getViewLifecycleOwner(), quiz -> {
            mBinding.setQuizBrief(quiz);
            mBinding.executePendingBindings();
        });

        viewModel.getPassword().observe(getViewLifecycleOwner(), s -> {
            mBinding.setPassword(s);
            mBinding.executePendingBindings();
        });

        viewModel.getIsLoaded().observe(getViewLifecycleOwner(), isLoaded -> {
            // Checking isLoading makes this run only on the first true value, so the publish ID is
            // read once, at that moment.
            if (isLoaded && mBinding.getIsLoading()){
                mBinding.setIsLoading(false);
                mBinding.setPublishID(viewModel.getPublishID());
                mBinding.executePendingBindings();
                // The menu was prepared while loading, with every item hidden.
                requireActivity().invalidateOptionsMenu();
            }
        });
    }

    /**
     * isSaving stays true until the task ends; the activity-scoped listener is removed when the
     * activity stops, and the null check covers a view that has already been destroyed.
     */
    private void updatePassword() {
        mBinding.setIsSaving(true);
        viewModel.updatePassword().addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (mBinding != null)
                    mBinding.setIsSaving(false);
                if (task.isSuccessful()){
                    Toast.makeText(getContext(), "Saved successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "Unable to Save", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //Custom functions
    public void save() {
        // Accepts exactly six characters: "12345" is rejected with a toast, while "123456" goes to
        // the view model, whose password observer writes it back into the binding. Clearing focus
        // then resets isEditing through the focus listener, which brings back the normal menu.
        if (mBinding != null) {
            Editable password = mBinding.password.getText();
            if (password.length() != 6)
                Toast.makeText(getContext(), "Invalid password", Toast.LENGTH_SHORT).show();
            else {
                viewModel.setPassword(password.toString());
                mBinding.password.clearFocus();
                BasicApp.hideKeyboard(mBinding.password);
            }
        }

    }

    public void cancel() {
        if (mBinding != null) {
            mBinding.password.clearFocus();
            // Puts back the view model's current password and drops whatever was typed.
            mBinding.password.setText((CharSequence) viewModel.getPassword().getValue());
            BasicApp.hideKeyboard(mBinding.password);
        }
    }

    public void stopPublishing() {
        showStopPublishingDialog();
    }

    /**
     * While stopping, isSaving is set; on success the activity is told the quiz is no longer
     * published.
     */
    private void stopPublishingComplete() {
        mBinding.setIsSaving(true);
        viewModel.stopPublishing().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (mBinding != null)
                    mBinding.setIsSaving(false);
                // The fragment may have left its activity before the task finished.
                if (getActivity() == null) return;
                if (task.isSuccessful()){
                    ((EditQuizActivity)getActivity()).published(false);
                    Toast.makeText(getContext(), "Stopped publishing", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "Unable to stop publishing", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showStopPublishingDialog() {
        new MaterialAlertDialogBuilder(getContext())
                .setTitle("Stop Publishing?")
                .setMessage("Members will not be able to attempt the quiz once stopped publishing. " +
                        "Results will not be saved.")
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("Stop Publishing", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        stopPublishingComplete();
                    }
                })
                .show();
    }

    /**
     * The input dialog caps entry at six characters, and its callback sends a six-character value
     * to the view model or shows a toast for any other length.
     */
    private void showPasswordDialog() {
        MaterialDialog dialog= new MaterialDialog(getContext(), MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.title(null, "Enter password for quiz");

        DialogInputExtKt.input(dialog, "password", null, null,null, 2, 6, true, false, (dialog1, text) -> {
            if (text.length() != 6)
                Toast.makeText(getContext(), "Invalid password", Toast.LENGTH_SHORT).show();
            else
                viewModel.setPassword(text.toString());

            return null;});

        dialog.positiveButton(null, "Update", null);
        dialog.negativeButton(null, "Cancel", null);
        dialog.show();
    }
}
