package unnamed;

import com.google.firebase.installations.InstallationTokenResult;

import android.graphics.Bitmap;
import android.net.Uri;

import com.ralsarex.coachboard.ui.account.exception.NicknameTakenException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Represents a continuation in a Firebase Task chain. The {@link #then(Task)} method defines the next steps to be executed after the current task completes.
 * In this specific usage, `TaskContinuation` is used to handle the results of a previous asynchronous operation and perform further actions based on the outcome.
 */
public final class TaskContinuation implements Continuation {

	public final int kind;

	public final Object first;

	public final Object second;

	public final Object third;

	public final Comparable fourth;

	public final Object fifth;

	public TaskContinuation(Object first, Object second, Object third, Comparable fourth, Object fifth, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
	}

	public final Object then(Task task) throws Exception {
		switch(kind) {
			case 0: {
				RemoteConfigFetcher fetcher = (RemoteConfigFetcher)first;
				// Task to get Firebase installation id.
				Task<String> installationIdTask = (Task)second;
				// Task to get Firebase installation auth token.
				Task<InstallationTokenResult> installationTokenTask = (Task)third;
				Date fetchTime = (Date)fourth;
				HashMap lastFetchETagsAndCustomHeaders = (HashMap)fifth;

				Task fetchTask;
				if (!installationIdTask.isSuccessful()) {
					// Return a task with exception if firebase installation id task failed.
					fetchTask = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", installationIdTask.getException()));
				} else if (!installationTokenTask.isSuccessful()) {
					// Return a task with exception if firebase installation auth token task failed.
					fetchTask = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", installationTokenTask.getException()));
				} else {
					String installationId = (String)installationIdTask.getResult();
					String installationAuthToken = ((InstallationTokenResult)installationTokenTask.getResult()).getToken();

					try {
						RemoteConfigFetchResponse fetchResponse = fetcher.fetch(installationId, installationAuthToken, fetchTime, lastFetchETagsAndCustomHeaders);
						if (fetchResponse.status != 0) {
							fetchTask = Tasks.forResult(fetchResponse);
						} else {
							RemoteConfigStore remoteConfigStore = (RemoteConfigStore)fetcher.configStore;
							Task storeTask = remoteConfigStore.put(fetchResponse.configs);
							fetchTask = storeTask.onSuccessTask((Executor)fetcher.executor, unused -> Tasks.forResult(fetchResponse));
						}
					} catch (FirebaseRemoteConfigException firebaseRemoteConfigException) {
						// Return a task with exception if fetch failed.
						fetchTask = Tasks.forException(firebaseRemoteConfigException);
					}
				}
				return fetchTask;
			}
			case 1: {
				Bitmap bitmap = (Bitmap)first;
				Bitmap bitmap1 = (Bitmap)second;
				Bitmap bitmap2 = (Bitmap)third;
				com.google.firebase.storage.StorageReference tracker = (com.google.firebase.storage.StorageReference)fourth;
				com.google.firebase.storage.StorageReference tracker1 = (com.google.firebase.storage.StorageReference)fifth;
				BitmapUtils.recycle(bitmap, bitmap1);
				BitmapUtils.recycle(bitmap2, bitmap1);
				if (!task.isSuccessful()) {
					// Whatever was uploaded of the pair goes again.
					tracker.delete();
					tracker1.delete();

					Exception exception = task.getException();
					if (exception != null) {
						throw exception;
					}

					android.util.Log.e("TaskContinuation", "Avatar upload failed");
					return null;
				} else {
					List<Uri> downloadUrls = (List<Uri>)task.getResult();
					if (downloadUrls != null && downloadUrls.size() >= 2) {
						Uri avatarLoginUrl = downloadUrls.get(0);
						Uri thumbnailUrl = downloadUrls.get(1);
						AvatarUrls urls = new AvatarUrls(avatarLoginUrl.toString(), thumbnailUrl.toString());
						return Tasks.forResult(urls);
					} else {
						android.util.Log.e("TaskContinuation", "Avatar URLs are missing");
						return null;
					}
				}
			}
			default: {
				AuthViewModel authViewModel = (AuthViewModel)first;
				String nickname = (String)second;
				String email = (String)third;
				String displayName = (String)fourth;
				Bitmap avatarImage = (Bitmap)fifth;
				// Check if the nickname availability check was successful.
				if (!task.isSuccessful()) {
					Exception exception = task.getException();
					if (exception != null) {
						throw exception;
					}
					android.util.Log.e("TaskContinuation", "Nickname availability check failed");
					return null;
				}
				// Retrieve the availability result from the Task.
				Boolean isNicknameAvailable = (Boolean) task.getResult();
				// If the nickname is taken, throw a custom exception.
				if (!Boolean.TRUE.equals(isNicknameAvailable)) {
					throw new NicknameTakenException();
				}
				// Proceed with user registration if the nickname is available.
				ProfileManager registrationRepository = authViewModel.firebase;
				FirebaseAuth firebaseAuth = (FirebaseAuth)registrationRepository.primary;
				firebaseAuth.getClass();
				// The account is made with the e-mail (second) and password (third) given.
				Task authTask = firebaseAuth.createUserWithEmailAndPassword(nickname, email);
				return authTask.continueWithTask(new ContinuationTask(registrationRepository, avatarImage, nickname, displayName));
			}
		}
	}
}
