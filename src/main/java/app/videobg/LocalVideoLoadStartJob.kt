/*
 * Starts loading local videos by running doLoad on the given view model.
 */
package app.videobg

import android.content.Context

private suspend fun startLocalVideoLoad(
        vm: LocalVideoVM, context: Context
) {
    vm.doLoad(context)
}
