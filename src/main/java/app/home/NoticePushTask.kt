/*
 * Runs one process pass on the shared real-time pop-up controller.
 */
package app.home

import com.garrerix.android.features.alert.helper.RealTimePopUpController

class NoticePushTask {

    suspend fun run() {
        val instance = RealTimePopUpController.instance
        instance.process()
    }
}
