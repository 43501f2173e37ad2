/*
 * Click handler that opens the main activity's message detail for the message id fixed when the
 * listener was built, so each clicked item needs its own listener instance.
 */
package app.ui;

import android.view.View;

import tokyo.grownup.connect.view.ui.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FootprintClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final long messageId;

    public FootprintClickListener(MainActivity mainActivity, long messageId) {
        this.activity = mainActivity;
        this.messageId = messageId;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        this.activity.showMessageDetail(this.messageId);
    }
}
