package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.u_2;
import app.api.ApiClient;
import app.model.UiState;
import kotlin.jvm.internal.Intrinsics;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public final class AppStateViewModel extends AndroidViewModel {
    public final Application application;
    public final ApiClient repository;
    public final u_2<UiState> state;

    public AppStateViewModel(Application myApplication) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        super(myApplication);
        Intrinsics.f("myApplication", myApplication);
        application = myApplication;
        // Any checked security exception from obtaining the client escapes the constructor, so a
        // failed client setup leaves no view model to use.
        repository = ApiClient.holder.getInstance();
        state = new u_2<>();
    }
}
