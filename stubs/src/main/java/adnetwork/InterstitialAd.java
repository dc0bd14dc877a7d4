package adnetwork;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * STAND-IN for the ad network's interstitial ad (no ad network can be reached here): a blank placeholder dialog
 * for a publisher id that the user closes. It loads nothing and shows no ad content.
 */
public final class InterstitialAd {
    private InterstitialAd() {
    }

    public static void show(final Activity activity, final String publisherId) {
        new AlertDialog.Builder(activity)
                .setTitle("Ad (" + publisherId + ")")
                .setPositiveButton("Close", null)
                .show();
    }
}
