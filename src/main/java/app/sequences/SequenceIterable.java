package app.sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;

import markers.ReadOnlyMarker;
import sources.SourceSequence;

/**
 * Lets a sequence be used in for-each loops; each loop asks the sequence for a new iterator.
 */
public final class SequenceIterable implements Iterable<Object>, ReadOnlyMarker {
    public final Sequence sequence;

    public SequenceIterable(SourceSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.sequence.iterator();
    }
}
