/*
 * Click handler that makes the main activity show the point history; it holds only the activity
 * and ignores which view was clicked.
 */
package app.ui;

import android.view.View;

import tokyo.grownup.connect.view.ui.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RefreshClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        this.activity.showPointHistory();
    }
}
