// Stand-in for Cloud Firestore (not served): documents come from a local JSON store named by the system property firestore.store.
package com.google.firebase.firestore;

public class FirebaseFirestore {
    /** System property holding the path of the JSON document store: {"document/path": {field: value, ...}, ...}. */
    public static final String STORE_PROPERTY = "firestore.store";

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public DocumentReference document(String path) {
        return new DocumentReference(path);
    }
}
