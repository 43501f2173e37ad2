package app.mapdelegate;

import android.os.Bundle;

import androidx.lifecycle.t_2;

import java.util.LinkedList;

import h4.MapFragmentHelper;

/**
 * Holds lifecycle tasks in pendingTasks until delegate is set; state arriving before then is
 * gathered in savedState.
 */
public abstract class MapDelegate<T extends VoiceRecorderFragment> {

    public final t_2 lifecycleHelper = new t_2(2, this);

    public LinkedList pendingTasks;
    public VoiceRecorderFragment delegate;
    public Bundle savedState;

    // Runs the task at once when the delegate exists, otherwise queues it and asks for the delegate.
    public final void create(Bundle bundle, LifecycleTask lifecycleTask) {
        if (this.delegate != null) {
            lifecycleTask.run();
            return;
        }
        if (this.pendingTasks == null) {
            this.pendingTasks = new LinkedList();
        }
        this.pendingTasks.add(lifecycleTask);
        if (bundle != null) {
            Bundle previousState = this.savedState;
            if (previousState == null) {
                // The first saved state is copied; later bundles are merged into it, so a repeated
                // key takes the newest value.
                this.savedState = (Bundle) bundle.clone();
            } else {
                previousState.putAll(bundle);
            }
        }
        // Subclasses must be MapFragmentHelper, otherwise this cast throws ClassCastException.
        MapFragmentHelper helper = (MapFragmentHelper) this;
        helper.delegateListener = this.lifecycleHelper;
        helper.createDelegate();
    }

    // Drops queued tasks from the end whose stage is at or past the given one.
    public final void removeStaleTasks(int level) {
        // Trimming stops at the first task with an earlier stage, and pendingTasks must be
        // non-null. Example: stages [0, 1, 2, 4] with level 2 leave [0, 1].
        while (!pendingTasks.isEmpty() && ((LifecycleTask) pendingTasks.getLast()).getStage() >= level) {
            pendingTasks.removeLast();
        }
    }
}
