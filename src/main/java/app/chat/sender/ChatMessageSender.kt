/*
 * Sends image and voice chat messages. Each function uploads a local file, then builds a
 * ChatMessageSendRequest protobuf that refers to the returned object key. It wraps the request in
 * a MessageBuilder, sets a package type derived from the request class, and passes it to the
 * session presenter. If the upload fails, a toast is shown and nothing is sent; other exceptions
 * are logged and swallowed. onComplete runs only from the presenter's success callback.
 */
package app.chat.sender

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log
import app.bridge.BridgeHolder
import app.im.core.CoreSession as SessionHolder
import app.im.client.ImChatPresenter as ChatSession
import app.im.client.MessageBuilder
import app.res.StringResources
import app.message.util.packageTypeOf
import app.message.util.reportFailure
import app.message.util.showResToast
import app.message.util.uploadFile
import app.party.model.ChatSubTab
import app.party.model.ChatTab
import com.blankj.utilcode.util.ToastUtils
import pb.Conversation
import pb.User
import java.io.File

/**
 * Holds no state of its own; both functions read the global BridgeHolder and SessionHolder at call
 * time, so these must be set up before either function is called.
 */
object ChatMessageSender {

    /**
     * 发送图片消息
     *
     * @param context Android 上下文（用于上传文件）
     * @param path 图片本地路径
     * @param conversation 会话
     * @param session ChatSession for sending requests
     */
    suspend fun sendImageMessage(
        context: Context,
        path: String,
        conversation: Conversation.Chat,
        session: ChatSession,
        onComplete: (() -> Unit)?
    ) {
        // The catch covers upload, size decoding and request building, so a throw anywhere in the
        // try skips the send and never calls onComplete.
        try {
            // 1. 上传文件
            val (error, uploadResponse) =
                uploadFile(context, path, BridgeHolder.bridge.token, ChatSubTab.INSTANCE).toPair()
            // The error wins: the upload response is used only when no error came back.
            if (error != null) {
                Log.e("MessageSender/C", error?.message ?: "")
                // The failure is logged and toasted, then the function returns before any request
                // is built.
                ToastUtils.showShort(StringResources.upload_image_failed)
                return
            }
            // If both error and response are null, this block is skipped, so nothing is sent and
            // no toast appears.
            uploadResponse?.let {
                // 2. 获取图片宽高
                val options = BitmapFactory.Options()
                // Only the image header is read and no bitmap memory is allocated. If the file
                // cannot be decoded, outHeight and outWidth are left at -1 and are sent as they
                // are.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, options)
                val height = options.outHeight
                val width = options.outWidth
                val masterUserId = conversation.getMasterUserId()
                // A master user id of 0 or below falls back to the bridge's user id; for example,
                // 0 gives the bridge user and 42 gives 42. A null bridge user id makes the !!
                // throw, and the catch logs it.
                val senderId = (if (masterUserId <= 0) {
                    BridgeHolder.bridge.userId
                } else {
                    masterUserId
                })!!
                val accessSource = SessionHolder.dependency.source
                val user: User.UserInfo = conversation.getUser()
                val receiverId = user.getUserId()
                val chatId = conversation.getChatId()
                val type = Conversation.ChatMessageType.CMT_Image

                // 3. 构造消息发送请求
                val messageBuilder = MessageBuilder<Conversation.ChatMessageSendRequest>()
                // Send time is in whole seconds, so 12345678 ms becomes 12345. The message id is
                // 0, and both the sender and receiver types are fixed to user.
                val request =
                    Conversation.ChatMessageSendRequest.newBuilder().setChatMessage(
                        Conversation.ChatMessage.newBuilder()
                            .setSendTime(System.currentTimeMillis() / 1000)
                            .setChatId(chatId)
                            .setSenderId(senderId)
                            .setSource(accessSource)
                            .setReceiverId(receiverId)
                            .setReceiverType(Conversation.ChatReceiverType.CRT_User)
                            .setSenderType(Conversation.ChatSenderType.CST_User)
                            .setType(type) // 与内部 image 消息体一致
                            .setMessageId(0)
                            .setContent(
                                Conversation.ChatMessageContent.newBuilder()
                                    .setImage(
                                        Conversation.ChatCT_Image.newBuilder()
                                            .setObjectKey(uploadResponse.objectKey)
                                            .setHeight(height)
                                            .setWidth(width)
                                            .build()
                                    )
                                    .build()
                            )
                            .build()
                    ).build()
                messageBuilder.setData(request)
                // The wire package type comes from the request's class, so it must be set before
                // build() packs the request.
                messageBuilder.packageType = packageTypeOf(request.javaClass).number
                val chatMessageReq = messageBuilder.build()
                // 4. 发送请求，成功后回调 onComplete
                session.presenter.sendRequest(
                    conversation,
                    chatMessageReq,
                    {
                        // On failure the error is reported and onComplete is not called.
                        it.reportFailure()
                    },
                    {
                        // Runs only on success and may be null.
                        onComplete?.invoke()
                    }
                )
            }
        } catch (e: Exception) {
            // The caller gets no result or exception, only this log line.
            Log.e("MessageSender/C", "sendImageMessage error: ${e.localizedMessage}", e)
        }
    }

