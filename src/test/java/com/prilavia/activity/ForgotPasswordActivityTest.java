/*
 * Walks the password reset flow against a NewsServer started and stopped around each test. The
 * flow goes from login, through the number form and the OTP screen, to the new-password screen,
 * then back to a sign-in with the new password. The server keeps each code under the number in its
 * otps state, so the code helper reads it from there instead of from a message. The other tests
 * cover refusals: a short or unknown number, a blank code, and mismatched passwords.
 */
package com.prilavia.activity;

import static com.prilavia.activity.LoginActivityTest.signIn;
import static com.prilavia.activity.LoginActivityTest.tap;
import static com.prilavia.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.prilavia.AppDriver;
import com.prilavia.R;
import com.prilavia.server.NewsServer;
import com.prilavia.utility.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {
    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The code the server "sent" to the number (it logs it and keeps it in its state). */
    private String code(String mobile) throws Exception {
        // Throws a JSONException if no code was stored for the number.
        return server.state.getJSONObject("otps").getJSONObject(mobile).getString("otp");
    }

    @Test
    public void forgottenPasswordIsResetByCodeAndTheNewOneSignsIn() throws Exception {
        LoginActivity login = LoginActivityTest.openLogin();
        tap(login.findViewById(R.id.tv_forgot_password));
        ForgotPasswordActivity forgot = (ForgotPasswordActivity) AppDriver.follow(login);
        type(forgot, R.id.et_email, "3405550100");
        tap(forgot.findViewById(R.id.tv_submit));
        OTPVerificationActivity otp = (OTPVerificationActivity) AppDriver.follow(forgot);

        // The typed code is chosen to differ from the stored one: "1111" if the stored code is
        // "0000", otherwise "0000". The first verify is therefore always refused.
        type(otp, R.id.et_otp, code("3405550100").equals("0000") ? "1111" : "0000");
        tap(otp.findViewById(R.id.tv_verify));
        assertEquals("Invalid OTP.", ShadowToast.getTextOfLatestToast());

        tap(otp.findViewById(R.id.btn_resendOTP));
        assertEquals("A new OTP has been sent to your registered phone number.", ShadowToast.getTextOfLatestToast());
        // The code is read again after the resend, in case the resend replaced the stored one.
        type(otp, R.id.et_otp, code("3405550100"));
        tap(otp.findViewById(R.id.tv_verify));
        SetNewPasswordActivity set = (SetNewPasswordActivity) AppDriver.follow(otp);

        type(set, R.id.et_password, "newpass1");
        type(set, R.id.et_conf_password, "newpass1");
        tap(set.findViewById(R.id.tv_submit));
        LoginActivity again = (LoginActivity) AppDriver.follow(set);
        // Signing in with the new password and getting UserID "1" shows the reset reached the
        // server's account.
        signIn(again, "demo@prilavia.test", "newpass1");
        assertEquals("1", SessionManager.getSharedPreferences(again, "UserID"));
    }

    @Test
    public void shortOrUnknownNumberIsRefused() throws Exception {
        ForgotPasswordActivity forgot = AppDriver.launch(ForgotPasswordActivity.class);
        // Five digits are refused on the form itself, with the mobile-number message, before any
        // request is made.
        type(forgot, R.id.et_email, "34055");
        tap(forgot.findViewById(R.id.tv_submit));
        assertEquals(forgot.getString(R.string.mobile_number_blank_error), ShadowToast.getTextOfLatestToast());

        type(forgot, R.id.et_email, "3405559999");
        tap(forgot.findViewById(R.id.tv_submit));
        // A well-formed number with no account is refused by the server, and the empty otps object
        // shows no code was stored for either attempt.
        assertEquals("No account found with this number.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.state.getJSONObject("otps").length());
    }

    @Test
    public void blankCodeAndMismatchedPasswordsShowTheirMessages() throws Exception {
        // The "from" extra is set to "forgot" so the OTP screen is built on the reset path without
        // the earlier screens.
        Intent intent = new Intent().putExtra("from", "forgot");
        OTPVerificationActivity otp = Robolectric.buildActivity(OTPVerificationActivity.class, intent).setup().get();
        // A lone space counts as blank and brings up the otp_blank_error message.
        type(otp, R.id.et_otp, " ");
        tap(otp.findViewById(R.id.tv_verify));
        assertEquals(otp.getString(R.string.otp_blank_error), ShadowToast.getTextOfLatestToast());

        SetNewPasswordActivity set = AppDriver.launch(SetNewPasswordActivity.class);
        type(set, R.id.et_password, "newpass1");
        type(set, R.id.et_conf_password, "newpass2");
        tap(set.findViewById(R.id.tv_submit));
        assertEquals(set.getString(R.string.password_cpassword_notmatch_error), ShadowToast.getTextOfLatestToast());
    }
}
