/*
 * Hides the playground recommendation, then says hi to each listed user using the stored
 * playground coordinates.
 */
package app.home

import app.home.sayhi.SayHiDialog

class SayHiToAllContinuation(private val userIds: List<String>) {
    suspend fun run() {
        PlaygroundUtils.instance.showRecommend = false
        SayHiDialog.sayHiToUsers(userIds, PlaygroundUtils.instance.latitude, PlaygroundUtils.instance.longitude)
    }
}
