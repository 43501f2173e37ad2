/*
 * Marker result saying a payment is an informal one; the only constructor sets the flag to true,
 * so every instance equals every other and hashes to 1.
 */
package app.model;

public final class InformalPayment {

    /** 野良決済かどうか */
    public final boolean isInformalPayment;

    public InformalPayment() {
        this.isInformalPayment = true;
    }

    @Override
    public final int hashCode() {
        // True gives 1 and false gives 0; here it is always 1.
        boolean value = this.isInformalPayment;
        if (value) return 1;
        return value ? 1 : 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InformalPayment)) {
            return false;
        }
        return ((InformalPayment) obj).isInformalPayment == this.isInformalPayment;
    }

    @Override
    public final String toString() {
        return new StringBuilder("InformalPayment(isInformalPayment=").append(this.isInformalPayment).append(')').toString();
    }
}
