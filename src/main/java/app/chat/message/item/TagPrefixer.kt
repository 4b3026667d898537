/*
 * Formats a tag as a hashtag by putting "#" before it.
 */
package app.chat.message.item

internal object TagPrefixer : (String) -> CharSequence {
    override fun invoke(tag: String): CharSequence = "#$tag"
}
