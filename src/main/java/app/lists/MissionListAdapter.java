/*
 * Fills RecyclerView rows from view_mission_list with Mission entries, styling each row by its
 * isComplete flag and labeling it by row position rather than by any field of the mission.
 * setItems swaps the list that getItemCount and onBindViewHolder both read. Every bind attaches a
 * new MissionClickListener carrying this adapter, the mission and its position, so a tap refers to
 * the data seen at bind time.
 */
package app.lists;

import android.view.ViewGroup;
import kotlin.collections.CollectionsKt;
import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.SummaryItemBinding;

import app.model.Mission;

import tokyo.grownup.connect.R;

public class MissionListAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list, so getItemCount reports 0 and no row is bound until setItems
     * supplies data.
     */
    public List<Mission> items = CollectionsKt.emptyList();

    /**
     * Stores the caller's list reference as is, with no copy, so changes the caller makes to that
     * list are what the next count and bind will see.
     */
    public final void setItems(final List<Mission> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder returns only MissionViewHolder instances.
        MissionViewHolder missionViewHolder = (MissionViewHolder)viewHolder;
        // position must be below items.size(), the count that getItemCount() reports.
        Mission item = this.items.get(position);
        // The reward text shares the number text's color
        int colorRes;
        // A completed mission gets the gray box with white1 number text; an open one gets the pink
        // box with red1 number text.
        if (item.isComplete) {
            missionViewHolder.binding.container.setBackgroundResource(R.drawable.round_box_gray2_1);
            missionViewHolder.binding.numberText.setTextColor(ContextCompat.getColor(missionViewHolder.binding.numberText.getContext(), R.color.white1));
            colorRes = R.color.white1;
        } else {
            missionViewHolder.binding.container.setBackgroundResource(R.drawable.round_box_pink4_3);
            missionViewHolder.binding.numberText.setTextColor(ContextCompat.getColor(missionViewHolder.binding.numberText.getContext(), R.color.red1));
            colorRes = R.color.red1;
        }
        missionViewHolder.binding.rewardText.setTextColor(ContextCompat.getColor(missionViewHolder.binding.numberText.getContext(), colorRes));
        // Labels depend only on position: positions 0 to 8 map to text_number1..text_number9 and
        // text_mission1..text_mission9, so position 2 shows text_number3 and text_mission3; at
        // position 9 or above no case matches and neither text is set in this bind.
        switch(position) {
            case 0:
                missionViewHolder.binding.numberText.setText(missionViewHolder.binding.numberText.getContext().getString(R.string.text_number1));
                missionViewHolder.binding.missionText.setText(missionViewHolder.binding.missionText.getContext().getString(R.string.text_mission1));
                break;
            case 1:
                missionViewHolder.binding.numberText.setText(missionViewHolder.binding.numberText.getContext().getString(R.string.text_number2));
                missionViewHolder.binding.missionText.setText(missionViewHolder.binding.missionText.getContext().getString(R.string.text_mission2));
                break;
            case 2:
                missionViewHolder.binding.numberText.setText(missionViewHolder.binding.numberText.getContext().getString(R.string.text_number3));
                missionViewHolder.binding.missionText.setText(missionViewHolder.binding.missionText.getContext().getString(R.string.text_mission3));
                break;
            case 3:
                missionViewHolder.binding.numberText.setText(missionViewHolder.binding.numberText.getContext().getString(R.string.text_number4));
                missionViewHolder.binding.missionText.setText(missionViewHolder.binding.missionText.getContext().getString(R.string.text_mission4));
                break;
            case 4:
                missionViewHolder.binding.numberText.setText(missionViewHolder.binding.numberText.getContext().getString(R.string.text_number5));
                missionViewHolder.binding.missionText.setText(missionViewHolder.binding.missionText.getContext().getString(R.string.text_mission5));
                break;
            case 5:
                missionViewHolder.binding.numberText.setText(missionViewHolder.binding.numberText.getContext().getString(R.string.text_number6));
                missionViewHolder.binding.missionText.setText(missionViewHolder.binding.missionText.getContext().getString(R.string.text_mission6));
                break;
            case 6:
                missionViewHolder.binding.numberText.setText(missionViewHolder.binding.numberText.getContext().getString(R.string.text_number7));
                missionViewHolder.binding.missionText.setText(missionViewHolder.binding.missionText.getContext().getString(R.string.text_mission7));
                break;
            case 7:
                missionViewHolder.binding.numberText.setText(missionViewHolder.binding.numberText.getContext().getString(R.string.text_number8));
                missionViewHolder.binding.missionText.setText(missionViewHolder.binding.missionText.getContext().getString(R.string.text_mission8));
                break;
            case 8:
                missionViewHolder.binding.numberText.setText(missionViewHolder.binding.numberText.getContext().getString(R.string.text_number9));
                missionViewHolder.binding.missionText.setText(missionViewHolder.binding.missionText.getContext().getString(R.string.text_mission9));
                break;
        }
        // rewardPoint fills the format argument of text_mission_reward, resolved through
        // rewardText's context.
        missionViewHolder.binding.rewardText.setText(missionViewHolder.binding.rewardText.getContext().getString(R.string.text_mission_reward, item.rewardPoint));
        // A fresh listener per bind keeps the mission and position of the row as currently bound,
        // since view holders are reused for other positions.
        missionViewHolder.binding.clickArea.setOnClickListener(new MissionClickListener(this, item, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // attachToParent is false because RecyclerView attaches the returned row view itself.
        SummaryItemBinding binding = (SummaryItemBinding) DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), R.layout.view_mission_list, recyclerView, false);
        return new MissionViewHolder(binding);
    }

    public void onMissionClick(Mission mission, int position) {
        throw null;
    }

    /**
     * Wraps the data binding so onBindViewHolder reaches numberText, missionText, rewardText,
     * container and clickArea directly.
     */
    public static final class MissionViewHolder extends RecyclerView.ViewHolder {

        public final SummaryItemBinding binding;

        public MissionViewHolder(SummaryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
