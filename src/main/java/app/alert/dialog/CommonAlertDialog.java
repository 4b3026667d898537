/*
 * Shows a generic alert built from a CommonAlertInfo parcelable in its arguments. onViewCreated
 * picks one of two body layouts from the image_overlay flag and inflates it into a root container
 * found through the view cache. It then binds a body image, an HTML description and a bottom
 * button from that info. The close icon gets a CommonAlertClickListener and the bottom button a
 * CommonAlertClickListener2, both with a 500 ms debounce. onDestroyView empties the cache so the
 * next view hierarchy starts its lookups afresh.
 */
package app.alert.dialog;

import app.message.util.ChatUtilsKt;
import kotlin.LazyKt;
import app.navigation.dialog.BaseDialogFragment;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrerix.android.features.alert.CommonAlertInfo;

import app.api.ViewIds;
import app.common.CustomRequestBuilder;
import app.util.AppUtils;
import app.navigation.NavigationHost;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;

/**
 * 通用弹窗, 可以传入一个跳转页面
 */
public final class CommonAlertDialog extends BaseDialogFragment {

    /**
     * Created on first lookup. It maps a view id to a view under getView(). onViewCreated uses it directly for
     * rootView, and clearFindViewByIdCache empties it.
     */
    public HashMap viewCache;

    /**
     * Fixed resource ids, returned by getThemeResId and getLayoutId.
     */
    public final int themeRes = 2131951657;
    public final int layoutRes = 2131558456;

    /**
     * Reads the "alertInfo" parcelable once. It is null when the key is absent, and onViewCreated then binds
     * nothing.
     */
    public final Lazy alertInfo = ChatUtilsKt.lazyValue(new Function0() {
        @Override
        public Object invoke() {
            Bundle arguments = CommonAlertDialog.this.requireArguments();
            return arguments.getParcelable("alertInfo");
        }
    });

    /**
     * Defaults to false when "image_overlay" is absent. onViewCreated uses it to choose which body layout to
     * inflate.
     */
    public final Lazy imageOverlay = ChatUtilsKt.lazyValue(new Function0() {
        @Override
        public Object invoke() {
            Bundle arguments = CommonAlertDialog.this.requireArguments();
            return arguments.getBoolean("image_overlay", false);
        }
    });

    /**
     * Static accessor the click listeners use to reach this dialog's getNavigationHost.
     */
    public static final NavigationHost hostOf(CommonAlertDialog dialog) {
        return dialog.getNavigationHost();
    }

    @Override
    public int getThemeResId() {
        return this.themeRes;
    }

    @Override
    public int getLayoutId() {
        return this.layoutRes;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // image_overlay true inflates 2131558740; false, which is also the value when the key is
        // absent, inflates 2131558739.
        int dialogRes = ((Boolean) this.imageOverlay.getValue()).booleanValue() ? 2131558740 : 2131558739;
        LayoutInflater inflater = this.getLayoutInflater();

        // Look up the root container through the view cache
        int rootViewId = ViewIds.rootView;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // Keys are ids boxed to Integer. A cached null counts as a miss and is looked up again.
        View rootView = (View) this.viewCache.get(rootViewId);
        if (rootView == null) {
            View root = this.getView();
            // With no root view, rootView stays null and nothing is cached. inflate below then
            // gets a null parent and returns the body without attaching it.
            if (root == null) {
                rootView = null;
            } else {
                rootView = root.findViewById(rootViewId);
                this.viewCache.put(rootViewId, rootView);
            }
        }
        // Passing the container as the parent attaches the inflated body to it, which is why the
        // body's views can be found from view below.
        inflater.inflate(dialogRes, (FrameLayout) rootView);
        // This lookup goes to the fragment's view, not through the cache. A missing icon simply
        // gets no listener.
        ImageView closeBtn = (ImageView) view.findViewById(ViewIds.close);
        if (closeBtn != null) {
            closeBtn.setOnClickListener(new CommonAlertClickListener(closeBtn, true, closeBtn, 500L, this));
        }

        ImageView bodyImageView = (ImageView) view.findViewById(ViewIds.bodyImageView);
        Button jumpToNewPageBtn = (Button) view.findViewById(ViewIds.jumpToNewPageBtn);
        TextView descTextView = (TextView) view.findViewById(ViewIds.descTextView);
        // alertInfo is lazy, so these three calls read the arguments only once and return the same
        // object.
        CommonAlertInfo alertInfo = this.getAlertInfo();
        String imageUrl;
        if (alertInfo != null) {
            imageUrl = alertInfo.imageUrl;
        } else {
            imageUrl = null;
        }

        CommonAlertInfo resInfo = this.getAlertInfo();
        int imageResId;
        if (resInfo != null) {
            imageResId = resInfo.imageResId;
        } else {
            imageResId = 0;
        }

        CommonAlertInfo alertInfoInline = this.getAlertInfo();
        if (alertInfoInline != null) {
            // A non-empty URL wins over a resource id. URL "x" with imageResId 5 loads the URL
            // through Glide. A null or "" URL with imageResId 5 shows resource 5. A "" URL with
            // imageResId 0 hides the view.
            if (!(imageUrl == null || imageUrl.length() == 0)) {
                bodyImageView.setVisibility(View.VISIBLE);
                CustomRequestBuilder<Drawable> request = AppUtils.getGlideRequestManager(this)
                        .load(alertInfoInline.imageUrl);
                request.into(bodyImageView);

            } else {
                if (imageResId > 0) {
                    bodyImageView.setVisibility(View.VISIBLE);
                    bodyImageView.setImageResource(imageResId);
                } else {
                    bodyImageView.setVisibility(View.GONE);
                }
            }

            // Flag 63 is HtmlCompat.FROM_HTML_MODE_COMPACT, so block-level elements are separated
            // by single line breaks.
            descTextView.setText(androidx.core.text.HtmlCompat.fromHtml(alertInfoInline.descTextHtml, 63));
            jumpToNewPageBtn.setText(alertInfoInline.bottomBtnText);
            // The second listener receives the button, this dialog and the already bound image
            // URL, image view, resource id and text view, with the same 500 ms debounce.
            jumpToNewPageBtn.setOnClickListener(new CommonAlertClickListener2(jumpToNewPageBtn, true, jumpToNewPageBtn, 500L, this, imageUrl, bodyImageView, imageResId, descTextView, jumpToNewPageBtn));
        }

    }

    @Override
    public void clearFindViewByIdCache() {
        // The null check covers a view destroyed before any lookup created the map.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the superclass call so that views from the destroyed
        // hierarchy are not returned for the next one.
        this.clearFindViewByIdCache();
    }

    /**
     * 获取传入的alertInfo
     */
    public final CommonAlertInfo getAlertInfo() {
        return (CommonAlertInfo) this.alertInfo.getValue();
    }
}
