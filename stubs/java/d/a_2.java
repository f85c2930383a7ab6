package d;

/**
 * Stand-in for a type whose name the code hides: the sink log messages go to.
 */
public interface a_2 {
}
