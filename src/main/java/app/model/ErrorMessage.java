/*
 * Pairs an error message text with a flag telling whether the error came from the point side; both
 * fields take part in equality and hashing.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessage {

    /** エラーメッセージ */
    public final String message;

    /** ポイント側のエラーかどうか */
    public final boolean isPointError;

    public ErrorMessage(
        String message,
        boolean isPointError
    ) {
        Intrinsics.checkNotNullParameter("message", message);

        this.message = message;
        this.isPointError = isPointError;
    }

    @Override
    public final int hashCode() {
        // Example: message "a" (hash 97) with isPointError true hashes to 97 * 31 + 1 = 3008.
        return (this.message.hashCode() * 31) + (this.isPointError ? 1 : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorMessage)) {
            return false;
        }
        final ErrorMessage errorMessage = (ErrorMessage) obj;
        return Intrinsics.areEqual(this.message, errorMessage.message) && errorMessage.isPointError == this.isPointError;
    }

    @Override
    public final String toString() {
        // The text form opens with Error( rather than the class name, for example Error(message=a,
        // isPointError=true).
        return new StringBuilder("Error(message=").append(this.message).append(", isPointError=").append(this.isPointError).append(')').toString();
    }
}
