/*
 * Sends a red packet through the party view model's IM job, then tells the party page the send
 * succeeded or passes the error to reportFailure.
 */
package app.party.session

import app.result.Result
import com.garrerix.android.features.session.party.RedPacketInfo
import pb.Group

/**
 * 发送红包：成功时通知页面，失败时交给 reportFailure 处理。
 */
class RedPacketSendCoroutine(
    private val parent: PartyActions.Action.Callback,
    private val packet: RedPacketInfo,
) {
    suspend operator fun invoke() {
        // The page is reached through two outer hops from the callback, and the same page is used
        // again on success.
        val partyVm = PartySessionPage.viewModelOf(parent.`outer`.`outer`.page)
        // 发送红包
        val result = partyVm.withImViewModelAsync(
            RedPacketSendJob(partyVm, packet.text, packet.amount, packet.total),
        )
        if (result is Result.Success) {
            val response = result.value as Group.PartyMessageSendResponse
            PartySessionPage.onSendSucceeded(parent.`outer`.`outer`.page)
        }
        // A result that is neither Success nor Failure leads to no action.
        if (result is Result.Failure) {
            reportFailure(result.error)
        }
    }
}
