package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerFragmentGetter extends m7.g_2 implements Function0
{
    public final androidx.fragment.app.p_2 fragment;

    public OwnerFragmentGetter(androidx.fragment.app.p_2 fragment)
    {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke()
    {
        // Returns the fragment itself, which makes it the view model owner.
        return fragment;
    }
}
