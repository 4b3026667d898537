package stubs.server;

import java.util.List;

/**
 * Part of the stand-in API server (see ApiServer): sign-up and sign-in (user/*): SMS codes made per number and
 * checked, phone login and binding, the second registration step, nicknames, teenager-mode password, black list,
 * account removal. What this
 * machine cannot check is refused: the WeChat code (the WeChat app never answers here) and the carrier's one-key
 * login token.
 */
final class LoginArea {
    private final ApiServer s;

    LoginArea(ApiServer s) {
        this.s = s;
    }

    void register() {
        s.route("user/sms_code", this::smsCode);
        s.route("user/titan/auth_phone", this::authPhone);
        s.route("user/titan/auth_phone_quick", r -> {
            throw new ApiError(ApiError.REFUSED, "一键登录不可用");
        });
        s.route("user/titan/auth_wechat", r -> {
            r.str("code");
            throw new ApiError(ApiError.REFUSED, "微信授权失败");
        });
        s.route("user/complete_register_step2", this::completeStep2);
        s.route("user/rand_nickname", this::randNickname);
        s.route("user/titan/invite_bind", r -> {
            bindInvite(r.user(), r.str("invite_code"));
            return null;
        });
        s.route("user/teenager_mode", r -> {
            String pwd = r.str("password");
            if (!pwd.matches("\\d{4}")) throw ApiError.bad("请设置4位数字密码");
            r.user().teenagerPwd = pwd;
            return null;
        });
        s.route("user/remove", r -> {
            User u = r.user();
            s.accounts.logout(u);
            u.removed = true;
            return null;
        });
        s.route("user/add_black_list", r -> {
            s.accounts.block(r.user(), r.target("user_id"), true);
            return null;
        });
        s.route("user/remove_black_list", r -> {
            s.accounts.block(r.user(), r.target("user_id"), false);
            return null;
        });
    }

    static String checkPhone(String phone) {
        phone = phone.trim();
        if (!phone.matches("1\\d{10}")) throw ApiError.bad("手机号格式错误");
        return phone;
    }

    private Object smsCode(Req r) {
        String phone = checkPhone(r.str("phone"));
        String code = s.accounts.makeSmsCode(phone);
        s.accounts.post("sms", J.obj("phone", phone, "code", code, "type", r.opt("type", "")));
        return null;
    }

    /** Logs in (or signs up) by phone and SMS code; with a live sid, binds the phone to that account instead. */
    private Object authPhone(Req r) {
        String phone = checkPhone(r.str("phone"));
        s.accounts.checkSmsCode(phone, r.str("sms_code"));
        User owner = s.accounts.byPhone(phone);
        User current = s.accounts.bySid(r.opt("sid", ""));
        boolean created = false;
        if (current != null) {
            if (owner != null && owner != current) throw new ApiError(ApiError.PHONE_BOUND, "该手机号已绑定其他账号");
            current.phone = phone;
        } else if (owner != null) {
            current = owner;
        } else {
            current = s.accounts.create();
            current.phone = phone;
            current.sex = r.integer("sex", 0);
            created = true;
        }
        current.countryCode = r.opt("country_code", current.countryCode);
        current.deviceId = r.opt("device_id", current.deviceId);
        String sid = s.accounts.login(current);
        return J.obj("user_id", current.id, "sid", sid, "device_no", 1, "is_create", created);
    }

    private Object completeStep2(Req r) {
        User u = r.user();
        String nickname = r.str("nickname").trim();
        int age = r.integer("age", 0);
        if (age < 18 || age > 100) throw ApiError.bad("年龄不符合要求");
        String invite = r.opt("invite_code", "").trim();
        if (!invite.isEmpty()) bindInvite(u, invite);
        String sex = r.opt("sex", "");
        if (!sex.isEmpty()) u.sex = sex.equals("2") || sex.equalsIgnoreCase("female") ? 2 : 1;
        u.nickname = nickname;
        u.age = age;
        u.avatar = UploadArea.url(s, r.opt("avatar_path", u.avatar));
        u.registered = true;
        return null;
    }

    private void bindInvite(User u, String code) {
        if (!u.inviteCode.isEmpty()) throw ApiError.bad("已绑定邀请码");
        for (User other : s.accounts.all()) {
            if (other != u && other.ownInviteCode.equalsIgnoreCase(code)) {
                u.inviteCode = other.ownInviteCode;
                return;
            }
        }
        throw ApiError.bad("邀请码无效");
    }

    private static final List<String> HEADS = List.of("清风", "星河", "暖阳", "晚风", "青柠", "北岛", "南栀", "初夏");
    private static final List<String> TAILS_M = List.of("少年", "旅人", "先生", "阿哲", "远山");
    private static final List<String> TAILS_F = List.of("姑娘", "小姐", "如初", "浅浅", "微凉");

    /** A nickname no account uses yet and unlike the one sent. */
    private Object randNickname(Req r) {
        List<String> tails = "2".equals(r.opt("sex", "")) || "female".equalsIgnoreCase(r.opt("sex", "")) ? TAILS_F : TAILS_M;
        String old = r.opt("nickname", "");
        int start = Math.floorMod(old.hashCode() + s.accounts.all().size(), HEADS.size() * tails.size());
        for (int i = 0; i < HEADS.size() * tails.size(); i++) {
            int k = (start + i) % (HEADS.size() * tails.size());
            String name = HEADS.get(k % HEADS.size()) + tails.get(k / HEADS.size());
            if (!name.equals(old) && s.accounts.all().stream().noneMatch(u -> u.nickname.equals(name))) {
                return J.obj("nickname", name);
            }
        }
        return J.obj("nickname", HEADS.get(0) + tails.get(0) + s.accounts.all().size());
    }
}
