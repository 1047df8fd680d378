/*
 * Issues read requests against Firebase Storage and Firestore and returns the pending Task, so
 * callers attach their own listeners and nothing is cached here. Quiz images are addressed as
 * Quizzes/<quiz>/<imageName> in Storage. Attempt lookups filter the Attempts collection on one
 * field, or on two, where the second is the signed-in user's UID read at call time. getInstance
 * keeps one shared object in a static field.
 */
package com.albenor.edu.quizPro.db.firebase;

import android.content.Context;

import com.albenor.edu.quizPro.BasicApp;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;

public class FirebaseGetUtil {

    public static FirebaseGetUtil sInstance;
    private static final String TAG = "FirebaseGetUtil";
    private FirebaseFirestore mFirestore;
    FirebaseStorage mStorage;
    private Context context;
    private FirebaseAuth mAuth;

    public FirebaseGetUtil(Context context) {
        this.context = context;
        mStorage = FirebaseStorage.getInstance();
        mFirestore = FirebaseFirestore.getInstance();
        mAuth = FirebaseAuth.getInstance();
    }

    /**
     * Once sInstance is set, later calls return it and ignore their context argument, so the
     * Context held is the one passed first.
     */
    public static FirebaseGetUtil getInstance(Context context) {

        // Lazily creates the shared instance
        if (sInstance == null) {
            sInstance = new FirebaseGetUtil(context);
        }
        return sInstance;

    }

    /**
     * For quiz "abc" and image "q1.png" the object path is Quizzes/abc/q1.png, and its contents
     * are written into the caller's tempFile.
     */
    public FileDownloadTask downloadImageToStorage(String quiz, String imageName, File tempFile) {
        StorageReference ref = mStorage.getReference().child("Quizzes/" + quiz);
        StorageReference fileRef = ref.child(imageName);
        return fileRef.getFile(tempFile);
    }

    /**
     * getBytes fails the task rather than reading on when the object is larger than
     * BasicApp.MAX_IMAGE_SIZE_BYTES.
     */
    public Task<byte[]> downloadImageToBytes(String quiz, String imageName) {
        StorageReference ref = mStorage.getReference().child("Quizzes/" + quiz);
        StorageReference fileRef = ref.child(imageName);
        return fileRef.getBytes(BasicApp.MAX_IMAGE_SIZE_BYTES);
    }

    /**
     * Source.SERVER skips the local cache, so an offline device gets a failed task instead of a
     * stale answer. An unknown ID yields a snapshot that does not exist, not a failure.
     */
    public Task<DocumentSnapshot> checkValidQuizID(String quizId) {
        return mFirestore.collection("Published").document(quizId).get(Source.SERVER);
    }

    public Task<QuerySnapshot> getAttemptsByUserID(String userID) {
        return mFirestore.collection("Attempts").whereEqualTo("userID", userID).get();
    }

    public Task<QuerySnapshot> getAttemptsByQuizID(String quizID) {
        return mFirestore.collection("Attempts").whereEqualTo("quizID", quizID).get();
    }

    public Task<QuerySnapshot> getAttemptsByPublishID(String publishID) {
        return mFirestore.collection("Attempts").whereEqualTo("publishID", publishID).get();
    }

    /**
     * Only quizID is a parameter; the user filter comes from mAuth.getUid() at the moment of the
     * call.
     */
    public Task<QuerySnapshot> getAttemptsByQuizIDUserID(String quizID) {
        return mFirestore.collection("Attempts").whereEqualTo("quizID", quizID).whereEqualTo("userID", mAuth.getUid()).get();
    }

    public Task<QuerySnapshot> getAttemptsByPublishIDUserID(String publishID) {
        return mFirestore.collection("Attempts").whereEqualTo("publishID", publishID).whereEqualTo("userID", mAuth.getUid()).get();
    }
}
