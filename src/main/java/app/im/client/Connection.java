/*
 * Contract for a client connection. A caller connects with options and gets the connection back
 * through a result callback, then issues requests answered through a callback or one-way sends,
 * reads its state and session, and finally disconnects. Writer and Reader are the two stream
 * halves: a writer takes requests and is pointed at an output stream, and a reader is pointed at
 * an input stream and exposes received response results as a channel.
 */
package app.im.client;

import app.result.Result;
import app.im.request.DataRequest;
import app.im.request.Response;
import com.google.protobuf.MessageLite;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.ReceiveChannel;

import java.io.InputStream;
import java.io.OutputStream;

public interface Connection {
    void connect(ConnectOptions options, Function1<? super Result<Connection>, Unit> callback);

    Channel getSession();

    Channel.ConnectionState getState();

    boolean isConnected();

    /**
     * request expects a reply, delivered to the callback as a Result, while send takes no callback
     * at all.
     */
    void request(DataRequest<MessageLite> requestData, Function1<? super Result<Response<MessageLite>>, Unit> callback);

    void send(DataRequest<MessageLite> request);

    void whenReady(Function0<Unit> callback);

    void disconnect(Function0<Unit> callback);

    interface Writer {
        void close();

        void write(DataRequest<MessageLite> request) throws java.io.IOException;

        void writeTo(OutputStream output);
    }

    interface Reader {
        ReceiveChannel<Result<Response<MessageLite>>> getFlow();

        void close();

        void readFrom(InputStream input);
    }
}
