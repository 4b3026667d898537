/*
 * Epoxy model that shows one LocalVideo in a list row. bind routes the row's click to clickAction
 * through a throttled VideoItemClickListener. It also loads the thumbnail center-cropped with
 * Glide and fills in the size and duration text. A null video leaves the holder untouched.
 * VideoModel adds the setters, equality and holder creation.
 */
package app.videobg;

import app.debug.DebugFlags;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import chat.util.ops.MessageUtils;

import com.garrerix.android.R;
import com.garrerix.android.features.me.videobg.LocalVideo;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class VideoEpoxyModel extends EpoxyModelWithHolder<VideoViewHolder> {
    public LocalVideo video;
    /**
     * Read when the click coroutine runs; a null value makes taps do nothing.
     */
    public Function0<Unit> clickAction;

    @Override
    public void bind(VideoViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        LocalVideo it = this.video;
        if (it != null) {
            View displayName = holder.itemRoot;
            if (displayName == null) {
                // itemRoot is set only in VideoViewHolder.bindView, so binding before that throws
                // this exception.
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
            // Taps are throttled for 500 ms: the row disables itself on a tap and re-enables after
            // that delay.
            displayName.setOnClickListener(new VideoItemClickListener(displayName, true, displayName, 500L, this, it));
            ((RequestBuilder) Glide.with((ImageView) holder.thumbImg$delegate.getValue(holder, VideoViewHolder.$$delegatedProperties[0])).load(it.getContentUri()).centerCrop()).into((ImageView) holder.thumbImg$delegate.getValue(holder, VideoViewHolder.$$delegatedProperties[0]));
            String sizeText = (String) it.sizeText.getValue();
            ((TextView) holder.sizeTv$delegate.getValue(holder, VideoViewHolder.$$delegatedProperties[1])).setText(sizeText);
            String durationText = (String) it.durationText.getValue();
            ((TextView) holder.durationTv$delegate.getValue(holder, VideoViewHolder.$$delegatedProperties[2])).setText(durationText);
            // Logs the name, size, duration and uri at verbose level, but only when
            // DebugFlags.enabled is set.
            if (DebugFlags.enabled) {
                String e = MessageUtils.newBuilderFromString("display video: ").append(it.displayName).append(' ').append(sizeText).append(' ').append(durationText).append(' ').append(it.getContentUri()).toString();
                if (e != null) {
                    Log.v("VIDEO", e.toString());
                }
            }
        }
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.local_video_model;
    }
}
