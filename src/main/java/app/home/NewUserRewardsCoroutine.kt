/*
 * A startup step that asks RewardDialog for the newbie gift using the action's context.
 */
package app.home

import app.home.reward.RewardDialog

suspend fun StartupAction.newUserRewards() {
    RewardDialog.getNewbieGift(context)
}
