package com.draremex.zl.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;

/** The server stand-in's account endpoints: log in and out, register, codes, passwords, profile, coupons, points. */
final class Account {

    private static final long DAY = 24L * 3600 * 1000;

    private Account() {
    }

    static void register(ZlServer s) {
        s.route("/api/login", req -> login(s, req));
        s.route("/api/phoneCode", req -> sendCode(s, req, "phone", "该手机号未注册"));
        s.route("/api/emailCode", req -> sendCode(s, req, "email", "该邮箱未注册"));
        s.route("/api/phoneCodeif", req -> {
            String target = req.session.sentTo;
            if (target == null || !s.checkCode(target, req.param("captcha"))) {
                throw new ZlServer.Refused("验证码错误");
            }
            req.session.verified = target;
            return new ZlServer.Ok("验证成功", null);
        });
        s.route("/api/forget_password", req -> {
            req.checkToken();
            String target = req.session.verified;
            JsonObject member = target == null ? null : memberBy(s, target, "phone", "email");
            if (member == null) {
                throw new ZlServer.Refused("请先验证手机号或邮箱");
            }
            member.addProperty("password", req.required("password", "密码不能为空"));
            req.session.verified = null;
            return new ZlServer.Ok("密码重置成功", null);
        });
        s.route("/api/register", req -> register(s, req));
        s.route("/api/memberchat/update_password", req -> {
            JsonObject member = req.member();
            req.checkToken();
            if (!ZlServer.str(member, "password").equals(req.param("old_password"))) {
                throw new ZlServer.Refused("原密码错误");
            }
            member.addProperty("password", req.required("new_password", "密码不能为空"));
            return new ZlServer.Ok("密码修改成功，请重新登录", null);
        });
        s.route("/api/logout", req -> {
            req.session.memberId = null;
            return new ZlServer.Ok("退出成功", null);
        });
        s.route("/api/cancellation", req -> {
            s.list("members").remove(req.member());
            req.session.memberId = null;
            return new ZlServer.Ok("注销成功", null);
        });
        s.route("/api/memberchat/member_info", req -> {
            JsonObject member = req.member();
            JsonObject data = ZlServer.pick(member, "headpic", "nickname", "username", "phone", "score");
            data.add("member_id", member.get("id"));
            data.addProperty("coupon_count", myCoupons(s, member).size());
            return data;
        });
        s.route("/api/memberInfolist", req -> ZlServer.pick(req.member(), "phone", "headpic", "username", "company",
                "birthday", "sex", "realname", "post", "email"));
        s.route("/api/update_info", req -> updateInfo(s, req));
        s.route("/api/upUserImg", req -> {
            req.checkToken();
            JsonObject member = req.member();
            byte[] image = req.files.get("file");
            if (image == null || image.length == 0) {
                throw new ZlServer.Refused("请选择图片");
            }
            boolean png = image.length > 3 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G';
            JsonObject upload = new JsonObject();
            upload.add("member_id", member.get("id"));
            upload.addProperty("data", Base64.getEncoder().encodeToString(image));
            int id = s.insert("avatars", upload);
            upload.addProperty("path", "/uploads/avatar/" + id + (png ? ".png" : ".jpg"));
            member.add("headpic", upload.get("path"));
            return new ZlServer.Ok("头像上传成功", null);
        });
        s.route("/api/feedback", req -> {
            req.checkToken();
            JsonObject feedback = new JsonObject();
            feedback.addProperty("member_id", req.session.memberId);
            feedback.addProperty("content", req.required("content", "请输入反馈内容"));
            feedback.addProperty("create_time", (int) (System.currentTimeMillis() / 1000));
            s.insert("feedbacks", feedback);
            return new ZlServer.Ok("提交成功，感谢您的反馈", null);
        });
        s.route("/api/coupon_list", req -> {
            JsonObject data = new JsonObject();
            data.add("coupon_list", myCoupons(s, req.member()));
            return data;
        });
        s.route("/api/coupon_index", req -> couponIndex(s, req));
        s.route("/api/voucher_free", req -> claimCoupon(s, req));
        s.route("/api/memberchat/score_list", req -> {
            JsonObject member = req.member();
            JsonObject data = new JsonObject();
            List<JsonObject> scores = s.where("scores", o -> o.get("member_id").equals(member.get("id")));
            scores.sort((a, b) -> ZlServer.str(b, "create_time").compareTo(ZlServer.str(a, "create_time")));
            data.add("score_list", ZlServer.array(scores));
            data.add("score", member.get("score"));
            return data;
        });
    }

