package app.dialog;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the host activity's default factory, so creation matches the activity-scoped store.
 */
public final class ActivityFactoryGetter extends m7.g_2 implements Function0 {
    public final androidx.fragment.app.p_2 $this_activityViewModels;

    public ActivityFactoryGetter(androidx.fragment.app.p_2 fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return androidx.activity.e_2.d(this.$this_activityViewModels, "requireActivity().defaultViewModelProviderFactory");
    }
}
