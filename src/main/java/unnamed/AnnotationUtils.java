package unnamed;

import java.lang.annotation.Annotation;
import java.util.Iterator;
import java.util.List;

public abstract class AnnotationUtils {
    public static final BoundedCache cache = new BoundedCache(15);

    public static final boolean hasAnnotation(TypeContext typeContext, Annotated annotated) {
        typeContext.validator.getClass();
        List annotations = annotated.getAnnotations();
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

    public static final void checkType(TypeContext typeContext, Annotated annotated) {
        if (Objects2.equal(annotated.getType(), TypeRefs.TYPE)) {
            typeContext.validator.getClass();
        }
    }
}
