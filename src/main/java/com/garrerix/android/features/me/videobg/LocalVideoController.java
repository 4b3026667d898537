/*
 * An Epoxy controller that turns a list of LocalVideo into one VideoModel per video. Each model
 * carries the video itself and an ItemClickHandler bound to that video and this controller. The
 * handler forwards taps to whatever listener has been set through setOnItemClick.
 */
package com.garrerix.android.features.me.videobg;

import com.airbnb.epoxy.TypedEpoxyController;

import app.videobg.VideoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;

public final class LocalVideoController extends TypedEpoxyController<List<LocalVideo>> {
    /**
     * Null until the host sets it. ItemClickHandler reads it at tap time, so taps are dropped
     * while it is null.
     */
    public Function1<? super LocalVideo, Unit> onItemClick;

    public final Function1<LocalVideo, Unit> getOnItemClick() {
        return (Function1<LocalVideo, Unit>) this.onItemClick;
    }

    public final void setOnItemClick(Function1<? super LocalVideo, Unit> currentOnItemClick) {
        this.onItemClick = currentOnItemClick;
    }

    @Override
    public void buildModels(List<LocalVideo> items) {
        // A null list builds no models, which leaves the list empty.
        if (items != null) {
            Iterator iterator = items.iterator();

            while(iterator.hasNext()) {
                LocalVideo it = (LocalVideo)iterator.next();
                VideoModel model = new VideoModel();
                // Epoxy matches rows across rebuilds by model id, so the video id ties each row to
                // its video.
                model.setId(it.videoId);
                model.setVideo(it);
                model.setClickAction(new ItemClickHandler(it, this));
                add(model);
            }
        }

    }
}
