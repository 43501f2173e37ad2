/*
 * On a fragment result, opens the RegistrationDeniedFragment's pendingText as a URI through an
 * ACTION_VIEW intent. The key and bundle are only null-checked.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewUrlResultListener extends Lambda implements Function2 {
    public final RegistrationDeniedFragment this$0;

    public ViewUrlResultListener(RegistrationDeniedFragment $receiver) {
        super(2);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invoke(Object pKey, Object pBundle) {
        Intrinsics.checkNotNullParameter((String) pKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter((Bundle) pBundle, "<anonymous parameter 1>");
        // pendingText is read when the result arrives, not when the listener is built, so it must
        // hold the target address by then.
        this.this$0.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(this.this$0.pendingText)));
        return Unit.INSTANCE;
    }
}
