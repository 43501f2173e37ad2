package app.dialog;

import kotlin.jvm.functions.Function0;

/**
 * Fills the same slot as CreationExtrasGetter in viewModelLazy, but takes its value from W()
 * rather than from this fragment.
 */
public final class ActivityStoreGetter extends m7.g_2 implements Function0 {
    public final androidx.fragment.app.p_2 $this_activityViewModels;

    public ActivityStoreGetter(androidx.fragment.app.p_2 fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModels.W().j();
    }
}
