/*
 * Part of the stand-in for the app's backend server (for tests and the start command): the
 * account endpoints (blade-auth, blade-system/user, blade-resource/phone/sms and the
 * obbetia-client user calls), one handler each, answered from the Store.
 *
 * SMS types as the app sends them: 1 login, 2 register, 3 password, 4 change phone, 5 delete
 * account. A code stays valid for its phone and type until another is issued for them.
 * E-mail code types are not given a meaning by the app, so an e-mail code of any type is taken.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

/**
 * Maps each account route to a static handler through BackendServer.route. Each handler reads the
 * Request's query or body, throws ApiError with status 400 on bad input, and otherwise reads or
 * changes the shared Store and answers through Reply.ok. A successful token call stores fresh
 * access and refresh tokens for the user and makes that user current. logout drops every token
 * mapped to that user. requireCode, checkTenant and required hold the checks the handlers share,
 * and required also returns the trimmed value.
 */
final class AccountApi {
    private AccountApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "blade-resource/phone/sms/encryptedValue", AccountApi::smsSignValue);
        s.route("POST", "blade-resource/phone/sms/verificationCode", AccountApi::smsCode);
        s.route("GET", "obbetia-client/app/login/getVerificationCode", AccountApi::emailCode);
        s.route("POST", "blade-auth/oauth/token", AccountApi::token);
        s.route("GET", "blade-auth/app/oauth/logout", AccountApi::logout);
        s.route("POST", "blade-system/user/submit", AccountApi::registerUser);
        s.route("POST", "blade-system/user/forgetPassword", AccountApi::forgetPassword);
        s.route("POST", "blade-system/user/app/update-password", AccountApi::updatePassword);
        s.route("POST", "blade-system/user/app/update-phone", AccountApi::updatePhone);
        s.route("POST", "blade-system/user/app/update-email", AccountApi::updateEmail);
        s.route("POST", "blade-system/user/app/update-user", AccountApi::updateUser);
        s.route("GET", "blade-system/user/detail", AccountApi::userDetail);
        s.route("POST", "obbetia-client/app/user/delete", AccountApi::deleteUser);
        s.route("POST", "obbetia-client/app/language/change", AccountApi::changeLanguage);
    }

    /** data: a Base64 string the app signs and sends back as signValue. */
    static Reply smsSignValue(Store st, Request r) {
        String nonce = st.newToken();
        return Reply.ok(Base64.getEncoder().encodeToString(nonce.getBytes(StandardCharsets.UTF_8)));
    }

    /** Body {phone, smsType, phoneDiallingCode, tenantId, signValue}. */
    static Reply smsCode(Store st, Request r) {
        String phone = required(r.body("phone"), "Please enter the phone number");
        String type = r.body("smsType");
        String dc = r.body("phoneDiallingCode");
        checkTenant(r.body("tenantId"));
        required(r.body("signValue"), "Invalid signature");
        Store.User user = st.userByPhone(phone, dc);
        switch (type == null ? "" : type) {
            case "1":
            case "3":
            case "5":
                if (user == null) {
                    throw new ApiError(400, "This phone number is not registered");
                }
                break;
            case "2":
            case "4":
                if (user != null) {
                    throw new ApiError(400, "This phone number is already registered");
                }
                break;
            default:
                throw new ApiError(400, "Unknown SMS type");
        }
        st.issueCode(phone, type);
        return Reply.ok(null);
    }

    /** Query email, type. */
    static Reply emailCode(Store st, Request r) {
        String email = required(r.query("email"), "Please enter the e-mail address");
        if (!email.contains("@")) {
            throw new ApiError(400, "Invalid e-mail address");
        }
        String type = r.query("type") == null ? "" : r.query("type");
        st.issueCode(email, type);
        return Reply.ok(null);
    }

    /**
     * POST with query tenant_id, grant_type (password | sms | email), and username + password
     * (MD5) [+ phoneDiallingCode], or login_name + verificationCode [+ phoneDiallingCode].
     */
    static Reply token(Store st, Request r) {
        checkTenant(r.query("tenant_id"));
        String grant = r.query("grant_type") == null ? "" : r.query("grant_type");
        Store.User user;
        switch (grant) {
            case "password": {
                String name = r.query("username");
                String dc = r.query("phoneDiallingCode");
                user = st.userByPhone(name, dc);
                if (user == null && Store.diallingCode(dc).isEmpty()) {
                    user = st.userByLoginName(name);
                }
                if (user == null && name != null && name.contains("@")) {
                    user = st.userByEmail(name);
                }
                String password = r.query("password");
                if (user == null || user.passwordMd5 == null || password == null
                        || !user.passwordMd5.equalsIgnoreCase(password)) {
                    throw new ApiError(400, "Incorrect account or password");
                }
                break;
            }
            case "sms": {
                String phone = required(r.query("login_name"), "Please enter the phone number");
                user = st.userByPhone(phone, r.query("phoneDiallingCode"));
                if (user == null) {
                    throw new ApiError(400, "This phone number is not registered");
                }
                requireCode(st, phone, "1", r.query("verificationCode"));
                break;
            }
            case "email": {
                String email = required(r.query("login_name"), "Please enter the e-mail address");
                user = st.userByEmail(email);
                if (user == null) {
                    throw new ApiError(400, "This e-mail address is not registered");
                }
                requireCode(st, email, null, r.query("verificationCode"));
                break;
            }
            default:
                throw new ApiError(400, "Unsupported grant type");
        }
        String access = st.newToken();
        String refresh = st.newToken();
        st.tokens.put(access, user.id);
        st.tokens.put(refresh, user.id);
        st.currentUserId = user.id;
        return Reply.ok(userBean(user, access, refresh));
    }

    static Reply logout(Store st, Request r) {
        String token = r.bearerToken();
        String userId = token == null ? st.currentUserId : st.tokens.get(token);
        if (userId != null) {
            st.tokens.values().removeIf(id -> id.equals(userId));
            if (userId.equals(st.currentUserId)) {
                st.currentUserId = null;
            }
        }
        return Reply.ok(null);
    }

    /** Body {userType, appType, userFrom, tenantId, phone, phoneDiallingCode, registerType, verificationCode, name, password}. */
    static Reply registerUser(Store st, Request r) {
        checkTenant(r.body("tenantId"));
        if (r.body("registerType") != null && !"1".equals(r.body("registerType"))) {
            throw new ApiError(400, "Unsupported register type");
        }
        String phone = required(r.body("phone"), "Please enter the phone number");
        String dc = Store.diallingCode(r.body("phoneDiallingCode"));
        String password = required(r.body("password"), "Please enter the password");
        String name = required(r.body("name"), "Please enter the name");
        if (st.userByPhone(phone, dc) != null) {
            throw new ApiError(400, "This phone number is already registered");
        }
        requireCode(st, phone, "2", r.body("verificationCode"));
        Store.User user = new Store.User();
        user.id = st.newId();
        user.phone = phone.trim();
        user.account = user.phone;
        user.diallingCode = dc;
        user.name = name;
        user.realName = name;
        user.passwordMd5 = password.toLowerCase();
        if (r.body("userType") != null) {
            user.userType = r.body("userType");
        }
        user.createTime = Store.now();
        st.users.put(user.id, user);
        return Reply.ok(null);
    }

    /** Body {newPassword, type, verificationCode, tenantId, appType, phone + phoneDiallingCode | userAccount}. */
    static Reply forgetPassword(Store st, Request r) {
        checkTenant(r.body("tenantId"));
        String newPassword = required(r.body("newPassword"), "Please enter the new password");
        Store.User user;
        if ("1".equals(r.body("type"))) {
            String phone = required(r.body("phone"), "Please enter the phone number");
            user = st.userByPhone(phone, r.body("phoneDiallingCode"));
            if (user == null) {
                throw new ApiError(400, "This phone number is not registered");
            }
            requireCode(st, phone, "3", r.body("verificationCode"));
        } else {
            String account = required(r.body("userAccount"), "Please enter the account");
            user = st.userByLoginName(account);
            if (user == null) {
                throw new ApiError(400, "This account is not registered");
            }
            if (account.contains("@")) {
                requireCode(st, account, null, r.body("verificationCode"));
            } else {
                requireCode(st, user.phone, "3", r.body("verificationCode"));
            }
        }
        user.passwordMd5 = newPassword.toLowerCase();
        return Reply.ok(null);
    }

    /** Body {oldPassword, newPassword, confirmPassword (all MD5), userId}. */
    static Reply updatePassword(Store st, Request r) {
        Store.User user = st.userByIdOrCurrent(r.body("userId"), r);
        String oldPassword = r.body("oldPassword");
        String newPassword = required(r.body("newPassword"), "Please enter the new password");
        if (oldPassword == null || !oldPassword.equalsIgnoreCase(user.passwordMd5)) {
            throw new ApiError(400, "The old password is incorrect");
        }
        if (!newPassword.equalsIgnoreCase(r.body("confirmPassword"))) {
            throw new ApiError(400, "The two passwords do not match");
        }
        user.passwordMd5 = newPassword.toLowerCase();
        return Reply.ok(null);
    }

    /** Body {id, registerType:"1", phone, verificationCode, phoneDiallingCode}. */
    static Reply updatePhone(Store st, Request r) {
        Store.User user = st.userByIdOrCurrent(r.body("id"), r);
        String phone = required(r.body("phone"), "Please enter the phone number");
        String dc = Store.diallingCode(r.body("phoneDiallingCode"));
        Store.User other = st.userByPhone(phone, dc);
        if (other != null && other != user) {
            throw new ApiError(400, "This phone number is already registered");
        }
        requireCode(st, phone, "4", r.body("verificationCode"));
        user.phone = phone.trim();
        user.diallingCode = dc;
        user.account = user.phone;
        return Reply.ok(null);
    }

    /** Body {id, registerType:"2", email, verificationCode, password (MD5)}. */
    static Reply updateEmail(Store st, Request r) {
        Store.User user = st.userByIdOrCurrent(r.body("id"), r);
        String email = required(r.body("email"), "Please enter the e-mail address");
        Store.User other = st.userByEmail(email);
        if (other != null && other != user) {
            throw new ApiError(400, "This e-mail address is already registered");
        }
        String password = r.body("password");
        if (password == null || !password.equalsIgnoreCase(user.passwordMd5)) {
            throw new ApiError(400, "Incorrect password");
        }
        requireCode(st, email, null, r.body("verificationCode"));
        user.email = email.trim();
        user.account = user.email;
        return Reply.ok(null);
    }

    /**
     * Body {id, name} (rename), or {id, verificationCode, password (MD5), phone +
     * phoneDiallingCode | email, updateType ("1" phone, else e-mail)} (bind a phone or e-mail).
     */
    static Reply updateUser(Store st, Request r) {
        Store.User user = st.userByIdOrCurrent(r.body("id"), r);
        String updateType = r.body("updateType");
        String name = r.body("name");
        if (updateType == null && name == null) {
            throw new ApiError(400, "Nothing to update");
        }
        if (updateType != null) {
            String password = required(r.body("password"), "Please enter the password");
            if ("1".equals(updateType)) {
                String phone = required(r.body("phone"), "Please enter the phone number");
                String dc = Store.diallingCode(r.body("phoneDiallingCode"));
                Store.User other = st.userByPhone(phone, dc);
                if (other != null && other != user) {
                    throw new ApiError(400, "This phone number is already registered");
                }
                requireCode(st, phone, null, r.body("verificationCode"));
                user.phone = phone.trim();
                user.diallingCode = dc;
                user.account = user.phone;
            } else {
                String email = required(r.body("email"), "Please enter the e-mail address");
                Store.User other = st.userByEmail(email);
                if (other != null && other != user) {
                    throw new ApiError(400, "This e-mail address is already registered");
                }
                requireCode(st, email, null, r.body("verificationCode"));
                user.email = email.trim();
                user.account = user.email;
            }
            user.passwordMd5 = password.toLowerCase();
        }
        if (name != null) {
            user.name = required(name, "Please enter the name");
        }
        return Reply.ok(null);
    }

    /** Query id; data UseInfoBean {account, name, phone}. */
    static Reply userDetail(Store st, Request r) {
        Store.User user = st.userByIdOrCurrent(r.query("id"), r);
        return Reply.ok(Reply.obj(
                "account", user.account,
                "name", user.name,
                "phone", user.phone == null ? "" : user.phone));
    }

    /** Body {phone, phoneDiallingCode | email, verificationCode, verificationType ("1" phone)}. */
    static Reply deleteUser(Store st, Request r) {
        Store.User user;
        if ("1".equals(r.body("verificationType"))) {
            String phone = required(r.body("phone"), "Please enter the phone number");
            user = st.userByPhone(phone, r.body("phoneDiallingCode"));
            if (user == null) {
                throw new ApiError(400, "This phone number is not registered");
            }
            requireCode(st, phone, "5", r.body("verificationCode"));
        } else {
            String email = required(r.body("email"), "Please enter the e-mail address");
            user = st.userByEmail(email);
            if (user == null) {
                throw new ApiError(400, "This e-mail address is not registered");
            }
            requireCode(st, email, null, r.body("verificationCode"));
        }
        st.removeUser(user);
        return Reply.ok(null);
    }

    /** POST with query userId, language. */
    static Reply changeLanguage(Store st, Request r) {
        Store.User user = st.userByIdOrCurrent(r.query("userId"), r);
        user.language = required(r.query("language"), "Please choose a language");
        return Reply.ok(null);
    }

    /** UserBean, with its nested detail, as the token calls return it. */
    static Map<String, Object> userBean(Store.User u, String access, String refresh) {
        return Reply.obj(
                "avatar", u.avatar,
                "user_id", u.id,
                "name", u.name,
                "type", Integer.parseInt(u.userType.matches("\\d+") ? u.userType : "2"),
                "user_name", u.account,
                "access_token", access,
                "refresh_token", refresh,
                "account", u.account,
                "real_name", u.realName,
                "detail", Reply.obj(
                        "firstName", "",
                        "lastName", "",
                        "phoneDiallingCode", u.diallingCode.isEmpty() ? null : "+" + u.diallingCode,
                        "phone", u.phone,
                        "sex", 0,
                        "type", u.userType,
                        "email", u.email));
    }

    static void requireCode(Store st, String address, String type, String given) {
        if (given == null || given.trim().isEmpty()) {
            throw new ApiError(400, "Please enter the verification code");
        }
        if (!st.codeMatches(address, type, given)) {
            throw new ApiError(400, "Incorrect verification code");
        }
    }

    static void checkTenant(String tenantId) {
        if (tenantId != null && !tenantId.isEmpty() && !Store.TENANT_ID.equals(tenantId)) {
            throw new ApiError(400, "Unknown tenant");
        }
    }

    static String required(String value, String msg) {
        if (value == null || value.trim().isEmpty()) {
            throw new ApiError(400, msg);
        }
        return value.trim();
    }
}
