/*
 * A two-argument callback for the message fragment that ignores both of its arguments and asks the
 * page loader view model to load page 20 for the fragment's item id, then returns Unit.
 */
package app.ui;

import app.viewmodel.PageLoaderViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ActionHandler20 extends Lambda implements Function2 {
    public final MessageFragment host;

    public ActionHandler20(MessageFragment host) {
        super(2);
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int defaultIndex = MessageFragment.DEFAULT_INDEX;
        MessageFragment fragment = this.host;
        ((PageLoaderViewModel) fragment.pageLoaderViewModel.getValue()).loadPage(20, fragment.item.id);
        return Unit.INSTANCE;
    }
}
