/*
 * Shared stateless implementation of h6.b_2 whose single method ignores each event.
 */
package app.analytics;

public final class NoopConsumer implements h6.b_2 {
    public static final NoopConsumer INSTANCE = new NoopConsumer();

    @Override
    public final void a(h6.a_2 consumerEvent) {
        // Events are dropped.
    }
}
