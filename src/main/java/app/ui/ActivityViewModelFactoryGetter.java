package app.ui;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelFactoryGetter extends m7.g_2 implements Function0
{
    public final androidx.fragment.app.p_2 fragment;

    public ActivityViewModelFactoryGetter(androidx.fragment.app.p_2 fragment)
    {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke()
    {
        // Returns the host activity's default factory, read when invoked, to match the activity
        // store getter.
        return androidx.activity.e_2.d(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
