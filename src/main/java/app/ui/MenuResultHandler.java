/*
 * Acts on a menu selection from a fragment result: choice 1 selects and choice 2 deletes on the
 * album view model, both using the current user's ID.
 */
package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class MenuResultHandler extends Lambda implements Function2 {
    public final AlbumTabFragment fragment;

    @Override
    public final Object invoke(final Object key, final Object result) {
        // A missing key reads as -1, which, like any value other than 1 or 2, does nothing.
        final int selected = ((Bundle)result).getInt("RESULT_SELECTED_KEY", -1);
        final AlbumTabFragment albumTabFragment = this.fragment;
        if (selected == 1) {
            final int tabType = AlbumTabFragment.DEFAULT_TAB_TYPE;
            albumTabFragment.getAlbumViewModel().select(albumTabFragment.getUser().userId);
            return Unit.INSTANCE;
        }
        if (selected == 2) {
            final int tabType = AlbumTabFragment.DEFAULT_TAB_TYPE;
            albumTabFragment.getAlbumViewModel().delete(albumTabFragment.getUser().userId);
        }
        return Unit.INSTANCE;
    }

    public MenuResultHandler(AlbumTabFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
