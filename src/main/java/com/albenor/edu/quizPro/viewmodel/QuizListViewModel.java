/*
 * Keeps the signed-in user's quiz list in LiveData. startListening subscribes to that user's
 * document in the Users collection. On every change it republishes the document's quiz list,
 * reversed, until stopListening removes the subscription. As an OnCompleteListener it can also
 * build the list from a query result of quiz documents. setQuery only stores the given text in the
 * saved state under QUERY.
 */
package com.albenor.edu.quizPro.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.albenor.edu.quizPro.model.Quiz;
import com.albenor.edu.quizPro.model.UserModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuizListViewModel extends AndroidViewModel implements OnCompleteListener, OnFailureListener {

    private final SavedStateHandle mSavedStateHandler;
    private MutableLiveData<List<Quiz>> mQuizList;
    /**
     * Set by startListening and removed by stopListening.
     */
    private ListenerRegistration registration;

    private static final String QUERY_KEY = "QUERY";
    private static final String TAG = "QuizListViewModel";

    public QuizListViewModel(@NonNull Application application, SavedStateHandle mSavedStateHandler) {
        super(application);
        this.mSavedStateHandler = mSavedStateHandler;
        mQuizList = new MutableLiveData<>();
    }

    /**
     * Needs a signed-in user, since the document id is the current uid. A listener error, or a
     * document that is missing or deleted, leaves the last list in place.
     */
    public void startListening() {
        registration = FirebaseFirestore.getInstance().collection("Users")
                .document(FirebaseAuth.getInstance().getUid())
                .addSnapshotListener(new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(DocumentSnapshot userDoc, FirebaseFirestoreException e) {
                        if(e != null)
                            return;
                        if(userDoc != null && userDoc.exists()) {
                            ArrayList<Quiz> quizArrayList = userDoc.toObject(UserModel.class).getMyQuizList();
                            // The stored order is reversed, so the last entry in the document's
                            // list shows first.
                            Collections.reverse(quizArrayList);
                            mQuizList.setValue(quizArrayList);
                        }
                    }
        });
    }

    /**
     * Does nothing if startListening was never called.
     */
    public void stopListening() {
        if(registration != null)
            registration.remove();
    }


    public void setQuery(CharSequence query) {
        mSavedStateHandler.set(QUERY_KEY, query);
    }

    public LiveData<List<Quiz>> getItems() { return mQuizList; }

    /**
     * Expects a task whose result is a QuerySnapshot. Each Quiz takes its document's id before
     * being added. A failed task leaves the list unchanged.
     */
    @Override
    public void onComplete(@NonNull Task task) {
        if(task.isSuccessful()) {
            List<Quiz> quizTitleList = new ArrayList<>();
            for (QueryDocumentSnapshot document : (QuerySnapshot)task.getResult()) {
                Quiz quiz = document.toObject(Quiz.class);
                quiz.setId(document.getId());
                quizTitleList.add(quiz);
            }
            mQuizList.setValue(quizTitleList);
        }
    }

    @Override
    public void onFailure(@NonNull Exception e) {

    }
}
