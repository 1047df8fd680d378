/*
 * Tests PlayQuizViewModel under Robolectric in two ways. The first test plays a five-question quiz
 * through play(), which edits the view model's own answered copy of each question, then checks
 * every figure computeResults produces. The second test stores a QuizModel in Firestore and calls
 * loadQuiz. It drains the main looper so the asynchronous callbacks run, then reads the loaded and
 * failed flags. FirebaseAuth.getInstance() is shared across tests, so signOut after each test
 * keeps one test's user out of the next.
 */
package com.albenor.edu.quizPro.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;

import com.albenor.edu.quizPro.model.AttemptResults;
import com.albenor.edu.quizPro.model.Quiz;
import com.albenor.edu.quizPro.model.QuizAnswer;
import com.albenor.edu.quizPro.model.QuizMeta;
import com.albenor.edu.quizPro.model.QuizModel;
import com.albenor.edu.quizPro.model.QuizQuestion;
import com.albenor.edu.quizPro.model.QuizSettings;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayQuizViewModelTest {

    private static QuizAnswer answer(String text, boolean correct) {
        QuizAnswer a = new QuizAnswer();
        a.setAnswer(text);
        a.setCorrect(correct);
        return a;
    }

    /**
     * Copies the answers into an ArrayList, because the view returned by Arrays.asList cannot grow
     * or shrink.
     */
    private static QuizQuestion question(int id, int type, QuizAnswer... answers) {
        return new QuizQuestion(id, type, "Q" + id, new ArrayList<>(Arrays.asList(answers)));
    }

    /** Answers the played copy of question i: ticks the given options, or types text in the first. */
    private static void play(PlayQuizViewModel vm, int i, String text, int... ticked) {
        // This list comes from getQuestionListAnswered(), not from the questions given to
        // setQuestionList. Ticking an option therefore marks the player's choice, not the answer
        // key. For example, play(vm, 1, null, 0) sets only option 0 of question 2 to true, then
        // updateAnswers hands the edited list back.
        List<QuizAnswer> answers = vm.getQuestionListAnswered().get(i).getAnswers();
        for (int t : ticked) answers.get(t).setCorrect(true);
        if (text != null) answers.get(0).setAnswer(text);
        vm.updateAnswers(i, answers);
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void computeResultsScoresAnswerSheetWithNegativeMarking() {
        // The uid returned here is compared with the result's user ID below.
        String uid = FirebaseAuth.getInstance().signIn("Ada", "ada@example.com").getUid();
        PlayQuizViewModel vm = new PlayQuizViewModel(RuntimeEnvironment.getApplication(), new SavedStateHandle());
        QuizSettings settings = new QuizSettings();
        // Each right answer earns 4 and each wrong answer costs 1.
        settings.setScore_positive(4);
        settings.setScore_negative(1);
        vm.setQuizSettings(settings);
        // The type codes are 0 for single choice, 1 for several choices, 2 for text and 3 for
        // numeric. These match how QuestionListViewModelTest maps MCQ_SC, MCQ_MC, Text and NUM.
        vm.setQuestionList(Arrays.asList(
                question(1, 0, answer("a", true), answer("b", false)),
                question(2, 1, answer("a", true), answer("b", true), answer("c", false)),
                question(3, 2, answer("paris", true)),
                question(4, 3, answer("42", true)),
                question(5, 0, answer("a", false), answer("b", true))));

        play(vm, 0, null, 0);          // right
        play(vm, 1, null, 0);          // one of two correct options: wrong
        play(vm, 2, "paris");          // right
        // question 4 left blank
        play(vm, 4, null, 0);          // wrong
        vm.computeResults(false);

        AttemptResults r = vm.getResults();
        assertTrue(vm.getNotifyResultsComputed().getValue());
        assertEquals(5, r.getNumQuestions());
        // Four are attempted: the blank question 4 counts neither as attempted nor as wrong.
        assertEquals(4, r.getNumAttempted());
        assertEquals(2, r.getNumCorrect());
        assertEquals(Arrays.asList(true, true, true, false, true), r.getAttemptedPositions());
        assertEquals(Arrays.asList(true, false, true, false, false), r.getCorrectPositions());
        // Two right answers (questions 1 and 3) give 2 × 4 = 8. Two wrong answers (questions 2 and
        // 5) cost 2 × 1 = 2. That leaves 6, and the blank question 4 costs nothing.
        assertEquals(2 * 4 - 2 * 1, r.getFinalScore());
        // The maximum is 5 questions × 4 points = 20.
        assertEquals(5 * 4, r.getMaxScore());
        assertEquals(uid, r.getUserID());
        assertEquals("Ada", r.getUserName());
        assertEquals("ada@example.com", r.getUserEmail());
        assertTrue(r.getTimestamp() != null);
    }

    @Test
    public void loadQuizFinishesWithoutAMissingImageAndSignalsAMissingQuiz() {
        // The single question names the image "gone.png", which is never stored, so loading has to
        // cope with a missing image.
        QuizModel model = new QuizModel("u1", new Quiz("play-quiz", "Maps", "Places"), new QuizMeta(),
                new ArrayList<>(Arrays.asList(new QuizQuestion(1, 0, "Where?",
                        new ArrayList<>(Arrays.asList(answer("here", true))), "gone.png"))),
                new QuizSettings(), "P1", "123456");
        FirebaseFirestore.getInstance().collection("Quizzes").document("play-quiz").set(model);
        PlayQuizViewModel vm = new PlayQuizViewModel(RuntimeEnvironment.getApplication(), new SavedStateHandle());
        vm.loadQuiz("play-quiz");
        // Idling the main looper runs the queued Firestore callbacks before the flags are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(vm.getNotifyQuizLoaded().getValue());
        // The image list keeps one slot per question; the missing image leaves a null there rather
        // than failing the load.
        assertEquals(Arrays.asList((byte[]) null), vm.getImageList());
        assertFalse(vm.getNotifyQuizLoadFailed().getValue());

        // A fresh view model makes sure the failure flag is not read from the earlier successful
        // load.
        vm = new PlayQuizViewModel(RuntimeEnvironment.getApplication(), new SavedStateHandle());
        vm.loadQuiz("no-such-quiz");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(vm.getNotifyQuizLoadFailed().getValue());
    }
}
