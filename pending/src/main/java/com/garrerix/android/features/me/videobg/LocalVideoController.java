package com.garrerix.android.features.me.videobg;

import com.airbnb.epoxy.TypedEpoxyController;

import app.videobg.VideoModel;

import h0.m;
import h0.t.c.l;

import java.util.Iterator;
import java.util.List;

public final class LocalVideoController extends TypedEpoxyController<List<LocalVideo>> {
    public l<? super LocalVideo, m> onItemClick;

    public final l<LocalVideo, m> getOnItemClick() {
        return (l<LocalVideo, m>) this.onItemClick;
    }

    public final void setOnItemClick(l<? super LocalVideo, m> currentOnItemClick) {
        this.onItemClick = currentOnItemClick;
    }

    @Override
    public void buildModels(List<LocalVideo> items) {
        if (items != null) {
            Iterator iterator = items.iterator();

            while(iterator.hasNext()) {
                LocalVideo it = (LocalVideo)iterator.next();
                VideoModel model = new VideoModel();
                model.setId(it.videoId);
                model.setVideo(it);
                model.setClickAction(new ItemClickHandler(it, this));
                add(model);
            }
        }

    }
}
