/*
 * Carries a map from int keys to strings, plus one selected key, as an immutable serializable
 * value whose equals and hashCode combine both parts. Serialization succeeds only if the supplied
 * map is itself serializable.
 */
package app.model;

import java.io.Serializable;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SerializableMap implements Serializable {
    public final Map<Integer, String> maps;
    public final int                  selectedKey;

    public SerializableMap(Map<Integer, String> maps, int selectedKey) {
        // A null map is rejected here with an exception; selectedKey is not checked against the
        // map, so it may name an absent key.
        Intrinsics.checkNotNullParameter(maps, "maps");
        this.maps = maps;
        this.selectedKey = selectedKey;
    }

    /** No key given: the choice starts on key 0. */
    public SerializableMap(Map<Integer, String> maps) {
        this(maps, 0);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SerializableMap)) {
            return false;
        } else {
            SerializableMap other = (SerializableMap) obj;
            if (!Intrinsics.areEqual(this.maps, other.maps)) {
                return false;
            } else {
                return this.selectedKey == other.selectedKey;
            }
        }
    }

    public final int hashCode() {
        // An empty map hashes to 0, so the result is then just selectedKey; e.g. key 7 gives 7.
        return this.maps.hashCode() * 31 + this.selectedKey;
    }

    public final String toString() {
        return "SerializableMap(maps=" + this.maps + ", selectedKey=" + this.selectedKey + ")";
    }
}
