/*
 * On a fragment result, starts StartupActivity with fixed intent flags using the SucceedFragment's
 * activity as context, then finishes the current activity. The key and bundle are only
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

public final class StartupRedirectListener extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
    public final SucceedFragment this$0;

    public StartupRedirectListener(SucceedFragment $receiver) {
        super(2);
        this.this$0 = $receiver;
    }

    @Override
    public final Unit invoke(String pKey, Bundle pBundle) {
        Intrinsics.checkNotNullParameter((String) pKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter((Bundle) pBundle, "<anonymous parameter 1>");
        Intent intent = new Intent(this.this$0.getActivity(), StartupActivity.class);
        intent.setFlags(268468224);
        this.this$0.startActivity(intent);
        // The activity is read again after startActivity. finish is called only when the fragment
        // still has an activity, so a null activity causes no exception at this step.
        Activity activity = this.this$0.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
