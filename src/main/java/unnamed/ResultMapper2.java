/*
 * Async function whose behavior depends on kind. Kind 0 turns an ApiException into a thrown zzom
 * that carries its status code, message and cause. Kind 2 completes at once with an empty string.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.measurement.zzom;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ResultMapper2 implements AsyncFunction {
    public static final ResultMapper2 URI_MAPPER = new ResultMapper2(2);
    public static final ResultMapper2 API_EXCEPTION_MAPPER = new ResultMapper2(0);

    public final int kind;

    public ResultMapper2(int kind) {
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        switch (kind) {
            case 0:
                ApiException input1 = (ApiException) input;
                throw new zzom(input1.getStatusCode(), input1.getMessage(), input1);
            case 1:
                RawFieldInfo rawFieldInfo = (RawFieldInfo) input;
                throw null;
        }

        // For any kind other than 0 and 1, the input is cast to Uri, which fails for other types,
        // and the result does not depend on it.
        Uri uri = (Uri) input;
        return Futures.immediateFuture("");
    }
}
