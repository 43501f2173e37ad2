package app.ui;

import android.os.Bundle;

import app.binding.InputBinding;
import app.options.NicknamePool;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

/**
 * Handles the nickname dialog result for RegisterFragment.
 */
public final class RandomPickListener extends m7.g_2 implements Function2<String, Bundle, Unit> {
    public final RegisterFragment fragment;

    public RandomPickListener(RegisterFragment registerFragment) {
        super(2);
        this.fragment = registerFragment;
    }

    @Override
    public final Unit invoke(String str, Bundle bundle) {
        m7.f_2.f("<anonymous parameter 0>", str);
        m7.f_2.f("bundle", bundle);
        // Fills in a random nickname when the dialog asked for one.
        if (bundle.getBoolean("RESULT_IS_RANDOM", false)) {
            InputBinding inputBinding = this.fragment.binding;
            String str2 = null;
            // The binding field is read and null-checked twice; a null binding ends the call by
            // throwing.
            if (inputBinding == null) {
                m7.f_2.m("binding");
                throw null;
            }
            // 0 is View.VISIBLE.
            inputBinding.sendImage.setVisibility(0);
            InputBinding inputBinding2 = this.fragment.binding;
            if (inputBinding2 == null) {
                m7.f_2.m("binding");
                throw null;
            }
            List<String> list = NicknamePool.nicknames;
            IntRange intRange = q7.d.b(0, list.size());
            o7.c_2.a_2 random = o7.c_2.o;
            m7.f_2.f("<this>", intRange);
            m7.f_2.f("random", random);
            try {
                str2 = list.get(androidx.activity.m_2.F(random, intRange));
            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException from the pick is rethrown as NoSuchElementException
                // with the same message, before any text is set.
                throw new NoSuchElementException(e.getMessage());
            }
            inputBinding2.bodyInput.setText(str2);
        }
        return Unit.INSTANCE;
    }
}
