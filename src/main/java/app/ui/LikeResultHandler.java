/*
 * A fragment-result callback for the search album fragment. It reads the push flag, like count,
 * like point and button number from the result bundle and passes them with the fragment's partner
 * to the like view model's sendLike.
 */
package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LikeResultHandler extends Lambda implements Function2 {
    public final SearchAlbumFragment host;

    public LikeResultHandler(SearchAlbumFragment host) {
        super(2);
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Bundle bundle = (Bundle) obj2;
        int defaultIndex = SearchAlbumFragment.DEFAULT_INDEX;
        SearchAlbumFragment fragment = this.host;
        // Missing keys default to false or 0, so an empty bundle still calls sendLike, with every
        // value zero.
        fragment.getLikeViewModel().sendLike(fragment.getPartner(), bundle.getBoolean("RESULT_IS_PUSH", false),
                bundle.getInt("RESULT_LIKE_COUNT", 0), bundle.getInt("RESULT_LIKE_POINT", 0),
                bundle.getInt("RESULT_BUTTON_NUMBER", 0));
        return Unit.INSTANCE;
    }
}
