/*
 * Gson allocator that creates objects by invoking a stored Method on a stored receiver, with the
 * class as its only argument. Classes that InstantiableCheck reports as not instantiable are
 * rejected first.
 */
package unnamed;

import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Allocator that uses reflection
 */
public final class ReflectionAllocator extends UnsafeAllocator {
    public final Method method;
    public final Object receiver;

    public ReflectionAllocator(Method method, Object receiver) {
        this.method = method;
        this.receiver = receiver;
    }

    @Override
    public final Object newInstance(Class cls) throws IllegalAccessException, InvocationTargetException {
        // A non-null result is the reason the class cannot be instantiated, and it is placed into
        // the assertion message.
        String error = InstantiableCheck.checkInstantiable(cls);
        if (error != null) {
            ResultFolderHandler.throwAssertion("UnsafeAllocator is used for non-instantiable type: " + error);
            return null;
        }
        // Reflection failures reach the caller as IllegalAccessException or
        // InvocationTargetException.
        return method.invoke(receiver, new Object[]{cls});
    }
}
