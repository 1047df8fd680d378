/*
 * Writes quiz data to Firestore and Firebase Storage and returns each pending Task for the caller
 * to observe. A quiz spans a Quizzes document, an entry in its owner's Users.myQuizList and, when
 * published, a Published document. publishQuiz, stopPublishing and updateQuiz change these in one
 * transaction, and createQuiz and deleteQuiz in one write batch, so either every write lands or
 * none does. Images sit under Quizzes/<quiz>/ in Storage. createQuiz updates an existing Users
 * document, so createUserIfNotPresent must have run for the signed-in user first.
 */
package com.albenor.edu.quizPro.db.firebase;

import android.content.Context;
import android.os.Environment;

import com.albenor.edu.quizPro.model.AttemptResults;
import com.albenor.edu.quizPro.model.QuizModel;
import com.albenor.edu.quizPro.model.QuizQuestion;
import com.albenor.edu.quizPro.model.UserModel;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebasePostUtil {
    private static final String TAG = "FirebasePostUtil";
    private FirebaseFirestore mFirestore;
    FirebaseStorage mStorage;
    private Context context;
    private FirebaseAuth mAuth;

    public FirebasePostUtil(Context context) {
        this.context = context;
        mFirestore = FirebaseFirestore.getInstance();
        mStorage = FirebaseStorage.getInstance();
        mAuth = FirebaseAuth.getInstance();
    }

    /**
     * Needs a signed-in user, since getCurrentUser() is dereferenced directly. Reading inside the
     * transaction means an existing Users document is never overwritten; if another write touches
     * it first, the transaction is retried.
     */
    public Task<Void> createUserIfNotPresent() {
        final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        final DocumentReference userRef = mFirestore.collection("Users").document(firebaseUser.getUid());
        return mFirestore.runTransaction(new Transaction.Function<Void>() {
            @Override
            public Void apply(Transaction transaction) throws FirebaseFirestoreException {
                DocumentSnapshot snapshot = transaction.get(userRef);

                // Add user to "Users" collection in Firestore if not already present
                if (!snapshot.exists()) {
                    UserModel userModel = new UserModel(firebaseUser.getUid());
                    transaction.set(userRef, userModel);
                }
                return null;
            }
        });
    }

    public Task<DocumentReference> uploadResults(AttemptResults attemptResults) {
        return mFirestore.collection("Attempts").add(attemptResults);
    }

    public Task<Void> deleteImage(String quiz, String imageName) {
        StorageReference ref = mStorage.getReference().child("Quizzes/" + quiz);
        StorageReference fileRef = ref.child(imageName);
        return fileRef.delete();
    }

    /**
     * Reads Pictures/QuizPro/<imageName> from external storage and uploads it under the same name.
     * Returns null when that file cannot be opened, so callers must check before adding listeners.
     */
    public UploadTask uploadImage(String quiz, String imageName) {
        StorageReference ref = mStorage.getReference().child("Quizzes/" + quiz);
        StorageReference fileRef = ref.child(imageName);

        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(new File(Environment.getExternalStorageDirectory(), "Pictures/QuizPro/" + imageName));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        if (fileInputStream != null) {
            return fileRef.putStream(fileInputStream);
        }

        return null;
    }

    /**
     * Only questions with a non-null, non-empty image name get a delete; for example, three
     * questions where one has "" give two deletes. whenAll completes once every delete has
     * finished and fails if any failed; with no images it completes at once.
     */
    public Task<Void> deleteAllImages(String quiz, List<QuizQuestion> quizQuestions) {
        StorageReference ref = mStorage.getReference().child("Quizzes/" + quiz);
        List<Task<Void>> taskList = new ArrayList<>();
        for (int i = 0; i < quizQuestions.size(); i++) {
            QuizQuestion quizQuestion = quizQuestions.get(i);
            if (quizQuestion.getImageName() != null && !quizQuestion.getImageName().equals("")) {
                StorageReference fileRef = ref.child(quizQuestion.getImageName());
                taskList.add(fileRef.delete());
            }
        }
        return Tasks.whenAll(taskList);
    }

    /**
     * result must hold a "publishID" entry: it names the Published document, and the whole map is
     * stored as that document's fields.
     */
    public Task<Void> publishQuiz(final QuizModel quiz, final Map<String, String> result) {
        final DocumentReference quizRef = mFirestore.collection("Quizzes").document(quiz.getId());
        final DocumentReference userRef = mFirestore.collection("Users").document(quiz.getUserID());
        final DocumentReference publishRef = mFirestore.collection("Published").document(result.get("publishID"));

        return mFirestore.runTransaction(new Transaction.Function<Void>() {
            @Override
            public Void apply(Transaction transaction) throws FirebaseFirestoreException {
                // Firestore transactions need their reads before any write, so the Users document
                // is fetched first. If it does not exist, toObject gives null and only the quiz
                // and publish documents are written.
                DocumentSnapshot snapshot = transaction.get(userRef);
                UserModel user = snapshot.toObject(UserModel.class);
                transaction.set(quizRef, quiz);
                transaction.set(publishRef, result);
                if (user != null) {
                    // Replaces the list entry with the same quiz ID or appends one, then writes
                    // back the whole list.
                    user.updateMyQuizList(quiz.getQuiz());
                    transaction.update(userRef, "myQuizList", user.getMyQuizList());
                }
                return null;
            }
        });
    }

    /**
     * The quiz is written to the document named by quizID, not by quiz.getId(), and the Published
     * document named by publish is removed in the same transaction.
     */
    public Task<Void> stopPublishing(String publish, final String quizID, final QuizModel quiz) {
        final DocumentReference quizRef = mFirestore.collection("Quizzes").document(quizID);
        final DocumentReference userRef = mFirestore.collection("Users").document(quiz.getUserID());
        final DocumentReference publishRef = mFirestore.collection("Published").document(publish);

        return mFirestore.runTransaction(new Transaction.Function<Void>() {
            @Override
            public Void apply(Transaction transaction) throws FirebaseFirestoreException {
                DocumentSnapshot snapshot = transaction.get(userRef);
                UserModel user = snapshot.toObject(UserModel.class);
                transaction.set(quizRef, quiz);
                transaction.delete(publishRef);
                if (user != null) {
                    user.updateMyQuizList(quiz.getQuiz());
                    transaction.update(userRef, "myQuizList", user.getMyQuizList());
                }
                return null;
            }
        });
    }

    /**
     * Same read-then-write as publishQuiz without touching Published: the quiz document is
     * overwritten and the owner's list entry is refreshed.
     */
    public Task<Void> updateQuiz(final QuizModel quiz) {
        final DocumentReference quizRef = mFirestore.collection("Quizzes").document(quiz.getId());
        final DocumentReference userRef = mFirestore.collection("Users").document(quiz.getUserID());

        return mFirestore.runTransaction(new Transaction.Function<Void>() {
            @Override
            public Void apply(Transaction transaction) throws FirebaseFirestoreException {
                DocumentSnapshot snapshot = transaction.get(userRef);
                UserModel user = snapshot.toObject(UserModel.class);
                transaction.set(quizRef, quiz);
                if (user != null) {
                    user.updateMyQuizList(quiz.getQuiz());
                    transaction.update(userRef, "myQuizList", user.getMyQuizList());
                }
                return null;
            }
        });
    }

    /**
     * update fails when a document is missing, so if either the quiz or the Published document is
     * absent, the transaction fails and neither password changes.
     */
    public Task<Void> updatePassword(final String quiz, final String publish, String password) {
        final Map<String, Object> data = new HashMap<>();
        data.put("password", password);

        final DocumentReference quizRef = mFirestore.collection("Quizzes").document(quiz);
        final DocumentReference publishRef = mFirestore.collection("Published").document(publish);

        return mFirestore.runTransaction(new Transaction.Function<Void>() {
            @Override
            public Void apply(Transaction transaction) throws FirebaseFirestoreException {
                transaction.update(quizRef, data);
                transaction.update(publishRef, data);
                return null;
            }
        });
    }

    /**
     * The UID and the new document's ID are put into the model before set, so the stored quiz
     * already holds its own ID and owner.
     */
    public Task<Void> createQuiz(QuizModel quiz) {
        quiz.setUserID(mAuth.getUid());
        WriteBatch batch = mFirestore.batch();
        DocumentReference ref = mFirestore.collection("Quizzes").document();
        quiz.setId(ref.getId());
        batch.set(ref, quiz);

        DocumentReference userRef = mFirestore.collection("Users").document(mAuth.getUid());
        // arrayUnion appends the Quiz only if an equal entry is not already in myQuizList. update
        // fails the whole batch when the Users document does not exist.
        batch.update(userRef, "myQuizList", FieldValue.arrayUnion(quiz.getQuiz()));
        return batch.commit();
    }

    public Task<Void> deleteQuiz(QuizModel quizModel) {
        WriteBatch batch = mFirestore.batch();
        batch.delete(mFirestore.collection("Quizzes").document(quizModel.getId()));

        DocumentReference userRef = mFirestore.collection("Users").document(mAuth.getUid());
        // arrayRemove drops only entries whose stored fields all equal the current Quiz, and the
        // list changed is the signed-in user's, not that of quizModel.getUserID().
        batch.update(userRef, "myQuizList", FieldValue.arrayRemove(quizModel.getQuiz()));

        return batch.commit();
    }

    /**
     * Adds UserName and UserEmail when someone is signed in, and always a Timestamp. This changes
     * the caller's map itself before it is stored as a new Feedback document with a generated ID.
     */
    public Task<Void> sendFeedback(Map<String, Object> data) {
        if (mAuth.getCurrentUser() != null) {
            data.put("UserName", mAuth.getCurrentUser().getDisplayName());
            data.put("UserEmail", mAuth.getCurrentUser().getEmail());
        }
        data.put("Timestamp", new Timestamp(new Date()));
        final DocumentReference docRef = mFirestore.collection("Feedback").document();
        return mFirestore.runTransaction(new Transaction.Function<Void>() {
            @Override
            public Void apply(Transaction transaction) throws FirebaseFirestoreException {
                transaction.set(docRef, data);
                return null;
            }
        });
    }

}
