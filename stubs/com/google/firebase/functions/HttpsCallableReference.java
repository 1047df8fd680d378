// Stand-in for com.google.firebase.functions.HttpsCallableReference (Cloud Functions for Firebase
// is not served here): a small working replacement of the app's server function "publish", run
// against the in-memory FirebaseFirestore.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class HttpsCallableReference {
    private static final String ID_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        if (!name.equals("publish"))
            return Tasks.forException(new FirebaseException("NOT_FOUND: no function " + name));
        return publish((String) ((Map<?, ?>) data).get("quizID"));
    }

    /**
     * For a quiz in "Quizzes": STATUS "SUCCESS", a publishID not yet in "Published" and a 6-digit
     * password. For an unknown quiz: STATUS "QUIZ_NOT_FOUND". Writes nothing; the app stores them.
     */
    private static Task<HttpsCallableResult> publish(String quizID) {
        final FirebaseFirestore db = FirebaseFirestore.getInstance();
        final DocumentReference quizRef = db.collection("Quizzes").document(quizID);
        return db.runTransaction(new Transaction.Function<HttpsCallableResult>() {
            @Override
            public HttpsCallableResult apply(Transaction transaction) throws FirebaseFirestoreException {
                Map<String, Object> result = new HashMap<>();
                if (!transaction.get(quizRef).exists()) {
                    result.put("STATUS", "QUIZ_NOT_FOUND");
                    return new HttpsCallableResult(result);
                }
                String publishID;
                do {
                    StringBuilder id = new StringBuilder();
                    for (int i = 0; i < 8; i++)
                        id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
                    publishID = id.toString();
                } while (transaction.get(db.collection("Published").document(publishID)).exists());
                result.put("STATUS", "SUCCESS");
                result.put("publishID", publishID);
                result.put("password", String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000)));
                return new HttpsCallableResult(result);
            }
        });
    }
}
