/*
 * Forwards a fragment result to the profile's view model. It reads the push flag, like count, like
 * point and button number from the bundle and passes them, together with the profile's user, to
 * sendApproache.
 */
package app.ui;

import android.os.Bundle;

import app.model.User;
import app.viewmodel.UserViewModel2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PushResultListener extends Lambda<Unit> implements Function2<String, Bundle, Unit>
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
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        UserViewModel2 userViewModel = this.fragment.getProfileViewModel();
        User user = this.fragment.user;
        // user is a late-initialized field; if the result arrives before it is set, this throws
        // UninitializedPropertyAccessException and nothing is sent.
        if (user == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("user");
            throw null;
        }
        // Any key missing from the bundle falls back to false or 0 and is sent as that value.
        userViewModel.sendApproache(user, bundle.getBoolean("RESULT_IS_PUSH", false), bundle.getInt("RESULT_LIKE_COUNT", 0), bundle.getInt("RESULT_LIKE_POINT", 0), bundle.getInt("RESULT_BUTTON_NUMBER", 0));
        return Unit.INSTANCE;
    }
}
