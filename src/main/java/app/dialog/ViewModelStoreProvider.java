package app.dialog;

import androidx.lifecycle.m0_2;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider extends m7.g_2 implements Function0 {
    public final Function0 $ownerProducer;

    public ViewModelStoreProvider(OwnerProvider ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The cast fails if the produced owner is not an m0_2.
        return (m0_2) this.$ownerProducer.invoke();
    }
}
