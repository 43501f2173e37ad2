/*
 * Shows a list of coupons and asks the user to confirm an exchange when one is tapped. The
 * constructor sets up two lazily created ViewModels, built through the small Function0 getter
 * classes at the end of the class: a CouponViewModel kept in this fragment's own store and a
 * LoginViewModel kept in the host activity's store. onCreateView inflates the binding, registers
 * result listeners for the buy and use confirmations, and wires the adapter. The adapter's click
 * handler stores selectedCoupon and opens a ConfirmDialogFragment under the buy key. onViewCreated
 * then attaches the ViewModel observers to the view lifecycle and requests the coupon list.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListBinding;
import app.dialog.ConfirmDialogFragment;
import app.dialog.FragmentObserver;
import app.dialog.ViewStateObserver;
import app.lists.CouponAdapter;
import app.model.Coupon;
import app.viewmodel.CouponViewModel;
import app.viewmodel.LoginViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class CouponFragment extends Fragment {
  /**
   * Set in onCreateView; until then it is null, and the checks below throw
   * UninitializedPropertyAccessException on it.
   */
  public ListBinding binding;
  /**
   * Adapter created in each onCreateView; it is null until the first view is built, and
   * getBuyCouponListAdapter returns it as it stands.
   */
  public CouponAdapter couponListener;
  /**
   * Neither ViewModel exists until its getter first calls getValue; the lazy then returns that
   * same instance on later calls.
   */
  public final ViewModelLazy couponViewModel$delegate;
  /**
   * Kept in the host activity's store, so the instance lives as long as that store rather than
   * this fragment; reading it needs the fragment attached, because its getters call
   * requireActivity.
   */
  public final ViewModelLazy userViewModel$delegate;

  /**
   * Last tapped coupon, written by the adapter's click handler before the confirmation dialog
   * opens and left set afterwards.
   */
  public Coupon selectedCoupon;
  public static final int NO_VALUE = 0;

  public CouponFragment() {
    super();
    FragmentOwnerGetter ownerGetter = new FragmentOwnerGetter(this);
    // The fragment itself is the store owner; wrapping it in LazyKt.lazy resolves it once, and the
    // store, extras and factory getters share that one result.
    Lazy owner = LazyKt.lazy(new StoreOwnerGetter(ownerGetter));
    this.couponViewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
        this,
        Reflection.getOrCreateKotlinClass(CouponViewModel.class),
        new ViewModelStoreGetter(owner),
        new CreationExtrasGetter(owner),
        new ViewModelFactoryGetter(this, owner)
    );
    // Store, extras and factory all come from requireActivity, and they are resolved only when the
    // ViewModel is first read.
    this.userViewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
        this,
        Reflection.getOrCreateKotlinClass(LoginViewModel.class),
        new ActivityStoreGetter(this),
        new ActivityExtrasGetter(this),
        new ActivityFactoryGetter(this)
    );
  }

  public final CouponViewModel getCouponViewModel() {
    return (CouponViewModel) this.couponViewModel$delegate.getValue();
  }

  public final LoginViewModel getUserViewModel() {
    return (LoginViewModel) this.userViewModel$delegate.getValue();
  }

  public final CouponAdapter getBuyCouponListAdapter() {
    return couponListener;
  }

  @Override public final View onCreateView(final LayoutInflater inflater,
      final ViewGroup container, final Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned root to the container
    // itself.
    this.binding = (ListBinding) androidx.databinding.DataBindingUtil.inflate(
        inflater,
        tokyo.grownup.connect.R.layout.fragment_coupon,
        container,
        false
    );
    // Evaluates pending binding expressions now, so the layout holds its bound values before it is
    // returned.
    this.binding.executePendingBindings();
    // FragmentKt registers on the parent fragment manager, and the click handler below shows its
    // dialog there under KEY_CONFIRM_BUY_COUPON, so that answer reaches CouponPurchaseListener.
    // Registering again for a new view replaces the earlier listener for the same key.
    androidx.fragment.app.FragmentKt.setFragmentResultListener(
        this,
        "KEY_CONFIRM_BUY_COUPON",
        new CouponPurchaseListener(this)
    );
    androidx.fragment.app.FragmentKt.setFragmentResultListener(
        this,
        "KEY_CONFIRM_USE_COUPON",
        new CouponApplyListener(this)
    );
    ListBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }

    // Rebuilt for every new view, so the field matches the adapter set on the current list.
    couponListener = new CouponAdapter() {
      @Override
      public final void onCouponClick(Coupon item) {
        // Kept on the fragment because the dialog is given only the key and two texts, not the
        // coupon itself.
        selectedCoupon = item;
        ConfirmDialogFragment.Factory factory = ConfirmDialogFragment.factory;
        String message = ((CouponFragment) (CouponFragment.this))
            .getString(tokyo.grownup.connect.R.string.text_exchange_coupon);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.text_exchange_coupon)");
        Coupon coupon = CouponFragment.this.selectedCoupon;
        // Reached only when the tapped item is null; the click then throws instead of opening a
        // dialog.
        if (coupon == null) {
          Intrinsics.throwUninitializedPropertyAccessException("selectedCoupon");
          throw null;
        }
        // Fills the placeholders of dialog_confirm_buy_coupon with the coupon's name and then its
        // price.
        String desc = CouponFragment.this.getString(
            tokyo.grownup.connect.R.string.dialog_confirm_buy_coupon,
            coupon.couponName,
            coupon.price);
        Intrinsics.checkNotNullExpressionValue(
            desc, "getString(R.string.dialo\u2026me, selectedCoupon.price)");
        // Shown with an empty tag; the key passed here must match the one registered in
        // onCreateView for the answer to come back.
        ConfirmDialogFragment.Factory.newInstance(factory, "KEY_CONFIRM_BUY_COUPON", message, desc)
            .show(CouponFragment.this.getParentFragmentManager(), "");
      }
    };

    RecyclerView listView = binding.listView;
    listView.setAdapter(couponListener);
    // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal item order.
    listView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
    // Tells RecyclerView that adapter changes do not alter its own size, so it skips re-measuring
    // itself on updates.
    listView.setHasFixedSize(true);
    ViewDataBinding binding2 = this.binding;
    if (binding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    } else {
      Object root = binding2.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return (View) root;
    }
  }

  @Override public final void onViewCreated(final View view, final Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    // Observers are tied to the view lifecycle owner, so they stop with the view and are not
    // stacked when the view is recreated while the fragment lives on.
    getCouponViewModel().couponListState.observe(
        getViewLifecycleOwner(),
        new FragmentObserver(5, this)
    );

    getCouponViewModel().useCouponState.observe(
        getViewLifecycleOwner(),
        new ViewStateObserver(4, this)
    );

    // Runs after both observers are attached, so the states the fetch posts reach them; it runs
    // again each time a view is created.
    getCouponViewModel().fetchCouponList();
  }

  public static final class ActivityStoreGetter extends Lambda
      implements Function0 {
    public final Fragment fragment;

    public ActivityStoreGetter(final Fragment fragment) {
      super(0);
      this.fragment = fragment;
    }

    @Override public final Object invoke() {
      // requireActivity throws IllegalStateException if this runs while the fragment is detached.
      return this.fragment.requireActivity().getViewModelStore();
    }
  }

  public static final class ActivityExtrasGetter extends Lambda
      implements Function0 {
    public final Fragment fragment;

    public ActivityExtrasGetter(final Fragment fragment) {
      super(0);
      this.fragment = fragment;
    }

    @Override public final Object invoke() {
      return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
  }

  public static final class ActivityFactoryGetter extends Lambda
      implements Function0 {
    public final Fragment fragment;

    public ActivityFactoryGetter(final Fragment fragment) {
      super(0);
      this.fragment = fragment;
    }

    @Override public final Object invoke() {
      return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
  }

  public static final class FragmentOwnerGetter extends Lambda
      implements Function0 {
    public final Fragment fragment;

    public FragmentOwnerGetter(final Fragment fragment) {
      super(0);
      this.fragment = fragment;
    }

    @Override public final Object invoke() {
      return this.fragment;
    }
  }

  public static final class StoreOwnerGetter extends Lambda
      implements Function0 {
    public final Function0 ownerGetter;

    public StoreOwnerGetter(final FragmentOwnerGetter fragmentOwnerGetter) {
      super(0);
      this.ownerGetter = fragmentOwnerGetter;
    }

    @Override public final Object invoke() {
      // Initializer of the shared owner lazy; the cast succeeds because the value is the fragment,
      // which is a ViewModelStoreOwner.
      return (ViewModelStoreOwner) this.ownerGetter.invoke();
    }
  }

  public static final class ViewModelStoreGetter extends Lambda
      implements Function0 {
    public final Lazy lazy;

    public ViewModelStoreGetter(final Lazy lazy) {
      super(0);
      this.lazy = lazy;
    }

    @Override public final Object invoke() {
      return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
    }
  }

  public static final class CreationExtrasGetter extends Lambda
      implements Function0 {
    public final Lazy lazy;

    public CreationExtrasGetter(final Lazy lazy) {
      super(0);
      this.lazy = lazy;
    }

    @Override public final Object invoke() {
      ViewModelStoreOwner ownerRef = (ViewModelStoreOwner) this.lazy.getValue();
      // Owners that offer a default factory supply their own creation extras; any other owner gets
      // CreationExtras.Empty. A fragment owner takes the first branch.
      HasDefaultViewModelProviderFactory defaultOwner =
          (ownerRef instanceof HasDefaultViewModelProviderFactory)
              ? (HasDefaultViewModelProviderFactory) ownerRef : null;
      CreationExtras extras = defaultOwner != null
          ? defaultOwner.getDefaultViewModelCreationExtras()
          : null;
      return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
  }

  public static final class ViewModelFactoryGetter extends Lambda
      implements Function0 {
    public final Fragment fragment;
    public final Lazy lazy;

    public ViewModelFactoryGetter(final Fragment fragment, final Lazy lazy) {
      super(0);
      this.fragment = fragment;
      this.lazy = lazy;
    }

    @Override public final Object invoke() {
      ViewModelStoreOwner ownerRef = (ViewModelStoreOwner) this.lazy.getValue();
      HasDefaultViewModelProviderFactory defaultOwner =
          (ownerRef instanceof HasDefaultViewModelProviderFactory)
              ? (HasDefaultViewModelProviderFactory) ownerRef : null;
      ViewModelProvider.Factory factory =
          defaultOwner != null ? defaultOwner.getDefaultViewModelProviderFactory() : null;
      // Falls back to the fragment's own default factory when the owner offers none.
      if (factory == null) {
        factory = this.fragment.getDefaultViewModelProviderFactory();
      }
      Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
      return factory;
    }
  }
}
