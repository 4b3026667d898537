/*
 * One step of app start-up that TaskRunner runs once per process.
 */
package app.lifecycle

import android.content.Context

interface LaunchTask {
    /**
     * A throw from a start task ends the start loop; a lazy task's throw is only logged.
     */
    suspend fun run(context: Context)
}
