package app.common

/** A clickable span in [color], neither bold nor underlined, running [onClick] (Kotlin callers' named form). */
fun ClickableTextSpan(color: Int, onClick: () -> Unit) = ClickableTextSpan(color, false, false, onClick)
