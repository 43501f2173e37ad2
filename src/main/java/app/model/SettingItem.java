/*
 * Describes one settings row as an immutable value made of an int type, a title, a header flag and
 * a content string, with field-by-field equals, hashCode and toString.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class SettingItem {
    public final int     type;
    public final String  title;
    public final boolean isHeader;
    public final String  content;

    /**
     * When bit 0x08 of mask is set, content is replaced by "" before the null checks, which lets
     * the two-argument constructor pass null; e.g. mask 0x08 with content "x" still yields "",
     * while mask 0 with null content fails the check.
     */
    public SettingItem(int type, String title, String content, int mask) {
        // bit 0x08 set: content was omitted, use the default
        if ((mask & 0x08) != 0) {
            content = "";
        }
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        this.type = type;
        this.title = title;
        // Every instance from these constructors has isHeader false, yet the flag still takes part
        // in equals and hashCode.
        this.isHeader = false;
        this.content = content;
    }

    /** A row with a title only; content is "". */
    public SettingItem(int type, String title) {
        this(type, title, null, 0x08);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SettingItem)) {
            return false;
        } else {
            SettingItem v = (SettingItem) other;
            if (this.type != v.type) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, v.title)) {
                return false;
            } else if (this.isHeader != v.isHeader) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, v.content)) {
                return false;
            } else return true;
        }
    }

    public final int hashCode() {
        // Example: type 1 with title "" and content "" gives (1*31+0)*31 = 961, then 961*31 =
        // 29791, plus 0 for the content.
        int result = (this.type * 31 + this.title.hashCode()) * 31;
        result = (result + (this.isHeader ? 1 : 0)) * 31;
        return this.content.hashCode() + result;
    }

    public final String toString() {
        return "SettingItem(type=" + this.type + ", title=" + this.title + ", isHeader=" + this.isHeader + ", content=" + this.content + ")";
    }
}
