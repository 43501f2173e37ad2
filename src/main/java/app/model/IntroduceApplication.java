/*
 * Immutable record of one introduced application: its package name, a message and an application
 * URL, all non-null. equals compares the three strings in order, hashCode folds them with
 * multiplier 31, and toString lists them, so instances can serve as list elements or map keys
 * compared by content.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents registration information for application introductions.
 *
 * @property packageName The package name of the application.
 * @property message The message content.
 * @property applicationUrl The URL of the application.
 */
public final class IntroduceApplication {

    public final String packageName;
    public final String message;
    public final String applicationUrl;

    public IntroduceApplication(String packageName, String message, String applicationUrl) {
        // All three checks run before any assignment, so a null argument throws an exception
        // naming the offending parameter.
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(applicationUrl, "applicationUrl");
        this.packageName = packageName;
        this.message = message;
        this.applicationUrl = applicationUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntroduceApplication)) {
            return false;
        }
        IntroduceApplication other = (IntroduceApplication)o;
        if(!Intrinsics.areEqual(this.packageName, other.packageName)){
            return false;
        }
        if(!Intrinsics.areEqual(this.message, other.message)){
            return false;
        }
        if(!Intrinsics.areEqual(this.applicationUrl, other.applicationUrl)){
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        // Computes (packageName*31 + message)*31 + applicationUrl from each string's hash, so
        // swapping the message and URL values usually changes the hash, in step with equals, which
        // also compares field by field.
        int result = this.packageName.hashCode() * 31;
        result = (result + this.message.hashCode()) * 31;
        return this.applicationUrl.hashCode() + result;
    }
    @Override
    public String toString() {
        return "IntroduceApplication(packageName=" + this.packageName + ", message=" + this.message + ", applicationUrl=" + this.applicationUrl + ')';
    }
}
