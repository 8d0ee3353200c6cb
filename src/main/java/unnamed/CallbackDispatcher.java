/*
 * Defers one credential outcome to a Runnable. The kind fixed at construction decides, on run(),
 * either which of seven static CredentialProviderPlayServicesImpl methods receives the stored
 * callback, or which failure is reported to it. Kinds 0 to 6 hand the callback on untouched. Kind
 * 7 and every other value build a GetCredentialUnknownException and pass it to
 * onCredentialFailure, so for those kinds the callback must be a TaggedWrapper.
 */
package unnamed;

import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

public final class CallbackDispatcher implements Runnable {

    public CallbackDispatcher(CredentialCallback credentialCallback, int kind) {
        this.kind         = kind;
        this.callback     = credentialCallback;
    }

    @Override
    public final void run() {
        CredentialCallback callback = this.callback;
        // Every case returns right after its single action, so one run performs exactly one
        // action.
        switch(this.kind) {
            case (0): {
                CredentialProviderPlayServicesImpl.$r8$lambda$hCjUIdJpkFZZ_R4jPEVDfW9xTXk(callback);
            }
                return;
            case (1): {
                CredentialProviderPlayServicesImpl.$r8$lambda$v5kLi_w59Ybz8Cu6DmJc3hm3YW4(callback);
            }
                return;
            case (2): {

                CredentialProviderPlayServicesImpl.$r8$lambda$ZmeORH0b9a1FJ17DY04w0WU6DDE(callback);

            }
                return;
            case (3): {
                CredentialProviderPlayServicesImpl.$r8$lambda$27hAKj8hhFiHQnNA1lTKsiG_Oxw(callback);
            }
                return;
            case (4): {
                CredentialProviderPlayServicesImpl.$r8$lambda$e26_TJ45BetGQtJZIcAQ5s9rm3c(callback);
            }
                return;
            case (5): {
                CredentialProviderPlayServicesImpl.$r8$lambda$v2_cK85gsZZQw32xnN1qU13GbKQ(callback);
            }
                return;
            case (6): {
                CredentialProviderPlayServicesImpl.$r8$lambda$eKxW_gs1lUPICybr1syVFaQsVp0(callback);
            }
                return;
            case (7): {
                int version = CredentialUi.version;
                final GetCredentialUnknownException retMsg = new GetCredentialUnknownException(
                        "Failed to launch the selector UI. Hint: " +
                                ("ensure the `context` parameter is an Activity-based context."));
                ((TaggedWrapper)callback).onCredentialFailure(retMsg);
            }
                return;
            // Any kind outside 0 to 7, including negative values, ends here and reports that no
            // provider data came back.
            default: {
                final GetCredentialUnknownException retMsg = new GetCredentialUnknownException("No provider data returned.");
                ((TaggedWrapper)callback).onCredentialFailure(retMsg);
            }
                return;
        }

    }
    /**
     * Chosen by the caller and never checked, so an unexpected value silently takes the default
     * branch.
     */
    public final int kind;
    public final CredentialCallback callback;
}
