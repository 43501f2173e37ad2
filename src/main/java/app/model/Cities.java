/*
 * Wraps one map from integer keys to city name strings; equality, hash code and text form all
 * delegate to that map, so two instances match exactly when their maps hold the same entries.
 */
package app.model;

import kotlin.collections.MapsKt;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class Cities {

    /** 都市 */
    public final Map<Integer, String> cities;

    public Cities() {
        this(0);
    }

    public Cities(int i) {
        // Both no-argument paths end here with an empty map, which prints as Cities(cities={}).
        this(MapsKt.emptyMap());
    }

    public Cities(
        Map<Integer, String> cities
    ) {
        Intrinsics.checkNotNullParameter(cities, "cities");

        this.cities = cities;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Cities)) {
            return false;
        }
        return (Intrinsics.areEqual(this.cities, ((Cities) obj).cities));
    }

    @Override
    public final int hashCode() {
        return this.cities.hashCode();
    }

    @Override
    public final String toString() {
        return "Cities(cities=" + this.cities + ")";
    }
}
