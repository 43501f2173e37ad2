package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OpenUrlResultListener extends m7.g_2 implements Function2 {
    public final StartupFragment fragment;

    public OpenUrlResultListener(StartupFragment startupFragment) {
        super(2);
        this.fragment = startupFragment;
    }

    /**
     * Any result opens pendingUrl with an ACTION_VIEW intent. The key and bundle are not read, so
     * pendingUrl must be set before the result arrives.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        m7.f_2.f("<anonymous parameter 0>", (String) obj);
        m7.f_2.f("<anonymous parameter 1>", (Bundle) obj2);
        m7.f_2.f("tag", "h6".concat(" setFragmentResultListener"));
        this.fragment.d0(new Intent("android.intent.action.VIEW").setData(Uri.parse(this.fragment.pendingUrl)));
        return Unit.INSTANCE;
    }
}
