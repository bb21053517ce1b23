// Stand-in for com.google.android.play.core.appupdate.AppUpdateManagerFactory (Play in-app updates need
// the Play Store): its manager reports the installed version and no update, unless a test offers one by
// setting offeredVersionCode; a started update flow opens the store's update screen (an intent with
// UPDATE_FLOW, which nothing here resolves) for a result, as Play's flow does.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import android.content.Intent;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class AppUpdateManagerFactory {
    /** The action of the stand-in's update screen. */
    public static final String UPDATE_FLOW = "com.google.android.play.core.appupdate.UPDATE_FLOW";

    /** A newer version the store offers (0: none); only a test sets it. */
    public static volatile int offeredVersionCode;

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        String packageName = context.getPackageName();
        int versionCode = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
            // keeps 0
        }
        int installed = versionCode;
        Set<InstallStateUpdatedListener> listeners = new CopyOnWriteArraySet<>();
        return new AppUpdateManager() {
            @Override
            public Task<AppUpdateInfo> getAppUpdateInfo() {
                int offered = offeredVersionCode;
                return Tasks.forResult(offered > installed
                        ? new AppUpdateInfo(packageName, offered, true) : new AppUpdateInfo(packageName, installed));
            }

            @Override
            public void registerListener(InstallStateUpdatedListener listener) {
                // Listeners are only stored: this stub never calls onStateUpdate, where Play
                // reports download and install progress to them.
                listeners.add(listener);
            }

            @Override
            public void unregisterListener(InstallStateUpdatedListener listener) {
                listeners.remove(listener);
            }

            @Override
            public Task<Void> completeUpdate() {
                // Completes at once and installs nothing, where Play installs the downloaded
                // update and restarts the app.
                return Tasks.forResult(null);
            }

            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode) {
                if (appUpdateInfo.updateAvailability() != AppUpdateInfo.UPDATE_AVAILABLE) return false;
                activity.startActivityForResult(new Intent(UPDATE_FLOW)
                        .putExtra("versionCode", appUpdateInfo.availableVersionCode())
                        .putExtra("updateType", appUpdateType), requestCode);
                return true;
            }
        };
    }
}
