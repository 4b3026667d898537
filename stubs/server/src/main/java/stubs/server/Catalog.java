package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in API server (see ApiServer): the server's own tables that the app lists and picks from —
 * products (coins, VIP), gifts, call prices, love questions, tags, occupations, hobbies, demo texts, exchange and
 * withdraw levels, check-in rewards. Requests refer to their entries by sn/id; answers are built from them.
 */
final class Catalog {
    private Catalog() {
    }

    /** A product: sn, title, price in cents, coins it carries (0 for VIP), VIP days. */
    record Product(String sn, String title, int priceCents, int coins, int vipDays) {
        Map<String, Object> json() {
            return J.obj("sn", sn, "product_sn", sn, "title", title, "price", priceCents / 100.0, "coins", coins, "coin", coins,
                    "vip_days", vipDays);
        }
    }

    static final List<Product> PRODUCTS = List.of(
            new Product("coin_60", "60金币", 600, 60, 0),
            new Product("coin_300", "300金币", 3000, 300, 0),
            new Product("coin_980", "980金币", 9800, 980, 0),
            new Product("vip_30", "VIP 30天", 3000, 0, 30),
            new Product("vip_90", "VIP 90天", 8800, 0, 90));

    static Product product(String sn) {
        for (Product p : PRODUCTS) if (p.sn.equals(sn)) return p;
        throw ApiError.bad("no such product: " + sn);
    }

    /** A gift: id, name, price in coins; the receiver's score grows by the price. */
    record Gift(String id, String name, int coins) {
        Map<String, Object> json() {
            return J.obj("id", id, "gift_id", id, "sn", id, "name", name, "title", name, "coin", coins, "price", coins,
                    "image_url", "", "svga_url", "");
        }
    }

    static final List<Gift> GIFTS = List.of(
            new Gift("rose", "玫瑰", 1), new Gift("heart", "爱心", 10), new Gift("cake", "蛋糕", 52),
            new Gift("crown", "皇冠", 520));

    static Gift gift(String id) {
        for (Gift g : GIFTS) if (g.id.equals(id)) return g;
        throw ApiError.bad("no such gift: " + id);
    }

    static final int[] CALL_PRICES = {0, 10, 20, 30, 50, 80};

    static List<Map<String, Object>> priceList(int current) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int p : CALL_PRICES) out.add(J.obj("text", p == 0 ? "免费" : p + "金币/分钟", "value", p, "selected", p == current));
        return out;
    }

    static final List<String[]> LOVE_QUESTIONS = List.of(
            new String[]{"1", "理想的约会", "看电影", "逛公园", "吃美食", "去旅行"},
            new String[]{"2", "最看重对方什么", "性格", "外貌", "责任心", "幽默"},
            new String[]{"3", "对异地恋的看法", "可以接受", "不能接受", "看情况"});

    static final List<String> TAGS = List.of("温柔", "开朗", "宅", "爱运动", "吃货", "文艺", "靠谱", "有趣");

    static final List<String[]> OCCUPATIONS = List.of(
            new String[]{"IT/互联网", "程序员", "产品经理", "设计师"},
            new String[]{"教育", "教师", "学生"},
            new String[]{"医疗", "医生", "护士"},
            new String[]{"其他", "自由职业", "公务员"});

    static final List<String[]> HOBBIES = List.of(
            new String[]{"sport", "运动", "跑步", "游泳", "健身"},
            new String[]{"music", "音乐", "唱歌", "吉他"},
            new String[]{"food", "美食", "烘焙", "火锅"});

    static final List<String> VOICE_DEMO = List.of(
            "你好呀，很高兴在这里遇见你，希望我们能成为朋友。",
            "嗨，我喜欢旅行和美食，想找个能一起聊天的人。");

    /** Score exchanged for coins: sn, coins, score needed. */
    static final int[][] SCORE_TO_COIN = {{1, 10, 100}, {2, 50, 480}, {3, 100, 950}};
    /** Score exchanged for money: sn, cents, score needed. */
    static final int[][] SCORE_TO_MONEY = {{1, 1000, 1000}, {2, 5000, 4800}};
    /** Withdraw levels: sn, cents. */
    static final int[][] WITHDRAW = {{1, 1000}, {2, 5000}, {3, 10000}};

    /** Check-in rewards per day of the week (text only: check-in grants no coins here). */
    static final String[] CHECK_IN_REWARDS = {"1积分", "2积分", "3积分", "5积分", "5积分", "8积分", "10积分"};
}
