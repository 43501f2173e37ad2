/*
 * with casts whatever Glide.with returns to GlideRequests. The cast throws ClassCastException if
 * the request manager is of another type.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Glide's generated entry point for this app's AppGlideModule (tokyo.grownup.connect.MyAppGlideModule),
 * written by hand as the annotation processor would write it.
 */
public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
