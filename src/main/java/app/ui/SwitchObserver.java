/*
 * LiveData observer for the newcomer search screen whose behaviour is picked by the constructor's
 * type. Type 0 watches a list and shows preview images once it has entries; any other type watches
 * a UiState. A successful report result opens result dialog 1. A successful photo result drops the
 * current user from the search list, moves on to the next user and opens result dialog 2. An error
 * shows its message in an alert dialog, and other states are ignored.
 */
package app.ui;

import java.util.List;

import app.dialog.ActionResultDialogFragment;
import app.dialog.AlertDialogFragment;
import app.model.PhotoResult;
import app.model.ReportResult;
import app.model.UiState;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class SwitchObserver implements Observer {
    /**
     * 0 selects the list branch; every other value selects the UiState branch.
     */
    public final int type;
    public final SearchNewcomerFragment fragment;

    public SwitchObserver(SearchNewcomerFragment searchNewcomerFragment, int i) {
        this.type = i;
        this.fragment = searchNewcomerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        SearchNewcomerFragment searchNewcomerFragment = this.fragment;
        switch (i) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(searchNewcomerFragment, "this$0");
                // An empty list leaves the previews as they are.
                if (list.size() > 0) {
                    searchNewcomerFragment.showPreviewImages();
                    break;
                }
                break;
            default:
                UiState uiState = (UiState) obj;
                Intrinsics.checkNotNullParameter(searchNewcomerFragment, "this$0");
                // Success data other than the two result types does nothing.
                if (uiState instanceof UiState.Success) {
                    Object data = ((UiState.Success) uiState).data;
                    if (data instanceof ReportResult) {
                        ActionResultDialogFragment.ActionResultDialogFactory.newInstanceWithoutMessage("", 1).show(searchNewcomerFragment.getParentFragmentManager(), "");
                        break;
                    } else if (data instanceof PhotoResult) {
                        // Removal must come before the index change and showNextItem: with
                        // pageIndex 5, the index drops to 4 before the fragment moves to the next
                        // user.
                        searchNewcomerFragment.getSearchViewModel().removeItem(searchNewcomerFragment.currentItem);
                        // The next user has moved up into the removed one's place, which showNextItem then steps onto.
                        searchNewcomerFragment.getSearchViewModel().setPageIndex(searchNewcomerFragment.getSearchViewModel().getPageIndex() - 1);
                        searchNewcomerFragment.showNextItem();
                        ActionResultDialogFragment.ActionResultDialogFactory.newInstanceWithoutMessage("", 2).show(searchNewcomerFragment.getParentFragmentManager(), "");
                        break;
                    }
                } else if (uiState instanceof UiState.Error) {
                    AlertDialogFragment.AlertDialogFactory.newInstance(((UiState.Error) uiState).errorMessage.message).show(searchNewcomerFragment.getParentFragmentManager(), "");
                    break;
                } else {
                    break;
                }
                break;
        }
    }
}
