/*
 * A two-argument callback for the album tab fragment that ignores both arguments and calls
 * loadRange with 36 and the fragment user's id on the attachment view model, then returns Unit.
 */
package app.ui;

import app.viewmodel.PageLoaderViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ActionHandler36 extends Lambda implements Function2 {
    public final AlbumTabFragment host;

    public ActionHandler36(AlbumTabFragment host) {
        super(2);
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int defaultIndex = AlbumTabFragment.DEFAULT_INDEX;
        AlbumTabFragment fragment = this.host;
        // The user id is read when the callback runs, so it reflects the fragment's user at that
        // moment.
        fragment.getAttachmentViewModel().loadRange(36, fragment.getUser().userId);
        return Unit.INSTANCE;
    }
}
