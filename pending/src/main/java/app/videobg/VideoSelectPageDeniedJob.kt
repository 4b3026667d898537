/*
 * After one second, shows this page in the container from containerIdOf() if it is still added and
 * resumed.
 */
package app.videobg

import app.message.util.showFragment
import kotlinx.coroutines.delay

private suspend fun VideoSelectPage.checkDeniedPage() {
    delay(1000)
    if (isAdded && isResumed) {
        showFragment(containerIdOf(), this)
    }
}
