/*
 * Forwards a selection result to SearchSettingFragment.updateSearchItem as item 5, passing the
 * index read from "RESULT_SELECTED_KEY" and -1 as the third argument.
 */
package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ForwardStep5Listener extends Lambda implements Function2 {
    public final SearchSettingFragment this$0;

    public ForwardStep5Listener(SearchSettingFragment $receiver) {
        super(2);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invoke(Object pKey, Object pBundle) {
        Intrinsics.checkNotNullParameter((String) pKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter((Bundle) pBundle, "bundle");
        // A missing "RESULT_SELECTED_KEY" falls back to 0, so an empty bundle still updates item 5
        // with selection 0.
        this.this$0.updateSearchItem(5, ((Bundle) pBundle).getInt("RESULT_SELECTED_KEY", 0), -1);
        return Unit.INSTANCE;
    }
}
