/*
 * Supplies CreationExtras to a view-model lazy from a shared, lazily resolved owner. It returns
 * the owner's default extras when the owner offers a default factory, and otherwise the empty
 * extras.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;

public final class OwnerDefaultCreationExtrasGetter extends Lambda implements Function0
{
    public final Lazy ownerLazy;

    public OwnerDefaultCreationExtrasGetter(Lazy ownerLazy)
    {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke()
    {
        CreationExtras extras;
        // Reading the lazy resolves the owner on first use; later reads, including those by the
        // sibling store and factory getters, get the same instance.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = null;
        // Only owners that also implement HasDefaultViewModelProviderFactory expose default
        // extras; a plain store owner leaves extras null.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        }
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        } else extras = null;
        // Owners without default extras, or that return null, get CreationExtras.Empty.INSTANCE, so the result is
        // never null.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
