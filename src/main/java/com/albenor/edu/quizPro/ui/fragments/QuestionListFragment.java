/*
 * Shows the questions of a quiz being edited and handles add, edit, delete, save and publish.
 * Observers on an activity-scoped view model feed the question list to QuestionAdapter and the
 * quiz brief to the binding, and they clear the loading state. Save runs the view model's save and
 * then the image upload as one chained task. Publish calls a callable function, then on a SUCCESS
 * status passes its result to the view model's publish, uploads images and tells EditQuizActivity.
 * While either runs, the binding's isSaving flag blocks edits, deletes and menu items.
 */
package com.albenor.edu.quizPro.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.albenor.edu.quizPro.BasicApp;
import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.adapters.QuestionAdapter;
import com.albenor.edu.quizPro.databinding.QuestionListFragmentBinding;
import com.albenor.edu.quizPro.model.QuizQuestion;
import com.albenor.edu.quizPro.ui.QuestionClickCallback;
import com.albenor.edu.quizPro.ui.activities.EditQuizActivity;
import com.albenor.edu.quizPro.viewmodel.QuestionListViewModel;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.functions.HttpsCallableResult;

import java.util.HashMap;
import java.util.Map;

public class QuestionListFragment extends Fragment{
    public static final String TAG = "QuestionListFragment";
    private QuestionListViewModel viewModel;
    private QuestionListFragmentBinding mBinding;
    private QuestionAdapter mQuestionAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.question_list_fragment, container, false);
        // The view model is tied to the activity, so its data outlives this fragment's view.
        viewModel = new ViewModelProvider(requireActivity()).get(QuestionListViewModel.class);
        // The loading state stays on until isLoaded emits true. The empty state stays on until a
        // non-empty list arrives.
        mBinding.setIsLoading(true);
        mBinding.setIsSaving(false);
        mBinding.setIsEmpty(true);
        // The brief is set from the current value before the observers attach, so the first layout
        // has it. It may be null at this point.
        mBinding.setQuizBrief(viewModel.getQuizBrief().getValue());
        mQuestionAdapter = new QuestionAdapter(new ClickCallBack());
        mBinding.quizRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mBinding.quizRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.quizRecyclerview.setHasFixedSize(true);
        mBinding.quizRecyclerview.setAdapter(mQuestionAdapter);
        // Needed so onPrepareOptionsMenu runs and can disable the items while saving.
        setHasOptionsMenu(true);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribeUi();
        mBinding.extendedFabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // New questions are capped at BasicApp.MAX_QUESTIONS. This check reads the list
                // value without a null check.
                if(viewModel.getQuestionList().getValue().size() < BasicApp.MAX_QUESTIONS){
                    // The click is ignored unless the fragment is at least STARTED. Position -1
                    // with a fresh QuizQuestion marks a new question, not an edit.
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)){
                        ((EditQuizActivity)requireActivity()).openFragment(new CreateQuestionFragment(new QuizQuestion(), -1));
                    }
                }else {
                    Toast.makeText(requireContext(), String.format("Maximum %d questions allowed", BasicApp.MAX_QUESTIONS), Toast.LENGTH_SHORT).show();
                }
            }
        });

        mBinding.saveButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View fabSave) {
                Toast.makeText(getContext(), "Saving..", Toast.LENGTH_LONG).show();
                // isSaving locks the item clicks, long clicks and menu until one of the completion
                // listeners clears it.
                setSaving(true);
                // The continuation can run after onDestroyView has cleared the field and detached
                // the fragment, so it keeps the view model and the button's context.
                final QuestionListViewModel viewModel = QuestionListFragment.this.viewModel;
                // The image upload runs only after a successful save. A failed save returns its
                // own task, so the listener below reports the failure. The listener is tied to the
                // activity, so Tasks removes it when the activity stops.
                viewModel.save()
                        .continueWithTask(new Continuation<Void, Task<Void>>() {
                            @Override
                            public Task<Void> then(@NonNull Task<Void> task) throws Exception {
                                if (task.isSuccessful()) {
                                    Toast.makeText(fabSave.getContext(), "Uploading images..this make take some time if you are on a slow network", Toast.LENGTH_LONG).show();
                                    return viewModel.updateImagesFirebase();
                                } else     // If save is not successful, return the same task
                                    return task;
                            }
                        }).addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                // Both outcomes clear isSaving first, so the UI is unlocked
                                // whether or not the upload succeeded.
                                setSaving(false);
                                if (task.isSuccessful()) {
                                    Toast.makeText(getContext(), "Saved successfully", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getContext(), "Unable to Save", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });
        mBinding.publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(viewModel.checkValidQuiz()){
                    showPublishDialog();
                }else{
                    Toast.makeText(getContext(),"Atleast one question required", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {                    // disable popup menu while saving
        // Each menu item is enabled or disabled as a whole, following isSaving. This runs each
        // time the menu is prepared.
        if (mBinding.getIsSaving()){
            for(int item =0; item< menu.size(); item++){
                menu.getItem(item).setEnabled(false);
            }
        }else {
            for(int i=0; i< menu.size(); i++){
                menu.getItem(i).setEnabled(true);
            }
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onDestroyView() {
        mBinding = null;
        viewModel = null;
        mQuestionAdapter = null;
        super.onDestroyView();
    }

    public QuestionListFragment() {
        // Required empty public constructor
    }

    @SuppressLint("RestrictedApi")
    private void setSaving(boolean b){
        // The save and publish callbacks can arrive after onDestroyView has nulled the binding, so
        // a missing binding is skipped.
        if(mBinding != null)mBinding.setIsSaving(b);
    }

    private void subscribeUi() {
        viewModel.getQuestionList().observe(getViewLifecycleOwner(), questions -> {
            // A null or empty list only sets the empty state. The adapter is not given the list
            // and keeps whatever it held before.
            if (questions != null && questions.size()>0){
                mBinding.setIsEmpty(false);
                mQuestionAdapter.setQuestionList(questions);
            }else {
                mBinding.setIsEmpty(true);
            }
            mBinding.executePendingBindings();
        });

        viewModel.getQuizBrief().observe(getViewLifecycleOwner(), quiz -> {
            mBinding.setQuizBrief(quiz);
            mBinding.executePendingBindings();
        });

        viewModel.getIsLoaded().observe(getViewLifecycleOwner(), loaded -> {
            // Loading can only go from on to off. A later false from isLoaded does not turn it
            // back on.
            if(mBinding.getIsLoading()){
                if (loaded){
                    mBinding.setIsLoading(false);
                    mBinding.executePendingBindings();
                }
            }
        });

    }

    private void showPublishDialog() {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(getContext())
                .setTitle("Publish?")
                .setMessage("Members will be able to attempt the quiz once published. Changes to the quiz will not be allowed.")
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Respond to negative button press
                    }
                })
                .setPositiveButton("Publish", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Respond to positive button press
                        publish();
                    }
                });
        materialAlertDialogBuilder.show();
    }

    class ClickCallBack implements QuestionClickCallback {

        @Override
        public void onClick(QuizQuestion question, int position) {
            // While saving, taps on a question do nothing, so edits cannot run against a save in
            // progress.
            if(!mBinding.getIsSaving()){
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)){
                    ((EditQuizActivity)requireActivity()).openFragment(new CreateQuestionFragment(question, position));
                }
            }
        }
        @Override
        public void onLongClick(int position){
            // Long clicks open the delete choice, and they are blocked while saving.
            if(!mBinding.getIsSaving()){
                showDeleteDialog(position);
            }
        }
    }

    private void showDeleteDialog(int position) {
        CharSequence[] options = {"Delete"};   // creating options array
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(getContext())
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The adapter's position is passed straight to the view model as the index
                        // to delete.
                        viewModel.deleteQuestion(position);
                    }
                });
        materialAlertDialogBuilder.show();
    }

    /**
     * Publishing runs in three stages: the callable function, then the view model's publish with
     * the returned map, then the image upload. Only a successful run of all three marks the
     * activity as published.
     */
    private void publish(){
        setSaving(true);
        // The publish steps can finish after onDestroyView has cleared the field and detached the
        // fragment, so they keep the view model and the context.
        final QuestionListViewModel viewModel = this.viewModel;
        final Context context = requireContext();
        viewModel.publish()
                .addOnCompleteListener(getActivity(), new OnCompleteListener<HttpsCallableResult>() {
                    @Override
                    public void onComplete(@NonNull Task<HttpsCallableResult> task) {
                        if (task.isSuccessful()){
                            // The callable's data is read as a map, and its STATUS entry must
                            // equal "SUCCESS" to go on.
                            Map result = (HashMap) task.getResult().getData();
                            if(((String) result.get("STATUS")).equals("SUCCESS")){
                                // A failure in this step passes its own task through, so the image
                                // upload is skipped and the final listener reports it.
                                viewModel.publish(result).continueWithTask(new Continuation<Void, Task<Void>>() {

                                    @Override
                                    public Task<Void> then(@NonNull Task<Void> task) throws Exception {
                                        if (task.isSuccessful()) {
                                            Toast.makeText(context, "Uploading images..this make take some time if you are on a slow network", Toast.LENGTH_LONG).show();
                                            return viewModel.updateImagesFirebase();
                                        } else     // If publish is not successful, return the same task
                                            return task;
                                    }
                                }).addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        // isSaving is cleared before the result is shown. A
                                        // failure here leaves the activity's published state
                                        // untouched.
                                        setSaving(false);
                                        if (task.isSuccessful()) {
                                            Toast.makeText(getContext(), "Published successfully", Toast.LENGTH_SHORT).show();
                                            ((EditQuizActivity)getActivity()).published(true);
                                        } else {
                                            Toast.makeText(getContext(), "Unable to Publish", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }else {
                                // Each early failure path clears isSaving itself, because the
                                // later listeners never run on these paths.
                                setSaving(false);
                                Toast.makeText(getContext(), "Unable to publish", Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            setSaving(false);
                            Exception e = task.getException();
                            // When the function call fails, the exception's text is shown as it
                            // is.
                            Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

}
