package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in servers (see ApiServer): one account of the in-memory account registry, with its profile,
 * settings, purse and the answers the app sent about itself.
 */
public final class User {
    public final long id;
    public String phone;
    public String countryCode = "86";
    public String wechatCode;
    public String deviceId = "";
    public int sex;
    public String nickname = "";
    public String avatar = "";
    public int age;
    public String region = "";
    public String slogan = "";
    public String about = "";
    public String weight = "";
    public String height = "";
    public String education = "";
    public String occupation = "";
    public String interests = "";
    public String impressions = "";
    public String astrology = "";
    public String relationshipStatus = "";
    public String annualIncome = "";
    public String voiceSloganUrl = "";
    public int voiceSloganTime;
    public String videoBackgroundUrl = "";
    public int videoTime, videoWidth, videoHeight;
    public final List<Map<String, Object>> loveAnswers = new ArrayList<>();
    public final List<String> tags = new ArrayList<>();
    /** The days the account checked in (the playground's daily check-in), and whether it took the newbie gift. */
    public final java.util.TreeSet<java.time.LocalDate> checkIns = new java.util.TreeSet<>();
    public boolean newbieGiftFetched;
    public final List<Map<String, Object>> photos = new ArrayList<>();
    public int videoPrice, voicePrice;
    public boolean messengerEnabled = true, matchLocal, videoMatch = true, voiceMatch = true;
    public boolean registered;
    /** The device's advertising id, as the app last reported it (tools/device_report). */
    public String oaid = "";
    /** The teenager-mode password the user set ("" when the mode was never turned on). */
    public String teenagerPwd = "";
    public String inviteCode = "";
    public final String ownInviteCode;
    public boolean humanAuth, nameAuth, alipayAuth;
    public String realName = "", cardNo = "";
    /** Audit states of the checks the user handed in (1 passed, 0 waiting for the audit, -1 refused, -2 none handed in). */
    public int humanAuthStatus = -2, nameAuthStatus = -2, alipayAuthStatus = -2;
    public boolean removed;
    public String quickSayHi = "";
    public double latitude, longitude;
    /** Purse: bought coins, system coins, earned score and money (in cents). */
    public int coinBuy, coinSystem, score, moneyCents;
    /** VIP until this time (ms); only a paid VIP order sets it, and no order gets paid in this stand-in by itself. */
    public long vipUntil;
    public final long createdAt = System.currentTimeMillis();

    User(long id) {
        this.id = id;
        this.ownInviteCode = Long.toString(id * 7919 + 100000, 36).toUpperCase();
    }

    public int coins() {
        return coinBuy + coinSystem;
    }

    /** Takes coins, system coins first; refuses with 60041 when the purse is short. */
    public void charge(int coins) {
        if (coins < 0 || coins() < coins) throw new ApiError(ApiError.COINS_NOT_ENOUGH, "not enough coins");
        int fromSystem = Math.min(coinSystem, coins);
        coinSystem -= fromSystem;
        coinBuy -= coins - fromSystem;
    }

    public boolean vip() {
        return vipUntil > System.currentTimeMillis();
    }

    public Map<String, Object> props() {
        int days = vip() ? (int) ((vipUntil - System.currentTimeMillis()) / 86_400_000L) : 0;
        return J.obj("vip", vip(), "coin", coins(), "coin_buy", coinBuy, "coin_system", coinSystem,
                "call_duration", 0, "vip_remain_info", "", "vip_remain_day", days);
    }

    public Map<String, Object> settings() {
        return J.obj("user_id", id, "video_price", videoPrice, "voice_price", voicePrice,
                "real_video_price", videoPrice, "real_voice_price", voicePrice,
                "is_messenger_enabled", messengerEnabled, "is_match_local_enabled", matchLocal);
    }

    /** The user as another user (or itself) sees it: the keys of the app's user classes. */
    public Map<String, Object> info(User viewer, Accounts accounts) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", id);
        m.put("nickname", nickname);
        m.put("avatar_url", avatar);
        m.put("sex", sex);
        m.put("age", age);
        m.put("is_vip", vip());
        m.put("online", accounts.online(this));
        m.put("is_calling", false);
        if (viewer != null && viewer != this) {
            m.put("is_like", accounts.likes(viewer, this));
            m.put("is_friend", accounts.likes(viewer, this) && accounts.likes(this, viewer));
            m.put("is_say_hi", accounts.saidHi(viewer, this));
            m.put("say_hi_status", accounts.saidHi(viewer, this) ? 1 : 0);
            m.put("is_contact", accounts.saidHi(viewer, this) || accounts.saidHi(this, viewer));
            m.put("comment", accounts.comment(viewer, this));
            m.put("distance", accounts.distance(viewer, this));
        } else {
            m.put("is_like", false);
            m.put("is_friend", false);
            m.put("comment", "");
            m.put("distance", "");
        }
        m.put("region", region);
        m.put("weight", weight);
        m.put("height", height);
        m.put("education", education);
        m.put("occupation", occupation);
        m.put("job", occupation);
        m.put("about", about);
        m.put("astrology", astrology);
        m.put("relationship_status", relationshipStatus);
        m.put("annual_income", annualIncome);
        m.put("interests", interests);
        m.put("impressions", impressions);
        m.put("slogan", slogan);
        m.put("phone", phone == null ? "" : phone);
        m.put("is_human", humanAuth);
        m.put("is_human_auth", humanAuth);
        m.put("is_name_auth", nameAuth);
        m.put("is_mobile_auth", phone != null);
        m.put("is_alipay_auth", alipayAuth);
        m.put("is_avatar_auth", !avatar.isEmpty());
        m.put("is_ban", removed);
        m.put("voice_slogan_url", voiceSloganUrl);
        m.put("voice_slogan_time", voiceSloganTime);
        m.put("love_answer_list", loveAnswers);
        m.put("tag_list", tags);
        m.put("settings", settings());
        m.put("real_video_price", videoPrice);
        m.put("real_voice_price", voicePrice);
        m.put("wealth_level", 0);
        m.put("charm_level", 0);
        m.put("show_coin_icon", false);
        m.put("video_background_url", videoBackgroundUrl);
        return m;
    }
}
