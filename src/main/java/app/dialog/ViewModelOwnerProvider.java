/*
 * Adapts the wrapped producer for the owner lazy in CustomDialogPlayVoiceFragment's constructor.
 * If it returns something that is not a ViewModelStoreOwner, the cast throws a ClassCastException.
 */
package app.dialog;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {
    private final Function0 ownerProvider;

    public final Object invoke() {
        final Function0 producer = this.ownerProvider;
        return (ViewModelStoreOwner) producer.invoke();
    }

    public ViewModelOwnerProvider(OwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }
}
