/*
 * Returns the fragment it was built with and so serves as the first owner supplier in the lazy
 * owner chain used for fragment-scoped view models.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

public final class OwnerFragmentGetter extends Lambda implements Function0
{
    public final Fragment fragment;

    public OwnerFragmentGetter(Fragment fragment)
    {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke()
    {
        return fragment;
    }
}
