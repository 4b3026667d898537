package app.session.chat.whoseeme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The man's visitor row (WhoSeeMeModel2) under the names its generated model (WhoSeeMeManEpoxyModel) compares and the
 * controller sets. When the row is added, the controller's values are handed to the names equals compares and to the
 * fields WhoSeeMeModel2 binds: a VIP viewer (selfVip) sees the plain row with its say-hi button, anyone else the blurred
 * one; a row tap runs onItemClickListener, the say-hi button onSayHiClickListener and, once said hi, onChatClickListener.
 */
public abstract class WhoSeeMeModel_ extends WhoSeeMeModel2 {
    public long userId;
    public String avatarUlr = "";
    public boolean vip;
    public boolean vipOrNot;
    public boolean verified;
    public boolean authOrNot;
    public boolean selfVip;
    public boolean currentUserVipOrNot;
    public long viewCounts;
    public boolean canStartChat;
    public String timeString = "";
    public Function0<Unit> onChatClickListener;
    public Function0<Unit> onSayHiClickListener;
    public Function0<Unit> onItemClickListener;

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        avatarUlr = avatarUrl;
        vipOrNot = showVip = vip;
        authOrNot = showAuth = verified;
        currentUserVipOrNot = compact = selfVip;
        viewCounts = viewCount;
        sayHiSent = canStartChat;
        timeText = timeString;
        modelId = userId;
        onChatClick = onItemClickListener;
        onSvgaComplete = onSayHiClickListener;
        onSayHiComplete = onChatClickListener;
        super.addTo(controller);
    }

    /** EpoxyModel's onMutation() is protected and final: the controller's model.onMutation() resolves to this overload. */
    public void onMutation(Object... none) {
        super.onMutation();
    }
}
