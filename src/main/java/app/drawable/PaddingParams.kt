package app.drawable

/** A view's padding as it was before window insets were applied (see applyWindowInsets). */
data class PaddingParams(val left: Int, val top: Int, val right: Int, val bottom: Int)
