/*
 * Returns the hosting activity's default ViewModel factory when invoked, so a view model shared
 * with the activity is built by the activity's factory.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryGetter extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment $this_activityViewModels;

    public ActivityFactoryGetter(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
    }
}
