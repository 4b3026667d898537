/*
 * Builds one Epoxy row per notice, in list order, using the position as the row id. Each row gets
 * the notice text, a fixed icon, its keyword spans, a relative time string and a
 * SpanClickListener. When a span is clicked, the listener reports that keyword's path through this
 * controller's onSpanClicked.
 */
package com.garrerix.android.features.session.notice;

import kotlin.collections.CollectionsKt;
import com.airbnb.epoxy.TypedEpoxyController;

import app.common.TextFormatUtils;
import app.notice.NoticeItemModel;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class NoticeListController extends TypedEpoxyController<List<NoticeModel>> {
    /**
     * Listeners read this field through getOnSpanClicked only when a click happens, so it can be
     * set or replaced after the models are built. If it is null, clicks do nothing.
     */
    public Function1<? super String, Unit> onSpanClicked;

    public final Function1<String, Unit> getOnSpanClicked() {
        return (Function1<String, Unit>) this.onSpanClicked;
    }

    public void buildModels(List<NoticeModel> list) {
        // A null list builds no rows at all.
        if (list != null) {
            int i = 0;
            for (NoticeModel noticeModel : list) {
                int next = i + 1;
                // The else branch runs only if the position counter has wrapped past
                // Integer.MAX_VALUE; it throws rather than give a row a negative id.
                if (i >= 0) {
                    NoticeItemModel noticeItemModel_ = new NoticeItemModel();
                    // Rows are identified by position, not by the notice id.
                    noticeItemModel_.id(new Number[]{i});
                    noticeItemModel_.content(noticeModel.content);
                    noticeItemModel_.onMutation();
                    // notice icon drawable
                    noticeItemModel_.iconResId = 2131231608;
                    noticeItemModel_.onMutation();
                    noticeItemModel_.clickKeyWords = noticeModel.keywordList;
                    // time is multiplied by 1000 before formatting, so it is taken as seconds; for
                    // example, 1700000000 becomes 1700000000000. Because time is a long, the
                    // product does not overflow at such sizes.
                    noticeItemModel_.addTime(TextFormatUtils.instance.formatRelativeMillis(noticeModel.time * 1000));
                    SpanClickListener spanClickListener = new SpanClickListener(i, noticeModel, this);
                    noticeItemModel_.onMutation();
                    noticeItemModel_.spanClickListener = spanClickListener;
                    add(noticeItemModel_);
                    i = next;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
        }
    }

    public final void setOnSpanClicked(Function1<? super String, Unit> onSpanClicked) {
        this.onSpanClicked = onSpanClicked;
    }
}
