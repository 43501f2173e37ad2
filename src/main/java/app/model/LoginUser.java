package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents the logged-in user.
 *
 * @property nickname The nickname of the user.
 * @property sexCd The gender code.
 * @property address The location.
 * @property birthday The birthday.
 * @property emailAddress The email address of the user.
 * @property password The password of the user.
 * @property selfIntroduction Message about themselves set by the user.
 * @property profileParam1 Profile setting 1.
 * @property profileParam2 Profile setting 2.
 * @property profileParam3 Profile setting 3.
 * @property imageUrl The profile image URL.
 * @property videoUrl The profile video URL.
 * @property voiceUrl The profile voice URL.
 * @property pointAndCoin The point and coin.
 * @property point The point.
 * @property coin The coin.
 * @property couponName Coupon name.
 * @property couponExpireDatetime Coupon expire datetime.
 * @property isRejectEmailNotification Whether email notifications are rejected.
 * @property isAvailableDailyMatching Whether daily matching is available.
 * @property defaultImageUrl The default image URL.
 * @property albumImageUrl The image URL of the album.
 * @property albumImageComment The image comment of the album.
 * @property albumVideoUrl The video URL of the album.
 * @property albumVideoThumbnailUrl The video thumbnail URL of the album.
 * @property albumVideoComment The video comment of the album.
 * @property albumVoiceUrl The voice URL of the album.
 * @property albumVoiceComment The voice comment of the album.
 * @property latitude The latitude.
 * @property longitude The longitude.
 * @property registCd The registration code.
 */
public final class LoginUser {

    /**
     * Every field is public and all but defaultImageUrl are mutable, and every one takes part in
     * equals and hashCode. Changing any of them while the instance is a hash map key or sits in a
     * hash set breaks lookups.
     */
    public String nickname;
    public int sexCd;
    public String address;
    public String birthday;
    public String emailAddress;
    public String password;
    public String selfIntroduction;
    public int profileParam1;
    public int profileParam2;
    public int profileParam3;
    public String imageUrl;
    public String videoUrl;
    public String voiceUrl;
    public int pointAndCoin;
    public int point;
    public int coin;
    public String couponName;
    public String couponExpireDatetime;
    public boolean isRejectEmailNotification;
    public boolean isAvailableDailyMatching;
    public final String defaultImageUrl;
    public String albumImageUrl;
    public String albumImageComment;
    public String albumVideoUrl;
    public String albumVideoThumbnailUrl;
    public String albumVideoComment;
    public String albumVoiceUrl;
    public String albumVoiceComment;
    public double latitude;
    public double longitude;
    public int registCd;

    {
        // The instance initializer runs before any constructor body, so every String field starts
        // non-null and hashCode can call hashCode on each without throwing.
        nickname = "";
        sexCd = 0;
        address = "";
        birthday = "";
        emailAddress = "";
        password = "";
        selfIntroduction = "";
        imageUrl = "";
        videoUrl = "";
        voiceUrl = "";
        couponName = "";
        couponExpireDatetime = "";
        // defaultImageUrl is final and assigned only here, so every instance holds this same
        // value.
        defaultImageUrl = "";
        albumImageUrl = "";
        albumImageComment = "";
        albumVideoUrl = "";
        albumVideoThumbnailUrl = "";
        albumVideoComment = "";
        albumVoiceUrl = "";
        albumVoiceComment = "";
        // Fields not listed here, including the profile parameters, point values and booleans,
        // start at 0 or false by Java default.
        latitude = 0.0d;
        longitude = 0.0d;
    }

	/**
	 * mask is never read. Both constructors yield instances that are equal to each other.
	 */
	public LoginUser(int mask) {
		// All values start from their defaults.
		this.registCd = 0;
	}

	@Override
	public int hashCode() {
		// Fields are folded in declaration order with multiplier 31. equals compares the same 31
		// fields in the same order, so a new field must be added to equals, hashCode and toString
		// together.
		int result = (this.nickname.hashCode() * 31 + this.sexCd) * 31;
		result = (result + this.address.hashCode()) * 31;
		result = (result + this.birthday.hashCode()) * 31;
		result = (result + this.emailAddress.hashCode()) * 31;
		result = (result + this.password.hashCode()) * 31;
		result = ((((result + this.selfIntroduction.hashCode()) * 31 + this.profileParam1) * 31 + this.profileParam2) * 31 + this.profileParam3) * 31;
		result = (result + this.imageUrl.hashCode()) * 31;
		result = (result + this.videoUrl.hashCode()) * 31;
		result = ((((result + this.voiceUrl.hashCode()) * 31 + this.pointAndCoin) * 31 + this.point) * 31 + this.coin) * 31;
		result = (result + this.couponName.hashCode()) * 31;
		result = (result + this.couponExpireDatetime.hashCode()) * 31;
		// Each boolean adds 1 for true and 0 for false before the next multiply.
		result = (result + (this.isRejectEmailNotification ? 1 : 0)) * 31;
		result = (result + (this.isAvailableDailyMatching ? 1 : 0)) * 31;
		result = (result + this.defaultImageUrl.hashCode()) * 31;
		result = (result + this.albumImageUrl.hashCode()) * 31;
		result = (result + this.albumImageComment.hashCode()) * 31;
		result = (result + this.albumVideoUrl.hashCode()) * 31;
		result = (result + this.albumVideoThumbnailUrl.hashCode()) * 31;
		result = (result + this.albumVideoComment.hashCode()) * 31;
		result = (result + this.albumVoiceUrl.hashCode()) * 31;
		result = (result + this.albumVoiceComment.hashCode()) * 31;
		// Each double is folded as Double.hashCode does it, XORing the high and low 32 bits.
		// Example: 0.0 contributes 0, while -0.0 has only the sign bit set and contributes
		// Integer.MIN_VALUE, so the two hash differently. doubleToLongBits maps every NaN to one
		// bit pattern, so all NaN coordinates hash alike.
		long latitudeBits = Double.doubleToLongBits(this.latitude);
		long longitudeBits = Double.doubleToLongBits(this.longitude);
		return ((result + (int) (latitudeBits ^ latitudeBits >>> 32)) * 31
				+ (int) (longitudeBits ^ longitudeBits >>> 32)) * 31 + this.registCd;
	}

