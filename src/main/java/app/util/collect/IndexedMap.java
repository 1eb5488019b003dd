/*
 * Adds java.util.Map views and bulk operations on top of the index-based storage inherited from
 * W_2. Entry, key and value views are created lazily on first request and cached in fields. Each
 * view works by position over the outer map, calling e for keys, i for values and h for setValue.
 * Each view also calls g wherever an element is removed and uses c as the bound of every loop. The
 * views hold no state of their own, so changes made through a view show in the map and the
 * reverse.
 */
package app.util.collect;

import java.lang.reflect.Array;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import Z2.W_2;
import Z2.e_2;
import kotlin.jvm.internal.Intrinsics;

public final class IndexedMap<K, V> extends W_2<K, V> implements Map<K, V> {
    /**
     * Created on the first call to entrySet; every later call returns this same instance, and the
     * same holds for the two view fields below.
     */
    public EntrySetView entrySetView;
    public KeySetView keySetView;
    public ValuesView valuesView;

    public IndexedMap() {
    }

    /**
     * Entry set backed by the map. Only iterator and size are defined here, so the other
     * AbstractSet operations run through EntryIterator.
     */
    public final class EntrySetView extends AbstractSet<Map.Entry<K, V>> {

        public EntrySetView() {
        }

        @Override
        public final Iterator<Map.Entry<K, V>> iterator() {
            return new EntryIterator();
        }

        @Override
        public final int size() {
            return IndexedMap.this.c;
        }
    }

    // The iterator is its own entry; the entry is only usable after next() and until remove().
    public final class EntryIterator implements Iterator, Map.Entry<K, V> {
        /**
         * Set by next() and cleared by remove(). Every Map.Entry method checks it first and throws
         * IllegalStateException when it is false.
         */
        public boolean entryValid;
        /**
         * Captured from c when the iterator is created, and changed only by remove(). With c = 3,
         * end starts at 2 and next() yields indexes 0, 1, 2 before hasNext() turns false.
         */
        public int end = IndexedMap.this.c - 1;
        public int index = -1;

