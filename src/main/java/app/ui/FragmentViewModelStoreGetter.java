package app.ui;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelStoreGetter extends m7.g_2 implements Function0
{
    public final androidx.fragment.app.p_2 fragment;

    public FragmentViewModelStoreGetter(androidx.fragment.app.p_2 fragment)
    {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke()
    {
        // Reads from the fragment only when invoked, never at construction.
        return this.fragment.W().j();
    }
}
