/*
 * Converts a value tree recursively. toPlain rebuilds maps and collections with converted values,
 * and sends any object outside the passed-through packages to beanToMap. beanToMap reads that
 * object's getters and public fields and feeds each result back into toPlain. No state is kept
 * between calls.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns user objects into the plain values the data parser reads: maps and collections are
 * converted entry by entry, enums become their names, and other objects of the app become maps of
 * their public getters and fields. Values of Java, Android, Google and this package's own value
 * types pass as they are.
 */
public final class JavaTypeConverter {

    /**
     * Static form of toPlain for callers that hold the converter as an argument.
     */
    public static Object convert(Object input, JavaTypeConverter converter) {
        return converter.toPlain(input);
    }

    public Object toPlain(Object input) {
        if (input == null) {
            return null;
        }
        // Keys are copied as they are and only values are converted; LinkedHashMap keeps the input
        // map's iteration order.
        if (input instanceof Map) {
            LinkedHashMap<Object, Object> result = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) input).entrySet()) {
                result.put(entry.getKey(), toPlain(entry.getValue()));
            }
            return result;
        }
        if (input instanceof Collection) {
            ArrayList<Object> result = new ArrayList<>();
            for (Object item : (Collection<?>) input) {
                result.add(toPlain(item));
            }
            return result;
        }
        // Checked before the package test, so even an enum from a java. package becomes its name.
        if (input instanceof Enum) {
            return ((Enum<?>) input).name();
        }
        Class<?> type = input.getClass();
        String name = type.getName();
        // Arrays are returned whole with their elements unconverted, unlike collections.
        if (type.isArray() || type.isPrimitive() || name.startsWith("java.") || name.startsWith("android.")
                || name.startsWith("com.google.") || name.startsWith("unnamed.")) {
            return input;
        }
        return beanToMap(input);
    }

    private Map<String, Object> beanToMap(Object bean) {
        LinkedHashMap<String, Object> result = new LinkedHashMap<>();
        // getMethods lists public methods, inherited ones included; only parameterless, non-static
        // ones not declared by Object qualify, which leaves out getClass.
        for (Method method : bean.getClass().getMethods()) {
            if (method.getParameterCount() != 0 || Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class) {
                continue;
            }
            String methodName = method.getName();
            String property;
            // A bare get or is with nothing after it fails the length test and is skipped, as is
            // an is-method returning anything but boolean or Boolean.
            if (methodName.startsWith("get") && methodName.length() > 3) {
                property = methodName.substring(3);
            } else if (methodName.startsWith("is") && methodName.length() > 2
                    && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
                property = methodName.substring(2);
            } else {
                continue;
            }
            // Only the first letter is lowered: getName gives name, isActive gives active, and
            // getURL gives uRL.
            property = Character.toLowerCase(property.charAt(0)) + property.substring(1);
            try {
                result.put(property, toPlain(method.invoke(bean)));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Could not read property " + property + " of " + bean.getClass().getName(), e);
            }
        }
        for (Field field : bean.getClass().getFields()) {
            // Getters are read first, so a public field whose name a getter already produced is
            // left out and the getter's value wins.
            if (Modifier.isStatic(field.getModifiers()) || result.containsKey(field.getName())) {
                continue;
            }
            try {
                result.put(field.getName(), toPlain(field.get(bean)));
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException("Could not read field " + field.getName() + " of " + bean.getClass().getName(), e);
            }
        }
        return result;
    }
}
