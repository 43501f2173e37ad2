package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerDefaultCreationExtrasGetter extends m7.g_2 implements Function0
{
    public final b7.d ownerLazy;

    public OwnerDefaultCreationExtrasGetter(b7.d ownerLazy)
    {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke()
    {
        y0.a_2 extras;
        androidx.lifecycle.m0_2 owner = w5.a_2.c(this.ownerLazy);
        androidx.lifecycle.g_2 factoryOwner = null;
        if (owner instanceof androidx.lifecycle.g_2) {
            factoryOwner = (androidx.lifecycle.g_2) owner;
        }
        if (factoryOwner != null) {
            extras = factoryOwner.j();
        } else extras = null;
        // Owners without default extras, or that return null, get y0.a_2.a_3.b, so the result is
        // never null.
        return extras == null ? y0.a_2.a_3.b : extras;
    }
}
