/*
 * Immutable Like send setting: a push flag, the Like count, the points for a Like, a non-null
 * caption, the number of Likes already sent and the user's own points. The other five fields are
 * primitives, so the caption is the only one that can be null. equals, hashCode and toString all
 * walk the six fields in declaration order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a Like send setting.
 *
 * @property isPush Whether push is enabled for Likes.
 * @property likeCount Number of Likes.
 * @property likePoint Points for a Like.
 * @property caption Caption for sending a Like.
 * @property mySendCount Number of likes sent.
 * @property myPoint My point.
 */
public final class SendLikeSetting {

    public final boolean isPush;
    public final int likeCount;
    public final int likePoint;
    public final String caption;
    public final int mySendCount;
    public final int myPoint;

    public SendLikeSetting(
            boolean isPush,
            int likeCount,
            int likePoint,
            String caption,
            int mySendCount,
            int myPoint
    ) {
        // caption is the only reference-typed field, so it is the only argument that needs a null
        // check; hashCode relies on it being non-null.
        Intrinsics.checkNotNullParameter(caption, "caption");
        this.isPush = isPush;
        this.likeCount = likeCount;
        this.likePoint = likePoint;
        this.caption = caption;
        this.mySendCount = mySendCount;
        this.myPoint = myPoint;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SendLikeSetting)) {
            return false;
        }
        SendLikeSetting other = (SendLikeSetting)o;
        if(this.isPush != other.isPush){
            return false;
        }
        if(this.likeCount != other.likeCount){
            return false;
        }
        if(this.likePoint != other.likePoint){
            return false;
        }
        if(!Intrinsics.areEqual(this.caption, other.caption)){
            return false;
        }
        if(this.mySendCount != other.mySendCount){
            return false;
        }
        if(this.myPoint != other.myPoint){
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        // The boolean counts as 1 or 0 and seeds a 31-based polynomial over the fields; e.g.
        // isPush true, likeCount 2, likePoint 5 gives ((1*31+2)*31+5)*31 = 31868 before caption,
        // mySendCount and myPoint are folded in.
        int result = (((this.isPush ? 1 : 0) * 31 + this.likeCount) * 31 + this.likePoint) * 31;
        return ((result + this.caption.hashCode()) * 31 + this.mySendCount) * 31 + this.myPoint;
    }
    @Override
    public String toString() {
        return "SendLikeSetting(isPush=" + this.isPush + ", likeCount=" + this.likeCount + ", likePoint=" + this.likePoint + ", caption=" + this.caption + ", mySendCount=" + this.mySendCount + ", myPoint=" + this.myPoint + ')';
    }
}
