/*
 * Hosts the quiz editing screens in one fragment container and swaps them in response to toolbar
 * actions. The field fragment tracks whichever fragment is showing, so the options menu and each
 * action handler can dispatch to it. An activity-scoped QuestionListViewModel holds the quiz
 * brief, questions, settings and load state; onCreate seeds it from intent extras or saved state,
 * and onSaveInstanceState writes the brief back. Playing runs a chain: check that the quiz is
 * valid, download any images missing on the device, read them into bytes, hand everything to
 * PlayQuizViewModel, then open the play fragment. Importing launches the document picker, checks
 * the returned MIME type, and passes the file to the import fragment.
 */
package com.albenor.edu.quizPro.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.albenor.edu.quizPro.BasicApp;
import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.databinding.EditQuizActivityBinding;
import com.albenor.edu.quizPro.db.firebase.FirebaseGetUtil;
import com.albenor.edu.quizPro.model.Quiz;
import com.albenor.edu.quizPro.model.QuizQuestion;
import com.albenor.edu.quizPro.ui.fragments.CreateQuestionFragment;
import com.albenor.edu.quizPro.ui.fragments.EditQuizFragment;
import com.albenor.edu.quizPro.ui.fragments.EditQuizPublishedFragment;
import com.albenor.edu.quizPro.ui.fragments.ImportQuestionsFragment;
import com.albenor.edu.quizPro.ui.fragments.PlayQuizHolderFragment;
import com.albenor.edu.quizPro.ui.fragments.QuestionListFragment;
import com.albenor.edu.quizPro.ui.fragments.QuizInfoFragment;
import com.albenor.edu.quizPro.ui.fragments.QuizSettingsFragment;
import com.albenor.edu.quizPro.viewmodel.PlayQuizViewModel;
import com.albenor.edu.quizPro.viewmodel.QuestionListViewModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EditQuizActivity extends AppCompatActivity {
    /**
     * Request code that ties the picker launched in openFile to its result in onActivityResult. It
     * only needs to be distinct among this activity's requests.
     */
    private static final int PICK_CSV_FILE = 1;
    /**
     * Used as the back-stack name and fragment tag by openFragment(Fragment) and by the play
     * launch.
     */
    public static final String TAG = "EditQuizActivity";
    static {
        // Runs once when the class loads, so it takes effect before any XML stream parsing. StAX
        // factory lookup checks these system properties, so both the org.apache.poi-prefixed names
        // and the standard javax names resolve to the Aalto factory classes.
        System.setProperty("org.apache.poi.javax.xml.stream.XMLInputFactory", "com.fasterxml.aalto.stax.InputFactoryImpl");
        System.setProperty("org.apache.poi.javax.xml.stream.XMLOutputFactory", "com.fasterxml.aalto.stax.OutputFactoryImpl");
        System.setProperty("org.apache.poi.javax.xml.stream.XMLEventFactory", "com.fasterxml.aalto.stax.EventFactoryImpl");
        System.setProperty("javax.xml.stream.XMLInputFactory", "com.fasterxml.aalto.stax.InputFactoryImpl");
        System.setProperty("javax.xml.stream.XMLOutputFactory", "com.fasterxml.aalto.stax.OutputFactoryImpl");
        System.setProperty("javax.xml.stream.XMLEventFactory", "com.fasterxml.aalto.stax.EventFactoryImpl");
    }

    /**
     * Obtained with the activity as owner, so the same instance survives recreation along with the
     * quiz brief, question list, settings and loaded flag.
     */
    private QuestionListViewModel viewModel;
    private EditQuizActivityBinding mBinding;
    /**
     * The fragment currently in R.id.fragment_container. The back-stack listener, published and
     * the play launch keep it current, and menu preparation and action handling branch on its type
     * with instanceof.
     */
    private Fragment fragment;

    /**
     * Latches to true the first time the view model reports that loading is done. Until then
     * onPrepareOptionsMenu leaves every menu item hidden.
     */
    private boolean isLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs a global ViewPump with a Calligraphy interceptor that gives text views the bold
        // font unless the fontPath attribute names another.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/bold.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
        mBinding = DataBindingUtil.setContentView(this, R.layout.edit_quiz_activity);
        viewModel = new ViewModelProvider(EditQuizActivity.this).get(QuestionListViewModel.class);

        isLoaded = false;

        String id = null, title = null, description = null;
        boolean isPublished = false;
        // A fresh launch reads the intent extras, while recreation reads the keys
        // onSaveInstanceState wrote. For example, a launch with no extras leaves id null and
        // isPublished false, which opens QuestionListFragment.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                id = extras.getString("QUIZ_ID");
                title = extras.getString("QUIZ_TITLE");
                description = extras.getString("QUIZ_DESC");
                isPublished = extras.getBoolean("QUIZ_PUB");
            }
        } else {
            id = (String) savedInstanceState.getSerializable("QUIZ_ID");
            title = (String) savedInstanceState.getSerializable("QUIZ_TITLE");
            description = (String) savedInstanceState.getSerializable("QUIZ_DESC");
            // The cast unboxes the saved Boolean; onSaveInstanceState always writes this key, so
            // it is present whenever savedInstanceState is non-null.
            isPublished = (boolean) savedInstanceState.getSerializable("QUIZ_PUB");
        }

        setSupportActionBar(mBinding.toolbar);
        mBinding.toolbar.setTitle(title);
        try {
            getSupportActionBar().setTitle(title);
        } catch (Exception e) {

        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Seeding the brief before loadQuestions gives any observer the id, title and description
        // first.
        viewModel.setQuizBrief(new Quiz(id, title, description));
        //check if its previously published
        if(isPublished) {
            fragment = new EditQuizPublishedFragment();
        } else {
            fragment = new QuestionListFragment();
        }
        // On recreation the fragment manager restores the container itself. Adding again would
        // place a second fragment on top, so the field is pointed at the restored fragment.
        if(savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment, fragment.getTag())
                    .commit();
        } else {
            fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }

        // Starts the load; completion arrives through getIsLoaded, which subscribeUi observes to
        // reveal the menu.
        viewModel.loadQuestions(id);
        subscribeUi();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.toolbar_icons_edit_quiz_activity, menu);
        // Every item starts hidden; onPrepareOptionsMenu reveals the ones for the current screen
        // once loading is done.
        for(int i=0; i<menu.size(); i++) {
            menu.getItem(i).setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // After loading, all items are hidden again and then the set for the current fragment type
        // is shown. For example, QuestionListFragment gets play, edit, import and settings, and a
        // fragment type not listed here, such as QuizSettingsFragment, shows none.
        if(isLoaded) {
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setVisible(false);
            }
            if (fragment instanceof QuestionListFragment) {
                menu.findItem(R.id.action_play).setVisible(true);
                menu.findItem(R.id.action_edit).setVisible(true);
                menu.findItem(R.id.action_import).setVisible(true);
                menu.findItem(R.id.action_settings).setVisible(true);
            } else if (fragment instanceof EditQuizPublishedFragment) {
                menu.findItem(R.id.action_play).setVisible(true);
                menu.findItem(R.id.action_info).setVisible(true);
                menu.findItem(R.id.action_stop_publishing).setVisible(true);
            } else if (fragment instanceof CreateQuestionFragment) {
                menu.findItem(R.id.action_delete).setVisible(true);
            } else if (fragment instanceof PlayQuizHolderFragment) {
                menu.findItem(R.id.action_finish_quiz).setVisible(true);
            } else if (fragment instanceof QuizInfoFragment) {
                menu.findItem(R.id.action_export_results).setVisible(true);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Fragment-specific actions are forwarded only when the tracked fragment has the matching
        // type; otherwise the item is consumed and nothing happens.
        switch (item.getItemId()) {
            case R.id.action_settings:
                openFragment("QuizSettingsFragment");
                return true;
            case R.id.action_import:
                openFragment("ImportQuestionsFragment");
                return true;
            case R.id.action_export_results:
                if(fragment instanceof QuizInfoFragment) {
                    ((QuizInfoFragment)fragment).export();
                }
                return true;
            case R.id.action_info:
                openFragment("QuizInfoFragment");
                return true;
            case R.id.action_stop_publishing:
                if(fragment instanceof EditQuizPublishedFragment) {
                    ((EditQuizPublishedFragment)fragment).stopPublishing();
                }
                return true;
            case R.id.action_delete:
                if(fragment instanceof CreateQuestionFragment) {
                    ((CreateQuestionFragment)fragment).delete();
                }
                return true;
            case R.id.action_cancel:
                if(fragment instanceof EditQuizPublishedFragment) {
                    ((EditQuizPublishedFragment)fragment).cancel();
                }
                return true;
            case R.id.action_save:
                if(fragment instanceof EditQuizPublishedFragment) {
                    ((EditQuizPublishedFragment)fragment).save();
                }
                return true;
            case R.id.action_play:
                // checkValidQuiz gates play, and the toast tells the user that at least one
                // question is needed.
                if(viewModel.checkValidQuiz()) {
                    openFragment("PlayQuizHolderFragment");
                } else {
                    Toast.makeText(EditQuizActivity.this ,"Atleast one question required", Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.action_finish_quiz:
                // Pressing finish on an unfinished quiz forces it to finish; pressing it again
                // once finished leaves the play screen through back handling.
                if(fragment instanceof PlayQuizHolderFragment) {
                    if(((PlayQuizHolderFragment)fragment).getFinished()) {
                        onBackPressed();
                    } else {
                        ((PlayQuizHolderFragment)fragment).forceFinish();
                    }
                }
                return true;
            case R.id.action_edit:
                openFragment("EditQuizFragment");
                return true;
            // The toolbar up arrow follows the same path as the system back button, so an expanded
            // import panel collapses first.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens the system document picker for any type. Filtering against
     * BasicApp.SUPPORTED_MIME_TPYES happens when the result returns with PICK_CSV_FILE.
     */
    public void openFile() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_CSV_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Cancelled picks and other request codes are ignored without a message.
        if (requestCode == PICK_CSV_FILE && resultCode == AppCompatActivity.RESULT_OK) {
            Uri uri = null;
            try {
                if (resultData != null && resultData.getData() != null) {
                    uri = resultData.getData();
                    // The type comes from the content resolver rather than the file name; a null
                    // type is rejected before the supported-types check.
                    String mimeType = getContentResolver().getType(uri);
                    if(mimeType == null) {
                        Toast.makeText(EditQuizActivity.this, "Unable to import data", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(!BasicApp.SUPPORTED_MIME_TPYES.contains(mimeType)) {
                        Toast.makeText(EditQuizActivity.this, "Unsupported file format", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // If the user has left the import screen by the time the result arrives, the
                    // chosen file is dropped without a message.
                    if (fragment instanceof ImportQuestionsFragment) {
                        ImportQuestionsFragment importFragment = (ImportQuestionsFragment) fragment;
                        importFragment.importQuestions(uri, mimeType);
                    }
                } else {
                    Toast.makeText(EditQuizActivity.this, "Unable to import data", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(EditQuizActivity.this, "Error: Unable to import data", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first collapses the import fragment's expanded state and only leaves the screen
        // when nothing is expanded.
        if(fragment instanceof ImportQuestionsFragment && ((ImportQuestionsFragment)fragment).getExpanded()) {
            ((ImportQuestionsFragment) fragment).closeExpanded();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads these back when the activity is recreated.
        Quiz quiz = viewModel.getQuizBrief().getValue();
        outState.putSerializable("QUIZ_ID", quiz.getId());
        outState.putSerializable("QUIZ_TITLE", quiz.getTitle());
        outState.putSerializable("QUIZ_DESC", quiz.getDescription());
        outState.putSerializable("QUIZ_PUB", quiz.isPublished());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {

        // Clearing viewModel here is what the image-download callback checks to learn that the
        // activity is gone.
        mBinding = null;
        viewModel = null;
        fragment = null;
        super.onDestroy();
    }

    private void subscribeUi() {
        // Any back-stack change, whether a push from openFragment or a pop from back or
        // closeFragment, re-reads the container into the field and rebuilds the menu.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                invalidateOptionsMenu();
            }
        });

        // Only the first true value acts; later emissions are ignored, and the flag never returns
        // to false.
        viewModel.getIsLoaded().observe(this, isLoaded -> {
            if(isLoaded && !EditQuizActivity.this.isLoaded) {
                EditQuizActivity.this.isLoaded = true;
                invalidateOptionsMenu();
            }
        });

        // Keeps the toolbar title in step with later changes to the brief, such as edits to the
        // title.
        viewModel.getQuizBrief().observe(this, quiz -> {
            getSupportActionBar().setTitle(quiz.getTitle());
        });

    }

    private void openEditDetailsDialog() {
        MaterialDialog dialog = new MaterialDialog(EditQuizActivity.this, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.title(null, "Edit Details");
        DialogInputExtKt.input(dialog, "Quiz Title", null, viewModel.getQuizBrief().getValue().getTitle(),
                null, 1, 10, true, false, null);
        dialog.positiveButton(null, "Update", null);
        dialog.negativeButton(null, "Cancel", null);
        dialog.show();
    }

    /**
     * Pushes the given fragment onto the back stack under TAG, so back returns to the previous
     * screen.
     */
    public void openFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(EditQuizActivity.TAG)
                .replace(R.id.fragment_container, fragment, EditQuizActivity.TAG).commit();
    }

    /**
     * Maps a screen name to a new fragment and reuses the name as the back-stack entry and tag.
     * Unknown names do nothing.
     */
    public void openFragment(String fragmentTag) {
        Fragment fragment;
        switch (fragmentTag) {
            case "ImportQuestionsFragment":
                fragment = new ImportQuestionsFragment();
                break;
            case "QuizSettingsFragment":
                fragment = new QuizSettingsFragment();
                break;
            case "EditQuizFragment":
                fragment = new EditQuizFragment();
                break;
            case "QuizInfoFragment":
                fragment = new QuizInfoFragment(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                break;
            case "PlayQuizHolderFragment":
                // images are fetched first; the play fragment is opened once they are ready
                loadImagesLaunchPlayQuiz();
                return;
            default:
                return;
        }
        // The field is not set here; the back-stack listener updates it once this transaction
        // commits.
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(fragmentTag)
                .replace(R.id.fragment_container, fragment, fragmentTag).commit();
    }

    /**
     * Creates a download task only for images not already cached under Pictures/QuizPro in
     * external storage. For example, three questions with two images, one already cached, produce
     * one task.
     */
    private void loadImagesLaunchPlayQuiz() {
        FirebaseGetUtil firebaseGetUtil = ((BasicApp)getApplication()).getFirebaseGetUtil();
        String quizId = viewModel.getQuizBrief().getValue().getId();
        List<Task<?>> downloadTaskList = new ArrayList<>();
        for(QuizQuestion quizQuestion: viewModel.getQuestionList().getValue()) {
            if(quizQuestion.getImageName() != null) {
                String imageName = quizQuestion.getImageName();
                File file = new File(Environment.getExternalStorageDirectory(), "Pictures/QuizPro/"+imageName);
                if(!file.exists()) {
                    downloadTaskList.add(firebaseGetUtil.downloadImageToStorage(quizId, imageName, file));
                }
            }
        }
        // With nothing to download, play opens at once; otherwise Tasks.whenAll fails if any
        // download fails, and play does not open.
        if(downloadTaskList.size() == 0) {
            loadImagesFromDeviceLaunchPlayQuiz();
        } else {
            Toast.makeText(EditQuizActivity.this, "Loading images..", Toast.LENGTH_LONG).show();
            Tasks.whenAll(downloadTaskList).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    // The downloads can finish after onDestroy has cleared the view model; then
                    // there is no screen left to open play on.
                    if(viewModel == null) return;
                    if(task.isSuccessful()) {
                        loadImagesFromDeviceLaunchPlayQuiz();
                    } else {
                        Toast.makeText(EditQuizActivity.this, "Unable to load images", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

    }

    /**
     * imageList runs parallel to questionList, with index i holding question i's image bytes or
     * null. For example, the image pattern [yes, no, yes] gives [bytes, null, bytes].
     */
    private void loadImagesFromDeviceLaunchPlayQuiz() {
        List<byte[]> imageList = new ArrayList<>();
        List<QuizQuestion> questionList = viewModel.getQuestionList().getValue();
        for(QuizQuestion quizQuestion: questionList) {
            if(quizQuestion.getImageName() != null) {
                String imageName = quizQuestion.getImageName();
                byte[] data = BasicApp.readFileToBytes(new File(Environment.getExternalStorageDirectory(), "Pictures/QuizPro/"+imageName));
                imageList.add(data);
            } else {
                imageList.add(null);
            }
        }
        // Activity-scoped, so the play fragment can read the settings, questions and images from
        // the same instance.
        PlayQuizViewModel playQuizViewModel = new ViewModelProvider(EditQuizActivity.this).get(PlayQuizViewModel.class);
        playQuizViewModel.setQuizSettings(viewModel.getQuizSettings());
        playQuizViewModel.setQuestionList(questionList);
        playQuizViewModel.setImageList(imageList);
        // Set directly so the field is already correct; the back-stack listener sets it again
        // after the commit.
        fragment = new PlayQuizHolderFragment();
        // The downloads may finish while the activity is stopped and its state saved; play is
        // still opened then, and shows when the activity comes back.
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(EditQuizActivity.TAG)
                .replace(R.id.fragment_container, fragment, EditQuizActivity.TAG).commitAllowingStateLoss();
    }

    /**
     * Pops synchronously, so the back-stack listener has already updated the field and menu when
     * this returns.
     */
    public void closeFragment() {
        getSupportFragmentManager().popBackStackImmediate();
    }

    /**
     * Swaps the base screen when publish state changes. It adds no back-stack entry, so the
     * listener does not fire and the field is set here.
     */
    public void published(boolean isPublished) {
        if(isPublished) {
            fragment = new EditQuizPublishedFragment();
        } else {
            fragment = new QuestionListFragment();
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, fragment.getTag())
                .commit();
    }

    /**
     * Ends the activity after the toast, which returns the user to the screen that launched it.
     */
    public void delete() {
        Toast.makeText(EditQuizActivity.this, "Quiz Deleted!", Toast.LENGTH_SHORT).show();
        finish();
    }
}
