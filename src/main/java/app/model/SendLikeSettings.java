/*
 * Wraps a list of send-like settings as one value; equals, hashCode and toString all delegate to
 * the list, so element order and contents decide equality.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SendLikeSettings {
    public final List<SendLikeSetting> sendLikeSettings;

    /**
     * The raw ArrayList is stored as-is, without a copy or a null check, and hashCode calls into
     * it, so the list must be non-null.
     */
    public SendLikeSettings(ArrayList arrayList) {
        this.sendLikeSettings = arrayList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof SendLikeSettings))
            return false;
        SendLikeSettings v = (SendLikeSettings)other;
        if (!Intrinsics.areEqual(this.sendLikeSettings, v.sendLikeSettings))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.sendLikeSettings.hashCode();
    }

    @Override
    public final String toString() {
        return "SendLikeSettings(sendLikeSettings=" + this.sendLikeSettings + ")";
    }
}
