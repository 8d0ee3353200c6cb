/*
 * Map built on a growable Object array in which only slots below count hold entries. Writes can
 * leave the array unsorted, and sortEntries puts it in order before anything reads positions. That
 * includes size, equals, hashCode, entrySet and lookups. A readOnly flag blocks mutation through
 * checkMutable and also makes sortEntries return at once.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class LazyArrayMap extends AbstractMap {
    /**
     * Created on the first entrySet call and reused after that.
     */
    public volatile EntrySetView entrySetView;
    /**
     * When true, the mutators throw through checkMutable, and sortEntries leaves the array
     * untouched.
     */
    public boolean readOnly = false;
    /**
     * Null until ensureCapacity first allocates it, and reset to null by clear; slots at count and
     * above are unused.
     */
    public Object[] entries = null;
    public int count = 0;
    /**
     * Read outside the lock as a fast path; sortEntries checks it again inside the lock before
     * sorting.
     */
    public volatile boolean sorted = true;

    /**
     * Sorts first so that index 0 is the smallest entry. An empty map throws
     * ArrayIndexOutOfBoundsException(0).
     */
    public final ComparableEntry firstEntry() {
        sortEntries();
        if (this.count > 0) {
            FloatInterpolator.r(this.entries[0]);
            return null;
        }
        throw new ArrayIndexOutOfBoundsException(0);
    }

    /**
     * The first allocation is max(16, i), so i = 5 gives 16. After that the array grows to 1.5
     * times its length or to i, whichever is larger. From 16, a request for 20 gives 24 and a
     * request for 30 gives 30.
     */
    public final void ensureCapacity(int i) {
        Object[] objArr = this.entries;
        if (objArr == null || objArr.length == 0) {
            this.entries = new Object[Math.max(16, i)];
            return;
        }
        int length = objArr.length;
        if (i > length) {
            if (!this.sorted) {
                sortEntries();
                if (i <= this.entries.length) {
                    return;
                }
            }
            Object[] objArr2 = this.entries;
            int length2 = objArr2.length;
            // The result is compared as i2 - i rather than i2 >= i, so a very large length that
            // overflows int still gives a usable choice.
            int i2 = length2 + (length2 >> 1);
            if (i2 - i >= 0) {
                i = i2;
            }
            // Sizes above 2147483639 are clamped to that value.
            this.entries = Arrays.copyOf(objArr2, -2147483639 + i > 0 ? 2147483639 : i);
        }
    }

    /**
     * Checks mutability first, and does nothing further when the map is already empty.
     */
    @Override // java.util.AbstractMap, java.util.Map
    public final void clear() {
        checkMutable();
        if (this.count != 0) {
            this.entries = null;
            this.count = 0;
            this.sorted = true;
        }
    }

    /**
     * A null key goes through sortEntries and rejectLookup; any other key calls Logger4.c() and
     * reports the key absent.
     */
    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object obj) {
        if (obj == null) {
            sortEntries();
            rejectLookup();
            return false;
        }
        Logger4.c();
        return false;
    }

    /**
     * Double-checked: the unlocked test skips the lock in the common case, and the second test
     * inside synchronized stops two threads from both sorting.
     */
    public final void sortEntries() {
        if (this.readOnly || this.sorted) {
            return;
        }
        synchronized (this) {
            if (!this.sorted && this.count > 1) {
                Arrays.sort(this.entries, 0, this.count);
                int i = 0;
                int i2 = 0;
                while (true) {
                    int i3 = this.count;
                    if (i < i3) {
                        FloatInterpolator.r(this.entries[i]);
                        i++;
                        if (i2 > 0) {
                            i2--;
                            FloatInterpolator.r(this.entries[i2]);
                            throw null;
                        }
                        this.entries[i2] = null;
                        i2++;
                    } else {
                        // When fewer entries survive the pass than count, count shrinks and the
                        // tail is cleared to null so that dropped slots hold no references.
                        if (i2 < i3) {
                            this.count = i2;
                            Object[] objArr = this.entries;
                            Arrays.fill(objArr, i2, objArr.length, (Object) null);
                        }
                        this.sorted = true;
                        return;
                    }
                }
            }
        }
    }

    /**
     * Examines the middle used entry, at index (count - 1) >>> 1; with count 5 that is index 2. It
     * returns at once only when the map is empty.
     */
    public final void rejectLookup() {
        int i = this.count - 1;
        if (i < 0) {
            return;
        }
        FloatInterpolator.r(this.entries[i >>> 1]);
        throw null;
    }

    /**
     * Sorts before handing out the view, so iteration sees entries in sorted order.
     */
    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        sortEntries();
        if (this.entrySetView == null) {
            this.entrySetView = new EntrySetView(this, 4);
        }
        return this.entrySetView;
    }

    /**
     * Two LazyArrayMaps are compared slot by slot after both are sorted, which requires equal maps
     * to sort into the same order. Any other map uses AbstractMap.equals.
     */
    @Override // java.util.AbstractMap, java.util.Map
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LazyArrayMap)) {
                return super.equals(obj);
            }
            LazyArrayMap lazyArrayMap = (LazyArrayMap) obj;
            sortEntries();
            int i = this.count;
            lazyArrayMap.sortEntries();
            if (i != lazyArrayMap.count) {
                return false;
            }
            Object[] objArr = this.entries;
            Object[] objArr2 = lazyArrayMap.entries;
            for (int i2 = 0; i2 < i; i2++) {
                if (!objArr[i2].equals(objArr2[i2])) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Every mutator calls this first, so a read-only map fails before any state changes.
     */
    public final void checkMutable() {
        if (this.readOnly) {
            ImmutableGuard.throwUnsupported();
        }
    }

    /**
     * Same lookup path as containsKey, returning null instead of false.
     */
    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object obj) {
        if (obj == null) {
            sortEntries();
            rejectLookup();
            return null;
        }
        Logger4.c();
        return null;
    }

    /**
     * The hash is the sum of the entry hashes over the used slots, and sorting first puts count in
     * its final state.
     */
    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        sortEntries();
        int i = this.count;
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            i2 += this.entries[i3].hashCode();
        }
        return i2;
    }

    /**
     * Reads count directly, without the sortEntries pass that size() makes.
     */
    @Override // java.util.AbstractMap, java.util.Map
    public final boolean isEmpty() {
        return this.count == 0;
    }

    /**
     * A non-null key always throws ClassCastException. A null key first goes through checkMutable,
     * so a read-only map throws from there.
     */
    @Override // java.util.AbstractMap, java.util.Map
    public final Object put(Object obj, Object obj2) {
        if (obj == null) {
            checkMutable();
            throw null;
        }
        throw new ClassCastException();
    }

    /**
     * Reserves capacity for both maps' counts before anything else. An empty LazyArrayMap source
     * then returns, and a non-empty one throws what StringFormatter.j builds from its first entry.
     */
    @Override // java.util.AbstractMap, java.util.Map
    public final void putAll(Map map) {
        checkMutable();
        if (map instanceof LazyArrayMap) {
            LazyArrayMap lazyArrayMap = (LazyArrayMap) map;
            ensureCapacity(this.count + lazyArrayMap.count);
            int start = this.count;
            if (start < lazyArrayMap.count + start) {
                throw StringFormatter.j(lazyArrayMap.entries[0]);
            }
            return;
        }
        // Only the first entry of any other map is examined. A null key goes through checkMutable,
        // and any other key calls Logger4.c() and returns.
        ensureCapacity(this.count + map.size());
        Iterator it = map.entrySet().iterator();
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getKey() == null) {
                entry.getValue();
                checkMutable();
                throw null;
            }
            Logger4.c();
            return;
        }
    }

    /**
     * Checks mutability and sorts before the key test; otherwise it follows the same null and
     * non-null paths as get.
     */
    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        checkMutable();
        sortEntries();
        if (obj == null) {
            rejectLookup();
            return null;
        }
        Logger4.c();
        return null;
    }

    /**
     * Sorts first because sorting can lower count, so the size reflects the settled entries.
     */
    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        sortEntries();
        return this.count;
    }
}
