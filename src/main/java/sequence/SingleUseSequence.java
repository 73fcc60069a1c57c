/*
 * Guards a Kotlin Sequence so that it can be iterated only once. The wrapped sequence sits in an
 * AtomicReference that iterator swaps for null.
 */
package sequence;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class SingleUseSequence<T> implements Sequence<T> {

    private final AtomicReference<Sequence<T>> sourceRef;

    public SingleUseSequence(Sequence<? extends T> sequence) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sourceRef = new AtomicReference<>((Sequence<T>) sequence);
    }

    @Override
    public Iterator<T> iterator() {
        // getAndSet makes the take atomic, so even under concurrent calls exactly one caller gets
        // the iterator and every other caller gets IllegalStateException.
        Sequence<T> andSet = this.sourceRef.getAndSet(null);
        if (andSet != null) {
            return andSet.iterator();
        }
        throw new IllegalStateException("This sequence can be consumed only once.");
    }
}
