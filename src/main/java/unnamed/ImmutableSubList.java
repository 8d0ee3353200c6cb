/*
 * Read-only window of length elements over another ImmutableList2, starting at offset and sharing
 * its backing array. Reads, bounds checks and nested sublists are all translated into source
 * positions.
 */
package unnamed;

public final class ImmutableSubList extends ImmutableList2 {
   public final ImmutableList2 source;
   public final transient int offset;
   public final transient int length;

   public ImmutableSubList(ImmutableList2 source, int offset, int length) {
      this.source = source;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final Object[] internalArray() {
      return this.source.internalArray();
   }

   @Override
   public final int internalOffset() {
      // Offsets add up: a source offset of 2 and an offset of 3 with length 4 give internalOffset
      // 5 and internalEnd 9.
      return this.source.internalOffset() + this.offset;
   }

   @Override
   public final int internalEnd() {
      return this.source.internalOffset() + this.offset + this.length;
   }

   @Override
   public final boolean isPartial() {
      return true;
   }

   @Override
   public final Object get(int index) {
      BoardUtils.checkIndex(index, this.length);
      // The index is checked against length first, so get(1) here reads source.get(offset + 1).
      return this.source.get(index + this.offset);
   }

   @Override
   public final ImmutableList2 subList(int fromIndex, int toIndex) {
      BoardUtils.checkRange(fromIndex, toIndex, this.length);
      return this.source.subList(fromIndex + this.offset, toIndex + this.offset);
   }

   @Override
   public final int size() {
      return this.length;
   }
}
