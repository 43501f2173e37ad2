/*
 * Wraps a list of IntroduceApplication entries as a value object whose equality, hash and text
 * form delegate to the list, so two wrappers are equal when their lists hold equal elements in the
 * same order.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents registration information for application introductions.
 *
 * @property introduceApplications List of registered application recommendations.
 */
public final class IntroduceApplications {

    public final List<IntroduceApplication> introduceApplications;

    public IntroduceApplications(ArrayList arrayList) {
        // The given list is stored as is, not copied, so later changes the caller makes to it show
        // through this object and alter its equals and hashCode results.
        this.introduceApplications = arrayList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntroduceApplications)) {
            return false;
        }
        IntroduceApplications other = (IntroduceApplications)o;
        if(!Intrinsics.areEqual(this.introduceApplications, other.introduceApplications)){
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        return this.introduceApplications.hashCode();
    }
    @Override
    public String toString() {
        return "IntroduceApplications(introduceApplications=" + this.introduceApplications + ')';
    }
}
