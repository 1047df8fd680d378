/*
 * Holds the state of one quiz play session and reads from and writes to Firebase through the app's
 * helpers. loadQuiz reads the quiz document and copies its settings, then builds the shuffled
 * answer key and a parallel playable copy. loadImages then fills one image slot per question and
 * raises notifyQuizLoaded. During play, updateAnswers and toggleFlag edit the playable copy and
 * the answered and flagged lists, all indexed by the same position. computeResults grades the
 * playable copy against the key, resets play state, optionally uploads, and raises
 * notifyResultsComputed; refreshQuizInfo lists past attempts for the loaded publish ID.
 */
package com.albenor.edu.quizPro.viewmodel;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.albenor.edu.quizPro.BasicApp;
import com.albenor.edu.quizPro.db.firebase.FirebaseGetUtil;
import com.albenor.edu.quizPro.model.AttemptResults;
import com.albenor.edu.quizPro.model.Quiz;
import com.albenor.edu.quizPro.model.QuizAnswer;
import com.albenor.edu.quizPro.model.QuizMeta;
import com.albenor.edu.quizPro.model.QuizModel;
import com.albenor.edu.quizPro.model.QuizQuestion;
import com.albenor.edu.quizPro.model.QuizSettings;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class PlayQuizViewModel extends AndroidViewModel {
    private static final String TAG = "PlayQuizViewModel";
    private final SavedStateHandle mSavedStateHandler;

    /**
     * Replaced by loadQuiz; until it succeeds the getters return the empty objects made in the
     * constructor.
     */
    private Quiz quizBrief;
    private QuizMeta quizMeta;
    private QuizSettings quizSettings;
    /**
     * One entry per question in questionList order, null where a question has no image or its
     * download failed.
     */
    private List<byte[]> imageList;
    /**
     * The answer key in play order: clones of the loaded questions, shuffled as the settings ask.
     */
    private List<QuizQuestion> questionList;
    /**
     * Clones of questionList in the same order that receive the player's answers; grading pairs
     * index i here with index i of questionList.
     */
    private List<QuizQuestion> questionListAnswered;
    /**
     * Null until loadQuiz succeeds; refreshQuizInfo and publishing both read it.
     */
    private String publishID;

    private MutableLiveData<List<AttemptResults>> mQuizInfoList;

    private AttemptResults results;
    /**
     * Same length and order as questionList, rebuilt by setQuestionList and reset to false after
     * grading.
     */
    private List<Boolean> flagged;
    private List<Boolean> answered;
    /**
     * These Boolean LiveData are signals: flag and answer changes flip the value, while the other
     * three are only ever set to true.
     */
    private MutableLiveData<Boolean> notifyFlagChange;
    private MutableLiveData<Boolean> notifyAnswerChange;
    private MutableLiveData<Boolean> notifyResultsComputed;
    private MutableLiveData<Boolean> notifyQuizLoaded;
    private MutableLiveData<Boolean> notifyQuizLoadFailed;

    public PlayQuizViewModel(@NonNull Application application, SavedStateHandle handle) {
        super(application);

        mSavedStateHandler = handle;
        // Initializing the variables
        quizBrief = new Quiz();
        quizMeta = new QuizMeta();
        quizSettings = new QuizSettings();
        imageList = new ArrayList<>();
        questionList = new ArrayList<>();
        questionListAnswered = new ArrayList<>();
        mQuizInfoList = new MutableLiveData<>();

        flagged = new ArrayList<>();
        answered = new ArrayList<>();
        notifyFlagChange = new MutableLiveData<>(false);
        notifyAnswerChange = new MutableLiveData<>(false);
        notifyResultsComputed = new MutableLiveData<>(false);
        notifyQuizLoaded = new MutableLiveData<>(false);
        notifyQuizLoadFailed = new MutableLiveData<>(false);
    }

    /**
     * Needs publishID from a completed loadQuiz. A failed query posts nothing, so observers keep
     * the previous list.
     */
    public void refreshQuizInfo(){
        BasicApp app = getApplication();

        app.getFirebaseGetUtil().getAttemptsByPublishIDUserID(publishID)
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()){
                            List<AttemptResults> result = new ArrayList<>();

                            for (QueryDocumentSnapshot doc : task.getResult())
                                result.add(doc.toObject(AttemptResults.class));

                            // Sort based on Last played (most recent first)
                            Collections.sort(result, (o1,o2) -> o2.getTimestamp().compareTo(o1.getTimestamp()));

                            // Comparing o2 to o1 gives descending order, so attempts at 10:00,
                            // 9:00 and 11:00 become 11:00, 10:00, 9:00.
                            mQuizInfoList.setValue(result);
                        }
                    }
                });
    }

    /**
     * originalTasks keeps a null placeholder for each question without an image, so the result
     * lines up index by index with questionList, while only real downloads go into nonNullTasks.
     * For example, images on questions 0 and 2 of three give [bytes, null, bytes].
     */
    private void loadImages() {
        BasicApp app = getApplication();
        FirebaseGetUtil fbUtil = app.getFirebaseGetUtil();
        List<byte[]> list = new ArrayList<>();
        List<Task<byte[]>> originalTasks = new ArrayList<>();
        List<Task<byte[]>> nonNullTasks = new ArrayList<>();

        for (QuizQuestion q : questionList) {
            if (q.getImageName() == null)
                originalTasks.add(null);
            else {
                Task<byte[]> t = fbUtil.downloadImageToBytes(quizBrief.getId(), q.getImageName());
                originalTasks.add(t);
                nonNullTasks.add(t);
            }
        }

        // whenAllComplete succeeds once every download is done, so an image that fails to
        // download is shown as none and the quiz still loads.
        Tasks.whenAllComplete(nonNullTasks)
                .addOnCompleteListener(new OnCompleteListener<List<Task<?>>>() {
                    @Override
                    public void onComplete(@NonNull Task<List<Task<?>>> task) {
                        if (task.isSuccessful()) {
                            for (Task<byte[]> t : originalTasks) {
                                if (t == null || !t.isSuccessful())
                                    list.add(null);
                                else
                                    list.add(t.getResult());
                            }

                            setImageList(list);
                            notifyQuizLoaded.setValue(true);
                        }
                    }
                });
    }

    public void loadQuiz(String id) {
        // Download Quiz to create the Quiz
        FirebaseFirestore db = FirebaseFirestore.getInstance();

        // Source.SERVER forces a network read, so offline the read fails instead of using a cached
        // copy, and the failure signal fires.
        db.collection("Quizzes").document(id).get(Source.SERVER)
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot doc = task.getResult();
                            if (doc.exists()) {
                                QuizModel model = doc.toObject(QuizModel.class);
                                publishID = model.getPublishID();
                                quizBrief = model.getQuiz();
                                quizMeta = model.getQuizMeta();
                                // Settings are assigned before setQuestionList because that method
                                // reads the shuffle flags from quizSettings.
                                quizSettings = model.getSettings();
                                setQuestionList(model.getQuestionList());
                                // notifyQuizLoaded is raised only inside loadImages, after
                                // imageList is set, so the screen sees questions and images
                                // together.
                                loadImages();
                                return;
                            }
                        }
                        // A failed read or a missing quiz is signalled, so the screen stops waiting.
                        notifyQuizLoadFailed.setValue(true);
                    }
                });
    }


    public Quiz getQuizBrief() {
        return quizBrief;
    }

    public QuizMeta getQuizMeta() {
        return quizMeta;
    }

    public QuizSettings getQuizSettings() {
        return quizSettings;
    }

    public List<byte[]> getImageList() {
        return imageList;
    }

    public List<QuizQuestion> getQuestionList() {
        return questionList;
    }

    public List<QuizQuestion> getQuestionListAnswered() {
        return questionListAnswered;
    }

    public void setImageList(List<byte[]> imageList) {
        this.imageList = imageList;
    }

    /**
     * All four lists are cleared first, so a second call replaces the session instead of appending
     * to it. Each question is cloned before its options are shuffled, and the question order is
     * shuffled after that.
     */
    public void setQuestionList(List<QuizQuestion> questionList) {
        this.questionList.clear();
        this.questionListAnswered.clear();
        this.flagged.clear();
        this.answered.clear();

        for (QuizQuestion q: questionList){
            QuizQuestion c = q.clone();
            if (quizSettings.isShuffle_options()){
                List<QuizAnswer> list = c.getAnswers();
                Collections.shuffle(list);
                c.setAnswers(list);
            }
            this.questionList.add(c);
        }

        if (quizSettings.isShuffle())
            Collections.shuffle(this.questionList);

        // Playable copies are made only after shuffling, so index i in both lists refers to the
        // same question with the same option order.
        for (QuizQuestion q: this.questionList) {
            this.flagged.add(false);
            this.answered.add(false);
            QuizQuestion c = q.clone();
            c.makePlayable();
            this.questionListAnswered.add(c);
        }
    }

    public void setQuizSettings(QuizSettings quizSettings) {
        this.quizSettings = quizSettings;
    }


    /**
     * Types below 2 count as attempted when any option is marked correct. Types 2 and above count
     * as attempted when any text answer is non-empty. The new answers are always stored, but
     * notifyAnswerChange fires only when the answered state at that position changes.
     */
    public void updateAnswers(int position, List<QuizAnswer> answers) {
        int type = questionListAnswered.get(position).getQuestionType();
        boolean answer = false;

        // Verify if "attempted"
        for (QuizAnswer a : answers) {
            // && binds tighter than ||, so this reads as (choice type and option marked) or (text
            // type and text not empty).
            if (type < 2 && a.isCorrect() || type >= 2 && !a.getAnswer().equals(""))
                answer = true;

            if (answer)
                break;
        }

        if (answered.get(position) != answer) {
            answered.set(position, answer);
            notifyAnswerChange.setValue(!notifyAnswerChange.getValue());
        }

        questionListAnswered.get(position).setAnswers(answers);
    }

    public void toggleFlag(int position) {
        // The signal's value carries no meaning of its own; observers read getFlagged for the
        // current state.
        flagged.set(position, !flagged.get(position));
        notifyFlagChange.setValue(!notifyFlagChange.getValue());
    }

    public AttemptResults getResults() {
        return results;
    }

    /**
     * Score example: with 10 questions, score_positive 4 and score_negative 1, 7 attempted of
     * which 5 are correct gives 5*4 - 2*1 = 18 out of a maximum of 10*4 = 40.
     */
    public void computeResults(boolean publish) {
        AttemptResults results = new AttemptResults(questionList.size());
        Pair<Boolean, Boolean> bool;

        results.setQuizID(quizBrief.getId());
        results.setQuizTitle(quizBrief.getTitle());

        FirebaseAuth auth = FirebaseAuth.getInstance();
        results.setTimestamp(new Timestamp(new Date()));
        results.setUserID(auth.getUid());
        results.setUserName(auth.getCurrentUser().getDisplayName());
        results.setUserEmail(auth.getCurrentUser().getEmail());

        for (int i = 0; i < questionListAnswered.size(); i++) {
            // Check if question is attempted and is correct
            bool = isAttemptedAndCorrect(questionListAnswered.get(i), questionList.get(i));

            // Attempted and correct are counted separately, and the position is recorded for each
            // that holds.
            if (bool.first) { // is attempted
                results.incrementNumAttempted();
                results.setAttemptedPosition(i);
            }
            if (bool.second) { // is correct
                results.incrementNumCorrect();
                results.setCorrectPosition(i);
            }
        }

        results.setFinalScore(results.getNumCorrect() * quizSettings.getScore_positive()
                - (results.getNumAttempted() - results.getNumCorrect()) * quizSettings.getScore_negative());
        results.setMaxScore(results.getNumQuestions() * quizSettings.getScore_positive());

        this.results = results;

        // Clearing list
        flagged.clear();
        // Flags and answered markers go back to false and each playable copy passes through
        // makePlayable again, so the session can be replayed while this.results keeps the graded
        // attempt.
        answered.clear();
        for (QuizQuestion q : questionListAnswered) {
            flagged.add(false);
            answered.add(false);
            q.makePlayable();
        }

        // Upload results if requested
        if (publish) {
            // publishID ties the uploaded attempt to the published quiz that refreshQuizInfo later
            // queries.
            results.setPublishID(publishID);

            BasicApp app = getApplication();
            Task<DocumentReference> task = app.getFirebasePostUtil().uploadResults(this.results);

            task.addOnCompleteListener(new OnCompleteListener<DocumentReference>() {
                @Override
                public void onComplete(@NonNull Task<DocumentReference> task) {
                    // The signal is raised whether the upload succeeded or failed, so the screen
                    // does not wait on the outcome.
                    notifyResultsComputed.setValue(true);
                }
            });
        } else
            notifyResultsComputed.setValue(true);
    }

    /**
     * Walks the player's answers and the key together by index, so both need options in the same
     * order and the key needs at least as many. correct starts true and only turns false on a
     * mismatch, so a question with no answers gives (false, true). For a choice question, marking
     * [false, true, false] against key [false, true, false] gives (true, true); marking [true,
     * false, false] gives (true, false).
     */
    private Pair<Boolean, Boolean> isAttemptedAndCorrect(QuizQuestion a, QuizQuestion key) {
        boolean attempted = false, correct = true;

        for (int i = 0; i < a.getAnswers().size(); i++) {
            if (key.getQuestionType() < 2) {
                // For MCQ
                if (attempted || a.getAnswers().get(i).isCorrect())
                    attempted = true;
                if (correct)
                    if (a.getAnswers().get(i).isCorrect() != key.getAnswers().get(i).isCorrect())
                        correct = false;
            } else {
                // For Short and Long answer
                if (attempted || !a.getAnswers().get(i).getAnswer().equals("")) {
                    attempted = true;
                }
                if (correct)
                    if (!a.getAnswers().get(i).getAnswer().equals(key.getAnswers().get(i).getAnswer()))
                        correct = false;
            }
        }

        return new Pair<>(attempted, correct);
    }

    /**
     * The index must be below the current question count, or the list lookup throws.
     */
    public boolean getFlagged(int i) {
        return flagged.get(i);
    }

    public boolean getAnswered(int i) {
        return answered.get(i);
    }

    public MutableLiveData<Boolean> getNotifyFlagChange() {
        return notifyFlagChange;
    }

    public MutableLiveData<Boolean> getNotifyAnswerChange() {
        return notifyAnswerChange;
    }

    public MutableLiveData<Boolean> getNotifyResultsComputed() {
        return notifyResultsComputed;
    }

    public MutableLiveData<Boolean> getNotifyQuizLoaded() {
        return notifyQuizLoaded;
    }

    public MutableLiveData<Boolean> getNotifyQuizLoadFailed() {
        return notifyQuizLoadFailed;
    }

    public MutableLiveData<List<AttemptResults>> getQuizInfoList() {
        return mQuizInfoList;
    }
}
