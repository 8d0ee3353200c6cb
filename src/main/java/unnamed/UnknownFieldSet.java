/*
 * Keeps protocol buffer fields a parser did not recognise as parallel arrays of tags and values,
 * with the first count slots in use, in insertion order. Each tag packs the field number above the
 * low three bits and the wire type in them. The wire type decides how a value is cast, sized and
 * written: Long for 0 and 1, MessageLite for 2, a nested UnknownFieldSet for 3, Integer for 5.
 * Only mutable sets accept addField, which grows the arrays through ensureCapacity.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzfv;
import com.google.android.gms.internal.play_billing.zzha;

import java.util.Arrays;

/**
 * An unknown fields set.
 *
 */
public final class UnknownFieldSet {

  public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
  public int count;
  public int[] tags;
  public Object[] values;
  public boolean mutable;
  /**
   * -1 means not yet computed; once set, getSerializedSize returns it without walking the entries.
   */
  public int memoizedSize = -1;

  /** Creates a new {@link UnknownFieldSet} */
  public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
    this.count = count;
    this.tags = tags;
    this.values = values;
    this.mutable = mutable;
  }

  /** Create a new {@link UnknownFieldSet} instance. */
  public static UnknownFieldSet newMutableInstance() {
    return new UnknownFieldSet(0, new int[8], new Object[8], true);
  }

  public final int getSerializedSize() {
    int cached = this.memoizedSize;
    if (cached != -1) {
      return cached;
    }
    int size = 0;
    for (int index = 0; index < this.count; index++) {
      int tag = this.tags[index];
      // Example: tag 10 gives field 1 and wire type 2, a length-delimited message.
      int fieldNumber = tag >>> 3;
      int wireType = tag & 7;
      if (wireType != 0) {
        if (wireType == 1) {
          ((Long) this.values[index]).getClass();
          // A fixed 64-bit value adds 8 bytes to the size counted for fieldNumber << 3; wire type
          // 5 adds 4 the same way.
          size += CodedOutputStream.w(fieldNumber << 3) + 8;
        } else if (wireType == 2) {
          MessageLite messageLite = (MessageLite) this.values[index];
          int tagSize = CodedOutputStream.w(fieldNumber << 3);
          int length = messageLite.c();
          size = DurationFormatter.addDelimitedSize(length, length, tagSize, size);
        } else if (wireType == 3) {
          int tagSize = CodedOutputStream.w(fieldNumber << 3);
          // A group counts the tag size twice, for the start and end markers writeTo places around
          // the nested set, plus the nested set's own size.
          size = ((UnknownFieldSet) this.values[index]).getSerializedSize() + (tagSize + tagSize) + size;
        } else if (wireType == 5) {
          ((Integer) this.values[index]).getClass();
          size += CodedOutputStream.w(fieldNumber << 3) + 4;
        } else {
          // Wire types 4, 6 and 7 have no branch and end here.
          MultiTaskHandler.throwIllegalStateCause(new zzha());
          return 0;
        }
      } else {
        long longValue = (Long) this.values[index];
        size = CodedOutputStream.x(longValue) + CodedOutputStream.w(fieldNumber << 3) + size;
      }
    }
    this.memoizedSize = size;
    return size;
  }

  public final void addField(int tag, Object value) {
    if (this.mutable) {
      // Capacity is ensured first so the write to slot count lands inside both arrays.
      ensureCapacity(this.count + 1);
      int[] tagArray = this.tags;
      int position = this.count;
      tagArray[position] = tag;
      this.values[position] = value;
      this.count = position + 1;
      return;
    }
    // EMPTY and other non-mutable sets take this path and store nothing.
    ImmutableGuard.throwUnsupported();
  }

  public final void writeTo(MessageWriterContext context) throws zzfv {
    CodedOutputStream output = (CodedOutputStream) context.output;
    if (this.count != 0) {
      for (int index = 0; index < this.count; index++) {
        int tag = this.tags[index];
        Object value = this.values[index];
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        if (wireType == 0) {
          output.u(fieldNumber, (Long) value);
        } else if (wireType == 1) {
          output.n(fieldNumber, (Long) value);
        } else if (wireType == 2) {
          MessageLite messageLite = (MessageLite) value;
          output.t(fieldNumber << 3 | 2);
          output.t(messageLite.c());
          messageLite.f(output);
        } else if (wireType == 3) {
          // The nested set is written between calls tagged with wire types 3 and 4, the
          // start-group and end-group markers.
          output.r(fieldNumber, 3);
          ((UnknownFieldSet) value).writeTo(context);
          output.r(fieldNumber, 4);
        } else if (wireType == 5) {
          output.l(fieldNumber, (Integer) value);
        } else {
          Logger4.throwCause(new zzha());
          return;
        }
      }
    }
  }

  /**
   * Ensures the array of tags and values are large enough to fit {@code count} entries. You must
   * call this method only when {@link #mutable} should be {@code true}.
   */
  public final void ensureCapacity(int minCapacity) {
    int[] tagArray = this.tags;
    if (minCapacity > tagArray.length) {
      int current = this.count;
      // New capacity is count plus half of count when that reaches minCapacity, and never below 8.
      // Example: count 8 and minCapacity 9 give 12; count 0 and minCapacity 1 give 8.
      int half = current / 2;
      int grown = half + current;
      if (grown >= minCapacity) {
        minCapacity = grown;
      }
      if (minCapacity < 8) {
        minCapacity = 8;
      }
      // Both arrays are copied to the same length so tags and values stay index-aligned.
      this.tags = Arrays.copyOf(tagArray, minCapacity);
      this.values = Arrays.copyOf(this.values, minCapacity);
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof UnknownFieldSet)) {
      return false;
    }
    UnknownFieldSet other = (UnknownFieldSet) obj;
    int size = this.count;
    if (size != other.count) {
      return false;
    }
    int[] ownTags = this.tags;
    int[] otherTags = other.tags;
    // Only the first count slots are compared, so spare capacity never affects equality.
    for (int index = 0; index < size; index++) {
      if (ownTags[index] != otherTags[index]) {
        return false;
      }
    }
    Object[] ownValues = this.values;
    Object[] otherValues = other.values;
    int valueCount = this.count;
    for (int index = 0; index < valueCount; index++) {
      if (!ownValues[index].equals(otherValues[index])) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int size = this.count;
    // Mixes count, tags and values over the same slots that equals checks, so equal sets hash
    // alike. Example: an empty set gives (527 * 31 + 17) * 31 + 17 = 506991.
    int base = size + 527;
    int[] tagArray = this.tags;
    int tagsHash = 17;
    for (int index = 0; index < size; index++) {
      tagsHash = (tagsHash * 31) + tagArray[index];
    }
    int partial = ((base * 31) + tagsHash) * 31;
    Object[] valueArray = this.values;
    int valuesHash = 17;
    for (int index = 0; index < this.count; index++) {
      valuesHash = (valuesHash * 31) + valueArray[index].hashCode();
    }
    return partial + valuesHash;
  }
}
