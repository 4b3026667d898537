/*
 * Turns a list of IntegralExchangeDetail into one IntegralExchangeEpoxyModel row per entry, in
 * list order. For each row it fills the formatted time, the title and subtitle with their keyword
 * lists, the icon and a signed cost string. It also adds a remaining-amount text and a click
 * handler. Clicks reach the host through onKeyWordsClick, which the handler reads from this
 * controller when the click happens, so the callback can be set or replaced after the rows are
 * built. A null list builds no rows.
 */
package com.garrerix.android.features.me.profit;

import com.airbnb.epoxy.TypedEpoxyController;
import app.common.TextFormatUtils;
import app.profit.exchange.IntegralExchangeEpoxyModel;
import com.garrerix.android.features.session.notice.ClickKeyWords;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class IntegralController extends TypedEpoxyController<List<IntegralExchangeDetail>> {

    /**
     * May stay null, in which case keyword clicks are ignored.
     */
    public Function1<? super ClickKeyWords, Unit> onKeyWordsClick;

    public final Function1<ClickKeyWords, Unit> getOnKeyWordsClick() {
        // Narrows the wildcard-typed field to the declared return type with an unchecked cast.
        return (Function1<ClickKeyWords, Unit>) this.onKeyWordsClick;
    }

    public final void setOnKeyWordsClick(Function1<? super ClickKeyWords, Unit> onKeyWordsClick) {
        this.onKeyWordsClick = onKeyWordsClick;
    }

    @Override // com.airbnb.epoxy.TypedEpoxyController
    public void buildModels(List<IntegralExchangeDetail> list) {
        String costStr;
        // A null list adds no models, so the view shows nothing.
        if (list != null) {
            int i = 0;
            for (IntegralExchangeDetail integralExchangeDetail : list) {
                // The index is advanced at the end of the loop body, so i is the zero-based
                // position of the current entry.
                int nextIndex = i + 1;
                IntegralExchangeEpoxyModel integralExchangeEpoxyModel = new IntegralExchangeEpoxyModel();
                // Receives the entry's position.
                integralExchangeEpoxyModel.setSpanSizes(i);
                integralExchangeEpoxyModel.setTimeStr(TextFormatUtils.instance.formatUnixSeconds(integralExchangeDetail.time));
                integralExchangeEpoxyModel.setTitleStr(integralExchangeDetail.description);
                List descKeywords = integralExchangeDetail.descKeywords;
                // Null keyword lists become an empty list, so the row model never receives null;
                // the subtitle keywords are handled the same way below.
                if (descKeywords == null) {
                    descKeywords = EmptyList.INSTANCE;
                }
                integralExchangeEpoxyModel.setTitleKeyWords(descKeywords);
                String subDesc = integralExchangeDetail.subDesc;
                if (subDesc == null) {
                    // A missing subtitle is shown as an empty string.
                    subDesc = "";
                }
                integralExchangeEpoxyModel.setSubTitle(subDesc);
                List subDescKeywords = integralExchangeDetail.subDescKeywords;
                if (subDescKeywords == null) {
                    subDescKeywords = EmptyList.INSTANCE;
                }
                integralExchangeEpoxyModel.setSubTitleKeyWords(subDescKeywords);
                integralExchangeEpoxyModel.setIconUrl(integralExchangeDetail.iconUrl);
                // type 1 gets a '+' prefix, type 2 a '-' prefix, anything else none
                int costType = integralExchangeDetail.costOrIncome;
                // With cost 30, type 1 gives "+30", type 2 gives "-30", and any other type gives
                // plain "30".
                if (costType != 1) {
                    if (costType != 2) {
                        costStr = String.valueOf(integralExchangeDetail.cost);
                    } else {
                        StringBuilder minusBuilder = new StringBuilder();
                        minusBuilder.append('-');
                        minusBuilder.append(integralExchangeDetail.cost);
                        costStr = minusBuilder.toString();
                    }
                } else {
                    StringBuilder plusBuilder = new StringBuilder();
                    plusBuilder.append('+');
                    plusBuilder.append(integralExchangeDetail.cost);
                    costStr = plusBuilder.toString();
                }
                integralExchangeEpoxyModel.setIntegralCostStr(costStr);
                // Places the leftIntegral value between two fixed text fragments.
                integralExchangeEpoxyModel.setIntegralLeftStr("\u5269\u4f59" + integralExchangeDetail.leftIntegral + "\u79ef\u5206");
                // The handler keeps the detail and this controller, so it can look up the current
                // callback at click time.
                integralExchangeEpoxyModel.setOnItemClickListener(new KeyWordsClickHandler(i, integralExchangeDetail, this));
                add(integralExchangeEpoxyModel);
                i = nextIndex;
            }
        }
    }
}
