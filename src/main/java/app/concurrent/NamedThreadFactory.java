/*
 * Thread factory that gives every thread it makes the same fixed name and daemon flag, both set at
 * construction, with no counter appended.
 */
package app.concurrent;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final boolean daemon;

    public NamedThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable r) {
        String name = this.name;
        Thread result = new Thread(r, name);
        result.setDaemon(daemon);
        return result;
    }
}
