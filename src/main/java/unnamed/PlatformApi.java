/*
 * Wraps Android platform calls as static helpers for credential requests, Topics requests and
 * activity start options. The credential helpers build an option for Google ID token credentials,
 * add it to a GetCredentialRequest builder, and send the request through CredentialManager. The
 * Topics helpers create a request builder and set the ads SDK name on it. initialize and shutdown
 * are empty.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;
import android.app.ActivityOptions;
import android.content.Context;
import android.credentials.CredentialManager;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialRequest;
import android.os.Bundle;
import android.os.OutcomeReceiver;

import java.util.concurrent.Executor;

public abstract class PlatformApi {
  public static CredentialOption.Builder setSystemProviderRequired(
      CredentialOption.Builder builder) {
    // Returns the same builder, so calls can be chained.
    return builder.setIsSystemProviderRequired(true);
  }

  public static CredentialOption.Builder newGoogleIdOption(Bundle parameters, Bundle candidate) {
    // The type string selects Google ID token credentials; parameters become the retrieval data
    // and candidate the candidate-query data, in that order.
    return new CredentialOption.Builder(
        "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL",
        parameters,
        candidate);
  }

  public static GetCredentialRequest.Builder newGetCredentialRequestBuilder(
      Bundle legacyFrameworkProperties) {
    return new GetCredentialRequest.Builder(legacyFrameworkProperties);
  }

  public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
    return new GetTopicsRequest.Builder();
  }

  public static GetTopicsRequest.Builder setAdsSdkName(GetTopicsRequest.Builder builder) {
    return builder.setAdsSdkName("com.google.android.gms.ads");
  }

  /**
   * The mode decides whether a PendingIntent sent with these options may start an activity from
   * the background.
   */
  public static void setBackgroundActivityStartMode(ActivityOptions activityOptions, int mode) {
    activityOptions.setPendingIntentBackgroundActivityStartMode(mode);
  }

  public static void getCredential(
      CredentialManager credentialManager,
      Context context,
      GetCredentialRequest getCredentialRequest,
      Executor executor,
      OutcomeReceiver outcomeReceiver) {
    // With a null cancellation signal the request cannot be cancelled from here; the result or
    // error reaches outcomeReceiver on the given executor.
    credentialManager.getCredential(
        context,
        getCredentialRequest,
        /* cancellationSignal= */ null,
        executor,
        outcomeReceiver);
  }

  public static void addCredentialOption(
      GetCredentialRequest.Builder builder, CredentialOption credentialOption) {
    builder.addCredentialOption(credentialOption);
  }

  /**
   * Both lifecycle hooks do nothing, so callers can invoke them in any order.
   */
  public static void initialize() {}

  public static void shutdown() {}
}
