/*
 * Glide RequestManager whose builders are all CustomRequestBuilder instances. The as override is
 * the single factory, and Glide's asBitmap, asDrawable and load variants go through it, so their
 * results can be cast down. Default options passed to setRequestOptions are kept as
 * AppRequestOptions. The separately named helpers loadBitmap, loadResId and loadString each start
 * a Drawable request for the given model.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {
    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public RequestBuilder as(Class resourceClass) {
        // Every request type this manager creates is built here. The downcasts in the other
        // methods depend on this returning a CustomRequestBuilder.
        return new CustomRequestBuilder(this.glide, this, resourceClass, this.context);
    }

    @Override
    public RequestBuilder asBitmap() {
        // Bitmap loads start with the manager's shared bitmap decode options applied.
        return (CustomRequestBuilder) super.asBitmap();
    }

    @Override
    public RequestBuilder asDrawable() {
        return (CustomRequestBuilder) super.asDrawable();
    }

    @Override
    public RequestBuilder load(Uri uri) {
        RequestBuilder builder = asDrawable();
        // load changes and returns the same builder, so returning builder matches returning its
        // result.
        builder.load(uri);
        return (CustomRequestBuilder) builder;
    }

    @Override
    public RequestBuilder load(Object model) {
        // The builder's load returns that same builder or a clone of it, and either one keeps the
        // CustomRequestBuilder class, so the cast holds.
        return (CustomRequestBuilder) asDrawable().load(model);
    }

    @Override
    public CustomRequestBuilder<Drawable> load(String string) {
        RequestBuilder builder = asDrawable();
        builder.load(string);
        return (CustomRequestBuilder) builder;
    }

    @Override
    public void setRequestOptions(RequestOptions options) {
        // Stored default options are always AppRequestOptions. Any other RequestOptions are copied
        // into a new one through apply.
        if (options instanceof AppRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // Example: a plain RequestOptions with centerCrop set becomes a fresh
            // AppRequestOptions that carries centerCrop, so the casts in AppRequestOptions'
            // chained calls still hold on the stored defaults.
            super.setRequestOptions(new AppRequestOptions().apply(options));
        }
    }

    public CustomRequestBuilder<Drawable> loadBitmap(Bitmap bitmap) {
        return (CustomRequestBuilder) asDrawable().load(bitmap);
    }

    public CustomRequestBuilder<Drawable> loadResId(Integer resId) {
        return (CustomRequestBuilder) asDrawable().load(resId);
    }

    public CustomRequestBuilder<Drawable> loadString(String string) {
        RequestBuilder builder = asDrawable();
        builder.load(string);
        return (CustomRequestBuilder) builder;
    }
}
