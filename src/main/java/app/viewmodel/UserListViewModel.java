/*
 * Android view model that keeps three user lists, activeUsers, pendingUsers and archivedUsers,
 * each in its own LiveData, along with a UiState holder and the shared ApiClient. getActiveUsers
 * fills activeUsers through a Kotlin helper. updateUser and removeUser apply one change across all
 * three lists, matching entries by userId. updateUser builds new lists and sets them, which
 * notifies observers. removeUser edits the current list objects in place and does not call
 * setValue.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import app.api.ApiClient;
import app.model.UiState;
import app.model.User;
import app.util.PreferenceStore;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UserListViewModel extends AndroidViewModel {
    public final Application application;
    public final Application myApplication;
    public final MutableLiveData<List<User>> archivedUsers;
    public final MutableLiveData<List<User>> pendingUsers;
    public final ApiClient repository;
    public final MutableLiveData<UiState> state;
    public final PreferenceStore userStore;
    public final MutableLiveData<List<User>> activeUsers;

    // Replaces the entry with the same userId in each of the three lists.
    public final void updateUser(User user) {
        // A null user fails here, before any list is read or changed.
        Intrinsics.checkNotNullParameter(user, "user");
        MutableLiveData<List<User>> LiveData = activeUsers;
        List<User> users = LiveData.getValue();
        // This stays null when the holder has no list yet, and then the holder is left without a
        // value.
        List updated = null;
        if (users != null) {
            // users is a collection, so its own size becomes the initial capacity; the 10 is only
            // the fallback for inputs without a size.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(users, 10));
            Iterator it = users.iterator();
            while (it.hasNext()) {
                User user2 = (User) it.next();
                // Each entry whose userId matches is swapped for the new object. For example, with
                // [A(1), B(2)] and a user with id 2, the result is [A, user]. If two entries share
                // id 2, both are replaced.
                if (user2.userId == user.userId) {
                    user2 = user;
                }
                // Entries that do not match are copied in their original order, so the new list
                // has the same length and ordering as the old one.
                arrayList.add(user2);
            }
            updated = arrayList;
        }
        // A null or empty result skips setValue, so an empty list keeps its current object and
        // observers get no update.
        if (!(updated == null || updated.isEmpty())) {
            // A fresh mutable copy is stored, so observers see a new list and later in-place
            // removals by removeUser work on a mutable list.
            LiveData.setValue(CollectionsKt.toMutableList(updated));
        }
        // The same replace-and-set steps as above, here for pendingUsers.
        MutableLiveData<List<User>> LiveData2 = pendingUsers;
        List<User> users2 = LiveData2.getValue();
        List updated2 = null;
        if (users2 != null) {
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(users2, 10));
            Iterator it2 = users2.iterator();
            while (it2.hasNext()) {
                User user3 = (User) it2.next();
                if (user3.userId == user.userId) {
                    user3 = user;
                }
                arrayList2.add(user3);
            }
            updated2 = arrayList2;
        }
        if (!(updated2 == null || updated2.isEmpty())) {
            LiveData2.setValue(CollectionsKt.toMutableList(updated2));
        }
        // The same replace-and-set steps as above, here for archivedUsers.
        MutableLiveData<List<User>> LiveData3 = archivedUsers;
        List<User> users3 = LiveData3.getValue();
        List updated3 = null;
        if (users3 != null) {
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(users3, 10));
            Iterator it3 = users3.iterator();
            while (it3.hasNext()) {
                User user4 = (User) it3.next();
                if (user4.userId == user.userId) {
                    user4 = user;
                }
                arrayList3.add(user4);
            }
            updated3 = arrayList3;
        }
        if (!(updated3 == null || updated3.isEmpty())) {
            LiveData3.setValue(CollectionsKt.toMutableList(updated3));
        }
    }

    public UserListViewModel(Application myApplication) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        super(myApplication);
        Intrinsics.checkNotNullParameter(myApplication, "myApplication");
        application = myApplication;
        this.myApplication = myApplication;
        repository = ApiClient.Companion.get();
        userStore = new PreferenceStore();
        state = new MutableLiveData<>();
        // All three lists start with no value. updateUser and removeUser skip any holder that has
        // not been filled yet.
        activeUsers = new MutableLiveData<>();
        pendingUsers = new MutableLiveData<>();
        archivedUsers = new MutableLiveData<>();
    }

    /** Ranking screen (suspend from Kotlin): loads the like ranking into activeUsers; errors go to state. */
    public final Object getActiveUsers(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return SuspendBridgesKt.loadRankings(this, continuation);
    }

    // Removes the entry with the same userId from each list in place.
    public final void removeUser(User user) {
        // The list held by the LiveData is changed directly and never passed to setValue, so
        // observers are not told about the removal by this call.
        List<User> users = activeUsers.getValue();
        if (users != null) {
            // removeAll drops every entry whose userId matches, including duplicates. This needs
            // the held list to be mutable.
            CollectionsKt.removeAll(users, new Function1<User, Boolean>() {
                @Override
                public Boolean invoke(User it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return it.userId == user.userId;
                }
            });
        }
        // The same in-place removal for pendingUsers.
        List<User> users2 = pendingUsers.getValue();
        if (users2 != null) {
            CollectionsKt.removeAll(users2, new Function1<User, Boolean>() {
                @Override
                public Boolean invoke(User it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return it.userId == user.userId;
                }
            });
        }
        // The same in-place removal for archivedUsers.
        List<User> users3 = archivedUsers.getValue();
        if (users3 != null) {
            CollectionsKt.removeAll(users3, new Function1<User, Boolean>() {
                @Override
                public Boolean invoke(User it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return it.userId == user.userId;
                }
            });
        }
    }
}
