/*
 * Supplies the ViewModelStore of the owner held by the lazy delegate. The first call creates that
 * owner, and the cast throws if the owner is not a ViewModelStoreOwner.
 */
package app.dialog;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final kotlin.Lazy $owner$delegate;

    public ViewModelStoreGetter(kotlin.Lazy ownerDelegate) {
        super(0);
        this.$owner$delegate = ownerDelegate;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
    }
}
