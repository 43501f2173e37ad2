package app.ui;

import android.os.Bundle;

import app.model.User;
import app.viewmodel.UserViewModel2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PushResultListener extends m7.g_2 implements Function2<String, Bundle, Unit>
{
    public final ProfileFragment2 fragment;

    public PushResultListener(ProfileFragment2 fragment)
    {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(String str, Bundle bundle)
    {
        m7.f_2.f("<anonymous parameter 0>", str);
        m7.f_2.f("bundle", bundle);
        UserViewModel2 userViewModel = this.fragment.getProfileViewModel();
        User user = this.fragment.user;
        if (user == null)
        {
            m7.f_2.m("user");
            throw null;
        }
        // Missing extras read as false and 0, so an empty bundle still sends an approach with zero
        // count, point and button number. The fragment's user must be set, or this throws.
        userViewModel.sendApproache(user, bundle.getBoolean("RESULT_IS_PUSH", false), bundle.getInt("RESULT_LIKE_COUNT", 0), bundle.getInt("RESULT_LIKE_POINT", 0), bundle.getInt("RESULT_BUTTON_NUMBER", 0));
        return Unit.INSTANCE;
    }
}
