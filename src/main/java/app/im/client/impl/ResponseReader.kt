package app.im.client.impl

import app.im.client.Connection
import app.im.request.Response
import app.message.util.toErrorResult
import app.result.Result
import com.google.protobuf.CodedInputStream
import com.google.protobuf.MessageLite
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import pub.fury.im.imsdk.impl.IMSocketFailure
import java.io.InputStream
import kotlin.concurrent.thread

/**
 * Reads the server's packets (a varint length, then a Default.Response) from the socket on a
 * thread of its own and hands each one, decoded by Response.readResponse, to the flow. A read error
 * ends the flow with a failure.
 */
class ResponseReader : Connection.Reader {

    private val flow = Channel<Result<Response<MessageLite>>>(Channel.UNLIMITED)

    @Volatile
    private var closed = false

    override fun getFlow(): ReceiveChannel<Result<Response<MessageLite>>> = flow

    override fun readFrom(input: InputStream) {
        thread(name = "OKIM/READ", isDaemon = true) {
            val coded = CodedInputStream.newInstance(input)
            try {
                while (!closed) {
                    val response = Response.readResponse(coded) ?: continue
                    coded.resetSizeCounter()
                    flow.trySend(Result.Success(response))
                }
            } catch (e: Exception) {
                if (!closed) flow.trySend(IMSocketFailure(e).toErrorResult())
            } finally {
                flow.close()
            }
        }
    }

    override fun close() {
        closed = true
    }
}
