/*
 * Exercises the quiz editor activity under Robolectric against quizzes that are already stored. It
 * covers the question list and form, question images, saving, quiz details and settings, deletion,
 * spreadsheet import, a timed preview and rotation. It also covers work that is cut short when the
 * editor closes, publishing, password changes, results listing and export, and unpublishing. Each
 * test signs in a fresh user, stores a quiz through the shared support helpers, opens the editor
 * and drives its views, menu items and dialogs. It then reads back the stored documents, storage
 * objects or view models. Tests that lower BasicApp's question or answer caps rely on
 * restoreLimits to put back the values captured when the class loads.
 */
package com.albenor.edu.quizPro.ui.activities;

import static com.albenor.edu.quizPro.ui.EditorTestSupport.app;
import static com.albenor.edu.quizPro.ui.EditorTestSupport.clearFileProviderCache;
import static com.albenor.edu.quizPro.ui.EditorTestSupport.click;
import static com.albenor.edu.quizPro.ui.EditorTestSupport.confirm;
import static com.albenor.edu.quizPro.ui.EditorTestSupport.createQuiz;
import static com.albenor.edu.quizPro.ui.EditorTestSupport.current;
import static com.albenor.edu.quizPro.ui.EditorTestSupport.document;
import static com.albenor.edu.quizPro.ui.EditorTestSupport.editor;
import static com.albenor.edu.quizPro.ui.EditorTestSupport.idle;
import static com.albenor.edu.quizPro.ui.EditorTestSupport.leaveThenIdle;
import static com.albenor.edu.quizPro.ui.EditorTestSupport.mcq;
import static com.albenor.edu.quizPro.ui.EditorTestSupport.menu;
import static com.albenor.edu.quizPro.ui.EditorTestSupport.menuShows;
import static com.albenor.edu.quizPro.ui.EditorTestSupport.openEditor;
import static com.albenor.edu.quizPro.ui.EditorTestSupport.rotate;
import static com.albenor.edu.quizPro.ui.EditorTestSupport.row;
import static com.albenor.edu.quizPro.ui.EditorTestSupport.signIn;
import static com.albenor.edu.quizPro.ui.EditorTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.EditTextPreference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.albenor.edu.quizPro.BasicApp;
import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.adapters.AnswerAdapter;
import com.albenor.edu.quizPro.databinding.QuizResultsFragmentBinding;
import com.albenor.edu.quizPro.model.AttemptResults;
import com.albenor.edu.quizPro.model.QuizAnswer;
import com.albenor.edu.quizPro.model.QuizModel;
import com.albenor.edu.quizPro.model.QuizQuestion;
import com.albenor.edu.quizPro.model.QuizSettings;
import com.albenor.edu.quizPro.model.UserModel;
import com.albenor.edu.quizPro.ui.fragments.CreateQuestionFragment;
import com.albenor.edu.quizPro.ui.fragments.EditQuizFragment;
import com.albenor.edu.quizPro.ui.fragments.PlayQuizHolderFragment;
import com.albenor.edu.quizPro.ui.fragments.QuestionListFragment;
import com.albenor.edu.quizPro.ui.fragments.QuizResultsFragment;
import com.albenor.edu.quizPro.ui.fragments.QuizSettingsFragment;
import com.albenor.edu.quizPro.viewmodel.PlayQuizViewModel;
import com.albenor.edu.quizPro.viewmodel.QuestionListViewModel;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Jobs 9-20: the editor of a stored quiz, from its question list to publishing and results. */
@RunWith(RobolectricTestRunner.class)
public class EditQuizActivityTest {
    /**
     * Copies of the app-wide caps taken at class load; tests assign BasicApp's fields directly,
     * and restoreLimits writes these copies back.
     */
    private static final int MAX_QUESTIONS = BasicApp.MAX_QUESTIONS, MAX_ANSWERS = BasicApp.MAX_ANSWERS;

    /**
     * Sets the answer field of an answer row; row is any view that holds R.id.answer.
     */
    private static void type(View row, String text) {
        ((EditText) row.findViewById(R.id.answer)).setText(text);
    }

    private static List<QuizQuestion> questions(EditQuizActivity activity) {
        // Reads the activity-scoped view model, so assertions see the list the editor holds in
        // memory rather than what was stored.
        return new ViewModelProvider(activity).get(QuestionListViewModel.class).getQuestionList().getValue();
    }

    private static Task<byte[]> stored(String quizId, String image) {
        // Downloads the quiz image from the Quizzes/<quizId>/<image> path, capped at 1 << 20 bytes
        // (1 MiB). Callers read success or byte length straight off the returned task, so they
        // depend on the idle() before the return.
        Task<byte[]> task = FirebaseStorage.getInstance().getReference().child("Quizzes/" + quizId + "/" + image).getBytes(1 << 20);
        idle();
        return task;
    }

    /**
     * JUnit runs this after every test, even a failing one, so a lowered cap never carries into
     * the next test.
     */
    @After
    public void restoreLimits() {
        BasicApp.MAX_QUESTIONS = MAX_QUESTIONS;
        BasicApp.MAX_ANSWERS = MAX_ANSWERS;
    }

