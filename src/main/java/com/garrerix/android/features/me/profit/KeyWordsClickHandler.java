/*
 * Serves as a row's two-argument click listener, taking a position and a ClickKeyWords. It ignores
 * the position and passes the keyword to the controller's onKeyWordsClick when that callback is
 * set. It always returns Unit.
 */
package com.garrerix.android.features.me.profit;

import com.garrerix.android.features.session.notice.ClickKeyWords;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class KeyWordsClickHandler extends Lambda<Unit> implements Function2<Integer, ClickKeyWords, Unit> {
    public final IntegralExchangeDetail detail;
    public final IntegralController controller;

    public KeyWordsClickHandler(int i, IntegralExchangeDetail integralExchangeDetail, IntegralController integralController) {
        // Declares an arity of 2 to Kotlin's Lambda base, matching Function2.
        super(2);
        this.detail = integralExchangeDetail;
        this.controller = integralController;
    }

    @Override
    public Unit invoke(Integer num, ClickKeyWords clickKeyWords) {
        // Fetched on every click, so a callback set after the rows were built still receives
        // clicks.
        Function1<ClickKeyWords, Unit> onKeyWordsClick = this.controller.getOnKeyWordsClick();
        if (onKeyWordsClick != null) {
            onKeyWordsClick.invoke(clickKeyWords);
        }
        return Unit.INSTANCE;
    }
}
