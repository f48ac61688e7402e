/*
 * Part of the news server stand-in (see NewsServer): accounts. Sign-up and sign-in, the password
 * reset by a one-time code (printed to the server's log, as the SMS can't be sent here), the
 * profile, the password change of a signed-in user and the user's payments. One account store,
 * the state's "users"; codes wait in "otps" under the mobile number they were sent to.
 */
package com.prilavia.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.Base64;

final class AccountRoutes {
    private static final String OTP_SENT = "Please check your registered phone number for OTP.";
    private static final String VERIFIED = "Successfully verified.";
    private static final String PASSWORD_SET = "New password has been set, please login to get access your account.";
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountRoutes() {
    }

    static void register(NewsServer server) {
        JSONObject state = server.state;
        server.route("/api/signup", request -> signup(state, request));
        server.route("/api/signin", request -> signin(state, request));
        server.route("/api/forgot_password", request -> sendCode(state, request.get("email"), OTP_SENT));
        server.route("/api/signup/resendverify", request -> sendCode(state, request.get("Username"),
                "A new OTP has been sent to your registered phone number."));
        server.route("/api/login/verifyToken", request -> verify(state, request));
        server.route("/api/signup/verifyPhoneNumber", request -> verify(state, request));
        server.route("/api/change_password", request -> request.params.has("oldPassword")
                ? changePassword(state, request) : setNewPassword(state, request));
        server.route("/api/get_profile", request -> profile(state, request));
        server.route("/api/edit_profile", request -> editProfile(state, request));
        server.route("/api/transaction_history", request -> payments(state, request));
    }

