package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelStoreGetter extends m7.g_2 implements Function0
{
    public final b7.d ownerLazy;

    public OwnerViewModelStoreGetter(b7.d ownerLazy)
    {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke()
    {
        // Resolves the lazy owner only when invoked, then returns its store.
        return androidx.activity.e_2.e(this.ownerLazy, "owner.viewModelStore");
    }
}
