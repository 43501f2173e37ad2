package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.u_2;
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
    public final Application application;
    public final ApiClient repository;
    public final u_2<UiState> state;
    public final u_2<List<User>> users;

    public UsersViewModel(Application myApplication) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        super(myApplication);
        Intrinsics.f("myApplication", myApplication);
        application = myApplication;
        // Any checked security exception from obtaining the client escapes the constructor, so no
        // view model exists when client setup fails.
        repository = ApiClient.holder.getInstance();
        state = new u_2<>();
        // users and state are separate holders; nothing here ties a change in one to the other.
        users = new u_2<>();
    }
}
