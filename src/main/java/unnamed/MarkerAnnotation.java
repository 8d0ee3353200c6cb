/*
 * Annotation type with no elements, usable only as a marker; with the default retention it is not
 * visible through runtime reflection.
 */
package unnamed;

public @interface MarkerAnnotation {
}
