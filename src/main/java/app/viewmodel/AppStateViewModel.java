/*
 * Android view model that carries the application, the shared ApiClient and a UiState LiveData for
 * screens to observe. The constructor sets every field once. application and myApplication hold
 * the same reference, and state starts with no value. The constructor declares four checked
 * security exceptions, so whoever creates this view model must handle or propagate them.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import app.api.ApiClient;
import app.model.UiState;
import kotlin.jvm.internal.Intrinsics;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public final class AppStateViewModel extends AndroidViewModel {
    public final Application application;
    public final Application myApplication;
    public final ApiClient repository;
    public final MutableLiveData<UiState> state;

    public AppStateViewModel(Application myApplication) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        super(myApplication);
        // A null argument fails here, before any field is assigned.
        Intrinsics.checkNotNullParameter(myApplication, "myApplication");
        application = myApplication;
        this.myApplication = myApplication;
        repository = ApiClient.Companion.get();
        state = new MutableLiveData<>();
    }
}
