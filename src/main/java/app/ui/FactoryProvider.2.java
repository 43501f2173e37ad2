package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the factory for the view model built in LocationMapFragment's constructor.
 */
public final class FactoryProvider extends m7.g_2 implements Function0<androidx.lifecycle.j0_2.b_2> {
    public final androidx.fragment.app.p_2 fragment;
    public final b7.d lazy;

    public FactoryProvider(androidx.fragment.app.p_2 fragment, b7.d lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }

    @Override
    public final androidx.lifecycle.j0_2.b_2 invoke() {
        androidx.lifecycle.m0_2 owner = w5.a_2.c(this.lazy);
        androidx.lifecycle.g_2 factoryOwner = owner instanceof androidx.lifecycle.g_2 ? (androidx.lifecycle.g_2) owner : null;
        // Prefers the owner's own factory; when the owner is not a g_2 or gives null, the
        // fragment's i() is used instead.
        androidx.lifecycle.j0_2.b_2 factory = factoryOwner != null ? factoryOwner.i() : null;
        if (factory == null) {
            factory = this.fragment.i();
        }
        m7.f_2.e("(owner as? HasDefaultVie\u2026tViewModelProviderFactory", factory);
        return factory;
    }
}
