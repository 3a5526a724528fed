package com.draremex.zl.server;

import com.google.gson.JsonObject;

/** The server stand-in's account endpoints: log in and out, register, codes, passwords, profile, coupons, points. */
final class Account {

    private Account() {
    }

    static void register(ZlServer s) {
        s.route("/api/login", req -> login(s, req));
    }

    /** 登录: username + password, or phone + the SMS code sent to it; the session remembers the member. */
    static Object login(ZlServer s, ZlServer.Req req) throws ZlServer.Refused {
        token(req);
        JsonObject member;
        if (!req.param("phone").isEmpty()) {
            String phone = req.param("phone");
            if (!s.checkCode(phone, req.param("code"))) {
                throw new ZlServer.Refused("动态密码错误");
            }
            member = s.first("members", m -> phone.equals(m.get("phone").getAsString()));
            if (member == null) {
                throw new ZlServer.Refused("该手机号未注册");
            }
        } else {
            String name = req.required("username", "用户名不能为空");
            member = s.first("members", m -> name.equals(m.get("username").getAsString())
                    || name.equals(m.get("phone").getAsString()));
            if (member == null || !member.get("password").getAsString().equals(req.param("password"))) {
                throw new ZlServer.Refused("用户名或密码错误");
            }
        }
        req.session.memberId = member.get("id").getAsInt();
        JsonObject data = ZlServer.pick(member, "username", "phone");
        data.add("member_id", member.get("id"));
        return new ZlServer.Ok("登录成功", data);
    }

    /**
     * Checks the _token of this session. Unlike Req.checkToken it is not used up: the app fetches one token per
     * screen and sends it with every write of that screen (the code, then the login; several coupons).
     */
    static void token(ZlServer.Req req) throws ZlServer.Refused {
        if (!req.session.tokens.contains(req.param("_token"))) {
            throw new ZlServer.Refused("令牌无效，请重试");
        }
    }
}
