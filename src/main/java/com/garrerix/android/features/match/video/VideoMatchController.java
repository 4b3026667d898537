/*
 * Builds one video-call row model per match record for an Epoxy list. The untyped
 * buildModels(Object) that Epoxy invokes casts its data and hands it to the typed overload. That
 * overload iterates in list order and uses the position as each model's id. It fills in the
 * avatar, display name, duration text, call length and relative time from the record, then adds
 * the model. No models are produced for a null list.
 */
package com.garrerix.android.features.match.video;

import app.message.util.ChatUtilsKt;
import kotlin.collections.CollectionsKt;
import com.airbnb.epoxy.TypedEpoxyController;
import com.garrerix.android.features.match.MatchRecord;

import app.common.TextFormatUtils;
import app.match.video.VideoMatchRecordEpoxyModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class VideoMatchController extends TypedEpoxyController {
    public void buildModels(List<MatchRecord> list) {
        if (list != null) {
            int index = 0;
            for (MatchRecord matchRecord : list) {
                int nextIndex = index + 1;
                // The index is negative only after an int overflow past Integer.MAX_VALUE, which
                // is the only way into the else branch.
                if (index >= 0) {
                    VideoMatchRecordEpoxyModel videoMatchRecordEpoxyModel = new VideoMatchRecordEpoxyModel();
                    // The id is the record's position, so the first record is id 0 no matter which
                    // user it describes.
                    videoMatchRecordEpoxyModel.setId(new Number[]{index});
                    String str = matchRecord.userInfo.avatarUrl;
                    // A null avatar URL is replaced by "" because the model field takes only
                    // non-null strings.
                    if (str == null) {
                        str = "";
                    }
                    // The model must stay mutable while its fields are set, so all writes happen
                    // before add().
                    videoMatchRecordEpoxyModel.assertMutable();
                    Intrinsics.checkNotNullParameter(str, "<set-?>");
                    videoMatchRecordEpoxyModel.headerImageUrl = str;
                    String displayComment = matchRecord.userInfo.getDisplayComment();
                    if (displayComment == null) {
                        displayComment = "";
                    }
                    videoMatchRecordEpoxyModel.assertMutable();
                    Intrinsics.checkNotNullParameter(displayComment, "<set-?>");
                    videoMatchRecordEpoxyModel.name = displayComment;
                    videoMatchRecordEpoxyModel.setDurationDesc(matchRecord.durationDesc);
                    int callTimeLength = matchRecord.callTimeLength;
                    videoMatchRecordEpoxyModel.assertMutable();
                    videoMatchRecordEpoxyModel.duration = callTimeLength;
                    videoMatchRecordEpoxyModel.setRelativeTime(TextFormatUtils.instance.formatRelativeSeconds(matchRecord.addTime));
                    add(videoMatchRecordEpoxyModel);
                    index = nextIndex;
                } else {
                    ChatUtilsKt.throwIndexOverflow();
                    throw null;
                }
            }
        }
    }

    /**
     * The entry point Epoxy calls with the controller's data; a non-List value throws
     * ClassCastException at the cast.
     */
    @Override
    public void buildModels(Object obj) {
        buildModels((List) obj);
    }
}
