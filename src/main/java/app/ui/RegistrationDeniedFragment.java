/*
 * Shows the screen for a denied registration: a three-column grid of dummy users, plus work chosen
 * by the inspection code in the fragment's arguments. The constructor scopes the UsersViewModel to
 * this fragment through a chain of owner getters. onCreateView reads the code and sets up the
 * list. onViewCreated observes users and state, then launches view-model coroutines that load
 * users and, for codes 1 to 3, one extra loader each.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog.FragmentObserver;
import app.dialog.ViewStateObserver;
import app.lists.DummyUserAdapter;
import app.viewmodel.ErrorTextLoader;
import app.viewmodel.OtherPackageDestinationLoader;
import app.viewmodel.RegistrationDummyUsersLambda;
import app.viewmodel.SelfPackageDestinationLambda;
import app.viewmodel.UsersViewModel;
import app.binding.RecyclerBinding3;
import kotlin.Pair;
import tokyo.grownup.connect.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentKt;
import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.LazyKt;
import androidx.fragment.app.Fragment;
import kotlin.Lazy;

/**
 * <pre>
 *     登録却下画面
 * </pre>
 */
public final class RegistrationDeniedFragment extends Fragment
{
    public static final int DEFAULT_INDEX = 0;

    public RecyclerBinding3 binding;

    /**
     * Lazy UsersViewModel, resolved on the first getViewModel call and kept in this fragment's own
     * ViewModelStore.
     */
    public final Lazy viewModel;

    public String pendingText = "";

    // 審査コード
    public int inspectCode;

    /**
     * Created together with the fragment, so the same adapter instance is reattached whenever the
     * view is recreated.
     */
    public final DummyUserAdapter adapter = new DummyUserAdapter();

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        final RecyclerBinding3 binding = (RecyclerBinding3) DataBindingUtil.inflate(inflater, R.layout.fragment_registration_denied, container, false);
        this.binding = binding;
        binding.refreshList();
        // Dialog results posted under these two keys are handled by listeners bound to this
        // fragment.
        FragmentKt.setFragmentResultListener(this, "KEY_ERROR_DIALOG", new DismissListener(this));
        FragmentKt.setFragmentResultListener(this, "KEY_APPLICATION_URL", new ViewUrlResultListener(this));

        // requireArguments throws IllegalStateException for a fragment built without arguments, so
        // create it through newInstance; a missing key reads as 0.
        this.inspectCode = this.requireArguments().getInt("ARG_INSPECT_CD");
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(this.adapter);
        recyclerView.getContext();
        // A span count of 3 lays the dummy users out in three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        // A fixed size lets RecyclerView skip re-measuring itself when only the adapter contents
        // change.
        recyclerView.setHasFixedSize(true);

        final RecyclerBinding3 rootBinding = this.binding;
        if (rootBinding != null)
        {
            final View root = rootBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(view, "view");

        // users更新時
        this.getViewModel().users.observe(this.getViewLifecycleOwner(), new FragmentObserver(21, this));

        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are registered again for each new view.
        this.getViewModel().state.observe(this.getViewLifecycleOwner(), new ViewStateObserver(19, this));

        final UsersViewModel usersViewModel = this.getViewModel();
        usersViewModel.getClass();
        // Runs in the view model's scope, so the load outlives this view and is cancelled only
        // when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(usersViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new RegistrationDummyUsersLambda(usersViewModel).invoke(c));

            // Codes other than 1, 2 and 3, including the default 0, start no extra loader.
            switch (this.inspectCode)
            {
            case 1: {
                final UsersViewModel errorViewModel = this.getViewModel();
                errorViewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(errorViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new ErrorTextLoader(errorViewModel, false).load(c));
                break;
            }
            case 2: {
                final UsersViewModel otherViewModel = this.getViewModel();
                otherViewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(otherViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new OtherPackageDestinationLoader(otherViewModel).load(c));
                break;
            }
            case 3: {
                final UsersViewModel selfViewModel = this.getViewModel();
                selfViewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(selfViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelfPackageDestinationLambda(selfViewModel));
                break;
            }
        }
    }

    /**
     * The first call creates or fetches the view model from this fragment's store, which throws if
     * the fragment is not yet attached.
     */
    public final UsersViewModel getViewModel()
    {
        return (UsersViewModel) viewModel.getValue();
    }

    public static RegistrationDeniedFragment newInstance(int inspectCode)
    {
        return RegistrationDeniedFactory.newInstance(inspectCode);
    }

    public static final class RegistrationDeniedFactory
    {
        /**
         * Puts the code into the arguments bundle under ARG_INSPECT_CD, the key that onCreateView
         * reads back.
         */
        public static RegistrationDeniedFragment newInstance(int inspectCode)
        {
            RegistrationDeniedFragment fragment = new RegistrationDeniedFragment();
            Pair[] pairs = new Pair[1];
            pairs[0] = new Pair<>("ARG_INSPECT_CD", Integer.valueOf(inspectCode));
            fragment.setArguments(BundleKt.bundleOf(pairs));
            return fragment;
        }
    }

    public RegistrationDeniedFragment()
    {
        // The owner is the fragment itself, wrapped in one lazy that the store, extras and factory
        // getters share, so the owner is resolved only once.
        OwnerFragmentGetter ownerGetter = new OwnerFragmentGetter(this);
        Lazy ownerLazy = LazyKt.lazy(new LazyOwnerGetter(ownerGetter));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UsersViewModel.class), new OwnerViewModelStoreGetter(ownerLazy), new OwnerDefaultCreationExtrasGetter(ownerLazy), new OwnerViewModelFactoryGetter(this, ownerLazy));
    }
}
