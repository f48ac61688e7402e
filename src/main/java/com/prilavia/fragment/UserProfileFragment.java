/*
 * Lets the signed-in user view and edit their profile. getProfile fills the form from the server,
 * the radio group keeps the gender code in step, a date picker capped at the fragment's creation
 * time fills the birth date, and the camera or gallery result is written to a file in the cache
 * directory. On submit, validation checks the fields in a fixed order and only then calls
 * editProfile, which posts a multipart form. The image part is added only when userImageFile has
 * been set. The shared fields gender, userImageFile, userChosenTask and dpd carry state between
 * these callbacks.
 */
package com.prilavia.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prilavia.R;
import com.prilavia.activity.AfterLoginMenuActivity;
import com.prilavia.bean.UserBean;
import com.prilavia.restApi.GlobalValues;
import com.prilavia.restApi.MethodManager;
import com.prilavia.utility.SessionManager;
import com.prilavia.utility.UtilMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;

import org.json.JSONObject;

/**
 * Serves as the click listener for the three views registered in initViews and dispatches on the
 * view id.
 */
public class UserProfileFragment extends BaseFragment implements View.OnClickListener {

    Context mContext;
    public String TAG = this.getClass().getName();
    AfterLoginMenuActivity mActivity;
    EditText et_name, et_email, etDate_of_Birth, etLocation, etMobileNumber, etZipCode;
    /**
     * gender holds the code sent to the server: "1" for the male button (the default) and "2" for
     * the female one; user_DOB receives the picked date in year-month-day order.
     */
    String gender = "1", user_DOB;
    TextView tvSubmit;
    RadioButton rbMale, rbFemale;
    RadioGroup rgMaleFemale;
    private ImageView ivUserImage;
    /**
     * Remembers which photo option was tapped so the permission result for request code 123 can
     * launch the matching intent.
     */
    private String userChosenTask;
    /**
     * Captured once in onCreateView and used as the date picker's maximum, so the cap is the
     * moment the view was created, not when the picker opens.
     */
    private Calendar calendar;
    /**
     * Request codes that tell onActivityResult whether the result came from the gallery chooser or
     * the camera.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    private DatePickerDialog dpd = null;
    /**
     * Request code for the camera permission asked for in requestPermission.
     */
    final int PERMISSION_REQUEST_CODE = 1011;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_profile, container, false);
        mContext = getActivity();
        // The cast requires AfterLoginMenuActivity as host; mActivity is also used for the content
        // resolver and the permission request.
        mActivity = (AfterLoginMenuActivity) getActivity();
        calendar = Calendar.getInstance();
        initViews(view);
        // initViews must already have run, because the response callback writes into the edit
        // texts and the radio group.
        getProfile();
        // Every checked change, including rgMaleFemale.check from getProfile's response, updates
        // gender; an id matching neither case leaves it unchanged.
        rgMaleFemale.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbMale:
                        gender = "1";
                        break;

                    case R.id.rbFemale:
                        gender = "2";
                        break;
                }
            }
        });

        return view;
    }

    private void initViews(View view) {
        rbMale = view.findViewById(R.id.rbMale);
        rbFemale = view.findViewById(R.id.rbFemale);
        rgMaleFemale = view.findViewById(R.id.rgMaleFemale);
        et_name = view.findViewById(R.id.et_name);
        et_email = view.findViewById(R.id.et_email);
        etDate_of_Birth = view.findViewById(R.id.etDate_of_Birth);
        etLocation = view.findViewById(R.id.etLocation);
        etMobileNumber = view.findViewById(R.id.etMobileNumber);
        etZipCode = view.findViewById(R.id.etZipCode);
        tvSubmit = view.findViewById(R.id.tvSubmit);
        ivUserImage = view.findViewById(R.id.ivUserImage);

        tvSubmit.setOnClickListener(this);
        ivUserImage.setOnClickListener(this);
        etDate_of_Birth.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden before every action so it does not cover the dialogs opened
        // below.
        UtilMethod.hideKeyBoard(mContext, view);
        switch (view.getId()) {
            case R.id.ivUserImage:
                selectImage();
                break;

            case R.id.tvSubmit:
                validation();
                break;

            case R.id.etDate_of_Birth:
                showDatePicker();
                break;

        }
    }

    /**
     * Each check runs in order and stops at the first failure with a toast. For example, a name
     * "A" with an empty email stops at the email check, and the birth date and later fields are
     * not looked at. A missing email and an email rejected by isValidEmail show the same message.
     */
    private void validation() {
        final String user_name = et_name.getText().toString();
        final String user_email = et_email.getText().toString();
        final String user_dob = etDate_of_Birth.getText().toString();
        final String user_Location = etLocation.getText().toString();
        final String user_mobile_number = etMobileNumber.getText().toString();
        final String user_zipCode = etZipCode.getText().toString();

        if (UtilMethod.isStringNullOrBlank(user_name)) {
            UtilMethod.showToast(getResources().getString(R.string.name_blank_error), mContext);
        } else if (UtilMethod.isStringNullOrBlank(user_email)) {
            UtilMethod.showToast(getResources().getString(R.string.email_not_macth_error), mContext);
        } else if (!UtilMethod.isValidEmail(user_email)) {
            UtilMethod.showToast(getResources().getString(R.string.email_not_macth_error), mContext);
        } else if (UtilMethod.isStringNullOrBlank(user_dob)) {
            UtilMethod.showToast(getResources().getString(R.string.date_of_birth_not_match_error), mContext);
        } else if (UtilMethod.isStringNullOrBlank(user_Location)) {
            UtilMethod.showToast(getResources().getString(R.string.location_blank_error), mContext);
        } else if (UtilMethod.isStringNullOrBlank(user_mobile_number)) {
            UtilMethod.showToast(getResources().getString(R.string.mobile_number_blank_error), mContext);
        } else if (UtilMethod.isStringNullOrBlank(user_zipCode)) {
            UtilMethod.showToast(getResources().getString(R.string.zipcode_blank_error), mContext);
        } else {
            // Reached only when every field passes; editProfile reads the fields again from the
            // views rather than using these locals.
            editProfile();
        }

    }

    private void getProfile() {
        try {
            // An offline device gets an error and no request, so the form stays as inflated.
            if (!UtilMethod.isNetworkAvailable(mContext)) {
                UtilMethod.showNetworkError(mContext);
                return;
            }
            showProgress(mContext);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", SessionManager.getSharedPreferences(mContext, "UserID"));

            GlobalValues.getMethodManagerObj(mContext, "https://service.example/api/get_profile", jsonObject.toString(), true,
                    new MethodManager() {
                        @Override
                        public void onResponse(String response) {
                            hideProgress();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String responseCode = jsonObject.optString("responseCode");
                                String message = jsonObject.optString("message");

                                // Only a "200" code fills the form; any other code, including a
                                // missing one, shows the server message.
                                if (responseCode.equals("200")) {
                                    UserBean userBean = new UserBean();
                                    userBean.setUser_id(jsonObject.optString("user_id"));
                                    userBean.setEmail(jsonObject.optString("email"));
                                    userBean.setDisplay_name(jsonObject.optString("display_name"));
                                    userBean.setDob(jsonObject.optString("dob"));
                                    userBean.setGender(jsonObject.optString("gender"));
                                    userBean.setZipcode(jsonObject.optString("zipcode"));
                                    userBean.setLocation(jsonObject.optString("location"));
                                    userBean.setMobile_no(jsonObject.optString("mobile_no"));
                                    userBean.setProfile_pic(jsonObject.optString("profile_pic"));

                                    et_name.setText(jsonObject.optString("display_name"));
                                    et_email.setText(jsonObject.optString("email"));
                                    etDate_of_Birth.setText(jsonObject.optString("dob"));
                                    etLocation.setText(jsonObject.optString("location"));
                                    etMobileNumber.setText(jsonObject.optString("mobile_no"));
                                    etZipCode.setText(jsonObject.optString("zipcode"));
                                    // Any gender value other than "2", including an empty one,
                                    // selects the male button.
                                    rgMaleFemale.check(jsonObject.optString("gender").equals("2") ? R.id.rbFemale : R.id.rbMale);
                                } else {
                                    UtilMethod.showToast(message, mContext);
                                }
                            } catch (Exception e) {
                                Log.e(TAG, e.toString());
                            }

                        }

                        @Override
                        public void onError(String error) {
                            hideProgress();
                        }

                        @Override
                        public void onError() {
                            hideProgress();
                        }
                    }).execute();
        } catch (Exception e) {
            hideProgress();
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Null until a camera or gallery result has been saved. Once set, it stays set, so every later
     * submit attaches the same file again.
     */
    File userImageFile = null;

    /**
     * Builds the form from the current view contents and the session user id. It uploads through
     * the multipart overload of getMethodManagerObj rather than a JSON body.
     */
    private void editProfile() {
        try {
            if (!UtilMethod.isNetworkAvailable(mContext)) {
                UtilMethod.showNetworkError(mContext);
                return;
            }
            showProgress(mContext);

            String user_id, user_name, user_dob, user_Location, user_mobile_number, user_zipCode, user_email;
            user_id=SessionManager.getSharedPreferences(mContext, "UserID");
            user_dob=etDate_of_Birth.getText().toString();
            user_email=et_email.getText().toString();
            user_Location=etLocation.getText().toString();
            user_zipCode=etZipCode.getText().toString();
            user_mobile_number=etMobileNumber.getText().toString();
            user_name=et_name.getText().toString();

            MultipartBody requestBody;
            // The two branches build identical text parts; they differ only in whether the
            // profile_pic file part is present.
            if (userImageFile != null) {
                // The image is always sent under the fixed file name "filename.jpg", whatever its
                // source.
                requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("user_id", user_id)
                        .addFormDataPart("display_name", user_name)
                        .addFormDataPart("email", user_email)
                        .addFormDataPart("dob", user_dob)
                        .addFormDataPart("gender", gender)
                        .addFormDataPart("zipcode", user_zipCode)
                        .addFormDataPart("location", user_Location)
                        .addFormDataPart("mobile_no", user_mobile_number)
                        .addFormDataPart("profile_pic", "filename.jpg",
                                RequestBody.create(MediaType.parse("image/*jpg"),
                                        userImageFile)).build();


            } else {

                requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("user_id", user_id)
                        .addFormDataPart("display_name", user_name)
                        .addFormDataPart("email", user_email)
                        .addFormDataPart("dob", user_dob)
                        .addFormDataPart("gender", gender)
                        .addFormDataPart("zipcode", user_zipCode)
                        .addFormDataPart("location", user_Location)
                        .addFormDataPart("mobile_no", user_mobile_number)
                        .build();
            }

            GlobalValues.getMethodManagerObj(mContext, "https://service.example/api/edit_profile", requestBody, new MethodManager() {
                @Override
                public void onResponse(String response) {
                    // Hidden before parsing so the indicator closes even when the response is not
                    // valid JSON.
                    hideProgress();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String responseCode = jsonObject.optString("responseCode");
                        String message = jsonObject.optString("message");

                        if (responseCode.equals("200")) {
                        }

                        // The server message is shown for both success and failure codes.
                        UtilMethod.showToast(message, mContext);
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                }

                @Override
                public void onError(String error) {
                    hideProgress();
                }

                @Override
                public void onError() {
                    hideProgress();
                }
            }).execute();
        } catch (Exception e) {
            hideProgress();
            Log.e(TAG, e.toString());
        }
    }


    /**
     * Options are matched by their localized strings, so the comparison holds in any language the
     * resources provide.
     */
    private void selectImage() {
        final CharSequence[] items = {getResources().getString(R.string.Take_Photo),
                getResources().getString(R.string.Choose_from_Library),
                getResources().getString(R.string.Cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getResources().getString(R.string.Add_Photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Checked on every tap; when it returns false, no intent is started here. The
                // chosen option is still stored in userChosenTask for the permission result to
                // resume.
                boolean result = UtilMethod.checkPermission(mContext);
                if (items[item].equals(getResources().getString(R.string.Take_Photo))) {
                    userChosenTask = getResources().getString(R.string.Take_Photo);
                    if (result)
                        cameraIntent();

                } else if (items[item].equals(getResources().getString(R.string.Choose_from_Library))) {
                    userChosenTask = getResources().getString(R.string.Choose_from_Library);
                    if (result)
                        galleryIntent();

                } else if (items[item].equals(getResources().getString(R.string.Cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser result comes back to onActivityResult under SELECT_FILE.
        startActivityForResult(Intent.createChooser(intent, mContext.getResources().getString(R.string.Select_File)), SELECT_FILE);
    }

    private void cameraIntent() {
        // The camera needs its own CAMERA permission. When it is missing, only the request is
        // made, and the user must tap the option again after granting it.
        if (checkPermission()) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            requestPermission();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the current image and userImageFile stay as
        // they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE)
                onSelectFromGalleryResult(data);
            else if (requestCode == REQUEST_CAMERA)
                onCaptureImageResult(data);
        }
    }

    private void onCaptureImageResult(Intent data) {
        // With no output URI on the capture intent, the camera returns only a small thumbnail
        // Bitmap in the "data" extra. That thumbnail is what gets uploaded, re-encoded as JPEG at
        // quality 90.
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        // The file name is the current time in milliseconds plus ".jpg", so each capture makes a
        // new cache file rather than overwriting the last one.
        File destination = new File(mContext.getCacheDir(),
                System.currentTimeMillis() + ".jpg");
        FileOutputStream fo;
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
            // Assigned only after the write succeeds; on an IOException the previous file, if any,
            // stays selected.
            userImageFile = destination;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The preview uses the in-memory thumbnail with a circular crop, so it appears even when
        // saving the file failed.
        Glide.with(mContext).applyDefaultRequestOptions(RequestOptions.circleCropTransform()).load(thumbnail).error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher).into(ivUserImage);
    }

    private void onSelectFromGalleryResult(Intent data) {
        Bitmap bm = null;
        if (data != null) {
            try {
                // The decoded bitmap is used only for the preview; the upload file below gets the
                // original bytes copied unchanged, whatever their format.
                bm = MediaStore.Images.Media.getBitmap(mActivity.getContentResolver(), data.getData());
                Uri filePath = data.getData();
                File destination = new File(mContext.getCacheDir(), System.currentTimeMillis() + ".jpg");
                InputStream in = mActivity.getContentResolver().openInputStream(filePath);
                // Okio streams the content into the cache file without loading it all into memory.
                BufferedSink sink = Okio.buffer(Okio.sink(destination));
                sink.writeAll(Okio.source(in));
                sink.close();
                in.close();
                userImageFile = destination;

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // When data is null or decoding failed, bm is null and Glide shows the launcher icon set
        // as the error image.
        Glide.with(mContext).applyDefaultRequestOptions(RequestOptions.circleCropTransform()).load(bm).error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher).into(ivUserImage);
    }


    private boolean checkPermission() {
        // Checks only the camera permission; storage access for the gallery goes through
        // UtilMethod.checkPermission instead.
        return (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
    }

    private void requestPermission() {
        // Requested through the host activity, so the result reaches onRequestPermissionsResult
        // here only if that activity passes it on.
        ActivityCompat.requestPermissions(mActivity, new String[]{android.Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty grantResults array, as when the request is interrupted, is treated as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.Permission_Granted), Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.Permission_Denied), Toast.LENGTH_SHORT).show();
                    // On API 23 and above, a still-denied permission opens an explanation dialog
                    // whose OK button asks again. The return ends handling as the break would.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            showMessageOKCancel(mContext.getResources().getString(R.string.You_need_to_allow_access_permissions), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (Build.VERSION.SDK_INT >= 23) {
                                        requestPermission();

                                    }
                                }
                            });

                            return;
                        }
                    }
                }
                break;
            // Resumes whichever photo option the user chose once the permission is granted; a
            // denial does nothing.
            case 123:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (userChosenTask.equals(mContext.getResources().getString(R.string.Take_Photo))) {
                        cameraIntent();
                    } else if (userChosenTask.equals(mContext.getResources().getString(R.string.Choose_from_Library))) {
                        galleryIntent();
                    }
                }
                break;
        }
    }


    /**
     * Cancel has no listener, so it only closes the dialog; the caller's action runs only on OK.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setPositiveButton(mContext.getResources().getString(R.string.Ok), okListener)
                .setNegativeButton(mContext.getResources().getString(R.string.Cancel), null)
                .create()
                .show();
    }

    public void showDatePicker() {
        // Closes a picker that is already open so repeated taps do not stack dialogs.
        if (dpd != null && dpd.isShowing())
            dpd.dismiss();

        // The picker opens on today's date, not on the birth date already in the field.
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        // Launch Date Picker Dialog
        final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);


        dpd = new DatePickerDialog(mContext,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int selectedyear,
                                          int selectedmonth, int selectedday) {
                        try {
                            // The picker's month is zero-based, hence the +1. Picking 5 March 1990
                            // gives selectedmonth 2, so the field shows "5-3-1990" and user_DOB
                            // becomes "1990-3-5", both without zero padding.
                            String dateString = selectedday + "-" + (selectedmonth + 1) + "-" + selectedyear;
                            // Parsing happens before the fields are updated, so a parse failure
                            // reaches the catch and leaves the field unchanged.
                            Date date1 = sdf.parse(dateString);
                            String currentDate = sdf.format(new java.util.Date());
                            Date date2 = sdf.parse(currentDate);

                            user_DOB = selectedyear + "-" + (selectedmonth + 1) + "-" + selectedday;
                            etDate_of_Birth.setText(dateString);
                            // Closes the dialog once the field is updated.
                            dpd.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, mYear, mMonth, mDay);
        // Blocks dates after the Calendar captured in onCreateView, so a future birth date cannot
        // be picked.
        dpd.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        dpd.show();
    }

}
