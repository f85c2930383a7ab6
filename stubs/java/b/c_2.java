package b;

/**
 * Stand-in for a type whose name the code hides: the step run after a move is announced
 * (NotifyingAction's cleanup). The program supplies it.
 */
public interface c_2 {
    void a();
}
