package app.common;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Every override only narrows the return type so chained calls keep this class. Each cast throws
 * if the superclass call returns some other type.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public BaseRequestOptions A(boolean value) {
        return (AppRequestOptions) super.A(value);
    }

    @Override
    public BaseRequestOptions B(Transformation<Bitmap> transformation) {
        return (AppRequestOptions) C(transformation, true);
    }

    @Override
    @SafeVarargs
    public final BaseRequestOptions F(Transformation<Bitmap>... transformations) {
        return (AppRequestOptions) super.F(transformations);
    }

    @Override
    public BaseRequestOptions G(boolean value) {
        return (AppRequestOptions) super.G(value);
    }

    @Override
    public AppRequestOptions b(BaseRequestOptions<?> other) {
        return (AppRequestOptions) super.b(other);
    }

    @Override
    public BaseRequestOptions c() {
        return (AppRequestOptions) super.c();
    }

    @Override
    public Object clone() {
        // Shares its path with g_4, so clone and g_4 give the same kind of copy.
        return (AppRequestOptions) super.g_4();
    }

    @Override
    public BaseRequestOptions d() {
        return (AppRequestOptions) super.d();
    }

    @Override
    public BaseRequestOptions e() {
        return (AppRequestOptions) super.e();
    }

    @Override
    public BaseRequestOptions g_4() {
        return (AppRequestOptions) super.g_4();
    }

    @Override
    public BaseRequestOptions h(Class resourceClass) {
        return (AppRequestOptions) super.h(resourceClass);
    }

    @Override
    public BaseRequestOptions i(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.i(diskCacheStrategy);
    }

    @Override
    public BaseRequestOptions j(DownsampleStrategy strategy) {
        return (AppRequestOptions) super.j(strategy);
    }

    @Override
    public BaseRequestOptions n() {
        // Unlike the other overrides, this one does not call super. It changes this instance and
        // returns it, never a copy.
        this.t = true;
        return this;
    }

    @Override
    public BaseRequestOptions o() {
        return (AppRequestOptions) super.o();
    }

    @Override
    public BaseRequestOptions q() {
        return (AppRequestOptions) super.q();
    }

    @Override
    public BaseRequestOptions r() {
        return (AppRequestOptions) super.r();
    }

    @Override
    public BaseRequestOptions t(int overrideWidth, int overrideHeight) {
        return (AppRequestOptions) super.t(overrideWidth, overrideHeight);
    }

    @Override
    public BaseRequestOptions u(int resourceId) {
        return (AppRequestOptions) super.u(resourceId);
    }

    @Override
    public BaseRequestOptions v(Priority priority) {
        return (AppRequestOptions) super.v(priority);
    }

    @Override
    public BaseRequestOptions x(Option option, Object value) {
        return (AppRequestOptions) super.x(option, value);
    }

    @Override
    public BaseRequestOptions y(Key signature) {
        return (AppRequestOptions) super.y(signature);
    }

    @Override
    public BaseRequestOptions z(float sizeMultiplier) {
        return (AppRequestOptions) super.z(sizeMultiplier);
    }
}
