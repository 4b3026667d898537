/*
 * A value object that pairs a DataRequest with the callback that receives its Result. Equality,
 * hashing and text are all built from both fields. Two instances are equal only when both the
 * request and the callback are equal, so the same request with a different callback counts as a
 * different entry.
 */
package app.im.client2;

import app.result.Result;
import app.im.request.DataRequest;
import app.im.request.Response;
import com.google.protobuf.MessageLite;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OfflineRequest {
    public final DataRequest<MessageLite> request;
    public final Function1<Result<Response<MessageLite>>, Unit> callback;

    /**
     * 离线请求对象
     */
    public OfflineRequest(DataRequest<MessageLite> request, Function1<? super Result<Response<MessageLite>>, Unit> callback) {
        this.request = request;
        // The cast only narrows the wildcard type, and the given callback object is stored as is.
        this.callback = (Function1<Result<Response<MessageLite>>, Unit>) (Function1) callback;
    }

    @Override
    public boolean equals(Object object) {
        // The same reference gives true at once. Any non-OfflineRequest, including null, gives
        // false.
        if (this != object) {
            if (object instanceof OfflineRequest) {
                OfflineRequest offlineRequest = (OfflineRequest) object;
                if (Intrinsics.areEqual(request, offlineRequest.request) && Intrinsics.areEqual(callback, offlineRequest.callback)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        DataRequest request = this.request;
        // The hash is 31 * hash(request) + hash(callback), with null counting as 0. For example,
        // hashes 2 and 5 give 67. It agrees with equals because both fields take part.
        int result = (request != null ? request.hashCode() : 0) * 31;
        Function1 callback = this.callback;
        return result + (callback != null ? callback.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("OfflineRequest(request=").append(request)
            .append(", callback=").append(callback)
            .append(")").toString();
    }
}
