/*
 * Immutable pair of a completion flag and a reward point count, compared and hashed by both
 * fields.
 */
package app.model;

public final class Mission {
    public final boolean isComplete;
    public final int     rewardPoint;

    public Mission(int rewardPoint, boolean isComplete) {
        this.isComplete = isComplete;
        this.rewardPoint = rewardPoint;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Mission)) {
            return false;
        } else {
            Mission v = (Mission) other;
            if (this.isComplete != v.isComplete) {
                return false;
            } else if (this.rewardPoint != v.rewardPoint) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        // Example: isComplete true with rewardPoint 50 gives 1*31+50 = 81, and an incomplete
        // mission with 81 points also gives 81, which equals still tells apart.
        return (this.isComplete? 1 : 0) * 31 + this.rewardPoint;
    }

    public final String toString() {
        return "Mission(isComplete=" + this.isComplete + ", rewardPoint=" + this.rewardPoint + ")";
    }
}
