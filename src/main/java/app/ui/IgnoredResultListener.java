/*
 * Listens for a fragment result and, whatever key or bundle contents arrive, sends the startup
 * screen on to its main route.
 */
package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoredResultListener extends Lambda<Unit> implements Function2<String, Bundle, Unit>
{
    public final StartupFragment fragment;

    public IgnoredResultListener(StartupFragment fragment)
    {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(String str, Bundle bundle)
    {
        // Both arguments must still be non-null; a null makes these Kotlin checks throw
        // NullPointerException before routing happens.
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        this.fragment.routeToMain();
        return Unit.INSTANCE;
    }
}
