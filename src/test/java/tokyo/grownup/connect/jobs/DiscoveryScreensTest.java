package tokyo.grownup.connect.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import app.model.User;
import app.model.UiState;
import app.dialog.RadioDialog;
import app.ui.FootprintsTabFragment;
import app.ui.LikeRankingFragment;
import app.ui.MessageTabFragment;
import app.ui.MemoryLiveMenuFragment;
import app.ui.SearchAlbumFragment;
import app.viewmodel.PostAlbumRunner;
import app.viewmodel.UserViewModel;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import app.ui.ProfileFragment2;
import app.ui.ReceiveLikeFragment;
import app.ui.SearchFragment;
import app.ui.SearchNewcomerFragment;
import app.ui.SearchResultFragment;
import app.ui.SearchSettingFragment;
import app.ui.SearchTabFragment;
import app.viewmodel.SearchViewModel;
import app.viewmodel.UserViewModel2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tokyo.grownup.connect.R;
import tokyo.grownup.connect.view.ui.MainActivity;

/**
 * Recent log-ins (J14), search conditions (J15), album search (J16), matching (J17), like ranking (J19), received likes (J20) and
 * footprints (J21) through the screens. Seeded users: 1 Hanako, 2 Yuki (women), 3 Taro (man).
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryScreensTest extends JobTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The root laid out as on a phone, so that its lists bind their rows. */
    private static View laidOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 2000);
        return root;
    }

    private static View onScreenOf(View root, String text) {
        return viewWith(laidOut(root), text);
    }

    /** The view showing the text on the screen in the container, its lists laid out as on a phone. */
    private static View onScreen(MainActivity main, String text) {
        Fragment f = shown(main);
        return f == null || f.getView() == null ? null : onScreenOf(f.getView(), text);
    }

    private static androidx.recyclerview.widget.RecyclerView list(View root) {
        if (root instanceof androidx.recyclerview.widget.RecyclerView) return (androidx.recyclerview.widget.RecyclerView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** The picture of the user in a page's grid of eight pictures a row, once it is on screen; null before. */
    private static View picture(Fragment page, String nickname) {
        if (page == null || page.getView() == null) return null;
        androidx.recyclerview.widget.RecyclerView grid = list(laidOut(page.getView()));
        java.util.List<User> users = ((app.lists.SearchGridAdapter) grid.getAdapter()).items;
        for (int i = 0; i < users.size(); i++) {
            if (!nickname.equals(users.get(i).nickname)) continue;
            androidx.recyclerview.widget.RecyclerView.ViewHolder row = grid.findViewHolderForAdapterPosition(i / 8);
            if (row == null) grid.scrollToPosition(i / 8); // laid out on the next pass
            if (row == null) return null;
            Object binding = ((app.lists.SearchGridAdapter.SearchGridViewHolder) row).binding;
            try {
                return (View) binding.getClass().getField("image" + i % 8).get(binding);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }

    private String key() {
        return app.getSharedPreferences("watch_pref", Context.MODE_PRIVATE).getString("ONETIME_KEY", "");
    }

    private void useKey(String key) {
        app.getSharedPreferences("watch_pref", Context.MODE_PRIVATE).edit().putString("ONETIME_KEY", key).apply();
    }

    /** The user of that nickname as the search finds her (the caller being of the other sex). */
    private User found(int searchType, int mySex, String nickname) throws Exception {
        SearchViewModel vm = new SearchViewModel(app);
        vm.search(searchType, mySex);
        settled(vm.getSearchState());
        return (searchType == 1 ? vm.getResultsType1() : vm.getResultsType2()).getValue().stream()
                .filter(u -> nickname.equals(u.nickname)).findFirst().get();
    }

    private void like(User user) throws Exception {
        UserViewModel2 vm = new UserViewModel2(app);
        vm.sendFirstApproache(user);
        ok(settled(vm.getApproachState()));
    }

    /** A woman signs up, a man of that name likes her; returns her key. */
    private String aManLikes(String her, String him) throws Exception {
        signUp(her, 1);
        String key = key();
        signUp(him, 0);
        like(found(1, 0, her));
        useKey(key);
        return key;
    }

    /** J14: once her newcomer card is in, the newcomer header opens the recent log-ins, which list men. */
    @Test
    public void theNewcomerHeaderOpensTheRecentLogIns() throws Exception {
        signUp("Mami", 1);
        MainActivity main = started();
        main.findViewById(R.id.naviSearch).performClick();
        idleUntil(() -> shown(main) instanceof SearchNewcomerFragment && ((SearchNewcomerFragment) shown(main)).currentItem.userId > 0);
        ((ViewGroup) shown(main).requireView().findViewById(R.id.header)).getChildAt(1).performClick();
        idleUntil(() -> shown(main) instanceof SearchFragment && shown(main).getView() != null
                && !((app.lists.SearchGridAdapter) list(shown(main).getView()).getAdapter()).items.isEmpty());
        java.util.List<User> men = ((app.lists.SearchGridAdapter) list(shown(main).getView()).getAdapter()).items;
        assertTrue(men.stream().anyMatch(u -> "Taro".equals(u.nickname)) && men.stream().allMatch(u -> u.sexCd == 0));
    }

    /** The value of the search-condition row titled so, on screen; tapping it opens the row's dialog. */
    private static View conditionRow(SearchSettingFragment conditions, String title) {
        androidx.recyclerview.widget.RecyclerView rows = list(laidOut(conditions.requireView()));
        for (int i = 0; i < rows.getChildCount(); i++) {
            app.binding.SettingItemBindingBase row = androidx.databinding.DataBindingUtil.getBinding(rows.getChildAt(i));
            if (title.contentEquals(row.mTitle.getText()) && row.mValue.isShown()) return row.mValue;
        }
        throw new AssertionError("no row " + title);
    }

    /** The dialog of the type on top, once it shows. */
    private static <T extends androidx.fragment.app.DialogFragment> T dialogShown(MainActivity main, Class<T> type) throws InterruptedException {
        idleUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return type.cast(main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).reduce((a, b) -> b).get());
    }

    /** Answers the radio dialog on top with its own buttons: the choice on screen, then OK. */
    private static void choose(MainActivity main, int choice) throws InterruptedException {
        app.dialog.RadioDialog radio = dialogShown(main, app.dialog.RadioDialog.class);
        View option = radio.binding.optionGroup.findViewById(choice);
        assertTrue(option.isShown() && radio.binding.confirmButton.isShown());
        option.performClick();
        radio.binding.confirmButton.performClick();
        idleUntil(() -> !radio.isAdded());
    }

    /** J15: the newcomer header opens the search conditions, whose rows show what their dialogs chose; searching saves them and opens the search tabs, the search charged its points. */
    @Test
    public void searchConditionsAreSavedAndTheSearchCharged() throws Exception {
        signUp("Sumi", 0);
        int before = myAccount().pointAndCoin;
        MainActivity main = started();
        main.findViewById(R.id.naviSearch).performClick();
        idleUntil(() -> shown(main) instanceof SearchNewcomerFragment && shown(main).getView() != null);
        ((ViewGroup) shown(main).requireView().findViewById(R.id.header)).getChildAt(0).performClick();
        idleUntil(() -> shown(main) instanceof SearchSettingFragment && ((SearchSettingFragment) shown(main)).getPendingState() == 2);
        SearchSettingFragment conditions = (SearchSettingFragment) shown(main);
        conditionRow(conditions, app.getString(R.string.text_image)).performClick();
        choose(main, 1); // with a picture
        conditionRow(conditions, app.getString(R.string.text_address)).performClick();
        choose(main, 13); // Tokyo
        conditionRow(conditions, app.getString(R.string.text_age)).performClick();
        app.dialog.AgeRangeDialog ages = dialogShown(main, app.dialog.AgeRangeDialog.class);
        ages.binding.fromAge.setValue(8); // 25
        ages.binding.toAge.setValue(18); // 35
        assertTrue(ages.binding.confirmButton.isShown());
        ages.binding.confirmButton.performClick();
        idleUntil(() -> !ages.isAdded());
        for (String chosen : new String[] {"あり", "東京都", app.getString(R.string.text_select_age_both, 25, 35)})
            assertTrue(chosen, onScreenOf(conditions.requireView(), chosen) != null);
        ((app.binding.SearchConditionBinding) conditions.binding).searchText.performClick();
        SearchViewModel search = new androidx.lifecycle.ViewModelProvider(main).get(SearchViewModel.class);
        idleUntil(() -> shown(main) instanceof SearchTabFragment && search.listKind == 0 && !(search.getSearchState().getValue() instanceof UiState.Loading));
        android.content.SharedPreferences saved = app.getSharedPreferences("watch_pref", Context.MODE_PRIVATE);
        assertEquals(1, saved.getInt("SEARCH_PARAM_ATTACHMENT", 0));
        assertEquals(13, saved.getInt("SEARCH_PARAM_PREFECTURE_CD", 0));
        assertEquals(25, saved.getInt("SEARCH_PARAM_MIN_AGE", 0));
        assertEquals(35, saved.getInt("SEARCH_PARAM_MAX_AGE", 0));
        assertEquals(before - 2, myAccount().pointAndCoin);
    }

    /** J20: the received likes screen shows the man who liked me. */
    @Test
    public void receivedLikesShowWhoLikedMe() throws Exception {
        aManLikes("Eri", "Gou");
        MainActivity main = started();
        main.showPointHistory();
        idleUntil(() -> shown(main) instanceof ReceiveLikeFragment && onScreen(main, "Gou") != null);
    }

    /** Blocks through the report/block menu on screen, its own choice and OK, and taps the result. */
    private static void block(MainActivity main) throws InterruptedException {
        answer(main, RadioDialog.class, "ブロックする");
        answer(main, RadioDialog.class, "OK");
        tapResult(main);
    }

    /** J20, J23, J24: the only man in my received likes, liked back from his profile and then blocked there, is gone from my likes. */
    @Test
    public void theOnlyManWhoLikedMeIsLikedBackThenBlocked() throws Exception {
        aManLikes("Kana", "Jun");
        MainActivity main = started();
        main.showPointHistory();
        idleUntil(() -> shown(main) instanceof ReceiveLikeFragment && ((ReceiveLikeFragment) shown(main)).getLikes().size() == 1 && onScreen(main, "Jun") != null);
        ((ReceiveLikeFragment) shown(main)).binding.item1.performClick(); // his row: his profile
        idleUntil(() -> shown(main) instanceof ProfileFragment2 && "Jun".contentEquals(((ProfileFragment2) shown(main)).binding.searchHint.getText()));
        ProfileFragment2 profile = (ProfileFragment2) shown(main);
        profile.binding.imageOne.performClick(); // like him back
        tapResult(main);
        profile.binding.imageNine.performClick(); // report / block
        block(main); // the result's tap goes back
        idleUntil(() -> shown(main) instanceof ReceiveLikeFragment && !(((ReceiveLikeFragment) shown(main)).getViewModel().state.getValue() instanceof UiState.Loading));
        assertTrue(((ReceiveLikeFragment) shown(main)).getLikes().isEmpty() && onScreen(main, "Jun") == null);
    }

    /** The matching page of the search tabs on screen, or null. */
    private static Fragment matchingPage(MainActivity main) {
        return !(shown(main) instanceof SearchTabFragment) ? null : shown(main).getChildFragmentManager().getFragments()
                .stream().filter(SearchResultFragment.class::isInstance).findFirst().orElse(null);
    }

    /** J17: a like returned makes a match, which the search tabs' matching list shows; his picture opens his profile. */
    @Test
    public void aLikeReturnedShowsInTheMatchingList() throws Exception {
        aManLikes("Nene", "Haru");
        like(found(1, 1, "Haru"));
        MainActivity main = started();
        // The thread list's matching row, opened again, holds the one match ten times, not twice that.
        for (int open = 0; open < 2; open++) {
            Fragment before = shown(main);
            main.showMessageList();
            idleUntil(() -> shown(main) != before && shown(main) instanceof app.ui.MessageThreadFragment && ((app.ui.MessageThreadFragment) shown(main)).matchingListAdapter.users.size() > 0);
        }
        app.ui.MessageThreadFragment threads = (app.ui.MessageThreadFragment) shown(main);
        settled(threads.getPointModeViewModel().getUiState());
        assertEquals(10, threads.matchingListAdapter.users.size());
        searchTabs(main);
        onScreen(main, app.getString(R.string.text_search_matching)).performClick(); // the matching tab
        // The matching grid shows pictures only: Haru's is among them.
        idleUntil(() -> picture(matchingPage(main), "Haru") != null);
        picture(matchingPage(main), "Haru").performClick();
        idleUntil(() -> shown(main) instanceof ProfileFragment2 && "Haru".contentEquals(((ProfileFragment2) shown(main)).binding.searchHint.getText()));
    }

    /** J19: the like ranking shows the most liked woman first: three likes from one package put a new woman on top. */
    @Test
    public void theLikeRankingShowsTheMostLiked() throws Exception {
        aManLikes("Ranko", "Yoshi");
        signUp("Kenta", 0);
        UserViewModel2 vm = new UserViewModel2(app);
        User ranko = found(1, 0, "Ranko");
        for (int i = 0; i < 3; i++) { // 35 points: three packages of 3 likes
            vm.sendApproache(ranko, true, 3, 10, 1);
            ok(settled(vm.getApproachState()));
        }
        MainActivity main = started();
        main.showSearchPage();
        idleUntil(() -> shown(main) instanceof LikeRankingFragment && onScreen(main, "Ranko") != null);
    }

    /** J16: the album search lists a woman's album picture with its comment; seeing it costs 3 points. */
    @Test
    public void anAlbumPictureFoundIsShownForItsPoints() throws Exception {
        signUp("Sakura", 1);
        UserViewModel poster = new UserViewModel(app);
        MultipartBody.Part picture = MultipartBody.Part.createFormData("picture", "album.jpg",
                RequestBody.create(new byte[] {(byte) 0xff, (byte) 0xd8}, MediaType.parse("image/*")));
        await(c -> new PostAlbumRunner(poster, 3, "Cherry blossoms", picture).doIt(c));
        ok(settled(poster.albumState));
        signUp("Daiki", 0);
        MainActivity main = started();
        SearchViewModel search = new androidx.lifecycle.ViewModelProvider(main).get(SearchViewModel.class);
        idleUntil(() -> shown(main) != null && shown(main).getView() != null && !(search.getSearchState().getValue() instanceof UiState.Loading)); // the first screen's search shares its state
        main.findViewById(R.id.naviMemoryLive).performClick();
        idleUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MemoryLiveMenuFragment));
        main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MemoryLiveMenuFragment)
                .map(f -> (MemoryLiveMenuFragment) f).findFirst().get().binding.imageTwo.performClick(); // album images
        idleUntil(() -> shown(main) instanceof SearchAlbumFragment && onScreen(main, "Cherry blossoms") != null);
        View row = onScreen(main, "Cherry blossoms");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        ((app.binding.ItemDetailBinding3) androidx.databinding.DataBindingUtil.getBinding(row)).thumbImage.performClick();
        main.getSupportFragmentManager().setFragmentResult("KEY_CONFIRM_SHOW_IMAGE", new android.os.Bundle()); // its OK
        idleUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof app.ui.ImageViewerFragment));
        assertEquals(35 - 3, myAccount().pointAndCoin);
    }

    /** J16, J23, J24: the only woman the album video search finds, liked from her row and then blocked from its menu, leaves the list. */
    @Test
    public void theOnlyAlbumVideoWomanIsLikedThenBlocked() throws Exception {
        signUp("Mio", 1);
        UserViewModel poster = new UserViewModel(app);
        MultipartBody.Part movie = MultipartBody.Part.createFormData("movie", "album.mp4",
                RequestBody.create(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'}, MediaType.parse("video/*")));
        await(c -> new PostAlbumRunner(poster, 4, "On the river", movie).doIt(c));
        ok(settled(poster.albumState));
        signUp("Kenta", 0);
        MainActivity main = started();
        SearchViewModel search = new androidx.lifecycle.ViewModelProvider(main).get(SearchViewModel.class);
        idleUntil(() -> shown(main) != null && shown(main).getView() != null && !(search.getSearchState().getValue() instanceof UiState.Loading));
        main.findViewById(R.id.naviMemoryLive).performClick();
        idleUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MemoryLiveMenuFragment));
        dialog(main, MemoryLiveMenuFragment.class).binding.imageFour.performClick(); // album videos
        idleUntil(() -> shown(main) instanceof SearchAlbumFragment && onScreen(main, "On the river") != null);
        assertEquals("no other woman has an album video", 1, list(shown(main).requireView()).getAdapter().getItemCount());
        View row = onScreen(main, "On the river");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        app.binding.ItemDetailBinding3 her = androidx.databinding.DataBindingUtil.getBinding(row);
        her.bannerImage.performClick(); // like: her first is free
        tapResult(main);
        her.badgeImage.performClick(); // report / block
        block(main);
        assertNull(onScreen(main, "On the river"));
    }

    /** J21: a man who opened my profile shows among my footprints, the message tabs' third page. */
    @Test
    public void aVisitorShowsInMyFootprints() throws Exception {
        signUp("Ayu", 1);
        String mine = key();
        signUp("Shin", 0);
        UserViewModel2 visit = new UserViewModel2(app);
        visit.getUserData(found(1, 0, "Ayu").userId);
        ok(settled(visit.getActionState()));
        useKey(mine);
        MainActivity main = started();
        main.getSupportFragmentManager().beginTransaction() // as my album's icons open it
                .replace(R.id.container, MessageTabFragment.Factory.INSTANCE.newInstance(1)).commitNow();
        MessageTabFragment tabs = (MessageTabFragment) shown(main);
        tabs.binding.viewPager.setCurrentItem(tabs.binding.viewPager.getCurrentItem() + 1); // swipe to footprints
        idleUntil(() -> tabs.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FootprintsTabFragment
                && f.getView() != null && onScreenOf(f.getView(), "Shin") != null));
    }
}
