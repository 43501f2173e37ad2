package app.viewmodel;

import android.app.Application;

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

public final class StatusViewModel extends AndroidViewModel {
    public final Application application;
    public final ApiClient repository;
    public final u_2<UiState> state;
    /**
     * state and statusFlow are two separate UiState holders of different types; nothing here links
     * them, so a change to one leaves the other as it was.
     */
    public final PendingLiveData<UiState> statusFlow;
    public final PreferenceStore userStore;

    public StatusViewModel(Application myApplication) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        super(myApplication);
        Intrinsics.f("myApplication", myApplication);
        application = myApplication;
        // Any checked security exception from obtaining the client escapes the constructor.
        repository = ApiClient.holder.getInstance();
        userStore = new PreferenceStore();
        state = new u_2<>();
        statusFlow = new PendingLiveData<>();
    }
}
