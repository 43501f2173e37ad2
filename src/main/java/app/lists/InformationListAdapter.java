package app.lists;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.ItemStatsBinding;
import app.model.MessageThread;

import tokyo.grownup.connect.R;

/**
 * Shows one row per MessageThread in threads. Replace the list by assigning a new one; c() reads
 * its size on each call.
 */
public class InformationListAdapter extends RecyclerView.d {
    public List<MessageThread> threads = c7.u_2.o;

    public static final class InformationViewHolder extends RecyclerView.a0_2 {
        public final ItemStatsBinding binding;

        public InformationViewHolder(ItemStatsBinding binding) {
            super(binding.w0);
            this.binding = binding;
        }
    }

    @Override
    public final void h(RecyclerView.a0_2 holder, int posiion) {
        InformationViewHolder viewHolder = (InformationViewHolder) holder;
        MessageThread messageThread = threads.get(posiion);
        // Both branches set all three views because holders are reused. Setting only the changed
        // ones would let an unread row's state leak into a read row.
        if (messageThread.isUnread) {
            viewHolder.binding.mValue2.setVisibility(View.VISIBLE);
            viewHolder.binding.mValue3.setVisibility(View.VISIBLE);
            viewHolder.binding.mTitle.setVisibility(View.GONE);
        } else {
            viewHolder.binding.mValue2.setVisibility(View.GONE);
            viewHolder.binding.mValue3.setVisibility(View.GONE);
            viewHolder.binding.mTitle.setVisibility(View.VISIBLE);
        }
        viewHolder.binding.mValue1.setText(messageThread.message);
        // A new listener on each bind ties the click to the thread now shown, so a reused holder
        // never reports its earlier thread.
        viewHolder.binding.mRoot.setOnClickListener(new ActionClickListener(this, messageThread, 0));
    }

    public void onThreadClick(MessageThread thread) {
        throw null;
    }

    @Override
    public final RecyclerView.a0_2 i(RecyclerView parent, int viewType) {
        m7.f_2.f("parent", parent);
        ItemStatsBinding binding = (ItemStatsBinding) androidx.databinding.c_2.b(LayoutInflater.from(parent.getContext()), R.layout.view_information_list_item, parent);
        m7.f_2.e("binding", binding);
        return new InformationViewHolder(binding);
    }

    @Override
    public final int c() {
        return threads.size();
    }
}
