/*
 * Sends an image through the parent page's sendImageMessage, using the context and path carried by
 * message.
 */
package app.party.session

class PhotoSendSuspend(val outerLambda: ImageMessageSend, val message: ImageMessageSendData) : SuspendFunction<Unit>() {
    override suspend fun invokeSuspend() {
        outerLambda.parent.page.sendImageMessage(message.context, message.path)
    }
}
