// Stand-in for com.google.firebase.firestore.CollectionReference (Cloud Firestore is not served
// here): a collection of the in-memory FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String collectionPath) {
        super(firestore, collectionPath, Collections.<String, Object>emptyMap());
    }

    /**
     * A new document with a fresh 20-character id; nothing is stored until it is written.
     */
    public DocumentReference document() {
        return document(FirebaseFirestore.newId());
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, collectionPath + "/" + documentPath);
    }

    public Task<DocumentReference> add(Object data) {
        final DocumentReference ref = document();
        return ref.set(data).onSuccessTask(nothing -> Tasks.forResult(ref));
    }
}
