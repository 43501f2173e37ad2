/*
 * Immutable value object around one non-null inspection message string, whose equality, hash and
 * text form all derive from that single string.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents the inspection details.
 *
 * @property message The inspection message.
 */
public final class Inspection {

    public final String message;

    public Inspection(String message) {
        // Null is rejected here, which hashCode relies on when it calls message.hashCode()
        // directly.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Inspection)) {
            return false;
        }
        Inspection other = (Inspection)o;
        if(!Intrinsics.areEqual(this.message, other.message)){
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        return this.message.hashCode();
    }
    @Override
    public String toString() {
        return "Inspection(message=" + this.message + ')';
    }
}