        @Override // java.util.Map.Entry
        public final boolean equals(Object obj) {
            // Matches any Map.Entry with an equal key and value. Intrinsics.areEqual lets null
            // keys and values compare equal to null.
            if (this.entryValid) {
                return (obj instanceof Map.Entry) && Intrinsics.areEqual(((Map.Entry) obj).getKey(), IndexedMap.this.e(this.index)) && Intrinsics.areEqual(((Map.Entry) obj).getValue(), IndexedMap.this.i(this.index));
            }
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        @Override // java.util.Map.Entry
        public final K getKey() {
            if (this.entryValid) {
                return IndexedMap.this.e(this.index);
            }
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        @Override // java.util.Map.Entry
        public final V getValue() {
            if (this.entryValid) {
                return IndexedMap.this.i(this.index);
            }
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        @Override // java.util.Iterator
        public final boolean hasNext() {
            return this.index < this.end;
        }

        @Override // java.util.Map.Entry
        public final int hashCode() {
            // XORs the key hash with the value hash, counting null as 0, as the Map.Entry contract
            // requires. This keeps it consistent with other entry implementations.
            if (this.entryValid) {
                int iHashCode = 0;
                Object objE = IndexedMap.this.e(this.index);
                int iHashCode2 = objE != null ? objE.hashCode() : 0;
                Object objI = IndexedMap.this.i(this.index);
                if (objI != null) {
                    iHashCode = objI.hashCode();
                }
                return iHashCode2 ^ iHashCode;
            }
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        @Override // java.util.Iterator
        public final Object next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            // The iterator itself is returned as the entry. An entry kept past a later next()
            // therefore reads the new index, not the one it was returned at.
            this.index++;
            this.entryValid = true;
            return this;
        }

        @Override // java.util.Iterator
        public final void remove() {
            if (this.entryValid) {
                // After g, both index and end step back by one, so the following next() returns to
                // the same index and the bound shrinks by one. Clearing entryValid makes a second
                // remove() without next() throw.
                IndexedMap.this.g(this.index);
                this.index--;
                this.end--;
                this.entryValid = false;
                return;
            }
            throw new IllegalStateException();
        }

        @Override // java.util.Map.Entry
        public final V setValue(V obj) {
            if (this.entryValid) {
                // Writes through h at the current index and returns whatever h returns.
                return IndexedMap.this.h(this.index, obj);
            }
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        @Override
        public final String toString() {
            // Goes through getKey(), so toString throws IllegalStateException when there is no
            // current entry.
            return getKey() + "=" + getValue();
        }
    }

    /**
     * Key set backed by the map. Adding is unsupported, lookups and removals go to the outer map,
     * and clear empties the whole map, values included.
     */
    public final class KeySetView implements Set<K> {

        public KeySetView() {
        }

        @Override // java.util.Set
        public final boolean add(K obj) {
            throw new UnsupportedOperationException();
        }

        @Override // java.util.Set
        public final boolean addAll(Collection<? extends K> collection) {
            throw new UnsupportedOperationException();
        }

        @Override // java.util.Set
        public final void clear() {
            IndexedMap.this.clear();
        }

        @Override // java.util.Set
        public final boolean contains(Object obj) {
            return IndexedMap.this.containsKey(obj);
        }

        @Override // java.util.Set
        public final boolean containsAll(Collection<?> collection) {
            return IndexedMap.this.containsAllKeys(collection);
        }

        @Override // java.util.Set
        public final boolean equals(Object obj) {
            IndexedMap<K, V> map = IndexedMap.this;
            if (this == obj) {
                return true;
            }
            if (obj instanceof Set) {
                Set set = (Set) obj;
                try {
                    // The sets are equal when the sizes match and every element of the other set
                    // is a key here. Equal sizes make the one-way check sufficient.
                    if (map.c == set.size() && map.containsAllKeys(set)) {
                        return true;
                    }
                } catch (NullPointerException | ClassCastException e) {
                    // a set that rejects the lookup is treated as not equal
                }
            }
            return false;
        }

        @Override // java.util.Set
        public final int hashCode() {
            // Sums key hashes with null counted as 0, the Set hashCode rule, so equal key sets
            // hash alike across Set implementations.
            int iHashCode = 0;
            for (int i2 = IndexedMap.this.c - 1; i2 >= 0; i2--) {
                Object objE = IndexedMap.this.e(i2);
                iHashCode += objE == null ? 0 : objE.hashCode();
            }
            return iHashCode;
        }

        @Override // java.util.Set
        public final boolean isEmpty() {
            return IndexedMap.this.isEmpty();
        }

        @Override // java.util.Set
        public final Iterator<K> iterator() {
            return new KeyIndexIterator();
        }

        @Override // java.util.Set
        public final boolean remove(Object obj) {
            // A negative index from c(obj) means no match, and then nothing is removed.
            int iC = IndexedMap.this.c(obj);
            if (iC < 0) {
                return false;
            }
            IndexedMap.this.g(iC);
            return true;
        }

        @Override // java.util.Set
        public final boolean removeAll(Collection<?> collection) {
            return IndexedMap.this.removeAllKeys(collection);
        }

        @Override // java.util.Set
        public final boolean retainAll(Collection<?> collection) {
            int size = IndexedMap.this.c;
            // Walks from the highest index down and calls g for each key the collection does not
            // contain. The result compares c before and after, so true means c changed.
            for (int i2 = size - 1; i2 >= 0; i2--) {
                if (!collection.contains(IndexedMap.this.e(i2))) {
                    IndexedMap.this.g(i2);
                }
            }
            return size != IndexedMap.this.c;
        }

        @Override // java.util.Set
        public final int size() {
            return IndexedMap.this.c;
        }

        @Override // java.util.Set
        public final Object[] toArray() {
            int size = IndexedMap.this.c;
            Object[] objArr = new Object[size];
            for (int i2 = 0; i2 < size; i2++) {
                objArr[i2] = IndexedMap.this.e(i2);
            }
            return objArr;
        }

        @Override // java.util.Set
        public final <T> T[] toArray(T[] objArr) {
            int size = IndexedMap.this.c;
            // A too-short array is replaced by a new one of the same component type. A longer
            // array gets null just after the last key, as the Collection.toArray contract asks.
            // For example, 2 keys written into a length-5 array fill slots 0 and 1 and set slot 2
            // to null.
            T[] objArr2 = objArr.length < size ? (T[]) Array.newInstance(objArr.getClass().getComponentType(), size) : objArr;
            for (int i2 = 0; i2 < size; i2++) {
                objArr2[i2] = (T) IndexedMap.this.e(i2);
            }
            if (objArr2.length > size) {
                objArr2[size] = null;
            }
            return objArr2;
        }
    }

    /**
     * Value collection backed by the map. Duplicates are allowed, and contains and remove rely on
     * a(obj), where a negative result means no match.
     */
    public final class ValuesView implements Collection<V> {

        public ValuesView() {
        }

        @Override // java.util.Collection
        public final boolean add(V obj) {
            throw new UnsupportedOperationException();
        }

        @Override // java.util.Collection
        public final boolean addAll(Collection<? extends V> collection) {
            throw new UnsupportedOperationException();
        }

        @Override // java.util.Collection
        public final void clear() {
            IndexedMap.this.clear();
        }

        @Override // java.util.Collection
        public final boolean contains(Object obj) {
            return IndexedMap.this.a(obj) >= 0;
        }

        @Override // java.util.Collection
        public final boolean containsAll(Collection<?> collection) {
            // Checks elements one at a time and stops at the first miss. An empty collection
            // returns true.
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                if (!contains(it.next())) {
                    return false;
                }
            }
            return true;
        }

        @Override // java.util.Collection
        public final boolean isEmpty() {
            return IndexedMap.this.isEmpty();
        }

        @Override // java.util.Collection
        public final Iterator<V> iterator() {
            return new ValueIndexIterator();
        }

        @Override // java.util.Collection
        public final boolean remove(Object obj) {
            int iA = IndexedMap.this.a(obj);
            if (iA < 0) {
                return false;
            }
            // Only the position that a(obj) reports is passed to g, so at most one occurrence of
            // an equal value goes per call.
            IndexedMap.this.g(iA);
            return true;
        }

        @Override // java.util.Collection
        public final boolean removeAll(Collection<?> collection) {
            boolean z = false;
            // The bound c is re-read on every test. After g, the index steps back, so the same
            // position is examined again on the next pass.
            for (int i2 = 0; i2 < IndexedMap.this.c; i2++) {
                if (collection.contains(IndexedMap.this.i(i2))) {
                    IndexedMap.this.g(i2);
                    i2--;
                    z = true;
                }
            }
            return z;
        }

        @Override // java.util.Collection
        public final boolean retainAll(Collection<?> collection) {
            boolean z = false;
            // The same walk as removeAll with the test inverted. It returns true once any call to
            // g has been made.
            for (int i2 = 0; i2 < IndexedMap.this.c; i2++) {
                if (!collection.contains(IndexedMap.this.i(i2))) {
                    IndexedMap.this.g(i2);
                    i2--;
                    z = true;
                }
            }
            return z;
        }

        @Override // java.util.Collection
        public final int size() {
            return IndexedMap.this.c;
        }

        @Override // java.util.Collection
        public final Object[] toArray() {
            int size = IndexedMap.this.c;
            Object[] objArr = new Object[size];
            for (int i2 = 0; i2 < size; i2++) {
                objArr[i2] = IndexedMap.this.i(i2);
            }
            return objArr;
        }

        @Override // java.util.Collection
        public final <T> T[] toArray(T[] objArr) {
            int size = IndexedMap.this.c;
            // Follows the same sizing and null-terminator rules as the key set's version, reading
            // values through i.
            T[] objArr2 = objArr.length < size ? (T[]) Array.newInstance(objArr.getClass().getComponentType(), size) : objArr;
            for (int i2 = 0; i2 < size; i2++) {
                objArr2[i2] = (T) IndexedMap.this.i(i2);
            }
            if (objArr2.length > size) {
                objArr2[size] = null;
            }
            return objArr2;
        }
    }

    /**
     * Hands c to the e_2 constructor and plugs in i as its element reader and g as its remover.
     * KeyIndexIterator below does the same with e in place of i.
     */
    public final class ValueIndexIterator extends e_2<V> {
        public ValueIndexIterator() {
            super(IndexedMap.this.c);
        }

        @Override
        public final V a(int i2) {
            return IndexedMap.this.i(i2);
        }

        @Override
        public final void b(int i2) {
            IndexedMap.this.g(i2);
        }
    }

    public final class KeyIndexIterator extends e_2<K> {
        public KeyIndexIterator() {
            super(IndexedMap.this.c);
        }

        @Override
        public final K a(int i2) {
            return IndexedMap.this.e(i2);
        }

        @Override
        public final void b(int i2) {
            IndexedMap.this.g(i2);
        }
    }

    /**
     * Passes the integer straight to the W_2 constructor.
     */
    public IndexedMap(int i2) {
        super(i2);
    }

    @Override // java.util.Map
    public final Set<Map.Entry<K, V>> entrySet() {
        if (this.entrySetView == null) {
            this.entrySetView = new EntrySetView();
        }
        return this.entrySetView;
    }

    /**
     * Returns false at the first element that super.containsKey rejects; an empty collection gives
     * true.
     */
    public final boolean containsAllKeys(Collection<?> collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!super.containsKey(it.next())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes each element of the collection as a key through super.remove. It returns true only
     * when c ended up different, so absent keys and duplicates add nothing on their own.
     */
    public final boolean removeAllKeys(Collection<?> collection) {
        int i2 = this.c;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            super.remove(it.next());
        }
        return i2 != this.c;
    }

    @Override // java.util.Map
    public final Set<K> keySet() {
        if (this.keySetView == null) {
            this.keySetView = new KeySetView();
        }
        return this.keySetView;
    }

    @Override // java.util.Map
    public final void putAll(Map<? extends K, ? extends V> map) {
        // Before adding, a grows to c + map.size() and b to twice that, but only when a is too
        // short. For example, c = 3 with two incoming entries and a.length 4 gives a of length 5
        // and b of length 10. Incoming keys that already exist still count toward this size.
        int i2 = this.c;
        int size = map.size() + i2;
        int[] iArr = this.a;
        if (iArr.length < size) {
            int[] iArrCopyOf = Arrays.copyOf(iArr, size);
            Intrinsics.checkNotNullExpressionValue(iArrCopyOf, "copyOf(this, newSize)");
            this.a = iArrCopyOf;
            Object[] objArrCopyOf = Arrays.copyOf(this.b, size * 2);
            Intrinsics.checkNotNullExpressionValue(objArrCopyOf, "copyOf(this, newSize)");
            this.b = objArrCopyOf;
        }
        // The count is checked against its value from before the growth; a change throws
        // ConcurrentModificationException before any entry is put.
        if (this.c != i2) {
            throw new ConcurrentModificationException();
        }
        // Entries are then added one at a time through put, in the order the argument's entry set
        // yields them.
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override // java.util.Map
    public final Collection<V> values() {
        if (this.valuesView == null) {
            this.valuesView = new ValuesView();
        }
        return this.valuesView;
    }
}
