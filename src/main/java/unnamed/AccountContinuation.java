/*
 * Deletes a signed-in user's stored data as a Task continuation, reading the current user from the
 * owner's ProfileManager and returning one combined Task that completes when every delete it
 * started has settled. For backups, each folder's listAll feeds deleteListed, and the two folder
 * chains are joined with Tasks.whenAll. For the profile, the Firestore document and both avatar
 * objects are deleted together, and the Auth account is deleted last.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

// Kind 0 removes the user's backups after reauthentication; any other kind removes the user's avatars and profile.
public final class AccountContinuation implements Continuation {
   /** Deletes every object of a listing; a folder that cannot be listed has nothing to delete. */
   public static Task deleteListed(Task listing) {
      // Returning a successful task keeps a failed listing from failing the Tasks.whenAll that
      // then() builds over both backup folders.
      if (!listing.isSuccessful()) {
         return Tasks.forResult(null);
      }
      List<Task<Void>> deletes = new ArrayList<>();
      // Only the listing's direct items are deleted; the prefixes (subfolders) that listAll also
      // reports are not visited.
      for (StorageReference item : ((ListResult) listing.getResult()).getItems()) {
         deletes.add(item.delete());
      }
      // whenAll fails if any single delete fails; over an empty list it completes at once.
      return Tasks.whenAll(deletes);
   }

   public final int kind;
   /**
    * Supplies the Firebase handles: firebase.primary as FirebaseAuth, firebase.secondary as
    * Firestore, firebase.tertiary as Storage, and repository.storage for the backup folders.
    */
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
            // A failed reauthentication is rethrown so the continuation's task fails with it; only
            // a failure that carries no exception is logged and turned into a null result.
            if (!task.isSuccessful()) {
               Exception exception = task.getException();
               if (exception != null) {
                  throw exception;
               }

               Log.e("AccountContinuation", "Reauthentication failed");
               return null;
            }

            ProfileManager prof = this.owner.firebase;
            FirebaseAuth auth = (FirebaseAuth)prof.primary;
            FirebaseUser user = auth.getCurrentUser();
            String uid = user == null ? null : user.getUid();
            // Throwing here fails the continuation instead of building storage paths with a null
            // child name.
            if (uid == null) {
               throw new IllegalStateException("User is not signed in");
            }

            // Both folder deletions run concurrently, and the joined task succeeds only if both
            // listing-and-delete chains succeed.
            Task[] tasks = new Task[2];
            UserRepository repo = this.owner.repository;
            // For uid "abc" this lists backupsAndroid/abc and deletes each item found there; the
            // next chain does the same for Backups/abc.
            Task task2 = repo.storage.getReference().child("backupsAndroid").child(uid).listAll().continueWithTask(AccountContinuation::deleteListed);
            tasks[0] = task2;
            task2 = repo.storage.getReference().child("Backups").child(uid).listAll().continueWithTask(AccountContinuation::deleteListed);
            tasks[1] = task2;
            return Tasks.whenAll(tasks);
         }
         default: {
            ProfileManager profiles = this.owner.firebase;
            FirebaseUser user = ((FirebaseAuth)profiles.primary).getCurrentUser();
            Object result;
            if (user == null) {
               // Here a missing user is returned as a failed task value rather than thrown.
               result = Tasks.forException(new IllegalStateException("User is not signed in"));
            } else {
               String uid = user.getUid();
               // The avatar objects are avatars/<uid>.jpg and avatars/<uid>_full.jpg.
               StorageReference uploadRef = ((FirebaseStorage)profiles.tertiary).getReference().child("avatars").child(String.valueOf(uid) + ".jpg");
               StorageReference uploadRefFull = ((FirebaseStorage)profiles.tertiary).getReference().child("avatars").child(String.valueOf(uid) + "_full.jpg");
               DocumentReference doc = ((FirebaseFirestore)profiles.secondary).collection("users").document(uid);
               // Unlike the avatar deletes, a failure deleting users/<uid> is not swallowed, so it
               // fails the join and user.delete() is never called.
               Task batch = doc.delete();
               // The account itself goes only after the profile is deleted and both avatars (a missing
               // avatar is no error) have settled.
               result = Tasks.whenAll(new Task[]{batch, uploadRef.delete().continueWith(t -> null), uploadRefFull.delete().continueWith(t -> null)}).continueWithTask(t -> t.isSuccessful() ? user.delete() : t);
            }

            return result;
         }
      }
   }
}
