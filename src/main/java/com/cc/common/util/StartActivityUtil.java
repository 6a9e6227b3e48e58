/*
 * Opens a link with ACTION_VIEW after first checking that the named package is installed. A toast
 * built from appName reports when the package is missing or no activity can handle the link. An
 * empty link returns immediately without any message. The intent does not target the checked
 * package, so any app that handles the link may open it.
 */
package com.cc.common.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

public class StartActivityUtil {
    public static void openExternalLink(FragmentActivity activity, String link, String pkn, String appName) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        PackageManager packageManager = activity.getPackageManager();
        try {
            packageManager.getPackageInfo(pkn, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(activity, "未安装".concat(appName), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "未安装".concat(appName), Toast.LENGTH_SHORT).show();
        }
    }
}
