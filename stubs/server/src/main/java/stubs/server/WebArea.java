package stubs.server;

import java.util.Map;

/**
 * Part of the stand-in API server (see ApiServer): the web pages the app opens under its content host
 * (`<url>html/...`): terms, privacy policy, about, the notification guide and the level rules. Each answers a plain
 * HTML page with its title; the `sid` query, where the app adds one, must name a live session.
 */
final class WebArea {
    private static final Map<String, String> PAGES = Map.of(
            "term/terms_of_service", "用户协议",
            "term/privacy_policy", "隐私政策",
            "help/about_us", "关于我们",
            "help/notify_guide", "消息通知设置指南",
            "text/grow_level_rule", "等级规则");

    private WebArea() {
    }

    /** The page of [path] (without "html/"), or null: unknown page or session. */
    static String page(String path, String sid, Accounts accounts) {
        String title = PAGES.get(path);
        if (title == null) return null;
        if (sid != null) {
            synchronized (accounts) {
                if (accounts.userIdForSid(sid) == null) return null;
            }
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1></body></html>";
    }
}
