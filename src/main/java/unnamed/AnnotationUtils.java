/*
 * Inspects serialization descriptors. One helper tells whether a descriptor carries a
 * MarkerAnnotation, and the other reads the Json configuration only for class-kind descriptors.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.json.Json;

public abstract class AnnotationUtils {
    public static final BoundedCache cache = new BoundedCache(15);

    public static final boolean hasAnnotation(Json typeContext, SerialDescriptor annotated) {
        typeContext.getConfiguration().getClass();
        List annotations = annotated.getAnnotations();
        // An empty list skips the scan and yields false; otherwise the first MarkerAnnotation
        // found returns true.
        if (annotations == null || !annotations.isEmpty()) {
            Iterator it = annotations.iterator();
            while (it.hasNext()) {
                if (((Annotation) it.next()) instanceof MarkerAnnotation) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final void checkType(Json typeContext, SerialDescriptor annotated) {
        // Descriptors of any other kind return without touching the configuration.
        if (Intrinsics.areEqual(annotated.getKind(), StructureKind.CLASS.INSTANCE)) {
            typeContext.getConfiguration().getClass();
        }
    }
}
