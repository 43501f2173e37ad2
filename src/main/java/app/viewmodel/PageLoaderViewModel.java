/*
 * Android view model that loads action points for a range and exposes the load progress as a
 * UiState held in a PendingLiveData. loadPage and loadRange both start a fetch through
 * ActionPointFetchKt.getActionPoint, with this object as the receiver. setSearchPoint passes this
 * object to a Kotlin helper. Several fields are aliases of one another: state and statusFlow,
 * searchPoint and pageNumber, and preferenceStore and userStore each name one shared object.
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

public final class PageLoaderViewModel extends AndroidViewModel {
    public final Application application;
    public final MutableLiveData<Integer> pageNumber;
    public final ApiClient repository;
    public final PendingLiveData<UiState> statusFlow;
    public final PreferenceStore userStore;
    public static final String TAG = "PageLoaderViewModel";
    public final Application myApplication;
    public final PendingLiveData<UiState> state;
    public final PreferenceStore preferenceStore;
    /** The search settings screen observes the point as pageNumber; both names hold the same LiveData. */
    public final MutableLiveData<Integer> searchPoint;

    public final PendingLiveData<UiState> getStatusFlow() {
        return statusFlow;
    }

    public final void loadPage(int i, int i2) {
        // Forwards both arguments unchanged, so loadPage has the same guard against overlapping
        // loads.
        loadRange(i, i2);
    }

    /** Search settings screen (suspend from Kotlin): fetches the search point into pageNumber. */
    public final Object setSearchPoint(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return SetSearchPointCoroutineKt.setSearchPoint(this, continuation);
    }

    // Does nothing while a load is already in progress.
    public final void loadRange(int i, int i2) {
        PendingLiveData<UiState> statusFlow = this.statusFlow;
        // The guard works like this: a first call sets Loading and starts a fetch, and a second
        // call made before anything else changes statusFlow sees Loading and returns without
        // starting another fetch.
        if (!Intrinsics.areEqual(statusFlow.getValue(), UiState.Loading.INSTANCE)) {
            // Loading is set before the fetch starts, so a call made during the fetch is already
            // blocked by the check above.
            statusFlow.setValue(UiState.Loading.INSTANCE);
            ActionPointFetchKt.getActionPoint(this, i, i2);
        }
    }

    public PageLoaderViewModel(Application myApplication) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        super(myApplication);
        Intrinsics.checkNotNullParameter(myApplication, "myApplication");
        application = myApplication;
        repository = ApiClient.Companion.get();
        userStore = new PreferenceStore();
        statusFlow = new PendingLiveData<>();
        pageNumber = new MutableLiveData<>();
        // pageNumber is created before this alias is taken, so both fields point to one non-null
        // holder.
        searchPoint = pageNumber;
        this.myApplication = myApplication;
        // The alias is taken after statusFlow is created, so a value set through either field is
        // seen through both.
        state = statusFlow;
        preferenceStore = userStore;
    }
}
