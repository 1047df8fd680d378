// Stand-in for com.google.firebase.firestore.WriteBatch (Cloud Firestore is not served here):
// writes to the in-memory FirebaseFirestore that commit together or not at all.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WriteBatch {
    private final FirebaseFirestore firestore;
    private final List<FirebaseFirestore.Write> writes = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference documentRef, Object data) {
        writes.add(FirebaseFirestore.Write.set(documentRef, data));
        return this;
    }

    /**
     * Fails the commit when the document doesn't exist.
     */
    public WriteBatch update(DocumentReference documentRef, String field, Object value) {
        writes.add(FirebaseFirestore.Write.update(documentRef, Collections.singletonMap(field, value)));
        return this;
    }

    public WriteBatch delete(DocumentReference documentRef) {
        writes.add(FirebaseFirestore.Write.delete(documentRef));
        return this;
    }

    public Task<Void> commit() {
        try {
            firestore.commit(writes);
            return Tasks.forResult(null);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }
}
