/*
 * Tests the profile form in Robolectric. The form is filled from the server's account when
 * AfterLoginMenuActivity is launched with UserID "1" in the session. Submit sends the fields, and
 * any chosen picture, to the edit-profile route. The tests do four things: save a new date,
 * gender, location and camera photo; blank each required field in turn; load a stored gender and
 * save a new e-mail; and upload a camera photo and a gallery picture with external storage pointed
 * at a missing path. Assertions read server.state directly, which the routes change in place.
 */
package com.prilavia.fragment;

import static com.prilavia.activity.AfterLoginMenuActivityTest.openMenu;
import static com.prilavia.activity.LoginActivityTest.tap;
import static com.prilavia.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.RadioButton;

import com.prilavia.AppDriver;
import com.prilavia.R;
import com.prilavia.activity.AfterLoginMenuActivity;
import com.prilavia.server.NewsServer;
import com.prilavia.utility.SessionManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Paths;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class UserProfileFragmentTest {
    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer(0);
        SessionManager.setSharedPreference(RuntimeEnvironment.getApplication(), "UserID", "1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileFillsFormAndAChangeWithDateGenderAndPhotoIsSaved() throws Exception {
        AfterLoginMenuActivity menu = AppDriver.launch(AfterLoginMenuActivity.class);
        assertEquals("Demo User", text(menu, R.id.et_name));
        assertEquals("demo@prilavia.test", text(menu, R.id.et_email));
        assertEquals("3405550100", text(menu, R.id.etMobileNumber));

        tap(menu.findViewById(R.id.etDate_of_Birth));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so month 2 is March. The saved value is "5-3-1990":
        // day, month, then year, with no leading zeros.
        picker.updateDate(1990, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        menu.findViewById(R.id.rbFemale).performClick();
        type(menu, R.id.etLocation, "Frederiksted, St. Croix");

        // From here on, Robolectric reports both permissions as granted.
        shadowOf(menu.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(menu.findViewById(R.id.ivUserImage));
        // Item 0 of the image dialog starts an activity for result. The next lines answer it with
        // an 8x8 bitmap in the "data" extra, the way a camera returns a thumbnail.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult camera = shadowOf(menu).getNextStartedActivityForResult();
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(menu).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));

        tap(menu.findViewById(R.id.tvSubmit));
        assertEquals("Profile updated successfully.", ShadowToast.getTextOfLatestToast());
        JSONObject user = server.state.getJSONArray("users").getJSONObject(0);
        assertEquals("5-3-1990", user.getString("dob"));
        // Choosing the female button is expected to save gender "2".
        assertEquals("2", user.getString("gender"));
        // editProfile names each upload profile/<user_id>-<count of uploads + 1>.jpg. The next
        // line shows there was no earlier upload, so this is profile/1-1.jpg under the uploads
        // URL.
        assertTrue(user.getString("profile_pic").startsWith("https://service.example/uploads/profile/1-"));
        assertEquals(1, server.state.getJSONObject("uploads").length());

        openMenu(menu, 0);
        assertEquals("Frederiksted, St. Croix", text(menu, R.id.etLocation));
        assertEquals("5-3-1990", text(menu, R.id.etDate_of_Birth));
    }

    @Test
    public void eachEmptyFieldShowsItsMessage() throws Exception {
        AfterLoginMenuActivity menu = AppDriver.launch(AfterLoginMenuActivity.class);
        // Each pair is a field and the message expected when only that field is blank. A blank
        // e-mail gives email_not_macth_error, not a blank-field message.
        int[][] fields = {{R.id.et_name, R.string.name_blank_error}, {R.id.et_email, R.string.email_not_macth_error},
                {R.id.etDate_of_Birth, R.string.date_of_birth_not_match_error}, {R.id.etLocation, R.string.location_blank_error},
                {R.id.etMobileNumber, R.string.mobile_number_blank_error}, {R.id.etZipCode, R.string.zipcode_blank_error}};
        for (int[] field : fields) {
            String kept = text(menu, field[0]);
            type(menu, field[0], "");
            tap(menu.findViewById(R.id.tvSubmit));
            assertEquals(menu.getString(field[1]), ShadowToast.getTextOfLatestToast());
            // Restoring the field keeps exactly one field blank in each case; otherwise a later
            // case would start with two blank fields.
            type(menu, field[0], kept);
        }
    }

    @Test
    public void loadedGenderAndAChangedEmailAreSaved() throws Exception {
        // JSONObject.put returns the object it was called on. user is therefore the stored account
        // itself, and the asserts below see what edit_profile wrote into it.
        JSONObject user = server.state.getJSONArray("users").getJSONObject(0).put("gender", "2");
        AfterLoginMenuActivity menu = AppDriver.launch(AfterLoginMenuActivity.class);
        assertTrue(((RadioButton) menu.findViewById(R.id.rbFemale)).isChecked());

        type(menu, R.id.et_email, "demo.user@prilavia.test");
        tap(menu.findViewById(R.id.tvSubmit));
        assertEquals("2", user.getString("gender"));
        assertEquals("demo.user@prilavia.test", user.getString("email"));
    }

    @Test
    public void galleryPictureAndCameraPhotoWithoutExternalStorageAreUploaded() throws Exception {
        AfterLoginMenuActivity menu = AppDriver.launch(AfterLoginMenuActivity.class);
        shadowOf(menu.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        Uri picture = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] bytes = png.toByteArray();
        // Each open of the gallery URI gets a new stream over the same PNG bytes.
        shadowOf(menu.getContentResolver()).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(bytes));
        // Points external storage at a path that does not exist, the condition the test name gives
        // for the camera photo.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/nonexistent"));

        // Item 0 answers with a camera bitmap in the "data" extra; item 1 answers with the gallery
        // URI as the result's data. Each submit must add exactly one upload.
        for (int item = 0; item < 2; item++) {
            tap(menu.findViewById(R.id.ivUserImage));
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
            ShadowActivity.IntentForResult pick = shadowOf(menu).getNextStartedActivityForResult();
            shadowOf(menu).receiveResult(pick.intent, Activity.RESULT_OK, item == 1 ? new Intent().setData(picture)
                    : new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
            tap(menu.findViewById(R.id.tvSubmit));
            assertEquals("Profile updated successfully.", ShadowToast.getTextOfLatestToast());
            assertEquals(item + 1, server.state.getJSONObject("uploads").length());
        }
        // The second upload, the gallery picture, is named profile/1-2.jpg by editProfile. It must
        // hold the registered PNG bytes exactly, Base64-encoded.
        assertEquals(Base64.getEncoder().encodeToString(bytes), server.state.getJSONObject("uploads").getString("profile/1-2.jpg"));
    }
}
