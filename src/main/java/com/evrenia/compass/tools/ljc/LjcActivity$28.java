package com.evrenia.compass.tools.ljc;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureOnlyCameraFragment;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.utils.DoubleUtils;
import com.evrenia.compass.tools.R;

/**
 * Callback for the CAMERA permission request.
 */
class LjcActivity$28 implements OnPermissionCallback {
    public final LjcActivity activity;

    public LjcActivity$28(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(boolean granted) {
        PictureSelector pictureSelector = new PictureSelector(this.activity);

        PictureSelectionCameraModel pictureSelectionCameraModel = new PictureSelectionCameraModel(pictureSelector);

        LjcActivity$29 resultListener = new LjcActivity$29(this.activity);

        // Ignore repeated taps in quick succession
        if (!DoubleUtils.a()) {
            Activity activity = (Activity) pictureSelector.a.get();
            if (activity == null) {
                throw new NullPointerException("Activity cannot be null");
            }
            SelectorConfig config = pictureSelectionCameraModel.a;
            config.Q = true;
            config.Z = resultListener;
            FragmentManager sfm = null;
            if (activity instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = ((FragmentActivity) activity);
                sfm = fragmentActivity.getSupportFragmentManager();
            }
            if (sfm == null) {
                throw new NullPointerException("FragmentManager cannot be null");
            }
            // Removes any previous instance with this tag first, so two camera fragments are never
            // stacked on top of each other.
            Fragment pictureSelectorFragment = sfm.findFragmentByTag("PictureOnlyCameraFragment");
            if (pictureSelectorFragment != null) {
                sfm.beginTransaction().remove(pictureSelectorFragment).commitAllowingStateLoss();
            }

            PictureOnlyCameraFragment cameraFragment = new PictureOnlyCameraFragment();
            // Added to the back stack so Back closes the camera. commitAllowingStateLoss lets the
            // commit go through even after the state has been saved.
            sfm.beginTransaction()
                    .add(android.R.id.content, cameraFragment, "PictureOnlyCameraFragment")
                    .addToBackStack("PictureOnlyCameraFragment")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public final void b(boolean never) {
        if (!XXPermissions.a(this.activity, "android.permission.CAMERA")) {
            this.activity.missingPermissions.append("相机功能");
        }
        this.activity.cameraDialog = LjcActivity.createDialog(this.activity, R.layout.sc4jq_camera_dialog, new LjcActivity$30(this.activity), new LjcActivity$31(this.activity, never));
        this.activity.cameraDialog.show();
    }

}
