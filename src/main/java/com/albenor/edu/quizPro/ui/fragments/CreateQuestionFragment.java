/*
 * Lets the user write a new quiz question or edit an existing one (its text, type, answers and an
 * optional image), then adds it to or replaces it in the question list of the activity-scoped
 * QuestionListViewModel. The fragment works on a clone of the question, and position -1 marks a
 * new question. Answers are edited in a child AnswerFragment that shares mAdapter with this
 * fragment. imageName follows the chosen image through picking, local loading, Firebase download
 * and saved state. Every way out goes through exit(), which hands closing over to
 * EditQuizActivity.
 */
package com.albenor.edu.quizPro.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.albenor.edu.quizPro.BasicApp;
import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.adapters.AnswerAdapter;
import com.albenor.edu.quizPro.databinding.CreateQuestionFragmentBinding;
import com.albenor.edu.quizPro.model.QuizQuestion;
import com.albenor.edu.quizPro.ui.activities.EditQuizActivity;
import com.albenor.edu.quizPro.viewmodel.QuestionListViewModel;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FileDownloadTask;

import java.io.File;

public class CreateQuestionFragment extends Fragment {

    public final static String TAG = "CreateQuestionFragment";

    private CreateQuestionFragmentBinding mBinding;
    private QuizQuestion question;
    /**
     * Either -1 for a new question or the index of the edited question in the view model's list;
     * it is also kept in the arguments so onCreate can read it back after the framework recreates
     * the fragment.
     */
    private int position;
    private AnswerFragment fragment;
    /**
     * File name of the image under Pictures/QuizPro in external storage, or null for no image; it
     * decides whether the image button adds or removes.
     */
    private String imageName;
    private AnswerAdapter mAdapter;
    private QuestionListViewModel viewModel;
    /**
     * Request code that onActivityResult matches to pick out the image picker's result.
     */
    private static final int RC_IMAGE_PICKER = 9876;

    /**
     * Storing position in the arguments matters because the framework rebuilds the fragment with
     * the no-argument constructor, which leaves question null, and onCreate treats that null as
     * the signal to rebuild from the view model.
     */
    public CreateQuestionFragment(QuizQuestion question, int position) {
        this.question = question.clone();
        this.imageName = this.question.getImageName();
        this.position = position;
        Bundle args = new Bundle();
        args.putInt("position", position);
        setArguments(args);
    }

