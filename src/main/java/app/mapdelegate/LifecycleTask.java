/*
 * Deferred map lifecycle step: its ordering stage and the action to run.
 */
package app.mapdelegate;

public interface LifecycleTask {
    int getStage();

    void run();
}
