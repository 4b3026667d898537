/*
 * Page contract: scrollToBottom required; count defaults to zero unless overridden.
 */
package app.chat.message

interface ChatPageView {
    val count: Int get() = 0

    fun scrollToBottom()
}
