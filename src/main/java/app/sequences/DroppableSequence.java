package app.sequences;

import kotlin.sequences.Sequence;

/**
 * A sequence that can fold a further drop into a DropSequence.
 */
public interface DroppableSequence<T> extends Sequence<T> {
    DropSequence drop(int i);
}
