/*
 * Wraps every registered observer in a PendingObserver kept in the observers set, so setValue can
 * flag all wrappers before handing the value to the superclass. A wrapper forwards only while
 * flagged and clears the flag on delivery. This swallows the value LiveData dispatches to a newly
 * added observer and any repeat dispatch of the same value. Registration is deduplicated by the
 * inner observer, and removal accepts either the wrapper or the inner observer.
 */
package app.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import androidx.collection.ArraySet;

/**
 * LiveData whose observers only receive values set after they subscribed,
 * each value at most once.
 * Every posted value reaches them (QueuedLiveData).
 */
public final class PendingLiveData<T> extends QueuedLiveData<T> {
    /**
     * The only record of the wrappers: setValue walks it to flag each one, and observe and
     * removeObserver search it.
     */
    public final ArraySet<PendingObserver<? super T>> observers = new ArraySet<>();

    /** Forwards a value only when one was set since the last delivery. */
    public static final class PendingObserver<T> implements Observer<T> {
        /**
         * Starts false, so a new wrapper ignores whatever value is already stored.
         */
        public boolean pending;
        public final Observer<T> observer;

        public PendingObserver(Observer<T> observer) {
            Intrinsics.checkNotNullParameter(observer, "observer");
            this.observer = observer;
        }

        @Override
        public final void onChanged(T t8) {
            if (this.pending) {
                this.pending = false;
                this.observer.onChanged(t8);
            }
        }
    }

    @Override
    public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Iterator<PendingObserver<? super T>> it = this.observers.iterator();
        while (it.hasNext()) {
            // Compared by identity: observing again with the same observer is ignored even with a
            // different owner, and the first owner stays in effect.
            if (it.next().observer == observer) {
                return;
            }
        }
        PendingObserver<? super T> pendingObserver = new PendingObserver<>(observer);
        this.observers.add(pendingObserver);
        super.observe(owner, pendingObserver);
    }

    @Override
    public final void observeForever(Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Iterator<PendingObserver<? super T>> it = this.observers.iterator();
        while (it.hasNext()) {
            if (it.next().observer == observer) {
                return;
            }
        }
        PendingObserver<? super T> pendingObserver = new PendingObserver<>(observer);
        this.observers.add(pendingObserver);
        super.observeForever(pendingObserver);
    }

    @Override
    public final void removeObserver(Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Fast path for when the caller passes the wrapper itself rather than the inner observer.
        if ((observer instanceof PendingObserver) && this.observers.remove(observer)) {
            super.removeObserver(observer);
            return;
        }
        Iterator<PendingObserver<? super T>> it = this.observers.iterator();
        while (it.hasNext()) {
            PendingObserver<? super T> pendingObserver = it.next();
            // Uses equality here, while the registration checks use identity.
            if (Intrinsics.areEqual(pendingObserver.observer, observer)) {
                it.remove();
                super.removeObserver(pendingObserver);
                return;
            }
        }
    }

    @Override
    public final void setValue(T t8) {
        Iterator<PendingObserver<? super T>> it = this.observers.iterator();
        while (it.hasNext()) {
            // Flags must be raised before super.setValue dispatches, or the wrappers would drop
            // this value.
            it.next().pending = true;
        }
        super.setValue(t8);
    }
}
