/*
 * Turns a list of album entries plus a flag into Epoxy models: one photo model per entry, then an
 * optional trailing add button. Clicks flow from the models through UserAlbumImageClickListener
 * and UserAlbumAddClickListener back into the two nullable callbacks held here. The host may set
 * or replace those callbacks before or after a build.
 */
package com.garrerix.android.features.detail.album;

import app.message.util.ChatUtilsKt;
import kotlin.collections.CollectionsKt;
import com.airbnb.epoxy.Typed2EpoxyController;

import app.base.core.ui.detail.album.AddButtonModel;
import app.base.core.ui.detail.album.AlbumPhotoModel;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class UserAlbumController extends Typed2EpoxyController<List<UserAlbumModel>, Boolean> {
    /**
     * Called with no arguments when the add button is tapped; null means such taps are ignored.
     */
    public Function0<Unit> onAddBtnClick;

    /**
     * Receives the zero-based list position of the tapped photo.
     */
    public Function1<? super Integer, Unit> onImageClick;

    public final Function0<Unit> getOnAddBtnClick() {
        return this.onAddBtnClick;
    }

    public final Function1<Integer, Unit> getOnImageClick() {
        // Unchecked cast from the wildcard field type so listeners can invoke it directly with an
        // Integer position.
        return (Function1<Integer, Unit>) this.onImageClick;
    }

    public final void setOnAddBtnClick(Function0<Unit> onAddBtnClick) {
        this.onAddBtnClick = onAddBtnClick;
    }

    public final void setOnImageClick(Function1<? super Integer, Unit> onImageClick) {
        this.onImageClick = onImageClick;
    }

    /**
     * A null list draws no photos, and a null flag counts as false, which keeps the add button
     * out.
     */
    @Override // com.airbnb.epoxy.Typed2EpoxyController
    public void buildModels(List<UserAlbumModel> list, Boolean bool) {
        boolean z = true;
        boolean z2 = bool == null ? false : bool.booleanValue();
        if (list != null) {
            int i = 0;
            for (Object obj : list) {
                int i2 = i + 1;
                // Trips only if the counter has wrapped negative past Integer.MAX_VALUE entries.
                if (i < 0) {
                    ChatUtilsKt.throwIndexOverflow();
                    throw null;
                }
                AlbumPhotoModel albumPhotoModel = new AlbumPhotoModel();
                // The Epoxy id is the list position, not the url, so a photo keeps its id only
                // while entries keep their order.
                albumPhotoModel.id(Integer.valueOf(i));
                albumPhotoModel.url(((UserAlbumModel) obj).url);
                boolean selected = ((UserAlbumModel) obj).selected;
                albumPhotoModel.selected = selected;
                // The listener captures this entry's position i, so the callback reports the index
                // within this build's list.
                UserAlbumImageClickListener onClick = new UserAlbumImageClickListener(i, (UserAlbumModel) obj, this);
                albumPhotoModel.onClick = onClick;
                add(albumPhotoModel);
                i = i2;
            }
        }
        // The add button is only offered while fewer than 9 photos are shown
        if ((list == null ? 0 : list.size()) >= 9 || !z2) {
            z = false;
        }
        // Besides the size limit, the flag must be true: a true flag with 8 entries adds the
        // button, while 9 entries or a false or null flag leave it out.
        if (z) {
            AddButtonModel addButtonModel = new AddButtonModel();
            // A string id keeps the button distinct from the integer ids of the photos.
            addButtonModel.id("add");
            UserAlbumAddClickListener onClick = new UserAlbumAddClickListener(this);
            addButtonModel.onClick = onClick;
            add(addButtonModel);
        }
    }
}
