package app.dialog;

import androidx.fragment.app.c1_2;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the host activity's store, so the view model outlives this dialog and is shared with
 * the activity.
 */
public final class RequireActivityStoreGetter extends m7.g_2 implements Function0 {
    public final androidx.fragment.app.p_2 $this_activityViewModels;

    public RequireActivityStoreGetter(androidx.fragment.app.p_2 fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return c1_2.f(this.$this_activityViewModels, "requireActivity().viewModelStore");
    }
}
