/*
 * A suspend lambda that performs one upload call. It captures an UploadApi, a path and a
 * RequestBody, and returns whatever api.upload returns for them. create copies the captured values
 * into a new instance bound to the given completion. Both invoke and invokeSuspend call upload
 * directly and return its result, so no label state is kept between calls.
 */
package app.party.model;

import okhttp3.RequestBody;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "pub.fury.platform.conf.UploadApiKt$upload$2", f = "UploadApi.kt", l = {}, m = "invokeSuspend")
public final class UploadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final UploadApi api;
    public final String path;
    public final RequestBody body;

    public UploadCoroutine(UploadApi api, String path, RequestBody body, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.api = api;
        this.path = path;
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown before any upload is attempted.
        kotlin.ResultKt.throwOnFailure(result);
        return this.api.upload(this.path, this.body);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        completion.getContext();
        // Unit is never a failure, so this check cannot throw.
        kotlin.ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
        return this.api.upload(this.path, this.body);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        // The value argument is ignored; only the captured api, path and body carry over to the
        // new instance.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UploadCoroutine(this.api, this.path, this.body, completion);
    }
}
