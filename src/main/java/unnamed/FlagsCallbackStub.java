/*
 * Binder stub that handles only transaction code 1: it logs a flags-accessed-before-initialized
 * error through the FlagsRegistry logger and writes a no-exception reply, and it returns false for
 * every other code.
 */
package unnamed;

import android.os.Parcel;

public final class FlagsCallbackStub extends StubBase {
   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply) {
      if (code == 1) {
         FlagsRegistry.instance.logger.logError("FlagsAccessedBeforeInitialized", new AppException("Flags were accessed before initialized."));
         reply.writeNoException();
         return true;
      } else {
         return false;
      }
   }

   public FlagsCallbackStub(String descriptor) {
      super(descriptor);
   }
}
