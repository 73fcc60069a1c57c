/*
 * Compares a value of one type with a value of a possibly different type and returns whether they
 * match.
 */
package app.util.function;

/**
 * Decides whether two values count as the same.
 */
public interface Equivalence<A, B> {
    boolean equivalent(A a, B b);
}
