/*
 * Immutable option for a reason for leaving, pairing an int id with a non-null title; two options
 * are equal only when both the id and the title match.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents options for the reason for leaving.
 *
 * @property id The ID of the option.
 * @property title The title of the option.
 */
public final class SecessionOption {

    public final int id;
    public final String title;

    public SecessionOption(int id, String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SecessionOption)) {
            return false;
        }
        SecessionOption other = (SecessionOption)o;
        if(this.id != other.id){
            return false;
        }
        if(!Intrinsics.areEqual(this.title, other.title)){
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        // Hash is id*31 + title.hashCode(); for example id 1 with title "a" (which hashes to 97)
        // gives 31 + 97 = 128.
        return (
                  this.id *
                  31
          ) +
          this.title.hashCode()
    ;
    }
    @Override
    public String toString() {
        return "SecessionOption(id=" + this.id + ", title=" + this.title + ')';
    }
}
