/*
 * Epoxy list row base for an empty-message placeholder. It inflates one fixed placeholder layout
 * and binds no view content. When DebugFlags.enabled is on, bind logs the row's messageId at
 * verbose level under the tag EPOXY, so in that mode messageId must be set before binding.
 */
package app.chat.message.item;

import app.debug.DebugFlags;
import com.garrerix.android.R;
import android.util.Log;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import chat.util.ops.MessageUtils;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseEmptyMessageModel extends EpoxyModelWithHolder<PlaceholderHolder> {
    public String messageId;

    /** The row builders (another package) mark a change before each field write; Epoxy's onMutation() is protected. */
    public void onMutation(Object... ignored) {
        super.onMutation();
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.chat_message_item_empty_placeholder;
    }

    @Override
    public void bind(PlaceholderHolder placeholderHolder) {
        Intrinsics.checkNotNullParameter(placeholderHolder, "holder");
        if (DebugFlags.enabled) {
            StringBuilder builder = MessageUtils.newBuilderFromString("empty message item: ");
            String messageId = this.messageId;
            // An unset messageId throws UninitializedPropertyAccessException only while debug
            // logging is on; with the flag off a null id goes unnoticed here.
            if (messageId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("messageId");
                throw null;
            }
            String encodingString = builder.append(messageId).toString();
            if (encodingString != null) {
                Log.v("EPOXY", encodingString.toString());
            }
        }
    }
}
