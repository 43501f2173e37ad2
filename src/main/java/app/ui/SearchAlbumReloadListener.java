/*
 * Fragment-result callback for SearchAlbumFragment that reloads the selected user's album. It
 * calls loadRange on the fragment's PageLoaderViewModel with 35 and the selected item's user id.
 * It differs from SearchAlbumRefreshListener only in that first argument.
 */
package app.ui;

import android.os.Bundle;

import app.viewmodel.PageLoaderViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchAlbumReloadListener extends Lambda implements Function2 {
    public final SearchAlbumFragment fragment;

    public SearchAlbumReloadListener(SearchAlbumFragment obj) {
        super(2);
        this.fragment = obj;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        String str = (String) p0;
        Bundle bundle = (Bundle) p1;
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");

        int zeroFlag = SearchAlbumFragment.ZERO_FLAG;
        SearchAlbumFragment fragment = this.fragment;
        // uploadViewModel is a Lazy, so getValue creates or fetches the view model on first use.
        // selectedItem is dereferenced directly, so a null selectedItem throws
        // NullPointerException.
        PageLoaderViewModel mImageViewModel = (PageLoaderViewModel) fragment.uploadViewModel.getValue();
        mImageViewModel.loadRange(35, fragment.selectedItem.userId);
        return Unit.INSTANCE;
    }
}
