/*
 * Chooses the factory for a view model scoped to a lazily resolved owner. It uses that owner's
 * default factory when the owner offers one. Otherwise it falls back to the fragment's own default
 * factory.
 */
package app.dialog;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


/**
 * Picks the owner's default factory when the owner has one and supplies it.
 */
public final class FactoryGetter extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment $this_viewModels;
    public final kotlin.Lazy $owner$delegate;

    public FactoryGetter(androidx.fragment.app.Fragment fragment, kotlin.Lazy ownerDelegate) {
        super(0);
        this.$this_viewModels = fragment;
        this.$owner$delegate = ownerDelegate;
    }

    @Override
    public final Object invoke() {
        // Reading the lazy value creates the owner on the first call and reuses it on later calls.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$owner$delegate.getValue();
        androidx.lifecycle.HasDefaultViewModelProviderFactory hasDefaultOwner = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory)owner : null;
        ViewModelProvider.Factory factory = hasDefaultOwner != null ? hasDefaultOwner.getDefaultViewModelProviderFactory(): null;
        // Null when the owner does not implement HasDefaultViewModelProviderFactory, or when that
        // owner returns no factory.
        if(factory == null) {
            factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }

        return factory;
    }
}
