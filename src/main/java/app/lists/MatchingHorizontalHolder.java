package app.lists;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.User;

import tokyo.grownup.connect.R;

public class MatchingHorizontalHolder extends RecyclerView.a0_2 {
    public final RecyclerView recyclerView;

    /**
     * Field initializers run before the constructor body, so adapter is already set when
     * setAdapter is called. Its user clicks go to onUserSelected.
     */
    public final MatchingHorizontalAdapter adapter = new MatchingHorizontalAdapter() {
        @Override
        public final void onMatchingUserClick(User user) {
            MatchingHorizontalHolder.this.onUserSelected(user);
        }
    };

    public MatchingHorizontalHolder(View view) {
        super(view);
        m7.f_2.f("view", view);
        View findViewById = view.findViewById(R.id.matchingRecyclerView);
        m7.f_2.e("view.findViewById(R.id.matchingRecyclerView)", findViewById);
        RecyclerView recyclerView = (RecyclerView) findViewById;
        this.recyclerView = recyclerView;
        view.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(0, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        new androidx.recyclerview.widget.v_2().a(recyclerView);
    }

    public void onPositionChanged(int position) {

    }

    /**
     * Does nothing by default; subclasses override it to react to a tapped user.
     */
    public void onUserSelected(User user) {

    }
}
