/*
 * Builds an Epoxy list for a level kind: a title whose text resource is chosen by the kind's type,
 * then one item per level from 1 up to maxLevel inclusive, each tagged with that same type.
 */
package com.garrerix.android.features.detail.level;

import com.airbnb.epoxy.TypedEpoxyController;

import app.base.core.ui.detail.level.LevelItemModel;
import app.user.detail.LevelKind;
import app.base.core.ui.detail.level.LevelKindType;
import app.base.core.ui.detail.level.TitleModel;

import app.util.AppUtils;

public final class LevelController extends TypedEpoxyController<LevelKind> {
    @Override
    public void buildModels(LevelKind levelKind) {
        // Without data no models are added at all, not even the title.
        if (levelKind == null) {
            return;
        }
        TitleModel titleModel = new TitleModel();
        titleModel.id("title");
        // The title string resource depends on the level type
        titleModel.title(AppUtils.getApp().getString(levelKind.type == LevelKindType.Wealth ? 2131887007 : 2131887006));
        add(titleModel);
        int i = 1;
        int i2 = levelKind.maxLevel;
        // A maxLevel below 1 skips the loop and leaves only the title.
        if (i <= i2) {
            while (true) {
                int i3 = i + 1;
                LevelItemModel levelItemModel = new LevelItemModel();
                // Items use integer ids 1 to maxLevel while the title uses a string id, so they
                // never clash; maxLevel 3 yields items 1, 2 and 3.
                levelItemModel.id(Integer.valueOf(i));
                levelItemModel.level = i;
                levelItemModel.type(levelKind.type);
                add(levelItemModel);
                // Exits right after the maxLevel item, which makes the upper bound inclusive.
                if (i == i2) {
                    return;
                }
                i = i3;
            }
        }
    }
}
