package app.ui;

import android.os.Bundle;

import app.model.ErrorMessage;
import app.model.MessageThread;
import app.model.UiState;
import app.viewmodel.DeleteMessageLambda;
import app.viewmodel.MessageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tokyo.grownup.connect.R;

/**
 * Deletes the selected thread when a result arrives. The result key and bundle are not read.
 */
public final class ThreadLoadListener extends m7.g_2 implements Function2 {
    public final MessageThreadFragment fragment;

    public ThreadLoadListener(MessageThreadFragment messageThreadFragment) {
        super(2);
        this.fragment = messageThreadFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        m7.f_2.f("<anonymous parameter 0>", str);
        m7.f_2.f("<anonymous parameter 1>", bundle);
        MessageViewModel matchingViewModel = this.fragment.getMatchingViewModel();
        MessageThread messageThread = this.fragment.selectedPoint;
        m7.f_2.f("messageThread", messageThread);
        // A thread with messageId 0 is never sent for deletion; an error_common message is posted
        // instead.
        if (messageThread.messageId == 0L) {
            String string = matchingViewModel.myApplication.getString(R.string.error_common);
            m7.f_2.e("myApplication.getString(R.string.error_common)", string);
            matchingViewModel.sendState.k(new UiState.Error(new ErrorMessage(string, false)));
        } else if (!m7.f_2.a(matchingViewModel.sendState.d(), UiState.Loading.INSTANCE)) {
            // Loading is set before DeleteMessageLambda starts. The condition above compares
            // sendState with this same Loading instance.
            matchingViewModel.sendState.k(UiState.Loading.INSTANCE);
            androidx.activity.m_2.D(androidx.activity.m_2.y(matchingViewModel), null, new DeleteMessageLambda(matchingViewModel, messageThread, null), 3);
        }
        return Unit.INSTANCE;
    }
}
