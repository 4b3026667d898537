/*
 * Routes a click on a GalleryImage child to the matching callback, passing the tile's imageData:
 * type 0 calls onItemPress and type 1 calls onItemDelete. A null callback makes the click do
 * nothing, and the callbacks are read from the tile on each click rather than captured when the
 * listener is made.
 */
package com.garrerix.android.features.me.gallery;

import android.view.View;

import app.discover.feeds.ImageItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click handler of a gallery image: type 0 is a press, type 1 a delete.
 */
public final class GalleryImageClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public GalleryImageClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            // target is held as Object and cast on each click, so it must be a GalleryImage.
            Function1<ImageItem, Unit> onItemPress = ((GalleryImage) this.target).getOnItemPress();
            if (onItemPress != null) {
                onItemPress.invoke(((GalleryImage) this.target).getImageData());
            }
        } else if (i == 1) {
            Function1<ImageItem, Unit> onItemDelete = ((GalleryImage) this.target).getOnItemDelete();
            if (onItemDelete != null) {
                onItemDelete.invoke(((GalleryImage) this.target).getImageData());
            }
        } else {
            // Any other type ends in a NullPointerException from throw null.
            throw null;
        }
    }
}
