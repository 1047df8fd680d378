// Stand-in for com.google.firebase.firestore.Transaction (Cloud Firestore is not served here):
// reads of the in-memory FirebaseFirestore, then writes that commit together or not at all.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Transaction {
    private final FirebaseFirestore firestore;
    final List<FirebaseFirestore.Write> writes = new ArrayList<>();

    Transaction(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    /**
     * Reads the store as it is now, and nothing records what was read, so unlike Firestore a
     * change made before the commit goes unnoticed.
     */
    public DocumentSnapshot get(DocumentReference documentRef) throws FirebaseFirestoreException {
        if (!writes.isEmpty())
            throw new IllegalStateException("Firestore transactions require all reads to be executed before all writes.");
        return firestore.snapshot(documentRef.path);
    }

    public Transaction set(DocumentReference documentRef, Object data) {
        writes.add(FirebaseFirestore.Write.set(documentRef, data));
        return this;
    }

    /**
     * Fails the transaction when the document doesn't exist.
     */
    public Transaction update(DocumentReference documentRef, String field, Object value) {
        return update(documentRef, Collections.singletonMap(field, value));
    }

    public Transaction update(DocumentReference documentRef, Map<String, Object> data) {
        writes.add(FirebaseFirestore.Write.update(documentRef, data));
        return this;
    }

    public Transaction delete(DocumentReference documentRef) {
        writes.add(FirebaseFirestore.Write.delete(documentRef));
        return this;
    }
}
