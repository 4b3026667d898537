/*
 * Orders ImageItems by ascending itemId, using compareValues on the two ids.
 */
package app.gallery.edit

import app.discover.feeds.ImageItem

class ImageIndexComparator : Comparator<ImageItem> {
    override fun compare(o1: ImageItem, o2: ImageItem): Int {
        return compareValues(o1.itemId, o2.itemId)
    }
}
