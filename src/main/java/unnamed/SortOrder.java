/*
 * Comparator whose mode, fixed at construction, picks one of eleven orderings over different
 * element types; compare casts both arguments to the type its mode expects, so a mismatched
 * element type fails with ClassCastException.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class SortOrder
  implements Comparator<Object>
{
  /**
   * Shared instances exist only for modes 0, 1, 7, 8 and 9; other modes need new SortOrder(mode).
   */
  public static final SortOrder BY_INT_KEY = new SortOrder(0);
  public static final SortOrder BY_LONG_KEY = new SortOrder(1);
  public static final SortOrder BY_SCORE_DESCENDING = new SortOrder(7);
  public static final SortOrder BY_PREFERRED_ORDER = new SortOrder(8);
  public static final SortOrder BY_BIT_COUNT = new SortOrder(9);

  public final int mode;

  public SortOrder(int mode) {
    this.mode = mode;
  }

  @Override
  public final int compare(Object o1, Object o2) {
    switch (mode)
    {
    case 0:
      return Integer.compare(((IndexedSlot)o1).BLOCK.key, ((IndexedSlot)o2).BLOCK.key);

    case 1:
      return Long.compare(((LongKeyedItem)o1).key, ((LongKeyedItem)o2).key);

    case 2: {
      byte[] a1 = (byte[])o1;
      byte[] a2 = (byte[])o2;
      return a1.length - a2.length;
    }

    case 3: {
      RankedSequence s1 = (RankedSequence)o1;
      RankedSequence s2 = (RankedSequence)o2;

      int i = 0;
      int j = 0;
      // i and j advance together, so ranks are compared position by position; the first difference
      // decides, else the shorter sequence sorts first, e.g. ranks [1, 2] against [1, 2, 0] give
      // -1.
      for (;
          (i < s1.elements.length) && (j < s2.elements.length); j++) {
        int cmp = Integer.compare(RankedSequence.rankOf(s1.elementAt(i)), RankedSequence.rankOf(s2.elementAt(j)));
        if (cmp != 0) {
          return cmp;
        }
        i++;
      }
      return Integer.compare(s1.elements.length, s2.elements.length);
    }

    case 4: {
      PrioritizedItem q1 = (PrioritizedItem)o1;
      PrioritizedItem q2 = (PrioritizedItem)o2;
      // Lower priority sorts first; equal priorities fall back to ascending sequence.
      int cmp = q1.priority - q2.priority;
      return cmp == 0 ? Long.compare(q1.sequence, q2.sequence) : cmp;
    }

    case 5: {
      // Top edge first, then left edge, then the larger area first.
      Bounds o1q = (Bounds)o1;
      Bounds o2q = (Bounds)o2;
      if (o1q.top < o2q.top) {
        return -1;
      }
      if (o1q.top > o2q.top) {
        return 1;
      }
      if (o1q.left < o2q.left) {
        return -1;
      }
      if (o1q.left > o2q.left) {
        return 1;
      }
      // With equal top and left, a 2 by 3 box (area 6) sorts before a 4 by 1 box (area 4).
      float dy1 = o1q.bottom - o1q.top;
      float dx1 = o1q.right - o1q.left;
      float dy2 = o2q.bottom - o2q.top;
      float dx2 = o2q.right - o2q.left;
      if (dy1 * dx1 > dy2 * dx2) {
        return -1;
      }
      if (dy1 * dx1 < dy2 * dx2) {
        return 1;
      }
      return 0;
    }

    case 6: {
      Map.Entry m_o1E = (Map.Entry)o1;
      Map.Entry m_o2E = (Map.Entry)o2;
      Comparable k1 = (Comparable)m_o1E.getKey();
      Comparable k2 = (Comparable)m_o2E.getKey();
      return k1.compareTo(k2);
    }

    case 7: {
      ScoredItem r1 = (ScoredItem)o1;
      ScoredItem r2 = (ScoredItem)o2;
      // The score arguments are swapped, so higher scores come first; ties go to the smaller
      // sequence.
      int cmp = Double.compare(r2.score, r1.score);
      return cmp == 0 ? Long.compare(r1.sequence, r2.sequence) : cmp;
    }

    case 8: {
      String str1 = (String)o1;
      String str2 = (String)o2;
      // indexOf gives -1 for strings absent from the list, so they sort ahead of every listed
      // string: with order [a, b], x against a gives -1 - 0 = -1.
      List defaults = PreferredOrder.order;
      return defaults.indexOf(str1) - defaults.indexOf(str2);
    }

    case 9: {
      Integer i1 = (Integer)o1;
      Integer i2 = (Integer)o2;
      // More set bits first: 7 (three bits) against 8 (one bit) gives 1 - 3 = -2.
      return Integer.bitCount(i2) - Integer.bitCount(i1);
    }

    default: {
      // Any mode outside 0 to 9 compares OrderedItem.order ascending.
      OrderedItem e1 = (OrderedItem)o1;
      OrderedItem e2 = (OrderedItem)o2;
      return Long.compare(e1.order, e2.order);
    }
    }
  }
}
