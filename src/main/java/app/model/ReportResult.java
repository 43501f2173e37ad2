package app.model;


/**
 * Represents the response result for user reporting.
 *
 * @property isReport Indicates whether the report was successful.
 */
public final class ReportResult {

    public final boolean isReport;

	@Override
	public String toString() {
		return new StringBuilder("ReportResult(isReport=").append(this.isReport).append(')').toString();
	}

	/**
	 * Passes mask 0. The delegated constructor does not read it.
	 */
	public ReportResult() {
		this(0);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ReportResult)) {
			return false;
		}
		ReportResult other = (ReportResult) o;
		if (this.isReport != other.isReport) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		return
				(
						// Convert boolean to int
						this.isReport ? 1 : 0
				);
	}

	/**
	 * Because isReport is fixed at true, every ReportResult is equal to every other and hashes to
	 * 1.
	 */
	public ReportResult(int mask) {
		// The result always reports success.
		this.isReport = true;
	}
}
