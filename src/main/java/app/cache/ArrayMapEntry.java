/*
 * A map entry over string keys and values whose setValue also writes through to the owner's values
 * array at the key's index. Equality and hashing use only key and value, so owner plays no part in
 * them.
 */
package app.cache;

import java.util.Map;
import java.util.Objects;

public final class ArrayMapEntry implements Map.Entry, Cloneable {
    public EntryOwner owner;
    public String value;
    public String key;

    @Override // java.lang.Object
    public final Object clone() throws CloneNotSupportedException {
        try {
            return super.clone();
        } catch (
                CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && getClass() == obj.getClass() && Objects.equals(this.key, ((ArrayMapEntry) obj).key) && Objects.equals(this.value, ((ArrayMapEntry) obj).value);
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The key hash times 31, plus the value hash. Key "a" with a null value gives 97 * 31 + 0
        // = 3007.
        return Objects.hashCode(this.value) + (Objects.hashCode(this.key) * 31);
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        // Returns "" rather than null when the key is absent from the owner or its stored value is
        // null. When the key is absent the owner is unchanged, but this entry still takes
        // newValue. For a key at index 2 holding "x", it returns "x" and values[2] becomes
        // newValue.
        String newValue = (String) obj;
        EntryOwner entryOwner = this.owner;
        String currentKey = this.key;
        int index = entryOwner.indexOf(currentKey);
        String oldValue = "";
        if (index != -1 && entryOwner.values[index] != null) {
            oldValue = entryOwner.values[index];
        }
        int writeIndex = entryOwner.indexOf(currentKey);
        if (writeIndex != -1) {
            entryOwner.values[writeIndex] = newValue;
        }
        this.value = newValue;
        return oldValue;
    }
}