    /** 登录: username + password, or phone + the SMS code sent to it; the session remembers the member. */
    static Object login(ZlServer s, ZlServer.Req req) throws ZlServer.Refused {
        req.checkToken();
        JsonObject member;
        if (!req.param("phone").isEmpty()) {
            String phone = req.param("phone");
            if (!s.checkCode(phone, req.param("code"))) {
                throw new ZlServer.Refused("动态密码错误");
            }
            member = memberBy(s, phone, "phone");
            if (member == null) {
                throw new ZlServer.Refused("该手机号未注册");
            }
        } else {
            String name = req.required("username", "用户名不能为空");
            member = memberBy(s, name, "username", "phone");
            if (member == null || !ZlServer.str(member, "password").equals(req.param("password"))) {
                throw new ZlServer.Refused("用户名或密码错误");
            }
        }
        req.session.memberId = member.get("id").getAsInt();
        JsonObject data = ZlServer.pick(member, "username", "phone");
        data.add("member_id", member.get("id"));
        return new ZlServer.Ok("登录成功", data);
    }

    /**
     * 发送短信 / 邮箱验证码. With "typee" (log in, forgotten password) the phone or e-mail must be a member's;
     * without it (register, review) any valid phone gets one.
     */
    static Object sendCode(ZlServer s, ZlServer.Req req, String field, String unknown) throws ZlServer.Refused {
        req.checkToken();
        String target = req.required(field, "phone".equals(field) ? "请输入手机号" : "请输入邮箱");
        if (!req.param("typee").isEmpty() && memberBy(s, target, field) == null) {
            throw new ZlServer.Refused(unknown);
        }
        s.sendCode(target);
        req.session.sentTo = target;
        return new ZlServer.Ok("验证码已发送", null);
    }

    /** 注册: type 1 username + password; type 2 phone (as username) + password + the SMS code sent to it. */
    static Object register(ZlServer s, ZlServer.Req req) throws ZlServer.Refused {
        req.checkToken();
        String username = req.required("username", "用户名不能为空");
        String password = req.required("password", "密码不能为空");
        boolean quick = "2".equals(req.param("type"));
        if (memberBy(s, username, "username", "phone") != null) {
            throw new ZlServer.Refused(quick ? "该手机号已注册" : "用户名已存在");
        }
        if (quick && !s.checkCode(username, req.param("code"))) {
            throw new ZlServer.Refused("短信验证码错误");
        }
        JsonObject member = new JsonObject();
        for (String field : new String[]{"username", "password", "email"}) {
            member.addProperty(field, req.param(field));
        }
        member.addProperty("phone", quick ? username : "");
        for (String field : new String[]{"nickname", "headpic", "realname", "birthday", "company", "post"}) {
            member.addProperty(field, "");
        }
        member.addProperty("sex", "3");
        member.addProperty("score", 0);
        member.addProperty("balance", 0);
        s.insert("members", member);
        return new ZlServer.Ok("注册成功", null);
    }

    /** 修改个人资料: the phone comes as "truename", the birthday as "brith". */
    static Object updateInfo(ZlServer s, ZlServer.Req req) throws ZlServer.Refused {
        req.checkToken();
        JsonObject member = req.member();
        String username = req.required("username", "用户名不能为空");
        if (s.first("members", m -> m != member && username.equals(ZlServer.str(m, "username"))) != null) {
            throw new ZlServer.Refused("用户名已存在");
        }
        String[][] fields = {{"username", "username"}, {"nickname", "nickname"}, {"sex", "sex"}, {"realname", "realname"},
                {"post", "post"}, {"company", "company"}, {"birthday", "brith"}, {"phone", "truename"}, {"email", "email"}};
        for (String[] f : fields) {
            member.addProperty(f[0], req.param(f[1]));
        }
        return new ZlServer.Ok("修改成功", null);
    }

