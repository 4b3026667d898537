/*
 * Forwards the popup item position to onPopWindowClick with no added logic.
 */
package app.chat.session4

internal suspend fun Chat2SessionPage.moreActionCoroutine(position: Int) {
    onPopWindowClick(position)
}
