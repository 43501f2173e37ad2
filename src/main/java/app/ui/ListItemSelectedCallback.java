/*
 * Sends one of the saved message templates when the user picks it from a list. The chosen index
 * selects an entry in the login view model's message templates. That text goes through the voice
 * view model together with the fragment's messageTemplate value, but only if it is non-null and
 * non-empty.
 */
package app.ui;

import android.os.Bundle;

import app.viewmodel.LoginViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListItemSelectedCallback implements Function2<String, Bundle, Unit> {

    public final MessageFragment fragment;

    public ListItemSelectedCallback(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String key, Bundle result) {
        final int selectedIndex = result.getInt("RESULT_SELECTED_KEY", -1);
        // A missing key reads as -1 and is dropped, as is any index of 3 or more, so only 0, 1 and
        // 2 are looked up.
        if (selectedIndex >= 0 && selectedIndex < 3) {
            String text = "";
            // text stays an empty string when the template list is null or the chosen entry is
            // null.
            if (((LoginViewModel) fragment.loginViewModel.getValue()).getMessageTemplate().getValue() != null &&
                    ((LoginViewModel) fragment.loginViewModel.getValue()).getMessageTemplate().getValue().get(selectedIndex) != null) {
                text = ((LoginViewModel) fragment.loginViewModel.getValue()).getMessageTemplate().getValue().get(selectedIndex);
            }

            // テンプレートの文字列が空なら送信しない
            boolean isVisible = false;
            if (((LoginViewModel) fragment.loginViewModel.getValue()).getMessageTemplate().getValue() != null &&
                    ((LoginViewModel) fragment.loginViewModel.getValue()).getMessageTemplate().getValue().get(selectedIndex) != null
            ) {
                // An entry of length 0 leaves isVisible false, so an empty template is never sent.
                if (((LoginViewModel) fragment.loginViewModel.getValue()).getMessageTemplate().getValue().get(selectedIndex).length() > 0) {
                    isVisible = true;
                }
            }

            if (isVisible) fragment.getVoiceViewModel().sendText(text, fragment.messageTemplate);
        }
        return Unit.INSTANCE;
    }
}