	public LoginUser() {
		this(0);
	}

	/** The my-page screen's name for voiceUrl. */
	public String getProfileVoiceUrl() {
		return this.voiceUrl;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof LoginUser)) {
			return false;
		}
		LoginUser other = (LoginUser) o;
		if (!Intrinsics.areEqual(this.nickname, other.nickname)) {
			return false;
		}
		if (this.sexCd != other.sexCd) {
			return false;
		}
		if (!Intrinsics.areEqual(this.address, other.address)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.birthday, other.birthday)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.emailAddress, other.emailAddress)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.password, other.password)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.selfIntroduction, other.selfIntroduction)) {
			return false;
		}
		if (this.profileParam1 != other.profileParam1) {
			return false;
		}
		if (this.profileParam2 != other.profileParam2) {
			return false;
		}
		if (this.profileParam3 != other.profileParam3) {
			return false;
		}
		if (!Intrinsics.areEqual(this.imageUrl, other.imageUrl)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.videoUrl, other.videoUrl)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.voiceUrl, other.voiceUrl)) {
			return false;
		}
		if (this.pointAndCoin != other.pointAndCoin) {
			return false;
		}
		if (this.point != other.point) {
			return false;
		}
		if (this.coin != other.coin) {
			return false;
		}
		if (!Intrinsics.areEqual(this.couponName, other.couponName)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.couponExpireDatetime, other.couponExpireDatetime)) {
			return false;
		}
		if (this.isRejectEmailNotification != other.isRejectEmailNotification) {
			return false;
		}
		if (this.isAvailableDailyMatching != other.isAvailableDailyMatching) {
			return false;
		}
		if (!Intrinsics.areEqual(this.defaultImageUrl, other.defaultImageUrl)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.albumImageUrl, other.albumImageUrl)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.albumImageComment, other.albumImageComment)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.albumVideoUrl, other.albumVideoUrl)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.albumVideoThumbnailUrl, other.albumVideoThumbnailUrl)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.albumVideoComment, other.albumVideoComment)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.albumVoiceUrl, other.albumVoiceUrl)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.albumVoiceComment, other.albumVoiceComment)) {
			return false;
		}
		if (Double.compare(this.latitude, other.latitude) != 0) {
			return false;
		}
		if (Double.compare(this.longitude, other.longitude) != 0) {
			return false;
		}
		if (this.registCd != other.registCd) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "LoginUser(nickname=" + this.nickname + ", sexCd=" + this.sexCd + ", address=" + this.address + ", birthday=" + this.birthday + ", emailAddress=" + this.emailAddress + ", password=" + this.password + ", selfIntroduction=" + this.selfIntroduction + ", profileParam1=" + this.profileParam1 + ", profileParam2=" + this.profileParam2 + ", profileParam3=" + this.profileParam3 + ", imageUrl=" + this.imageUrl + ", videoUrl=" + this.videoUrl + ", voiceUrl=" + this.voiceUrl + ", pointAndCoin=" + this.pointAndCoin + ", point=" + this.point + ", coin=" + this.coin + ", couponName=" + this.couponName + ", couponExpireDatetime=" + this.couponExpireDatetime + ", isRejectEmailNotification=" + this.isRejectEmailNotification + ", isAvailableDailyMatching=" + this.isAvailableDailyMatching + ", defaultImageUrl=" + this.defaultImageUrl + ", albumImageUrl=" + this.albumImageUrl + ", albumImageComment=" + this.albumImageComment + ", albumVideoUrl=" + this.albumVideoUrl + ", albumVideoThumbnailUrl=" + this.albumVideoThumbnailUrl + ", albumVideoComment=" + this.albumVideoComment + ", albumVoiceUrl=" + this.albumVoiceUrl + ", albumVoiceComment=" + this.albumVoiceComment + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", registCd=" + this.registCd + ')';
	}
}
