/*
 * Wraps a list of integer present point amounts and delegates equality, hashing and text form to
 * that list, so element order matters.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PresentPoints {

    /** プレゼントポイントのリスト */
    public final List<Integer> presentPoints;

    public PresentPoints(
        ArrayList<Integer> presentPonits
    ) {
        // Stores the given list reference as is, so later edits to it change this object's equals
        // and hashCode.
        this.presentPoints = presentPonits;
    }

    @Override
    public final int hashCode() {
        return this.presentPoints.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PresentPoints)) {
            return false;
        }
        return (Intrinsics.areEqual(this.presentPoints, ((PresentPoints) obj).presentPoints));
    }

    @Override
    public final String toString() {
        return "PresentPoints(presentPonits=" + this.presentPoints + ")";
    }
}
