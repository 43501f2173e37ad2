package app.dialog;

import kotlin.jvm.functions.Function0;

/**
 * Returns the fragment it was built with, as the owner for the view model lookup.
 */
public final class OwnerProvider extends m7.g_2 implements Function0 {
    public final androidx.fragment.app.p_2 delegate$inlined;

    public OwnerProvider(androidx.fragment.app.p_2 fragment) {
        super(0);
        this.delegate$inlined = fragment;
    }

    @Override
    public final Object invoke() {
        return this.delegate$inlined;
    }
}
