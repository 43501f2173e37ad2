package app.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Fills the same slot as CreationExtrasGetter in viewModelLazy, but takes its value from requireActivity()
 * rather than from this fragment.
 */
public final class ActivityStoreGetter extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment $this_activityViewModels;

    public ActivityStoreGetter(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
    }
}
