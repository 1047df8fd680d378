package com.albenor.edu.quizPro.ui.fragments;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.databinding.ImportQuestionsFragmentBinding;
import com.albenor.edu.quizPro.model.QuizQuestion;
import com.albenor.edu.quizPro.ui.activities.EditQuizActivity;
import com.albenor.edu.quizPro.viewmodel.QuestionListViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The Fragment to import questions:
 * The questions are imported from a file selected by the user.
 * After importing, it will replace any existing questions in the list of quiz questions.
 */
public class ImportQuestionsFragment extends Fragment {

    public static final String TAG = "ImportQuestionsFragment";
    // Fragment views and ViewModel
    private ImportQuestionsFragmentBinding mBinding;
    private QuestionListViewModel viewModel;


    /**
     * onCreateView : the layout for the Fragment is inflated
     * @param inflater LayoutInflater from the activity
     * @param container ViewGroup
     * @param savedInstanceState Bundle
     * @return the root View of the inflated layout
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.import_questions_fragment, container, false);
        // Instantiate the ViewModel associated with the Activity
        viewModel = new ViewModelProvider(requireActivity()).get(QuestionListViewModel.class);
        // Set bindings for the Layout xml
        mBinding.setIsLoading(false);
        mBinding.setIsExpanded(false);

        return mBinding.getRoot();
    }


    /**
     * onViewCreated: set click listeners for the buttons in the Layout
     * @param view The inflated View
     * @param savedInstanceState the Bundle for the saved instance
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        mBinding.importButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request the user to select a file
                ((EditQuizActivity)getActivity()).openFile();
            }
        });
        mBinding.expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Set appropriate elements to expand
                mBinding.setIsExpanded(true);
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    /** importQuestion: imports questions from the given file
     * - opens an input stream for the ViewModel for processing
     * @param uri URI of the file selected for import
     * @param fileFormat file format of the imported file
     */
    public void importQuestions(Uri uri, String fileFormat) {
        //Start background task to import questions
        new ImportTask(getActivity(), viewModel, mBinding).execute(uri, fileFormat);
    }


    /**
     * onDestroyView: cleans up to free up resources
     */
    @Override
    public void onDestroyView() {
        // After this, getExpanded and closeExpanded must not be called until the view is created
        // again.
        mBinding = null;
        super.onDestroyView();
    }

    // Layout helper functions

    public boolean getExpanded() {
        return mBinding.getIsExpanded();
    }

    public void closeExpanded() {
        mBinding.setIsExpanded(false);
    }

    /**
     * Background task to import quiz into the app.
     * It imports the data and returns the success or failure status of the operation to the user.
     */
    private static class ImportTask extends AsyncTask<Object, Integer, Pair<String, List<QuizQuestion>>> {
        /**
         * Only weak references are held, so the running task does not keep the activity, ViewModel
         * or binding alive. Each get() may return null once they are released.
         */
        private WeakReference<FragmentActivity> activityReference;
        private WeakReference<QuestionListViewModel> viewModelWeakReference;
        private WeakReference<ImportQuestionsFragmentBinding> mBindingReference;

        // only retain weak references to the activity, ViewModel and binding

        ImportTask(FragmentActivity context, QuestionListViewModel viewModel, ImportQuestionsFragmentBinding binding) {
            activityReference = new WeakReference<>(context);
            viewModelWeakReference = new WeakReference<>(viewModel);
            mBindingReference = new WeakReference<>(binding);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // This runs on the main thread before doInBackground, so the loading state shows
            // before the import starts.
            ImportQuestionsFragmentBinding binding = mBindingReference.get();
            if (binding != null) {
                binding.setIsLoading(true);
            }
        }

        @Override
        protected Pair<String, List<QuizQuestion> > doInBackground(Object... vals) {

            FragmentActivity activity = activityReference.get();
            QuestionListViewModel viewModel = viewModelWeakReference.get();

            // These casts depend on the argument order passed to execute(): the Uri first, then
            // the format string.
            Uri uri = (Uri)vals[0];
            String fileFormat = (String)vals[1];
            List<QuizQuestion> questionList = null;
            String result;
            InputStream inputStream = null;
            try {

                if (activity != null) {

                    inputStream = activity.getContentResolver().openInputStream(uri);
                    // Use the ViewModel to import the data
                    if (viewModel != null) {
                        questionList = viewModel.importData(inputStream, fileFormat);
                    }
                    // A null result from importData is reported as a wrong file format. This
                    // includes the case where the ViewModel was already released.
                    if (questionList != null) {
                        result = "Imported data successfully!";
                    } else {
                        result = "Incorrect file format";
                    }
                    inputStream.close();

                } else {
                    // With no activity there is no stream to read. The empty message and null list
                    // still reach onPostExecute.
                    return Pair.create("", null);
                }

            } catch(Exception e) {

                // Any exception lands here, including failure to open the stream. questionList
                // keeps whatever was assigned before the throw. An open stream is closed.
                result = "Error: Unable to import data";
                try {
                    if (inputStream != null) inputStream.close();
                } catch (IOException ignored) {
                }
            }

            return Pair.create(result, questionList);
        }

        @Override
        protected void onPostExecute(Pair<String, List<QuizQuestion>> result) {
            super.onPostExecute(result);
            FragmentActivity activity = activityReference.get();
            QuestionListViewModel viewModel = viewModelWeakReference.get();
            ImportQuestionsFragmentBinding binding = mBindingReference.get();

            if (viewModel != null) {
                // Only a successful import replaces the ViewModel's list; a failed one (null)
                // leaves the existing questions in place.
                if (result.second != null) viewModel.setQuestionList(result.second);
                // The loading flag and the toast are only touched while the binding still exists.
                // No message appears after the view is destroyed.
                if (binding != null) {
                    binding.setIsLoading(false);
                    if (activity !=null) {
                        Toast.makeText(activity, result.first, Toast.LENGTH_SHORT).show();
                    }

                }
            }
        }
    }
}
