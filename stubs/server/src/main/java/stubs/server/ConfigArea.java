package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in API server (see ApiServer): configuration: the global config (config/global: products, gifts,
 * payment channels, match coin limits, switches, the web pages of this server), the signed-in user's config
 * (config/user), the page layout (profile/titan/layout: menus of the home, "me" and chat pages), reports
 * (tools/report) and the app's newest release (config/upgrade: offered to a client of an older version).
 */
public final class ConfigArea {
    private final ApiServer s;
    /** The newest release of the app (null: none published). */
    private volatile Map<String, Object> release;
    private final List<Map<String, Object>> reports = new ArrayList<>();

    ConfigArea(ApiServer s) {
        this.s = s;
    }

    void register() {
        s.route("config/global", r -> global());
        s.route("config/user", r -> {
            User u = r.user();
            MatchArea.locate(u, r);
            return J.obj("user_id", u.id, "is_vip", u.vip(), "coin", u.coins(), "sex", u.sex,
                    "messenger_enabled", u.messengerEnabled, "match_local", u.matchLocal,
                    "video_price", u.videoPrice, "voice_price", u.voicePrice, "invite_code", u.ownInviteCode,
                    "teenager_mode", J.obj("enabled", true));
        });
        s.route("config/upgrade", r -> {
            Map<String, Object> rel = release;
            return rel == null || !older(r.opt("client_version", ""), (String) rel.get("version")) ? null : rel.get("offer");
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
                                    "path", "whoSeeMe", "unread_count", s.accounts.visits(r.user()).size()),
                            J.obj("sn", "userOnlineNotice", "icon_url", "", "title", "上线提醒", "title_text_color", "#333333",
                                    "path", "userOnlineNotice", "unread_count", 0)))));
        });
        s.route("tools/device_report", r -> {
            r.user().oaid = r.str("oaid");
            return null;
        });
        s.route("tools/report", r -> {
            User me = r.user(), u = r.target("user_id");
            String reason = r.opt("reason", "");
            if (reason.isBlank() && r.opt("note", "").isBlank()) throw ApiError.bad("请选择举报原因");
            Map<String, Object> report = J.obj("from", me.id, "user_id", u.id, "reason", reason, "note", r.opt("note", ""),
                    "photos", r.list("photo_path_list"), "type", r.opt("type", ""));
            reports.add(report);
            s.accounts.post("report", report);
            return null;
        });
    }

    /** Publishes [version] of the app, its package served at files/app-[version].apk; [forced]: older clients must upgrade. */
    public void publish(String version, boolean forced, byte[] apk) {
        String key = "app-" + version + ".apk";
        s.files.put(key, apk);
        release = J.obj("version", version, "offer", J.obj("type", forced ? 2 : 1, "apk_download_url", s.url() + "files/" + key,
                "browser_download_url", s.url() + "files/" + key, "land_page_url", null));
    }

    /** Takes the published release back: no client is offered an upgrade. */
    public void withdraw() {
        release = null;
    }

    /** Whether dotted version [a] comes before [b] ("1.2.2" before "1.3.0"); a missing part counts as 0. */
    static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d < 0;
        }
        return false;
    }

    private static int part(String[] v, int i) {
        try {
            return i < v.length ? Integer.parseInt(v[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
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

    /** The global config in the keys of the app's AppConfig (pub.fury.platform.conf). */
    private Map<String, Object> global() {
        List<Map<String, Object>> coinSpecs = new ArrayList<>();
        for (Catalog.Product p : Catalog.PRODUCTS) {
            if (p.vipDays() == 0) {
                coinSpecs.add(J.obj("sn", p.sn(), "product_sn", p.sn(), "amount", p.coins(), "price", WealthArea.money(p.priceCents()),
                        "saving", ""));
            }
        }
        List<Map<String, Object>> vipSpecs = new ArrayList<>();
        for (Catalog.Product p : Catalog.PRODUCTS) {
            if (p.vipDays() > 0) {
                vipSpecs.add(J.obj("sn", p.sn(), "title", p.title(), "statement", p.vipDays() + "天", "price",
                        WealthArea.money(p.priceCents()), "origin_price", 0, "is_default", vipSpecs.isEmpty()));
            }
        }
        List<Map<String, Object>> gifts = new ArrayList<>();
        for (Catalog.Gift g : Catalog.GIFTS) gifts.add(g.json());
        Map<String, Object> acl = new java.util.LinkedHashMap<>();
        for (String k : List.of("permission17", "permission18", "permission19", "permission20", "permission21", "voice_match",
                "video_match", "permission24", "permission25", "permission32", "permission33", "party_session", "permission35",
                "permission36", "permission37", "permission38", "user_detail", "permission40", "permission41",
                "activity_message", "permission49", "permission50", "permission51", "permission52")) {
            acl.put(k, 1);
        }
        Map<String, Object> levels = new java.util.LinkedHashMap<>();
        for (int f = 17; f <= 24; f++) levels.put("func" + f, 0);
        String web = s.url();
        return J.obj(
                "shop_conf", J.obj("product", J.obj("coin_specs", coinSpecs, "vip_specs", vipSpecs)),
                "gift_specs", gifts,
                "permissions", J.obj("top_message", J.obj("price", 10), "permission_info", J.obj("amount", 0)),
                "official", J.obj("custom_service", J.obj("number", String.valueOf(s.accounts.customerService.id)), "video_settings", J.obj("limit", 0),
                        "voice_settings", J.obj("limit", 0)),
                "extra_info", J.obj(),
                "announcements", J.obj("items", List.of()),
                "notify_conf", J.obj(),
                "param_conf", J.obj("voice_match_coin_limit", 10, "video_match_coin_limit", 30, "privacy_dialog_enabled", true,
                        "link_domains", List.of("127.0.0.1")),
                "third_platform", J.obj("internal", J.obj("url", J.obj("url", web + "html/help/about_us"), "beauty_upgrade", null),
                        "wechat", J.obj("app_id", "")),
                "acl_info", acl,
                "acl_func_available_level_info", levels,
                "connection_info", J.obj("host", "127.0.0.1", "port", s.imPort),
                "payment_list", List.of(J.obj("channel", "wxpayh5"), J.obj("channel", "alipay"), J.obj("channel", "alipayh5")),
                "skip_acl", false);
    }
}
