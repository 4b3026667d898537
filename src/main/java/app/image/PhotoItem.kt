package app.image

import java.io.Serializable

/** One picture of a NineGridView: the feed photo's small and full URLs (ImageInfoHolder.loadImage shows [url]). */
class PhotoItem(@JvmField val thumbnailUrl: String?, @JvmField val url: String?) : Serializable
