// Stand-in for com.google.firebase.firestore.FieldValue (Cloud Firestore is not served here):
// array changes that an update of the in-memory FirebaseFirestore applies to a stored array.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FieldValue {
    private final List<Object> elements = new ArrayList<>();
    private final boolean union;

    private FieldValue(boolean union, Object[] elements) {
        this.union = union;
        for (Object element : elements)
            this.elements.add(FirebaseFirestore.toStored(element));
    }

    /**
     * Adds each element not yet in the array, comparing whole stored values.
     */
    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue(true, elements);
    }

    /**
     * Removes every entry equal in whole to one of the elements.
     */
    public static FieldValue arrayRemove(Object... elements) {
        return new FieldValue(false, elements);
    }

    /** The new array; a field that holds no array counts as an empty one. */
    List<Object> apply(Object current) {
        List<Object> result = current instanceof List ? new ArrayList<>((List<?>) current) : new ArrayList<>();
        for (Object element : elements) {
            if (!union)
                result.removeAll(Collections.singleton(element));
            else if (!result.contains(element))
                result.add(element);
        }
        return result;
    }
}
