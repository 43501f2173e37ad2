/*
 * Receives the year, month and day picked in a date dialog, stores them as the profile fragment's
 * birth date and shows them in the form's subtitle as one string. The fragment's three birth
 * fields are the shared state, and its binding must be set or an
 * UninitializedPropertyAccessException is thrown.
 */
package app.ui;

import android.os.Bundle;

import app.binding.FormBinding;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DateResultListener extends Lambda implements Function2 {
    public final ProfileFragment3 fragment;

    public DateResultListener(ProfileFragment3 profileFragment) {
        super(2);
        this.fragment = profileFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Each key missing from the bundle keeps the fragment's previous value for that field.
        this.fragment.birthYear = bundle.getInt("RESULT_YEAR", this.fragment.birthYear);
        this.fragment.birthMonth = bundle.getInt("RESULT_MONTH", this.fragment.birthMonth);
        this.fragment.birthDay = bundle.getInt("RESULT_DAY", this.fragment.birthDay);
        FormBinding formBinding2 = this.fragment.binding;
        if (formBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Fields are zero-padded to four, two and two digits, so 1990, 3 and 7 become 1990-03-07;
        // the default locale decides which digits are printed.
        String str2 = String.format(Locale.getDefault(), "%04d-%02d-%02d", Arrays.copyOf(new Object[]{Integer.valueOf(this.fragment.birthYear), Integer.valueOf(this.fragment.birthMonth), Integer.valueOf(this.fragment.birthDay)}, 3));
        Intrinsics.checkNotNullExpressionValue(str2, "format(locale, format, *args)");
        formBinding2.subtitleView.setText(str2);
        return Unit.INSTANCE;
    }
}
