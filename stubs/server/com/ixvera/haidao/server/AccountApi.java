package com.ixvera.haidao.server;

/*
 * Stand-in for the app's outside HTTP API (not part of the app): accounts.
 * Login by password or SMS code, SMS codes (printed as "SMS <mobile> <event> <code>"), register,
 * forgotten/changed passwords, pay password, third-party login and binding, profile.
 */

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AccountApi {

    public static void register(ApiServer api) {
        Store s = api.getStore();

        api.route("sms/testSend", r -> {
            String mobile = r.need("mobile");
            checkMobile(mobile);
            s.sendSms(mobile, r.p("event"));
            return new ApiServer.Reply("验证码已发送", null);
        });

        api.route("user/login", r -> {
            JSONObject u = s.first("users", "mobile", r.need("mobile"));
            if (u == null) {
                throw new ApiServer.ApiException(0, "账号不存在");
            }
            if (u.getString("password") == null || !u.getString("password").equals(r.p("password"))) {
                throw new ApiServer.ApiException(0, "密码错误");
            }
            return new ApiServer.Reply("登录成功", loginBean(s, u));
        });

        api.route("user/mobileLogin", r -> {
            String mobile = r.need("mobile");
            s.checkSms(mobile, r.p("event"), r.need("captcha"));
            JSONObject u = s.first("users", "mobile", mobile);
            if (u == null) {
                // A first code login opens an account for the number.
                u = newUser(s, mobile, "", r.p("shopId"));
            }
            return new ApiServer.Reply("登录成功", loginBean(s, u));
        });

        api.route("user/register", r -> {
            String mobile = r.need("mobile");
            checkMobile(mobile);
            s.checkSms(mobile, "", r.need("captcha"));
            if (s.first("users", "mobile", mobile) != null) {
                throw new ApiServer.ApiException(0, "该手机号已注册");
            }
            String pwd = r.need("password");
            checkPwd(pwd);
            JSONObject u = newUser(s, mobile, pwd, r.p("shopId"));
            return new ApiServer.Reply("注册成功", loginBean(s, u));
        });

        api.route("user/thirdUserRegister", r -> {
            String mobile = r.need("mobile");
            checkMobile(mobile);
            s.checkSms(mobile, "", r.need("captcha"));
            if (s.first("users", "mobile", mobile) != null) {
                throw new ApiServer.ApiException(0, "该手机号已注册");
            }
            String pwd = r.need("password");
            checkPwd(pwd);
            JSONObject u = newUser(s, mobile, pwd, r.p("shopId"));
            bindThird(u, r);
            return new ApiServer.Reply("注册成功", loginBean(s, u));
        });

        api.route("user/forgetPwd", r -> {
            String mobile = r.need("mobile");
            s.checkSms(mobile, r.p("event"), r.need("captcha"));
            JSONObject u = s.first("users", "mobile", mobile);
            if (u == null) {
                throw new ApiServer.ApiException(0, "账号不存在");
            }
            String pwd = r.need("password");
            checkPwd(pwd);
            u.put("password", pwd);
            return new ApiServer.Reply("密码已重置", null);
        });

        api.route("user/resetPwd", r -> {
            String mobile = r.need("mobile");
            s.checkSms(mobile, r.p("event"), r.need("captcha"));
            JSONObject u = s.first("users", "mobile", mobile);
            if (u == null) {
                throw new ApiServer.ApiException(0, "账号不存在");
            }
            String pwd = r.need("password");
            checkPwd(pwd);
            u.put("password", pwd);
            return new ApiServer.Reply("密码修改成功", null);
        });

        api.route("account/setPayPassword", r -> {
            JSONObject u = r.user();
            String mobile = r.need("mobile");
            if (!mobile.equals(u.getString("mobile"))) {
                throw new ApiServer.ApiException(0, "手机号与当前账号不一致");
            }
            s.checkSms(mobile, r.p("event"), r.need("captcha"));
            String pwd = r.need("payPassword");
            checkPwd(pwd);
            u.put("payPassword", pwd);
            return new ApiServer.Reply("支付密码设置成功", null);
        });

        api.route("user/mobileThirdLogin", r -> {
            String union = r.p("unionID");
            String open = r.p("openId");
            for (JSONObject u : s.t("users")) {
                if ((!union.isEmpty() && union.equals(u.getString("wxUnionId")))
                        || (!open.isEmpty() && open.equals(u.getString("wxOpenId")))) {
                    return new ApiServer.Reply("登录成功", loginBean(s, u));
                }
            }
            throw new ApiServer.ApiException(0, "请先绑定手机号");
        });

        api.route("user/alipaylogin", r -> {
            String code = r.need("code");
            // The pay service would turn the auth code into an account id; here the id is derived
            // from the code. No phone is tied to a fresh code, so binding is always asked for.
            String aliId = "2088" + String.format("%012d", Math.abs((long) code.hashCode()));
            throw new ApiServer.ApiException(-2, aliId);
        });

        api.route("user/bindOpenId", r -> {
            String mobile = r.need("mobile");
            checkMobile(mobile);
            s.checkSms(mobile, "", r.need("captcha"));
            JSONObject u = s.first("users", "mobile", mobile);
            if (u == null) {
                u = newUser(s, mobile, r.p("password"), r.p("shopId"));
            }
            bindThird(u, r);
            return new ApiServer.Reply("绑定成功", loginBean(s, u));
        });

        api.route("user/queryUser", r -> personData(s, r.user()));

        api.route("user/perfectInfo", r -> {
            JSONObject u = r.user();
            u.put("nickname", r.need("nickname"));
            return new ApiServer.Reply("保存成功", personData(s, u));
        });

        api.route("user/payMethod", r -> s.seed.getBooleanValue("offlinePay") ? "4" : "");

        api.route("user/queryUserTeam", r -> {
            String uid = r.uid();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject u : s.where("users", "parentId", uid)) {
                JSONObject o = new JSONObject(true);
                o.put("id", u.getString("id"));
                o.put("avatar", s.pic(u.getString("avatar")));
                o.put("nickName", u.getString("nickname"));
                o.put("mobile", mask(u.getString("mobile")));
                o.put("createTime", u.getString("createTime"));
                rows.add(o);
            }
            return Store.page(rows, r);
        });
    }

    // ---- helpers shared with the other areas ----

    static JSONObject newUser(Store s, String mobile, String pwd, String inviter) {
        JSONObject u = new JSONObject(true);
        u.put("id", s.newId());
        u.put("mobile", mobile);
        u.put("password", pwd);
        u.put("nickname", "钓友" + mobile.substring(mobile.length() - 4));
        u.put("avatar", "img/avatar_" + u.getString("id") + ".png");
        u.put("userType", "0");
        u.put("integral", 0);
        u.put("money", "0.00");
        u.put("payPassword", "");
        u.put("createTime", Store.now());
        if (inviter != null && !inviter.isEmpty() && s.find("users", inviter) != null) {
            u.put("parentId", inviter);
        }
        s.t("users").add(u);
        return u;
    }

    private static void bindThird(JSONObject u, ApiServer.Req r) {
        if (r.has("isAli") && !"false".equals(r.p("isAli")) || "alipay".equals(r.p("platform"))) {
            u.put("aliUserId", r.p("openId"));
        } else {
            // Login sends unionID=unionid, openId=openid; the bind screen gets them as openId, id.
            if (r.has("openId")) {
                u.put("wxUnionId", r.p("openId"));
            }
            if (r.has("id")) {
                u.put("wxOpenId", r.p("id"));
            }
        }
        u.put("isBindThirdAccount", "1");
    }

    static JSONObject loginBean(Store s, JSONObject u) {
        JSONObject user = new JSONObject(true);
        user.put("id", u.getString("id"));
        user.put("nickname", u.getString("nickname"));
        user.put("mobile", u.getString("mobile"));
        user.put("avatar", s.pic(u.getString("avatar")));
        user.put("hxId", "hx" + u.getString("id"));
        user.put("hxPassword", "hx" + u.getString("id"));
        user.put("userType", u.getString("userType"));
        user.put("isBindThirdAccount", bound(u));
        JSONObject out = new JSONObject(true);
        out.put("token", s.login(u));
        out.put("user", user);
        return out;
    }

    static JSONObject personData(Store s, JSONObject u) {
        JSONObject o = new JSONObject(true);
        o.put("id", u.getString("id"));
        o.put("nickname", u.getString("nickname"));
        o.put("mobile", u.getString("mobile"));
        o.put("avatar", s.pic(u.getString("avatar")));
        o.put("hxId", "hx" + u.getString("id"));
        o.put("hxPassword", "hx" + u.getString("id"));
        JSONObject shop = s.first("shops", "ownerId", u.getString("id"));
        o.put("shopId", shop == null ? "" : shop.getString("id"));
        o.put("isSetPayPassword", isSetPay(u));
        o.put("qrCode", s.pic("img/qrcode_" + u.getString("id") + ".png"));
        o.put("inviteCode", u.getString("id"));
        o.put("isBindThirdAccount", bound(u));
        o.put("userType", u.getString("userType") == null ? "0" : u.getString("userType"));
        o.put("integral", u.getIntValue("integral"));
        o.put("money", Store.money(Store.dec(u.getString("money"))));
        o.put("sex", u.getString("sex") == null ? "" : u.getString("sex"));
        return o;
    }

    static String isSetPay(JSONObject u) {
        String p = u.getString("payPassword");
        return p == null || p.isEmpty() ? "0" : "1";
    }

    private static String bound(JSONObject u) {
        return u.getString("wxUnionId") != null || u.getString("aliUserId") != null ? "1" : "0";
    }

    static String mask(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    private static void checkMobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiServer.ApiException(0, "请输入正确的手机号");
        }
    }

    private static void checkPwd(String pwd) {
        if (pwd.length() < 6) {
            throw new ApiServer.ApiException(0, "密码至少六位");
        }
    }
}
