/*
 * A fragment-result callback for the album tab fragment. It reads the push flag, like count, like
 * point and button number from the bundle and passes them with the fragment's user to the like
 * view model's sendLike.
 */
package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ThreadLikeResultHandler extends Lambda implements Function2 {
    public final AlbumTabFragment host;

    public ThreadLikeResultHandler(AlbumTabFragment host) {
        super(2);
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Bundle bundle = (Bundle) obj2;
        int defaultIndex = AlbumTabFragment.DEFAULT_INDEX;
        AlbumTabFragment fragment = this.host;
        // Absent keys default to false or 0, and the user is read through getUser() at call time.
        fragment.getLikeViewModel().sendLike(fragment.getUser(), bundle.getBoolean("RESULT_IS_PUSH", false),
                bundle.getInt("RESULT_LIKE_COUNT", 0), bundle.getInt("RESULT_LIKE_POINT", 0),
                bundle.getInt("RESULT_BUTTON_NUMBER", 0));
        return Unit.INSTANCE;
    }
}
