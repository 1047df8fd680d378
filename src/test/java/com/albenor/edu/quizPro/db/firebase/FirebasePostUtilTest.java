/*
 * Checks what FirebasePostUtil and the editor view models write to Firestore and Storage. Covered
 * are quiz creation and the owner's quiz list, saving, image upload, deletion, publishing and
 * password changes. It also checks that writes fail without a Users document or when another user
 * is signed in. The static helpers signIn, done, fails, doc and newQuiz are shared with
 * FirebaseGetUtilTest. done and fails run the main looper before reading a Task, and done fails
 * the test with the task's exception as the message. Stored documents are read back directly
 * through doc and compared with what the view models were given.
 */
package com.albenor.edu.quizPro.db.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;

import com.albenor.edu.quizPro.BasicApp;
import com.albenor.edu.quizPro.model.Quiz;
import com.albenor.edu.quizPro.model.QuizModel;
import com.albenor.edu.quizPro.model.QuizQuestion;
import com.albenor.edu.quizPro.model.UserModel;
import com.albenor.edu.quizPro.viewmodel.QuestionListViewModel;
import com.albenor.edu.quizPro.viewmodel.QuizListViewModel;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class FirebasePostUtilTest {
    private BasicApp app;
    private FirebasePostUtil post;
    /**
     * The uid of the user setUp signed in. myQuizList always reads this user's document, even
     * after later signIn calls change who is signed in.
     */
    private String uid;

    @Before
    public void setUp() {
        app = (BasicApp) RuntimeEnvironment.getApplication();
        post = app.getFirebasePostUtil();
        uid = signIn();
    }

    /** A new account each time, so no test sees another's documents. */
    static String signIn() {
        // A random address gives a new account on every call; the returned uid identifies it.
        return FirebaseAuth.getInstance().signIn("Ann", UUID.randomUUID() + "@example.com").getUid();
    }

    static <T> T done(Task<T> task) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(task.getException()), task.isSuccessful());
        return task.getResult();
    }

    /**
     * Task.isSuccessful is false for a task that has not completed, so a task still pending after
     * the looper runs also counts as failed.
     */
    static boolean fails(Task<?> task) {
        shadowOf(Looper.getMainLooper()).idle();
        return !task.isSuccessful();
    }

    static DocumentSnapshot doc(String collection, String id) {
        // getResult is read at once, without a looper run, so the get must already be complete
        // when it returns.
        return FirebaseFirestore.getInstance().collection(collection).document(id).get().getResult();
    }

    private List<Quiz> myQuizList() {
        return doc("Users", uid).toObject(UserModel.class).getMyQuizList();
    }

    /** The signed-in user's new quiz, loaded into an editor as EditQuizActivity does. */
    static QuestionListViewModel newQuiz(BasicApp app, String title) {
        // The Users document must exist first; quizWritesWithoutUserDocumentLeaveNothing shows
        // that createQuiz fails without it.
        done(app.getFirebasePostUtil().createUserIfNotPresent());
        QuizModel quiz = new QuizModel(new Quiz(title, "About " + title));
        done(app.getFirebasePostUtil().createQuiz(quiz));
        QuestionListViewModel vm = new QuestionListViewModel(app, new SavedStateHandle());
        vm.loadQuestions(quiz.getId());
        // Lets loadQuestions finish, so getQuizBrief and getIsLoaded already hold values for the
        // caller.
        shadowOf(Looper.getMainLooper()).idle();
        return vm;
    }

    @Test
    public void createQuizStoresQuizAndListsItLiveNewestFirst() {
        done(post.createUserIfNotPresent());
        QuizListViewModel list = new QuizListViewModel(app, new SavedStateHandle());
        // The list listens live, so both quizzes created next show up, the later one at index 0.
        list.startListening();
        QuizModel first = new QuizModel(new Quiz("Maths", "Sums"));
        done(post.createQuiz(first));
        QuizModel second = new QuizModel(new Quiz("Art", "Colours"));
        done(post.createQuiz(second));

        QuizModel stored = doc("Quizzes", first.getId()).toObject(QuizModel.class);
        assertEquals(uid, stored.getUserID());
        assertEquals(first.getId(), stored.getQuiz().getId());
        assertEquals("Maths", stored.getQuiz().getTitle());
        assertEquals(second.getId(), list.getItems().getValue().get(0).getId());
        assertEquals(first.getId(), list.getItems().getValue().get(1).getId());

        // Signing in again leaves the user's document as it is.
        done(post.createUserIfNotPresent());
        // Both quizzes are still listed, so the repeated call did not reset the user's document.
        assertEquals(2, myQuizList().size());

        // After stopListening, a new quiz still reaches the user's document (3 entries), but the
        // view model's list stays at 2.
        list.stopListening();
        done(post.createQuiz(new QuizModel(new Quiz("Late", "After stop"))));
        assertEquals(3, myQuizList().size());
        assertEquals(2, list.getItems().getValue().size());
    }

    @Test
    public void quizWritesWithoutUserDocumentLeaveNothing() {
        QuizModel orphan = new QuizModel(new Quiz("Orphan", "No user"));
        // createQuiz before any Users document exists fails and leaves no Quizzes document.
        assertTrue(fails(post.createQuiz(orphan)));
        assertFalse(doc("Quizzes", orphan.getId()).exists());

        QuestionListViewModel vm = newQuiz(app, "Kept");
        String id = vm.getQuizBrief().getValue().getId();
        // A different user is now signed in, and both delete paths must fail while the quiz
        // document survives.
        signIn();
        assertTrue(fails(post.deleteQuiz(doc("Quizzes", id).toObject(QuizModel.class))));
        assertTrue(fails(vm.delete()));
        assertTrue(doc("Quizzes", id).exists());
    }

    @Test
    public void saveUpdatesQuizAndListEntryThenDeleteRemovesBoth() throws IOException {
        QuestionListViewModel vm = newQuiz(app, "Draft");
        assertTrue(vm.getIsLoaded().getValue());
        String id = vm.getQuizBrief().getValue().getId();
        vm.getQuizBrief().getValue().setTitle("Final");
        vm.addQuestion(new QuizQuestion(1, 2, "2 + 2?"));
        // Saving updates both the Quizzes document and the quiz's entry in the user's list: title
        // "Final" and a count of 1.
        done(vm.save());

        QuizModel stored = doc("Quizzes", id).toObject(QuizModel.class);
        assertEquals("Final", stored.getQuiz().getTitle());
        assertEquals("2 + 2?", stored.getQuestionList().get(0).getQuestion());
        assertEquals(1, myQuizList().size());
        assertEquals("Final", myQuizList().get(0).getTitle());
        assertEquals(1, myQuizList().get(0).getNumQuestions());

        // An image whose upload failed (no local copy yet) is uploaded by the next save.
        vm.addQuestion(new QuizQuestion(2, 2, "Name it", null, "pic.png"));
        // pic.png does not exist on disk yet, so the upload chain fails. The same chain succeeds
        // once the file is written.
        assertTrue(fails(vm.save().continueWithTask(t -> vm.updateImagesFirebase())));
        File pic = new File(Environment.getExternalStorageDirectory(), "Pictures/QuizPro/pic.png");
        pic.getParentFile().mkdirs();
        Files.write(pic.toPath(), new byte[]{1});
        done(vm.save().continueWithTask(t -> vm.updateImagesFirebase()));
        // The upload lands at Quizzes/<quiz id>/pic.png. The 8-byte limit is above the file's
        // single byte.
        done(FirebaseStorage.getInstance().getReference().child("Quizzes/" + id + "/pic.png").getBytes(8));

        // Deleting removes both the Quizzes document and the list entry.
        done(vm.delete());
        assertFalse(doc("Quizzes", id).exists());
        assertTrue(myQuizList().isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void publishChangePasswordAndStopPublishing() {
        QuestionListViewModel vm = newQuiz(app, "Exam");
        String id = vm.getQuizBrief().getValue().getId();
        vm.addQuestion(new QuizQuestion(1, 0, "Pick"));
        // The first publish reports STATUS SUCCESS, a six-digit password and a publishID.
        Map<String, String> result = (Map<String, String>) done(vm.publish()).getData();
        assertEquals("SUCCESS", result.get("STATUS"));
        assertTrue(result.get("password").matches("[0-9]{6}"));
        String publishID = result.get("publishID");

        // Handing the map back links both ways: Published points to the quiz, the quiz stores the
        // publishID, and both the quiz and its list entry are marked published.
        done(vm.publish(result));
        assertEquals(id, doc("Published", publishID).getString("quizID"));
        assertEquals(publishID, doc("Quizzes", id).getString("publishID"));
        assertTrue(doc("Quizzes", id).toObject(QuizModel.class).getQuiz().isPublished());
        assertTrue(myQuizList().get(0).isPublished());

        vm.setPassword("123456");
        // The new password is written to both the Published and the Quizzes document.
        done(vm.updatePassword());
        assertEquals("123456", doc("Published", publishID).getString("password"));
        assertEquals("123456", doc("Quizzes", id).getString("password"));

        // Stopping publication deletes the Published document, empties the quiz's publishID and
        // clears the published flag in the user's list.
        done(vm.stopPublishing());
        assertFalse(doc("Published", publishID).exists());
        assertEquals("", doc("Quizzes", id).getString("publishID"));
        assertFalse(myQuizList().get(0).isPublished());

        // With no Published document the password change fails and leaves the quiz's as it was.
        vm.setPassword("654321");
        assertTrue(fails(vm.updatePassword()));
        // The quiz's password reads "" rather than "123456", so stopping publication emptied it,
        // and the failed update left it empty.
        assertEquals("", doc("Quizzes", id).getString("password"));
    }
}
