package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.binding.EmptyStateBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import tokyo.grownup.connect.R;
import androidx.databinding.DataBindingUtil;
import android.content.Intent;
import tokyo.grownup.connect.view.ui.StartupActivity;

/**
 * Static screen that inflates fragment_welcome and, once its view exists, schedules one follow-up
 * task.
 */
public final class WelcomeFragment extends Fragment {
    public static final int ZERO_FLAG = 0;

    public WelcomeFragment() { }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EmptyStateBaseBinding binding = (EmptyStateBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_welcome, container, false);
        binding.refresh();
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Runs on the main thread 2000 ms after onViewCreated. Nothing here cancels an earlier
        // task, so each new view creation posts another one.
        // One that finds this screen gone (left within the two seconds) does nothing.
        new Handler(Looper.getMainLooper()).postDelayed(() -> { if (isAdded()) startActivity(new Intent(getActivity(), StartupActivity.class).setFlags(268468224)); }, 2000L);
    }
}
