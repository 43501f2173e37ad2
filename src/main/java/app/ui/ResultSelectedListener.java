package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Handles a dialog result for SearchAlbumFragment and acts on the userId of the fragment's
 * selectedItem as it is when the result arrives.
 */
public final class ResultSelectedListener extends m7.g_2 implements Function2<String, Bundle, Unit> {
    public final SearchAlbumFragment fragment;

    public ResultSelectedListener(SearchAlbumFragment searchAlbumFragment) {
        super(2);
        this.fragment = searchAlbumFragment;
    }

    @Override
    public final Unit invoke(String str, Bundle bundle) {
        int selected = androidx.fragment.app.c1_2.e("<anonymous parameter 0>", str, "bundle", bundle,
                "RESULT_SELECTED_KEY", -1);
        // 1 reports that user and 2 blocks them; any other value, including -1, does nothing.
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
