/*
 * Opens the startup fragment's pendingUrl with an ACTION_VIEW intent whenever a fragment result
 * arrives; the request key and bundle are not used.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenUrlResultListener extends Lambda implements Function2 {
    public final StartupFragment fragment;

    public OpenUrlResultListener(StartupFragment startupFragment) {
        super(2);
        this.fragment = startupFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter((String) obj, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter((Bundle) obj2, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter("h6".concat(" setFragmentResultListener"), "tag");
        // pendingUrl must be set before the result comes in; if no installed app handles the
        // intent, startActivity throws ActivityNotFoundException.
        this.fragment.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(this.fragment.pendingUrl)));
        return Unit.INSTANCE;
    }
}
