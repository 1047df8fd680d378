/*
 * Backs a preference screen with the quiz settings held by a view model rather than with stored
 * preferences. Each get or put fetches the current QuizSettings from the view model, reads or
 * changes the one field chosen by the preference key, and the put methods hand the object back
 * through setQuizSettings. Boolean keys map to on/off flags. String keys carry integers as decimal
 * text. setViewModel has to be called before any get or put, because every method dereferences the
 * view model.
 */
package com.albenor.edu.quizPro.datastore;

import androidx.preference.PreferenceDataStore;

import com.albenor.edu.quizPro.model.QuizSettings;
import com.albenor.edu.quizPro.viewmodel.QuestionListViewModel;

public class SettingsDataStore extends PreferenceDataStore {

    private QuestionListViewModel viewModel;
    /**
     * Scratch reference that every get or put overwrites, so it holds no state between calls.
     */
    private QuizSettings settings;

    public void setViewModel(QuestionListViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void putBoolean(String key, boolean value) {
        settings = viewModel.getQuizSettings();
        switch (key) {
            case "navigation":
                settings.setNavigation(value);
                break;
            case "show_score":
                settings.setShow_score(value);
                break;
            case "shuffle":
                settings.setShuffle(value);
                break;
            case "shuffle_options":
                settings.setShuffle_options(value);
                break;

        }
        // Runs even for an unrecognised key, so the view model receives a set call on every put.
        viewModel.setQuizSettings(settings);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        settings = viewModel.getQuizSettings();
        // Every branch, the default one included, overwrites defaultValue, so the caller's default
        // is never returned.
        switch (key) {
            case "navigation":
                defaultValue = settings.isNavigation();
                break;
            case "show_score":
                defaultValue = settings.isShow_score();
                break;
            case "shuffle":
                defaultValue = settings.isShuffle();
                break;
            case "shuffle_options":
                defaultValue = settings.isShuffle_options();
                break;
            // Unknown keys are reported as enabled, regardless of the given default
            default:
                defaultValue = true;
                break;

        }
        return defaultValue;
    }

    @Override
    public void putString(String key, String value) {
        settings = viewModel.getQuizSettings();
        // Parsed before the key is checked: text like "30" becomes 30, while non-numeric text
        // throws NumberFormatException for any key and leaves the settings untouched.
        int intValue = Integer.parseInt(value);
        switch (key) {
            case "attempts":
                settings.setNum_attempts(intValue);
                break;
            case "time_limit":
                settings.setTime_limit(intValue);
                break;
            case "score_positive":
                settings.setScore_positive(intValue);
                break;

            case "score_negative":
                settings.setScore_negative(intValue);
                break;

        }
        viewModel.setQuizSettings(settings);
    }

    @Override
    public String getString(String key, String defaultValue) {
        settings = viewModel.getQuizSettings();
        // Unrecognised keys skip every case and yield "0", ignoring the caller's defaultValue.
        int value = 0;
        switch (key) {
            case "attempts":
                value = settings.getNum_attempts();
                break;
            case "time_limit":
                value = settings.getTime_limit();
                break;
            case "score_positive":
                value = settings.getScore_positive();
                break;

            case "score_negative":
                value = settings.getScore_negative();
                break;

        }
        // A time limit of 30, for example, comes back as "30", the form putString parses again.
        return Integer.toString(value);
    }
}