    @Test
    public void questionListAddsEditsAndDeletesQuestions() {
        signIn("lister");
        EditQuizActivity activity = openEditor(createQuiz("Nine", mcq("Capital of France?", "Paris", "Rome")));
        // The list screen's menu shows play and settings. Once the form opens it shows delete
        // instead, which later checks use to tell which screen is up.
        assertTrue(menuShows(activity, R.id.action_play) && menuShows(activity, R.id.action_settings));
        click(view(activity), R.id.extended_fab_add);
        assertTrue(menuShows(activity, R.id.action_delete));
        View editor = view(activity);
        EditText question = editor.findViewById(R.id.question);
        click(editor, R.id.add_question_button);
        // An empty question text is flagged on the field, and the form stays open.
        assertNotNull(question.getError());

        question.setText("Which are primes?");
        AutoCompleteTextView type = editor.findViewById(R.id.filled_exposed_dropdown);
        // setText with filtering off only changes the displayed text. The item click listener is
        // then fired by hand at position 1 so the form really switches type; the stored list later
        // reports that type as 1.
        type.setText(QuizQuestion.question_types.get(1), false);
        type.getOnItemClickListener().onItemClick(null, null, 1, 1);
        // The cap is lowered just before the answer clicks so that the second click meets it and
        // only toasts. After row 1 is deleted one more add is allowed, leaving exactly rows 0 and
        // 1 to fill.
        BasicApp.MAX_ANSWERS = 2;
        click(editor, R.id.add_answer);
        click(editor, R.id.add_answer);
        assertEquals("Maximum 2 answers allowed", ShadowToast.getTextOfLatestToast());
        click(row(editor, R.id.answer_recyclerview, 1), R.id.delete_button);
        click(editor, R.id.add_answer);
        type(row(editor, R.id.answer_recyclerview, 0), "2");
        click(editor, R.id.add_question_button);
        // The still-empty second answer is flagged on its own row, and the question is not added.
        assertNotNull(((EditText) row(editor, R.id.answer_recyclerview, 1).findViewById(R.id.answer)).getError());
        type(row(editor, R.id.answer_recyclerview, 1), "4");
        click(editor, R.id.add_question_button);
        // Both answers are filled but none is ticked, so adding is refused with a toast.
        assertEquals("Select at least one correct answer", ShadowToast.getTextOfLatestToast());
        click(row(editor, R.id.answer_recyclerview, 0), R.id.checkbox);
        click(editor, R.id.add_question_button);
        List<QuizQuestion> list = questions(activity);
        // The new question is appended after the stored one, so it sits at index 1 with only its
        // first answer ticked.
        assertEquals(2, list.size());
        assertEquals(1, list.get(1).getQuestionType());
        assertTrue(list.get(1).getAnswers().get(0).isCorrect());
        assertFalse(list.get(1).getAnswers().get(1).isCorrect());

        // Edit on tap: single choice keeps one tick.
        row(view(activity), R.id.quiz_recyclerview, 0).performClick();
        idle();
        // In the stored question row 0 is Paris and row 1 is Rome; ticking Rome must clear Paris.
        CheckBox paris = row(view(activity), R.id.answer_recyclerview, 0).findViewById(R.id.checkbox);
        row(view(activity), R.id.answer_recyclerview, 1).findViewById(R.id.checkbox).performClick();
        assertFalse(paris.isChecked());
        click(view(activity), R.id.add_question_button);
        // After re-adding, Rome at index 1 is the only correct answer of question 0.
        assertTrue(questions(activity).get(0).getAnswers().get(1).isCorrect());
        assertFalse(questions(activity).get(0).getAnswers().get(0).isCorrect());

        // Delete on long press; at the limit adding only shows a toast.
        row(view(activity), R.id.quiz_recyclerview, 0).performLongClick();
        // The long press opens a list dialog, and item 0 of its list is clicked; the check below
        // shows that it deleted the stored question.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        idle();
        // With index 0 removed, the primes question moves up to index 0 and is the only question
        // left.
        assertEquals("Which are primes?", questions(activity).get(0).getQuestion());
        // Lowered after the delete, so the one remaining question already meets the cap.
        BasicApp.MAX_QUESTIONS = 1;
        click(view(activity), R.id.extended_fab_add);
        // The screen does not change, which shows the add button was refused.
        assertTrue(current(activity) instanceof QuestionListFragment);
        assertEquals("Maximum 1 questions allowed", ShadowToast.getTextOfLatestToast());
    }

