/*
 * Turns a list of consumption log entries into Epoxy row models, one per entry, in list order; a
 * null list produces no rows.
 */
package com.garrerix.android.payment.history;

import kotlin.collections.CollectionsKt;
import com.airbnb.epoxy.TypedEpoxyController;

import app.log.model.ConsumerLogModel;


import java.util.List;

import pub.fury.im.features.user.ConsumeLog;

public final class ConsumerLogController extends TypedEpoxyController<List<ConsumeLog>> {

    @Override
    public void buildModels(List<ConsumeLog> list) {
        if (list != null) {
            int i = 0;
            for (ConsumeLog next : list) {
                if (i >= 0) {
                    ConsumeLog consumeLog = next;
                    ConsumerLogModel consumerLogModel = new ConsumerLogModel();
                    StringBuilder sb = new StringBuilder();
                    sb.append(i);
                    sb.append("_log");
                    // The title is built from the position, so the first entry gets "0_log", the
                    // second "1_log", and so on.
                    consumerLogModel.setTitle(sb.toString());
                    String str = consumeLog.content;
                    // Missing content and time become empty strings, so the row never receives
                    // null text.
                    if (str == null) {
                        str = "";
                    }
                    consumerLogModel.setTitleStr(str);
                    consumerLogModel.setCostStr(consumeLog.coin + "钻石");
                    String str2 = consumeLog.time;
                    if (str2 == null) {
                        str2 = "";
                    }
                    consumerLogModel.setTimeStr(str2);
                    add(consumerLogModel);
                    i++;
                } else {
                    // Reached only if the index wraps past Integer.MAX_VALUE, and the call raises
                    // an exception.
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
        }
    }
}
