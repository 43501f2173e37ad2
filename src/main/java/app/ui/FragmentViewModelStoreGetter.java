/*
 * Returns the hosting activity's default CreationExtras when invoked; RegisterProfileImageFragment
 * passes it as the extras supplier of its activity-scoped view-model lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreGetter extends Lambda implements Function0
{
    public final androidx.fragment.app.Fragment fragment;

    public FragmentViewModelStoreGetter(androidx.fragment.app.Fragment fragment)
    {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke()
    {
        // Like the other activity getters, this needs an attached fragment, or requireActivity
        // throws.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
