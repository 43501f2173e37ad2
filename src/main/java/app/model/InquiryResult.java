package app.model;


/**
 * Represents the response data for an inquiry.
 *
 * @property isSuccess Indicates whether the inquiry was successful.
 */
public final class InquiryResult {

    public final boolean isSuccess;

	@Override
	public String toString() {
		return new StringBuilder("InquiryResult(isSuccess=").append(this.isSuccess).append(')').toString();
	}

	/**
	 * Passes mask 0. The delegated constructor does not read it.
	 */
	public InquiryResult() {
		this(0);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof InquiryResult)) {
			return false;
		}
		InquiryResult other = (InquiryResult) o;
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
	 * With isSuccess always true, all InquiryResult instances compare equal and share hash 1.
	 */
	public InquiryResult(int mask) {
		// The result always reports success.
		this.isSuccess = true;
	}
}
