/*
 * Wraps the list of SecessionOption choices so two wrappers compare, hash and print by their list
 * content and order.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents options for the reason for leaving.
 *
 * @property secessionOptions List of options for the reason for leaving.
 */
public final class SecessionOptions {

    public final List<SecessionOption> secessionOptions;

    public SecessionOptions(ArrayList arrayList) {
        // The constructor keeps the caller's list reference without copying, so edits made to that
        // list afterwards are seen here and change equals and hashCode results.
        this.secessionOptions = arrayList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SecessionOptions)) {
            return false;
        }
        SecessionOptions other = (SecessionOptions)o;
        if(!Intrinsics.areEqual(this.secessionOptions, other.secessionOptions)){
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        return this.secessionOptions.hashCode();
    }
    @Override
    public String toString() {
        return "SecessionOptions(secessionOptions=" + this.secessionOptions + ')';
    }
}
