/*
 * Barcode and QR scanning screen built on the ZBar scanner view, which calls back into this
 * activity as its delegate. onStart starts the camera and scanning, onStop stops the camera and
 * onDestroy releases the view, so scanning runs only while the activity is visible. The first
 * decoded text goes back under "barCode" with RESULT_OK after a short vibration, and the activity
 * closes. A button toggles the flashlight, and a dark-scene hint is added to or removed from the
 * scan box tip as brightness changes.
 */
package com.lanletix.platform.ui.ui_pdaplatform.activity_public;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.lanletix.platform.ui.ui_pdaplatform.R;

public class FreeUI_QRCodeActivity extends AppCompatActivity implements QRCodeView.Delegate {

  private static final String TAG = FreeUI_QRCodeActivity.class.getSimpleName();
  private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;

  private ZBarView mZBarView;
  private ImageView ivLight;
  /**
   * Holds the flashlight state locally; it starts off and changes only through the button handler.
   */
  private boolean isLightOn = false;


  @SuppressLint("SourceLockedOrientationActivity")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.free_ui_activity_qrcode);


    // A missing extra or 0 locks portrait, and any other value locks landscape.
    int orientation = getIntent().getIntExtra("screenOrientation", 0);
    if (orientation == 0) {
      this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } else {
      this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    mZBarView = findViewById(R.id.zbarview);
    ivLight = findViewById(R.id.ivLight);

    openPermission();

    // Registering the delegate routes scan results, brightness changes and camera errors into the
    // methods below.
    mZBarView.setDelegate(this);

    ivLight.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (isLightOn) {
          mZBarView.closeFlashlight();
          ivLight.setImageResource(R.drawable.free_ui_light_off);
          isLightOn = false;
        } else {
          ivLight.setImageResource(R.drawable.free_ui_light_on);
          mZBarView.openFlashlight();
          isLightOn = true;
        }
      }
    });
  }

  @Override
  protected void onStart() {
    super.onStart();
    mZBarView.startCamera();
    mZBarView.startSpotAndShowRect();
  }

  @Override
  protected void onStop() {
    // Stops the camera whenever the activity is hidden; onStart restarts both the camera and
    // scanning.
    mZBarView.stopCamera();
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    mZBarView.onDestroy();
    super.onDestroy();
  }

  @Override
  public void onScanQRCodeSuccess(String result) {
    // The decoded text is returned under the "barCode" extra.
    setResult(Activity.RESULT_OK, new Intent().putExtra("barCode", result));
    vibrate();
    finish();
  }

  private void vibrate() {
    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    // Vibrates for 200 milliseconds.
    vibrator.vibrate(200);
  }

  private void openPermission() {
  }

  @Override
  public void onCameraAmbientBrightnessChanged(boolean isDark) {

    String tipText = mZBarView.getScanBoxView().getTipText();
    String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
    if (isDark) {
      // The contains check keeps the hint from being appended again on repeated dark events.
      if (!tipText.contains(ambientBrightnessTip)) {
        mZBarView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
      }
    } else {
      if (tipText.contains(ambientBrightnessTip)) {
        // Cuts the tip where the hint starts, so anything after the hint is dropped too; a tip
        // "Scan" with the hint appended becomes "Scan" again.
        tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
        mZBarView.getScanBoxView().setTipText(tipText);
      }
    }
  }

  @Override
  public void onScanQRCodeOpenCameraError() {
    Log.e(TAG, "打开相机出错");
  }

}
