package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

import java.util.ArrayList;

/**
 * RequestBuilder that narrows return types so chains stay CustomRequestBuilder. AppRequestManager
 * creates one for every load.
 */
public class CustomRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    public CustomRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public BaseRequestOptions A(boolean value) {
        return (CustomRequestBuilder) super.A(value);
    }

    @Override
    public BaseRequestOptions B(Transformation<Bitmap> transformation) {
        return (CustomRequestBuilder) C(transformation, true);
    }

    @Override
    public BaseRequestOptions F(Transformation[] transformations) {
        return (CustomRequestBuilder) super.F(transformations);
    }

    @Override
    public BaseRequestOptions G(boolean value) {
        return (CustomRequestBuilder) super.G(value);
    }

    @Override
    public RequestBuilder H(RequestListener requestListener) {
        // A null listener adds nothing. The list is created on first use, and repeated calls
        // accumulate listeners in call order.
        if (requestListener != null) {
            if (this.G == null) {
                this.G = new ArrayList();
            }
            this.G.add(requestListener);
        }
        return this;
    }

    @Override
    public RequestBuilder I_2(BaseRequestOptions requestOptions) {
        return (CustomRequestBuilder) super.I_2(requestOptions);
    }

    @Override
    public RequestBuilder O(Bitmap bitmap) {
        // Unlike P, R and S, loading a Bitmap also merges options built from
        // DiskCacheStrategy.a_4.
        this.F = bitmap;
        this.S = true;
        return (CustomRequestBuilder) I_2(RequestOptions.H(DiskCacheStrategy.a_4));
    }

    @Override
    public RequestBuilder P(Uri uri) {
        this.F = uri;
        this.S = true;
        return this;
    }

    @Override
    public RequestBuilder Q(Integer resourceId) {
        return (CustomRequestBuilder) super.Q(resourceId);
    }

    @Override
    public RequestBuilder R(Object model) {
        this.F = model;
        this.S = true;
        return this;
    }

    @Override
    public RequestBuilder S(String string) {
        this.F = string;
        this.S = true;
        return this;
    }

    @Override
    public RequestBuilder V(RequestBuilder requestBuilder) {
        // Overwrites any earlier value, and null clears it.
        this.H = requestBuilder;
        return this;
    }

    @Override
    public CustomRequestBuilder<TranscodeType> d() {
        return (CustomRequestBuilder) super.d();
    }

    @Override
    public CustomRequestBuilder<TranscodeType> e() {
        return (CustomRequestBuilder) super.e();
    }

    @Override
    public BaseRequestOptions g_4() {
        // Returns a clone, not this instance.
        return clone();
    }

    @Override
    public BaseRequestOptions h(Class resourceClass) {
        return (CustomRequestBuilder) super.h(resourceClass);
    }

    @Override
    public BaseRequestOptions i(DiskCacheStrategy diskCacheStrategy) {
        return (CustomRequestBuilder) super.i(diskCacheStrategy);
    }

    @Override
    public BaseRequestOptions j(DownsampleStrategy strategy) {
        return (CustomRequestBuilder) super.j(strategy);
    }

    @Override
    public BaseRequestOptions o() {
        return (CustomRequestBuilder) super.o();
    }

    @Override
    public BaseRequestOptions q() {
        return (CustomRequestBuilder) super.q();
    }

    @Override
    public BaseRequestOptions r() {
        return (CustomRequestBuilder) super.r();
    }

    @Override
    public BaseRequestOptions t(int width, int height) {
        return (CustomRequestBuilder) super.t(width, height);
    }

    @Override
    public BaseRequestOptions u(int resourceId) {
        return (CustomRequestBuilder) super.u(resourceId);
    }

    @Override
    public BaseRequestOptions v(Priority priority) {
        return (CustomRequestBuilder) super.v(priority);
    }

    @Override
    public BaseRequestOptions x(Option optionKey, Object value) {
        return (CustomRequestBuilder) super.x(optionKey, value);
    }

    @Override
    public BaseRequestOptions y(Key key) {
        return (CustomRequestBuilder) super.y(key);
    }

    @Override
    public BaseRequestOptions z(float sizeMultiplier) {
        return (CustomRequestBuilder) super.z(sizeMultiplier);
    }

    public CustomRequestBuilder<TranscodeType> Z() {
        // y is set on whatever D returns, and the cast assumes that object is this builder or a
        // copy of it.
        BaseRequestOptions options = D(DownsampleStrategy.a, new FitCenter());
        options.y = true;
        return (CustomRequestBuilder) options;
    }

    public CustomRequestBuilder<TranscodeType> a0(float sizeMultiplier) {
        // The bounds are inclusive, so 0 and 1 pass while -0.1 or 1.5 throw.
        if (sizeMultiplier < 0.0f || sizeMultiplier > 1.0f) {
            throw new IllegalArgumentException("sizeMultiplier must be between 0 and 1");
        }
        this.I = sizeMultiplier;
        return this;
    }

    @Override
    public BaseRequestOptions b(BaseRequestOptions other) {
        // Delegates to I_2 rather than super.b, so merging goes through the same path as I_2.
        return (CustomRequestBuilder) super.I_2(other);
    }

    /**
     * Varargs form of F that keeps the narrowed return type.
     */
    public CustomRequestBuilder<TranscodeType> b0(Transformation<Bitmap>... transformations) {
        return (CustomRequestBuilder) super.F(transformations);
    }

    @Override
    public CustomRequestBuilder<TranscodeType> clone() {
        return (CustomRequestBuilder) super.clone();
    }
}
