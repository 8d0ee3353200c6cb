/*
 * Normalizes a query string, then tests objects against that normalized form.
 */
package unnamed;

public interface NameMatcher {
    String normalize(String str);
    boolean matches(Object obj, String norm);
}
