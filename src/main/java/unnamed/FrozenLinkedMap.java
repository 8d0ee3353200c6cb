/*
 * LinkedHashMap that accepts writes only while its mutable flag is set, and rejects null keys and
 * values on put and putAll. It compares and hashes byte-array values by content instead of by
 * identity. EMPTY is a shared frozen instance, and mutableCopy gives a writable copy of any map.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import com.google.protobuf.Internal;

public final class FrozenLinkedMap extends LinkedHashMap {
   public static final FrozenLinkedMap EMPTY;
   /**
    * Every mutator calls ensureMutable first, so a map whose flag is false cannot be written
    * through put, putAll, remove or clear.
    */
   public boolean mutable;

   public final void ensureMutable() {
      if(!this.mutable) {
         ImmutableGuard.throwUnsupported();
      }

   }

   @Override
   public final boolean equals(Object other) {
      if(!(other instanceof Map)) {
         return false;
      } else {
         Map map = (Map)other;
         if(this == map) {
            return true;
         } else if(this.size() != map.size()) {
            return false;
         } else {
            // Only this map's entries are walked; equal sizes plus a containsKey hit for each key
            // mean the other map has no extra keys. Insertion order is ignored.
            Iterator iterator = this.entrySet().iterator();

            while(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               if(!map.containsKey(entry.getKey())) {
                  return false;
               }

               Object value = entry.getValue();
               Object otherValue = map.get(entry.getKey());
               // Two byte arrays match when their contents match; all other values use equals.
               if(value instanceof byte[] && otherValue instanceof byte[]) {
                  if(!Arrays.equals((byte[])value, (byte[])otherValue)) {
                     return false;
                  }
               } else if(!value.equals(otherValue)) {
                  return false;
               }
            }

            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = 0;

      Map.Entry entry;
      // Each entry adds hashOf(value) XOR hashOf(key), and addition does not depend on order, so
      // maps equal under equals hash alike whatever their insertion order.
      for(Iterator iterator = this.entrySet().iterator(); iterator.hasNext(); hash += hashOf(entry.getValue()) ^ hashOf(entry.getKey())) {
         entry = (Map.Entry)iterator.next();
      }

      return hash;
   }

   public final FrozenLinkedMap mutableCopy() {
      // An empty source yields a fresh map that is writable from the no-argument constructor; a
      // non-empty one is copied and then unlocked.
      if(this.isEmpty()) {
         return new FrozenLinkedMap();
      } else {
         FrozenLinkedMap copy = new FrozenLinkedMap(this);
         copy.mutable = true;
         return copy;
      }
   }

   @Override
   public final Set entrySet() {
      Set entries;
      if(this.isEmpty()) {
         // An empty map reports the shared empty set instead of a live view.
         entries = Collections.EMPTY_SET;
      } else {
         entries = super.entrySet();
      }

      return entries;
   }

   @Override
   public final void clear() {
      this.ensureMutable();
      super.clear();
   }

   @Override
   public final Object put(Object key, Object value) {
      this.ensureMutable();
      Objects.requireNonNull(key);
      Objects.requireNonNull(value);
      return super.put(key, value);
   }

   @Override
   public final void putAll(Map map) {
      this.ensureMutable();
      // All keys and values are checked before any insert, so a null anywhere leaves this map
      // unchanged.
      Iterator iterator = map.keySet().iterator();

      while(iterator.hasNext()) {
         Object key = iterator.next();
         Objects.requireNonNull(key);
         Objects.requireNonNull(map.get(key));
      }

      super.putAll(map);
   }

   @Override
   public final Object remove(Object key) {
      this.ensureMutable();
      return super.remove(key);
   }

   // Byte arrays are hashed by content, never to zero.
   public static int hashOf(Object value) {
      if(value instanceof byte[]) {
         byte[] bytes = (byte[])value;
         int length = bytes.length;
         int hash = ProtoBytes.partialHash(length, bytes, 0, length);
         // A content hash of 0 becomes 1.
         return hash == 0 ? 1 : hash;
      } else if(value instanceof Internal.EnumLite) {
         ImmutableGuard.throwUnsupported();
         return 0;
      }

      return value.hashCode();
   }

   public FrozenLinkedMap(Map map) {
      // Copies the entries but leaves mutable false, so the result is frozen.
      super(map);
   }

   public FrozenLinkedMap() {
      this.mutable = true;
   }

   static {
      FrozenLinkedMap empty = new FrozenLinkedMap();
      EMPTY = empty;
      // Built writable through the no-argument constructor, then frozen.
      empty.mutable = false;
   }
}