    /** The account whose field `key` equals the value (e-mails in any case), or null. */
    private static JSONObject user(JSONObject state, String key, String value) throws Exception {
        JSONArray users = state.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            if (!value.isEmpty() && user.optString(key).equalsIgnoreCase(value)) {
                return user;
            }
        }
        return null;
    }

    /** A reply with the capitalised keys the reset screens read. */
    private static JSONObject capital(String code, String message) throws Exception {
        return new JSONObject().put("ResponseCode", code).put("Message", message);
    }

    private static JSONObject signup(JSONObject state, NewsServer.Request request) throws Exception {
        if (user(state, "email", request.get("email")) != null) {
            return NewsServer.reply("201", "This email is already registered.");
        }
        JSONArray users = state.getJSONArray("users");
        int last = 0;
        for (int i = 0; i < users.length(); i++) {
            last = Math.max(last, Integer.parseInt(users.getJSONObject(i).getString("user_id")));
        }
        String userId = String.valueOf(last + 1);
        users.put(new JSONObject().put("user_id", userId).put("display_name", request.get("name"))
                .put("email", request.get("email")).put("password", request.get("password"))
                .put("mobile_no", "").put("dob", "").put("gender", "").put("zipcode", "").put("location", "")
                .put("profile_pic", "").put("android_device_token", request.get("android_device_token")));
        return NewsServer.reply("200", "Your account has been created, please login.").put("user_id", userId);
    }

    private static JSONObject signin(JSONObject state, NewsServer.Request request) throws Exception {
        JSONObject user = user(state, "email", request.get("email"));
        if (user == null || !user.getString("password").equals(request.get("password"))) {
            return NewsServer.reply("201", "Invalid email or password.");
        }
        user.put("android_device_token", request.get("android_device_token"));
        return NewsServer.reply("200", "Login successful.").put("user_id", user.getString("user_id"))
                .put("display_name", user.getString("display_name")).put("email", user.getString("email"))
                .put("mobile_no", user.getString("mobile_no"));
    }

    /** Makes a new code for the account with this mobile number and "sends" it (the log). */
    private static JSONObject sendCode(JSONObject state, String mobile, String message) throws Exception {
        if (user(state, "mobile_no", mobile) == null) {
            return capital("201", "No account found with this number.");
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        state.getJSONObject("otps").put(mobile, new JSONObject().put("otp", code).put("verified", "0"));
        System.out.println("server: OTP for " + mobile + ": " + code);
        return capital("200", message).put("Data", new JSONArray());
    }

    private static JSONObject verify(JSONObject state, NewsServer.Request request) throws Exception {
        String mobile = request.get("PhoneNumber");
        JSONObject otp = state.getJSONObject("otps").optJSONObject(mobile);
        if (otp == null || !otp.getString("otp").equals(request.get("OTP"))) {
            return capital("201", "Invalid OTP.");
        }
        otp.put("verified", "1");
        JSONObject user = user(state, "mobile_no", mobile);
        return capital("200", VERIFIED).put("Data", new JSONObject().put("user_id", user.getString("user_id")));
    }

    /** The reset form: a verified code for the number sets its account's password. */
    private static JSONObject setNewPassword(JSONObject state, NewsServer.Request request) throws Exception {
        String mobile = request.get("PhoneNumber");
        JSONObject otp = state.getJSONObject("otps").optJSONObject(mobile);
        if (otp == null || !otp.getString("verified").equals("1") || !otp.getString("otp").equals(request.get("OTP"))) {
            return capital("201", "Invalid OTP.");
        }
        if (!request.get("Password").equals(request.get("Retype"))) {
            return capital("201", "Password and confirm password do not match.");
        }
        user(state, "mobile_no", mobile).put("password", request.get("Password"));
        state.getJSONObject("otps").remove(mobile);
        return capital("200", PASSWORD_SET).put("Data", new JSONArray());
    }

    /** The signed-in form: the old password must be right. */
    private static JSONObject changePassword(JSONObject state, NewsServer.Request request) throws Exception {
        JSONObject user = user(state, "user_id", request.get("user_id"));
        if (user == null) {
            return NewsServer.reply("201", "Please login first.");
        }
        if (!user.getString("password").equals(request.get("oldPassword"))) {
            return NewsServer.reply("201", "Old password is incorrect.");
        }
        if (!request.get("newPassword").equals(request.get("confirmPassword"))) {
            return NewsServer.reply("201", "New password and confirm password do not match.");
        }
        user.put("password", request.get("newPassword"));
        return NewsServer.reply("200", "Password changed successfully.");
    }

    private static JSONObject profile(JSONObject state, NewsServer.Request request) throws Exception {
        JSONObject user = user(state, "user_id", request.get("user_id"));
        if (user == null) {
            return NewsServer.reply("201", "User not found.");
        }
        JSONObject reply = NewsServer.reply("200", "Profile found.");
        for (String key : new String[]{"user_id", "email", "display_name", "dob", "gender", "zipcode", "location", "mobile_no", "profile_pic"}) {
            reply.put(key, user.getString(key));
        }
        return reply;
    }

    /** Multipart: the fields sent replace the stored ones; a profile_pic file is kept in "uploads". */
    private static JSONObject editProfile(JSONObject state, NewsServer.Request request) throws Exception {
        JSONObject user = user(state, "user_id", request.get("user_id"));
        if (user == null) {
            return NewsServer.reply("201", "User not found.");
        }
        for (String key : new String[]{"display_name", "email", "dob", "gender", "zipcode", "location", "mobile_no"}) {
            if (request.params.has(key)) {
                user.put(key, request.get(key));
            }
        }
        byte[] picture = request.files.get("profile_pic");
        if (picture != null) {
            JSONObject uploads = state.getJSONObject("uploads");
            String name = "profile/" + user.getString("user_id") + "-" + (uploads.length() + 1) + ".jpg";
            uploads.put(name, Base64.getEncoder().encodeToString(picture));
            user.put("profile_pic", "https://service.example/uploads/" + name);
        }
        return NewsServer.reply("200", "Profile updated successfully.");
    }

    private static JSONObject payments(JSONObject state, NewsServer.Request request) throws Exception {
        JSONArray mine = new JSONArray();
        JSONArray payments = state.getJSONArray("payments");
        for (int i = 0; i < payments.length(); i++) {
            if (payments.getJSONObject(i).getString("user_id").equals(request.get("user_id"))) {
                mine.put(payments.getJSONObject(i));
            }
        }
        return NewsServer.reply("200", mine.length() + " transactions.").put("transaction_history", mine);
    }
}
