/*
 * Immutable event holding a payload with DEFAULT priority and a null code. Equality and hashing
 * cover all three, and equals accepts any AbstractEvent by comparing through its getters.
 */
package app.events;

import payload.EventPayload;

public final class Event<T> extends AbstractEvent<T> {
    /**
     * Fixed at null, so getCode returns null and equals requires the other event's code to be null
     * too.
     */
    public final Integer code = null;
    public final T payload;
    public final Priority priority;

    public Event(EventPayload payload) {
        this.payload = (T) payload;
        this.priority = Priority.DEFAULT;
    }

    @Override
    public final T getPayload() {
        return this.payload;
    }

    @Override
    public final Priority getPriority() {
        return this.priority;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractEvent) {
            AbstractEvent eventEncoded = (AbstractEvent) obj;
            Integer num = this.code;
            if ((num == null ? eventEncoded.getCode() == null : num.equals(eventEncoded.getCode())) && this.payload.equals(eventEncoded.getPayload()) && this.priority.equals(eventEncoded.getPriority())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer num = this.code;
        // With code null the first term is 1000003 ^ 0 = 1000003; that is multiplied by 1000003
        // and XORed with the payload hash, then multiplied again and XORed with the priority hash.
        return ((((1000003 ^ (num == null ? 0 : num.hashCode())) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode();
    }

    @Override
    public final String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }

    @Override
    public final Integer getCode() {
        return this.code;
    }
}
