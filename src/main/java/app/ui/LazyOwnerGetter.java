/*
 * Wraps an owner supplier so that a Kotlin lazy can produce the ViewModelStoreOwner shared by the
 * owner-based store, extras and factory getters.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyOwnerGetter extends Lambda implements Function0
{
    public final Function0 ownerGetter;

    public LazyOwnerGetter(OwnerFragmentGetter ownerGetter)
    {
        super(0);
        this.ownerGetter = ownerGetter;
    }

    @Override
    public final Object invoke()
    {
        // An owner not of type androidx.lifecycle.ViewModelStoreOwner fails here with ClassCastException.
        return (androidx.lifecycle.ViewModelStoreOwner) this.ownerGetter.invoke();
    }
}
