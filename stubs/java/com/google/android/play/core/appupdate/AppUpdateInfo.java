// Stand-in for com.google.android.play.core.appupdate.AppUpdateInfo (Play in-app updates need the Play
// Store): there is never an update here.
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {
    /** UpdateAvailability.UPDATE_NOT_AVAILABLE */
    public static final int UPDATE_NOT_AVAILABLE = 1;

    private final String packageName;
    private final int availableVersionCode;

    AppUpdateInfo(String packageName, int availableVersionCode) {
        this.packageName = packageName;
        this.availableVersionCode = availableVersionCode;
    }

    public String packageName() { return packageName; }
    public int availableVersionCode() { return availableVersionCode; }
    public int updateAvailability() { return UPDATE_NOT_AVAILABLE; }
    public int installStatus() { return 0; }
    public boolean isUpdateTypeAllowed(int appUpdateType) { return false; }
    public Integer clientVersionStalenessDays() { return null; }
    public int updatePriority() { return 0; }
}
