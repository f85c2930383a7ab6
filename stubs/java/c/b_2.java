package c;

/**
 * Stand-in for a type whose name the code hides: a store of saved values of type T.
 */
public interface b_2<T> {
}
