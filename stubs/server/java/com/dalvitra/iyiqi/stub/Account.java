/*
 * Users, passwords and SMS codes live only in StandInServer's in-memory tables, so every change
 * here lasts until reset() or until the JVM ends.
 */
package com.dalvitra.iyiqi.stub;

/*
 * Stand-in backend, account endpoints (home/user/…): log-in, third-party binding, SMS codes,
 * registration and passwords. Part of StandInServer.
 */

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;

import static com.dalvitra.iyiqi.stub.StandInServer.*;

final class Account {

    private static final Random random = new Random();

    private Account() {
    }

    static void define(Map<String, Route> r) {
        r.put("home/user/login", f -> {
            JsonObject u = userByPhone(field(f, "phone"));
            if (u == null || field(f, "phone").isEmpty()) {
                throw new Fail("1002", "该用户不存在");
            }
            if (!text(u, "password").equals(field(f, "password"))) {
                throw new Fail("1002", "密码错误");
            }
            return ok("登录成功", loginInfo(u));
        });

        // type 2 = WeChat, 3 = QQ: a bound openid logs its user in, an unknown one answers 1014.
        r.put("home/user/isphone", f -> {
            JsonObject u = find("users", openidKey(field(f, "type")), field(f, "openid"));
            if (u == null || field(f, "openid").isEmpty()) {
                return envelope("1014", "请绑定账户", JsonNull.INSTANCE);
            }
            return ok("登录成功", loginInfo(u));
        });

        // Binding: an existing phone must bring its password; a new phone becomes a new user.
        r.put("home/user/register", f -> {
            String phone = field(f, "phone");
            if (phone.isEmpty() || field(f, "password").isEmpty()) {
                throw new Fail("1002", "手机号和密码不能为空");
            }
            JsonObject u = userByPhone(phone);
            if (u == null) {
                u = newUser(phone, field(f, "password"), field(f, "nick"), field(f, "pic"));
            } else if (!text(u, "password").equals(field(f, "password"))) {
                throw new Fail("1002", "密码错误");
            }
            if (!field(f, "openid").isEmpty()) {
                u.addProperty(openidKey(field(f, "type")), field(f, "openid"));
            }
            return ok("绑定成功", loginInfo(u));
        });

        // type 1 = register (1010 when the number is taken); otherwise recovery of a known number.
        r.put("home/user/newreg", f -> {
            String phone = field(f, "haoma");
            JsonObject u = userByPhone(phone);
            if ("1".equals(field(f, "type")) && u != null) {
                return envelope("1010", "该手机号已被注册", JsonNull.INSTANCE);
            }
            if (!"1".equals(field(f, "type")) && u == null) {
                throw new Fail("1002", "该手机号未注册");
            }
            // The verification code is drawn here, six digits from 100000 to 999999, and is handed
            // back in the answer's result. No SMS is sent; newsms and lostpass only compare
            // against this stored value.
            String code = String.valueOf(100000 + random.nextInt(900000));
            JsonObject sms = find("smsCodes", "phone", field(f, "quhao") + phone);
            if (sms == null) {
                sms = new JsonObject();
                sms.addProperty("phone", field(f, "quhao") + phone);
                table("smsCodes").add(sms);
            }
            sms.addProperty("code", code);
            JsonObject codes = new JsonObject();
            codes.addProperty("code", code);
            return ok("验证码已发送", codes);
        });

        r.put("home/user/newsms", f -> {
            checkSms(field(f, "phone"), field(f, "sms"));
            return ok("验证成功", JsonNull.INSTANCE);
        });

        r.put("home/user/lostpass", f -> {
            checkSms(field(f, "phone"), field(f, "sms"));
            return ok("验证成功", JsonNull.INSTANCE);
        });

        r.put("home/user/reg", f -> {
            String phone = field(f, "phone");
            checkPasswords(field(f, "passone"), field(f, "passtwo"));
            if (phone.isEmpty()) {
                throw new Fail("1002", "手机号不能为空");
            }
            if (userByPhone(phone) != null) {
                throw new Fail("1010", "该手机号已被注册");
            }
            JsonObject u = newUser(phone, field(f, "passone"), "", "");
            u.addProperty("referee", field(f, "referee"));
            return ok("注册成功", loginInfo(u));
        });

        // New password after the SMS step: sets it on the number, registering the number if new.
        r.put("home/user/newpass", f -> {
            checkPasswords(field(f, "passone"), field(f, "passtwo"));
            JsonObject u = userByPhone(field(f, "phone"));
            if (u == null) {
                if (field(f, "phone").isEmpty()) {
                    throw new Fail("1002", "手机号不能为空");
                }
                u = newUser(field(f, "phone"), field(f, "passone"), "", "");
            }
            u.addProperty("password", field(f, "passone"));
            return ok("设置成功", loginInfo(u));
        });

        r.put("home/user/editpass", f -> {
            checkPasswords(field(f, "passone"), field(f, "passtwo"));
            JsonObject u = userByPhone(field(f, "phone"));
            if (u == null) {
                throw new Fail("1002", "该手机号未注册");
            }
            u.addProperty("password", field(f, "passone"));
            return ok("修改成功", loginInfo(u));
        });

        r.put("home/user/setpass", f -> {
            JsonObject u = userByPhone(field(f, "phone"));
            if (u == null) {
                throw new Fail("1002", "该手机号未注册");
            }
            if (field(f, "password").isEmpty()) {
                throw new Fail("1002", "密码不能为空");
            }
            u.addProperty("password", field(f, "password"));
            return ok("设置成功", JsonNull.INSTANCE);
        });

        r.put("home/user/serverprotocol", f -> {
            JsonObject o = new JsonObject();
            o.addProperty("content", data().get("protocol").getAsString());
            return ok(o);
        });
    }

    private static String openidKey(String type) {
        return "3".equals(type) ? "qqopenid" : "wxopenid";
    }

    private static void checkSms(String phone, String code) throws Fail {
        JsonObject sms = find("smsCodes", "phone", phone);
        if (sms == null || code.isEmpty() || !text(sms, "code").equals(code)) {
            throw new Fail("1002", "验证码错误");
        }
    }

    private static void checkPasswords(String one, String two) throws Fail {
        if (one.isEmpty()) {
            throw new Fail("1002", "密码不能为空");
        }
        if (!one.equals(two)) {
            throw new Fail("1002", "两次密码不一致");
        }
    }
}
