package app.navigation;

/** The transitions a route is built with by name: DEFAULT is the app's default page transition. */
public final class Transitions {
    public static final Transition DEFAULT = DefaultTransition.INSTANCE;

    private Transitions() {
    }
}
