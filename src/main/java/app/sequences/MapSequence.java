/*
 * Lazily applies a transformer to each element of another sequence. Each iterator() call opens a
 * new iterator on the source, and each next pulls one source element and returns the transformer's
 * result. Nothing is computed before iteration, and the transformer runs again on every traversal.
 */
package app.sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class MapSequence<T, R> implements Sequence<R> {
    public final Sequence<T> sequence;
    public final Function1<T, R> transformer;

    public static final class MapIterator implements Iterator, KMappedMarker {
        public final MapSequence mapSequence;
        public final Iterator iterator;

        public MapIterator(MapSequence mapSequence) {
            this.mapSequence = mapSequence;
            this.iterator = mapSequence.sequence.iterator();
        }

        @Override
        public boolean hasNext() {
            // Delegates straight to the source, so the mapped sequence has exactly as many
            // elements as the source.
            return this.iterator.hasNext();
        }

        @Override
        public Object next() {
            return this.mapSequence.transformer.invoke(this.iterator.next());
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * The unchecked casts only change the generic view of the same objects.
     */
    public MapSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> function1) {
        this.sequence = (Sequence<T>) sequence;
        this.transformer = (Function1<T, R>) function1;
    }

    @Override
    public final Iterator<R> iterator() {
        return new MapIterator(this);
    }
}
