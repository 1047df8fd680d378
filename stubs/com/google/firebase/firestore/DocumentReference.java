// Stand-in for com.google.firebase.firestore.DocumentReference (Cloud Firestore is not served
// here): a document path in the in-memory FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(firestore.snapshot(path));
    }

    /**
     * The store is the server, so every source reads the same documents.
     */
    public Task<DocumentSnapshot> get(Source source) {
        return get();
    }

    /**
     * Replaces the whole document with the bean properties (or map entries) of data.
     */
    public Task<Void> set(Object data) {
        try {
            firestore.commit(Collections.singletonList(FirebaseFirestore.Write.set(this, data)));
            return Tasks.forResult(null);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * The listener hears the current state, then the state after each change, until removed.
     */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        final Registration registration = new Registration(path, listener);
        firestore.addListener(registration);
        return new ListenerRegistration() {
            @Override
            public void remove() {
                registration.active = false;
                firestore.removeListener(registration);
            }
        };
    }

    static final class Registration {
        final String path;
        final EventListener<DocumentSnapshot> listener;
        volatile boolean active = true;

        Registration(String path, EventListener<DocumentSnapshot> listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
