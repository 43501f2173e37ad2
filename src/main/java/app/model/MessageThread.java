/*
 * Holds one row of a message thread as a mutable value: a message's id, type, text and time,
 * another user's profile data such as id, age, nickname, distance, address, image and voice, flags
 * for favorite, received, unread and point states, display color codes, and album image, video and
 * voice entries with their comments. equals, hashCode and toString each cover every field, so two
 * rows with the same contents compare equal and hash alike. Unlike the message type in this
 * package, it does not implement Serializable.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class MessageThread {
    public long   messageId             = 0L;
    public int    messageType           = 0;
    public int    userId                = 0;
    public int    sexCd                 = 0;
    public int    age                   = 0;
    public String nickname              = "";
    public boolean isPointMode           = false;
    public String pointModeText         = "";
    public String distance              = "";
    public String address               = "";
    public String imageUrl              = "";
    public String voiceUrl              = "";
    public String message               = "";
    public String messageDateTime       = "";
    public boolean isFavorite            = false;
    public boolean isReceived            = false;
    public boolean isUnread              = false;
    public boolean isPointPresent        = false;
    public String textColorCode         = "";
    public String backgroundColorCode   = "";
    public String albumImageUrl         = "";
    public String albumImageComment     = "";
    public String albumVideoUrl         = "";
    public String albumVideoThumbnailUrl= "";
    public String albumVideoComment     = "";
    public String albumVoiceUrl         = "";
    public String albumVoiceComment     = "";

    /**
     * The int argument is ignored; all fields keep their declared defaults.
     */
    public MessageThread(int unused) {}

    @Override
    public int hashCode() {
        // Folds the 64-bit messageId into an int as Long.hashCode does, then rolls in the four int
        // fields with a multiply-by-31 chain; e.g. messageId 0, messageType 1, userId 2, sexCd 0
        // and age 0 give (((1*31+2)*31+0)*31+0)*31 = 983103 before nickname is added.
        int n = (((((int) (messageId ^ messageId >>> 32) * 31 + messageType) * 31 + userId) * 31 + sexCd) * 31 + age) * 31;
        // hashCode is called on every string field, so none of the public String fields may be set
        // to null, even though equals accepts nulls through Intrinsics.areEqual.
        n = (n + nickname.hashCode()) * 31;
        n = (n + (isPointMode ? 1 : 0)) * 31;
        n = (n + pointModeText.hashCode()) * 31;
        n = (n + distance.hashCode()) * 31;
        n = (n + address.hashCode()) * 31;
        n = (n + imageUrl.hashCode()) * 31;
        n = (n + voiceUrl.hashCode()) * 31;
        n = (n + message.hashCode()) * 31;
        n = (n + messageDateTime.hashCode()) * 31;
        n = (n + (isFavorite ? 1 : 0)) * 31;
        n = (n + (isReceived ? 1 : 0)) * 31;
        n = (n + (isUnread ? 1 : 0)) * 31;
        n = (n + (isPointPresent ? 1 : 0)) * 31;
        n = (n + textColorCode.hashCode()) * 31;
        n = (n + backgroundColorCode.hashCode()) * 31;
        n = (n + albumImageUrl.hashCode()) * 31;
        n = (n + albumImageComment.hashCode()) * 31;
        n = (n + albumVideoUrl.hashCode()) * 31;
        n = (n + albumVideoThumbnailUrl.hashCode()) * 31;
        n = (n + albumVideoComment.hashCode()) * 31;
        n = (n + albumVoiceUrl.hashCode()) * 31;
        // The last field is added without a trailing *31; a fresh instance hashes to 0, because
        // every default string hashes to 0 and every default number and flag is 0.
        return albumVoiceComment.hashCode() + n;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof MessageThread))
            return false;
        MessageThread v = (MessageThread) other;
        // The first differing field ends the comparison with false; true needs every field to
        // match, mirroring the fields hashed above so equal rows always hash alike.
        if (messageId != v.messageId)
            return false;
        if (messageType != v.messageType)
            return false;
        if (userId != v.userId)
            return false;
        if (sexCd != v.sexCd)
            return false;
        if (age != v.age)
            return false;
        if (!Intrinsics.areEqual(nickname, v.nickname))
            return false;
        if (isPointMode != v.isPointMode)
            return false;
        if (!Intrinsics.areEqual(pointModeText, v.pointModeText))
            return false;
        if (!Intrinsics.areEqual(distance, v.distance))
            return false;
        if (!Intrinsics.areEqual(address, v.address))
            return false;
        if (!Intrinsics.areEqual(imageUrl, v.imageUrl))
            return false;
        if (!Intrinsics.areEqual(voiceUrl, v.voiceUrl))
            return false;
        if (!Intrinsics.areEqual(message, v.message))
            return false;
        if (!Intrinsics.areEqual(messageDateTime, v.messageDateTime))
            return false;
        if (isFavorite != v.isFavorite)
            return false;
        if (isReceived != v.isReceived)
            return false;
        if (isUnread != v.isUnread)
            return false;
        if (isPointPresent != v.isPointPresent)
            return false;
        if (!Intrinsics.areEqual(textColorCode, v.textColorCode))
            return false;
        if (!Intrinsics.areEqual(backgroundColorCode, v.backgroundColorCode))
            return false;
        if (!Intrinsics.areEqual(albumImageUrl, v.albumImageUrl))
            return false;
        if (!Intrinsics.areEqual(albumImageComment, v.albumImageComment))
            return false;
        if (!Intrinsics.areEqual(albumVideoUrl, v.albumVideoUrl))
            return false;
        if (!Intrinsics.areEqual(albumVideoThumbnailUrl, v.albumVideoThumbnailUrl))
            return false;
        if (!Intrinsics.areEqual(albumVideoComment, v.albumVideoComment))
            return false;
        if (!Intrinsics.areEqual(albumVoiceUrl, v.albumVoiceUrl))
            return false;
        if (!Intrinsics.areEqual(albumVoiceComment, v.albumVoiceComment))
            return false;
        return true;
    }

    /**
     * Prints every field by name in declaration order; a null string would print as "null" rather
     * than throw.
     */
    public String toString() {
        return "MessageThread(messageId=" + messageId + ", messageType=" + messageType + ", userId=" + userId
                + ", sexCd=" + sexCd + ", age=" + age + ", nickname=" + nickname + ", isPointMode=" + isPointMode
                + ", pointModeText=" + pointModeText + ", distance=" + distance
                + ", address=" + address + ", imageUrl=" + imageUrl
                + ", voiceUrl=" + voiceUrl + ", message=" + message
                + ", messageDateTime=" + messageDateTime + ", isFavorite=" + isFavorite
                + ", isReceived=" + isReceived + ", isUnread=" + isUnread
                + ", isPointPresent=" + isPointPresent + ", textColorCode=" + textColorCode
                + ", backgroundColorCode=" + backgroundColorCode + ", albumImageUrl=" + albumImageUrl
                + ", albumImageComment=" + albumImageComment + ", albumVideoUrl=" + albumVideoUrl
                + ", albumVideoThumbnailUrl=" + albumVideoThumbnailUrl + ", albumVideoComment=" + albumVideoComment
                + ", albumVoiceUrl=" + albumVoiceUrl + ", albumVoiceComment=" + albumVoiceComment + ")";
    }

    /**
     * Delegates to the int constructor, which adds nothing beyond the declared defaults.
     */
    public MessageThread() {
        this(0);
    }
}
