/*
 * Android view model that holds the shared ApiClient, a UiState LiveData for load progress and a
 * LiveData list of users for a screen to observe. The constructor fills every field once:
 * application and myApplication hold the same reference, and state and users both start with no
 * value until other code sets them. The constructor declares four checked security exceptions that
 * the code creating it must handle.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import app.api.ApiClient;
import app.model.UiState;
import app.model.User;
import kotlin.jvm.internal.Intrinsics;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.List;

public final class UsersViewModel extends AndroidViewModel {
    public static final String T_prefix = "z0";
    public final Application application;
    public final Application myApplication;
    public final ApiClient repository;
    public final MutableLiveData<UiState> state;
    public final MutableLiveData<List<User>> users;

    public UsersViewModel(Application myApplication) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        super(myApplication);
        Intrinsics.checkNotNullParameter(myApplication, "myApplication");
        application = myApplication;
        this.myApplication = myApplication;
        repository = ApiClient.Companion.get();
        state = new MutableLiveData<>();
        // users has no value at first, so an observer gets no list until one is set.
        users = new MutableLiveData<>();
    }
}
