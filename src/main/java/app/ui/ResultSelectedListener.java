/*
 * Acts on a dialog choice made about SearchAlbumFragment.selectedItem: value 1 reports and value 2
 * blocks its userId through the fragment's media action view model.
 */
package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ResultSelectedListener extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
    public final SearchAlbumFragment fragment;

    public ResultSelectedListener(SearchAlbumFragment searchAlbumFragment) {
        super(2);
        this.fragment = searchAlbumFragment;
    }

    @Override
    public final Unit invoke(String str, Bundle bundle) {
        // The default of -1 means a result without the key matches neither branch; any value other
        // than 1 or 2 is ignored as well, so nothing is sent.
        int selected = bundle.getInt("RESULT_SELECTED_KEY", -1);
        if (selected != 1) {
            if (selected == 2) {
                int defaultType = SearchAlbumFragment.DEFAULT_TYPE;
                this.fragment.getMediaActionViewModel().block(this.fragment.selectedItem.userId);
            }
        } else {
            int defaultType = SearchAlbumFragment.DEFAULT_TYPE;
            this.fragment.getMediaActionViewModel().report(this.fragment.selectedItem.userId);
        }
        return Unit.INSTANCE;
    }
}
