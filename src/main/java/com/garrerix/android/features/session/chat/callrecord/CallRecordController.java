/*
 * Turns a list of call records plus the busy flag into one Epoxy row model per record, in list
 * order. Each row gets item, avatar and recall click actions that hold the record and this
 * controller and look up the matching listener field only when clicked. So listeners set through
 * OnItemClick, OnAvatarClick and OnRecallClick can be swapped, or cleared by reset(), after the
 * rows are built. The end-of-call label and its paired int come from buildCallRecordEndStr, which
 * maps call status and direction to fixed text.
 */
package com.garrerix.android.features.session.chat.callrecord;

import com.airbnb.epoxy.Typed2EpoxyController;

import app.im.android.base.features.callrecord.model.CallRecordModel_;
import app.login.LoginManager;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import pb.Conversation;

public final class CallRecordController extends Typed2EpoxyController<List<CallRecord>, Boolean> {

    /**
     * A null listener means the matching row click does nothing.
     */
    public Function1<? super CallRecord, Unit> onItemClick;
    public Function1<? super CallRecord, Unit> onAvatarClick;
    public Function1<? super CallRecord, Unit> onRecallClick;
    /** The page that shows the rows (CallRecordPage): the row jobs open their pages from it. */
    public androidx.fragment.app.Fragment fragment;

    // <editor-fold defaultstate="collapsed" desc="Controller">

    @Override
    public void buildModels(List<CallRecord> data, Boolean busy) {
        // A null list builds no rows.
        if (data == null) return;

        Iterator<CallRecord> iterator = data.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            CallRecord record = iterator.next();

            CallRecordModel_ model = new CallRecordModel_();
            // Row ids come from list position, not callId, so a record that shifts in the list
            // gets a different id.
            model.id(new Number[]{index});

            // A null nickname or avatar URL becomes an empty string before it reaches the model.
            String nickname = record.userInfo.nickname;
            model.nickname(nickname != null ? nickname : "");
            String avatarUrl = record.userInfo.getAvatarUrl();
            model.avatarUrl(avatarUrl != null ? avatarUrl : "");
            model.durationDesc(record.timeDesc);
            model.time(record.time);
            model.isVideo(record.isVideo);

            model.isOnline(record.userInfo.online);
            // The VIP tag needs both the user's isVip flag and LoginManager.isFemale() returning
            // true.
            model.showVipTag(record.userInfo.isVip && LoginManager.INSTANCE.isFemale());
            model.isVerified(record.userInfo.isHumanAuth);

            // 显示重拨的开关条件
            // 是否可以显示重拨选项
            boolean allow = record.userInfo.isFriend && busy != null && busy;
            model.showRecall(allow);

            Pair<String, Integer> endStr = buildCallRecordEndStr(
                    Conversation.ChatCallStatus.forNumber(record.callEndStatus),
                    record.callIsMe,
                    record.callEndReason
            );

            model.endStatus(endStr);

            model.itemClickAction(new ItemClickAction(index, record, this, busy));
            model.avatarClickAction(new AvatarClickAction(index, record, this, busy));
            model.recallClickAction(new RecallClickAction(index, record, this, busy));

            add(model);
            index++;
        }
    }

    private final Pair<String, Integer> buildCallRecordEndStr(
            Conversation.ChatCallStatus status,
            boolean isMe,
            String endReason
    ) {
        if (status != null) {
            // Branches on the enum's ordinal, not its protocol number, so the cases follow the
            // declaration order of ChatCallStatus. An ordinal outside 1 to 8 falls through to the
            // empty pair.
            switch (status.ordinal()) {
                case 1:
                    return isMe ? new Pair<>("去电", 2131231417) : new Pair<>("来电", 2131231417);

                case 2:
                    return new Pair<>("已接听", 2131231417);

                case 3:
                    return new Pair<>("已拒绝", 2131231420);

                case 4:
                    // areEqual tolerates a null endReason, which then falls to the generic label.
                    // For example, ordinal 4 with reason ANSWER_TIMEOUT and isMe false gives
                    // 超时未接听.
                    if (Intrinsics.areEqual(endReason, "REMOTE_ANSWER_TIMEOUT")) {
                        if (isMe) {
                            return new Pair<>("对方超时未接听", 2131231419);
                        } else {
                            return new Pair<>("未接来电", 2131231418);
                        }
                    } else if (Intrinsics.areEqual(endReason, "ANSWER_TIMEOUT")) {
                        if (isMe) {
                            return new Pair<>("对方超时未接听", 2131231419);
                        } else {
                            return new Pair<>("超时未接听", 2131231418);
                        }
                    } else {
                        return new Pair<>("已超时", 2131231418);
                    }

                case 5:
                    return new Pair<>("已取消", 2131231419);

                case 6:
                    return isMe ? new Pair<>("对方忙线未接", 2131231419) : new Pair<>("未接听", 2131231418);

                case 7:
                    return new Pair<>("余额不足", 2131231419);

                case 8:
                    return new Pair<>("网络错误", 2131231419);

                default:
                    break;
            }
        }
        // Reached when forNumber finds no status for the stored number or the ordinal is
        // unhandled; the result is an empty label paired with 0.
        return new Pair<>("", 0);
    }

    /**
     * Rows already built keep their actions, which then ignore clicks.
     */
    public final void reset() {
        onItemClick = null;
        onAvatarClick = null;
        onRecallClick = null;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="onClickAction">

    public final void OnItemClick(Function1<? super CallRecord, Unit> action) {
        onItemClick = action;
    }

    public final void OnAvatarClick(Function1<? super CallRecord, Unit> action) {
        onAvatarClick = action;
    }

    public final void OnRecallClick(Function1<? super CallRecord, Unit> action) {
        onRecallClick = action;
    }

    // </editor-fold>
}
