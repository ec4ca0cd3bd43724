// Stand-in for Firebase Auth (not served): a sign-in service that holds no accounts, so every sign-in ends unsuccessful.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return noAccount();
    }

    /**
     * No provider sign-in was ever started, so there is nothing pending.
     */
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        return noAccount();
    }

    public void signOut() {
    }

    private static Task<AuthResult> noAccount() {
        return Tasks.forException(new Exception("Sign-in service stand-in: no account is held here"));
    }
}
