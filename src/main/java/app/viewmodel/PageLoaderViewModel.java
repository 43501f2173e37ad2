package app.viewmodel;

import android.app.Application;

import androidx.activity.m_2;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.u_2;
import app.api.ApiClient;
import app.livedata.PendingLiveData;
import app.model.UiState;
import app.preference.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public final class PageLoaderViewModel extends AndroidViewModel {
    public final Application application;
    public final u_2<Integer> pageNumber;
    public final ApiClient repository;
    public final PendingLiveData<UiState> statusFlow;
    public final PreferenceStore userStore;

    // Does nothing while a load is already in progress.
    public final void loadRange(int i, int i2) {
        PendingLiveData<UiState> statusFlow = this.statusFlow;
        // areEqual accepts null, so a null current state counts as not loading.
        if (!Intrinsics.areEqual(statusFlow.d(), UiState.Loading.INSTANCE)) {
            // Loading is set before ActionPointFetch is launched, so a repeat call arriving
            // meanwhile is turned away by the check above.
            statusFlow.k(UiState.Loading.INSTANCE);
            // Nothing here clears Loading; until another writer changes statusFlow, later calls do
            // nothing.
            m_2.D(m_2.y(this), null, new ActionPointFetch(this, i, i2, null), 3);
        }
    }

    public PageLoaderViewModel(Application myApplication) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        super(myApplication);
        Intrinsics.f("myApplication", myApplication);
        application = myApplication;
        repository = ApiClient.holder.getInstance();
        userStore = new PreferenceStore();
        statusFlow = new PendingLiveData<>();
        pageNumber = new u_2<>();
    }
}
