/*
 * Holds one quiz being edited: its question list, brief, meta, settings, publish id and password.
 * loadQuestions fills all of these from the Quizzes document, and the editing methods then change
 * them in memory. save, delete, publish and stopPublishing rebuild a QuizModel from that state,
 * hand it to FirebasePostUtil and return its Task. The image names present at load or at
 * setQuestionList form a baseline, which updateImagesFirebase diffs against to choose uploads and
 * deletes. It also imports questions from the first sheet of a spreadsheet, and exports the
 * attempt results fetched by refreshQuizInfo to an xlsx file.
 */
package com.albenor.edu.quizPro.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.albenor.edu.quizPro.BasicApp;
import com.albenor.edu.quizPro.db.firebase.FirebasePostUtil;
import com.albenor.edu.quizPro.model.AttemptResults;
import com.albenor.edu.quizPro.model.Quiz;
import com.albenor.edu.quizPro.model.QuizAnswer;
import com.albenor.edu.quizPro.model.QuizMeta;
import com.albenor.edu.quizPro.model.QuizModel;
import com.albenor.edu.quizPro.model.QuizQuestion;
import com.albenor.edu.quizPro.model.QuizSettings;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class QuestionListViewModel extends AndroidViewModel {

    private final SavedStateHandle mSavedStateHandler;
    /**
     * The editing methods modify this same list object and then set it again so that observers are
     * notified.
     */
    private MutableLiveData<List<QuizQuestion>> mQuestionList;
    private MutableLiveData<List<AttemptResults>> mQuizInfoList;
    private MutableLiveData<Quiz> quizBrief;
    private QuizMeta quizMeta;
    private QuizSettings quizSettings;
    /**
     * Empty until loadQuestions or publish sets it, and emptied again by stopPublishing;
     * refreshQuizInfo and updatePassword send this value.
     */
    private String publishID;
    private MutableLiveData<String> password;
    /**
     * Becomes true once loadQuestions has filled the state from an existing document; nothing here
     * sets it back to false.
     */
    private MutableLiveData<Boolean> isLoaded;
    /**
     * Image names of the questions as last loaded, set or successfully synced;
     * updateImagesFirebase compares the current questions against it.
     */
    private Set<String> originalImageSet;
    private FirebaseFunctions mFunctions;
    private static final String TAG = "QuestionListViewModel";


    public QuestionListViewModel(@NonNull Application application, SavedStateHandle mSavedStateHandler) {
        super(application);
        this.mSavedStateHandler = mSavedStateHandler;
        mQuestionList = new MutableLiveData<>();
        originalImageSet = new HashSet<>();
        mQuizInfoList = new MutableLiveData<>();
        quizBrief = new MutableLiveData<>();
        publishID = "";
        password = new MutableLiveData<>("");
        isLoaded = new MutableLiveData<>(false);
        mFunctions = FirebaseFunctions.getInstance();
    }

    /**
     * Fetches the attempts stored under the current publishID and posts them as a new list; a
     * failed query leaves the previous list in place. Called before loadQuestions, it queries with
     * the empty publishID.
     */
    public void refreshQuizInfo() {
        ((BasicApp)getApplication()).getFirebaseGetUtil().getAttemptsByPublishID(publishID)
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            List<AttemptResults> result = new ArrayList<>();
                            for (QueryDocumentSnapshot document : task.getResult())
                                result.add(document.toObject(AttemptResults.class));
                            // Comparing o2 to o1 sorts in descending timestamp order, so the
                            // latest submission comes first.
                            Collections.sort(result, ( o1, o2 ) -> (o2.getTimestamp().compareTo(o1.getTimestamp())));
                            mQuizInfoList.setValue(result);
                        }

                    }
                });
    }

    /**
     * Collects the distinct non-null image names, so two questions sharing one name count once; a
     * null list throws NullPointerException.
     */
    public Set<String>  getImageSet(List<QuizQuestion> questions)  {
        Set<String> imageSet = new HashSet<>();
        for (QuizQuestion q : questions) {
            if(q.getImageName() != null)
                imageSet.add(q.getImageName());
        }
        return imageSet;
    }

    /**
     * Reads the quiz document once. A failed read or a missing document changes nothing and leaves
     * isLoaded false.
     */
    public void loadQuestions(String quizID) {

        FirebaseFirestore.getInstance().collection("Quizzes").document(quizID).get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot result = task.getResult();
                            if (result.exists()) {
                                QuizModel quiz = result.toObject(QuizModel.class);
                                mQuestionList.setValue(quiz.getQuestionList());
                                quizBrief.setValue(quiz.getQuiz());
                                quizMeta = quiz.getQuizMeta();
                                quizSettings = quiz.getSettings();
                                publishID = quiz.getPublishID();
                                password.setValue(quiz.getPassword());
                                isLoaded.setValue(true);
                                // The loaded images become the baseline, so a later
                                // updateImagesFirebase only touches images added or removed after
                                // this point.
                                originalImageSet = getImageSet(quiz.getQuestionList());
                            }

                        }
                    }
                });
    }

    /**
     * Needs a loaded brief and question list. Example: baseline {a, b} and current images {b, c}
     * start a delete of a and an upload of c, while b is left alone.
     */
    public Task<Void> updateImagesFirebase() {
        FirebasePostUtil firebasePostUtil = ((BasicApp)getApplication()).getFirebasePostUtil();
        List<Task<Void>> deleteTasks = new ArrayList<>();
        List<Task<?>> uploadTasks = new ArrayList<>();
        Set<String> newImageSet = getImageSet(mQuestionList.getValue());
        for(String image : originalImageSet) {
            if(! newImageSet.contains(image)) {
                // Each removed image gets its own delete task under this quiz's id.
                deleteTasks.add(firebasePostUtil.deleteImage(quizBrief.getValue().getId(), image));
            }
        }

        for(String image : newImageSet) {
            if(! originalImageSet.contains(image)) {
                uploadTasks.add(firebasePostUtil.uploadImage(quizBrief.getValue().getId(), image));
            }
        }
        // run parallel task. The baseline is replaced only once every delete and upload
        // succeeded, so a failed one is tried again by the next call.
        return Tasks.whenAll(Tasks.whenAll(deleteTasks), Tasks.whenAll(uploadTasks))
                .addOnSuccessListener(done -> originalImageSet = newImageSet);
    }

    /**
     * Passes the whole current question list, with the quiz id, to deleteAllImages.
     */
    public Task<Void> deleteImagesFirebase() {
        FirebasePostUtil firebasePostUtil = ((BasicApp)getApplication()).getFirebasePostUtil();
        return firebasePostUtil.deleteAllImages(quizBrief.getValue().getId(), mQuestionList.getValue());
    }


    /**
     * Removes a local copy from Pictures/QuizPro in external storage; null or empty names and
     * files that do not exist are skipped.
     */
    public void deleteImageFromDevice(String filename) {
        if(filename == null || filename.equals(""))
            return;

        File myDir = new File(Environment.getExternalStorageDirectory(), "Pictures/QuizPro");
        File file = new File(myDir, filename);
        if(file.exists())
            file.delete();
    }

    /**
     * Sends the password currently held in memory, so setPassword must be called first for a new
     * password to go out.
     */
    public Task<Void> updatePassword() {
        FirebasePostUtil firebasePostUtil = ((BasicApp)getApplication()).getFirebasePostUtil();
        return firebasePostUtil.updatePassword(quizBrief.getValue().getId(), publishID, password.getValue());
    }

    /**
     * The images are deleted only after deleteQuiz succeeded; a failed deleteQuiz is returned
     * unchanged. Otherwise the returned task reports the image deletion.
     */
    public Task<Void> delete() {
        Quiz brief = quizBrief.getValue();
        // The count is written into the brief object held by quizBrief without setValue, so
        // observers of quizBrief are not told of it.
        brief.setNumQuestions(mQuestionList.getValue().size());
        // The signed-in user's id is passed first; getUid returns null when nobody is signed in.
        QuizModel quiz = new QuizModel(FirebaseAuth.getInstance().getUid(), brief,
                quizMeta, mQuestionList.getValue(), quizSettings, publishID, password.getValue());
        FirebasePostUtil firebasePostUtil = ((BasicApp)getApplication()).getFirebasePostUtil();
        return firebasePostUtil.deleteQuiz(quiz).continueWithTask(new Continuation<Void, Task<Void>>() {
            @Override
            public Task<Void> then(@NonNull Task<Void> task) throws Exception {
                if (!task.isSuccessful())
                    return task;
                return deleteImagesFirebase();
            }
        });
    }

    /**
     * Writes the in-memory state, with numQuestions refreshed from the list size, through
     * updateQuiz; images are not synced here but by updateImagesFirebase.
     */
    public Task<Void> save() {
        Quiz brief = quizBrief.getValue();
        brief.setNumQuestions(mQuestionList.getValue().size());
        QuizModel quiz = new QuizModel(FirebaseAuth.getInstance().getUid(), brief,
                quizMeta, mQuestionList.getValue(), quizSettings, publishID, password.getValue());
        FirebasePostUtil firebasePostUtil = ((BasicApp)getApplication()).getFirebasePostUtil();
        return firebasePostUtil.updateQuiz(quiz);
    }

    /**
     * data should hold publishID and password; a missing key gives null in both the model and the
     * info map. The brief is marked published and pushed to observers before the write starts.
     * publishID and password take the new values at once rather than when the returned task
     * completes.
     */
    public Task<Void> publish(Map<String, String> data) {
        Quiz brief = quizBrief.getValue();
        brief.setNumQuestions(mQuestionList.getValue().size());
        brief.setPublished(true);
        quizBrief.setValue(brief);
        QuizModel quizModel = new QuizModel(FirebaseAuth.getInstance().getUid(), brief, quizMeta,
                mQuestionList.getValue(), quizSettings, data.get("publishID"), data.get("password"));

        Map<String, String> info = new HashMap<>();
        info.put("publishID", data.get("publishID"));
        info.put("password", data.get("password"));
        // quizID is taken from the model just built, so the write and the info map name the same
        // quiz.
        info.put("quizID", quizModel.getId());

        FirebasePostUtil firebasePostUtil = ((BasicApp)getApplication()).getFirebasePostUtil();
        publishID = data.get("publishID");
        password.setValue(data.get("password"));
        return firebasePostUtil.publishQuiz(quizModel, info);
    }

    /**
     * The model sent out carries an empty publish id and password, and the brief is marked
     * unpublished and pushed to observers first.
     */
    public Task<Void> stopPublishing() {
        Quiz brief = quizBrief.getValue();
        brief.setNumQuestions(mQuestionList.getValue().size());
        brief.setPublished(false);
        quizBrief.setValue(brief);

        QuizModel quizModel = new QuizModel(FirebaseAuth.getInstance().getUid(), brief,
                quizMeta, mQuestionList.getValue(), quizSettings, "", "");
        FirebasePostUtil firebasePostUtil = ((BasicApp)getApplication()).getFirebasePostUtil();
        // publishID is read here, before it is cleared below, so the call still names the publish
        // id being withdrawn.
        Task<Void> task = firebasePostUtil.stopPublishing(publishID, quizBrief.getValue().getId(), quizModel);
        // Local state is cleared at once, without waiting for the returned task.
        publishID = "";
        password.setValue("");
        return task;
    }

    public Task<String> addMessage(String text) {
        return null;
    }

    /**
     * Calls the HTTPS callable function named publish with only the quiz id under quizID; its
     * answer arrives in the returned Task.
     */
    public Task<HttpsCallableResult> publish() {
        Map<String, String> data = new HashMap<>();
        data.put("quizID", quizBrief.getValue().getId());
        return mFunctions
                .getHttpsCallable("publish")
                .call(data);
    }

    /**
     * Reads questions from the first sheet. The xlsx MIME type opens the file as XSSF, and any
     * other type as the older HSSF format. Row 0 is a header; each later row is one question. A
     * row whose first cell is missing or blank ends the import with the questions gathered so far.
     * A row that fails validation, an unreadable file or a non-numeric correctness flag makes it
     * return null.
     */
    @SuppressLint("DefaultLocale")
    public List<QuizQuestion> importData(InputStream inputStream, String type){

        try {
            Workbook wb;
            if(type.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                OPCPackage pkg = OPCPackage.open(inputStream);
                wb = new XSSFWorkbook(pkg);
            } else {
                POIFSFileSystem fs = new POIFSFileSystem(inputStream);
                wb = new HSSFWorkbook(fs);
            }


            Sheet sheet = wb.getSheetAt(0);
            Iterator<Row> rowIterator = sheet.rowIterator();
            int i = 0, j, type_ = 0, isCorrect;
            String question = "";
            List<QuizQuestion> questionList = new ArrayList<>();
            QuizAnswer answer = new QuizAnswer();
            List<QuizAnswer> answers ;
            // i counts rows including the header, so at most BasicApp.MAX_QUESTIONS question rows
            // are read; i also becomes each question's number, starting at 1.
            while(rowIterator.hasNext() && i <= BasicApp.MAX_QUESTIONS ) {
                Row row = rowIterator.next();
                // The check also runs on the header row, so an empty first cell in row 0 yields an
                // empty list. getStringCellValue throws IllegalStateException on a numeric first
                // cell, which the catch below turns into null.
                if(row == null || row.getCell(0) == null
                            || row.getCell(0).getStringCellValue().trim().equals("")
                            || row.getCell(0).toString().trim().equals("")) { // there is no question
                    return questionList;
                } else if (i != 0) {
                    Iterator<Cell> cellIterator = row.cellIterator();
                    answers = new ArrayList<>();
                    j = 0;
                    isCorrect = 0;
                    // Cell 0 is the question type, cell 1 the question text, then come pairs of
                    // answer text and correctness flag, up to MAX_ANSWERS pairs. Example: type,
                    // What?, A, 1, B, 0 gives question What? with A correct and B incorrect.
                    while(cellIterator.hasNext() && j < BasicApp.MAX_ANSWERS*2 + 2) {
                        Cell cell = cellIterator.next();
                        // A blank cell ends the row even if more cells follow it.
                        if(cell.toString().trim().equals("")) { // question is over here
                            break;
                        } else if(j == 0) { // question type
                            type_ = QuizQuestion.getQuestionType(cell.toString());
                            // A negative value means getQuestionType did not accept the text, and
                            // the whole import fails.
                            if(type_ < 0)
                                return null;
                        } else if(j == 1) { // question
                            question = cell.toString().trim();
                        } else if(j%2 == 0) { // answer text
                            answer = new QuizAnswer();
                            answer.setAnswer(cell.toString().trim());
                        } else { // answer correctness
                            // The flag is parsed as a number and truncated, so 0.4 counts as 0
                            // while 1.0 or 2 count as correct. Only types below 2 can have an
                            // incorrect answer; for any other type every answer is marked correct.
                            if((int)Double.parseDouble(cell.toString().toLowerCase().trim()) == 0 && type_ < 2)
                                answer.setCorrect(false);
                            else {
                                answer.setCorrect(true);
                                isCorrect++;
                            }
                            // An answer is stored only when its flag cell is read, so answer text
                            // with no flag after it is dropped.
                            answers.add(answer.clone());
                        }
                        j++;
                    }

                    // Every type needs at least one answer, type 1 at least one correct and type 0
                    // exactly one correct; a single bad row rejects the whole import.
                    if(answers.size() == 0
                            || (type_ < 2 && isCorrect == 0)
                            || (type_ == 0 && isCorrect > 1))
                        return null;
                    questionList.add(new QuizQuestion(i, type_, question, answers));
                }
                i++;
            }
            return questionList;
        } catch (IOException | InvalidFormatException | NumberFormatException | IllegalStateException e) {
            return null;
        }
    }

    /**
     * Writes the brief and the attempts in mQuizInfoList to file as an xlsx workbook. It needs a
     * loaded brief and a list already delivered by refreshQuizInfo. It returns false only when
     * writing the file fails.
     */
    public boolean exportResults(File file){

        Workbook workbook = new XSSFWorkbook();

        Sheet sheet = workbook.createSheet("Quiz");

        // Row 0 holds the title and description, row 1 the question count from the brief, row 2
        // the column headers, and attempts start at row 3.
        Row infoRow = sheet.createRow(0);
        Cell cellTitle = infoRow.createCell(0);
        cellTitle.setCellValue(quizBrief.getValue().getTitle());
        Cell cellDescription = infoRow.createCell(1);
        cellDescription.setCellValue(quizBrief.getValue().getDescription());

        Row totalQuestionRow = sheet.createRow(1);
        cellTitle = totalQuestionRow.createCell(0);
        cellTitle.setCellValue("Total Questions");
        cellDescription = totalQuestionRow.createCell(1);
        cellDescription.setCellValue(quizBrief.getValue().getNumQuestions());

        int i = 2;
        Row row = sheet.createRow(i++);

        Cell cell;
        cell = row.createCell(0);
        cell.setCellValue("User Name");
        cell = row.createCell(1);
        cell.setCellValue("Submission Time");
        cell = row.createCell(2);
        cell.setCellValue("Total Questions");
        cell = row.createCell(3);
        cell.setCellValue("Maximum Score");
        cell = row.createCell(4);
        cell.setCellValue("Questions Attempted");
        cell = row.createCell(5);
        cell.setCellValue("Correct Answers");
        cell = row.createCell(6);
        cell.setCellValue("Final Score");

        for(int j = 0; j < mQuizInfoList.getValue().size(); j++) {
            AttemptResults attempt = mQuizInfoList.getValue().get(j);
            // i is 3 after the header row's i++, so attempt j lands on row j+3; for example, the
            // first attempt goes to row 3.
            row = sheet.createRow(j+i);
            cell = row.createCell(0);
            cell.setCellValue(attempt.getUserName());
            cell = row.createCell(1);
            // The pattern is applied with the device's default locale and time zone.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMM, h:mm a");
            cell.setCellValue(simpleDateFormat.format(attempt.getTimestamp().toDate()));
            cell = row.createCell(2);
            cell.setCellValue(attempt.getNumQuestions());
            cell = row.createCell(3);
            cell.setCellValue(attempt.getMaxScore());
            cell = row.createCell(4);
            cell.setCellValue(attempt.getNumAttempted());
            cell = row.createCell(5);
            cell.setCellValue(attempt.getNumCorrect());
            cell = row.createCell(6);
            cell.setCellValue(attempt.getFinalScore());
        }

        // Try-with-resources closes both the workbook and the stream, even when write throws.
        try (Workbook book = workbook; FileOutputStream fileOut = new FileOutputStream(file))
        {
            book.write(fileOut);
        }
        catch ( IOException fileOutException )
        {
            fileOutException.printStackTrace();
            return false;
        }

        return true;
    }

    public LiveData<List<AttemptResults>> getQuizInfoList () { return mQuizInfoList; }

    public LiveData<List<QuizQuestion>> getQuestionList () { return mQuestionList; }

    /**
     * Replaces the list and makes its images the new baseline, so the images of the given list
     * count as already synced.
     */
    public void setQuestionList(List<QuizQuestion> questionList) {
        mQuestionList.setValue(questionList);
        originalImageSet = getImageSet(questionList);
    }

    /**
     * Deletes the question's local image file, then the question itself. The index must not be
     * negative; an index at or past the end is ignored.
     */
    public void deleteQuestion(int index) {
        List<QuizQuestion> questions = mQuestionList.getValue();
        if(questions != null && index < questions.size()) {
            deleteImageFromDevice(questions.get(index).getImageName());
            questions.remove(index);
            mQuestionList.setValue(questions);
        }
    }

    /**
     * Starts a new list when none has been loaded or set yet.
     */
    public void addQuestion(QuizQuestion question) {
        List<QuizQuestion> questions = mQuestionList.getValue();
        if(questions == null) questions = new ArrayList<>();
        questions.add(question);
        mQuestionList.setValue(questions);
    }

    public void updateQuestion(int index, QuizQuestion question) {
        List<QuizQuestion> questions = mQuestionList.getValue();
        if(questions != null && index < questions.size()) {
            // Objects.equals also handles null names; the old local file is deleted only when the
            // image name changed, so a question that keeps its image keeps its file.
            if(!Objects.equals(questions.get(index).getImageName(), question.getImageName()))
                deleteImageFromDevice(questions.get(index).getImageName());
            questions.set(index, question);
            mQuestionList.setValue(questions);
        }
    }


    public MutableLiveData<Quiz> getQuizBrief() { return quizBrief; }

    public void setQuizBrief(Quiz data) { quizBrief.setValue(data); }

    public QuizMeta getQuizMeta() { return quizMeta; }

    public void setQuizMeta(QuizMeta data) { quizMeta = data; }

    public QuizSettings getQuizSettings() { return quizSettings; }

    public void setQuizSettings(QuizSettings data) { quizSettings = data; }

    public String getPublishID() { return publishID; }

    public MutableLiveData<String> getPassword() { return password; }

    public void setPassword(String newPassword) { password.setValue(newPassword); }

    public MutableLiveData<Boolean> getIsLoaded() { return isLoaded; }

    /**
     * Zero when no list has been loaded or set.
     */
    public int getSize() {
        if (mQuestionList != null && mQuestionList.getValue() != null)
            return mQuestionList.getValue().size();
        return 0;
    }

    /**
     * A quiz counts as valid once it has at least one question.
     */
    public boolean checkValidQuiz() {
        return (getSize() > 0);
    }
}
