// Stand-in for com.google.firebase.firestore.FirebaseFirestore (Cloud Firestore is not served
// here): a small in-memory document store. Documents are kept by path ("Collection/id") as maps of
// their bean properties, mapped by Jackson the way Firestore maps getters and setters. Writes are
// committed all or nothing; results are play-services Tasks whose listeners run on the main thread.
package com.google.firebase.firestore;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final FirebaseFirestore sInstance = new FirebaseFirestore();
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Properties come from public getters and setters (and public fields); a Timestamp is kept as itself. */
    private static final ObjectMapper MAPPER = JsonMapper.builder()
            .disable(MapperFeature.USE_GETTERS_AS_SETTERS)
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
            .enable(DeserializationFeature.USE_LONG_FOR_INTS)
            .addModule(new SimpleModule()
                    .addSerializer(Timestamp.class, new JsonSerializer<Timestamp>() {
                        @Override
                        public void serialize(Timestamp value, JsonGenerator gen, SerializerProvider provider) throws IOException {
                            gen.writeEmbeddedObject(value);
                        }
                    })
                    .addDeserializer(Timestamp.class, new JsonDeserializer<Timestamp>() {
                        @Override
                        public Timestamp deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
                            return (Timestamp) p.getEmbeddedObject();
                        }
                    }))
            .build();

    /** Sorted by path, so a collection's documents come in the order of their ids. */
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final Map<String, List<DocumentReference.Registration>> listeners = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return sInstance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    /**
     * Runs the function at once: its reads see the stored documents, its writes are committed
     * together when it returns. A throwing function or a failing write fails the task and writes
     * nothing.
     */
    public <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> updateFunction) {
        // The function runs once, on the calling thread, and the task is already complete on
        // return; Firestore runs it off the main thread and runs it again when a document it read
        // changes before the commit.
        Transaction transaction = new Transaction(this);
        try {
            TResult result = updateFunction.apply(transaction);
            commit(transaction.writes);
            return Tasks.forResult(result);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    static String newId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++)
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        return id.toString();
    }

    /** A plain copy of a value: maps, lists, strings, numbers, booleans and Timestamps. */
    static Object toStored(Object value) {
        // A bean with no readable properties becomes an empty map here, while Firestore refuses to
        // serialize a class that has no properties.
        return MAPPER.convertValue(value, Object.class);
    }

    static <T> T toObject(Map<String, Object> data, Class<T> valueType) {
        return MAPPER.convertValue(data, valueType);
    }

    synchronized DocumentSnapshot snapshot(String path) {
        return new DocumentSnapshot(path, documents.get(path));
    }

    synchronized List<QueryDocumentSnapshot> query(String collectionPath, Map<String, Object> filters) {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> doc : documents.tailMap(prefix).entrySet()) {
            if (!doc.getKey().startsWith(prefix))
                break;
            if (doc.getKey().indexOf('/', prefix.length()) >= 0)
                continue;
            boolean match = true;
            for (Map.Entry<String, Object> filter : filters.entrySet())
                match &= doc.getValue().containsKey(filter.getKey())
                        && Objects.equals(doc.getValue().get(filter.getKey()), filter.getValue());
            if (match)
                result.add(new QueryDocumentSnapshot(doc.getKey(), doc.getValue()));
        }
        return result;
    }

    /**
     * Applies the writes in order, or none of them when an update finds no document.
     */
    synchronized void commit(List<Write> writes) throws FirebaseFirestoreException {
        Map<String, Map<String, Object>> staged = new LinkedHashMap<>();
        for (Write write : writes) {
            Map<String, Object> current = staged.containsKey(write.path) ? staged.get(write.path) : documents.get(write.path);
            Map<String, Object> next = null;
            if (write.set != null) {
                next = write.set;
            } else if (write.update != null) {
                if (current == null)
                    throw new FirebaseFirestoreException("NOT_FOUND: No document to update: " + write.path);
                next = new LinkedHashMap<>(current);
                for (Map.Entry<String, Object> field : write.update.entrySet()) {
                    Object value = field.getValue();
                    // Each key names one top-level field, even with a dot in it; Firestore's
                    // update reads "a.b" as the nested field b of a.
                    next.put(field.getKey(), value instanceof FieldValue ? ((FieldValue) value).apply(next.get(field.getKey())) : value);
                }
            }
            staged.put(write.path, next);
        }
        for (Map.Entry<String, Map<String, Object>> change : staged.entrySet()) {
            Map<String, Object> old = change.getValue() == null ? documents.remove(change.getKey())
                    : documents.put(change.getKey(), change.getValue());
            if (!Objects.equals(old, change.getValue()))
                notifyListeners(change.getKey());
        }
    }

    synchronized void addListener(DocumentReference.Registration registration) {
        List<DocumentReference.Registration> list = listeners.get(registration.path);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(registration.path, list);
        }
        list.add(registration);
        post(registration, snapshot(registration.path));
    }

    synchronized void removeListener(DocumentReference.Registration registration) {
        List<DocumentReference.Registration> list = listeners.get(registration.path);
        if (list != null)
            list.remove(registration);
    }

    private void notifyListeners(String path) {
        List<DocumentReference.Registration> list = listeners.get(path);
        if (list != null)
            for (DocumentReference.Registration registration : list)
                post(registration, snapshot(path));
    }

    /** Listeners hear on the main thread, and not after their registration is removed. */
    private void post(final DocumentReference.Registration registration, final DocumentSnapshot snapshot) {
        TaskExecutors.MAIN_THREAD.execute(new Runnable() {
            @Override
            public void run() {
                if (registration.active)
                    registration.listener.onEvent(snapshot, null);
            }
        });
    }

    /** One write of a batch or a transaction: a whole document, some fields, or a delete. */
    static final class Write {
        final String path;
        final Map<String, Object> set;
        final Map<String, Object> update;

        private Write(String path, Map<String, Object> set, Map<String, Object> update) {
            this.path = path;
            this.set = set;
            this.update = update;
        }

        @SuppressWarnings("unchecked")
        static Write set(DocumentReference ref, Object data) {
            return new Write(ref.path, (Map<String, Object>) toStored(data), null);
        }

        static Write update(DocumentReference ref, Map<String, Object> data) {
            Map<String, Object> fields = new LinkedHashMap<>();
            for (Map.Entry<String, Object> field : data.entrySet())
                fields.put(field.getKey(), field.getValue() instanceof FieldValue ? field.getValue() : toStored(field.getValue()));
            return new Write(ref.path, null, fields);
        }

        static Write delete(DocumentReference ref) {
            return new Write(ref.path, null, null);
        }
    }
}
