/*
 * Adapts dumpMessage to a function value, usable as a joinToString transform.
 */
package app.chat

import app.message.util.dumpMessage
import pub.fury.im.domain.entity.EMessage

object MessageToText : (EMessage) -> CharSequence {
    override fun invoke(message: EMessage): CharSequence =
        dumpMessage(message)
}
