package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.FirebaseFunctionsException;
import com.google.firebase.functions.HttpsCallableResult;
import com.ralsarex.coachboard.ui.messenger.functions.FunctionsAPIException;

import java.util.HashMap;
import java.util.Map;

/** The chat's server functions: joining a conversation by invite code, making an invite. */
public final class FunctionsRepository {
    public final FirebaseFunctions functions = FirebaseFunctions.getInstance();

    /** The conversation id the invite code joins. */
    public final Task<String> joinConversation(String token) {
        Map<String, Object> args = new HashMap<>();
        args.put("token", token);
        return this.functions.getHttpsCallable("joinConversation").call(args).continueWithTask(new FunctionsContinuation(this, 0));
    }

    /** A new invite code and link for the conversation. */
    public final Task<TokenLink> createInvite(String conversationId) {
        Map<String, Object> args = new HashMap<>();
        args.put("conversationId", conversationId);
        return this.functions.getHttpsCallable("createInvite").call(args).continueWithTask(new FunctionsContinuation(this, 1));
    }

    /** A function's failure as the screens report it. */
    public static Exception toError(Exception error) {
        if (error instanceof FirebaseFunctionsException) {
            return new FunctionsAPIException(error.getMessage(), error);
        }
        return error;
    }

    /** The answer's data, which must be a map. */
    public static Map toMap(HttpsCallableResult result) throws FunctionsAPIException {
        Object data = result == null ? null : result.getData();
        if (!(data instanceof Map)) {
            throw new FunctionsAPIException("The server answer is not a map", null);
        }
        return (Map) data;
    }
}
