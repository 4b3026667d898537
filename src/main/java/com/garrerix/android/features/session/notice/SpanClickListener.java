/*
 * Runs when a keyword span in a notice row is clicked, with the clicked span's index. It looks up
 * that span in the notice's keyword list and passes its path to the controller's onSpanClicked.
 * Nothing happens if the list, the entry or the callback is null.
 */
package com.garrerix.android.features.session.notice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class SpanClickListener extends Lambda<Unit> implements Function1<Integer, Unit> {
    /**
     * The notice whose keyword list the clicked index refers to.
     */
    public final NoticeModel model;
    /**
     * Kept so that onSpanClicked is read at click time, not when the row is built.
     */
    public final NoticeListController controller;

    public SpanClickListener(int i, NoticeModel noticeModel, NoticeListController noticeListController) {
        super(1);
        this.model = noticeModel;
        this.controller = noticeListController;
    }

    @Override
    public Unit invoke(Integer num) {
        ClickKeyWords clickKeyWords;
        List<ClickKeyWords> keywordList = this.model.keywordList;
        // num is used directly as an index into keywordList. For example, a click on the second
        // span (index 1) passes keywordList.get(1).path.
        if (!(keywordList == null || (clickKeyWords = keywordList.get(num.intValue())) == null)) {
            Function1<String, Unit> onSpanClicked = this.controller.getOnSpanClicked();
            if (onSpanClicked != null) {
                onSpanClicked.invoke(clickKeyWords.path);
            }
        }
        return Unit.INSTANCE;
    }
}
