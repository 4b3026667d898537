/*
 * Shows a modal confirmation dialog whose title, body, buttons and result values all come from its
 * argument bundle. Callers open it with AppRouteConfig.create, which applies defaults from a bit
 * mask and navigates to the "confirm" route; getArgumentSpec declares the argument keys that route
 * carries. Each argument is held in a Lazy field backed by an index-selected getter class, read
 * from the bundle on first access. onViewCreated uses these values to choose either a single
 * confirm button or a positive/negative pair, and either the text body or an inflated custom
 * layout. All view lookups go through a per-view cache, which onDestroyView empties.
 */
package app.ui.dialog.confirm;

import app.message.util.ChatUtilsKt;
import kotlin.LazyKt;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.api.ViewIds;
import app.navigation.ModalRouteBuilder;
import app.navigation.NavigationHost;
import app.navigation.RouteSpec;
import app.navigation.RouterHolder;
import app.navigation.dialog.BaseDialogFragment;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.HashMap;

public class ConfirmDialog extends BaseDialogFragment {
    /**
     * Static entry point for opening this dialog and for registering its route.
     */
    public static final AppRouteConfig Companion = new AppRouteConfig(null);
    /**
     * Maps view ids to looked-up views. findCachedView creates it on first use, and it is emptied
     * when the view is destroyed.
     */
    public HashMap viewCache;
    /**
     * Each Lazy field reads its bundle key on first getValue. The constructor wires the remaining
     * fields, and the index it passes picks the key.
     */
    public final Lazy title = ChatUtilsKt.lazyValue(new TextGetter(4, this));
    public final Lazy content = ChatUtilsKt.lazyValue(new TextGetter(1, this));
    public final Lazy contentViewId;
    public final Lazy contentGravity;
    public final Lazy cancelable;
    public final Lazy confirmResult;
    public final Lazy cancelResult;
    public final Lazy positiveResult;
    public final Lazy negativeResult;
    public final Lazy positiveButtonText;
    public final Lazy negativeButtonText;
    public final Lazy confirmButtonText;

    /**
     * Touches outside the dialog never dismiss it. Both setCancelable and the close button follow the
     * cancelable argument. Without an argument bundle, cancelable reads false, even though
     * create() defaults it to true.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
        setCancelable(isCancelable());
        if (isCancelable()) {
            Button closeButton = (Button) findCachedView(ViewIds.close);
            closeButton.setVisibility(0);
            Button closeClickButton = (Button) findCachedView(ViewIds.close);
            if (closeClickButton != null) {
                // The close button is wired only in the cancelable branch. In the other branch it
                // is removed from layout (8 is GONE) and gets no listener.
                closeClickButton.setOnClickListener(new CancelCloseListener(closeClickButton, true, closeClickButton, 500L, this));
            }
        } else {
            Button closeButton = (Button) findCachedView(ViewIds.close);
            closeButton.setVisibility(8);
        }
    }

    @Override
    public Object getCancelResult() {
        // Gives the cancel_result argument, or null when the bundle or key is absent.
        return this.cancelResult.getValue();
    }

    /**
     * onActivityCreated and cancel both depend on this value.
     */
    public boolean isCancelable() {
        return ((Boolean) this.cancelable.getValue()).booleanValue();
    }

    /**
     * Each button-text getter returns null when its argument was not passed.
     */
    public String getConfirmButtonText() {
        return (String) this.confirmButtonText.getValue();
    }

    public String getNegativeButtonText() {
        return (String) this.negativeButtonText.getValue();
    }

    public String getPositiveButtonText() {
        return (String) this.positiveButtonText.getValue();
    }