    /** 领券中心: the coupons still valid, with state 1 where the member has one already. */
    static JsonArray couponIndex(ZlServer s, ZlServer.Req req) {
        Integer memberId = req.session.memberId;
        JsonArray out = new JsonArray();
        for (JsonObject c : s.where("coupons", c -> end(c) > System.currentTimeMillis())) {
            JsonObject item = ZlServer.pick(c, "id", "type", "reduce_price", "shop_coupon_name", "content", "klq_number");
            item.addProperty("str_time", String.valueOf(start(c)));
            item.addProperty("end_time", String.valueOf(end(c)));
            item.addProperty("state", memberId != null && s.first("member_coupons", mc -> mc.get("member_id").getAsInt() == memberId
                    && mc.get("coupon_id").equals(c.get("id"))) != null ? 1 : 0);
            out.add(item);
        }
        return out;
    }

    /** 领取优惠券: one per member, while the coupon has some left (klq_number). */
    static Object claimCoupon(ZlServer s, ZlServer.Req req) throws ZlServer.Refused {
        req.checkToken();
        JsonObject member = req.member();
        JsonObject coupon = s.find("coupons", req.param("coupon_id"));
        if (coupon == null || end(coupon) < System.currentTimeMillis()) {
            throw new ZlServer.Refused("优惠券不存在或已过期");
        }
        if (s.first("member_coupons", mc -> mc.get("member_id").equals(member.get("id"))
                && mc.get("coupon_id").equals(coupon.get("id"))) != null) {
            throw new ZlServer.Refused("您已领取过该优惠券");
        }
        int left = coupon.get("klq_number").getAsInt();
        if (left <= 0) {
            throw new ZlServer.Refused("优惠券已领完");
        }
        coupon.addProperty("klq_number", left - 1);
        JsonObject mine = new JsonObject();
        mine.add("member_id", member.get("id"));
        mine.add("coupon_id", coupon.get("id"));
        mine.addProperty("used", 0);
        s.insert("member_coupons", mine);
        return new ZlServer.Ok("领取成功", null);
    }

    /** The member's coupons not used and not expired, as coupon_list items. */
    static JsonArray myCoupons(ZlServer s, JsonObject member) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        JsonArray out = new JsonArray();
        for (JsonObject mc : s.where("member_coupons", mc -> mc.get("member_id").equals(member.get("id"))
                && mc.get("used").getAsInt() == 0)) {
            JsonObject c = s.find("coupons", mc.get("coupon_id"));
            if (c == null || end(c) < System.currentTimeMillis()) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.add("id", mc.get("id"));
            item.add("coupon_id", c.get("id"));
            item.add("full_money", c.get("reduce_price"));
            item.add("coupon_name", c.get("shop_coupon_name"));
            item.addProperty("starttime", day.format(new Date(start(c))));
            item.addProperty("endtime", day.format(new Date(end(c))));
            item.add("coupon_info", ZlServer.pick(c, "content"));
            out.add(item);
        }
        return out;
    }

    /** The member one of whose given fields is the value. */
    static JsonObject memberBy(ZlServer s, String value, String... fields) {
        return s.first("members", m -> Arrays.stream(fields).anyMatch(f -> value.equals(ZlServer.str(m, f))));
    }

    /** Validity of a coupon: its seed gives days from today. */
    static long start(JsonObject coupon) {
        return today() + coupon.get("start_days").getAsInt() * DAY;
    }

    static long end(JsonObject coupon) {
        return today() + coupon.get("end_days").getAsInt() * DAY + DAY - 1000;
    }

    static long today() {
        long now = System.currentTimeMillis();
        return now - now % DAY;
    }
}
