/*
 * Drives the quiz-creation screen under Robolectric. An empty title and a whitespace-only
 * description must each be refused. Valid input must store a quiz owned by the signed-in user, add
 * it to that user's quiz list and pass its id to the editor. A second screen holding a draft must
 * wait for confirmation on Back and then close without a result. The editor is built from the very
 * intent the creation screen started, so the stored documents and the toolbar title are all
 * checked through that one id.
 */
package com.albenor.edu.quizPro.ui.activities;

import static com.albenor.edu.quizPro.ui.EditorTestSupport.click;
import static com.albenor.edu.quizPro.ui.EditorTestSupport.confirm;
import static com.albenor.edu.quizPro.ui.EditorTestSupport.document;
import static com.albenor.edu.quizPro.ui.EditorTestSupport.idle;
import static com.albenor.edu.quizPro.ui.EditorTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.model.QuizModel;
import com.albenor.edu.quizPro.model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreateQuizActivityTest {

    @Test
    public void createQuizChecksFieldsStoresQuizAndOpensEditor() {
        String uid = signIn("creator");
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be clicked at once.
        CreateQuizActivity activity = Robolectric.buildActivity(CreateQuizActivity.class).setup().get();
        EditText title = activity.findViewById(R.id.quiz_title);
        EditText description = activity.findViewById(R.id.quiz_description);

        click(activity.getWindow().getDecorView(), R.id.create_button);
        assertNotNull(title.getError());
        title.setText("Capitals");
        // Two spaces rather than nothing: whitespace alone must still count as a missing
        // description.
        description.setText("  ");
        click(activity.getWindow().getDecorView(), R.id.create_button);
        assertNotNull(description.getError());
        // Neither refused attempt may have started the editor.
        assertNull(shadowOf(activity).getNextStartedActivity());

        description.setText("Of Europe");
        click(activity.getWindow().getDecorView(), R.id.create_button);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditQuizActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The id comes only from the intent extra, and the documents are then read under it, so
        // the intent and the writes must agree.
        String id = editor.getStringExtra("QUIZ_ID");
        QuizModel stored = document("Quizzes", id).toObject(QuizModel.class);
        assertEquals(uid, stored.getUserID());
        assertEquals("Capitals", stored.getQuiz().getTitle());
        assertEquals("Of Europe", stored.getQuiz().getDescription());
        UserModel user = document("Users", uid).toObject(UserModel.class);
        // Index 0 holds because this fresh user has just this one quiz.
        assertEquals(id, user.getMyQuizList().get(0).getId());

        // The editor gets the exact intent captured above, not a hand-built one.
        EditQuizActivity edit = Robolectric.buildActivity(EditQuizActivity.class, editor).setup().get();
        idle();
        assertEquals("Capitals", ((Toolbar) edit.findViewById(R.id.toolbar)).getTitle().toString());

        // Back with text asks first; Exit leaves without a result.
        CreateQuizActivity second = Robolectric.buildActivity(CreateQuizActivity.class).setup().get();
        ((EditText) second.findViewById(R.id.quiz_title)).setText("Draft");
        second.onBackPressed();
        idle();
        // The draft blocks the close until the dialog is answered.
        assertFalse(second.isFinishing());
        confirm();
        assertTrue(second.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(second).getResultCode());
    }
}
