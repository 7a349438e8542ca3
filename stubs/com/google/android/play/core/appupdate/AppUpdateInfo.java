// Stand-in for Play Core's AppUpdateInfo (a store service, served by Google's repository only):
// what the store says about a newer version of the app.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int availability;

    public AppUpdateInfo(int availability, int availableVersionCode) {
        this.availability = availability;
    }

    public int updateAvailability() {
        return availability;
    }
}
