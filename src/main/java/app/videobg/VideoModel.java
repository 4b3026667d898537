/*
 * Concrete Epoxy model for a video row, adding change-tracked setters, validation around bind and
 * value equality to VideoEpoxyModel. The setters call onMutation before writing, and the pre- and
 * post-bind hooks check that the model's state has not changed since it was added. equals and
 * hashCode drive Epoxy's diffing, so any field that affects bind has to be reflected in both.
 */
package app.videobg;

import android.view.ViewParent;

import chat.util.ops.MessageUtils;

import com.garrerix.android.features.me.videobg.LocalVideo;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class VideoModel extends VideoEpoxyModel implements GeneratedModel, VideoModelBuilder {
    public OnModelVisibilityChangedListener<VideoModel, VideoViewHolder> visibilityStateChangedCallback;
    public OnModelUnboundListener<VideoModel, VideoViewHolder> detachedCallback;
    public OnModelBoundListener<VideoModel, VideoViewHolder> attachedCallback;
    public OnModelVisibilityStateChangedListener<VideoModel, VideoViewHolder> visibilityChangedCallback;

    /**
     * onMutation comes before the write so Epoxy can flag changes to a model that is already added
     * to a controller.
     */
    @Override
    public VideoModelBuilder setClickAction(Function0<Unit> function0) { onMutation();
        this.clickAction = function0;
        return this;
    }

    @Override
    public VideoModelBuilder setId(long id) {
        // Forwards to Epoxy's id so that builder chains keep the VideoModelBuilder type.
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel id(long j) {
        super.id(j);
        return this;
    }


    @Override
    public VideoViewHolder createNewHolder(ViewParent viewGroup) {
        return new VideoViewHolder();
    }

    @Override
    public void unbind(VideoViewHolder holder) {
    }

    @Override
    public void handlePreBind(EpoxyViewHolder boundModelDataBinder, Object obj, int i) {
        VideoViewHolder holder = (VideoViewHolder) obj;
        // Compares the current state with the state recorded when the model was added at position
        // i; on a mismatch, Epoxy reports this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        VideoViewHolder holder = (VideoViewHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public VideoModelBuilder setVideo(LocalVideo info) {
        onMutation();
        this.video = info;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the state that the bind hooks later validate against.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        VideoModel that = (VideoModel) obj;
        // Only the other model's callbacks are checked here: any non-null one makes the two models
        // unequal.
        if (1 != (that.attachedCallback == null ? 1 : 0)) {
            return false;
        }
        if (1 != (that.detachedCallback == null ? 1 : 0)) {
            return false;
        }
        if (1 != (that.visibilityChangedCallback == null ? 1 : 0)) {
            return false;
        }
        if (1 != (that.visibilityStateChangedCallback == null ? 1 : 0)) {
            return false;
        }
        LocalVideo localVideo = this.video;
        if (localVideo != null ? !localVideo.equals(that.video) : that.video != null) {
            return false;
        }
        // clickAction is compared only by whether it is null, so replacing one non-null action
        // with another keeps the models equal and does not trigger a rebind.
        if ((this.clickAction == null ? 1 : 0) != (that.clickAction == null ? 1 : 0)) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 31;
        LocalVideo localVideo = this.video;
        // Mirrors equals. Four zero slots stand for the callbacks, then come the video's hash (0
        // when null) and 1 or 0 for whether clickAction is set.
        return (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (localVideo != null ? localVideo.hashCode() : 0)) * 31
                + (this.clickAction != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return MessageUtils.newBuilderFromString("LocalVideoModel_{info=").append(this.video).append("}").append(super.toString()).toString();
    }
}
