/*
 * Wraps a list of missions as one value whose equality, hash and text form all come from the list,
 * so two wrappers are equal when their lists hold equal missions in the same order.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Missions {
    public final List<Mission> missions;

    /**
     * Keeps the given list itself rather than a copy; hashCode requires it to be non-null.
     */
    public Missions(ArrayList missions) {
        this.missions = missions;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Missions)) {
            return false;
        } else {
            if (!Intrinsics.areEqual(this.missions, ((Missions)other).missions)) {
                return false;
            }
            return true;
        }
    }

    public final int hashCode() {
        return this.missions.hashCode();
    }

    public final String toString() {
        return "Missions(missions=" + this.missions + ")";
    }
}
