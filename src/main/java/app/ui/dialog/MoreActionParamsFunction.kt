/*
 * Fills the "moreAction" route's argument map with the two flags given at construction, replacing
 * any earlier values.
 */
package app.ui.dialog

/** The arguments of "moreAction" (AppUtils.showMoreActions). */
class MoreActionParamsFunction(private val isFriend: Boolean, private val isBlocked: Boolean) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(args: MutableMap<String, Any?>) {
        args["isFriend"] = isFriend
        args["isBlocked"] = isBlocked
    }
}
