/*
 * Returns the same fragment passed at construction every time it is invoked, serving as the owner
 * producer at the start of the ViewModel lazy chain.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment $owner;

    public OwnerProvider(Fragment owner) {
        super(0);
        this.$owner = owner;
    }

    @Override
    public final Fragment invoke() {
        return this.$owner;
    }
}
