/*
 * Shows the front camera's live preview full-screen, like a mirror. onCreate checks the CAMERA
 * permission and either starts the preview at once or asks for it with request code 1, which
 * onRequestPermissionsResult answers. initCameraPreview attaches a SurfaceHolder callback. Its
 * surfaceCreated opens the camera chosen by findFrontCameraId and starts the preview, and its
 * surfaceDestroyed stops and releases it. The camera field is shared state between those two
 * callbacks.
 */
package org.brilaria.leblanc.weather.core.ui.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;

import org.brilaria.leblanc.weather.R;

public class MirrorActivity extends AppCompatActivity
{
    /**
     * Passed to requestPermissions in onCreate. It holds only CAMERA, so grantResults later has at
     * most one entry.
     */
    public static final String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};

    public SurfaceView surfaceView;
    public SurfaceHolder surfaceHolder;
    public Camera camera;

    /**
     * Starts the mirror with a plain Intent carrying no extras.
     */
    public static void start(Context context)
    {
        Intent intent = new Intent(context, MirrorActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Lets the layout draw beneath the status bar, and makes the status bar icons dark so they
        // show on a light background.
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        setContentView(R.layout.leblanc_weather_activity_mirror);

        findViewById(R.id.leblanc_weather_iv_back).setOnClickListener(this::onBackClick);

        // With the permission already held, the preview starts in onCreate and no request is made.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED)
        {
            initCameraPreview();
        }
        else
        {
            // Request code 1 must match the case in onRequestPermissionsResult, or the grant would
            // never start the preview.
            ActivityCompat.requestPermissions(this, cameraPermissions, 1);
        }
    }

    private void onBackClick(View view)
    {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode)
        {
            case 1:
            {
                // If the request is interrupted, grantResults can be empty; the loop then does
                // nothing and no preview starts.
                for (int grantResult : grantResults)
                {
                    if (grantResult == PackageManager.PERMISSION_GRANTED)
                    {
                        initCameraPreview();
                    }
                }
                break;
            }
        }
    }

    /**
     * Can run from onCreate or from the permission result. It needs the layout already set so that
     * R.id.surfaceView can be found.
     */
    public final void initCameraPreview()
    {
        surfaceView = findViewById(R.id.surfaceView);
        surfaceHolder = surfaceView.getHolder();

        SurfaceHolder.Callback callback = new SurfaceHolder.Callback()
        {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder)
            {
                // Keeps the field pointing at the holder the system passes in, which
                // setPreviewDisplay then uses.
                MirrorActivity.this.surfaceHolder = holder;

                MirrorActivity.this.camera = Camera.open(findFrontCameraId());
                // 旋转90
                MirrorActivity.this.camera.setDisplayOrientation(90);
                // The preview display must be attached before startPreview. An IOException is only
                // printed, and startPreview still runs afterwards.
                try
                {
                    MirrorActivity.this.camera.setPreviewDisplay(MirrorActivity.this.surfaceHolder);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
                MirrorActivity.this.camera.startPreview();
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height)
            {
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder)
            {
                // Frees the camera so the next mirror (or another app) can open it.
                if (MirrorActivity.this.camera != null)
                {
                    // The preview is stopped before release, and the field is then nulled so that
                    // a later destroy skips the block.
                    MirrorActivity.this.camera.stopPreview();
                    MirrorActivity.this.camera.release();
                    MirrorActivity.this.camera = null;
                }
            }
        };
        surfaceHolder.addCallback(callback);
        // The surface may already exist, in which case surfaceCreated will not be called again.
        if (surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid())
        {
            // Calls the callback by hand so the camera still opens when the surface existed before
            // addCallback.
            callback.surfaceCreated(surfaceHolder);
        }
    }

    /**
     * Scans camera ids from 0 up and returns the first front-facing one. For example, with the
     * back camera at 0 and the front at 1, it returns 1. If no camera faces front, it returns 0.
     */
    private static int findFrontCameraId()
    {
        // One CameraInfo is reused, and getCameraInfo overwrites it on each pass.
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++)
        {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
            {
                return i;
            }
        }
        return 0;
    }
}
