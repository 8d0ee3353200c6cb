/*
 * Looks up three hidden list and adapter view methods once by reflection and makes them callable.
 * It publishes them together with a flag that says whether the lookup worked.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class ListViewReflection {
    public static final boolean available;
    public static final Method positionSelectorMethod;
    public static final Method setNextSelectedPositionIntMethod;
    public static final Method setSelectedPositionIntMethod;

    static {
        boolean z = false;
        Method method = null;
        Method method2 = null;
        Method method3 = null;
        try {
            // The lookups run in order, so if one is missing, it and every later one stay null.
            Method declaredMethod = AbsListView.class.getDeclaredMethod("positionSelector", Integer.TYPE, View.class, Boolean.TYPE, Float.TYPE, Float.TYPE);
            method = declaredMethod;
            declaredMethod.setAccessible(true);
            Method declaredMethod2 = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", Integer.TYPE);
            method2 = declaredMethod2;
            declaredMethod2.setAccessible(true);
            Method declaredMethod3 = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", Integer.TYPE);
            method3 = declaredMethod3;
            declaredMethod3.setAccessible(true);
            // Set only after all three lookups succeed, so callers should check available before
            // invoking any of the methods.
            z = true;
        } catch (NoSuchMethodException e) {
            // A missing method is printed, not rethrown, so class loading still completes.
            e.printStackTrace();
        }
        positionSelectorMethod = method;
        setSelectedPositionIntMethod = method2;
        setNextSelectedPositionIntMethod = method3;
        available = z;
    }
}
