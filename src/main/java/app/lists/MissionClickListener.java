/*
 * Click listener that passes one Mission and a position, both fixed when it is built, to
 * MissionListAdapter.onMissionClick. Kotlin null checks on the adapter and the mission run first.
 */
package app.lists;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.model.Mission;

public final class MissionClickListener implements View.OnClickListener {
    public final MissionListAdapter owner;
    public final Mission mission;
    /**
     * Captured at construction, so it is the row's position at bind time. If rows are inserted or
     * removed without a rebind, it can differ from the row's current adapter position.
     */
    public final int position;

    public MissionClickListener(MissionListAdapter missionListAdapter, Mission mission, int position) {
        this.owner = missionListAdapter;
        this.mission = mission;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MissionListAdapter missionListAdapter = this.owner;
        Intrinsics.checkNotNullParameter(missionListAdapter, "this$0");
        Mission mission = this.mission;
        Intrinsics.checkNotNullParameter(mission, "$mission");
        missionListAdapter.onMissionClick(mission, this.position);
    }
}
