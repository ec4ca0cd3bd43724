// Stand-in for Firebase Auth's sign-in result (not served): the user a sign-in would hand back.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
