/*
 * Wraps a single non-null URL string as an immutable value object, so two instances compare equal,
 * hash alike and print alike exactly when their URL strings match.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents the URL for informal payment.
 *
 * @property informalPaymentUrl The informal payment URL.
 */
public final class InformalPaymentUrl {

    public final String informalPaymentUrl;

    public InformalPaymentUrl(String informalPaymentUrl) {
        // Intrinsics.checkNotNullParameter throws at construction when given null, which is what
        // lets hashCode call the field's hashCode without a null check.
        Intrinsics.checkNotNullParameter(informalPaymentUrl, "informalPaymentUrl");
        this.informalPaymentUrl = informalPaymentUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InformalPaymentUrl)) {
            return false;
        }
        InformalPaymentUrl other = (InformalPaymentUrl)o;
        if(!Intrinsics.areEqual(this.informalPaymentUrl, other.informalPaymentUrl)){
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        return this.informalPaymentUrl.hashCode();
    }
    @Override
    public String toString() {
        return "InformalPaymentUrl(informalPaymentUrl=" + this.informalPaymentUrl + ')';
    }
}
