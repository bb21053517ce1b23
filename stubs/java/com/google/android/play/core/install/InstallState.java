// Stand-in for com.google.android.play.core.install.InstallState (Play in-app updates need the Play Store).
package com.google.android.play.core.install;

public final class InstallState {
    /** InstallStatus.UNKNOWN */
    private final int installStatus;

    public InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    public int installStatus() { return installStatus; }
    public long bytesDownloaded() { return 0; }
    public long totalBytesToDownload() { return 0; }
    public int installErrorCode() { return 0; }
    public String packageName() { return null; }
}
