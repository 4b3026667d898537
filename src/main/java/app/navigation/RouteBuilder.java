/*
 * Holds the settings of a page route and itself acts as a RouteSpec: a Fragment class, stack and
 * cache flags, an optional transition, and a map of argument names to expected types. withArgument
 * fills the map in place and returns the builder for chaining. asStacked and withSubRoutes then
 * wrap this same builder in a PageRoute or a PageHostRoute. Equality, hashing and toString cover
 * all five fields.
 */
package app.navigation;

import app.message.util.ChatUtilsKt;
import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RouteBuilder<T extends Fragment> implements RouteSpec<T> {

    /**
     * Public and non-final; equals and hashCode read whatever value it holds at call time.
     */
    public Transition transition;
    public final Class<? extends T> pageType;
    public final boolean inStack;
    public final boolean useCache;
    /**
     * Mutable map from argument key to expected class, filled by withArgument. Routes built from
     * this builder receive the builder itself, not a copy of the map.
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

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RouteBuilder) {
                RouteBuilder that = (RouteBuilder)other;
                if (Intrinsics.areEqual(this.pageType, that.pageType) && this.inStack == that.inStack && this.useCache == that.useCache && Intrinsics.areEqual(this.transition, that.transition) && Intrinsics.areEqual(this.arguments, that.arguments)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final RouteSpec<T> asStacked() {
        return new PageRoute<>(this);
    }

    /**
     * Copies the varargs array before calling ChatUtilsKt.listOf, so a caller that reuses its
     * array can't change the array handed on. Each pair links a String key to a sub-route spec.
     */
    public final RouteSpec<T> withSubRoutes(final Pair<String, ? extends RouteSpec<?>>... subRoute) {
        Intrinsics.checkNotNullParameter(subRoute, "subRoute");
        return new PageHostRoute<>(this, ChatUtilsKt.listOf(Arrays.copyOf(subRoute, subRoute.length)));
    }

    public final <R> RouteBuilder<T> withArgument(String argKey, Class<R> type) {
        Intrinsics.checkNotNullParameter(argKey, "argKey");
        Intrinsics.checkNotNullParameter(type, "type");
        // A repeated key replaces the earlier type. Because the map belongs to this builder, the
        // change also affects equals and hashCode.
        this.arguments.put(argKey, type);
        return this;
    }

    @Override
    public int hashCode() {
        Class<? extends T> pageType = this.pageType;
        // Fields fold in as result = (result + h) * 31, with true as 1 and false as 0. Example
        // with pageType hash 3, both flags true, no transition and an empty map: 93,
        // (93+1)*31=2914, (2914+1)*31=90365, 90365*31=2801315, plus 0 gives 2801315.
        int result = (pageType != null ? pageType.hashCode() : 0) * 31;
        boolean flag = this.inStack;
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
        return "RouteBuilder(pageType=" + this.pageType + ", inStack=" + this.inStack + ", useCache=" + this.useCache + ", transition=" + this.transition + ", arguments=" + this.arguments + ")";
    }

    // The passed arguments map is used unless bit 0x10 of the mask is set, which gives a fresh map
    public RouteBuilder(Class<? extends T> pageType, boolean inStack, boolean useCache, Transition transition, Map arguments, int mask) {
        Map<String, Class<?>> defaultArguments;
        // Mask 0x10 gives a new empty map. Without this bit the passed map is used, and the null
        // check below throws if it is null.
        if ((mask & 0x10) != 0) {
            defaultArguments = new LinkedHashMap<>();
        } else {
            defaultArguments = arguments;
        }
        // With bit 0x10 set, a null arguments parameter passes because it is never read. Unlike
        // ModalRouteBuilder, this constructor stores the given transition.
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        Intrinsics.checkNotNullParameter(defaultArguments, "arguments");
        this.pageType = pageType;
        this.inStack = inStack;
        this.useCache = useCache;
        this.transition = transition;
        this.arguments = defaultArguments;
    }
}
