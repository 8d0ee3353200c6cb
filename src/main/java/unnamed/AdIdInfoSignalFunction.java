/*
 * Builds a SignalOutput tagged 2 in one of two modes, chosen by the type given at construction.
 * Mode 0 reads the Android ID from secure settings through the source's context and returns it
 * with a plain SignalResult(9). Any other mode treats the input as a SignalInput. When the paid-v1
 * flag for the source's variant is on, that mode fetches a result from the paid-v1 client and
 * falls back to SignalResult(9) on failure.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import java.io.IOException;
import java.util.Objects;

public final class AdIdInfoSignalFunction implements SignalFunction {
   public final int type;
   public final SignalSource signalSource;

   public AdIdInfoSignalFunction(SignalSource signalSource, int type) {
      this.type = type;
      this.signalSource = signalSource;
   }

   @Override
   public final Object apply(Object value) {
      int type = this.type;
      SignalSource signalSource = this.signalSource;
      switch(type) {
         case 0: {
            Throwable error = (Throwable)value;
            ClientUtil clientUtil = ClientSingletons.INSTANCE.clientUtil;
            ContentResolver contentResolver = signalSource.context.getContentResolver();
            String androidId = contentResolver == null ? null : Settings.Secure.getString(contentResolver, "android_id");
            return new SignalOutput(2, null, androidId, new SignalResult(9));
         }
         default: {
            SignalInput signalInput = (SignalInput)value;
            SignalResult result = new SignalResult(9);
            paidV1: {
               // The alternate field selects which flag gates the fetch; with that flag off, the
               // default SignalResult(9) is returned unchanged.
               if(!signalSource.alternate) {
                  if(!(Boolean)AdSettings.INSTANCE.store.get(AdFlags.PAID_V1_FLAG)) {
                     break paidV1;
                  }
               } else {
                  if(!(Boolean)AdSettings.INSTANCE.store.get(AdFlags.PAID_V1_FLAG_ALTERNATE)) {
                     break paidV1;
                  }
               }
               Exception error;
               try {
                  Context context = signalSource.context;
                  PaidV1Client client = PaidV1Lifecycle.getInstance(context);
                  String id = signalInput.id;
                  // A null id throws NullPointerException here, which neither catch clause
                  // handles, so it propagates out of apply.
                  Objects.requireNonNull(id);
                  String packageName = context.getPackageName();
                  long timeout = (Long)AdSettings.INSTANCE.store.get(AdFlags.PAID_V1_TIMEOUT);
                  boolean fetchOption = signalSource.fetchOption;
                  // Fetches are serialized on the PaidV1Lifecycle class lock; the labeled break
                  // releases the lock and skips the error handling below.
                  synchronized(PaidV1Lifecycle.class) {
                     result = client.fetch(id, packageName, timeout, fetchOption);
                     break paidV1;
                  }
               } catch (IOException e) {
                  error = e;
               } catch (IllegalArgumentException e) {
                  error = e;
               }
               // Only reached after an IOException or IllegalArgumentException; the failure is
               // reported and the result reset to the default.
               AdServices.INSTANCE.errorReporter.report("AdIdInfoSignalSource.getPaidV1", error);
               result = new SignalResult(9);
            }
            return new SignalOutput(2, signalInput, null, result);
         }
      }
   }
}