    /** Robolectric's legacy ImageDecoder lacks API 35's file descriptor source, which setImageURI uses. */
    @Implements(ImageDecoder.class)
    public static class ShadowFileImageDecoder extends ShadowImageDecoder {
        /**
         * Bridges the file-descriptor source to Robolectric's stream-based nCreate by wrapping the
         * descriptor in a FileInputStream. The 8192-byte array is the scratch buffer that overload
         * takes, and the length argument goes unused.
         */
        @Implementation(minSdk = 35)
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
                                              ImageDecoder.Source source) throws IOException {
            // The stream is opened on the caller's descriptor; the shadow only reads through it.
            return ShadowImageDecoder.nCreate(new FileInputStream(fd), new byte[8192], preferAnimation, source);
        }
    }

    @Test
    @Config(shadows = ShadowFileImageDecoder.class)
    public void questionImageIsPickedUploadedFetchedAndRemoved() throws IOException {
        signIn("painter");
        QuizModel quiz = createQuiz("Ten", mcq("Which flag?", "France", "Italy"));
        EditQuizActivity activity = openEditor(quiz);
        row(view(activity), R.id.quiz_recyclerview, 0).performClick();
        idle();
        // On a question without an image this button launches the picker for a result, which is
        // captured next.
        click(view(activity), R.id.add_image);

        ShadowActivity.IntentForResult toPicker = shadowOf(activity).getNextStartedActivityForResult();
        ImagePicker.PickerActivity picker = Robolectric.buildActivity(ImagePicker.PickerActivity.class, toPicker.intent).setup().get();
        Intent toSystem = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, toSystem.getAction());
        assertEquals("image/*", toSystem.getType());
        File picked = new File(app().getCacheDir(), "flag.png");
        // A real 4x3 PNG is written so the decoder, shadowed above, can actually decode the picked
        // file when the preview shows it.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", picked);
        // Answering the system request makes the picker finish with its own result, which is then
        // forwarded unchanged to the editor.
        shadowOf(picker).receiveResult(toSystem, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(picker.isFinishing());
        shadowOf(activity).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();

        View editor = view(activity);
        // Once an image is picked, the preview holder shows and the same button turns into its
        // remove action.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.photo_view_holder).getVisibility());
        assertEquals("REMOVE IMAGE", ((TextView) editor.findViewById(R.id.add_image)).getText().toString());
        click(editor, R.id.add_question_button);
        // Adding the question gives the image a name and copies it under Pictures/QuizPro on
        // external storage.
        String image = questions(activity).get(0).getImageName();
        File local = new File(Environment.getExternalStorageDirectory(), "Pictures/QuizPro/" + image);
        assertTrue(local.exists());

        click(view(activity), R.id.save_button);
        // Save uploads the local copy, and the stored object must be exactly as long as the picked
        // file.
        assertEquals(picked.length(), stored(quiz.getId(), image).getResult().length);
        assertEquals(image, document("Quizzes", quiz.getId()).toObject(QuizModel.class).getQuestionList().get(0).getImageName());

        // Missing on the device: fetched from storage when the question opens.
        assertTrue(local.delete());
        // Opening the question again must bring the file back from storage.
        row(view(activity), R.id.quiz_recyclerview, 0).performClick();
        idle();
        assertTrue(local.exists());
        // Pressing the button now removes the image: the preview hides, and after adding, the
        // question has no image name.
        click(view(activity), R.id.add_image);
        assertEquals(View.GONE, view(activity).findViewById(R.id.photo_view_holder).getVisibility());
        click(view(activity), R.id.add_question_button);
        assertNull(questions(activity).get(0).getImageName());
        click(view(activity), R.id.save_button);
        // Saving without the image deletes the stored object, so its download now fails.
        assertFalse(stored(quiz.getId(), image).isSuccessful());
    }

    @Test
    public void saveStoresEditedQuestionsInQuiz() {
        signIn("saver");
        QuizModel quiz = createQuiz("Eleven", mcq("2+2?", "4", "5"));
        EditQuizActivity activity = openEditor(quiz);
        row(view(activity), R.id.quiz_recyclerview, 0).performClick();
        idle();
        ((EditText) view(activity).findViewById(R.id.question)).setText("3+1?");
        click(view(activity), R.id.add_question_button);
        click(view(activity), R.id.save_button);
        // The toast marks the save as done. The document is then read to check the edited question
        // text and the unchanged first answer.
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
        QuizModel stored = document("Quizzes", quiz.getId()).toObject(QuizModel.class);
        assertEquals("3+1?", stored.getQuestionList().get(0).getQuestion());
        assertEquals("4", stored.getQuestionList().get(0).getAnswers().get(0).getAnswer());
    }

    @Test
    public void editDetailsRefusesEmptyTitleAndKeepsNewOnSave() {
        String uid = signIn("renamer");
        QuizModel quiz = createQuiz("Twelve", mcq("1+1?", "2", "3"));
        EditQuizActivity activity = openEditor(quiz);
        // The edit item opens the details form, filled in with the stored title.
        menu(activity, R.id.action_edit);
        View details = view(activity);
        EditText title = details.findViewById(R.id.quiz_title);
        assertEquals("Twelve", title.getText().toString());
        title.setText("");
        // An empty title is flagged, and the details form stays on screen.
        click(details, R.id.update_button);
        assertNotNull(title.getError());
        assertTrue(current(activity) instanceof EditQuizFragment);

        title.setText("Sums");
        ((EditText) details.findViewById(R.id.quiz_description)).setText("Small sums");
        // A valid update returns to the list and retitles the toolbar at once; the stored
        // documents are only checked after the save click.
        click(details, R.id.update_button);
        assertTrue(current(activity) instanceof QuestionListFragment);
        assertEquals("Sums", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        click(view(activity), R.id.save_button);
        QuizModel stored = document("Quizzes", quiz.getId()).toObject(QuizModel.class);
        assertEquals("Sums", stored.getQuiz().getTitle());
        assertEquals("Small sums", stored.getQuiz().getDescription());
        // Save also rewrites the title in the user's quiz list entry, not only in the quiz
        // document.
        assertEquals("Sums", document("Users", uid).toObject(UserModel.class).getMyQuizList().get(0).getTitle());
    }

    @Test
    public void settingsShowStoredValuesAndEveryKeyIsKeptOnSave() {
        signIn("tuner");
        QuizModel quiz = createQuiz("Thirteen", mcq("1+2?", "3", "4"));
        EditQuizActivity activity = openEditor(quiz);
        menu(activity, R.id.action_settings);
        QuizSettingsFragment settings = (QuizSettingsFragment) current(activity);
        // Starting values of the quiz built by createQuiz: navigation on, a 60-minute limit shown
        // as "60 minutes", and 4 marks per correct answer.
        assertTrue(((SwitchPreferenceCompat) settings.findPreference("navigation")).isChecked());
        assertEquals("60", ((EditTextPreference) settings.findPreference("time_limit")).getText());
        assertEquals("60 minutes", settings.findPreference("time_limit").getSummary().toString());
        assertEquals("4", ((EditTextPreference) settings.findPreference("score_positive")).getText());

        // Clicking a switch preference flips it, so navigation and show_score end up off and both
        // shuffles on, which is what the stored check expects.
        for (String key : new String[]{"navigation", "show_score", "shuffle", "shuffle_options"})
            settings.findPreference(key).performClick();
        // The text preferences are set directly. Their strings must come back as numbers in the
        // stored settings.
        String[][] texts = {{"attempts", "3"}, {"time_limit", "15"}, {"score_positive", "2"}, {"score_negative", "1"}};
        for (String[] text : texts)
            ((EditTextPreference) settings.findPreference(text[0])).setText(text[1]);
        // Back from settings returns to the list, where the save button lives.
        activity.onBackPressed();
        idle();
        click(view(activity), R.id.save_button);

        QuizSettings s = document("Quizzes", quiz.getId()).toObject(QuizModel.class).getSettings();
        // All eight values are joined into one string so that a single assertion shows every key
        // at once.
        assertEquals("false false true true 3 15 2 1", String.join(" ", "" + s.isNavigation(), "" + s.isShow_score(),
                "" + s.isShuffle(), "" + s.isShuffle_options(), "" + s.getNum_attempts(), "" + s.getTime_limit(),
                "" + s.getScore_positive(), "" + s.getScore_negative()));
    }

    @Test
    public void deleteRemovesQuizListEntryAndImagesThenCloses() {
        String uid = signIn("deleter");
        QuizQuestion pictured = mcq("Which tower?", "Eiffel", "Pisa");
        // The question names an image, and a two-byte object is put at the matching storage path,
        // so the delete has a stored file to remove.
        pictured.setImageName("tower.jpg");
        QuizModel quiz = createQuiz("Fourteen", pictured);
        FirebaseStorage.getInstance().getReference().child("Quizzes/" + quiz.getId() + "/tower.jpg")
                .putStream(new ByteArrayInputStream(new byte[]{1, 2}));
        EditQuizActivity activity = openEditor(quiz);
        menu(activity, R.id.action_settings);
        ((QuizSettingsFragment) current(activity)).findPreference("delete").performClick();
        // The delete preference raises a confirmation, and confirm() accepts it.
        idle();
        confirm();

        assertFalse(document("Quizzes", quiz.getId()).exists());
        // The user's entry is removed as well, leaving the list empty rather than absent.
        assertTrue(document("Users", uid).toObject(UserModel.class).getMyQuizList().isEmpty());
        assertFalse(FirebaseStorage.getInstance().getReference().child("Quizzes/" + quiz.getId() + "/tower.jpg").getBytes(10).isSuccessful());
        assertEquals("Quiz Deleted!", ShadowToast.getTextOfLatestToast());
        // After deleting, the editor closes itself.
        assertTrue(activity.isFinishing());
    }

    /** Writes a sheet with a header row into the app's files and returns its content uri. */
    private static Uri sheet(String name, Object[]... rows) throws IOException {
        // The extension picks the format: .xls gets the legacy binary workbook and anything else
        // the XML one. A .csv name therefore still holds xlsx bytes, and only its name and type
        // mark it as unsupported.
        Workbook wb = name.endsWith(".xls") ? new HSSFWorkbook() : new XSSFWorkbook();
        Sheet s = wb.createSheet();
        // Only cell A1 of the header row is written. Each argument becomes one data row, starting
        // at row 1.
        s.createRow(0).createCell(0).setCellValue("Type");
        for (int r = 0; r < rows.length; r++) {
            Row row = s.createRow(r + 1);
            for (int c = 0; c < rows[r].length; c++) {
                // Integers, the 1/0 correctness flags, become numeric cells and everything else
                // becomes text; any other type would fail the String cast.
                if (rows[r][c] instanceof Integer) row.createCell(c).setCellValue((Integer) rows[r][c]);
                else row.createCell(c).setCellValue((String) rows[r][c]);
            }
        }
        File file = new File(app().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            wb.write(out);
        }
        // The authority must match the app's file provider so the uri resolves to this file under
        // the files dir.
        return FileProvider.getUriForFile(app(), "com.albenor.edu.quizPro.provider", file);
    }

    /** Picks the file in the picker that the import button opened. */
    private static void pick(EditQuizActivity activity, Uri uri) {
        // The import button starts a chooser for a result; the chosen uri is returned as the
        // result's data.
        click(view(activity), R.id.import_button);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        // Toasts are read only after this, so the import has to have reacted by then.
        idle();
    }

    @Test
    public void importChecksTypeReplacesQuestionsAndSurvivesBadSheets() throws IOException {
        // AsyncTask work runs inline on the calling thread, so the import's background step
        // finishes inside the test's idle calls.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        clearFileProviderCache();
        // Registering xls and xlsx lets those uris report spreadsheet types; csv is not registered
        // here.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("xls", "application/vnd.ms-excel");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("xlsx",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        signIn("importer");
        QuizModel quiz = createQuiz("Fifteen", mcq("Old question?", "yes", "no"));
        EditQuizActivity activity = openEditor(quiz);
        List<QuizQuestion> before = questions(activity);
        // The import menu item opens the import screen, where the import button lives.
        menu(activity, R.id.action_import);

        // Row layout: type, question, then answer text and a 1/0 correctness flag for each answer.
        pick(activity, sheet("questions.csv", new Object[]{"TEXT", "Hi?", "hi", 1}));
        assertEquals("Unsupported file format", ShadowToast.getTextOfLatestToast());
        // A single-choice row with two answers flagged correct makes the whole sheet fail.
        pick(activity, sheet("two-correct.xlsx", new Object[]{"MCQ_SC", "Pick one", "a", 1, "b", 1}));
        assertEquals("Incorrect file format", ShadowToast.getTextOfLatestToast());
        // assertSame, not equals: a rejected sheet must leave the very same list object in the
        // view model.
        assertSame(before, questions(activity));

        // A good sheet replaces the old question instead of adding to it, so two rows give two
        // questions.
        pick(activity, sheet("questions.xls",
                new Object[]{"MCQ_MC", "Primes?", "2", 1, "3", 1, "4", 0},
                new Object[]{"NUM", "6*7?", "42", 0}));
        assertEquals("Imported data successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, questions(activity).size());
        assertEquals("Primes?", questions(activity).get(0).getQuestion());
        // The NUM row becomes question type 3.
        assertEquals(3, questions(activity).get(1).getQuestionType());

        // A failed import leaves the editor usable: add and save still work.
        pick(activity, sheet("bad.xlsx", new Object[]{"ESSAY", "Why?", "because", 1}));
        // A failed import must leave the editor usable; this is checked next by adding and saving.
        assertEquals("Incorrect file format", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        idle();
        click(view(activity), R.id.extended_fab_add);
        // The add button still opens the question form after the failed import.
        assertTrue(current(activity) instanceof CreateQuestionFragment);
        activity.onBackPressed();
        idle();
        click(view(activity), R.id.save_button);
        // Save stores the imported list, whose first question is Primes?.
        assertEquals("Primes?", document("Quizzes", quiz.getId()).toObject(QuizModel.class).getQuestionList().get(0).getQuestion());
    }

    private static Fragment child(Fragment parent) {
        // Returns the fragment that a holder shows in its own fragment_container. It is used to
        // step from the play holder to the pager screen and on into results.
        return parent.getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Shows page position and returns its view, found by the answer list it edits. */
    private static View page(Fragment play, PlayQuizViewModel vm, int position) {
        ((ViewPager) play.requireView().findViewById(R.id.pager)).setCurrentItem(position);
        idle();
        // Pages are matched by the identity of the answer list each adapter edits, because the
        // pager can keep several page fragments alive in any order.
        List<QuizAnswer> answers = vm.getQuestionListAnswered().get(position).getAnswers();
        for (Fragment page : play.getChildFragmentManager().getFragments()) {
            RecyclerView list = page.requireView().findViewById(R.id.answer_recyclerview);
            if (((AnswerAdapter) list.getAdapter()).getAnswers() == answers)
                return page.requireView();
        }
        // Reached when no live page edits that question's answers.
        throw new AssertionError("no page " + position);
    }

    /** Ticks the answer with this text on page position. */
    private static void tick(Fragment play, PlayQuizViewModel vm, int position, String text) {
        // Rows are found by answer text in the view model's list, because with shuffled options a
        // text's row differs from its stored order.
        RecyclerView list = page(play, vm, position).findViewById(R.id.answer_recyclerview);
        List<QuizAnswer> answers = vm.getQuestionListAnswered().get(position).getAnswers();
        // Every row whose text matches is clicked, not only the first.
        for (int i = 0; i < answers.size(); i++)
            if (answers.get(i).getAnswer().equals(text))
                list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.checkbox).performClick();
        idle();
    }

    private static int tabColor(Fragment play, int position) {
        // The TabLayout's first child is the strip holding one view per tab. The cast assumes each
        // tab background is a plain ColorDrawable.
        ViewGroup strip = (ViewGroup) ((TabLayout) play.requireView().findViewById(R.id.tab_layout)).getChildAt(0);
        return ((ColorDrawable) strip.getChildAt(position).getBackground()).getColor();
    }

    @Test
    public void previewShufflesScoresWithNegativeMarksOnTimeoutAndUploadsNothing() {
        // Frames wait for the clock, so the progress animation does not run it to the time limit.
        ShadowChoreographer.setPaused(true);
        String uid = signIn("previewer");
        QuizModel quiz = createQuiz("Sixteen", mcq("Q one", "right", "wrong"),
                mcq("Q two", "right", "wrong"), mcq("Q three", "right", "wrong"));
        EditQuizActivity activity = openEditor(quiz);
        // The settings object held by the view model is changed and never saved, so only this
        // preview sees it: questions and options shuffled, one mark off per wrong answer, and a
        // one-minute limit.
        QuizSettings settings = new ViewModelProvider(activity).get(QuestionListViewModel.class).getQuizSettings();
        settings.setShuffle(true);
        settings.setShuffle_options(true);
        settings.setScore_negative(1);
        settings.setTime_limit(1);
        // Play opens the holder, which swaps the menu to its finish item.
        menu(activity, R.id.action_play);
        assertTrue(current(activity) instanceof PlayQuizHolderFragment);
        assertTrue(menuShows(activity, R.id.action_finish_quiz));
        PlayQuizViewModel vm = new ViewModelProvider(activity).get(PlayQuizViewModel.class);
        Fragment play = child(current(activity));
        // One pager page per question.
        assertEquals(3, ((ViewPager) play.requireView().findViewById(R.id.pager)).getAdapter().getCount());
        // Shuffling hides each question's position, so positions are found by text. Q three is
        // left unanswered, Q one gets its right answer and Q two its wrong one.
        int unanswered = -1, answered = -1;
        for (int i = 0; i < 3; i++) {
            String question = vm.getQuestionListAnswered().get(i).getQuestion();
            if (question.equals("Q three")) {
                unanswered = i;
            } else {
                answered = i;
                tick(play, vm, i, question.equals("Q one") ? "right" : "wrong");
            }
        }
        // answered ends as whichever answered question came last, and its tab must have turned
        // green once ticked.
        assertEquals(activity.getResources().getColor(R.color.green_bg), tabColor(play, answered));
        // Flagging the unanswered question records the flag in the view model and turns its tab
        // red.
        page(play, vm, unanswered).findViewById(R.id.flag_button).performClick();
        idle();
        assertTrue(vm.getFlagged(unanswered));
        assertEquals(activity.getResources().getColor(R.color.red_bg), tabColor(play, unanswered));

        // The one-minute timer ends the attempt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        idle();
        assertTrue(((PlayQuizHolderFragment) current(activity)).getFinished());
        // Results sit two levels down, holder then child then that child's own child, and that
        // view carries the data binding.
        QuizResultsFragmentBinding binding = DataBindingUtil.getBinding(child(child(current(activity))).requireView());
        assertTrue(binding.getDisplayResults());
        // Worked score with 4 marks per correct answer and 1 off per wrong: Q one scores 4, Q two
        // loses 1 and Q three scores nothing, giving 3 out of 12.
        AttemptResults r = binding.getResults();
        // Attempted 2, correct 1: 1 * 4 - 1 * 1 = 3 out of 3 * 4.
        assertEquals("2 1 3 12", r.getNumAttempted() + " " + r.getNumCorrect() + " " + r.getFinalScore() + " " + r.getMaxScore());
        // A preview must not upload an attempt, so this user has no Attempts documents.
        Task<QuerySnapshot> attempts = FirebaseFirestore.getInstance().collection("Attempts").whereEqualTo("userID", uid).get();
        idle();
        assertFalse(attempts.getResult().iterator().hasNext());
    }

    /** A quiz published through publishQuiz, as the publish button leaves it. */
    @Test
    public void editorKeepsQuizAndOpenQuestionAcrossRotation() {
        signIn("rotator");
        // editor() gives back the controller rather than the activity so that the test can rotate
        // it.
        ActivityController<EditQuizActivity> editor = editor(createQuiz("Turning", mcq("Capital of Peru?", "Lima", "Quito")));
        row(view(editor.get()), R.id.quiz_recyclerview, 0).performClick();
        idle();
        // Rotating while the question form is open recreates the activity, so every check below
        // reads the new instance from the controller.
        rotate(editor);

        EditQuizActivity activity = editor.get();
        assertEquals("Turning", activity.getSupportActionBar().getTitle().toString());
        assertTrue(current(activity) instanceof CreateQuestionFragment);
        // The form's menu survives: delete is shown and play is hidden.
        assertTrue(menuShows(activity, R.id.action_delete) && !menuShows(activity, R.id.action_play));
        EditText question = view(activity).findViewById(R.id.question);
        assertEquals("Capital of Peru?", question.getText().toString());
        // An edit made after rotation must still land on question 0, which shows the form kept its
        // link to that question.
        question.setText("Capital city of Peru?");
        click(view(activity), R.id.add_question_button);
        assertTrue(current(activity) instanceof QuestionListFragment);
        assertEquals("Capital city of Peru?", questions(activity).get(0).getQuestion());
    }

    /** Presses the dialog's positive button; only its click message runs, not what it starts. */
    private static void confirmWithoutWaiting() {
        // Idles first, so the dialog raised by the earlier click is the latest one shown.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // runOneTask rather than idle: one queued message runs, and anything it posts stays
        // queued.
        shadowOf(Looper.getMainLooper()).runOneTask();
    }

    @Test
    public void workStillRunningWhenTheUserLeavesEndsQuietlyAndImagesStillUpload() throws IOException {
        // Inline AsyncTask execution makes background steps finish during the later idle.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        clearFileProviderCache();
        signIn("leaver");
        QuizQuestion pictured = mcq("Which tower?", "Eiffel", "Pisa");
        pictured.setImageName("leaning.jpg");
        QuizModel quiz = createQuiz("Leaving", pictured);
        FirebaseStorage.getInstance().getReference().child("Quizzes/" + quiz.getId() + "/leaning.jpg")
                .putStream(new ByteArrayInputStream(new byte[]{1, 2}));
        // Removing the local copy forces the question form to download the image when it opens.
        File local = new File(Environment.getExternalStorageDirectory(), "Pictures/QuizPro/leaning.jpg");
        local.delete();

        // The question editor is cancelled while its image downloads.
        ActivityController<EditQuizActivity> editor = editor(quiz);
        row(view(editor.get()), R.id.quiz_recyclerview, 0).performClick();
        // The pending transaction is executed without idling, so the form is showing while its
        // download is still queued when cancel is pressed.
        editor.get().getSupportFragmentManager().executePendingTransactions();
        view(editor.get()).findViewById(R.id.cancel_button).performClick();
        idle();
        assertTrue(current(editor.get()) instanceof QuestionListFragment);
        // Play waits for the download, and the editor closes first.
        assertTrue(local.delete());
        shadowOf(editor.get()).clickMenuItem(R.id.action_play);
        // The editor is closed before the queued work is let run, and nothing may fail afterwards.
        leaveThenIdle(editor);

        // Saved with a new image, and closed before the upload starts.
        editor = editor(quiz);
        File added = new File(local.getParentFile(), "added.jpg");
        try (FileOutputStream out = new FileOutputStream(added)) {
            out.write(new byte[]{3, 4, 5});
        }
        // Question 0 is given the new name directly in the view model, so save finds a local file
        // that has no stored copy and has to upload it.
        questions(editor.get()).get(0).setImageName("added.jpg");
        view(editor.get()).findViewById(R.id.save_button).performClick();
        leaveThenIdle(editor);
        // Three bytes arrive in storage even though the editor closed before the upload ran.
        assertEquals(3, stored(quiz.getId(), "added.jpg").getResult().length);

        // Delete confirmed, then closed before it finishes.
        editor = editor(quiz);
        menu(editor.get(), R.id.action_settings);
        ((QuizSettingsFragment) current(editor.get())).findPreference("delete").performClick();
        idle();
        // Only the dialog click runs before the editor closes, so the delete itself runs
        // afterwards.
        confirmWithoutWaiting();
        leaveThenIdle(editor);
        // The quiz document is gone, so the delete finished after the close.
        assertFalse(document("Quizzes", quiz.getId()).exists());

        // A published quiz: results export, then stop publishing, each closed before it ends.
        QuizModel shared = published("Leaving too", "P30000", "444444");
        editor = editor(shared);
        // The export is started from the results list, and the editor is closed before it ends.
        click(view(editor.get()), R.id.view_results_button);
        shadowOf(editor.get()).clickMenuItem(R.id.action_export_results);
        leaveThenIdle(editor);
        editor = editor(shared);
        shadowOf(editor.get()).clickMenuItem(R.id.action_stop_publishing);
        confirmWithoutWaiting();
        leaveThenIdle(editor);
        // Stopping publication also finished after the close and removed the Published entry.
        assertFalse(document("Published", "P30000").exists());
    }

    private static QuizModel published(String title, String publishID, String password) {
        // Sets the published flag, id and password on the model. It then writes a Published entry
        // keyed by publishID, holding the id, password and quiz id, through the app's publishQuiz,
        // as the publish flow would.
        QuizModel quiz = createQuiz(title, mcq("Capital of Spain?", "Madrid", "Lisbon"));
        quiz.getQuiz().setPublished(true);
        quiz.setPublishID(publishID);
        quiz.setPassword(password);
        Map<String, String> info = new HashMap<>();
        info.put("publishID", publishID);
        info.put("password", password);
        info.put("quizID", quiz.getId());
        app().getFirebasePostUtil().publishQuiz(quiz, info);
        idle();
        return quiz;
    }

    private static String clipboard() {
        // Reads the text of the primary clip's first item, which the copy button must have set.
        return ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static String cell(Sheet sheet, int row, int column) {
        // DataFormatter returns a cell as its displayed text, so a numeric 1.0 compares as "1".
        return new DataFormatter().formatCellValue(sheet.getRow(row).getCell(column));
    }

    private static void attempt(String publishID, String user, long time, int correct) {
        // Uploads one attempt for a publish id with 1 question attempted. The score is 4 per
        // correct answer out of 4, so correct 1 gives 4 of 4 and 0 gives 0 of 4. time is in epoch
        // milliseconds, which orders the results list.
        AttemptResults results = new AttemptResults(1);
        results.setPublishID(publishID);
        results.setUserID(user);
        results.setUserName(user);
        results.setTimestamp(new Timestamp(new Date(time)));
        results.setNumAttempted(1);
        results.setNumCorrect(correct);
        results.setFinalScore(4 * correct);
        results.setMaxScore(4);
        app().getFirebasePostUtil().uploadResults(results);
        idle();
    }

    @Test
    public void publishStoresQuizPublishedEntryAndShowsPublishedScreen() {
        String uid = signIn("publisher");
        QuizModel quiz = createQuiz("Seventeen", mcq("Capital of Italy?", "Rome", "Milan"));
        EditQuizActivity activity = openEditor(quiz);
        click(view(activity), R.id.publish_button);
        // The publish button asks first, and confirm() accepts it.
        confirm();

        // Once published, the menu switches to info and stop-publishing.
        assertTrue(menuShows(activity, R.id.action_info) && menuShows(activity, R.id.action_stop_publishing));
        QuizModel stored = document("Quizzes", quiz.getId()).toObject(QuizModel.class);
        assertTrue(stored.getQuiz().isPublished());
        // The generated password is exactly six digits.
        assertTrue(stored.getPassword().matches("\\d{6}"));
        String publishID = stored.getPublishID();
        // The Published entry is keyed by the new publish id and points back to the quiz.
        assertEquals(quiz.getId(), document("Published", publishID).getString("quizID"));
        // The user's list entry is marked published too.
        assertTrue(document("Users", uid).toObject(UserModel.class).getMyQuizList().get(0).isPublished());
    }

    @Test
    public void publishedScreenCopiesSharesAndChangesSixCharacterPassword() {
        signIn("sharer");
        QuizModel quiz = published("Eighteen", "P18000", "111111");
        EditQuizActivity activity = openEditor(quiz);
        click(view(activity), R.id.copy_id);
        assertEquals("P18000", clipboard());
        click(view(activity), R.id.copy_password);
        assertEquals("111111", clipboard());

        click(view(activity), R.id.share);
        // Share goes through a chooser, and the actual send intent is carried in its EXTRA_INTENT
        // extra.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("P18000") && text.contains("111111"));
        // The shared text must also hold the app's share link for this publish id.
        assertTrue(text.contains(BasicApp.generateQuizShareLink("P18000").toString()));

        EditText password = view(activity).findViewById(R.id.password);
        // Focusing the password field swaps the menu to save and cancel.
        password.requestFocus();
        idle();
        assertTrue(menuShows(activity, R.id.action_save) && menuShows(activity, R.id.action_cancel));
        // Five digits are refused, and the view model keeps 111111.
        password.setText("12345");
        menu(activity, R.id.action_save);
        assertEquals("Invalid password", ShadowToast.getTextOfLatestToast());
        QuestionListViewModel vm = new ViewModelProvider(activity).get(QuestionListViewModel.class);
        assertEquals("111111", vm.getPassword().getValue());
        // Six digits are accepted into the view model, and the save item disappears.
        password.setText("654321");
        menu(activity, R.id.action_save);
        assertEquals("654321", vm.getPassword().getValue());
        assertFalse(menuShows(activity, R.id.action_save));

        // Save then writes the new password to both the quiz document and its Published entry.
        click(view(activity), R.id.save_button);
        assertEquals("654321", document("Quizzes", quiz.getId()).getString("password"));
        assertEquals("654321", document("Published", "P18000").getString("password"));
    }

    @Test
    public void resultsListNewestFirstOpenOneAndExportSheetRows() throws IOException {
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        clearFileProviderCache();
        signIn("examiner");
        QuizModel quiz = published("Nineteen", "P19000", "222222");
        // Two attempts on P19000 at 1,000,000 and 2,000,000 ms, plus one on another publish id
        // that must not appear.
        attempt("P19000", "Older", 1_000_000L, 0);
        attempt("P19000", "Newer", 2_000_000L, 1);
        attempt("P19999", "Elsewhere", 3_000_000L, 1);
        ActivityController<EditQuizActivity> editor = editor(quiz);
        click(view(editor.get()), R.id.view_results_button);
        // The results list outlives a rotation, and the menu still acts on it.
        rotate(editor);
        EditQuizActivity activity = editor.get();
        // After rotation the menu still offers export.
        assertTrue(menuShows(activity, R.id.action_export_results));
        TextView first = row(view(activity), R.id.recyclerview, 0).findViewById(R.id.first_text_view);
        TextView second = row(view(activity), R.id.recyclerview, 1).findViewById(R.id.first_text_view);
        // Newest first: the attempt at 2,000,000 ms is listed above the one at 1,000,000 ms.
        assertEquals("Newer", first.getText().toString());
        assertEquals("Older", second.getText().toString());

        menu(activity, R.id.action_export_results);
        // Export shares the file through a chooser, and the uri goes through the app's file
        // provider.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.albenor.edu.quizPro.provider", uri.getAuthority());
        // The export lands as results.xlsx in the app's files dir and is reopened directly to
        // check its rows.
        try (XSSFWorkbook book = new XSSFWorkbook(new FileInputStream(new File(app().getFilesDir(), "results.xlsx")))) {
            Sheet sheet = book.getSheetAt(0);
            // Row 0 holds the quiz title and row 1 column B reads 1. Row 2 is the header row with
            // Final Score in column G, and attempt rows start at row 3.
            assertEquals("Nineteen|1|Final Score", cell(sheet, 0, 0) + "|" + cell(sheet, 1, 1) + "|" + cell(sheet, 2, 6));
            // Newer's row: columns C to G read 1, 4, 1, 1, 4, with its final score 4 in column G.
            assertEquals("Newer|1|4|1|1|4", String.join("|", cell(sheet, 3, 0), cell(sheet, 3, 2),
                    cell(sheet, 3, 3), cell(sheet, 3, 4), cell(sheet, 3, 5), cell(sheet, 3, 6)));
            // Older scored 0, so its final score cell reads 0.
            assertEquals("Older|0", cell(sheet, 4, 0) + "|" + cell(sheet, 4, 6));
            // getLastRowNum is zero-based, so 4 means rows 0 to 4: title, two header rows and
            // exactly two attempts, with the other publish id's attempt absent.
            assertEquals(4, sheet.getLastRowNum());
        }

        // Tapping the top row opens that attempt's results screen.
        row(view(activity), R.id.recyclerview, 0).findViewById(R.id.holder).performClick();
        idle();
        assertTrue(current(activity) instanceof QuizResultsFragment);
        QuizResultsFragmentBinding results = DataBindingUtil.getBinding(view(activity));
        assertEquals("Newer", results.getResults().getUserName());
        // The binding carries Newer's results and is set to display them.
        assertTrue(results.getDisplayResults());
    }

    @Test
    public void stopPublishingRemovesPublishedAndBringsListBack() {
        String uid = signIn("stopper");
        QuizModel quiz = published("Twenty", "P20000", "333333");
        EditQuizActivity activity = openEditor(quiz);
        menu(activity, R.id.action_stop_publishing);
        // Stop publishing asks first, and confirm() accepts it.
        confirm();

        // The editor falls back to the question list.
        assertTrue(current(activity) instanceof QuestionListFragment);
        assertFalse(document("Published", "P20000").exists());
        QuizModel stored = document("Quizzes", quiz.getId()).toObject(QuizModel.class);
        assertFalse(stored.getQuiz().isPublished());
        // Unpublishing leaves the publish id as an empty string rather than removing the field.
        assertEquals("", stored.getPublishID());
        // The user's list entry is unmarked as well.
        assertFalse(document("Users", uid).toObject(UserModel.class).getMyQuizList().get(0).isPublished());
    }
}
