package app.ui;

import kotlin.jvm.functions.Function0;

public final class CreationExtrasProvider extends m7.g_2 implements Function0<y0.a_2> {
    public final b7.d lazy;

    public CreationExtrasProvider(b7.d lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final y0.a_2 invoke() {
        androidx.lifecycle.m0_2 owner = w5.a_2.c(this.lazy);
        y0.a_2 extras = null;
        androidx.lifecycle.g_2 factoryOwner = owner instanceof androidx.lifecycle.g_2 ? (androidx.lifecycle.g_2) owner : null;
        if (factoryOwner != null) {
            extras = factoryOwner.j();
        }
        // Never returns null: it falls back to y0.a_2.a_3.b when the owner is not a g_2 or its j()
        // returns null.
        return extras == null ? y0.a_2.a_3.b : extras;
    }
}
