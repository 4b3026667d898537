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

/**
 * RequestManager that creates CustomRequestBuilder, so requests made through it use the app's
 * builder.
 */
public class AppRequestManager extends RequestManager {
    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public RequestBuilder j(Class resourceClass) {
        // Every typed load goes through here, and the casts in this class depend on it returning
        // CustomRequestBuilder.
        return new CustomRequestBuilder(this.a_4, this, resourceClass, this.b);
    }

    @Override
    public RequestBuilder k() {
        // Bitmap loads start with the manager's shared l options applied.
        return (CustomRequestBuilder) j(Bitmap.class).I_2(RequestManager.l);
    }

    @Override
    public RequestBuilder l() {
        return (CustomRequestBuilder) super.l();
    }

    @Override
    public RequestBuilder n(Uri uri) {
        RequestBuilder builder = l();
        // P changes and returns the same builder, so returning builder matches returning its
        // result.
        builder.P(uri);
        return (CustomRequestBuilder) builder;
    }

    @Override
    public RequestBuilder o(Object model) {
        return (CustomRequestBuilder) l().R(model);
    }

    @Override
    public RequestBuilder p(String string) {
        RequestBuilder builder = l();
        builder.S(string);
        return (CustomRequestBuilder) builder;
    }

    @Override
    public void s(RequestOptions options) {
        // Stored default options are always AppRequestOptions. Any other RequestOptions are copied
        // into a new one through b.
        if (options instanceof AppRequestOptions) {
            super.s(options);
        } else {
            super.s(new AppRequestOptions().b(options));
        }
    }

    public CustomRequestBuilder<Drawable> loadBitmap(Bitmap bitmap) {
        return (CustomRequestBuilder) l().O(bitmap);
    }

    public CustomRequestBuilder<Drawable> loadResId(Integer resId) {
        return (CustomRequestBuilder) l().Q(resId);
    }

    public CustomRequestBuilder<Drawable> loadString(String string) {
        RequestBuilder builder = l();
        builder.S(string);
        return (CustomRequestBuilder) builder;
    }
}
