/*
 * One title and content pair shown on a profile, compared by both strings and hashed as the
 * title's hash times 31 plus the content's hash.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Profile {

    /** タイトル */
    public final String title;

    /** プロフィール値 */
    public final String content;

    public Profile(
        String title,
        String content
    ) {
        // Stores both strings as given; hashCode calls hashCode on each, so callers must pass
        // non-null values for hashing to work.
        this.title = title;
        this.content = content;
    }

    @Override
    public final int hashCode() {
        return this.content.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Profile)) {
            return false;
        }

        final Profile profile = (Profile) obj;
        if (!Intrinsics.areEqual(this.title, profile.title)) return false;
        return (Intrinsics.areEqual(this.content, profile.content));
    }

    @Override
    public final String toString() {
        return "Profile(title=" + this.title + ", content=" + this.content + ")";
    }
}
