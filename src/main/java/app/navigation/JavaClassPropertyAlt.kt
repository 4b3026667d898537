/*
 * Gives a RouteSpec's javaClass as a bound zero-argument property reference read directly in get.
 */
package app.navigation

import kotlin.jvm.internal.PropertyReference0Impl

// Bound reference to the receiver's javaClass property
class JavaClassPropertyAlt(receiver: RouteSpec<*>) : PropertyReference0Impl(
    receiver,
    Class.forName("kotlin.jvm.JvmClassMappingKt"),
    "javaClass",
    "getJavaClass(Ljava/lang/Object;)Ljava/lang/Class;",
    1
) {
    /**
     * The constructor takes only a RouteSpec, so this cast holds.
     */
    override fun get(): Any? = (receiver as RouteSpec<*>).javaClass
}
