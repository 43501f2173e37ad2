package app.model;


/**
 * Represents the result of registering a profile image.
 *
 * @property isSuccess Indicates whether the registration was successful.
 */
public final class RegisterProfileImageResult {

    public final boolean isSuccess;

	@Override
	public String toString() {
		return new StringBuilder("RegisterProfileImageResult(isSuccess=").append(this.isSuccess).append(')').toString();
	}

	/**
	 * Delegates with mask 0, which the other constructor never reads.
	 */
	public RegisterProfileImageResult() {
		this(0);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof RegisterProfileImageResult)) {
			return false;
		}
		RegisterProfileImageResult other = (RegisterProfileImageResult) o;
		if (this.isSuccess != other.isSuccess) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		return
				(
						// Convert boolean to int
						this.isSuccess ? 1 : 0
				);
	}

	/**
	 * Every instance therefore has isSuccess true, so all instances are equal and hash to 1.
	 */
	public RegisterProfileImageResult(int mask) {
		// The result always reports success.
		this.isSuccess = true;
	}
}
