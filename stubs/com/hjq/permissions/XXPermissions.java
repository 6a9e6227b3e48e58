/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no package registry serves: it asks
 * Android's own runtime permission dialog and reports the answer. The members keep the names that
 * the app calls: b adds a permission, c asks, static a tells granted, static d opens the app's
 * settings page.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class XXPermissions {
    private static int requests;
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    public XXPermissions(Context context) {
        this.context = context;
    }

    public XXPermissions b(String permission) {
        permissions.add(permission);
        return this;
    }

    public void c(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!a(context, p)) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            callback.a(true);
            return;
        }
        if (!(context instanceof ComponentActivity)) {
            callback.b(false);
            return;
        }
        ComponentActivity activity = (ComponentActivity) context;
        ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        holder[0] = activity.getActivityResultRegistry().register("xxpermissions" + requests++,
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    holder[0].unregister();
                    boolean never = false;
                    for (String p : missing) {
                        if (!Boolean.TRUE.equals(result.get(p)) && !a(context, p)) {
                            never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
                        }
                    }
                    boolean granted = true;
                    for (String p : missing) {
                        granted &= a(context, p);
                    }
                    if (granted) {
                        callback.a(true);
                    } else {
                        callback.b(never);
                    }
                });
        holder[0].launch(missing.toArray(new String[0]));
    }

    public static boolean a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The permission argument is ignored, and the app's details page always opens. XXPermissions
     * opens the settings page that belongs to the given permission when it has one.
     */
    public static void d(Activity activity, String permission) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
