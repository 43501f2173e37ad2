/*
 * Sends a point selection from the profile screen to the message view model as an action carrying
 * the profile user's id, the fixed value 4 and the point as a string.
 */
package app.ui;

import android.os.Bundle;

import app.model.User;
import app.viewmodel.MessageViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectPointResultListener extends Lambda<Unit> implements Function2<String, Bundle, Unit>
{
    public final ProfileFragment2 fragment;

    public SelectPointResultListener(ProfileFragment2 fragment)
    {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(String str, Bundle bundle)
    {
        int point = bundle.getInt("RESULT_SELECT_POINT", 0);
        // A missing, zero or negative point sends nothing and leaves the screen unchanged.
        if (point > 0)
        {
            MessageViewModel settingsViewModel = this.fragment.getSettingsViewModel();
            User user = this.fragment.user;
            // user is a late-initialized field; a result that arrives before it is set throws
            // UninitializedPropertyAccessException.
            if (user == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("user");
                throw null;
            }
            settingsViewModel.getClass();
            settingsViewModel.sendAction(user.userId, 4, String.valueOf(point), "");
        }

        return Unit.INSTANCE;
    }
}
