/*
 * Converts the Task from a callable function into a typed Task and never throws. The int passed to
 * the constructor picks the result: 0 reads "conversationId" as a String, and any other value
 * reads "token" and "deepLink" into a TokenLink. A failed task is turned into
 * FunctionsRepository.toError of its exception. A missing or non-string key gives a
 * FunctionsAPIException built with that key name.
 */
package unnamed;

import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.ui.messenger.functions.FunctionsAPIException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public final /* synthetic */ class FunctionsContinuation implements Continuation {
    public final /* synthetic */ int a;
    public final /* synthetic */ FunctionsRepository b;

    @Override
    public final Object then(Task task) {
        switch (this.a) {
            case 0:
                FunctionsRepository functionsRepository = this.b;
                functionsRepository.getClass();
                if (!task.isSuccessful()) {
                    return Tasks.forException(FunctionsRepository.toError(task.getException()));
                }
                try {
                    // A FunctionsAPIException from toMap is caught and returned as a failed task,
                    // so callers down the chain see it as a task failure and not as a thrown
                    // exception.
                    Object obj = FunctionsRepository.toMap((com.google.firebase.functions.HttpsCallableResult) task.getResult()).get("conversationId");
                    return obj instanceof String ? Tasks.forResult((String) obj) : Tasks.forException(FunctionsAPIException.create(App.instance, "conversationId"));
                } catch (FunctionsAPIException e) {
                    return Tasks.forException(e);
                }
            default:
                FunctionsRepository functionsRepository2 = this.b;
                functionsRepository2.getClass();
                if (!task.isSuccessful()) {
                    return Tasks.forException(FunctionsRepository.toError(task.getException()));
                }
                try {
                    Map map = FunctionsRepository.toMap((com.google.firebase.functions.HttpsCallableResult) task.getResult());
                    Object obj2 = map.get("token");
                    Object obj3 = map.get("deepLink");
                    // token is checked before deepLink. If both are missing, the error names only
                    // "token".
                    return !(obj2 instanceof String) ? Tasks.forException(FunctionsAPIException.create(App.instance, "token")) : !(obj3 instanceof String) ? Tasks.forException(FunctionsAPIException.create(App.instance, "deepLink")) : Tasks.forResult(new TokenLink((String) obj2, (String) obj3));
                } catch (FunctionsAPIException e2) {
                    return Tasks.forException(e2);
                }
        }
    }

    public /* synthetic */ FunctionsContinuation(FunctionsRepository functionsRepository, int i) {
        this.a = i;
        this.b = functionsRepository;
    }
}
