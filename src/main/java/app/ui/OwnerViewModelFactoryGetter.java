/*
 * Chooses the ViewModel factory for a view-model lazy. It uses the lazily resolved owner's default
 * factory when the owner has one, and otherwise the fragment's own default factory. It shares the
 * owner lazy with the store and extras getters, so all three work from the same owner.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import kotlin.Lazy;

public final class OwnerViewModelFactoryGetter extends Lambda implements Function0
{
    public final Fragment fragment;
    public final Lazy ownerLazy;

    public OwnerViewModelFactoryGetter(Fragment fragment, Lazy ownerLazy)
    {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke()
    {
        // Reading the lazy may resolve the owner here for the first time, if neither sibling
        // getter has run yet.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        }
        ViewModelProvider.Factory factory;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        } else factory = null;
        // The fallback covers owners without HasDefaultViewModelProviderFactory and owners whose
        // default factory is null.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // If even the fragment's factory is null this throws NullPointerException, so a null
        // factory is never returned.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
