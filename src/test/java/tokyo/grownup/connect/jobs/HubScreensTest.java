package tokyo.grownup.connect.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.MyPageFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tokyo.grownup.connect.R;
import tokyo.grownup.connect.view.ui.MainActivity;

/** My page (J41), information (J35), coupons (J40), settings (J42), help (J43), withdrawal (J44), buying points (J38) and the web pages (J36, J37, J39) through the screens. */
@RunWith(RobolectricTestRunner.class)
public class HubScreensTest extends JobTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Lays a list out so its rows exist as views. */
    private static RecyclerView laidOut(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 480, 4000);
        return rows;
    }

    /** J41: the footer's my-page button shows my points and the missions, an undone one asking to be done. */
    @Test
    public void myPageShowsMyPointsAndMissions() throws Exception {
        signUp("Yui", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.naviMyPage).performClick();
        idleUntil(() -> shown(main) instanceof MyPageFragment);
        MyPageFragment page = (MyPageFragment) shown(main);
        idleUntil(() -> page.getMissionListAdapter().getItemCount() == 9);
        idleUntil(() -> "35".contentEquals(page.binding.moreText.getText()));
        RecyclerView rows = laidOut(page.binding.recyclerList);
        app.lists.MissionListAdapter.MissionViewHolder first = (app.lists.MissionListAdapter.MissionViewHolder) rows.findViewHolderForAdapterPosition(0);
        assertEquals(app.getString(R.string.text_mission1), first.binding.missionText.getText().toString());
        first.binding.clickArea.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(main, app.getString(R.string.dialog_mission1)));
    }
}
