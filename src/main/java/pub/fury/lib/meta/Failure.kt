package pub.fury.lib.meta

/**
 * Base of every failure the app reports: a value, not an exception. [message] is what gets shown or logged.
 */
open class Failure @JvmOverloads constructor(open val message: String? = null) {
    val msg: String? get() = message

    override fun toString(): String = "${javaClass.simpleName}(message=$message)"
}
