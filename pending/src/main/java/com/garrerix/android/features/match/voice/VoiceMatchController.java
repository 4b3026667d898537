/*
 * Builds one voice-call row model per match record for an Epoxy list. The base class calls the
 * untyped buildModels(Object), which casts its data and forwards it to the typed overload. The
 * typed overload walks the list in order and gives each model its position as id. It then copies
 * the avatar, display name, duration text, call length and a relative time from the record, and
 * adds the model. A null list adds no models.
 */
package com.garrerix.android.features.match.voice;

import app.message.util.ChatUtilsKt;
import kotlin.collections.CollectionsKt;
import com.airbnb.epoxy.TypedEpoxyController;
import com.garrerix.android.features.match.MatchRecord;

import app.common.TextFormatUtils;
import app.voice.match.VoiceMatchRecordEpoxyModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class VoiceMatchController extends TypedEpoxyController {
    public void buildModels(List<MatchRecord> list) {
        if (list != null) {
            int index = 0;
            for (MatchRecord matchRecord : list) {
                int nextIndex = index + 1;
                // The counter goes negative only after it wraps past Integer.MAX_VALUE, so the
                // else branch is reached only for a list longer than that.
                if (index >= 0) {
                    VoiceMatchRecordEpoxyModel voiceMatchRecordEpoxyModel = new VoiceMatchRecordEpoxyModel();
                    // Ids follow list position, not record identity: the third record always gets
                    // id 2, whatever user it holds.
                    voiceMatchRecordEpoxyModel.setId(new Number[]{index});
                    String str = matchRecord.userInfo.avatarUrl;
                    // The model field only accepts a non-null String, as the check below enforces,
                    // so a missing avatar becomes an empty string instead of failing.
                    if (str == null) {
                        str = "";
                    }
                    // Epoxy rejects changes to a model once it has been added to a controller, so
                    // every field is written before add().
                    voiceMatchRecordEpoxyModel.assertMutable();
                    Intrinsics.checkNotNullParameter(str, "<set-?>");
                    voiceMatchRecordEpoxyModel.headerImageUrl = str;
                    String displayComment = matchRecord.userInfo.getDisplayComment();
                    if (displayComment == null) {
                        displayComment = "";
                    }
                    voiceMatchRecordEpoxyModel.assertMutable();
                    Intrinsics.checkNotNullParameter(displayComment, "<set-?>");
                    voiceMatchRecordEpoxyModel.name = displayComment;
                    voiceMatchRecordEpoxyModel.setDurationDesc(matchRecord.durationDesc);
                    int callTimeLength = matchRecord.callTimeLength;
                    voiceMatchRecordEpoxyModel.assertMutable();
                    voiceMatchRecordEpoxyModel.duration = callTimeLength;
                    voiceMatchRecordEpoxyModel.setRelativeTime(TextFormatUtils.instance.formatRelativeSeconds(matchRecord.addTime));
                    add(voiceMatchRecordEpoxyModel);
                    index = nextIndex;
                } else {
                    ChatUtilsKt.throwIndexOverflow();
                    throw null;
                }
            }
        }
    }

    /**
     * Epoxy passes the controller's data here untyped. Anything other than a List fails the cast
     * with ClassCastException.
     */
    @Override
    public void buildModels(Object obj) {
        buildModels((List) obj);
    }
}
