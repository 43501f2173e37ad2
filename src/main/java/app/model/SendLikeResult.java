/*
 * Immutable pair of ints reporting a sent Like, a like count and the number of the like button,
 * with equality, hash and text form over both.
 */
package app.model;

/**
 * Represents the result of sending a Like.
 *
 * @property likeCount Number of likes sent.
 * @property likeButtonNumber The number of the like button.
 */
public final class SendLikeResult {

    public final int likeCount;
    public final int likeButtonNumber;

    public SendLikeResult(int likeCount, int likeButtonNumber) {
        this.likeCount = likeCount;
        this.likeButtonNumber = likeButtonNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SendLikeResult)) {
            return false;
        }
        SendLikeResult other = (SendLikeResult)o;
        if(this.likeCount != other.likeCount){
            return false;
        }
        if(this.likeButtonNumber != other.likeButtonNumber){
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        // Hash is likeCount*31 + likeButtonNumber, e.g. count 3 with button 2 gives 95; distinct
        // pairs can collide, such as (0, 31) and (1, 0), which equals still tells apart.
        return (
                  this.likeCount *
                  31
          ) +
                  this.likeButtonNumber
        ;
    }
    @Override
    public String toString() {
        return "SendLikeResult(likeCount=" + this.likeCount + ", likeButtonNumber=" + this.likeButtonNumber + ')';
    }
}
