/*
 * Supplies CreationExtras to a ViewModel lazy. It resolves the shared owner Lazy and returns that
 * owner's default creation extras when the owner implements HasDefaultViewModelProviderFactory.
 * Otherwise it returns CreationExtras.Empty, so the result is never null.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Lazy $owner$delegate;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        Lazy lazy = this.$owner$delegate;
        CreationExtras creationExtras = null;
        // getValue forces the shared Lazy, so if the store or factory provider has not resolved
        // the owner yet, it is resolved here.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
        HasDefaultViewModelProviderFactory hasDefault = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefault = (HasDefaultViewModelProviderFactory) owner;
        }

        if (hasDefault != null) {
            creationExtras = hasDefault.getDefaultViewModelCreationExtras();
        }
        // Both a non-implementing owner and a null from getDefaultViewModelCreationExtras fall
        // back to the Empty instance.
        return (creationExtras == null) ? CreationExtras.Empty.INSTANCE : creationExtras;
    }
}
