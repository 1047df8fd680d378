/*
 * Tests QuestionListViewModel's spreadsheet import and its reload of a stored quiz. sheet() builds
 * an in-memory workbook with a header row followed by the given rows. importData receives that
 * workbook as a stream together with a MIME type and returns the questions, or null when any row
 * is unacceptable. The load test writes a QuizModel to Firestore and reads it back through
 * loadQuestions. It idles the main looper after the write and again after the load, so each
 * asynchronous step finishes before the next. @Before gives every test a fresh view model.
 */
package com.albenor.edu.quizPro.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;

import com.albenor.edu.quizPro.model.Quiz;
import com.albenor.edu.quizPro.model.QuizAnswer;
import com.albenor.edu.quizPro.model.QuizMeta;
import com.albenor.edu.quizPro.model.QuizModel;
import com.albenor.edu.quizPro.model.QuizQuestion;
import com.albenor.edu.quizPro.model.QuizSettings;
import com.google.firebase.firestore.FirebaseFirestore;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuestionListViewModelTest {
    /**
     * These MIME types go to importData with the stream. Each one is paired with a workbook of the
     * matching format, chosen by sheet()'s xlsx flag.
     */
    private static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    private static final String XLS = "application/vnd.ms-excel";

    private QuestionListViewModel vm;

    @Before
    public void setUp() {
        vm = new QuestionListViewModel(RuntimeEnvironment.getApplication(), new SavedStateHandle());
    }

    /** Each row's cells: strings as text cells, numbers as numeric cells. A header row is added. */
    private static ByteArrayInputStream sheet(boolean xlsx, Object[]... rows) throws IOException {
        // XSSFWorkbook writes the zipped OOXML .xlsx format, and HSSFWorkbook writes the binary
        // .xls format, so the test exercises both readers.
        Workbook wb = xlsx ? new XSSFWorkbook() : new HSSFWorkbook();
        Sheet s = wb.createSheet();
        // Row 0 is a header and never becomes a question: the first data row comes back as
        // question 1.
        s.createRow(0).createCell(0).setCellValue("Type");
        for (int r = 0; r < rows.length; r++) {
            Row row = s.createRow(r + 1);
            for (int c = 0; c < rows[r].length; c++) {
                // Numbers become numeric cells, so 1 is stored as 1.0, while strings stay text
                // cells. This lets the tests show that a correctness flag written as the text "1"
                // is read the same as the number 1.
                if (rows[r][c] instanceof Number)
                    row.createCell(c).setCellValue(((Number) rows[r][c]).doubleValue());
                else
                    row.createCell(c).setCellValue((String) rows[r][c]);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        wb.write(out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    private static void assertAnswer(QuizAnswer a, String text, boolean correct) {
        assertEquals(text, a.getAnswer());
        assertEquals(correct, a.isCorrect());
    }

    @Test
    public void importDataReadsXlsxAndXls() throws IOException {
        for (boolean xlsx : new boolean[]{true, false}) {
            // Each row reads: type, question, then pairs of answer text and a 1/0 correctness
            // flag.
            List<QuizQuestion> qs = vm.importData(sheet(xlsx,
                    new Object[]{"MCQ_SC", " Capital of France? ", "Paris", 1, "Rome", 0},
                    new Object[]{"mcq_mc", "Primes", "2", 1, "3", "1", "4", 0},
                    new Object[]{"Text", "Say hi", "hi", 0},
                    new Object[]{"NUM", "2+2", "4", 0},
                    new Object[]{""},
                    new Object[]{"text", "after the blank row", "x", 1}), xlsx ? XLSX : XLS);

            // Only four questions come back, because reading stops at the blank row and the "after
            // the blank row" row is never read.
            assertEquals(4, qs.size());
            QuizQuestion q = qs.get(0);
            assertEquals(1, q.getId());
            // Type names are matched regardless of case: "MCQ_SC" becomes 0 and "mcq_mc" becomes
            // 1.
            assertEquals(0, q.getQuestionType());
            // The surrounding spaces of " Capital of France? " are trimmed.
            assertEquals("Capital of France?", q.getQuestion());
            assertEquals(2, q.getAnswers().size());
            assertAnswer(q.getAnswers().get(0), "Paris", true);
            assertAnswer(q.getAnswers().get(1), "Rome", false);
            q = qs.get(1);
            assertEquals(1, q.getQuestionType());
            assertAnswer(q.getAnswers().get(0), "2", true);
            // The text flag "1" marks "3" as correct, just like a numeric 1.
            assertAnswer(q.getAnswers().get(1), "3", true);
            assertAnswer(q.getAnswers().get(2), "4", false);
            // Text and numeric answers are all correct whatever the flag says.
            assertEquals(2, qs.get(2).getQuestionType());
            assertAnswer(qs.get(2).getAnswers().get(0), "hi", true);
            assertEquals(3, qs.get(3).getQuestionType());
            // The ID is the question's position among the data rows, starting at 1, so the fourth
            // question gets 4.
            assertEquals(4, qs.get(3).getId());
            assertAnswer(qs.get(3).getAnswers().get(0), "4", true);
        }
    }

    @Test
    public void importDataRefusesBadSheets() throws IOException {
        // A single bad row makes the whole import return null, not a partial list.
        assertNull("unknown type", vm.importData(sheet(true,
                new Object[]{"essay", "Why?", "because", 1}), XLSX));
        assertNull("no answers", vm.importData(sheet(true,
                new Object[]{"MCQ_SC", "Nothing to pick"}), XLSX));
        // A several-choice question still needs at least one answer flagged 1.
        assertNull("no correct answer", vm.importData(sheet(false,
                new Object[]{"MCQ_MC", "Pick", "a", 0, "b", 0}), XLS));
        assertNull("two correct in single choice", vm.importData(sheet(false,
                new Object[]{"MCQ_SC", "Pick one", "a", 1, "b", 1}), XLS));
        // A flag must be a number or a digit, so "yes" is rejected.
        assertNull("word for correctness", vm.importData(sheet(true,
                new Object[]{"MCQ_SC", "Pick one", "a", "yes"}), XLSX));
        // The type cell must be text; a numeric 1 is not accepted as a type.
        assertNull("number for type", vm.importData(sheet(false,
                new Object[]{1, "Pick one", "a", 1}), XLS));
        // CSV bytes sent under the XLS type do not parse as a workbook, and importData reports
        // this as null.
        assertNull("not a workbook", vm.importData(
                new ByteArrayInputStream("type,question".getBytes()), XLS));
    }

    @Test
    public void loadQuestionsReadsBackStoredQuizModel() {
        QuizSettings settings = new QuizSettings();
        settings.setScore_negative(1);
        // Shuffle is left unset so the test can check that it reads back false.
        settings.setNum_attempts(3);
        QuizAnswer right = new QuizAnswer();
        right.setAnswer("Paris");
        right.setCorrect(true);
        QuizQuestion question = new QuizQuestion(1, 0, "Capital?",
                new ArrayList<>(Arrays.asList(right, new QuizAnswer())), "map.png");
        Quiz quiz = new Quiz("stored-quiz", "Geography", "Capitals");
        quiz.setNumQuestions(1);
        quiz.setPublished(true);
        QuizModel model = new QuizModel("u1", quiz, new QuizMeta(),
                new ArrayList<>(Arrays.asList(question)), settings, "P123", "654321");
        // The document ID is the quiz ID that loadQuestions is given below.
        FirebaseFirestore.getInstance().collection("Quizzes").document("stored-quiz").set(model);
        // Idling lets the write finish before the load reads it.
        shadowOf(Looper.getMainLooper()).idle();

        vm.loadQuestions("stored-quiz");
        shadowOf(Looper.getMainLooper()).idle();

        // The brief comes from the stored Quiz; the questions, settings and meta come from the
        // other parts of the model.
        assertTrue(vm.getIsLoaded().getValue());
        Quiz brief = vm.getQuizBrief().getValue();
        assertEquals("stored-quiz", brief.getId());
        assertEquals("Geography", brief.getTitle());
        assertEquals("Capitals", brief.getDescription());
        assertEquals(1, brief.getNumQuestions());
        assertTrue(brief.isPublished());
        QuizQuestion q = vm.getQuestionList().getValue().get(0);
        assertEquals("Capital?", q.getQuestion());
        assertEquals("map.png", q.getImageName());
        assertAnswer(q.getAnswers().get(0), "Paris", true);
        assertAnswer(q.getAnswers().get(1), "", false);
        assertEquals(1, vm.getQuizSettings().getScore_negative());
        assertEquals(3, vm.getQuizSettings().getNum_attempts());
        assertFalse(vm.getQuizSettings().isShuffle());
        assertTrue(vm.getQuizMeta() != null);
        // The publish ID is a plain value while the password is exposed as LiveData; both are the
        // model's last two constructor arguments.
        assertEquals("P123", vm.getPublishID());
        assertEquals("654321", vm.getPassword().getValue());
    }
}
