// Stand-in for Cloud Firestore's document reference (not served): reads one document from the local JSON store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class DocumentReference {
    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public Task<DocumentSnapshot> get() {
        // Each get rereads the JSON file named by the system property, unlike Firestore, which
        // serves documents from its backend or its cache.
        String storePath = System.getProperty(FirebaseFirestore.STORE_PROPERTY);
        if (storePath == null || storePath.isEmpty())
            return Tasks.forException(new IllegalStateException(
                    "Firestore stand-in: no document store, set the system property " + FirebaseFirestore.STORE_PROPERTY));
        File store = new File(storePath);
        try {
            JSONObject docs = new JSONObject(new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8));
            JSONObject doc = docs.optJSONObject(path);
            return Tasks.forResult(new DocumentSnapshot(doc == null ? null : toMap(doc)));
        } catch (IOException e) {
            return Tasks.forException(new IOException("Firestore stand-in: cannot read document store " + store, e));
        } catch (JSONException e) {
            return Tasks.forException(new IOException("Firestore stand-in: document store " + store + " is not a JSON object", e));
        }
    }

    private static HashMap<String, Object> toMap(JSONObject obj) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = obj.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toValue(obj.get(key)));
        }
        return map;
    }

    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) return toMap((JSONObject) value);
        if (value instanceof JSONArray) {
            JSONArray arr = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) list.add(toValue(arr.get(i)));
            return list;
        }
        // Whole numbers keep org.json's type, often Integer, where Firestore gives Long.
        return value == JSONObject.NULL ? null : value;
    }
}
