/*
 * Takes the text returned by a text input dialog as the profile's nickname, storing it on the
 * fragment and showing it in the form's label view.
 */
package app.ui;

import android.os.Bundle;

import app.binding.FormBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextResultListener extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
    public final ProfileFragment3 fragment;

    public TextResultListener(ProfileFragment3 profileFragment) {
        super(2);
        this.fragment = profileFragment;
    }

    @Override
    public final Unit invoke(String obj, Bundle obj2) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // A missing RESULT_TEXT key gives an empty string, which clears both the stored nickname
        // and the label rather than keeping the old value.
        String str2 = bundle.getString("RESULT_TEXT", "");
        Intrinsics.checkNotNullExpressionValue(str2, "bundle.getString(CustomD\u2026Fragment.RESULT_TEXT, \"\")");
        this.fragment.nickName = str2;
        FormBinding formBinding2 = this.fragment.binding;
        if (formBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        formBinding2.labelView.setText(str2);
        return Unit.INSTANCE;
    }
}
