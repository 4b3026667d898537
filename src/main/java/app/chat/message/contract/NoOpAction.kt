/*
 * A zero-argument function object that does nothing, used as a content-tap handler.
 */
package app.chat.message.contract

object NoOpAction : () -> Unit {
    override fun invoke() {

    }

}
