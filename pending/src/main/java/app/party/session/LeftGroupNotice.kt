/*
 * Shows a you-left-the-group tip, pauses 500 ms, then calls closePages on the chat context with
 * SessionPartyFilter.
 */
package app.party.session

import kotlinx.coroutines.delay

class LeftGroupNotice(val group: SessionDetailGroup) : SuspendFunction<Unit>() {
    override suspend fun invokeSuspend() {
        app.message.util.showTip("您已退出群聊")
        delay(500L)
        group.page.getChatContext().closePages(SessionPartyFilter)
    }
}
