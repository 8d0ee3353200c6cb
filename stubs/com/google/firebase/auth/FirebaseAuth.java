// A stand-in for Firebase Authentication (firebase-auth is not served here). Accounts (e-mail,
// password hash, display name, photo) are kept in memory on this machine; register, sign in with
// e-mail and password or with a credential, password reset, profile edit, account deletion and
// sign-out work against them, and auth-state listeners are told on the main thread, as the real
// service does. Nothing leaves the machine.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    /** Accounts by lower-case e-mail. */
    final Map<String, Account> accounts = new LinkedHashMap<>();
    private final CopyOnWriteArrayList<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FirebaseUser currentUser;

    /** Runs the listener calls on the main thread, as the real service does. */
    public final Executor mainExecutor = mainHandler::post;

    static final class Account {
        String uid;
        String email;
        String passwordHash;
        String provider;
    }

    /**
     * Unlike the real getInstance, which throws IllegalStateException when the default FirebaseApp
     * has not been initialized, this stub makes an instance without any app setup.
     */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        // Only a missing or blank address, or one without an @, is rejected here; the real service
        // also rejects other badly formatted addresses.
        if (email == null || email.trim().isEmpty() || !email.contains("@")) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        }
        if (password == null || password.length() < 6) {
            return Tasks.forException(new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD", "The password must be 6 characters long or more.", "length"));
        }
        synchronized (this) {
            String key = email.trim().toLowerCase();
            if (accounts.containsKey(key)) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
            }
            Account account = new Account();
            account.uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
            account.email = email.trim();
            account.passwordHash = hash(password);
            account.provider = EmailAuthProvider.PROVIDER_ID;
            accounts.put(key, account);
            setCurrentUser(new FirebaseUser(this, account.uid, account.email, account.provider));
        }
        // The returned task is already complete, unlike the real service, whose task completes
        // only after the server answers.
        return Tasks.forResult(new AuthResult(currentUser));
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        synchronized (this) {
            Account account = email == null ? null : accounts.get(email.trim().toLowerCase());
            if (account == null) {
                return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
            }
            if (password == null || !hash(password).equals(account.passwordHash)) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid."));
            }
            setCurrentUser(new FirebaseUser(this, account.uid, account.email, account.provider));
        }
        return Tasks.forResult(new AuthResult(currentUser));
    }

    /**
     * An e-mail credential signs in as signInWithEmailAndPassword; a provider credential (Google,
     * Apple) signs in to the account of its e-mail, made on first use as the real service does.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is empty."));
        }
        if (EmailAuthProvider.PROVIDER_ID.equals(credential.getProvider())) {
            return signInWithEmailAndPassword(credential.email, credential.secret);
        }
        // For any provider other than e-mail, the credential's token is never checked, whereas the
        // real service verifies it with the provider before signing in.
        synchronized (this) {
            String email = credential.email;
            if (email == null || email.isEmpty()) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed."));
            }
            String key = email.toLowerCase();
            Account account = accounts.get(key);
            if (account == null) {
                account = new Account();
                account.uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
                account.email = email;
                account.provider = credential.getProvider();
                accounts.put(key, account);
            }
            setCurrentUser(new FirebaseUser(this, account.uid, account.email, credential.getProvider()));
        }
        return Tasks.forResult(new AuthResult(currentUser));
    }

    /** The ways the account of this e-mail signs in: none when there is no account. */
    public Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        java.util.List<String> methods = new java.util.ArrayList<>();
        synchronized (this) {
            Account account = email == null ? null : accounts.get(email.trim().toLowerCase());
            if (account != null) {
                methods.add(account.provider);
            }
        }
        return Tasks.forResult(new SignInMethodQueryResult(methods));
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        synchronized (this) {
            if (email == null || !accounts.containsKey(email.trim().toLowerCase())) {
                return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
            }
        }
        // No mail is sent from this machine; the request is accepted as the service accepts it.
        return Tasks.forResult(null);
    }

    public void signOut() {
        setCurrentUser(null);
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        mainExecutor.execute(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    synchronized boolean checkPassword(String uid, String password) {
        Account account = accountOf(uid);
        return account != null && account.passwordHash != null && account.passwordHash.equals(hash(password));
    }

    synchronized Account accountOf(String uid) {
        for (Account account : accounts.values()) {
            if (account.uid.equals(uid)) {
                return account;
            }
        }
        return null;
    }

    synchronized void deleteAccount(String uid) {
        Account account = accountOf(uid);
        if (account != null) {
            accounts.remove(account.email.toLowerCase());
        }
        if (currentUser != null && currentUser.getUid().equals(uid)) {
            setCurrentUser(null);
        }
    }

    void setCurrentUser(FirebaseUser user) {
        synchronized (this) {
            currentUser = user;
        }
        for (AuthStateListener listener : listeners) {
            mainExecutor.execute(() -> listener.onAuthStateChanged(this));
        }
    }

    static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
