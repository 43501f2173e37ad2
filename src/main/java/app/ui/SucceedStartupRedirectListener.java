/*
 * On the "KEY_SUCCEED" result registered by RegistrationSucceedFragment, starts StartupActivity
 * with fixed intent flags and then finishes the current activity. The key and bundle are only
 * null-checked.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tokyo.grownup.connect.view.ui.StartupActivity;

public final class SucceedStartupRedirectListener extends Lambda implements Function2 {
    public final RegistrationSucceedFragment this$0;

    public SucceedStartupRedirectListener(RegistrationSucceedFragment $receiver) {
        super(2);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invoke(Object pKey, Object pBundle) {
        Intrinsics.checkNotNullParameter((String) pKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter((Bundle) pBundle, "<anonymous parameter 1>");
        Intent intent = new Intent(this.this$0.getActivity(), StartupActivity.class);
        intent.setFlags(268468224);
        // The new activity is started before the current one is finished. finish runs only while
        // the fragment still has an activity, so a null activity is skipped rather than
        // dereferenced.
        this.this$0.startActivity(intent);
        Activity activity = this.this$0.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
