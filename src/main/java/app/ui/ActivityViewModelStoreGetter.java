/*
 * Returns the hosting activity's ViewModelStore when invoked, so view models resolved through it
 * are shared by every fragment of that activity.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreGetter extends Lambda implements Function0
{
    public final androidx.fragment.app.Fragment fragment;

    public ActivityViewModelStoreGetter(androidx.fragment.app.Fragment fragment)
    {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke()
    {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
