/*
 * Fragment-result callback for SearchTabFragment that reads a selected index from the result
 * bundle and sends the message template at that index to the fragment's selected user. Only
 * indices 0 to 2 are acted on.
 */
package app.ui;

import android.os.Bundle;

import app.viewmodel.LoginViewModel;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.FunctionBase;

public final class SearchTabResultListener extends FunctionBase implements Function2 {
    public final SearchTabFragment fragment;

    public SearchTabResultListener(SearchTabFragment obj) {
        super(2);
        this.fragment = obj;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int index = androidx.fragment.app.c1_2.e("<anonymous parameter 0>", (String) p0, "bundle", (Bundle) p1,
                "RESULT_SELECTED_KEY", -1);
        // Accepts 0, 1 or 2; the -1 default fails this check. A template list with fewer entries
        // than the index makes get throw IndexOutOfBoundsException.
        boolean valid = index >= 0 && index < 3;
        if (valid) {
            int zeroFlag = SearchTabFragment.ZERO_FLAG;
            SearchTabFragment fragment = this.fragment;
            LoginViewModel mSearchViewModel = (LoginViewModel) fragment.searchViewModel.getValue();
            List<String> messages = (List<String>) mSearchViewModel.messageTemplate.getValue();
            // A null list or null entry gives "" as the text, but that text is never sent, because
            // of the check below.
            String text = messages != null ? (String) messages.get(index) : null;

            if (text == null) {
                text = "";
            }
            LoginViewModel mSearchViewModel2 = (LoginViewModel) fragment.searchViewModel.getValue();
            List<String> msgList = (List<String>) mSearchViewModel2.messageTemplate.getValue();

            // The same entry is read again and must be non-null and non-empty. For example, with
            // templates ["Hi", "", null], index 0 sends "Hi", while indices 1 and 2 send nothing.
            boolean hasText = false;
            if (msgList != null) {
                String item = (String) msgList.get(index);
                if (item != null && item.length() > 0) {
                    hasText = true;
                }
            }

            if (hasText) {
                fragment.getMainViewModel().sendText(text, fragment.selectedUser);
            }
        }
        return Unit.INSTANCE;
    }
}
