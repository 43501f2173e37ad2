package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Returns the same fragment it was built with on every call, with no lookup.
 */
public final class OwnerProvider extends m7.g_2 implements Function0<androidx.fragment.app.p_2> {
    public final androidx.fragment.app.p_2 fragment;

    public OwnerProvider(androidx.fragment.app.p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final androidx.fragment.app.p_2 invoke() {
        return this.fragment;
    }
}
