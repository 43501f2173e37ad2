package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelFactoryGetter extends m7.g_2 implements Function0
{
    public final androidx.fragment.app.p_2 fragment;
    public final b7.d ownerLazy;

    public OwnerViewModelFactoryGetter(androidx.fragment.app.p_2 fragment, b7.d ownerLazy)
    {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke()
    {
        androidx.lifecycle.m0_2 owner = w5.a_2.c(this.ownerLazy);
        androidx.lifecycle.g_2 factoryOwner = null;
        if (owner instanceof androidx.lifecycle.g_2) {
            factoryOwner = (androidx.lifecycle.g_2) owner;
        }
        androidx.lifecycle.j0_2.b_2 factory;
        if (factoryOwner != null) {
            factory = factoryOwner.i();
        } else factory = null;
        // The owner's default factory is used first. If the owner offers none or returns null, the
        // fragment's own factory is used. When the owner is that same fragment, both come from one
        // object.
        if (factory == null) {
            factory = this.fragment.i();
        }
        m7.f_2.e("(owner as? HasDefaultVie\u2026tViewModelProviderFactory", factory);
        return factory;
    }
}
