package app.model;

import androidx.activity.e_2;
import m7.f_2;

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

    /**
     * All three strings are dereferenced by hashCode, so none may be null.
     */
    public IntroduceApplication(String packageName, String message, String applicationUrl) {
        f_2.f("packageName", packageName);
        f_2.f("message", message);
        f_2.f("applicationUrl", applicationUrl);
        this.packageName = packageName;
        this.message = message;
        this.applicationUrl = applicationUrl;
    }

    /**
     * Equal only when packageName, message and applicationUrl all match. equals, hashCode and
     * toString cover the same three fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntroduceApplication)) {
            return false;
        }
        IntroduceApplication other = (IntroduceApplication)o;
        if(!f_2.a(this.packageName, other.packageName)){
            return false;
        }
        if(!f_2.a(this.message, other.message)){
            return false;
        }
        if(!f_2.a(this.applicationUrl, other.applicationUrl)){
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        // packageName, message and applicationUrl are folded in that order with multiplier 31.
        // applicationUrl is added last without a further multiply.
        int result = this.packageName.hashCode() * 31;
        result = e_2.a(this.message, result, 31);
        return this.applicationUrl.hashCode() + result;
    }
    @Override
    public String toString() {
        return "IntroduceApplication(packageName=" + this.packageName + ", message=" + this.message + ", applicationUrl=" + this.applicationUrl + ')';
    }
}
