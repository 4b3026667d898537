/*
 * A lambda that copies dialog settings into a caller-supplied map under fixed string keys, such as
 * title, content and the result values, then returns Unit. The twelve values are captured at
 * construction, and each invoke writes the same entries into whatever map it receives.
 */
package app.ui.dialog.confirm;

import java.util.Map;

public final class DialogArgsBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final String title;
    public final String content;
    public final int contentViewId;
    public final boolean contentGravity;
    public final boolean cancelable;
    public final Object confirmResult;
    public final Object cancelResult;
    public final Object positiveResult;
    public final Object negativeResult;
    public final String positiveButtonText;
    public final String negativeButtonText;
    public final String confirmButtonText;

    public DialogArgsBuilder(String title, String content, int contentViewId, boolean contentGravity, boolean cancelable,
            Object confirmResult, Object cancelResult, Object positiveResult, Object negativeResult,
            String positiveButtonText, String negativeButtonText, String confirmButtonText) {
        // Arity 1 matches the single map receiver that invoke takes.
        super(1);
        this.title = title;
        this.content = content;
        this.contentViewId = contentViewId;
        this.contentGravity = contentGravity;
        this.cancelable = cancelable;
        this.confirmResult = confirmResult;
        this.cancelResult = cancelResult;
        this.positiveResult = positiveResult;
        this.negativeResult = negativeResult;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
        this.confirmButtonText = confirmButtonText;
    }

    @Override
    public Object invoke(Object receiver) {
        // The receiver must be a Map, or this cast throws ClassCastException; put overwrites any
        // value already stored under a key.
        Map args = (Map) receiver;
        // Null values are left out, so the key stays absent rather than mapping to null. For
        // example, a null title with content set leaves no title entry but adds a content entry.
        if (title != null) {
            args.put("title", title);
        }

        if (content != null) {
            args.put("content", content);
        }

        // These three are primitives and are always written, boxed as Integer and Boolean, so an
        // id of 0 or false flags still appear in the map.
        args.put("content_view_id", contentViewId);
        args.put("content_gravity", contentGravity);
        args.put("cancelable", cancelable);
        if (confirmResult != null) {
            args.put("confirm_result", confirmResult);
        }

        if (cancelResult != null) {
            args.put("cancel_result", cancelResult);
        }

        if (positiveResult != null) {
            args.put("positive_result", positiveResult);
        }

        if (negativeResult != null) {
            args.put("negative_result", negativeResult);
        }

        if (positiveButtonText != null) {
            args.put("positive_button_text", positiveButtonText);
        }

        if (negativeButtonText != null) {
            args.put("negative_button_text", negativeButtonText);
        }

        if (confirmButtonText != null) {
            args.put("confirm_button_text", confirmButtonText);
        }

        return kotlin.Unit.INSTANCE;
    }
}
