package app.ui;

import android.os.Bundle;

import app.binding.FormBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Result listener for the nickname text. The key is not read, and a missing RESULT_TEXT gives an
 * empty string.
 */
public final class TextResultListener extends m7.g_2 implements Function2 {
    public final ProfileFragment3 fragment;

    public TextResultListener(ProfileFragment3 profileFragment) {
        super(2);
        this.fragment = profileFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        m7.f_2.f("<anonymous parameter 0>", str);
        m7.f_2.f("bundle", bundle);
        String str2 = bundle.getString("RESULT_TEXT", "");
        m7.f_2.e("bundle.getString(CustomD\u2026Fragment.RESULT_TEXT, \"\")", str2);
        // The nickname is stored before the binding check, so it is kept even if the binding is
        // null and this method throws.
        this.fragment.nickName = str2;
        FormBinding formBinding2 = this.fragment.binding;
        if (formBinding2 == null) {
            m7.f_2.m("binding");
            throw null;
        }
        formBinding2.labelView.setText(str2);
        return Unit.INSTANCE;
    }
}
