/*
 * Loads one user's quiz attempt results on demand and exposes them as LiveData. refreshQuizInfo
 * fetches them through the application's FirebaseGetUtil, sorts them and replaces the list only on
 * success. A failed fetch leaves the previous list, or no list, in place.
 */
package com.albenor.edu.quizPro.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.albenor.edu.quizPro.BasicApp;
import com.albenor.edu.quizPro.model.AttemptResults;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserProfileViewModel extends AndroidViewModel {

    private MutableLiveData<List<AttemptResults>> mQuizInfoList;
    private static final String TAG = "UserProfileViewModel";


    public UserProfileViewModel(@NonNull Application application) {
        super(application);
        mQuizInfoList = new MutableLiveData<>();
    }

    public void refreshQuizInfo(String userID) {
        ((BasicApp)getApplication()).getFirebaseGetUtil().getAttemptsByUserID(userID)
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            List<AttemptResults> result = new ArrayList<>();
                            for (QueryDocumentSnapshot document : task.getResult())
                                result.add(document.toObject(AttemptResults.class));
                            // Comparing o2 to o1 sorts in descending timestamp order, so the
                            // latest attempt comes first; an attempt with a null timestamp makes
                            // this throw.
                            Collections.sort(result, ( o1, o2 ) -> (o2.getTimestamp().compareTo(o1.getTimestamp())));
                            mQuizInfoList.setValue(result);
                        }

                    }
                });
    }

    public LiveData<List<AttemptResults>> getQuizInfoList () { return mQuizInfoList; }
}
