package unnamed;

import com.google.common.base.Function;

/**
 * The last mappings of an ad load: TO_RESULT takes a CacheEntry's result; kind 21 turns a failed
 * load (any Exception) into no result.
 */
public final class FallbackFunctions implements Function<Object, Object> {
    public static final FallbackFunctions TO_RESULT = new FallbackFunctions(0);

    public final int kind;

    public FallbackFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        if (kind == 21) {
            return null;
        }
        return input == null ? null : ((CacheEntry) input).result;
    }
}
