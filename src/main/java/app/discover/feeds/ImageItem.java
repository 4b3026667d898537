/*
 * An image entry that may have a local path, a remote url or both, plus upload state, an optional
 * server photo id and an int id. The convenience constructors call the masked constructor, which
 * fills in defaults and draws fresh ids from the shared IdSource counter. Equality covers every
 * field, including the id, so two entries for the same picture differ unless their ids match.
 */
package app.discover.feeds;

import kotlin.jvm.internal.Intrinsics;

public final class ImageItem extends IdSource {

    public final String path;
    public String url;
    public boolean uploading;
    public String error;
    public final Integer photoId;
    public final int itemId;

    // mask marks the arguments for which the defaults apply
    public ImageItem(String path, String url, boolean uploading, String str3, Integer num, int itemId, int mask) {
        // Bit 32 takes a new id from the counter, bit 4 forces uploading to false and bit 16
        // clears the photo id. error always starts null, whatever is passed.
        itemId = (mask & 32) != 0 ? idCounter.getAndIncrement() : itemId;
        uploading = (mask & 4) != 0 ? false : uploading;
        num = (mask & 16) != 0 ? null : num;

        this.path = path;
        this.url = url;
        this.uploading = uploading;
        this.error = null;
        this.photoId = num;
        this.itemId = itemId;
    }

    /** A new image of [path] with its own id, no photo id (the callers' three-argument form). */
    public ImageItem(String path, String url, boolean uploading) {
        // 48 sets bits 32 and 16, giving a fresh id and a null photoId. uploading is kept as
        // passed because bit 4 is clear.
        this(path, url, uploading, null, null, 0, 48);
    }

    /** A picture of the album already on the server (its photo id). */
    public ImageItem(String path, String url, boolean uploading, Integer photoId) {
        // 32 alone gives a fresh id while keeping the given photoId.
        this(path, url, uploading, null, photoId, 0, 32);
    }

    /** getDisplayPath() under the name GalleryImage reads. */
    public final String getSource() {
        return getDisplayPath();
    }

    /** itemId under the name the feedback page reads (Kotlin `_id`). */
    public final int get_id() {
        return itemId;
    }

    public final boolean isUploading() {
        return this.uploading;
    }

    /** The uploaded image's URL (empty until the upload answers). */
    public final String getRemoteUrl() {
        return this.url;
    }

    public final String getDisplayPath() {
        String str = this.path;
        // The local path wins; url is used only when path is null.
        return str == null ? this.url : str;
    }

    public boolean equals(Object obj) {
        // Compares path, url, uploading, error, photoId and itemId in turn. A null field matches
        // only null.
        if (this != obj) {
            if (obj instanceof ImageItem) {
                ImageItem imageItem = (ImageItem) obj;
                if (Intrinsics.areEqual(this.path, imageItem.path) && Intrinsics.areEqual(this.url, imageItem.url)) {
                    if ((this.uploading == imageItem.uploading) && Intrinsics.areEqual(this.error, imageItem.error) && Intrinsics.areEqual(this.photoId, imageItem.photoId)) {
                        if (this.itemId == imageItem.itemId) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.path;
        int i = 0;
        // Uses the same fields as equals, folded with the 31 multiplier, with null counting as 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.url;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        int i2 = (hashCode2 + (this.uploading ? 1 : 0)) * 31;
        String str3 = this.error;
        int hashCode3 = (i2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        Integer num = this.photoId;
        if (num != null) {
            i = num.hashCode();
        }
        return ((hashCode3 + i) * 31) + this.itemId;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Image(path=");
        stringBuilder.append(this.path);
        stringBuilder.append(", url=");
        stringBuilder.append(this.url);
        stringBuilder.append(", isUploading=");
        stringBuilder.append(this.uploading);
        stringBuilder.append(", error=");
        stringBuilder.append(this.error);
        stringBuilder.append(", photoId=");
        stringBuilder.append(this.photoId);
        stringBuilder.append(", id=");
        stringBuilder.append(this.itemId);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
