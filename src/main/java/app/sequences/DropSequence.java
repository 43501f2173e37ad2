/*
 * Lazily skips the first count elements of another sequence. Each iterator() call opens a fresh
 * iterator on the source and discards up to count elements on its first hasNext or next. Chained
 * drops fold into one DropSequence over the original source, so drop(2).drop(3) skips five
 * elements in a single pass.
 */
package app.sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DropSequence<T> implements Sequence<T>, DroppableSequence<T> {
    public final Sequence<T> sequence;
    public final int count;

    /** Skips the dropped elements lazily on first access. */
    private static final class DropIterator<T> implements Iterator<T>, KMappedMarker {
        private final Iterator<T> iterator;
        /**
         * Counts down to zero; if the source ends first, it stays positive and hasNext returns
         * false.
         */
        private int left;

        public DropIterator(DropSequence<T> dropSequence) {
            this.iterator = dropSequence.sequence.iterator();
            this.left = dropSequence.count;
        }

        @Override
        public boolean hasNext() {
            while (this.left > 0 && this.iterator.hasNext()) {
                this.iterator.next();
                this.left--;
            }
            return this.iterator.hasNext();
        }

        @Override
        public T next() {
            while (this.left > 0 && this.iterator.hasNext()) {
                this.iterator.next();
                this.left--;
            }
            // Once the skip is done, what happens past the end is left to the source iterator's
            // next.
            return this.iterator.next();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public DropSequence(Sequence<? extends T> sequence, int i) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequence = (Sequence<T>) sequence;
        this.count = i;
        if (i < 0) {
            throw new IllegalArgumentException("count must be non-negative, but was " + i + ".");
        }
    }

    /** Wraps this sequence instead of summing the counts when the sum overflows. */
    @Override
    public final DropSequence drop(int i) {
        int i2 = this.count;
        // If count is Integer.MAX_VALUE and i is 1, the sum wraps negative, so the result nests:
        // it drops 1 more after the first MAX_VALUE.
        return i2 + i < 0 ? new DropSequence<>(this, i) : new DropSequence<>(this.sequence, i2 + i);
    }

    @Override
    public final Iterator<T> iterator() {
        return new DropIterator<>(this);
    }
}
