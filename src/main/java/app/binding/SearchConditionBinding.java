/*
 * Binds a search-condition screen to a SearchSettingFragment and turns a tap on its search text
 * into a new search. The constructor maps a root layout, the text view and a recycler list, then
 * marks bit 2 so executeBindings attaches the one click handler. On a tap, onItemClick writes each
 * setting in the fragment's searchItems to preferences. It then resets the fragment's
 * SearchViewModel to the chosen list kind and mode with empty result lists, and replaces the
 * container with a SearchTabFragment for the current tab type. A tap while viewModel is null does
 * nothing.
 */
package app.binding;

import tokyo.grownup.connect.BR;
import android.app.Application;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.os.BundleKt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import app.events2.PositionClickListener;
import app.model.SearchSetting;
import app.util.PreferenceStore;
import app.ui.SearchSettingFragment;
import app.ui.SearchTabFragment;
import app.viewmodel.SearchViewModel;

public final class SearchConditionBinding extends RecyclerListBinding
        implements PositionClickListener.OnPositionClickListener {
    /**
     * Bit 2 means the listener needs attaching and bit 1 means the view model changed. The
     * starting value -1 keeps a pass pending until the constructor sets 2.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final TextView searchText;
    public final PositionClickListener clickHandler;
    /**
     * Only the recycler list has an id entry, at slot 2. Slot 0 is the root LinearLayout and slot
     * 1 the search text; the constructor clears the tags of both.
     */
    public static final SparseIntArray VIEW_ID_SPARSE_ARRAY = new SparseIntArray();
    static {
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.recyclerView, 2);
    }

    public SearchConditionBinding(@NonNull View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 3, null, VIEW_ID_SPARSE_ARRAY));
    }

    // Views of the layout, indexed as given by VIEW_ID_SPARSE_ARRAY.
    private SearchConditionBinding(View rootView, Object[] bindings) {
        // The list goes to the superclass, while the text view is held in this class's own field.
        super(rootView, (RecyclerView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        searchText = (TextView) bindings[1];
        this.searchText.setTag(null);
        rootView.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        // The id 1 is not inspected, because onItemClick ignores position.
        clickHandler = new PositionClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Schedules the first pass, which attaches the listener.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 2 attaches the listener. setViewModel's bit 1 changes no view, because the
        // fragment is read when the tap happens.
        if ((dirtyFlags & 2L) != 0L) {
            searchText.setOnClickListener(clickHandler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0) ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags, dropping any pending bit 1, while bit 2 makes the next pass
            // reattach the listener.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            // A variable of any other type makes this cast throw ClassCastException.
            setViewModel((SearchSettingFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(SearchSettingFragment viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORs bit 1 in, so a pending bit 2 survives.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void onItemClick(View v, int position) {
        // Position is never consulted, since this single handler is the only source of calls.
        SearchSettingFragment fragment = viewModel;
        if (fragment != null) {
            // searchParamViewModel must hold a value. It is used for each setting in the loop, and
            // dereferenced again after the loop even when searchItems is empty.
            SearchViewModel searchViewModel =
                    fragment.searchParamViewModel.getValue();
            List<SearchSetting> settingParams = fragment.searchItems;
            // Store every search setting under its preference key.
            for (SearchSetting setting : settingParams) {
                int type = setting.type;
                // PreferenceStore.saveInt takes the value first, this application second and the
                // key last.
                Application application = searchViewModel.getApplication();
                int value;
                String key;
                // Types 1 and 3 to 8 each save intValue1 under their own key. Type 2 saves two
                // values: for example, intValue1 20 and intValue2 30 store MIN_AGE 20 and then
                // MAX_AGE 30. Any other type reaches continue and saves nothing.
                switch (type) {
                    case 1:
                        value = setting.intValue1;
                        key = "SEARCH_PARAM_SEX";
                        break;
                    case 2:
                        PreferenceStore.saveInt(setting.intValue1, application, "SEARCH_PARAM_MIN_AGE");
                        value = setting.intValue2;
                        key = "SEARCH_PARAM_MAX_AGE";
                        break;
                    case 3:
                        value = setting.intValue1;
                        key = "SEARCH_PARAM_PREFECTURE_CD";
                        break;
                    case 4:
                        value = setting.intValue1;
                        key = "SEARCH_PARAM_PROF1";
                        break;
                    case 5:
                        value = setting.intValue1;
                        key = "SEARCH_PARAM_PROF2";
                        break;
                    case 6:
                        value = setting.intValue1;
                        key = "SEARCH_PARAM_PROF3";
                        break;
                    case 7:
                        value = setting.intValue1;
                        key = "SEARCH_PARAM_PROF4";
                        break;
                    case 8:
                        value = setting.intValue1;
                        key = "SEARCH_PARAM_ATTACHMENT";
                        break;
                    default:
                        continue;
                }
                // The one save shared by every case that breaks out of the switch.
                PreferenceStore.saveInt(value, application, key);
            }
            int tabType = fragment.tabType;
            // Only tab type 3 gives list kind 2; tab types 0, 1 or 2 all give 1.
            int listKind = tabType != 0 && tabType == 3 ? 2 : 1;
            SearchViewModel resetViewModel = fragment.searchParamViewModel.getValue();
            int searchMode = fragment.searchMode;
            // Resets the view model in place: list kind, then mode from the fragment, then all
            // three item lists replaced with empty ones, so none of the previous results remain.
            resetViewModel.listKind = listKind;
            resetViewModel.searchMode = searchMode;
            resetViewModel.firstItems.setValue(new ArrayList<>());
            resetViewModel.secondItems.setValue(new ArrayList<>());
            resetViewModel.thirdItems.setValue(new ArrayList<>());
            FragmentManager fragmentManager = fragment.getParentFragmentManager();
            // The replace is committed without addToBackStack, so Back does not return to this
            // screen through this transaction.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Reading this field initializes SearchTabFragment; the value is unused.
            int initMarker = SearchTabFragment.DEFAULT_INDEX;
            int currentTabType = fragment.tabType;
            Fragment tabFragment = new SearchTabFragment();
            Pair[] pairs = new Pair[1];
            Integer tabTypeArgument = currentTabType;
            // The tab type here matches the one used for listKind. For example, tab type 3 puts
            // ARG_TAB_TYPE 3 in the bundle and gave listKind 2 above.
            pairs[0] = new Pair<>("ARG_TAB_TYPE", tabTypeArgument);
            tabFragment.setArguments(BundleKt.bundleOf(pairs));
            transaction.replace(tokyo.grownup.connect.R.id.container, tabFragment);
            // commit schedules the transaction to run later on the main thread rather than running
            // it immediately.
            transaction.commit();
        }
    }

}
