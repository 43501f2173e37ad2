/*
 * Wraps a single prepaid link string; equality goes through Intrinsics.areEqual on the string, and
 * the hash is the string's own hash code.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class PrepaidUrl {

    /** 前払いリンク */
    public final String prepaidUrl;

    public PrepaidUrl(
        String prepaidUrl
    ) {
        Intrinsics.checkNotNullParameter("prepaidUrl", prepaidUrl);

        this.prepaidUrl = prepaidUrl;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on the stored string, so this needs prepaidUrl to be non-null, while
        // equals also copes with null through areEqual.
        return this.prepaidUrl.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrepaidUrl)) {
            return false;
        }
        return (Intrinsics.areEqual(this.prepaidUrl, ((PrepaidUrl) obj).prepaidUrl));
    }

    @Override
    public final String toString() {
        return "PrepaidUrl(prepaidUrl=" + this.prepaidUrl + ")";
    }
}
