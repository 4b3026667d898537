package app.im.client;

import app.result.Result;
import app.im.request.DataRequest;
import app.im.request.Response;
import e.l.c.s0;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * One IM connection. request reports its response through the callback, while send only writes and
 * takes no callback.
 */
public interface Connection {
    void connect(ConnectOptions options, h0.t.c.l<? super Result<Connection>, h0.m> callback);

    Channel getSession();

    Channel.ConnectionState getState();

    boolean isConnected();

    void request(DataRequest<s0> requestData, h0.t.c.l<? super Result<Response<s0>>, h0.m> callback);

    void send(DataRequest<s0> request);

    void whenReady(h0.t.c.a<h0.m> callback);

    interface Writer {
        void close();

        void write(DataRequest<s0> request);

        void writeTo(OutputStream output);
    }

    interface Reader {
        i0.a.r2.n<Result<Response<s0>>> getFlow();

        void close();

        void readFrom(InputStream input);
    }
}
