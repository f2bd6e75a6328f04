// Stand-in for Android Image Cropper's CropImageActivity (needs an <activity> entry in the app manifest).
// It opens the image picker, shows the picked image in a CropImageView with a "Crop" button, saves the
// crop to a JPEG in the cache directory and returns it: RESULT_OK with CropImage.ActivityResult (its Uri),
// CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with the error, or RESULT_CANCELED when nothing was picked.
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;

public class CropImageActivity extends AppCompatActivity implements CropImageView.OnCropImageCompleteListener {
    private static final int PICK_IMAGE_CHOOSER_REQUEST_CODE = 200;
    private static final String STATE_IMAGE_URI = "imageUri";

    private CropImageView cropImageView;
    private Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        cropImageView = new CropImageView(this);
        String guidelines = getIntent().getStringExtra(CropImage.CROP_IMAGE_EXTRA_GUIDELINES);
        cropImageView.setGuidelines(guidelines != null
                ? CropImageView.Guidelines.valueOf(guidelines) : CropImageView.Guidelines.ON_TOUCH);
        cropImageView.setFixedAspectRatio(
                getIntent().getBooleanExtra(CropImage.CROP_IMAGE_EXTRA_FIX_ASPECT_RATIO, false));
        cropImageView.setOnCropImageCompleteListener(this);
        root.addView(cropImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        // Only a Crop button is offered in this stub, unlike the library's activity, whose menu
        // also lets the user rotate the image before cropping.
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(v -> cropImage());
        root.addView(crop, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        imageUri = savedInstanceState != null ? savedInstanceState.getParcelable(STATE_IMAGE_URI) : null;
        if (imageUri != null) {
            cropImageView.setImageUriAsync(imageUri);
        } else if (savedInstanceState == null) {
            // The chooser lists only GET_CONTENT sources in this stub, unlike the library, whose
            // picker chooser also offers camera apps.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(Intent.createChooser(pick, "Select source"), PICK_IMAGE_CHOOSER_REQUEST_CODE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_IMAGE_URI, imageUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE_CHOOSER_REQUEST_CODE) {
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        imageUri = data.getData();
        cropImageView.setImageUriAsync(imageUri);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    private void cropImage() {
        try {
            File output = File.createTempFile("cropped", ".jpg", getCacheDir());
            cropImageView.saveCroppedImageAsync(Uri.fromFile(output));
        } catch (IOException e) {
            finishWith(null, e);
        }
    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        finishWith(result.getUri(), result.getError());
    }

    private void finishWith(Uri uri, Exception error) {
        Intent data = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(uri, error));
        setResult(error == null ? RESULT_OK : CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, data);
        finish();
    }
}
