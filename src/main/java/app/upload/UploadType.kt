package app.upload

/** Kinds of upload that carry no tab of app.party.model; [key] is sent as the upload's type. */
enum class UploadType(val key: String) {
    IMAGE("image"),
    VOICE("voice")
}
