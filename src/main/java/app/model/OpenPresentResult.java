/*
 * Holds the points added by opening a present, with equality and hashing based only on that
 * integer.
 */
package app.model;

public final class OpenPresentResult {

    /** 追加ポイント */
    public final int addPoint;

    public OpenPresentResult(
        int addPoint
    ) {
        this.addPoint = addPoint;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so an addPoint of 50 hashes to 50 and prints
        // OpenPresentResult(addPoint=50).
        return Integer.hashCode(this.addPoint);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenPresentResult)) {
            return false;
        }
        return ((OpenPresentResult) obj).addPoint == this.addPoint;
    }

    @Override
    public final String toString() {
        return "OpenPresentResult(addPoint=" + this.addPoint + ")";
    }
}
