package app.dialog;

import androidx.lifecycle.m0_2;

import kotlin.jvm.functions.Function0;

import viewmodelutil.ResultKt;

public final class CreationExtrasGetter extends m7.g_2 implements Function0 {
    public final b7.d $owner$delegate;

    public CreationExtrasGetter(b7.d ownerDelegate) {
        super(0);
        this.$owner$delegate = ownerDelegate;
    }

    @Override
    public final Object invoke() {
        m0_2 owner = ResultKt.ownerOf(this.$owner$delegate);
        // Only owners that are g_2 can supply extras. Any other owner, or no extras, gives the
        // empty default below.
        androidx.lifecycle.g_2 hasDefaultOwner = owner instanceof androidx.lifecycle.g_2 ? (androidx.lifecycle.g_2)owner : null;
        y0.a_2 extras = hasDefaultOwner != null ? hasDefaultOwner.j() : null;
        // Fall back to empty extras when the owner supplies none
        return extras == null ? y0.a_2.a_3.b : extras;
    }
}
