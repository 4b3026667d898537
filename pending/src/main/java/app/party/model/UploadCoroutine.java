package app.party.model;

import kotlin.ResultKt;
import k0.g0_2;

@h0.q.k.a.e_2(c = "pub.fury.platform.conf.UploadApiKt$upload$2", f = "UploadApi.kt", l = {}, m = "invokeSuspend")
public final class UploadCoroutine extends h0.q.k.a.h_2 implements h0.t.c.p {
    public final UploadApi api;
    public final String path;
    public final g0_2 body;

    public UploadCoroutine(UploadApi api, String path, g0_2 body, h0.q.d_2 completion) {
        super(2, completion);
        this.api = api;
        this.path = path;
        this.body = body;
    }

    @Override
    public final Object m(Object result) {
        ResultKt.throwOnFailure(result);
        // The value returned by upload becomes the coroutine result directly.
        return this.api.upload(this.path, this.body);
    }

    @Override
    public final Object y(Object scope, Object continuation) {
        h0.q.d_2 completion = (h0.q.d_2) continuation;
        h0.t.d.k.e(completion, "completion");
        completion.getContext();
        ResultKt.throwOnFailure(h0.m.a);
        // Runs the upload on this instance without making a copy, unlike the factory below.
        return this.api.upload(this.path, this.body);
    }

    @Override
    public final h0.q.d_2<h0.m> k(Object value, h0.q.d_2<?> completion) {
        h0.t.d.k.e(completion, "completion");
        // Makes a fresh copy per start, binding the same api, path and body to the new completion.
        return (h0.q.d_2<h0.m>) (h0.q.d_2) new UploadCoroutine(this.api, this.path, this.body, completion);
    }
}
