/*
 * Result of an album delete request; the constructors always set isSuccess to true, so all
 * instances are equal, hash to 1 and print DeleteAlbumResult(isSuccess=true).
 */
package app.model;

public final class DeleteAlbumResult {

    /** ステータス */
    public final boolean isSuccess;

    public DeleteAlbumResult() {
        this(0);
    }

    public DeleteAlbumResult(int i) {
        this.isSuccess = true;
    }

    @Override
    public final int hashCode() {
        // Maps true to 1 and false to 0, in step with equals comparing only that flag.
        boolean value = this.isSuccess;
        if (value) return 1;
        return value ? 1 : 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteAlbumResult)) {
            return false;
        }
        return ((DeleteAlbumResult) obj).isSuccess == this.isSuccess;
    }

    @Override
    public final String toString() {
        return new StringBuilder("DeleteAlbumResult(isSuccess=").append(this.isSuccess).append(')').toString();
    }
}
