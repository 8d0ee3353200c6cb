package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Collections;
import java.util.List;

// Kind 0 removes the user's backups after reauthentication; any other kind removes the user's avatars and profile.
public final class AccountContinuation implements Continuation {
   public final int kind;
   public final AuthViewModel owner;

   public AccountContinuation(AuthViewModel viewModel, int kind) {
      this.kind = kind;
      this.owner = viewModel;
   }

   @Override
   public final Object then(Task task) throws Exception {
      switch (this.kind) {
         case 0: {
            this.owner.getClass();
            // A failed reauthentication rethrows its exception; a failure without one is only
            // logged and yields null.
            if (!task.isSuccessful()) {
               Exception exception = task.getException();
               if (exception != null) {
                  throw exception;
               }

               Logger4.error("Reauthentication failed");
               return null;
            }

            ProfileManager prof = this.owner.firebase;
            FirebaseAuth auth = (FirebaseAuth)prof.primary;
            AuthUser user = auth.d();
            String uid = user == null ? null : user.info.uid;
            // The null return is reached only if throwIllegalState returns; no storage is listed.
            if (uid == null) {
               ResultFolderHandler.throwIllegalState("User is not signed in");
               return null;
            }

            // Lists both backup folders under the uid; whenAll completes once both listings finish
            // and fails if either fails.
            Task[] tasks = new Task[2];
            UserRepository repo = this.owner.repository;
            Task task2 = repo.storage.getRootReference().child("backupsAndroid").child(uid).listChildren().continueWithTask(new ErrorLogger(27));
            tasks[0] = task2;
            task2 = repo.storage.getRootReference().child("Backups").child(uid).listChildren().continueWithTask(new ErrorLogger(27));
            tasks[1] = task2;
            return Tasks.whenAll(tasks);
         }
         default: {
            ProfileManager profiles = this.owner.firebase;
            AuthUser user = ((FirebaseAuth)profiles.primary).d();
            Object result;
            if (user == null) {
               // Without a user, this returns a failed task rather than throwing.
               result = Tasks.forException(new IllegalStateException("User is not signed in"));
            } else {
               String uid = user.info.uid;
               // Each user has two avatar objects, e.g. uid abc gives avatars/abc.jpg and
               // avatars/abc_full.jpg.
               UploadTracker uploadRef = ((StorageService)profiles.tertiary).getRootReference().child("avatars").child(String.valueOf(uid) + ".jpg");
               UploadTracker uploadRefFull = ((StorageService)profiles.tertiary).getRootReference().child("avatars").child(String.valueOf(uid) + "_full.jpg");
               DocumentHandle doc = ((FirebaseFirestore)profiles.secondary).a("users").document(uid);
               List list = Collections.singletonList(new DocumentMutation(doc.key, WriteCondition.DEFAULT));
               ClientHandle client = doc.store.client;
               Task batch;
               // ensureStarted and write share the client lock, so the write goes to a started
               // worker.
               synchronized (client) {
                  client.ensureStarted();
                  batch = ((WriteWorker)client.worker).write(list);
               }
               // CredentialTask runs only after the profile write and both avatar deletions have
               // settled.
               result = Tasks.whenAll(new Task[]{batch.continueWith(ExecutorProvider.EXECUTOR, ResultMapper.INSTANCE), uploadRef.delete().continueWithTask(new MultiTaskHandler(13)), uploadRefFull.delete().continueWithTask(new MultiTaskHandler(13))}).continueWithTask(new CredentialTask(user, 16));
            }

            return result;
         }
      }
   }
}
