/*
 * Wraps a list of messages so it can be compared, hashed and printed as one value; equality and
 * hash delegate to the list, so element order and contents both matter.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Messages {
    public final List<Message> messages;

    /**
     * Stores the caller's list itself, so later changes to that list change equality and hash.
     */
    public Messages(ArrayList messages) {
        this.messages = messages;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Messages)) {
            return false;
        } else if (!Intrinsics.areEqual(this.messages, ((Messages)other).messages)) {
            return false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        return this.messages.hashCode();
    }

    @Override
    public final String toString() {
        return "Messages(messages=" + this.messages + ")";
    }
}
