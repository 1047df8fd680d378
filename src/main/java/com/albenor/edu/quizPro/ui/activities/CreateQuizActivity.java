/*
 * Form for creating a quiz from a title and a description. On tap it checks connectivity and
 * requires both fields to pass BasicApp.checkValid. It then disables the button, raises the
 * loading flag and sends a QuizModel that wraps a new Quiz through FirebasePostUtil.createQuiz. On
 * success it opens EditQuizActivity with the quiz's id, title, description and published flag and
 * finishes with RESULT_OK. On failure the form is re-enabled. Going back by toolbar Up or the
 * system back asks for confirmation when either field holds non-blank text. Otherwise it finishes
 * with RESULT_CANCELED.
 */
package com.albenor.edu.quizPro.ui.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.albenor.edu.quizPro.BasicApp;
import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.databinding.CreateQuizActivityBinding;
import com.albenor.edu.quizPro.model.Quiz;
import com.albenor.edu.quizPro.model.QuizModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

public class CreateQuizActivity extends AppCompatActivity {

    public static final String TAG = "CreateQuizActivity";

    private CreateQuizActivityBinding mBinding;
    /**
     * One Toast, created in onCreate on the application context, is reused for the offline
     * message, so repeated taps update a single toast instead of queuing several.
     */
    private Toast toast;

    /**
     * This launches with plain startActivity, so the RESULT_OK or RESULT_CANCELED set later
     * reaches only callers that start this activity for a result.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CreateQuizActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/bold.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
        // The toast starts with empty text; the real message is set just before each show.
        toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);

        mBinding = DataBindingUtil.setContentView(this, R.layout.create_quiz_activity);
        mBinding.setIsLoading(false);

        // Setup action bar
        setSupportActionBar(mBinding.toolbar);
        mBinding.toolbar.setTitle(R.string.create_quiz);
        try {
            getSupportActionBar().setTitle(R.string.create_quiz);
        } catch (Exception ignored) {
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setFocusChangeListeners();

        mBinding.createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BasicApp.isConnectedToInternet(getApplicationContext())) {
                    if (checkInput()) {
                        BasicApp.hideKeyboard(v);
                        // The button stays disabled while the request is pending, so a second tap
                        // cannot send a second create; the completion callback re-enables it.
                        mBinding.createButton.setEnabled(false);
                        mBinding.setIsLoading(true);

                        Quiz quizDataModel = new Quiz(mBinding.quizTitle.getText().toString(), mBinding.quizDescription.getText().toString());
                        QuizModel quiz = new QuizModel(quizDataModel);

                        ((BasicApp) getApplication()).getFirebasePostUtil().createQuiz(quiz).addOnCompleteListener(CreateQuizActivity.this, new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (mBinding != null) {
                                    mBinding.createButton.setEnabled(true);
                                    mBinding.setIsLoading(false);
                                }
                                if (task.isSuccessful()) {
                                    Toast.makeText(CreateQuizActivity.this, "Quiz Created!", Toast.LENGTH_SHORT).show();

                                    // These extra keys are the contract with whatever reads them
                                    // in EditQuizActivity; renaming one means renaming it there
                                    // too. QUIZ_PUB carries whatever published value the new Quiz
                                    // starts with.
                                    Intent intent = new Intent(CreateQuizActivity.this, EditQuizActivity.class);
                                    intent.putExtra("QUIZ_ID", quiz.getId());
                                    intent.putExtra("QUIZ_TITLE", quizDataModel.getTitle());
                                    intent.putExtra("QUIZ_DESC", quizDataModel.getDescription());
                                    intent.putExtra("QUIZ_PUB", quizDataModel.isPublished());
                                    startActivity(intent);

                                    // EditQuizActivity is started before this screen finishes, so
                                    // it takes this screen's place. The caller still receives
                                    // RESULT_OK.
                                    Intent result = new Intent();
                                    setResult(RESULT_OK, result);
                                    finish();
                                } else {
                                    // On failure the form keeps its text and its re-enabled
                                    // button, so the user can retry.
                                    Toast.makeText(CreateQuizActivity.this, "Error creating quiz", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                } else {
                    toast.setText("Unable to connect to the internet");
                    toast.show();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated; the superclass default is returned unchanged.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Toolbar Up goes through onBackPressed so it gets the same unsaved-changes check.
        // Returning true marks the item as handled, and any other item is passed to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else return super.onOptionsItemSelected(item);
        return true;
    }


    @Override
    public void onBackPressed() {
        // Trimming means whitespace-only input counts as empty: a title of "  " with an empty
        // description exits without asking.
        if (mBinding.quizTitle.getText().toString().trim().length() > 0 || mBinding.quizDescription.getText().toString().trim().length() > 0) {
            showExitDialog();
        } else cancel();
    }

    @Override
    public void onDestroy() {
        mBinding = null;
        // Both fields are cleared; the create callback checks mBinding before using it.
        toast = null;
        super.onDestroy();
    }

    private void cancel() {
        // Finishing with RESULT_CANCELED and an empty intent tells a result-waiting caller that
        // nothing was created.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    private void showExitDialog() {
        new MaterialAlertDialogBuilder(this).setTitle("Exit?").setMessage("Are you sure you want to exit? The changes made will not be saved.")
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancel();
            }
        }).show();
    }

    private void setFocusChangeListeners() {
        mBinding.quizTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The keyboard hides only when focus leaves the title without landing on the
                // description, so moving between the two fields keeps it open.
                if (!hasFocus && !mBinding.quizDescription.hasFocus()) {
                    BasicApp.hideKeyboard(view);
                }
            }
        });
        mBinding.quizDescription.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // This mirrors the title's rule: the keyboard hides only when neither field holds
                // focus.
                if (!hasFocus && !mBinding.quizTitle.hasFocus()) {
                    BasicApp.hideKeyboard(view);
                }
            }
        });
    }

    private boolean checkInput() {
        // The check short-circuits, so when the title fails checkValid is never called on the
        // description.
        return BasicApp.checkValid(mBinding.quizTitle) && BasicApp.checkValid(mBinding.quizDescription);
    }
}
