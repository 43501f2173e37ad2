package app.dialog;

import android.graphics.drawable.Drawable;

public final class PlayOnceListener implements k2.e_2<Drawable> {
    @Override
    public final void b(Drawable drawable) {
        // Only f2.c_2 drawables are changed. Any other drawable passes through as is.
        if (drawable instanceof f2.c_2) {
            ((f2.c_2) drawable).u = 1;
        }
    }

    /**
     * The error is ignored.
     */
    @Override
    public final void h(u1.r_2 error) {
    }
}
