package app.party.session

import kotlinx.coroutines.CoroutineScope

/** The room's text send (TextSendJob) with its response handed back instead of to a callback. */
@Suppress("UNCHECKED_CAST")
suspend fun PartySessionVM.sendTextMessage(text: String, isTop: Boolean, atUserIds: List<Long>): app.result.Result<pb.Group.PartyMessageSendResponse> {
    var response: Any? = null
    TextSendJob(this, text, isTop, atUserIds) { response = it }.invokeSuspend()
    return response as app.result.Result<pb.Group.PartyMessageSendResponse>
}

// The view model's sync and load steps under the names its launches call them by.
suspend fun SentMessageSync(vm: PartySessionVM, resp: pb.Group.PartyMessageSendResponse, startMessageId: Long) =
    vm.syncSentMessage(resp, startMessageId)
suspend fun PartySentMessageSync(vm: PartySessionVM, resp: pb.Group.PartyMessageSendResponse) = vm.partySentMessageSync(resp)
suspend fun PartyEnterReport(vm: app.party.cache.PartyVM, info: pub.fury.im.imsdk.session.party.PartyInfo) = vm.partyEnterReport(info)
suspend fun LastPageSync(vm: PartySessionVM) = vm.syncLastPage()
suspend fun TopUserLoad(vm: PartySessionVM) = vm.loadTopUser()

// The view model's parts under the names its sync steps read them by.
fun requireImViewModel(vm: PartySessionVM) = vm.imViewModel
fun requirePageInfo(vm: PartySessionVM) = vm.pageInfo
val PartySessionVM.conversationViewModel get() = imViewModel
fun app.party.cache.PartyVM.localLastMessageId(partyId: Long) = getPartyLastMsgId(partyId)
val pub.fury.lib.meta.Failure.cause get() = message

// The room page's calls on its view model, onto the jobs that do them (each waits for init's presenter).
@Suppress("UNCHECKED_CAST")
suspend fun PartySessionVM.sendVoice(context: android.content.Context, path: String, duration: Long) = withImViewModelAsync {
    VoiceSendJob(this, context, path, java.io.File(path).name, duration).invokeSuspend(it) } as app.result.Result<pb.Group.PartyMessageSendResponse>
suspend fun PartySessionVM.sendImage(context: android.content.Context, path: String) = withImViewModelAsync {
    imageMessageSend(it, context, path, path) }
@Suppress("UNCHECKED_CAST")
suspend fun PartySessionVM.sendRedPacket(info: com.garrerix.android.features.session.party.RedPacketInfo) = withImViewModelAsync {
    RedPacketSendJob(this, info.text, info.amount.toLong(), info.total.toLong()).invokeSuspend(it) } as app.result.Result<pb.Group.PartyMessageSendResponse>
suspend fun PartySessionVM.refreshParty() = withImViewModelAsync { it.partyDetailRefresh(this, party) }
/** The room's detail refresh every minute while the page's view lives (DetailRefreshJob). */
suspend fun PartySessionVM.onSessionJob(scope: CoroutineScope) = withImViewModelAsync { DetailRefreshJob(this, party).invokeSuspend(scope) }
/** The upload of a room's image or voice file under [type]'s key ([name] is the file's own). */
suspend fun android.content.Context.uploadToServer(path: String, name: String, type: Any?) = app.message.util.uploadFile(this, path, null, type)
/** The detail refresh step as DetailRefreshJob hands it to the presenter. */
fun PartyDetailRefresh(vm: PartySessionVM, info: pub.fury.im.imsdk.session.party.PartyInfo): suspend (app.im.client.ImChatPresenter) -> app.result.Result<pb.Group.PartyDetailResponse> =
    { it.partyDetailRefresh(vm, info) }
