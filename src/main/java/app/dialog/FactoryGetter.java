package app.dialog;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.m0_2;

import kotlin.jvm.functions.Function0;

import viewmodelutil.ResultKt;

/**
 * Picks the owner's default factory when the owner is a g_2 and supplies one.
 */
public final class FactoryGetter extends m7.g_2 implements Function0 {
    public final androidx.fragment.app.p_2 $this_viewModels;
    public final b7.d $owner$delegate;

    public FactoryGetter(androidx.fragment.app.p_2 fragment, b7.d ownerDelegate) {
        super(0);
        this.$this_viewModels = fragment;
        this.$owner$delegate = ownerDelegate;
    }

    @Override
    public final Object invoke() {
        m0_2 owner = ResultKt.ownerOf(this.$owner$delegate);
        androidx.lifecycle.g_2 hasDefaultOwner = owner instanceof androidx.lifecycle.g_2 ? (androidx.lifecycle.g_2)owner : null;
        j0_2.b_2 factory = hasDefaultOwner != null ? hasDefaultOwner.i(): null;
        // Otherwise falls back to the fragment's own factory, so a factory is always looked up
        // somewhere.
        if(factory == null) {
            factory = this.$this_viewModels.i();
        }

        return factory;
    }
}
