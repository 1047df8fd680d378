package com.albenor.edu.quizPro.ui.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.datastore.SettingsDataStore;
import com.albenor.edu.quizPro.ui.activities.EditQuizActivity;
import com.albenor.edu.quizPro.viewmodel.QuestionListViewModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Its preferences are stored in the quiz through SettingsDataStore, not in shared preferences.
 */
public class QuizSettingsFragment extends PreferenceFragmentCompat {
    public static final String TAG = "QuizSettingsFragment";

    private QuestionListViewModel viewModel;
    private SettingsDataStore dataStore;

    /**
     * Edits a quiz's settings through a preference screen. Values are read and written by a
     * SettingsDataStore wired to the activity-scoped QuestionListViewModel. The time-limit entry
     * shows its value in minutes. The delete entry opens a confirmation dialog that deletes
     * through the view model, then lets EditQuizActivity react on success or shows a toast on
     * failure.
     */
    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
        dataStore = new SettingsDataStore();
        viewModel = new ViewModelProvider(requireActivity())
                .get(QuestionListViewModel.class);
        // The data store needs the view model before any preference reads or writes through it.
        dataStore.setViewModel(viewModel);
        // Must come before setPreferencesFromResource so the inflated preferences bind to this
        // store rather than the default shared preferences.
        getPreferenceManager().setPreferenceDataStore(dataStore);
        setPreferencesFromResource(R.xml.quiz_settings_fragment, s);

        // The key must match the one in the XML resource; when it is absent the summary is left
        // unchanged.
        EditTextPreference timerPreference = findPreference("time_limit");
        if (timerPreference != null) {
            timerPreference.setSummaryProvider(new Preference.SummaryProvider<EditTextPreference>() {
                @Override
                public CharSequence provideSummary(EditTextPreference preference) {
                    String text = preference.getText();

                    // TextUtils.isEmpty covers both null and "", so an unset limit shows the
                    // prompt.
                    if (TextUtils.isEmpty(text)){
                        return "Set time limit for the quiz";
                    }
                    // For example, a stored "15" is summarised as "15 minutes".
                    return text + " minutes";
                }
            });
        }

        Preference deletePreference = findPreference("delete");
        // Unlike the timer, this lookup is not null-checked, so the XML must declare a preference
        // keyed "delete".
        deletePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showDeleteQuizDialog();
                return false;
            }
        });
    }

    /**
     * Cancel only dismisses the dialog; only Delete proceeds to deleteQuiz.
     */
    private void showDeleteQuizDialog(){
        new MaterialAlertDialogBuilder(getContext())
                .setTitle("Delete Quiz?")
                .setMessage("All data will be permanently deleted. Results will not be saved.")
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        deleteQuiz();
                    }
                })
                .show();
    }

    private void deleteQuiz(){
        // Task listeners added without an executor run on the main thread, so the toast and the
        // activity call below are made there.
        viewModel.delete().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                // The fragment may have left its activity before the delete finished.
                if (getActivity() == null) return;
                // On success the activity is told the quiz is gone; on failure only a toast is
                // shown.
                if (task.isSuccessful()){
                    ((EditQuizActivity)getActivity()).delete();
                }
                else {
                    Toast.makeText(getContext(), "Unable to delete quiz", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

}
