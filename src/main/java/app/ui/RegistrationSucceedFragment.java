/*
 * Shows the registration success screen, backed by a UserViewModel scoped to this fragment. The
 * constructor wires the view-model lazy from a chain. OwnerProvider returns this fragment,
 * ViewModelStoreOwnerProvider casts it to a store owner, and one Lazy of that owner feeds the
 * store, creation-extras and factory providers. onCreateView inflates the binding and registers a
 * "KEY_SUCCEED" result listener that restarts at StartupActivity. onViewCreated observes
 * albumState for the view's lifetime.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.binding.EditBinding;
import app.dialog.FragmentObserver;
import app.viewmodel.UserViewModel;
import tokyo.grownup.connect.R;

/**
 * 登録成功画面
 */
public final class RegistrationSucceedFragment extends Fragment {
    // 初期値
    public static final int DEFAULT_VALUE = 0;

    // View Binding
    public EditBinding binding;
    // ViewModelのデリゲート
    public final Lazy viewModel;

    /**
     * フラグメント
     * ユーザーデータのViewModel
     */
    public RegistrationSucceedFragment() {
        // フラグメント
        Fragment valOwner = this;
        // ownerプロバイダー
        OwnerProvider valP = new OwnerProvider(valOwner);
        // ViewModelStoreOwner
        ViewModelStoreOwnerProvider valP1 = new ViewModelStoreOwnerProvider(valP);
        // ViewModel viewModels
        Lazy valP2 = LazyKt.lazy(valP1);
        // All three providers share the same Lazy, valP2, so the owner is produced once and reused
        // for the store, the extras and the factory.
        ViewModelStoreProvider valOwner1 = new ViewModelStoreProvider(valP2);
        CreationExtrasProvider valOwner2 = new CreationExtrasProvider(valP2);
        FactoryProvider valOwner3 = new FactoryProvider(valOwner, valP2);
        // createViewModelLazy creates or fetches the UserViewModel only on the first getValue,
        // which happens in getUserViewModel or onViewCreated. Because the owner is this fragment,
        // the model lives in this fragment's store and survives configuration changes with it.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(valOwner, Reflection.getOrCreateKotlinClass(UserViewModel.class), valOwner1, valOwner2, valOwner3);
    }

    /** The fragment-scoped user model, as the form binding reads it. */
    public final UserViewModel getUserViewModel() {
        // The first call resolves the owner chain and creates the model. Later calls return the
        // same instance from the lazy.
        return (UserViewModel) this.viewModel.getValue();
    }

    /**
     * Fragmentレイアウト作成
     * レイアウトを設定し、ダイアログの結果を受け取った場合はスタートアップ画面に移動します
     *
     * @param inflater          View.inflate()の代わり利用できる
     * @param container         ビューの親ViewGroup (属性の設定に使用)
     * @param savedInstanceState 終了後再開する場合使用されます
     * @return Fragmentレイアウト値
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // バインディングを作成
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration_succeed, container, false);
        // DataBinding設定
        binding.setEditor(this);

        // スタートアップに移動のダイアログリザルトを設定
        FragmentKt.setFragmentResultListener(this, "KEY_SUCCEED", new SucceedStartupRedirectListener(this));

        // ViewのルートViewを返す
        View view = binding.getRoot();
        return view;
    }

    /**
     * Viewライフサイクル作成
     * UIステータスを監視します(取得した場合、画面は更新されます)
     *
     * @param view               生成されたView
     * @param savedInstanceState 終了後再開する場合使用されます
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Observing with getViewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed and is registered again when the view is recreated.
        Intrinsics.checkNotNullParameter(view, "view");

        // UIステータスを監視します (取得した場合、画面は更新されます)
        ((UserViewModel) viewModel.getValue()).albumState.observe(getViewLifecycleOwner(), new FragmentObserver(22, this));
    }
}
