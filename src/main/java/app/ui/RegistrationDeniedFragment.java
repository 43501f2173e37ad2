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

/**
 * <pre>
 *     登録却下画面
 * </pre>
 */
public final class RegistrationDeniedFragment extends androidx.fragment.app.p_2
{
    public static final int DEFAULT_INDEX = 0;

    public RecyclerBinding3 binding;

    public final androidx.lifecycle.h0_2 viewModel;

    public String pendingText = "";

    // 審査コード
    public int inspectCode;

    /**
     * One adapter per fragment, set again on each newly created recycler view.
     */
    public final DummyUserAdapter adapter = new DummyUserAdapter();

    @Override
    public final View G(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        final RecyclerBinding3 binding = (RecyclerBinding3) androidx.activity.e_2.b("inflater", inflater, inflater, R.layout.fragment_registration_denied, container, "inflate(inflater, R.layo\u2026denied, container, false)");
        this.binding = binding;
        binding.refreshList();
        // Error dialog and application URL results are registered again with each new view.
        androidx.activity.m_2.L(this, "KEY_ERROR_DIALOG", new DismissListener(this));
        androidx.activity.m_2.L(this, "KEY_APPLICATION_URL", new ViewUrlResultListener(this));

        // The value is set by RegistrationDeniedFactory. A missing key reads as 0, which matches
        // no case in S, so only dummy users load.
        this.inspectCode = this.X().getInt("ARG_INSPECT_CD");
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(this.adapter);
        recyclerView.getContext();
        // Three-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(3));
        // Item changes never resize the list itself, so layout passes for them can be skipped.
        recyclerView.setHasFixedSize(true);

        final RecyclerBinding3 rootBinding = this.binding;
        if (rootBinding != null)
        {
            final View root = rootBinding.w0;
            m7.f_2.e("binding.root", root);
            return root;
        }
        m7.f_2.m("binding");
        throw null;
    }

    /**
     * Observers follow v(). Dummy users always load, before any code-specific load starts.
     */
    @Override
    public final void S(final View view, final Bundle savedInstanceState)
    {
        m7.f_2.f("view", view);

        // users更新時
        this.getViewModel().users.e(this.v(), new FragmentObserver(21, this));

        this.getViewModel().state.e(this.v(), new ViewStateObserver(19, this));

        final UsersViewModel usersViewModel = this.getViewModel();
        usersViewModel.getClass();
        androidx.activity.m_2.D(androidx.activity.m_2.y(usersViewModel), null, new RegistrationDummyUsersLambda(usersViewModel, null), 3);

            // 1 loads error text, 2 the other-package destination, 3 the own-package destination.
            // Other codes add nothing.
            switch (this.inspectCode)
            {
            case 1: {
                final UsersViewModel errorViewModel = this.getViewModel();
                errorViewModel.getClass();
                androidx.activity.m_2.D(androidx.activity.m_2.y(errorViewModel), null, new ErrorTextLoader(errorViewModel, false, null), 3);
                break;
            }
            case 2: {
                final UsersViewModel otherViewModel = this.getViewModel();
                otherViewModel.getClass();
                androidx.activity.m_2.D(androidx.activity.m_2.y(otherViewModel), null, new OtherPackageDestinationLoader(otherViewModel, null), 3);
                break;
            }
            case 3: {
                final UsersViewModel selfViewModel = this.getViewModel();
                selfViewModel.getClass();
                androidx.activity.m_2.D(androidx.activity.m_2.y(selfViewModel), null, new SelfPackageDestinationLambda(selfViewModel, null), 3);
                break;
            }
        }
    }

    /**
     * The view model is created on first call, not in the constructor.
     */
    public final UsersViewModel getViewModel()
    {
        return (UsersViewModel) viewModel.getValue();
    }

    /**
     * The only shown way to set ARG_INSPECT_CD.
     */
    public static final class RegistrationDeniedFactory
    {
        public static RegistrationDeniedFragment newInstance(int inspectCode)
        {
            RegistrationDeniedFragment fragment = new RegistrationDeniedFragment();
            Pair[] pairs = new Pair[1];
            pairs[0] = new Pair<>("ARG_INSPECT_CD", Integer.valueOf(inspectCode));
            fragment.b0(androidx.activity.m_2.l(pairs));
            return fragment;
        }
    }

    /**
     * The view model is owned by this fragment itself: OwnerFragmentGetter returns it, and the
     * lazy owner feeds store, extras and factory.
     */
    public RegistrationDeniedFragment()
    {
        OwnerFragmentGetter ownerGetter = new OwnerFragmentGetter(this);
        b7.d ownerLazy = b7.e_2.b(new LazyOwnerGetter(ownerGetter));
        this.viewModel = w5.a_2.k(this, m7.n.a(UsersViewModel.class), new OwnerViewModelStoreGetter(ownerLazy), new OwnerDefaultCreationExtrasGetter(ownerLazy), new OwnerViewModelFactoryGetter(this, ownerLazy));
    }
}
