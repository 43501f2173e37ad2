package app.model;


/**
 * Represents the result of a registration.
 *
 * @property isSuccess Indicates whether the registration was successful.
 */
public final class RegistrationResult {

    public final boolean isSuccess;

	@Override
	public String toString() {
		return new StringBuilder("RegistrationResult(isSuccess=").append(this.isSuccess).append(')').toString();
	}

	/**
	 * Passes mask 0. The delegated constructor ignores it, so the outcome is the same for any
	 * mask.
	 */
	public RegistrationResult() {
		this(0);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof RegistrationResult)) {
			return false;
		}
		RegistrationResult other = (RegistrationResult) o;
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
	 * Since isSuccess is fixed at true, every RegistrationResult equals every other and hashes to
	 * 1.
	 */
	public RegistrationResult(int mask) {
		// The result always reports success.
		this.isSuccess = true;
	}
}