    @Override
    public void cancel() {
        // For a non-cancelable dialog this is a no-op, so even a cancel called from code does not
        // reach super.cancel.
        if (isCancelable()) {
            super.cancel();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A non-null confirm_result selects single-button mode. The confirm button is shown and
        // the two-button row is removed.
        if (this.confirmResult.getValue() != null) {
            Button confirmButton = (Button) findCachedView(ViewIds.confirm);
            confirmButton.setVisibility(0);
            LinearLayout buttonLayout = (LinearLayout) findCachedView(ViewIds.buttonLayout);
            buttonLayout.setVisibility(8);
            String confirmButtonText = getConfirmButtonText();
            // The layout's default label stays unless the argument is non-blank. For example, "  "
            // passes the length check, fails isBlank and keeps the default text.
            if (!(confirmButtonText == null || confirmButtonText.length() == 0)) {
                String confirmText = getConfirmButtonText();
                if (!(confirmText == null || StringsKt.isBlank(confirmText))) {
                    Button confirmTextButton = (Button) findCachedView(ViewIds.confirm);
                    confirmTextButton.setText(getConfirmButtonText());
                }
            }
            Button confirmClickButton = (Button) findCachedView(ViewIds.confirm);
            if (confirmClickButton != null) {
                confirmClickButton.setOnClickListener(new ConfirmCloseListener(confirmClickButton, true, confirmClickButton, 500L, this));
            }
        }
        // This block runs after the confirm block. When both kinds of result are given, the
        // two-button row wins and the confirm button is hidden again, although its listener stays
        // attached.
        if (this.negativeResult.getValue() != null || this.positiveResult.getValue() != null) {
            Button confirmButton = (Button) findCachedView(ViewIds.confirm);
            confirmButton.setVisibility(8);
            LinearLayout buttonLayout = (LinearLayout) findCachedView(ViewIds.buttonLayout);
            buttonLayout.setVisibility(0);
            String positiveButtonText = getPositiveButtonText();
            if (!(positiveButtonText == null || positiveButtonText.length() == 0)) {
                String positiveText = getPositiveButtonText();
                if (!(positiveText == null || StringsKt.isBlank(positiveText))) {
                    MaterialButton positiveButton = (MaterialButton) findCachedView(ViewIds.positive);
                    positiveButton.setText(getPositiveButtonText());
                }
            }
            String negativeButtonText = getNegativeButtonText();
            if (!(negativeButtonText == null || negativeButtonText.length() == 0)) {
                String negativeText = getNegativeButtonText();
                if (!(negativeText == null || StringsKt.isBlank(negativeText))) {
                    MaterialButton negativeButton = (MaterialButton) findCachedView(ViewIds.negative);
                    negativeButton.setText(getNegativeButtonText());
                }
            }
            MaterialButton negativeClickButton = (MaterialButton) findCachedView(ViewIds.negative);
            if (negativeClickButton != null) {
                negativeClickButton.setOnClickListener(new PositiveButtonListener(negativeClickButton, true, negativeClickButton, 500L, this));
            }
            MaterialButton positiveClickButton = (MaterialButton) findCachedView(ViewIds.positive);
            if (positiveClickButton != null) {
                positiveClickButton.setOnClickListener(new NegativeButtonListener(positiveClickButton, true, positiveClickButton, 500L, this));
            }
        }
        Context context = view.getContext();
        String titleValue = (String) this.title.getValue();
        // An absent or empty title leaves whatever text the layout already shows.
        if (titleValue != null && titleValue.length() > 0) {
            TextView titleView = (TextView) findCachedView(ViewIds.titleText);
            titleView.setText((String) this.title.getValue());
        }
        String contentValue = (String) this.content.getValue();
        if (contentValue != null && contentValue.length() > 0) {
            TextView contentView = (TextView) findCachedView(ViewIds.contentText);
            contentView.setText((String) this.content.getValue());
        }
        // Gravity 17 is Gravity.CENTER, which centers the body text in both directions.
        if (((Boolean) this.contentGravity.getValue()).booleanValue()) {
            TextView contentView = (TextView) findCachedView(ViewIds.contentText);
            contentView.setGravity(17);
        }
        // A subclass layout id takes precedence over the one passed in the arguments.
        Integer contentViewIdOverride = getContentViewId();
        int layoutId;
        if (contentViewIdOverride != null) {
            layoutId = contentViewIdOverride.intValue();
        } else {
            // Without an override, the content_view_id argument is used. It reads 0 when absent,
            // which falls through to the plain-text branch below.
            layoutId = ((Number) this.contentViewId.getValue()).intValue();
        }
        // A positive id swaps the text body for a custom layout. For example, an override of null
        // and an argument of 0 skip this branch, and the text is shown.
        if (layoutId > 0) {
            FrameLayout contentContainer = (FrameLayout) findCachedView(ViewIds.contentContainer);
            contentContainer.setVisibility(0);
            TextView contentView = (TextView) findCachedView(ViewIds.contentText);
            contentView.setVisibility(8);
            LayoutInflater inflater = LayoutInflater.from(context);
            // When a non-null root is given, inflate attaches the layout to the container and
            // returns the container itself. So onContentInflated receives the FrameLayout, not the
            // inflated layout's own root.
            onContentInflated(context, inflater.inflate(layoutId, (FrameLayout) findCachedView(ViewIds.contentContainer)));
            // Returns early so the plain-text visibility settings below do not undo the swap.
            return;
        }
        // Plain-text mode hides the custom container and shows the body text.
        FrameLayout contentContainer = (FrameLayout) findCachedView(ViewIds.contentContainer);
        contentContainer.setVisibility(8);
        TextView contentView = (TextView) findCachedView(ViewIds.contentText);
        contentView.setVisibility(0);
    }

    /**
     * Looks the id up under getView() once, then serves it from the cache. A null lookup is
     * stored, but a null from the map does not count as a hit, so it is searched again next time.
     * Before the view exists it returns null without caching. The callers in this class use the
     * result directly, so it should only be called while the view is alive.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View rootView = this.getView();
        if (rootView == null) {
            return null;
        }
        View foundView = rootView.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), foundView);
        return foundView;
    }

    /**
     * Does nothing if no lookup ever created the cache.
     */
    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getThemeResId() {
        return 2131951657;
    }

    @Override
    public int getLayoutId() {
        return 2131558469;
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after teardown so that a recreated view hierarchy never receives
        // views from the old one.
        super.onDestroyView();
        clearViewCache();
    }

    public static final class AppRouteConfig {
        public AppRouteConfig(DefaultConstructorMarker marker) {
        }

        // Bits of defaultsMask mark the arguments that fall back to their defaults.
        public static Object create(AppRouteConfig config, String title, String content, int contentViewId, boolean contentGravity, boolean cancelable, Object confirmResult, Object cancelResult, Object positiveResult, Object negativeResult, String positiveButtonText, String negativeButtonText, String confirmButtonText, NavigationHost navigationHost, Continuation continuation, int defaultsMask) {
            // Each set bit replaces one argument with its default, from 1 (title becomes null) up
            // to 2048 (confirm button text becomes null). Bit 4096 replaces navigationHost with
            // RouterHolder.getInstance(). Example: mask 4112 (16 plus 4096) keeps every argument
            // except cancelable, which becomes true, and navigates through the shared router.
            return ((defaultsMask & 4096) != 0 ? RouterHolder.getInstance() : navigationHost).navigateForResult("confirm", null, null, new DialogArgsBuilder((defaultsMask & 1) != 0 ? null : title, (defaultsMask & 2) != 0 ? null : content, (defaultsMask & 4) != 0 ? 0 : contentViewId, (defaultsMask & 8) != 0 ? false : contentGravity, (defaultsMask & 16) != 0 ? true : cancelable, (defaultsMask & 32) != 0 ? null : confirmResult, (defaultsMask & 64) != 0 ? null : cancelResult, (defaultsMask & 128) != 0 ? null : positiveResult, (defaultsMask & 256) != 0 ? null : negativeResult, (defaultsMask & 512) != 0 ? null : positiveButtonText, (defaultsMask & 1024) != 0 ? null : negativeButtonText, (defaultsMask & 2048) == 0 ? confirmButtonText : null), continuation);
        }

        /**
         * Registers route "confirm" for ConfirmDialog with each argument's name and type. These
         * keys must match the ones the getter classes read; any mismatch leaves that field at
         * null, 0 or false.
         */
        public final Pair<String, RouteSpec<?>> getArgumentSpec() {
            ModalRouteBuilder modalRouteBuilder = new ModalRouteBuilder(ConfirmDialog.class, true, false, null, null, 16);
            modalRouteBuilder.withArgument("title", String.class);
            modalRouteBuilder.withArgument("content", String.class);
            modalRouteBuilder.withArgument("content_view_id", Integer.class);
            modalRouteBuilder.withArgument("content_gravity", Boolean.class);
            modalRouteBuilder.withArgument("cancelable", Boolean.class);
            modalRouteBuilder.withArgument("confirm_result", Object.class);
            modalRouteBuilder.withArgument("cancel_result", Object.class);
            modalRouteBuilder.withArgument("positive_result", Object.class);
            modalRouteBuilder.withArgument("negative_result", Object.class);
            modalRouteBuilder.withArgument("positive_button_text", String.class);
            modalRouteBuilder.withArgument("negative_button_text", String.class);
            modalRouteBuilder.withArgument("confirm_button_text", String.class);
            RouteSpec routeSpec = modalRouteBuilder.toModalRoute();
            return new Pair<>("confirm", routeSpec);
        }
    }

    /**
     * Indices select bundle keys. For example, ResultGetter(1) reads confirm_result,
     * ResultGetter(3) reads positive_result, and FlagGetter(0) reads cancelable.
     */
    public ConfirmDialog() {
        final class ContentViewIdGetter extends Lambda implements Function0 {
            public ContentViewIdGetter() {
                super(0);
            }

            @Override
            public Object invoke() {
                Bundle arguments = ConfirmDialog.this.getArguments();
                // Missing arguments or a missing key read as 0, which means no custom layout.
                return arguments != null ? arguments.getInt("content_view_id") : 0;
            }
        }
        ContentViewIdGetter contentViewIdGetter = new ContentViewIdGetter();

        this.contentViewId = ChatUtilsKt.lazyValue(contentViewIdGetter);
        this.contentGravity = ChatUtilsKt.lazyValue(new FlagGetter(1, this));
        this.cancelable = ChatUtilsKt.lazyValue(new FlagGetter(0, this));
        this.confirmResult = ChatUtilsKt.lazyValue(new ResultGetter(1, this));
        this.cancelResult = ChatUtilsKt.lazyValue(new ResultGetter(0, this));
        this.positiveResult = ChatUtilsKt.lazyValue(new ResultGetter(3, this));
        this.negativeResult = ChatUtilsKt.lazyValue(new ResultGetter(2, this));
        this.positiveButtonText = ChatUtilsKt.lazyValue(new TextGetter(3, this));
        this.negativeButtonText = ChatUtilsKt.lazyValue(new TextGetter(2, this));
        this.confirmButtonText = ChatUtilsKt.lazyValue(new TextGetter(0, this));
    }

    // Hook for subclasses; does nothing by default.
    public void onContentInflated(Context context, View contentView) {
    }

    /**
     * A subclass can return a layout id to replace the text body. Returning null defers to the
     * content_view_id argument.
     */
    public Integer getContentViewId() {
        return null;
    }

    public static final void sendResult(ConfirmDialog dialog, Object result) {
        // Hands the result to the navigation host's showPage, together with this dialog's runtime
        // class.
        dialog.getNavigationHost().showPage(dialog.getClass(), result);
    }
}
