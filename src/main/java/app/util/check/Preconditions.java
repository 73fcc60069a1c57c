/*
 * Holds one shared equality Equivalence and a positivity check.
 */
package app.util.check;

import app.util.function.Equivalence;

import java.util.Objects;

public final class Preconditions {
	static final Equivalence<Object, Object> EQUALS_COMPARATOR = new ObjectEqualsComparator();

	/**
	 * The single Object-typed instance is cast to any T. This works because equivalent only passes
	 * its arguments to Objects.equals.
	 */
	@SuppressWarnings("unchecked")
	public static <T> Equivalence<T, T> objectEquality() {
		return (Equivalence<T, T>) EQUALS_COMPARATOR;
	}

	/**
	 * Returns n unchanged when it is positive. Zero or a negative value throws, e.g.
	 * requirePositive(0, "size") gives "size > 0 required but it was 0".
	 */
	public static int requirePositive(int n, String label) {
		if (n > 0) {
			return n;
		} else {
			throw new IllegalArgumentException(label + " > 0 required but it was " + n);
		}
	}

	static final class ObjectEqualsComparator implements Equivalence<Object, Object> {
		@Override
		public boolean equivalent(Object o1, Object o2) {
			// Two nulls are equivalent, and a null against a non-null is not.
			return Objects.equals(o1, o2);
		}
	}
}
