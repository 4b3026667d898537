package pub.fury.platform.conf

/**
 * The answer of a file upload: [path] is the stored object's key, which the APIs take back as
 * image_path / voice_path and the IM messages as objectKey; [url] is where it can be loaded from.
 */
data class UploadResp(
    @JvmField val url: String = "",
    @JvmField val path: String = "",
) {
    val objectKey: String get() = path
    val voiceUrl: String get() = path
    val key: String get() = path
}
