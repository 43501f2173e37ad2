package app.dialog;

import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class CreationExtrasGetter extends Lambda implements Function0 {
    public final kotlin.Lazy $owner$delegate;

    public CreationExtrasGetter(kotlin.Lazy ownerDelegate) {
        super(0);
        this.$owner$delegate = ownerDelegate;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$owner$delegate.getValue();
        // Only owners with a default factory can supply extras. Any other owner, or no extras, gives the
        // empty default below.
        androidx.lifecycle.HasDefaultViewModelProviderFactory hasDefaultOwner = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory)owner : null;
        CreationExtras extras = hasDefaultOwner != null ? hasDefaultOwner.getDefaultViewModelCreationExtras() : null;
        // Fall back to empty extras when the owner supplies none
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
