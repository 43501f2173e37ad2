/*
 * Android view model that holds the shared ApiClient, one PreferenceStore and a UiState LiveData.
 * getSecessionOptions hands the work to a Kotlin helper, which receives this object and the
 * caller's continuation. application, myApplication and app all refer to one Application.
 * userStore and preference refer to one PreferenceStore, so state held in it is shared between the
 * two names.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import app.api.ApiClient;
import app.model.UiState;
import app.util.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public final class SessionViewModel extends AndroidViewModel {
    public final Application application;
    public final Application myApplication;
    public final ApiClient repository;
    public final MutableLiveData<UiState> state;
    public final PreferenceStore userStore;
    public final PreferenceStore preference;
    public final Application app;

    public SessionViewModel(Application myApplication) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        super(myApplication);
        Intrinsics.checkNotNullParameter(myApplication, "myApplication");
        application = myApplication;
        this.myApplication = myApplication;
        repository = ApiClient.Companion.get();
        userStore = new PreferenceStore();
        // This is an alias, not a second store, so both names see the same object.
        preference = userStore;
        app = myApplication;
        state = new MutableLiveData<>();
    }

    /** Secession screen (suspend from Kotlin): loads the secession options; the result goes to state. */
    public final Object getSecessionOptions(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // The helper's return value is passed straight back, so a Kotlin caller sees either its
        // result or the suspension marker.
        return SuspendBridgesKt.loadSecessionOptions(this, continuation);
    }
}
