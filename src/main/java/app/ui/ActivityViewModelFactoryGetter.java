/*
 * Returns, on each call, the default ViewModel provider factory of the activity that hosts the
 * given fragment, for use as the factory supplier of an activity-scoped view-model lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryGetter extends Lambda implements Function0
{
    public final androidx.fragment.app.Fragment fragment;

    public ActivityViewModelFactoryGetter(androidx.fragment.app.Fragment fragment)
    {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke()
    {
        // requireActivity throws IllegalStateException while the fragment is detached, so only
        // invoke this after attach.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
