package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.binding.EmptyStateBaseBinding;
import runtime.Intrinsics;
import tokyo.grownup.connect.R;

/**
 * Static screen that inflates fragment_welcome and, once its view exists, schedules one follow-up
 * task.
 */
public final class WelcomeFragment extends Fragment {
    public static final int ZERO_FLAG = 0;

    public WelcomeFragment() { }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EmptyStateBaseBinding binding = (EmptyStateBaseBinding) androidx.activity.e_2.b("inflater", inflater, inflater, R.layout.fragment_welcome, container, "inflate(inflater, R.layo…elcome, container, false)");
        binding.requestRebind();
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue("binding.root", root);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter("view", view);
        // Runs on the main thread 2000 ms after onViewCreated. Nothing here cancels an earlier
        // task, so each new view creation posts another one.
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.h_2(7, this), 2000L);
    }
}