    public CreateQuestionFragment() {        // to allow framework to construct automatically
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment rebuilt by the framework takes its question from the view model again, and
        // the image chosen before from the saved state.
        if (question == null) {
            position = requireArguments().getInt("position");
            // For an existing question this needs the view model's list to hold a value and
            // position to be a valid index in it.
            question = position == -1 ? new QuizQuestion()
                    : new ViewModelProvider(requireActivity()).get(QuestionListViewModel.class).getQuestionList().getValue().get(position).clone();
            imageName = savedInstanceState != null ? savedInstanceState.getString("imageName") : question.getImageName();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imageName", imageName);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.create_question_fragment, container, false);
        viewModel = new ViewModelProvider(requireActivity()).get(QuestionListViewModel.class);
        mAdapter = new AnswerAdapter(question.getQuestionType(), question.getAnswers());
        fragment = new AnswerFragment(mAdapter, question.getQuestionType());
        // The child answer fragment edits through mAdapter, so the answers typed there are read
        // back with mAdapter.getAnswers() on add. Replace takes the place of an answer fragment
        // restored after recreation, which has no adapter.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, "AnswerFragment").commit();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.question.setText(question.getQuestion());
        mBinding.indeterminateBar.setVisibility(View.GONE);

        if (imageName != null)
            setImage(imageName);
        else
            removeImage();

        // The dropdown lists QuizQuestion.question_types in order, so a question type is an index
        // into that list: setText maps type to label here, and getQuestionType maps label back
        // with indexOf.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.question_menu_popup_item, QuizQuestion.question_types);
        mBinding.filledExposedDropdown.setAdapter(adapter);
        mBinding.filledExposedDropdown.setText(QuizQuestion.question_types.get(question.getQuestionType()), false);
        mBinding.filledExposedDropdown.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Here position is the index of the picked dropdown row, not the field, and the
                // adapter switches to that type at once.
                mAdapter.setType(position);
            }
        });

        // The button toggles. With an image it only clears it; without one it opens the picker,
        // which crops, compresses to BasicApp.MAX_IMAGE_SIZE_KB, caps the size at 1080 by 1080 and
        // saves into the same folder that setImage(String) reads from.
        mBinding.addImage.setOnClickListener(v -> {
            if (imageName != null)
                removeImage();
            else {
                ImagePicker.Companion.with(this)
                        .saveDir(new File(Environment.getExternalStorageDirectory(), "Pictures/QuizPro"))
                        .crop()
                        .compress(BasicApp.MAX_IMAGE_SIZE_KB)
                        .maxResultSize(1080, 1080)
                        .start(RC_IMAGE_PICKER);
            }
        });

        mBinding.addQuestionButton.setOnClickListener(v -> {
            if (checkInput()) {
                // The list's current size goes in as the new question's first constructor
                // argument, for both add and update.
                int size = viewModel.getSize();
                QuizQuestion newQuestion = new QuizQuestion(
                        size,
                        getQuestionType(),
                        mBinding.question.getText().toString(),
                        mAdapter.getAnswers(),
                        imageName
                );
                // -1 appends a new question; any other value replaces the question at that index.
                if (position == -1)
                    viewModel.addQuestion(newQuestion);
                else
                    viewModel.updateQuestion(position, newQuestion);
                exit();
            }
        });

        mBinding.cancelButton.setOnClickListener(v -> exit());

        setFocusChangeListeners();
    }

    /**
     * Looks for the named file in Pictures/QuizPro. If the file is there it is shown and imageName
     * is set at once. Otherwise the progress bar is shown and the file is downloaded from the
     * current quiz's storage (keyed by the quiz brief's id) to that same path, so the next call
     * finds it on disk. The holder and the REMOVE IMAGE label change before the download ends.
     */
    private void setImage(String name) {
        mBinding.photoViewHolder.setVisibility(View.VISIBLE);
        mBinding.addImage.setText("REMOVE IMAGE");

        File file  = new File(Environment.getExternalStorageDirectory(), "Pictures/QuizPro/" + name);
        if (!file.exists()){
            //download image
            Toast.makeText(getContext(), "Downloading image", Toast.LENGTH_SHORT).show();
            mBinding.indeterminateBar.setVisibility(View.VISIBLE);
            ((BasicApp) getActivity().getApplication()).getFirebaseGetUtil().downloadImageToStorage(viewModel.getQuizBrief().getValue().getId(), name, file).addOnCompleteListener(new OnCompleteListener<FileDownloadTask.TaskSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<FileDownloadTask.TaskSnapshot> task) {
                    // The download can finish after onDestroyView has dropped the binding.
                    if (mBinding == null) return;
                    if (task.isSuccessful()) {
                        Uri uri = Uri.fromFile(file);
                        mBinding.photoView.setImageURI(uri);
                        // On failure imageName keeps its previous value.
                        imageName = name;
                        mBinding.indeterminateBar.setVisibility(View.GONE);

                    } else {
                        mBinding.indeterminateBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(), "Unable to download image", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            Uri uri = Uri.fromFile(file);
            mBinding.photoView.setImageURI(uri);
            imageName = name;
        }
    }

    /**
     * Used for a picker result: the file is already on disk, so it is shown and recorded straight
     * away.
     */
    private void setImage(Uri uri, String name) {
        mBinding.photoView.setImageURI(uri);
        mBinding.photoViewHolder.setVisibility(View.VISIBLE);
        mBinding.addImage.setText("REMOVE IMAGE");
        imageName = name;
    }

    /**
     * Only hides the image and clears imageName; the file in storage stays where it is.
     */
    private void removeImage() {
        mBinding.photoViewHolder.setVisibility(View.GONE);
        mBinding.addImage.setText("ADD IMAGE");
        imageName = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_IMAGE_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK the code expects the picker to have returned data.
                Uri uri = data.getData();
                String path = ImagePicker.Companion.getFilePath(data);
                // Keeps only the text after the last separator. For example
                // ".../Pictures/QuizPro/IMG_1.jpg" gives "IMG_1.jpg", which setImage(String) joins
                // back onto the same folder.
                String name = path.substring(path.lastIndexOf(File.separator)+1);
                setImage(uri, name);
            } else if (resultCode == ImagePicker.RESULT_ERROR) {
                Toast.makeText(getContext(), "Unable to load image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The binding is dropped along with the view, and the asynchronous download callback
        // checks mBinding for null before it touches any views.
        mBinding = null;
        question = null;
        fragment = null;
        mAdapter = null;
        super.onDestroyView();
    }

    private int getQuestionType() {
        // Gives -1 when the dropdown text matches none of the type labels.
        return QuizQuestion.question_types.indexOf(mBinding.filledExposedDropdown.getText().toString());
    }

    /**
     * The keyboard is hidden only when focus leaves both fields, so moving between the question
     * text and the type dropdown keeps it open.
     */
    private void setFocusChangeListeners() {
        mBinding.question.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && !mBinding.filledExposedDropdown.hasFocus())
                    BasicApp.hideKeyboard(v);
            }
        });
        mBinding.filledExposedDropdown.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && !mBinding.question.hasFocus())
                    BasicApp.hideKeyboard(v);
            }
        });
    }

    private boolean checkInput() {
        // The && short-circuits, so the answers are checked only after the question text passes
        // BasicApp.checkValid.
        return BasicApp.checkValid(mBinding.question) && fragment.checkInput();
    }

    //Custom functions
    private void exit() {
        // Pops any child entries first, then lets EditQuizActivity close this fragment.
        getChildFragmentManager().popBackStackImmediate();
        ((EditQuizActivity)requireActivity()).closeFragment();
    }

    /**
     * A new question (position -1) has nothing in the list to delete, so it just exits; otherwise
     * the user confirms first.
     */
    public void delete() {
        if (position != -1)
            showDeleteDialog();
        else
            exit();

    }

    private void showDeleteDialog() {
        MaterialDialog dialog= new MaterialDialog(getContext(), MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.title(null, "Delete");
        dialog.message(null, "Are you sure you want to delete this question?", null);
        // On Yes the question at position is removed and the screen closes; the callback is a
        // Kotlin function type, so the Java lambda returns null.
        dialog.positiveButton(null, "Yes", confirmDialog -> {
            viewModel.deleteQuestion(position);
            exit();
            return null;
        });
        dialog.negativeButton(null, "Cancel", null);
        dialog.show();
    }
}
