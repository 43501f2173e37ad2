/*
 * Immutable holder pairing a ReceiverSource with a ChannelReference; neither field is checked, so
 * either may be null.
 */
package app.util;

import channel.ChannelReference;
import channel.ReceiverSource;

public final class ValuePair {
    public final ReceiverSource first;
    public final ChannelReference second;

    public ValuePair(ReceiverSource first, ChannelReference second) {
        this.first = first;
        this.second = second;
    }
}
