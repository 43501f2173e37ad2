/*
 * Android view model that holds the shared ApiClient, a PreferenceStore and two separate UiState
 * holders: a plain MutableLiveData in state and a PendingLiveData in statusFlow. uiState is not a
 * third holder; it names the same object as statusFlow. Any value set through either of those two
 * names is therefore seen through both, while state stays independent.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import app.api.ApiClient;
import app.livedata.PendingLiveData;
import app.model.UiState;
import app.util.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public final class StatusViewModel extends AndroidViewModel {
    public final Application application;
    public final Application myApplication;
    public final ApiClient repository;
    public final MutableLiveData<UiState> state;
    public final PendingLiveData<UiState> statusFlow;
    /** The same holder as statusFlow, under the name the present handler guards on. */
    public final PendingLiveData<UiState> uiState;
    public final PreferenceStore userStore;

    public StatusViewModel(Application myApplication) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        super(myApplication);
        Intrinsics.checkNotNullParameter(myApplication, "myApplication");
        application = myApplication;
        this.myApplication = myApplication;
        repository = ApiClient.Companion.get();
        userStore = new PreferenceStore();
        // state is a separate holder, so values set here never show up in statusFlow or uiState.
        state = new MutableLiveData<>();
        statusFlow = new PendingLiveData<>();
        // statusFlow is assigned just above, so this alias is never null.
        uiState = statusFlow;
    }
}
