/*
 * Handles a response in one of three ways chosen by mode. Modes 0 and 1 read a TokenResponse or an
 * AccountResponse, build an AccountKey from its name, id and timestamp, and submit it through the
 * client with this object as the last argument. Any other mode treats the response as an
 * AccountKey and sends a DeleteRequest for its name to "/deleteAccount" through the client's
 * target. Errors reach the callback as Errors.fromMessage values.
 */
package unnamed;

import java.util.Objects;

public final class AccountRequestCallback implements ResponseCallback {
    public final int mode;
    public final WindowInsetsListener callback;
    public final ClipHolder client;

    public AccountRequestCallback(ClipHolder client, WindowInsetsListener callback, int mode) {
        this.mode = mode;
        // Every branch stores the same fields, so mode only matters later. Any int is accepted,
        // and a null client throws NullPointerException whatever the mode.
        switch (mode) {
            case 1:
                this.callback = callback;
                this.client = Objects.requireNonNull(client);
                break;
            case 2:
                this.callback = callback;
                this.client = Objects.requireNonNull(client);
                break;
            default:
                this.callback = callback;
                this.client = Objects.requireNonNull(client);
                break;

        }
    }

    @Override
    public final void handleResponse(Response response) {
        switch (mode) {
            case 0:
                TokenResponse tokenResponse = (TokenResponse) response;
                AccountKey tokenKey = new AccountKey(tokenResponse.name, tokenResponse.id, Long.valueOf(tokenResponse.timestamp));
                Boolean tokenFlag = Boolean.TRUE;
                // Mode 0 always sends TRUE as the flag, while mode 1 forwards the response's own
                // flag; the other optional slots stay null.
                client.submit(tokenKey, null, null, tokenFlag, null, callback, this);
                break;
            case 1:
                AccountResponse accountResponse = (AccountResponse) response;
                AccountKey accountKey = new AccountKey(accountResponse.name, accountResponse.id, Long.valueOf(accountResponse.timestamp));
                Boolean accountFlag = accountResponse.flag;
                client.submit(accountKey, null, null, accountFlag, null, callback, this);
                break;
            default:
                DeleteRequest deleteRequest = new DeleteRequest(((AccountKey) response).name);
                ComponentInfo componentInfo = (ComponentInfo) client.target;
                WindowInsetsListener listener = new WindowInsetsListener(this, callback, this);
                // getClass() throws NullPointerException if client.target is null, before any
                // request is built.
                componentInfo.getClass();
                ResultKt.callApi(((PairedBinderHolder) componentInfo.holder).buildRequest("/deleteAccount", (String) componentInfo.basePath), deleteRequest, listener, null, (PopupMenuBuilder) ((PairedBinderHolder) componentInfo.holder).factory);
                break;
        }
    }

    @Override
    public final void onError(String str) {
        // With no callback, errors are dropped; all three mode branches dispatch the same way.
        if (callback == null) return;
        switch (mode) {
            case 0:
                callback.dispatch(Errors.fromMessage(str));
                break;
            case 1:
                callback.dispatch(Errors.fromMessage(str));
                break;
            default:
                callback.dispatch(Errors.fromMessage(str));
                break;
        }
    }
}
