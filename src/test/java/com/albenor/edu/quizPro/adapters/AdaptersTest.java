/*
 * Puts each list adapter of the app inside a real RecyclerView hosted by a Robolectric activity,
 * then reads the rows back as the user would see them. show builds the list and runs the main
 * looper, so rows are laid out and bound before any findViewHolderForAdapterPosition call. texts
 * flattens a row into its visible strings, so each expected list also checks layout order. Every
 * list replacement or type change is followed by another looper run, because the tests read rows
 * only after the resulting update has been applied.
 */
package com.albenor.edu.quizPro.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albenor.edu.quizPro.db.entity.CommentEntity;
import com.albenor.edu.quizPro.model.Comment;
import com.albenor.edu.quizPro.model.Quiz;
import com.albenor.edu.quizPro.model.QuizAnswer;
import com.albenor.edu.quizPro.model.QuizQuestion;
import com.albenor.edu.quizPro.ui.QuestionClickCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The list rows of the editor, the dashboard and the product screen, bound through data binding. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * Checks that QuizAdapter binds and delivers clicks, and that replacing the list rebinds a
     * row. The replacement quiz is built with the same three constructor values but a count of 8,
     * so an update that skipped rows whose other fields match would leave "7" on screen.
     */
    @Test
    public void quizRowClickHandsItsQuizToTheCallbackAndANewCountIsShown() {
        // The callback is clicked::add, so the list records exactly which Quiz instances reached
        // it, and in what order.
        List<Quiz> clicked = new ArrayList<>();
        QuizAdapter adapter = new QuizAdapter(clicked::add);
        Quiz maths = new Quiz("q1", "Maths", "Sums");
        Quiz history = new Quiz("q2", "History", "Dates");
        // Only the second quiz gets a count, and the row at position 1 is the one read.
        history.setNumQuestions(7);
        adapter.setQuizList(Arrays.asList(maths, history));
        RecyclerView list = show(adapter);
        View row = list.findViewHolderForAdapterPosition(1).itemView;

        // Title, count, description: the order texts meets them in the row's layout.
        assertEquals(Arrays.asList("History", "7", "Dates"), texts(row));
        row.performClick();
        assertEquals(Collections.singletonList(history), clicked);

        // A new instance rather than a mutated one, so the adapter has to notice the changed count
        // by comparing items.
        Quiz moreQuestions = new Quiz("q2", "History", "Dates");
        moreQuestions.setNumQuestions(8);
        adapter.setQuizList(Arrays.asList(maths, moreQuestions));
        // The new list reaches the view holders only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("History", "8", "Dates"), texts(list.findViewHolderForAdapterPosition(1).itemView));
    }

    @Test
    public void questionRowsShowTypeAndAnswerCountAndReportTapsAndLongPresses() {
        List<String> events = new ArrayList<>();
        // Each callback event becomes a string, so one list checks both the kind of event and the
        // order of events.
        QuestionAdapter adapter = new QuestionAdapter(new QuestionClickCallback() {
            @Override
            public void onClick(QuizQuestion question, int index) {
                events.add("tap " + question.getQuestion() + " " + index);
            }

            @Override
            public void onLongClick(int index) {
                events.add("long " + index);
            }
        });
        // The second question has a null answer list, and its row is expected to read "0 answers".
        adapter.setQuestionList(Arrays.asList(
                new QuizQuestion(0, 0, "2+2?", Arrays.asList(answer("4", true), answer("5", false))),
                new QuizQuestion(1, 2, "Capital of France?", null)));
        RecyclerView list = show(adapter);
        View second = list.findViewHolderForAdapterPosition(1).itemView;

        // Per these expected texts, a second constructor argument of 0 shows "MCQ Single Option
        // Correct" and 2 shows "Text Answer". The count is the number of answers, so two answers
        // give "2 answers".
        assertEquals(Arrays.asList("2+2?", "MCQ Single Option Correct", "2 answers"),
                texts(list.findViewHolderForAdapterPosition(0).itemView));
        assertEquals(Arrays.asList("Capital of France?", "Text Answer", "0 answers"), texts(second));
        second.performClick();
        second.performLongClick();
        // A tap reports the question and its position 1; a long press reports only the position.
        assertEquals(Arrays.asList("tap Capital of France? 1", "long 1"), events);
    }

    @Test
    public void answersKeepOneTickForSingleChoiceAndHideTheCheckboxForTextAnswers() {
        List<QuizAnswer> answers = new ArrayList<>(Arrays.asList(
                answer("A", false), answer("B", false), answer("C", false)));
        // The adapter is given the same mutable list the test inspects later, so ticking a box
        // must write back into these QuizAnswer objects.
        AnswerAdapter adapter = new AnswerAdapter(0, answers);
        RecyclerView list = show(adapter);

        // With type 0, ticking B after A must clear A, both on screen and in the data.
        checkbox(list, 0).performClick();
        checkbox(list, 1).performClick();
        assertFalse(checkbox(list, 0).isChecked());
        assertTrue(checkbox(list, 1).isChecked());
        // After the two taps only B is flagged: [false, true, false].
        assertEquals(Arrays.asList(false, true, false), correctFlags(answers));

        // Type 2 reuses the same rows. After the looper runs, the first row hides its checkbox but
        // keeps the position and the answer field.
        adapter.setType(2);
        shadowOf(Looper.getMainLooper()).idle();
        AnswerAdapter.AnswerViewHolder row = (AnswerAdapter.AnswerViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(View.GONE, row.binding.checkbox.getVisibility());
        assertEquals(View.VISIBLE, row.binding.position.getVisibility());
        assertEquals(View.VISIBLE, row.binding.answerHolder.getVisibility());
    }

    @Test
    public void answerRowKeepsOneTextWatcherAndASecondDeleteTapDuringRemovalIsIgnored() {
        List<QuizAnswer> answers = new ArrayList<>(Arrays.asList(
                answer("A", false), answer("B", false), answer("C", false)));
        AnswerAdapter adapter = new AnswerAdapter(1, answers);
        AnswerAdapter.AnswerViewHolder row = (AnswerAdapter.AnswerViewHolder) show(adapter).findViewHolderForAdapterPosition(0);
        // The watcher count after the first bind is the baseline. A bind that added a watcher each
        // time would raise it by one per call, here to baseline plus two.
        int watchers = shadowOf(row.binding.answer).getWatchers().size();
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals(watchers, shadowOf(row.binding.answer).getWatchers().size());

        // Two taps on the same delete button before the removal is processed: only one answer may
        // go.
        row.binding.deleteButton.performClick();
        row.binding.deleteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Three answers minus one deletion leave two, with B now first. A second removal would
        // leave one.
        assertEquals(2, answers.size());
        assertEquals("B", answers.get(0).getAnswer());
    }

    @Test
    public void commentRowShowsItsCommentAndHandsItToTheCallback() {
        List<Comment> clicked = new ArrayList<>();
        CommentAdapter adapter = new CommentAdapter(clicked::add);
        CommentEntity comment = new CommentEntity();
        comment.setId(3);
        comment.setText("Great product");
        // The row is looked up only after show has run the looper, which lets the submitted list
        // arrive.
        adapter.submitList(Collections.singletonList(comment));
        View row = show(adapter).findViewHolderForAdapterPosition(0).itemView;

        assertEquals(Collections.singletonList("Great product"), texts(row));
        row.performClick();
        // The callback takes a Comment and receives the very CommentEntity that was submitted.
        assertEquals(Collections.singletonList(comment), clicked);
    }

    /**
     * Also used by QuizInfoAdapterTest. Each call builds a fresh activity, so rows from different
     * tests never share a screen.
     */
    static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        // Without a layout manager, RecyclerView lays out no children, and
        // findViewHolderForAdapterPosition would return null.
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Layout and binding happen only when the main looper runs, so holders exist only after
        // this call.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static QuizAnswer answer(String text, boolean correct) {
        QuizAnswer answer = new QuizAnswer();
        answer.setAnswer(text);
        answer.setCorrect(correct);
        return answer;
    }

    private static CheckBox checkbox(RecyclerView list, int position) {
        return ((AnswerAdapter.AnswerViewHolder) list.findViewHolderForAdapterPosition(position)).binding.checkbox;
    }

    /**
     * Flags are read in list order, so they compare position by position with the expected
     * booleans.
     */
    private static List<Boolean> correctFlags(List<QuizAnswer> answers) {
        List<Boolean> flags = new ArrayList<>();
        for (QuizAnswer answer : answers) {
            flags.add(answer.isCorrect());
        }
        return flags;
    }

    /** The texts of the visible TextViews under a row, in layout order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden subtrees, whether GONE or INVISIBLE, add nothing, so fields a row hides never
        // appear in expected lists.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // CheckBox and Button extend TextView, so their labels are collected too. The walk is
        // depth first, with each child expanded in place.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
