/*
 * Holds one chat message as a mutable, serializable value: its text and timestamp string, optional
 * image, video, voice and location fields, and point-present fields. equals and hashCode both walk
 * every field in the same order, so two instances with identical contents compare equal and hash
 * alike. String fields default to "" and numbers to 0, except pointPresentCd, which defaults to
 * -1.
 */
package app.model;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Message implements Serializable {
    public long   messageId                  = 0L;
    public boolean isReceive                  = false;
    public String message                    = "";
    public String messageDateTime            = "";
    public String imageUrl                   = "";
    public String videoUrl                   = "";
    public String videoThumbnailUrl          = "";
    public boolean isPointError               = false;
    public int    pointPresentCd             = -1;
    public String pointPresentExpireDatetime = "";
    public String latitude                   = "";
    public String longitude                  = "";
    public String voiceUrl                   = "";
    public int    voiceDuration              = 0;
    /**
     * Final and set to false by the only constructor that assigns it, so it is false on every
     * instance, yet it still takes part in equals, hashCode and toString.
     */
    public final boolean isVoiceAnimation;
    public boolean isInformation;

    /**
     * The int argument is ignored; every field keeps its declared default or the false values set
     * here.
     */
    public Message(int unused) {
        this.isVoiceAnimation = false;
        this.isInformation = false;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id's high half into the low half with XOR, as Long.hashCode does, then
        // mixes in each field with a multiply-by-31 chain; e.g. messageId 5 and isReceive true
        // give (5*31+1)*31 = 4836 before the message text is added.
        int result = ((int) (messageId ^ messageId >>> 32) * 31 + (isReceive ? 1 : 0)) * 31;
        // hashCode is called on each string field, so none may be set to null, even though equals
        // tolerates nulls through Intrinsics.areEqual.
        result = (result + message.hashCode()) * 31;
        result = (result + messageDateTime.hashCode()) * 31;
        result = (result + imageUrl.hashCode()) * 31;
        result = (result + videoUrl.hashCode()) * 31;
        result = (result + videoThumbnailUrl.hashCode()) * 31;
        result = ((result + (isPointError ? 1 : 0)) * 31 + pointPresentCd) * 31;
        result = (result + pointPresentExpireDatetime.hashCode()) * 31;
        result = (result + latitude.hashCode()) * 31;
        result = (result + longitude.hashCode()) * 31;
        result = ((result + voiceUrl.hashCode()) * 31 + voiceDuration) * 31;
        result = (result + (isVoiceAnimation ? 1 : 0)) * 31;
        // Adding or removing a field means updating this chain, equals and toString together, or
        // equal messages could hash differently.
        return result + (isInformation ? 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("Message(messageId=").append(messageId).append(", isReceive=")
                .append(isReceive).append(", message=").append(message).append(", messageDateTime=").append(messageDateTime)
                .append(", imageUrl=").append(imageUrl).append(", videoUrl=").append(videoUrl)
                .append(", videoThumbnailUrl=").append(videoThumbnailUrl)
                .append(", isPointError=").append(isPointError).append(", pointPresentCd=").append(pointPresentCd)
                .append(", pointPresentExpireDatetime=").append(pointPresentExpireDatetime)
                .append(", latitude=").append(latitude).append(", longitude=").append(longitude)
                .append(", voiceUrl=").append(voiceUrl).append(", voiceDuration=").append(voiceDuration)
                .append(", isVoiceAnimation=").append(isVoiceAnimation).append(", isInformation=").append(isInformation).append(')').toString();
    }

    /**
     * Delegates to the int constructor so both ways of creating a message give the same defaults.
     */
    public Message() {
        this(0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Message))
            return false;
        Message v = (Message) other;
        if (messageId != v.messageId)
            return false;
        if (isReceive != v.isReceive)
            return false;
        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to String.equals.
        if (!Intrinsics.areEqual(message, v.message))
            return false;
        if (!Intrinsics.areEqual(messageDateTime, v.messageDateTime))
            return false;
        if (!Intrinsics.areEqual(imageUrl, v.imageUrl))
            return false;
        if (!Intrinsics.areEqual(videoUrl, v.videoUrl))
            return false;
        if (!Intrinsics.areEqual(videoThumbnailUrl, v.videoThumbnailUrl))
            return false;
        if (isPointError != v.isPointError)
            return false;
        if (pointPresentCd != v.pointPresentCd)
            return false;
        if (!Intrinsics.areEqual(pointPresentExpireDatetime, v.pointPresentExpireDatetime))
            return false;
        if (!Intrinsics.areEqual(latitude, v.latitude))
            return false;
        if (!Intrinsics.areEqual(longitude, v.longitude))
            return false;
        if (!Intrinsics.areEqual(voiceUrl, v.voiceUrl))
            return false;
        if (voiceDuration != v.voiceDuration)
            return false;
        if (isVoiceAnimation != v.isVoiceAnimation)
            return false;
        return isInformation == v.isInformation;
    }
}
