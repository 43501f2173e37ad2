package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Reads through the shared lazy value, so the store and the factory come from the same owner.
 */
public final class ViewModelStoreProvider extends m7.g_2 implements Function0<Object> {
    public final b7.d lazy;

    public ViewModelStoreProvider(b7.d lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        return androidx.activity.e_2.e(this.lazy, "owner.viewModelStore");
    }
}
