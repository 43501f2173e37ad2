package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.u_2;
import app.api.ApiClient;
import app.model.UiState;
import app.model.User;
import app.preference.PreferenceStore;
import c7.k_2;
import c7.o_2;
import c7.s_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Three user lists are kept apart; updateUser and removeUser both match entries by userId alone
 * and go through all three lists.
 */
public final class UserListViewModel extends AndroidViewModel {
    public final Application application;
    public final u_2<List<User>> archivedUsers;
    public final u_2<List<User>> pendingUsers;
    public final ApiClient repository;
    public final u_2<UiState> state;
    public final PreferenceStore userStore;
    public final u_2<List<User>> activeUsers;

    // Replaces the entry with the same userId in each of the three lists.
    public final void updateUser(User user) {
        Intrinsics.f("user", user);
        u_2<List<User>> LiveData = activeUsers;
        List<User> users = LiveData.d();
        List updated = null;
        if (users != null) {
            // Every entry is copied, and every entry whose userId matches is replaced, not just
            // the first; the source list itself is only read.
            ArrayList arrayList = new ArrayList(k_2.e(users));
            Iterator it = users.iterator();
            while (it.hasNext()) {
                User user2 = (User) it.next();
                // The given user object itself takes the place of each match, so later changes to
                // it show up in every list that held that userId.
                if (user2.userId == user.userId) {
                    user2 = user;
                }
                arrayList.add(user2);
            }
            updated = arrayList;
        }
        // The new list is built even when nothing matches, so k runs for any non-empty list; a
        // null or empty list skips it.
        if (!(updated == null || updated.isEmpty())) {
            LiveData.k(s_2.n(updated));
        }
        // Same replacement for the pending list.
        u_2<List<User>> LiveData2 = pendingUsers;
        List<User> users2 = LiveData2.d();
        List updated2 = null;
        if (users2 != null) {
            ArrayList arrayList2 = new ArrayList(k_2.e(users2));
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
            LiveData2.k(s_2.n(updated2));
        }
        u_2<List<User>> LiveData3 = archivedUsers;
        List<User> users3 = LiveData3.d();
        List updated3 = null;
        if (users3 != null) {
            ArrayList arrayList3 = new ArrayList(k_2.e(users3));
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
            LiveData3.k(s_2.n(updated3));
        }
    }

    public UserListViewModel(Application myApplication) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        super(myApplication);
        Intrinsics.f("myApplication", myApplication);
        application = myApplication;
        repository = ApiClient.holder.getInstance();
        userStore = new PreferenceStore();
        state = new u_2<>();
        activeUsers = new u_2<>();
        pendingUsers = new u_2<>();
        archivedUsers = new u_2<>();
    }

    // Removes the entry with the same userId from each list in place.
    public final void removeUser(User user) {
        // Unlike updateUser, the lists are changed directly and no k call follows, so removal
        // relies on each list accepting in-place edits.
        List<User> users = activeUsers.d();
        // A null list is skipped, not created.
        if (users != null) {
            o_2.g(users, new Function1<User, Boolean>() {
                @Override
                public Boolean invoke(User it) {
                    Intrinsics.f("it", it);
                    return it.userId == user.userId;
                }
            });
        }
        List<User> users2 = pendingUsers.d();
        if (users2 != null) {
            o_2.g(users2, new Function1<User, Boolean>() {
                @Override
                public Boolean invoke(User it) {
                    Intrinsics.f("it", it);
                    return it.userId == user.userId;
                }
            });
        }
        List<User> users3 = archivedUsers.d();
        if (users3 != null) {
            o_2.g(users3, new Function1<User, Boolean>() {
                @Override
                public Boolean invoke(User it) {
                    Intrinsics.f("it", it);
                    return it.userId == user.userId;
                }
            });
        }
    }
}
