/*
 * Returns the ViewModelStore of the shared, lazily resolved owner; that store decides which scope
 * the view model lives in and how long it is kept.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class OwnerViewModelStoreGetter extends Lambda implements Function0
{
    public final Lazy ownerLazy;

    public OwnerViewModelStoreGetter(Lazy ownerLazy)
    {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke()
    {
        // The cast throws ClassCastException if the lazy holds anything other than a
        // ViewModelStoreOwner.
        return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
    }
}
