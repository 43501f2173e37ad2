/*
 * Reports whether a profile voice was deleted; the no-argument constructor gives false, the
 * boolean one takes the caller's value, and getDeleted exposes the same flag under another name.
 */
package app.model;

public final class ProfileVoiceResult {

    /** 削除されたかどうか */
    public final boolean isDelete;

    public ProfileVoiceResult() {
        this(false);
    }

    /** The profile screen's name for isDelete. */
    public final boolean getDeleted() {
        return this.isDelete;
    }

    public ProfileVoiceResult(boolean isDelete) {
        this.isDelete = isDelete;
    }

    @Override
    public final int hashCode() {
        // Returns 1 for a deleted result and 0 otherwise, so the default instance hashes to 0.
        boolean value = this.isDelete;
        if (value) return 1;
        return value ? 1 : 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileVoiceResult)) {
            return false;
        }
        return ((ProfileVoiceResult) obj).isDelete == this.isDelete;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ProfileVoiceResult(isDelete=").append(this.isDelete).append(')').toString();
    }
}
