/*
 * Calls playCallNotice with the owner's getNavController result, the owner's current bindTarget
 * value and null.
 */
package app.feature.auth.status

import app.message.util.playCallNotice

 class ManualRealNameAuthBindCoroutine(val realNameAuthAction: AuthRefreshAction) {
    suspend fun run() {
        val sid = ManualRealNameAuthPage.getNavController(realNameAuthAction.owner)
        playCallNotice(sid, realNameAuthAction.owner.bindTarget.value, null)
    }

}
