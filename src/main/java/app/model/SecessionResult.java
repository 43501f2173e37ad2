package app.model;


/**
 * Represents the result of the withdrawal.
 *
 * @property isSuccess Indicates whether the withdrawal was successful.
 */
public final class SecessionResult {

    public final boolean isSuccess;

	@Override
	public String toString() {
		return new StringBuilder("SecessionResult(isSuccess=").append(this.isSuccess).append(')').toString();
	}

	public SecessionResult() {
		// Passes mask 0. The delegated constructor does not read it.
		this(0);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof SecessionResult)) {
			return false;
		}
		SecessionResult other = (SecessionResult) o;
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
	 * With isSuccess fixed at true, all SecessionResult instances are equal and hash to 1.
	 */
	public SecessionResult(int mask) {
		// The result always reports success.
		this.isSuccess = true;
	}
}
