package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in API server (see ApiServer): configuration: the global config (config/global: products, gifts,
 * payment channels, match coin limits, switches, the web pages of this server), the signed-in user's config
 * (config/user), the page layout (profile/titan/layout: menus of the home, "me" and chat pages) and reports
 * (tools/report).
 */
final class ConfigArea {
    private final ApiServer s;
    private final List<Map<String, Object>> reports = new ArrayList<>();

    ConfigArea(ApiServer s) {
        this.s = s;
    }

    void register() {
        s.route("config/global", r -> global());
        s.route("config/user", r -> {
            User u = r.user();
            MatchArea.locate(u, r);
            return J.obj("user_id", u.id, "is_vip", false, "coin", u.coins(), "sex", u.sex,
                    "messenger_enabled", u.messengerEnabled, "match_local", u.matchLocal,
                    "video_price", u.videoPrice, "voice_price", u.voicePrice, "invite_code", u.ownInviteCode);
        });
        s.route("profile/titan/layout", r -> {
            r.user();
            return J.obj("layout", J.obj(
                    "index", J.obj("title1", "推荐", "title2", "附近", "header_menus", List.of(
                            header(1, "voiceMatch", "语音匹配"), header(2, "videoMatch", "视频匹配"))),
                    "ads", List.of(),
                    "my", J.obj("menus", List.of(menu("我的等级", "myLevel"), menu("我的收益", "profit"),
                            menu("通话记录", "callRecord"), menu("任务中心", "mission"), menu("设置", "settings"))),
                    "box", J.obj("menus", List.of(
                            J.obj("sn", "notice", "icon_url", "", "title", "系统通知", "title_text_color", "#333333", "path", "notice",
                                    "unread_count", 0),
                            J.obj("sn", "whoSeeMe", "icon_url", "", "title", "谁看过我", "title_text_color", "#333333",
                                    "path", "whoSeeMe", "unread_count", s.accounts.visits(r.user()).size())))));
        });
        s.route("tools/report", r -> {
            User me = r.user(), u = r.target("user_id");
            String reason = r.opt("reason", "");
            if (reason.isBlank() && r.opt("note", "").isBlank()) throw ApiError.bad("请选择举报原因");
            reports.add(J.obj("from", me.id, "user_id", u.id, "reason", reason, "note", r.opt("note", ""),
                    "photos", r.list("photo_path_list"), "type", r.opt("type", "")));
            return null;
        });
    }

    private static Map<String, Object> header(int id, String route, String title) {
        return J.obj("id", id, "background_image_url", "", "front_image_url", "", "title", title, "sub_title", "",
                "popover", null, "jump_router_info", route, "title_text_color", "#333333", "sub_title_text_color", "#999999",
                "sn", route);
    }

    private static Map<String, Object> menu(String title, String path) {
        return J.obj("icon_url", "", "title", title, "path", path, "more_text", "", "key_word", "", "more_text_color", "#999999",
                "keyword_color", "#FF6A8C");
    }

    private Map<String, Object> global() {
        List<Map<String, Object>> coins = new ArrayList<>(), vip = new ArrayList<>(), gifts = new ArrayList<>();
        for (Catalog.Product p : Catalog.PRODUCTS) (p.vipDays() > 0 ? vip : coins).add(p.json());
        for (Catalog.Gift g : Catalog.GIFTS) gifts.add(g.json());
        String web = s.url();
        return J.obj(
                "shop_conf", J.obj("product", J.obj("coins", coins, "coin_specs", coins, "vip", vip)),
                "gift_specs", gifts,
                "payment_list", List.of(J.obj("pay_type", "wxpayh5", "title", "微信支付"), J.obj("pay_type", "alipay", "title", "支付宝"),
                        J.obj("pay_type", "alipayh5", "title", "支付宝网页")),
                "param_conf", J.obj("voice_match_coin_limit", 10, "video_match_coin_limit", 30, "privacy_dialog_enabled", true,
                        "link_domains", List.of("127.0.0.1")),
                "announcements", J.obj("items", List.of()),
                "social_closed", false,
                "skip_acl", false,
                "third_platform", J.obj("wechat", J.obj("app_id", "wx_stub"),
                        "internal_config", J.obj("url_resp", J.obj("url", web + "html/help/about_us"))),
                "connection_info", J.obj("host", "127.0.0.1", "port", s.imPort),
                "web_host", web);
    }
}
