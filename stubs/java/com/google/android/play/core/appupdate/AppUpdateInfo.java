// Stand-in for com.google.android.play.core.appupdate.AppUpdateInfo (Play in-app updates need the Play
// Store): there is no update here unless a test offers one (AppUpdateManagerFactory.offeredVersionCode).
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {
    /** UpdateAvailability.UPDATE_NOT_AVAILABLE */
    public static final int UPDATE_NOT_AVAILABLE = 1;
    /** UpdateAvailability.UPDATE_AVAILABLE */
    public static final int UPDATE_AVAILABLE = 2;

    private final String packageName;
    private final int availableVersionCode;
    private final boolean available;

    AppUpdateInfo(String packageName, int availableVersionCode) {
        this(packageName, availableVersionCode, false);
    }

    AppUpdateInfo(String packageName, int availableVersionCode, boolean available) {
        this.packageName = packageName;
        this.availableVersionCode = availableVersionCode;
        this.available = available;
    }

    public String packageName() { return packageName; }
    public int availableVersionCode() { return availableVersionCode; }
    public int updateAvailability() { return available ? UPDATE_AVAILABLE : UPDATE_NOT_AVAILABLE; }
    public int installStatus() { return 0; }
    /**
     * The update type is ignored here and only availability decides; Play answers for the given
     * type, flexible or immediate.
     */
    public boolean isUpdateTypeAllowed(int appUpdateType) { return available; }
    public Integer clientVersionStalenessDays() { return null; }
    public int updatePriority() { return 0; }
}
