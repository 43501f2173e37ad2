package app.ui;

import kotlin.jvm.functions.Function0;

public final class StoreOwnerProvider extends m7.g_2 implements Function0<androidx.lifecycle.m0_2> {
    public final Function0 ownerProvider;

    public StoreOwnerProvider(OwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final androidx.lifecycle.m0_2 invoke() {
        // Casts whatever the wrapped function returns; a value that is not an m0_2 throws
        // ClassCastException.
        return (androidx.lifecycle.m0_2) ownerProvider.invoke();
    }
}
