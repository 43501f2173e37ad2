/*
 * Result of a message delete request; whichever constructor runs, isSuccess ends up true, so
 * instances are interchangeable under equals and hashCode returns 1.
 */
package app.model;

public final class DeleteMessageResult {

    /** ステータス */
    public final boolean isSuccess;

    public DeleteMessageResult() {
        this(0);
    }

    public DeleteMessageResult(int i) {
        this.isSuccess = true;
    }

    @Override
    public final int hashCode() {
        // Folds the flag to 1 for true and 0 for false, consistent with equals comparing only that
        // flag.
        boolean value = this.isSuccess;
        if (value) return 1;
        return value ? 1 : 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteMessageResult)) {
            return false;
        }
        return ((DeleteMessageResult) obj).isSuccess == this.isSuccess;
    }

    @Override
    public final String toString() {
        return new StringBuilder("DeleteMessageResult(isSuccess=").append(this.isSuccess).append(')').toString();
    }
}
