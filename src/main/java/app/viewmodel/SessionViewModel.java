package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.u_2;
import app.api.ApiClient;
import app.model.UiState;
import app.preference.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public final class SessionViewModel extends AndroidViewModel {
    public final Application application;
    public final ApiClient repository;
    public final u_2<UiState> state;
    public final PreferenceStore userStore;

    public SessionViewModel(Application myApplication) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        super(myApplication);
        Intrinsics.f("myApplication", myApplication);
        application = myApplication;
        // Any checked security exception from obtaining the client escapes the constructor; the
        // store is made after it, so it is never created when client setup fails.
        repository = ApiClient.holder.getInstance();
        userStore = new PreferenceStore();
        state = new u_2<>();
    }
}
