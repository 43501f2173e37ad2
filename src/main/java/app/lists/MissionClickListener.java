package app.lists;

import android.view.View;

import app.model.Mission;

/**
 * Passes the mission and the position captured at creation, not the row's current position, to
 * onMissionClick.
 */
public final class MissionClickListener implements View.OnClickListener {
    public final MissionListAdapter owner;
    public final Mission mission;
    public final int position;

    public MissionClickListener(MissionListAdapter missionListAdapter, Mission mission, int position) {
        this.owner = missionListAdapter;
        this.mission = mission;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MissionListAdapter missionListAdapter = this.owner;
        m7.f_2.f("this$0", missionListAdapter);
        Mission mission = this.mission;
        m7.f_2.f("$mission", mission);
        missionListAdapter.onMissionClick(mission, this.position);
    }
}
