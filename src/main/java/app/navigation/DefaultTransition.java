package app.navigation;

/** The transition of a page pushed onto the stack (route table chains): FragmentUtils.defaultTransition(). */
public final class DefaultTransition {
    public static final Transition INSTANCE = FragmentUtils.defaultTransition();

    private DefaultTransition() {
    }
}
