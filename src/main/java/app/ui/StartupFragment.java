/*
 * Startup screen that either runs a delayed poller or starts the StartupViewModel at once, and
 * builds the intent that opens MainActivity. onViewCreated observes uiState; when userId is empty
 * it posts a ConversionPoller on a main-thread Handler after one second, and otherwise it calls
 * startup directly. onPause removes the posted runnable and onResume posts it again while uiState
 * has no value, with pendingRunnable as the handle they share. routeToMain copies the is_fcm
 * extras from the launching intent or parses them from its data URI.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.binding.ViewOnlyBinding;
import app.dialog.ViewStateObserver;
import app.viewmodel.StartupViewModel;
import tokyo.grownup.connect.view.ui.MainActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Ref;

public final class StartupFragment extends Fragment {

  /**
   * Created on the first getValue and kept in this fragment's own store through the owner lazy
   * built in the constructor.
   */
  public final Lazy viewModel;
  /**
   * Bound to the main looper, so posted runnables run on the UI thread.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Starts as a no-op placeholder, so removeCallbacks and postDelayed get a non-null runnable
   * before onViewCreated stores the poller.
   */
  public Runnable pendingRunnable = new EmptyRunnable();
  public String pendingUrl = "";

  /**
   * Null until onCreateView assigns it; the check below throws if it is still unset.
   */
  public ViewOnlyBinding binding;
  public static final int NO_VALUE = 0;
  public static final String TAG = "h6";

  public StartupFragment() {
    super();
    FragmentOwnerGetter ownerGetter = new FragmentOwnerGetter(this);
    // The fragment is its own store owner, resolved once through this lazy and shared by the
    // store, extras and factory getters.
    Lazy owner = LazyKt.lazy(new StoreOwnerGetter(ownerGetter));
    viewModel = FragmentViewModelLazyKt.createViewModelLazy(
        this,
        Reflection.getOrCreateKotlinClass(StartupViewModel.class),
        new ViewModelStoreGetter(owner),
        new CreationExtrasGetter(owner),
        new ViewModelFactoryGetter(this, owner)
    );
  }

  public final StartupViewModel getStartupViewModel() {
    return (StartupViewModel) this.viewModel.getValue();
  }

  @Override public final View onCreateView(final LayoutInflater inflater,
      final ViewGroup container, final Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned root to the container.
    this.binding = (ViewOnlyBinding) DataBindingUtil.inflate(inflater, tokyo.grownup.connect.R.layout.fragment_startup, container, false);
    this.binding.rebind();
    // Both listeners sit on the parent fragment manager and are registered again for each new
    // view, replacing earlier ones for the same keys.
    FragmentKt.setFragmentResultListener(this, "KEY_VERSION_UP_DIALOG", new OpenUrlResultListener(this));
    FragmentKt.setFragmentResultListener(this, "KEY_LOGIN_BONUS", new IgnoredResultListener(this));
    ViewDataBinding viewBinding = this.binding;
    if (viewBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    View rootView = viewBinding.getRoot();
    Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
    return rootView;
  }

  @Override public final void onPause() {
    super.onPause();
    // Keeps a queued poller from firing while the fragment is paused; onResume posts it again if
    // it is still needed.
    this.handler.removeCallbacks(this.pendingRunnable);
  }

  /**
   * Posts the stored poller again after a pause, until startup has begun and uiState holds a
   * value. Nothing runs if only the placeholder is stored.
   */
  @Override public final void onResume() {
    super.onResume();
    if (getStartupViewModel().uiState.getValue() != null) return;
    // Removing first keeps a single copy queued; for example, when onViewCreated has just posted
    // the poller and onResume follows, only the repost with a fresh 1000 ms delay remains.
    this.handler.removeCallbacks(this.pendingRunnable);
    this.handler.postDelayed(this.pendingRunnable, 1000L);
  }

  @Override public final void onViewCreated(final View view, final Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    // Tied to the view lifecycle, so the observer stops when the view is destroyed.
    getStartupViewModel().uiState.observe(
        getViewLifecycleOwner(),
        new ViewStateObserver(21, this)
    );
    // A non-empty userId starts startup immediately, and nothing is posted, so pendingRunnable
    // stays the no-op placeholder.
    boolean userIdIsEmpty = getStartupViewModel().userId.length() == 0;
    if (userIdIsEmpty) {
      // The IntRef starts at 0 and is held by the poller, so its value carries over between runs
      // of this poller instance.
      Ref.IntRef counter = new Ref.IntRef();
      ConversionPoller poller = new ConversionPoller(counter, this);
      // Saved so that onPause and onResume remove and repost this same instance.
      pendingRunnable = poller;
      handler.postDelayed(poller, 1000L);
    } else {
      getStartupViewModel().startup();
    }
  }

  public final void routeToMain() {
    Intent mainIntent = new Intent(getActivity(), MainActivity.class);
    // NEW_TASK with CLEAR_TASK clears the existing task, so MainActivity becomes its root and back
    // does not return to this screen.
    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    Activity activity = getActivity();
    Uri data = null;
    // When the fragment is detached, getActivity is null; then no extras are copied and no URI is
    // read.
    Intent intentData = activity != null ? activity.getIntent() : null;

    if (intentData != null) {
      // On the is_fcm path, message_id is copied as a long and type, user_id and viewType as ints,
      // each defaulting to NO_VALUE (0); the data URI is not read.
      boolean isFcm = intentData.getBooleanExtra("is_fcm", false);
      if (isFcm) {
        long messageId = intentData.getLongExtra("message_id", NO_VALUE);
        int type = intentData.getIntExtra("type", NO_VALUE);
        int userId = intentData.getIntExtra("user_id", NO_VALUE);
        int viewType = intentData.getIntExtra("viewType", NO_VALUE);
        mainIntent.putExtra("is_fcm", true);
        mainIntent.putExtra("message_id", messageId);
        mainIntent.putExtra("type", type);
        mainIntent.putExtra("user_id", userId);
        mainIntent.putExtra("viewType", viewType);
      } else {
        data = intentData.getData();
      }
    }

    if (data != null) {
      String dataString = "h6" + " getIntent Data";
      String uriString = data.toString();
      Intrinsics.checkNotNullExpressionValue(uriString, "uri.toString()");
      Intrinsics.checkNotNullParameter(dataString, "tag");

      // viewType decides whether the URI counts as a deep link: it must be present, non-empty and
      // made only of digits, so a minus sign or a decimal point rejects it.
      String viewTypeStr = data.getQueryParameter("viewType");
      boolean isViewTypeStr = false;
      if (viewTypeStr != null) {
        int i = 0;
        // The loop walks the string one character at a time: 12 passes, 1a stops at a and fails,
        // and an empty value leaves the loop at once but fails the length test.
        while (true) {
          int length = viewTypeStr.length();
          boolean isAllDigits = true;
          if (i >= length) {
            isAllDigits = true;
          } else {
            char ch = viewTypeStr.charAt(i);
            if (Character.isDigit(ch)) {
              i++;
              continue;
            } else {
              isAllDigits = false;
            }
          }
          isViewTypeStr = isAllDigits && viewTypeStr.length() > 0;
          break;
        }
      }

      if (isViewTypeStr) {
        String msgStr = data.getQueryParameter("m");
        boolean isMsgStr = false;
        if (msgStr != null) {
          int i = 0;
          while (true) {
            int length = msgStr.length();
            boolean isAllDigits = true;
            if (i >= length) {
              isAllDigits = true;
            } else {
              char ch = msgStr.charAt(i);
              if (Character.isDigit(ch)) {
                i++;
                continue;
              } else {
                isAllDigits = false;
              }
            }
            isMsgStr = isAllDigits && msgStr.length() > 0;
            break;
          }
        }

        // message_id stays 0 unless m passes the same digit test; it is then parsed as a long.
        long messageId = NO_VALUE;
        if (isMsgStr) {
          String mStr = data.getQueryParameter("m");
          if (mStr != null) {
            messageId = Long.parseLong(mStr);
          }
        }

        String userStr = data.getQueryParameter("u");
        boolean isUserStr = false;
        if (userStr != null) {
          int i = 0;
          while (true) {
            int length = userStr.length();
            boolean isAllDigits = true;
            if (i >= length) {
              isAllDigits = true;
            } else {
              char ch = userStr.charAt(i);
              if (Character.isDigit(ch)) {
                i++;
                continue;
              } else {
                isAllDigits = false;
              }
            }
            isUserStr = isAllDigits && userStr.length() > 0;
            break;
          }
        }

        // user_id stays 0 unless u passes the digit test.
        int userId = NO_VALUE;
        if (isUserStr) {
          String uStr = data.getQueryParameter("u");
          if (uStr != null) {
            userId = Integer.parseInt(uStr);
          }
        }

        // The deep-link path also sets is_fcm and the same ids, but not type; for example,
        // ?viewType=3&m=42&u=7 gives message_id 42, user_id 7 and viewType 3.
        mainIntent.putExtra("is_fcm", true);
        mainIntent.putExtra("message_id", messageId);
        mainIntent.putExtra("user_id", userId);
        // viewTypeStr passed the digit test above, so it is a non-empty run of digits here.
        int viewTypeValue = Integer.parseInt(viewTypeStr);
        mainIntent.putExtra("viewType", viewTypeValue);
      }
    }

    startActivity(mainIntent);
  }

  /**
   * No-op placeholder stored in pendingRunnable before any poller exists.
   */
  public static final class EmptyRunnable implements Runnable {
    @Override public final void run() {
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
      // Store of the owner lazy, which is the fragment itself.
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
      // Extras come from the owner when it offers a default factory, and are CreationExtras.Empty
      // otherwise.
      ViewModelStoreOwner ownerRef = (ViewModelStoreOwner) this.lazy.getValue();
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
    public final Lazy lazy;
    public final Fragment fragment;

    public ViewModelFactoryGetter(final Fragment fragment,
        final Lazy lazy) {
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
      // Falls back to the fragment's default factory when the owner supplies none.
      if (factory == null) {
        factory = this.fragment.getDefaultViewModelProviderFactory();
      }
      Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
      return factory;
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
}
