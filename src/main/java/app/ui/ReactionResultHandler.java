/*
 * A fragment-result callback for the search tab fragment. It reads the push flag, like count, like
 * point and button number from the bundle and passes them to sendLike on UserViewModel2, together
 * with the fragment's selected user.
 */
package app.ui;

import android.os.Bundle;

import app.viewmodel.UserViewModel2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ReactionResultHandler extends Lambda implements Function2 {
    public final SearchTabFragment host;

    public ReactionResultHandler(SearchTabFragment host) {
        super(2);
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Bundle bundle = (Bundle) obj2;
        int defaultIndex = SearchTabFragment.DEFAULT_INDEX;
        // The like view model is taken from the fragment's Lazy on each call, and absent bundle
        // keys become false or 0.
        SearchTabFragment fragment = this.host;
        ((UserViewModel2) fragment.likeViewModel.getValue())
                .sendLike(fragment.selectedUser, bundle.getBoolean("RESULT_IS_PUSH", false),
                        bundle.getInt("RESULT_LIKE_COUNT", 0), bundle.getInt("RESULT_LIKE_POINT", 0),
                        bundle.getInt("RESULT_BUTTON_NUMBER", 0));
        return Unit.INSTANCE;
    }
}
