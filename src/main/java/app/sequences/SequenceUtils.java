/*
 * Drains a sequence into an ArrayList and passes it to optimizeReadOnlyList, which returns an
 * empty list for size zero, a single-element list for size one, and otherwise the list itself.
 */
package app.sequences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;

import kotlin.collections.CollectionsKt;

public class SequenceUtils extends SequenceUtilsBase {
    public static final <T> List<T> toList(Sequence<? extends T> sequence) {
        ArrayList arrayList = new ArrayList();
        Iterator<? extends T> it = sequence.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return CollectionsKt.optimizeReadOnlyList(arrayList);
    }
}
