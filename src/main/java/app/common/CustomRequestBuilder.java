/*
 * Glide RequestBuilder subclass that narrows the return type of the chainable load, option and
 * transform calls to CustomRequestBuilder, so a chain started by AppRequestManager keeps the
 * subtype until into is called. Each method only calls the RequestBuilder method and casts the
 * result. The cast holds because Glide returns either this builder or a clone of it, and cloning
 * keeps the runtime class. addListener, apply, thumbnail(RequestBuilder) and the load variants
 * still declare RequestBuilder as their return type, so callers must cast those themselves to keep
 * the narrow type.
 */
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

public class CustomRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * AppRequestManager.as calls this for every request it starts. transcodeClass is the type the
     * finished load delivers, such as Drawable.
     */
    public CustomRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /** Other name of sizeMultiplier (FullImageAlertModal's). */
    public CustomRequestBuilder<TranscodeType> setSizeMultiplier(float multiplier) {
        return (CustomRequestBuilder) sizeMultiplier(multiplier);
    }

    @Override
    public CustomRequestBuilder<TranscodeType> skipMemoryCache(boolean value) {
        return (CustomRequestBuilder) super.skipMemoryCache(value);
    }

    @Override
    public CustomRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (CustomRequestBuilder) super.transform(transformation);
    }

    @Override
    public CustomRequestBuilder<TranscodeType> useAnimationPool(boolean value) {
        return (CustomRequestBuilder) super.useAnimationPool(value);
    }

    @Override
    public RequestBuilder addListener(RequestListener requestListener) {
        // Listeners added here build up alongside any added earlier, whereas listener would
        // replace them.
        return (CustomRequestBuilder) super.addListener(requestListener);
    }

    @Override
    public RequestBuilder apply(BaseRequestOptions requestOptions) {
        // Merges the given options into this builder's own. Values set on the argument win over
        // earlier values for the same option.
        return (CustomRequestBuilder) super.apply(requestOptions);
    }

    @Override
    public RequestBuilder load(Bitmap bitmap) {
        // Unlike the other loads, loading a Bitmap also applies DiskCacheStrategy.NONE.
        return (CustomRequestBuilder) super.load(bitmap);
    }

    @Override
    public RequestBuilder load(Uri uri) {
        return (CustomRequestBuilder) super.load(uri);
    }

    @Override
    public RequestBuilder load(Integer resourceId) {
        return (CustomRequestBuilder) super.load(resourceId);
    }

    @Override
    public RequestBuilder load(Object model) {
        return (CustomRequestBuilder) super.load(model);
    }

    @Override
    public RequestBuilder load(String string) {
        return (CustomRequestBuilder) super.load(string);
    }

    @Override
    public RequestBuilder thumbnail(RequestBuilder requestBuilder) {
        // The thumbnail request runs alongside the main one and is shown only if it finishes
        // first. Passing null removes any thumbnail.
        return (CustomRequestBuilder) super.thumbnail(requestBuilder);
    }

    @Override
    public CustomRequestBuilder<TranscodeType> centerCrop() {
        return (CustomRequestBuilder) super.centerCrop();
    }

    @Override
    public CustomRequestBuilder<TranscodeType> circleCrop() {
        return (CustomRequestBuilder) super.circleCrop();
    }

    @Override
    public CustomRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (CustomRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public CustomRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (CustomRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public CustomRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (CustomRequestBuilder) super.downsample(strategy);
    }

    /**
     * The optional variants apply the transformation only to resource types that support it and
     * skip the rest instead of throwing.
     */
    @Override
    public CustomRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (CustomRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public CustomRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (CustomRequestBuilder) super.optionalCircleCrop();
    }

    @Override
    public CustomRequestBuilder<TranscodeType> optionalFitCenter() {
        return (CustomRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public CustomRequestBuilder<TranscodeType> override(int width, int height) {
        // Sizes are target dimensions in pixels used when decoding, in place of the measured size
        // of the view.
        return (CustomRequestBuilder) super.override(width, height);
    }

    @Override
    public CustomRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (CustomRequestBuilder) super.placeholder(resourceId);
    }

    @Override
    public CustomRequestBuilder<TranscodeType> priority(Priority priority) {
        return (CustomRequestBuilder) super.priority(priority);
    }

    @Override
    public <Y> CustomRequestBuilder<TranscodeType> set(Option<Y> optionKey, Y value) {
        return (CustomRequestBuilder) super.set(optionKey, value);
    }

    @Override
    public CustomRequestBuilder<TranscodeType> signature(Key key) {
        return (CustomRequestBuilder) super.signature(key);
    }

    @Override
    public CustomRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // The multiplier must lie between 0 and 1. For example, 0.5 on a 200 by 100 target decodes
        // at 100 by 50.
        return (CustomRequestBuilder) super.sizeMultiplier(sizeMultiplier);
    }

    public CustomRequestBuilder<TranscodeType> fitCenter() {
        return (CustomRequestBuilder) super.fitCenter();
    }

    public CustomRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        // Loads the same model at a fraction of the target size as a preview. For example, 0.25 on
        // a 400-pixel target gives a 100-pixel thumbnail.
        return (CustomRequestBuilder) super.thumbnail(sizeMultiplier);
    }

    /**
     * Varargs form of transform that keeps the narrowed return type.
     */
    public CustomRequestBuilder<TranscodeType> transform(Transformation<Bitmap>... transformations) {
        return (CustomRequestBuilder) super.transform(transformations);
    }

    @Override
    public CustomRequestBuilder<TranscodeType> clone() {
        // The copy keeps the model, options and listeners, so one configured builder can start
        // several separate loads.
        return (CustomRequestBuilder) super.clone();
    }
}
