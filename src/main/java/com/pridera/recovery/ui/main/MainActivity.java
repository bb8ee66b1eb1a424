package com.pridera.recovery.ui.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.pridera.recovery.R;
import com.pridera.recovery.ui.BaseActivity;
import com.pridera.recovery.ui.analy.AnalyActivity;

/**
 * Launcher screen: one button that opens the scan, once the storage permissions are granted.
 */
public final class MainActivity extends BaseActivity {

    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_scan).setOnClickListener(v -> {
            if (hasPermissions()) {
                openScan();
            } else {
                requestPermissions(PERMISSIONS, 0);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (hasPermissions()) {
            openScan();
        }
    }

    private boolean hasPermissions() {
        for (String permission : PERMISSIONS) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void openScan() {
        startActivity(new Intent(this, AnalyActivity.class));
    }
}
