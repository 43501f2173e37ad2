/*
 * Supplies CreationExtras for the view model lazy in CustomDialogPlayVoiceFragment. It resolves
 * the shared store owner and uses that owner's default creation extras when the owner offers them.
 */
package app.dialog;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultCreationExtrasProvider extends Lambda implements Function0 {
    private final Lazy ownerLazy;

    public final Object invoke() {
        final Lazy owner = this.ownerLazy;
        final ViewModelStoreOwner owner2 = (ViewModelStoreOwner) owner.getValue();
        CreationExtras result = null;
        HasDefaultViewModelProviderFactory hasDefault = null;
        if (owner2 instanceof HasDefaultViewModelProviderFactory) {
            hasDefault = (HasDefaultViewModelProviderFactory) owner2;
        }
        if (hasDefault != null) {
            result = hasDefault.getDefaultViewModelCreationExtras();
        }
        // Falls back to CreationExtras.Empty when the owner has no defaults or returns null, so
        // the caller never gets null.
        return (result == null) ? CreationExtras.Empty.INSTANCE : result;
    }

    public DefaultCreationExtrasProvider(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }
}
