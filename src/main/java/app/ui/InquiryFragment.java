/*
 * A fragment that inflates the inquiry layout through data binding and observes the user view
 * model's inquiry state with a FragmentObserver built from 9 and this fragment. The constructor
 * chains OwnerProvider into OwnerStoreProvider inside one Lazy. That Lazy is shared by the store,
 * extras and factory providers, so all three resolve the same owner. onCreateView must run before
 * binding is used.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import app.binding.SearchBinding;
import app.dialog.FragmentObserver;
import app.viewmodel.UserViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import tokyo.grownup.connect.R;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class InquiryFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public SearchBinding binding;
    public final ViewModelLazy viewModel;

    public InquiryFragment() {
        OwnerProvider ownerProvider = new OwnerProvider(this);
        // Because the owner sits in a single Lazy, the provider chain is resolved once and that
        // one owner is reused by all three providers below.
        Lazy owner = LazyKt.lazy(new OwnerStoreProvider(ownerProvider));
        // Nothing is built here: the UserViewModel is created on the first getValue(), which
        // happens in onViewCreated.
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserViewModel.class),
                new ViewModelStoreProvider(owner), new DefaultExtrasProvider(owner),
                new ViewModelFactoryProvider(this, owner));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SearchBinding inflate = (SearchBinding) androidx.databinding.DataBindingUtil.inflate(inflater,
                R.layout.fragment_inquiry, container,
                false);
        this.binding = inflate;
        // Setting the lifecycle owner lets LiveData bound in the layout update the views while
        // this fragment is active.
        inflate.setLifecycleOwner(this);
        SearchBinding searchBinding = this.binding;
        if (searchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = searchBinding.getRoot();
        return root;
    }

    /**
     * Observing with the view lifecycle owner stops updates when the view is destroyed, and a
     * recreated view registers a fresh observer.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((UserViewModel) this.viewModel.getValue()).getInquiryState().observe(getViewLifecycleOwner(), new FragmentObserver(9, this));
    }
}
