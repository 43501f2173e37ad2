/*
 * Immutable holder of a single int message type, compared and hashed by that int.
 */
package app.model;

public final class SendMessageResult {
    public final int messageType;

    public SendMessageResult(int sendMessageResultAsInt) {
        messageType = sendMessageResultAsInt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof SendMessageResult))
            return false;
        SendMessageResult v = (SendMessageResult) other;
        if (messageType != v.messageType)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the int itself, so results with equal types hash alike; e.g. type 3 hashes
        // to 3.
        return messageType;
    }

    @Override
    public String toString() {
        return "SendMessageResult(messageType=" + messageType + ")";
    }
}
