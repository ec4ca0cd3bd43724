// Stand-in for Firebase Auth's user (not served): the account details a sign-in would hand back.
package com.google.firebase.auth;

public interface FirebaseUser {
    String getUid();

    String getEmail();

    String getDisplayName();
}
