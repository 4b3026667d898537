/*
 * Holds two fixed PayOption lists built once when the class is initialised; the short list repeats
 * the first two entries of the full one in the same order.
 */
package app.payment.vip;

import kotlin.collections.CollectionsKt;
import com.garrerix.android.R;
import app.payment.ChargeReason;
import app.payment.PayOption;

import java.util.List;

public final class VipPrivilegeLists {
    public static final List<PayOption> fullPrivileges;
    public static final List<PayOption> shortPrivileges;

    static {
        // Only the chat and who-like-me options name an SVGA file; the other three pass null and
        // an extra argument in its place.
        fullPrivileges = CollectionsKt.listOf(new PayOption[]{new PayOption(2131886287, 2131886286, R.drawable.image_vip_privilege_chat, ChargeReason.CHAT, "vip_unlock_chat.svga"), new PayOption(2131886295, 2131886294, R.drawable.image_vip_privilege_who_like_me, ChargeReason.WHO_LIKE_ME, "vip_unlock_who_like_me.svga"), new PayOption(2131886421, 2131886289, R.drawable.ic_exchange_wx, ChargeReason.EX_WX, null, 16), new PayOption(2131886768, 2131886290, R.drawable.ic_phone_charger, ChargeReason.GET_PHONE_CHARGE, null, 16), new PayOption(2131886769, 2131886291, R.drawable.ic_vip_visitor, ChargeReason.WHO_SEE_ME, null, 16)});
        // listOf gives read-only lists, so callers cannot add or remove options.
        shortPrivileges = CollectionsKt.listOf(new PayOption[]{new PayOption(2131886287, 2131886286, R.drawable.image_vip_privilege_chat, ChargeReason.CHAT, "vip_unlock_chat.svga"), new PayOption(2131886295, 2131886294, R.drawable.image_vip_privilege_who_like_me, ChargeReason.WHO_LIKE_ME, "vip_unlock_who_like_me.svga")});
    }
}
