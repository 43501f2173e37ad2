/*
 * Carries a single caller-chosen flag for whether a news window should be shown; equality and hash
 * depend on that flag alone.
 */
package app.model;

public final class NewsWindow {

    /** 表示するかどうか */
    public final boolean isShow;

    public NewsWindow(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public final int hashCode() {
        // Returns 1 when isShow is true and 0 when it is false, so the two possible values hash
        // apart.
        boolean value = isShow;
        if (value) return 1;
        return value ? 1 : 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewsWindow)) {
            return false;
        }
        return ((NewsWindow) obj).isShow == this.isShow;
    }

    @Override
    public final String toString() {
        return new StringBuilder("NewsWindow(isShow=").append(this.isShow).append(')').toString();
    }
}
