/*
 * Parcelable view state that stores the superclass state followed by a map of named Bundles.
 * writeToParcel writes the super state, the entry count, all keys as a string array and all values
 * as a typed Bundle array, in the map's index order. The Parcel constructor reads the same four
 * parts back in that order and rebuilds the map pair by pair.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import androidx.collection.SimpleArrayMap;

import androidx.customview.view.AbsSavedState;

/**
 * Saved state that keeps extra Bundles by key next to the super state.
 */
public final class ExtendableSavedState extends AbsSavedState {
    /**
     * As a ClassLoaderCreator it offers a two-argument form that receives a loader; the
     * one-argument form passes a null loader.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
            new Parcelable.ClassLoaderCreator() {
                @NonNull
                @Override
                public ExtendableSavedState createFromParcel(@NonNull Parcel in, ClassLoader loader) {
                    return new ExtendableSavedState(in, loader);
                }

                @Override
                public ExtendableSavedState createFromParcel(@NonNull Parcel in) {
                    return new ExtendableSavedState(in, null);
                }

                @NonNull
                @Override
                public ExtendableSavedState[] newArray(int size) {
                    return new ExtendableSavedState[size];
                }
            };

    @NonNull public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        int ssSize = in.readInt();
        // Both arrays are sized from the count read first, so their lengths match what
        // writeToParcel wrote; a count of zero gives an empty map.
        String[] keys = new String[ssSize];
        in.readStringArray(keys);
        Bundle[] values = new Bundle[ssSize];
        in.readTypedArray(values, Bundle.CREATOR);
        states = new SimpleArrayMap<>(ssSize);
        for (int i = 0; i < ssSize; i++) {
            this.states.put(keys[i], values[i]);
        }
    }

    // Always throws.
    public ExtendableSavedState() {
        super(EMPTY_STATE);
        throw null;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        int ssSize = this.states.size();
        dest.writeInt(ssSize);
        String[] keys = new String[ssSize];
        Bundle[] values = new Bundle[ssSize];

        // Keys and values are filled from the same index i, so keys[i] and values[i] rebuild the
        // same pair when read back.
        for (int i = 0; i < ssSize; i++) {
            keys[i] = this.states.keyAt(i);
            values[i] = this.states.valueAt(i);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(values, 0);
    }

    @NonNull
    @Override
    public final String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + states + "}";
    }
}
