/*
 * Frames DataRequests and writes them to a connection's output stream. writeTo must run first: it
 * wraps the stream in a CodedOutputStream and reopens the writer. Each write serialises the
 * request body and passes the bytes through u.ee. It then wraps the result, with the request's
 * client, type and id fields, in a Default.Request and writes that with a length prefix. close
 * only sets a flag; writes are dropped until writeTo is called again.
 */
package app.im.client2;

import app.im.client.Connection;
import app.im.request.DataRequest;
import com.blankj.utilcode.util.Utils;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import h.a.r.d.e.n.u;

import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import pb.Default;

public final class RequestWriter implements Connection.Writer {

    public final AtomicBoolean closed = new AtomicBoolean(false);
    public CodedOutputStream codedOutput;

    /**
     * 初始化写入器
     */
    @Override
    public void writeTo(OutputStream output) {
        // Resetting closed lets a writer that was closed accept writes again on the new stream.
        closed.set(false);
        CodedOutputStream codedOutputStream = CodedOutputStream.newInstance(output);
        this.codedOutput = codedOutputStream;
    }

    /**
     * 写入请求
     */
    @Override
    public void write(DataRequest<MessageLite> data) throws java.io.IOException {
        // A closed writer drops the request without throwing.
        if (closed.get()) return;
        CodedOutputStream codedOutputStream = this.codedOutput;
        MessageLite body = data.data;
        byte[] bs = body != null ? body.toByteArray() : null;
        // A null body becomes an empty array before it is passed to u.ee.
        if (bs == null) bs = new byte[0];
        byte[] bytes = bs;
        byte[] encoded = u.ee(Utils.getApp(), bytes);
        Default.Request.Builder builder = Default.Request.newBuilder();
        builder.setClientId(data.clientId);
        builder.setClientVersion(data.clientVersion);
        builder.setClientProduct(data.clientProduct);
        // forNumber returns null for a code with no matching PackageType, which the builder's
        // setter does not accept.
        builder.setType(Default.PackageType.forNumber(data.typeCode));
        builder.setData(ByteString.copyFrom(encoded));
        builder.setRequestId(data.requestId);
        builder.setUuid(data.uuid);
        // The varint length prefix comes from the built message's serialized size, so the reader
        // knows where each message ends. For example, a 300-byte request is preceded by the two
        // bytes of varint 300.
        Default.Request build = builder.build();
        // 先写入长度，再写入请求体
        codedOutputStream.writeUInt32NoTag(build.getSerializedSize());
        build.writeTo(codedOutputStream);
        // flush pushes each framed request to the underlying stream rather than leaving it in
        // CodedOutputStream's buffer.
        codedOutputStream.flush();
    }

    @Override
    public void close() {
        // The stream itself stays open; only further writes are stopped.
        closed.set(true);
    }
}
