/*
 * Opens the "confirm" route and suspends until it returns a Boolean result. Only show writes the
 * dialog's arguments. The create forms and AppRouteConfig.create each rename their own parameters
 * onto show. A caller therefore gets true from the confirm or positive button, false from the
 * negative button, and null when the dialog closes without a choice.
 */
package app.ui.dialog.confirm

import app.navigation.NavigationHost
import app.navigation.RouterHolder

/**
 * The confirm dialog (route "confirm", ConfirmDialog) as Kotlin callers open it: `ConfirmDialog.show(title = ..,
 * message = .., ...)` through `import app.ui.dialog.confirm.ConfirmPrompt as ConfirmDialog`. Returns true when
 * confirmed, false when declined, null when dismissed. [singleButton]: one button ([confirmText] or [actionText]).
 */
object ConfirmPrompt {
    /**
     * The two layouts use different keys. A single button writes only confirm_button_text, with
     * confirm_result true. A pair writes the positive and negative texts, with results true and
     * false, so whichever button is pressed maps straight to the returned Boolean.
     */
    suspend fun show(
        title: String? = null,
        message: String? = null,
        cancelable: Boolean = true,
        singleButton: Boolean = false,
        emphasize: Boolean = false,
        cancelOnTouchOutside: Boolean = true,
        actionText: String? = null,
        confirmHighlighted: Boolean = false,
        showClose: Boolean = false,
        confirmText: String? = null,
        cancelText: String? = null,
        router: NavigationHost = RouterHolder.getInstance(),
    ): Boolean? = router.navigateForResult<Boolean>("confirm") {
        put("title", title)
        put("content", message)
        put("cancelable", cancelable)
        if (singleButton) {
            // Here actionText wins over confirmText, the reverse of the pair case. An empty text
            // becomes null. For example, actionText "" with confirmText "OK" puts null, because
            // the elvis operator skips only null, and takeIf then drops the empty string.
            put("confirm_button_text", (actionText ?: confirmText)?.takeIf { it.isNotEmpty() })
            put("confirm_result", true)
        } else {
            // confirmText comes first here. A cancelText that is null or empty writes null for the
            // negative button text.
            put("positive_button_text", (confirmText ?: actionText)?.takeIf { it.isNotEmpty() })
            put("negative_button_text", cancelText?.takeIf { it.isNotEmpty() })
            put("positive_result", true)
            put("negative_result", false)
        }
    }

    /** The same dialog in the form the playground opens it. */
    suspend fun create(
        title: String?,
        message: String?,
        confirmText: String? = null,
        cancelText: String? = null,
        allowOutside: Boolean = true,
        highlightConfirm: Boolean = false,
        highlightCancel: Boolean = false,
        navHost: NavigationHost = RouterHolder.getInstance(),
    ): Boolean? = show(
        title = title, message = message, cancelOnTouchOutside = allowOutside, confirmHighlighted = highlightConfirm,
        confirmText = confirmText, cancelText = cancelText, router = navHost,
    )

    /** The same dialog in the form ApkInstallUtils opens it. */
    object AppRouteConfig {
        // A showCancel of false forces the single-button layout. For example, showCancel=false
        // with singleButton=false still shows one button, and cancelText is then never written.
        suspend fun create(
            title: String?,
            message: String?,
            showCancel: Boolean = true,
            singleButton: Boolean = false,
            cancelable: Boolean = true,
            highlightConfirm: Boolean = false,
            cancelOnTouchOutside: Boolean = true,
            confirmText: String? = null,
            cancelText: String? = null,
        ): Boolean? = show(
            title = title, message = message, cancelable = cancelable, singleButton = singleButton || !showCancel,
            cancelOnTouchOutside = cancelOnTouchOutside, confirmHighlighted = highlightConfirm, confirmText = confirmText,
            cancelText = cancelText,
        )
    }
}
