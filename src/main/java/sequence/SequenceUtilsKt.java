/*
 * Drains a Sequence into collections. toCollection pulls every element into the given destination
 * and returns that same object, toMutableList supplies a new ArrayList, and toList builds on
 * toMutableList. Each call consumes the sequence, so a single-use sequence can feed only one of
 * them.
 */
package sequence;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

class SequenceUtilsKt {
    /**
     * Elements are appended in iteration order. Anything already in destination stays, and
     * duplicates are kept if the collection allows them.
     */
    public static final <T, C extends Collection<? super T>> C toCollection(Sequence<? extends T> sequence, C destination) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Iterator<? extends T> it = sequence.iterator();
        while (it.hasNext()) {
            T t = it.next();
            destination.add(t);
        }
        return destination;
    }

    public static <T> List<T> toList(Sequence<? extends T> sequence) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        // Fills a fresh ArrayList first, then passes it to CollectionsKt.optimizeReadOnlyList.
        return CollectionsKt.optimizeReadOnlyList(toMutableList(sequence));
    }

    public static final <T> List<T> toMutableList(Sequence<? extends T> sequence) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        return toCollection(sequence, new ArrayList<>());
    }
}
