package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Allocator that uses reflection
 */
public final class ReflectionAllocator extends uq3 {
    public final Method method;
    public final Object receiver;

    public ReflectionAllocator(Method method, Object receiver) {
        this.method = method;
        this.receiver = receiver;
    }

    @Override
    public final Object a(Class cls) throws IllegalAccessException, InvocationTargetException {
        String error = nl5.g(cls);
        if (error != null) {
            ResultFolderHandler.throwAssertion("UnsafeAllocator is used for non-instantiable type: " + error);
            return null;
        }
        return method.invoke(receiver, new Object[]{cls});
    }
}
