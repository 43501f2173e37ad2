package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IgnoredResultListener extends m7.g_2 implements Function2<String, Bundle, Unit>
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
        m7.f_2.f("<anonymous parameter 0>", str);
        m7.f_2.f("<anonymous parameter 1>", bundle);
        // Any result under its key goes to the main route. The bundle's content is never read.
        this.fragment.routeToMain();
        return Unit.INSTANCE;
    }
}
