/*
 * Mutable, serializable record of one user's profile, album, location, visit and message fields.
 * The three-argument constructor assigns every field, and the two shorter constructors chain to it
 * with masks that set every string bit, so each string starts empty rather than null. Later values
 * arrive through the named setters, the setColumnN setters keyed by reply column, or direct field
 * writes, and alias getters give other names to the same fields. Equality, hashing and text form
 * cover the declared fields in declaration order but leave out approachStatus and pointStatus.
 */
package app.model;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class User implements Serializable {

    /** ユーザーID */
    public int userId;

    /**
     * Numeric sex code, read through getStatus; the constructor always sets it to 0.
     */
    public int sexCd;

    /** ニックネーム */
    public String nickname;

    /** 年齢 */
    public int age;

    /** お住いの地域 */
    public String address;

    /** 画像URL */
    public String imageUrl;

    /** サムネイル画像 */
    public String thumbnailUrl;

    /** 音声URL */
    public String voiceUrl;

    /** いいね数 */
    public int likeCount;

    /** 自己紹介文 */
    public String selfIntroduction;

    /** 身長 */
    public final int height;

    /**
     * profileParam1 to profileParam3 start at 0 and stay writable; they take part in equals and
     * hashCode but have no setter or alias getter.
     */
    public int profileParam1;

    public int profileParam2;

    public int profileParam3;

    /**
     * Final and set to 0 by the only assigning constructor, so profileParam4 is 0 on every
     * instance, as are the other final fields height, latitude and longitude (0.0) and
     * isOpenLocation (false).
     */
    public final int profileParam4;

    /** アルバム画像URL */
    public String albumImageUrl;

    /** アルバム画像紹介文 */
    public String albumImageComment;

    /** アルバム動画URL */
    public String albumVideoUrl;

    /** アルバム動画サムネイルURL */
    public String albumVideoThumbnailUrl;

    /** アルバム動画紹介文 */
    public String albumVideoComment;

    /** アルバム音声URL */
    public String albumVoiceUrl;

    /** アルバム音声紹介文 */
    public String albumVoiceComment;

    /** お気に入りかどうか */
    public boolean isFavorite;

    /** 無制限かどうか */
    public boolean isUnlimited;

    /** 通報されているユーザーかどうか */
    public boolean isReport;

    /** 緯度 */
    public final double latitude;

    /** 経度 */
    public final double longitude;

    /** 距離 */
    public double distance;

    /** 距離テキスト */
    public String distanceText;

    /** 位置情報を開示しているユーザーかどうか */
    public final boolean isOpenLocation;

    /** 訪問日時 */
    public String visitDateTime;

    // Setters by column of a received-like row (0 user id, 1 sex, 2 nickname, 3 age, 4 address,
    // 5 image, 6 thumbnail, 7 self introduction, 8 like count, 9 voice, 10-16 album fields).
    public void setColumn2(String value) {
        // Each setColumnN writes the same field as its named counterpart, here setNickname, by
        // direct assignment; hashCode dereferences each of these strings, so the values stored
        // must be non-null before the object is hashed.
        this.nickname = value;
    }

    public void setColumn4(String value) {
        this.address = value;
    }

    public void setColumn5(String value) {
        // Column 5 feeds imageUrl, which is separate from albumImageUrl and from thumbnailUrl;
        // thumbnailUrl, column 6, is set only through the constructor or a direct field write in
        // this class.
        this.imageUrl = value;
    }

    public void setColumn7(String value) {
        this.selfIntroduction = value;
    }

    public void setColumn9(String value) {
        // Column 9 fills voiceUrl, the value getVoice returns; setVoiceUrl writes the same field.
        this.voiceUrl = value;
    }

    public void setColumn10(String value) {
        // Column 10 fills albumImageUrl, which getPhoto1 returns.
        this.albumImageUrl = value;
    }

    public void setColumn11(String value) {
        // Column 11 sets the comment that getImageComment returns.
        this.albumImageComment = value;
    }

    public void setColumn12(String value) {
        // Column 12 fills albumVideoUrl, read by both getVideoUrl and getPhoto2.
        this.albumVideoUrl = value;
    }

    public void setColumn13(String value) {
        // Column 13 sets the thumbnail returned by getVideoThumbnailUrl.
        this.albumVideoThumbnailUrl = value;
    }

    public void setColumn14(String value) {
        // Column 14 sets the comment getVideoComment returns.
        this.albumVideoComment = value;
    }

    public void setColumn15(String value) {
        // Column 15 fills albumVoiceUrl, which getPhoto3 returns.
        this.albumVoiceUrl = value;
    }

    public void setColumn16(String value) {
        // Column 16 sets the comment getVoiceComment returns.
        this.albumVoiceComment = value;
    }

    // The profile album tabs read the album fields under these names.
    public String getImageComment() { return albumImageComment; }
    /**
     * Plain aliases returning the album fields unchanged; a write through setColumn12 or
     * setAlbumVideoUrl shows here at once because they share the field.
     */
    public String getVideoUrl() { return albumVideoUrl; }
    public String getVideoThumbnailUrl() { return albumVideoThumbnailUrl; }
    public String getVideoComment() { return albumVideoComment; }
    public String getVoiceComment() { return albumVoiceComment; }

    public void setVisitDateTime(String visitDateTime) {
        // The constructor insists on a non-null visitDateTime, while this setter stores whatever
        // it receives; hashCode calls visitDateTime.hashCode(), so callers keep it non-null.
        this.visitDateTime = visitDateTime;
    }

    /** メッセージ */
    public String message;

    /** メッセージの時刻 */
    public String messageDateTime;

    /** 未読かどうか */
    public boolean isUnread;

    /** プレゼントがあるかどうか */
    public boolean isPointPresent;

    /** 文字色コード */
    public String textColorCode;

    public User() {
        // Example: mask -1 has every bit set, so bit 0 zeroes userId and bit 6 turns the null
        // thumbnail argument into an empty string; every other string also starts empty, and all
        // numbers and flags are 0 or false.
        this(0, null, -1);
    }

    /** A user known only by id: every other field at its default (the mask clears all bits but userId's). */
    public User(int userId) {
        // Example: User(42) passes mask -2, all ones except bit 0, so userId stays 42 and each
        // mask-governed string starts as an empty string.
        this(userId, null, -2);
    }

    /** mask のビットが立っている項目は既定値（数値は0、文字列は空文字）になる */
    public User(
        int userId,
        String thumbnailUrl,
        int mask
    ) {
        // Bit 0 (value 1) is the only bit that affects a non-string field; no other bit changes a
        // number or flag, so those always start at 0 or false.
        if ((mask & 1) != 0) userId = 0;
        final int sexCd = 0;
        // A set bit gives an empty string and a clear bit leaves null, which the checks below
        // reject; for example nickname uses value 4 (bit 2) and selfIntroduction uses 512 (bit 9).
        final String nickname = ((mask & 4) != 0) ? "" : null;
        final int age = 0;
        final String address = ((mask & 16) != 0) ? "" : null;
        final String imageUrl = ((mask & 32) != 0) ? "" : null;
        // thumbnailUrl is the one string with a caller value: when bit 64 is clear the argument is
        // kept, and when it is set the argument is replaced by an empty string.
        final String thumbnailUrlF = ((mask & 64) != 0) ? "" : thumbnailUrl;
        final String voiceUrl = ((mask & 128) != 0) ? "" : null;
        final int likeCount = 0;
        final String selfIntroduction = ((mask & 512) != 0) ? "" : null;
        final int height = 0;
        final int profileParam1 = 0;
        final int profileParam2 = 0;
        final int profileParam3 = 0;
        final int profileParam4 = 0;
        // The seven album strings use consecutive bits 15 to 21, values 32768 through 2097152.
        final String albumImageUrl = ((mask & 32768) != 0) ? "" : null;
        final String albumImageComment = ((mask & 65536) != 0) ? "" : null;
        final String albumVideoUrl = ((mask & 131072) != 0) ? "" : null;
        final String albumVideoThumbnailUrl = ((mask & 262144) != 0) ? "" : null;
        final String albumVideoComment = ((mask & 524288) != 0) ? "" : null;
        final String albumVoiceUrl = ((mask & 1048576) != 0) ? "" : null;
        final String albumVoiceComment = ((mask & 2097152) != 0) ? "" : null;
        final boolean isFavorite = false;
        final boolean isUnlimited = false;
        final boolean isReport = false;
        final double latitude = 0.0;
        final double longitude = 0.0;
        final double distance = 0.0;
        final String distanceText = ((mask & 268435456) != 0) ? "" : null;
        final boolean isOpenLocation = false;
        final String visitDateTime = ((mask & 1073741824) != 0) ? "" : null;
        // 0x80000000 is the int sign bit, so every negative mask, including -1 and -2 used above,
        // gives message an empty string.
        final String message = ((mask & 0x80000000) != 0) ? "" : null;

        // Each governed string must be non-null by now, or checkNotNullParameter throws and no
        // object is built; mask 0 leaves nickname null and stops at the first check, so a usable
        // mask sets all string bits, except that bit 6 may stay clear when a non-null thumbnail is
        // passed.
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(thumbnailUrlF, "thumbnailUrl");
        Intrinsics.checkNotNullParameter(voiceUrl, "voiceUrl");
        Intrinsics.checkNotNullParameter(selfIntroduction, "selfIntroduction");
        Intrinsics.checkNotNullParameter(albumImageUrl, "albumImageUrl");
        Intrinsics.checkNotNullParameter(albumImageComment, "albumImageComment");
        Intrinsics.checkNotNullParameter(albumVideoUrl, "albumVideoUrl");
        Intrinsics.checkNotNullParameter(albumVideoThumbnailUrl, "albumVideoThumbnailUrl");
        Intrinsics.checkNotNullParameter(albumVideoComment, "albumVideoComment");
        Intrinsics.checkNotNullParameter(albumVoiceUrl, "albumVoiceUrl");
        Intrinsics.checkNotNullParameter(albumVoiceComment, "albumVoiceComment");
        Intrinsics.checkNotNullParameter(distanceText, "distanceText");
        Intrinsics.checkNotNullParameter(visitDateTime, "visitDateTime");
        Intrinsics.checkNotNullParameter(message, "message");

        // Fields are assigned from the locals above in declaration order; only userId and
        // thumbnailUrl can carry caller data.
        this.userId = userId;
        this.sexCd = sexCd;
        this.nickname = nickname;
        this.age = age;
        this.address = address;
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrlF;
        this.voiceUrl = voiceUrl;
        this.likeCount = likeCount;
        this.selfIntroduction = selfIntroduction;
        this.height = height;
        this.profileParam1 = profileParam1;
        this.profileParam2 = profileParam2;
        this.profileParam3 = profileParam3;
        this.profileParam4 = profileParam4;
        this.albumImageUrl = albumImageUrl;
        this.albumImageComment = albumImageComment;
        this.albumVideoUrl = albumVideoUrl;
        this.albumVideoThumbnailUrl = albumVideoThumbnailUrl;
        this.albumVideoComment = albumVideoComment;
        this.albumVoiceUrl = albumVoiceUrl;
        this.albumVoiceComment = albumVoiceComment;
        this.isFavorite = isFavorite;
        this.isUnlimited = isUnlimited;
        this.isReport = isReport;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
        this.distanceText = distanceText;
        this.isOpenLocation = isOpenLocation;
        this.visitDateTime = visitDateTime;
        this.message = message;
        // These four take fixed defaults that no mask bit controls, so a new User always has empty
        // messageDateTime and textColorCode and both flags false.
        this.messageDateTime = "";
        this.isUnread = false;
        this.isPointPresent = false;
        this.textColorCode = "";
    }

    /**
     * Writes address, the same field setColumn4 writes; toString prints it, and hashCode folds it
     * in after age.
     */
    public final void setAddress(String str) {
        Intrinsics.checkNotNullParameter("<set-?>", str);
        this.address = str;
    }

    /**
     * Replaces the comment returned by getImageComment.
     */
    public final void setAlbumImageComment(String str) {
        Intrinsics.checkNotNullParameter("<set-?>", str);
        this.albumImageComment = str;
    }

    /**
     * Updates albumImageUrl, so getPhoto1 returns the new value.
     */
    public final void setAlbumImageUrl(String str) {
        Intrinsics.checkNotNullParameter("<set-?>", str);
        this.albumImageUrl = str;
    }

    /**
     * Backs getVideoComment.
     */
    public final void setAlbumVideoComment(String str) {
        Intrinsics.checkNotNullParameter("<set-?>", str);
        this.albumVideoComment = str;
    }

    /**
     * Backs getVideoThumbnailUrl.
     */
    public final void setAlbumVideoThumbnailUrl(String str) {
        Intrinsics.checkNotNullParameter("<set-?>", str);
        this.albumVideoThumbnailUrl = str;
    }

    /**
     * Changes the value seen by both getVideoUrl and getPhoto2.
     */
    public final void setAlbumVideoUrl(String str) {
        Intrinsics.checkNotNullParameter("<set-?>", str);
        this.albumVideoUrl = str;
    }

    /**
     * Backs getVoiceComment.
     */
    public final void setAlbumVoiceComment(String str) {
        Intrinsics.checkNotNullParameter("<set-?>", str);
        this.albumVoiceComment = str;
    }

    /**
     * Changes what getPhoto3 returns.
     */
    public final void setAlbumVoiceUrl(String str) {
        Intrinsics.checkNotNullParameter("<set-?>", str);
        this.albumVoiceUrl = str;
    }

    /**
     * imageUrl is the main profile image, separate from the album image behind getPhoto1.
     */
    public final void setImageUrl(String str) {
        Intrinsics.checkNotNullParameter("<set-?>", str);
        this.imageUrl = str;
    }

    /**
     * nickname counts in equals and hashCode, so changing it on a User held as a hash key leaves
     * that entry under its old hash.
     */
    public final void setNickname(String str) {
        Intrinsics.checkNotNullParameter("<set-?>", str);
        this.nickname = str;
    }

    /**
     * Same field as setColumn7.
     */
    public final void setSelfIntroduction(String str) {
        Intrinsics.checkNotNullParameter("<set-?>", str);
        this.selfIntroduction = str;
    }

    public final void setVoiceUrl(String str) {
        // Same field as setColumn9 and the one getVoice returns.
        Intrinsics.checkNotNullParameter("<set-?>", str);
        this.voiceUrl = str;
    }

    /** State flags the profile screens read; the reply has no known position for them, so they keep 0 until set. */
    public int approachStatus;
    /**
     * Not read by equals, hashCode or toString, so two users that differ only in approachStatus or
     * pointStatus compare equal.
     */
    public int pointStatus;

    /** Names the profile and album screens use for the fields above (status: the sex, 1 for a woman, who may receive presents). */
    public final int getId() { return this.userId; }
    public final int getStatus() { return this.sexCd; }
    public final String getVoice() { return this.voiceUrl; }
    /**
     * getPhoto1 to getPhoto3 return the image, video and voice album URLs in that order.
     */
    public final String getPhoto1() { return this.albumImageUrl; }
    public final String getPhoto2() { return this.albumVideoUrl; }
    public final String getPhoto3() { return this.albumVoiceUrl; }
    /**
     * getBlocked and getHasBlocked both return isReport, so the two always give the same answer.
     */
    public final boolean getBlocked() { return this.isReport; }
    public final boolean getHasBlocked() { return this.isReport; }
    /**
     * getCurrentGame exposes approachStatus, which stays 0 until written directly.
     */
    public final int getCurrentGame() { return this.approachStatus; }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order as result * 31 + field, with ints added as they are,
        // booleans as 1 or 0, doubles through Double.hashCode and strings through their own
        // hashCode, while int overflow simply wraps. The last field, textColorCode, is added
        // without a final multiply, and every string is dereferenced, so all must be non-null when
        // this runs.
        int result = (this.userId * 31 + this.sexCd) * 31;
        result = ((result + this.nickname.hashCode()) * 31 + this.age) * 31;
        result = (result + this.address.hashCode()) * 31;
        result = (result + this.imageUrl.hashCode()) * 31;
        result = (result + this.thumbnailUrl.hashCode()) * 31;
        result = ((result + this.voiceUrl.hashCode()) * 31 + this.likeCount) * 31;
        result = ((((((result + this.selfIntroduction.hashCode()) * 31 + this.height) * 31 + this.profileParam1) * 31 + this.profileParam2) * 31 + this.profileParam3) * 31 + this.profileParam4) * 31;
        result = (result + this.albumImageUrl.hashCode()) * 31;
        result = (result + this.albumImageComment.hashCode()) * 31;
        result = (result + this.albumVideoUrl.hashCode()) * 31;
        result = (result + this.albumVideoThumbnailUrl.hashCode()) * 31;
        result = (result + this.albumVideoComment.hashCode()) * 31;
        result = (result + this.albumVoiceUrl.hashCode()) * 31;
        result = (result + this.albumVoiceComment.hashCode()) * 31;
        result = (result + (this.isFavorite ? 1 : 0)) * 31;
        result = (result + (this.isUnlimited ? 1 : 0)) * 31;
        result = (result + (this.isReport ? 1 : 0)) * 31;
        // Double.hashCode works from the value's bits, so 0.0 and -0.0 hash differently, in step
        // with the boxed comparison in equals.
        result = (((result + Double.hashCode(this.latitude)) * 31 + Double.hashCode(this.longitude)) * 31 + Double.hashCode(this.distance)) * 31;
        result = (result + this.distanceText.hashCode()) * 31;
        result = (result + (this.isOpenLocation ? 1 : 0)) * 31;
        result = (result + this.visitDateTime.hashCode()) * 31;
        result = (result + this.message.hashCode()) * 31;
        result = (result + this.messageDateTime.hashCode()) * 31;
        result = (result + (this.isUnread ? 1 : 0)) * 31;
        result = (result + (this.isPointPresent ? 1 : 0)) * 31;
        return this.textColorCode.hashCode() + result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof User)) {
            return false;
        }
        final User user = (User) obj;
        // Compares fields in the same order that hashCode folds them and returns false at the
        // first difference; strings go through areEqual, which treats two nulls as equal.
        if (this.userId != user.userId) return false;
        if (this.sexCd != user.sexCd) return false;
        if (!Intrinsics.areEqual(this.nickname, user.nickname)) return false;
        if (this.age != user.age) return false;
        if (!Intrinsics.areEqual(this.address, user.address)) return false;
        if (!Intrinsics.areEqual(this.imageUrl, user.imageUrl)) return false;
        if (!Intrinsics.areEqual(this.thumbnailUrl, user.thumbnailUrl)) return false;
        if (!Intrinsics.areEqual(this.voiceUrl, user.voiceUrl)) return false;
        if (this.likeCount != user.likeCount) return false;
        if (!Intrinsics.areEqual(this.selfIntroduction, user.selfIntroduction)) return false;
        if (this.height != user.height) return false;
        if (this.profileParam1 != user.profileParam1) return false;
        if (this.profileParam2 != user.profileParam2) return false;
        if (this.profileParam3 != user.profileParam3) return false;
        if (this.profileParam4 != user.profileParam4) return false;
        if (!Intrinsics.areEqual(this.albumImageUrl, user.albumImageUrl)) return false;
        if (!Intrinsics.areEqual(this.albumImageComment, user.albumImageComment)) return false;
        if (!Intrinsics.areEqual(this.albumVideoUrl, user.albumVideoUrl)) return false;
        if (!Intrinsics.areEqual(this.albumVideoThumbnailUrl, user.albumVideoThumbnailUrl)) return false;
        if (!Intrinsics.areEqual(this.albumVideoComment, user.albumVideoComment)) return false;
        if (!Intrinsics.areEqual(this.albumVoiceUrl, user.albumVoiceUrl)) return false;
        if (!Intrinsics.areEqual(this.albumVoiceComment, user.albumVoiceComment)) return false;
        if (this.isFavorite != user.isFavorite) return false;
        if (this.isUnlimited != user.isUnlimited) return false;
        if (this.isReport != user.isReport) return false;
        // Boxing the doubles makes this Double.equals, which treats NaN as equal to NaN and 0.0 as
        // different from -0.0, unlike ==; this keeps equals consistent with Double.hashCode.
        if (!Intrinsics.areEqual((Object) this.latitude, (Object) user.latitude)) return false;
        if (!Intrinsics.areEqual((Object) this.longitude, (Object) user.longitude)) return false;
        if (!Intrinsics.areEqual((Object) this.distance, (Object) user.distance)) return false;
        if (!Intrinsics.areEqual(this.distanceText, user.distanceText)) return false;
        if (this.isOpenLocation != user.isOpenLocation) return false;
        if (!Intrinsics.areEqual(this.visitDateTime, user.visitDateTime)) return false;
        if (!Intrinsics.areEqual(this.message, user.message)) return false;
        if (!Intrinsics.areEqual(this.messageDateTime, user.messageDateTime)) return false;
        if (this.isUnread != user.isUnread) return false;
        if (this.isPointPresent != user.isPointPresent) return false;
        return Intrinsics.areEqual(this.textColorCode, user.textColorCode);
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order as name=value, apart from approachStatus and
        // pointStatus; StringBuilder.append prints a null string as null. A fresh User() starts
        // User(userId=0, sexCd=0, nickname=, age=0, with each empty string showing as nothing
        // after its equals sign.
        StringBuilder sb = new StringBuilder("User(userId=");
        sb.append(this.userId);
        sb.append(", sexCd=");
        sb.append(this.sexCd);
        sb.append(", nickname=");
        sb.append(this.nickname);
        sb.append(", age=");
        sb.append(this.age);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", thumbnailUrl=");
        sb.append(this.thumbnailUrl);
        sb.append(", voiceUrl=");
        sb.append(this.voiceUrl);
        sb.append(", likeCount=");
        sb.append(this.likeCount);
        sb.append(", selfIntroduction=");
        sb.append(this.selfIntroduction);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", profileParam1=");
        sb.append(this.profileParam1);
        sb.append(", profileParam2=");
        sb.append(this.profileParam2);
        sb.append(", profileParam3=");
        sb.append(this.profileParam3);
        sb.append(", profileParam4=");
        sb.append(this.profileParam4);
        sb.append(", albumImageUrl=");
        sb.append(this.albumImageUrl);
        sb.append(", albumImageComment=");
        sb.append(this.albumImageComment);
        sb.append(", albumVideoUrl=");
        sb.append(this.albumVideoUrl);
        sb.append(", albumVideoThumbnailUrl=");
        sb.append(this.albumVideoThumbnailUrl);
        sb.append(", albumVideoComment=");
        sb.append(this.albumVideoComment);
        sb.append(", albumVoiceUrl=");
        sb.append(this.albumVoiceUrl);
        sb.append(", albumVoiceComment=");
        sb.append(this.albumVoiceComment);
        sb.append(", isFavorite=");
        sb.append(this.isFavorite);
        sb.append(", isUnlimited=");
        sb.append(this.isUnlimited);
        sb.append(", isReport=");
        sb.append(this.isReport);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", distance=");
        sb.append(this.distance);
        sb.append(", distanceText=");
        sb.append(this.distanceText);
        sb.append(", isOpenLocation=");
        sb.append(this.isOpenLocation);
        sb.append(", visitDateTime=");
        sb.append(this.visitDateTime);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", messageDateTime=");
        sb.append(this.messageDateTime);
        sb.append(", isUnread=");
        sb.append(this.isUnread);
        sb.append(", isPointPresent=");
        sb.append(this.isPointPresent);
        sb.append(", textColorCode=");
        sb.append(this.textColorCode);
        sb.append(")");
        return sb.toString();
    }
}
