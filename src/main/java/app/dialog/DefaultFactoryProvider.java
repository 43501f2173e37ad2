/*
 * Supplies the ViewModelProvider.Factory for the view model lazy in CustomDialogPlayVoiceFragment.
 * It resolves the same shared store owner as the other producers.
 */
package app.dialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    private final Fragment fragment;

    private final Lazy ownerLazy;

    public final Object invoke() {
        final Lazy owner = this.ownerLazy;
        final ViewModelStoreOwner owner2 = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefault = null;
        if (owner2 instanceof HasDefaultViewModelProviderFactory) {
            hasDefault = (HasDefaultViewModelProviderFactory) owner2;
        }
        ViewModelProvider.Factory factory;
        // The owner's default factory wins. The fragment's own default factory is used when the
        // owner does not implement HasDefaultViewModelProviderFactory or returns null.
        if (hasDefault == null || (factory = hasDefault.getDefaultViewModelProviderFactory()) == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }

    public DefaultFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = lazy;
    }
}
