/*
 * Supplies the hosting activity's ViewModelStore, so view models created with it live in the
 * activity's store and are shared with the activity.
 */
package app.dialog;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequireActivityStoreGetter extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment $this_activityViewModels;

    public RequireActivityStoreGetter(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModels.requireActivity().getViewModelStore();
    }
}
