/*
 * Holds one information message as six immutable non-null strings: the text, its date-time and
 * URLs for an attached image, video, video thumbnail and voice. Construction rejects null for
 * every field. equals, hashCode and toString all cover the six fields in declaration order, giving
 * the class value semantics.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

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

    public Information(String message, String messageDateTime, String imageUrl, String videoUrl, String videoThumbnailUrl, String voiceUrl) {
        // Each argument is checked before any field is set, so a null in any position throws and
        // no partly built object escapes; a missing attachment has to be passed as some non-null
        // value such as an empty string.
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(messageDateTime, "messageDateTime");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        Intrinsics.checkNotNullParameter(videoThumbnailUrl, "videoThumbnailUrl");
        Intrinsics.checkNotNullParameter(voiceUrl, "voiceUrl");
        this.message = message;
        this.messageDateTime = messageDateTime;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.videoThumbnailUrl = videoThumbnailUrl;
        this.voiceUrl = voiceUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Information)) {
            return false;
        }
        Information other = (Information)o;
        // Fields are compared in declaration order and the first mismatch returns false;
        // Intrinsics.areEqual is a null-tolerant equals, though every field here is non-null by
        // construction.
        if(!Intrinsics.areEqual(this.message, other.message)){
            return false;
        }
        if(!Intrinsics.areEqual(this.messageDateTime, other.messageDateTime)){
            return false;
        }
        if(!Intrinsics.areEqual(this.imageUrl, other.imageUrl)){
            return false;
        }
        if(!Intrinsics.areEqual(this.videoUrl, other.videoUrl)){
            return false;
        }
        if(!Intrinsics.areEqual(this.videoThumbnailUrl, other.videoThumbnailUrl)){
            return false;
        }
        if(!Intrinsics.areEqual(this.voiceUrl, other.voiceUrl)){
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        // Polynomial hash with multiplier 31 over the six fields in order,
        // ((((message*31+dateTime)*31+image)*31+video)*31+thumbnail)*31+voice, with int overflow
        // wrapping silently. Any field added to equals must be added here too so equal objects
        // keep equal hashes.
        int result = this.message.hashCode() * 31;
        result = (result + this.messageDateTime.hashCode()) * 31;
        result = (result + this.imageUrl.hashCode()) * 31;
        result = (result + this.videoUrl.hashCode()) * 31;
        result = (result + this.videoThumbnailUrl.hashCode()) * 31;
        return this.voiceUrl.hashCode() + result;
    }
    @Override
    public String toString() {
        return "Information(message=" + this.message + ", messageDateTime=" + this.messageDateTime + ", imageUrl=" + this.imageUrl + ", videoUrl=" + this.videoUrl + ", videoThumbnailUrl=" + this.videoThumbnailUrl + ", voiceUrl=" + this.voiceUrl + ')';
    }
}
