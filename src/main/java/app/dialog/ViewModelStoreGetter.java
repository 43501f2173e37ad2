package app.dialog;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreGetter extends m7.g_2 implements Function0 {
    public final b7.d $owner$delegate;

    public ViewModelStoreGetter(b7.d ownerDelegate) {
        super(0);
        this.$owner$delegate = ownerDelegate;
    }

    /**
     * The store is taken from the shared owner delegate, so it matches the owner used for extras
     * and factory.
     */
    @Override
    public final Object invoke() {
        return androidx.activity.e_2.e(this.$owner$delegate, "owner.viewModelStore");
    }
}
