package app.model;


/**
 * user matching result
 *
 * @property isSuccess whether user matching was successful
 */
public final class MatchingResult {

    public final boolean isSuccess;

	@Override
	public String toString() {
		return new StringBuilder("MatchingResult(isSuccess=").append(this.isSuccess).append(')').toString();
	}

	/**
	 * Passes mask 0. The delegated constructor does not read it.
	 */
	public MatchingResult() {
		this(0);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof MatchingResult)) {
			return false;
		}
		MatchingResult other = (MatchingResult) o;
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
	 * Since isSuccess is fixed at true, every MatchingResult is equal to every other and hashes to
	 * 1.
	 */
	public MatchingResult(int mask) {
		// The result always reports success.
		this.isSuccess = true;
	}
}
