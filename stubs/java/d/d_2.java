package d;

/**
 * Stand-in for a type whose name the code hides: the sink reports go to.
 */
public interface d_2 {
}
