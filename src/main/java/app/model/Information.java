package app.model;

import androidx.activity.e_2;
import m7.f_2;

/**
 * Represents an information message.
 *
 * @property message The message content.
 * @property messageDateTime The date and time of the message.
 * @property imageUrl URL of the attached image.
 * @property videoUrl URL of the attached video.
 * @property videoThumbnailUrl Thumbnail image URL of the attached video.
 * @property voiceUrl URL of the attached voice.
 */
public final class Information {

    public final String message;
    public final String messageDateTime;
    public final String imageUrl;
    public final String videoUrl;
    public final String videoThumbnailUrl;
    public final String voiceUrl;

    /**
     * All six values are strings that hashCode dereferences. A message with no attachment still
     * needs a string argument here rather than null.
     */
    public Information(String message, String messageDateTime, String imageUrl, String videoUrl, String videoThumbnailUrl, String voiceUrl) {
        f_2.f("message", message);
        f_2.f("messageDateTime", messageDateTime);
        f_2.f("imageUrl", imageUrl);
        f_2.f("videoUrl", videoUrl);
        f_2.f("videoThumbnailUrl", videoThumbnailUrl);
        f_2.f("voiceUrl", voiceUrl);
        this.message = message;
        this.messageDateTime = messageDateTime;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.videoThumbnailUrl = videoThumbnailUrl;
        this.voiceUrl = voiceUrl;
    }

    /**
     * Compares all six strings. A field added later must go into equals, hashCode and toString
     * together, or equal objects could hash differently.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Information)) {
            return false;
        }
        Information other = (Information)o;
        if(!f_2.a(this.message, other.message)){
            return false;
        }
        if(!f_2.a(this.messageDateTime, other.messageDateTime)){
            return false;
        }
        if(!f_2.a(this.imageUrl, other.imageUrl)){
            return false;
        }
        if(!f_2.a(this.videoUrl, other.videoUrl)){
            return false;
        }
        if(!f_2.a(this.videoThumbnailUrl, other.videoThumbnailUrl)){
            return false;
        }
        if(!f_2.a(this.voiceUrl, other.voiceUrl)){
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, starting from message.
        // voiceUrl is added last with no further multiply.
        int result = this.message.hashCode() * 31;
        result = e_2.a(this.messageDateTime, result, 31);
        result = e_2.a(this.imageUrl, result, 31);
        result = e_2.a(this.videoUrl, result, 31);
        result = e_2.a(this.videoThumbnailUrl, result, 31);
        return this.voiceUrl.hashCode() + result;
    }
    @Override
    public String toString() {
        return "Information(message=" + this.message + ", messageDateTime=" + this.messageDateTime + ", imageUrl=" + this.imageUrl + ", videoUrl=" + this.videoUrl + ", videoThumbnailUrl=" + this.videoThumbnailUrl + ", voiceUrl=" + this.voiceUrl + ')';
    }
}