    /**
     * Follows the same flow as sendImageMessage, but has no size decoding. Duration is sent
     * exactly as the caller gives it. Upload failure uses showResToast and writes no log line.
     */
    suspend fun sendVoiceMessage(
        context: Context,
        path: String,
        duration: Long,
        conversation: Conversation.Chat,
        session: ChatSession,
        onComplete: (() -> Unit)?
    ) {
        try {
            // Voice uploads are tagged ChatTab.INSTANCE, while image uploads use
            // ChatSubTab.INSTANCE.
            val (error, uploadResponse) =
                uploadFile(context, path, BridgeHolder.bridge.token, ChatTab.INSTANCE).toPair()
            if (error != null) {
                showResToast(StringResources.upload_voice_msg_failed)
                return
            }
            uploadResponse?.let {
                val masterUserId = conversation.getMasterUserId()
                val senderId = (if (masterUserId <= 0) {
                    BridgeHolder.bridge.userId
                } else {
                    masterUserId
                })!!
                val accessSource = SessionHolder.dependency.source
                val user: User.UserInfo = conversation.getUser()
                val receiverId = user.getUserId()
                val chatId = conversation.getChatId()
                val type = Conversation.ChatMessageType.CMT_Voice

                // 3. 构造消息发送请求
                val messageBuilder = MessageBuilder<Conversation.ChatMessageSendRequest>()
                // Size is the local file length in bytes; File.length() returns 0 if the file no
                // longer exists.
                val request =
                    Conversation.ChatMessageSendRequest.newBuilder().setChatMessage(
                        Conversation.ChatMessage.newBuilder()
                            .setSendTime(System.currentTimeMillis() / 1000)
                            .setChatId(chatId)
                            .setSenderId(senderId)
                            .setSource(accessSource)
                            .setReceiverId(receiverId)
                            .setReceiverType(Conversation.ChatReceiverType.CRT_User)
                            .setSenderType(Conversation.ChatSenderType.CST_User)
                            .setType(type)
                            .setMessageId(0)
                            .setContent(
                                Conversation.ChatMessageContent.newBuilder()
                                    .setVoice(
                                        Conversation.ChatCT_Voice.newBuilder()
                                            .setDuration(duration)
                                            .setSize(File(path).length())
                                            .setObjectKey(uploadResponse.objectKey)
                                            .build()
                                    )
                                    .build()
                            )
                            .build()
                    ).build()
                messageBuilder.setData(request)
                messageBuilder.packageType = packageTypeOf(request.javaClass).number
                val chatMessageReq = messageBuilder.build()
                // 4. 发送请求，成功后回调 onComplete
                session.presenter.sendRequest(
                    conversation,
                    chatMessageReq,
                    {
                        // Failure is reported and onComplete is skipped, the same as for images.
                        it.reportFailure()
                    },
                    {
                        onComplete?.invoke()
                    }
                )
            }
        } catch (e: Exception) {
            // Logs any exception from upload or request building; the caller gets no result.
            Log.e("MessageSender/C", "upload voice file error: ${e.localizedMessage}", e)
        }
    }
}
