package app.navigation;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.navigation.transaction.TransactionResult;
import app.navigation.transaction.transition.TransitionCallback;
import app.navigation.transaction.transition.TransitionSpec;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.Map;

/**
 * Navigation entry point. It also answers canHandle through RouteResolver.
 */
public interface NavigationHost extends RouteResolver {
    void addRouteHandler(String path, StackMode mode);

    void clearAll();

    /**
     * The predicate is applied to routes. PathPredicate is one such predicate, matching by path.
     */
    void filterRoutes(Function1<? super Route<?>, Boolean> predicate);

    boolean isRegistered(String path);

    boolean hasRoute(String path);

    <T> Object navigateForResult(String path, String tag, Transition transition, Function1<? super Map<String, Object>, Unit> callback, Continuation<? super T> continuation);

    <T> void navigateWithCallback(String path, Map<String, ? extends Object> args, String tag, Transition transition, Function1<? super T, Unit> callback);

    void navigate(String path, Map<String, ? extends Object> args, String tag, Transition transition);

    Route<?> getCurrentRoute();

    Fragment getCurrent();

    boolean canGoBack();

    <T extends Fragment> void attachFragment(T fragment, Object result);

    <T extends DialogFragment> void attachModal(T fragment, Object result);

    /**
     * Takes the same parameters as navigate.
     */
    void replace(String path, Map<String, ? extends Object> args, String tag, Transition transition);

    /**
     * Turns a path's string arguments into a map of Object values.
     */
    Map<String, Object> parseArguments(String path, Map<String, String> args);

    <T extends Fragment> void showPage(Class<T> pageType, Object result);

    /**
     * Returns a TransactionResult built from the source fragment, manager, container id, spec and
     * callback.
     */
    TransactionResult createTransaction(Fragment from, FragmentManager fragmentManager, int containerId, TransitionSpec spec, TransitionCallback callback);

    void restoreState(b0.n.d.n owner, Bundle savedInstanceState);
}
