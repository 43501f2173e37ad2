package app.ui;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelStoreGetter extends m7.g_2 implements Function0
{
    public final androidx.fragment.app.p_2 fragment;

    public ActivityViewModelStoreGetter(androidx.fragment.app.p_2 fragment)
    {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke()
    {
        // Resolves the host activity's store when invoked; the fragment must be attached by then.
        return androidx.fragment.app.c1_2.f(this.fragment, "requireActivity().viewModelStore");
    }
}
