/*
 * Turns an Iterator into a Kotlin Sequence that can be iterated only once. asSequence hands back
 * the same iterator on every request, and constrainOnce wraps it in SingleUseSequence so that a
 * second iteration throws instead of silently yielding nothing.
 */
package sequence;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

class SequenceBuilderKt {
    public static <T> Sequence<T> asSequence(final Iterator<? extends T> it) {
        Intrinsics.checkNotNullParameter(it, "<this>");
        return constrainOnce(new Sequence<T>() {
            @Override
            public Iterator<T> iterator() {
                return (Iterator<T>) it;
            }
        });
    }

    public static final <T> Sequence<T> constrainOnce(Sequence<? extends T> sequence) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        // An input that is already a SingleUseSequence is returned as it is, so wrapping it again
        // never stacks guards.
        return !(sequence instanceof SingleUseSequence) ? new SingleUseSequence<>(sequence) : (Sequence<T>) sequence;
    }
}
