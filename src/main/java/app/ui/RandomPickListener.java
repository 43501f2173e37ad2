/*
 * Handles the nickname dialog result for RegisterFragment: when RESULT_IS_RANDOM is true, it shows
 * the sendImage view and writes a nickname picked at random from NicknamePool.nicknames into
 * bodyInput. A false or missing flag leaves the form unchanged.
 */
package app.ui;

import android.os.Bundle;

import app.binding.InputBinding;
import app.options.NicknamePool;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;
import kotlin.random.Random;

public final class RandomPickListener extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
    public final RegisterFragment fragment;

    public RandomPickListener(RegisterFragment registerFragment) {
        super(2);
        this.fragment = registerFragment;
    }

    @Override
    public final Unit invoke(String str, Bundle bundle) {
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Fills in a random nickname when the dialog asked for one.
        if (bundle.getBoolean("RESULT_IS_RANDOM", false)) {
            // Each binding read is checked and throws UninitializedPropertyAccessException if the
            // fragment's view has not been created.
            InputBinding inputBinding = this.fragment.binding;
            String str2 = null;
            if (inputBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // 0 is View.VISIBLE.
            inputBinding.sendImage.setVisibility(0);
            InputBinding inputBinding2 = this.fragment.binding;
            if (inputBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            List<String> list = NicknamePool.nicknames;
            // until excludes the upper bound, so for a list of 5 names the index is drawn from 0
            // to 4, always a valid position.
            IntRange intRange = RangesKt.until(0, list.size());
            Random.Default random = Random.Default;
            Intrinsics.checkNotNullParameter(intRange, "<this>");
            Intrinsics.checkNotNullParameter(random, "random");
            try {
                str2 = list.get(RangesKt.random(intRange, random));
            } catch (IllegalArgumentException e) {
                throw new NoSuchElementException(e.getMessage());
            }
            inputBinding2.bodyInput.setText(str2);
        }
        return Unit.INSTANCE;
    }
}
