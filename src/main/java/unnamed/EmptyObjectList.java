/*
 * A list that is always empty, backed by a zero-length array and shared through the EMPTY
 * singleton. Every size and range query reports zero.
 */
package unnamed;

import java.util.Objects;

public final class EmptyObjectList extends ObjectList {
  public static final EmptyObjectList EMPTY = new EmptyObjectList(new Object[0]);
  public final transient Object[] elements;

  public EmptyObjectList(Object[] elements) {
    super(0);
    this.elements = elements;
  }

  @Override
  public final int copyInto(Object[] target) {
    // Copies zero elements, so target is left as it was and 0 is returned.
    System.arraycopy(elements, 0, target, 0, 0);
    return 0;
  }

  @Override
  public final Object[] internalArray() {
    return elements;
  }

  @Override
  public final int internalArrayStart() {
    return 0;
  }

  @Override
  public final int internalArrayEnd() {
    return 0;
  }

  @Override
  public final Object get(int index) {
    // The index is checked against size 0 before the backing array is read.
    CommonUtils.checkElementIndex(index, 0);
    Object element = elements[index];
    Objects.requireNonNull(element);
    return element;
  }

  @Override
  public final int size() {
    return 0;
  }
}
