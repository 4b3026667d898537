package stubs.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Part of the stand-in API server (see ApiServer): the playground (playground/*): daily check-in (score rewards by
 * day of a 7-day run), the newbie gift (bag items, once), the phone-recharge sign-in run, the dashboard, and the task
 * list, whose tasks are done by what the account did.
 */
final class PlaygroundArea {
    private final ApiServer s;
    private final Map<Long, TreeSet<LocalDate>> rechargeSigns = new HashMap<>();
    private final Map<Long, Boolean> rechargeFetched = new HashMap<>();
    /** Items of the newbie gift: gift id, count. */
    private static final Object[][] NEWBIE = {{"rose", 3}, {"heart", 1}};
    private static final int RECHARGE_DAYS = 7;

    PlaygroundArea(ApiServer s) {
        this.s = s;
    }

    /** Days in a row up to today (or yesterday when today is not in). */
    private static int run(TreeSet<LocalDate> days) {
        LocalDate d = LocalDate.now();
        if (!days.contains(d)) d = d.minusDays(1);
        int n = 0;
        while (days.contains(d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    void register() {
        s.route("playground/clock_in/check", r -> {
            User u = r.user();
            TreeSet<LocalDate> days = u.checkIns;
            if (days.contains(LocalDate.now())) throw new ApiError(ApiError.REFUSED, "今天已经签到过了");
            days.add(LocalDate.now());
            int day = (run(days) - 1) % 7;
            int reward = Integer.parseInt(Catalog.CHECK_IN_REWARDS[day].replaceAll("\\D", ""));
            u.score += reward;
            s.wealth.add(u, "score", reward, u.score, "签到奖励");
            return J.obj("day", day + 1, "reward", Catalog.CHECK_IN_REWARDS[day], "info", J.obj("day", day + 1, "reward", Catalog.CHECK_IN_REWARDS[day]));
        });
        s.route("playground/clock_in/detail", r -> detail(r.user()));
        s.route("playground/newbie_gift/fetch", r -> {
            User u = r.user();
            if (u.newbieGiftFetched) throw new ApiError(ApiError.REFUSED, "新人礼包已领取");
            u.newbieGiftFetched = true;
            for (Object[] item : NEWBIE) s.wealth.bag(u).merge((String) item[0], (Integer) item[1], Integer::sum);
            return J.obj("rewards", rewards());
        });
        s.route("playground/phone_recharge/sign", r -> {
            User u = r.user();
            TreeSet<LocalDate> days = rechargeSigns.computeIfAbsent(u.id, k -> new TreeSet<>());
            if (!days.add(LocalDate.now())) throw new ApiError(ApiError.REFUSED, "今天已经签到过了");
            return J.obj("days", run(days), "need_days", RECHARGE_DAYS);
        });
        s.route("playground/phone_recharge/fetch", r -> {
            User u = r.user();
            int days = run(rechargeSigns.getOrDefault(u.id, new TreeSet<>()));
            if (days < RECHARGE_DAYS) throw new ApiError(ApiError.REFUSED, "还需连续签到" + (RECHARGE_DAYS - days) + "天");
            if (rechargeFetched.getOrDefault(u.id, false)) throw new ApiError(ApiError.REFUSED, "已领取");
            if (u.phone == null) throw new ApiError(ApiError.REFUSED, "请先绑定手机号");
            rechargeFetched.put(u.id, true);
            return J.obj("phone", u.phone);
        });
        s.route("playground/dashboard", r -> {
            User u = r.user();
            TreeSet<LocalDate> days = u.checkIns;
            return J.obj("checked_in", days.contains(LocalDate.now()), "check_in_days", run(days),
                    "rewards", u.newbieGiftFetched ? List.of() : rewards(),
                    "phone_recharge_days", run(rechargeSigns.getOrDefault(u.id, new TreeSet<>())));
        });
        s.route("playground/task/list", r -> {
            User u = r.user();
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(task("上传头像", !u.avatar.isEmpty(), "myUserPage"));
            list.add(task("完善资料", !u.about.isEmpty() && !u.occupation.isEmpty(), "myUserPage"));
            list.add(task("上传相册", !u.photos.isEmpty(), "editGallery"));
            list.add(task("录制语音签名", !u.voiceSloganUrl.isEmpty(), "myUserPage"));
            list.add(task("今日签到", u.checkIns.contains(LocalDate.now()), "checkIn"));
            return J.obj("list", list);
        });
    }

    private static Map<String, Object> task(String title, boolean done, String router) {
        return J.obj("title", title, "is_complete", done, "reward_text", "+10积分", "btn_text", done ? "已完成" : "去完成",
                "btn_router", router, "mission_desc", title, "reward_num", 10);
    }

    private static List<Map<String, Object>> rewards() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object[] item : NEWBIE) {
            Catalog.Gift g = Catalog.gift((String) item[0]);
            out.add(J.obj("sn", g.id(), "title", g.name(), "num", item[1], "image", ""));
        }
        return out;
    }

    private Object detail(User u) {
        TreeSet<LocalDate> days = u.checkIns;
        int run = run(days);
        boolean today = days.contains(LocalDate.now());
        int done = run % 7 == 0 && run > 0 && !today ? 0 : run % 7 == 0 && run > 0 ? 7 : run % 7;
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            int todayIndex = today ? done - 1 : done;
            String reward = Catalog.CHECK_IN_REWARDS[i];
            items.add(J.obj("day", i + 1, "reward", reward, "checked", i < done, "is_today", i == todayIndex,
                    "pending", i >= done, "is_tomorrow", i == todayIndex + 1, "count", Integer.parseInt(reward.replaceAll("\\D", "")),
                    "count_text", reward, "today_reward", i == todayIndex ? reward : null));
        }
        return J.obj("items", items, "continuous_days", run, "today_checked", today);
    }
}
