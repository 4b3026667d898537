/*
 * Holds the settings of a modal page route and itself serves as a RouteSpec: a DialogFragment
 * class, stack and cache flags, a transition, and a map of argument names to expected types.
 * withArgument adds entries in place and returns the builder for chaining. toModalRoute then wraps
 * this same builder in a ModalRoute, so the route reflects any later change. Equality, hashing and
 * toString cover all five fields.
 */
package app.navigation;

import androidx.fragment.app.DialogFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ModalRouteBuilder<T extends DialogFragment> implements RouteSpec<T> {
    public final Class<? extends T> pageType;
    public final boolean inStack;
    public final boolean useCache;
    /**
     * Public and non-final, so it can be assigned after construction; equals and hashCode read
     * whatever value it holds at call time.
     */
    public Transition transition;
    /**
     * Mutable map from argument key to expected class. withArgument writes into it, and every
     * ModalRoute made from this builder sees those writes.
     */
    public final Map<String, Class<?>> arguments;

    @Override
    public Class<? extends T> getPageType() {
        return this.pageType;
    }

    @Override
    public boolean isUseCache() {
        return this.useCache;
    }

    @Override
    public boolean isInStack() {
        return this.inStack;
    }

    @Override
    public Map<String, Class<?>> getArguments() {
        return this.arguments;
    }

    @Override
    public Transition getTransition() {
        return this.transition;
    }

    public final RouteSpec<T> toModalRoute() {
        // The page type is checked before any ModalRoute is created: a modal route shows a dialog.
        if (!DialogFragment.class.isAssignableFrom(this.pageType)) {
            throw new IllegalArgumentException("modal route needs a DialogFragment: " + this.pageType);
        }
        return new ModalRoute<>(this);
    }

    /**
     * A repeated key overwrites the earlier type. Because the map is the builder's own, adding an
     * entry after toModalRoute also changes that route's equals and hashCode.
     */
    public final <R> ModalRouteBuilder<T> withArgument(final String argKey, final Class<R> type) {
        Intrinsics.checkNotNullParameter(argKey, "argKey");
        Intrinsics.checkNotNullParameter(type, "type");
        this.arguments.put(argKey, type);
        return this;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ModalRouteBuilder) {
                ModalRouteBuilder that = (ModalRouteBuilder)other;
                if (Intrinsics.areEqual(this.pageType, that.pageType) && this.inStack == that.inStack && this.useCache == that.useCache && Intrinsics.areEqual(this.transition, that.transition) && Intrinsics.areEqual(this.arguments, that.arguments)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Class<? extends T> pageType = this.pageType;
        // Each field folds in as result = (result + h) * 31, with a true flag counting 1 and false
        // 0. Example with pageType hash 7, inStack true, useCache false, no transition and an
        // empty map: 7*31=217, (217+1)*31=6758, 6758*31=209498, 209498*31=6494438, plus 0 gives
        // 6494438.
        int result = (pageType != null ? pageType.hashCode() : 0) * 31;
        boolean flag = this.inStack;
        // bit always ends up equal to flag, so it contributes 1 for true and 0 for false.
        boolean bit = true;
        if (!flag) {
            bit = flag;
        }

        result = (result + (bit ? 1 : 0)) * 31;
        flag = this.useCache;
        bit = true;
        if (!flag) {
            bit = flag;
        }

        result = (result + (bit ? 1 : 0)) * 31;
        Transition transition = this.transition;
        result = (result + (transition != null ? transition.hashCode() : 0)) * 31;
        Map<String, Class<?>> arguments = this.arguments;
        return result + (arguments != null ? arguments.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RouteBuilderModal(pageType=" + this.pageType + ", inStack=" + this.inStack + ", useCache=" + this.useCache + ", transition=" + this.transition + ", arguments=" + this.arguments + ")";
    }

    // Transition is ignored; a fresh map is used when bit 0x10 of the mask is set, else the passed arguments map
    public ModalRouteBuilder(Class<? extends T> pageType, boolean inStack, boolean useCache, Transition transition, Map arguments, int mask) {
        Map<String, Class<?>> defaultArguments;
        // Mask 0x10 gives a new empty map. Without that bit the passed map is used, and the null
        // check below throws if it is null.
        if ((mask & 0x10) != 0) {
            defaultArguments = new LinkedHashMap<>();
        } else {
            defaultArguments = arguments;
        }
        // With bit 0x10 set, a null arguments parameter is accepted, because it is never read.
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        Intrinsics.checkNotNullParameter(defaultArguments, "arguments");
        this.pageType = pageType;
        this.inStack = inStack;
        this.useCache = useCache;
        this.transition = null;
        this.arguments = defaultArguments;
    }
}
