/*
 * Two fixed, unmodifiable integer lists. SUBSET_VALUES equals the first five entries of
 * ALL_VALUES, in the same non-sorted order.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class IntegerConstants {

  public static final List SUBSET_VALUES =
      Collections.unmodifiableList(java.util.Arrays.asList(1, 2, 5, 3, 4));

  public static final List ALL_VALUES =
      Collections.unmodifiableList(
          java.util.Arrays.asList(1, 2, 5, 3, 4, 6, 7, 8, 9, 10, 11, 12));
}
