package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyOwnerGetter extends m7.g_2 implements Function0
{
    public final Function0 ownerGetter;

    public LazyOwnerGetter(OwnerFragmentGetter ownerGetter)
    {
        super(0);
        this.ownerGetter = ownerGetter;
    }

    @Override
    public final Object invoke()
    {
        // An owner not of type androidx.lifecycle.m0_2 fails here with ClassCastException.
        return (androidx.lifecycle.m0_2) this.ownerGetter.invoke();
    }
}
