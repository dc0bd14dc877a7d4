/*
 * Builds each screen as a vertical stack: an ad banner on top when the edition is not PRO, then a
 * body that holds a content area and a button bar. Subclasses fill the content area and the bar
 * through the add methods. relayout reads the display size and sets the bar as a row under the
 * content in portrait or a column beside it in landscape. It also makes this layout's banner the
 * one the static ad switch acts on. applyPreferences passes the saved colours, padding and text
 * size to hooks that subclasses override.
 */
package com.prisatix.android;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import adnetwork.AdBanner;
import adnetwork.InterstitialAd;

/**
 * The screen layout of every activity: a content area that fills the screen, a bar for buttons (a row under the
 * content in portrait, a column beside it in landscape) and, in editions that are not PRO, an ad banner.
 */
public abstract class AbstractAdLayout extends LinearLayout {
    /**
     * Read when a banner is built and when an interstitial is shown, so setPublisherId has to run
     * before a layout is constructed for its banner to get the id.
     */
    private static String publisherId = null;
    /**
     * Banner of the layout that last ran relayout, shared by every instance; it becomes null after
     * a PRO layout runs relayout.
     */
    private static View shownBanner = null;

    protected final Activity activity;
    protected final AssetManager assets;
    protected boolean isPortrait = true;
    /**
     * Screen values in pixels, filled by readScreenSize at construction and on each relayout.
     */
    protected int screenWidth = 0;
    protected int screenHeight = 0;
    protected int longSide = 0;
    protected int shortSide = 0;
    protected int maxImageSize = 0;

    private final LinearLayout body;
    private final LinearLayout contentArea;
    private final LinearLayout bottomBar;
    /**
     * Stays null in PRO, so that edition never shows or toggles a banner.
     */
    private View banner = null;

    public AbstractAdLayout(final Activity activity) {
        super(activity);
        this.activity = activity;
        this.assets = activity.getAssets();
        this.setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundColor(SavedPreferences.getIntPreference("BackgroundColor", Color.BLACK));

        if (AppInfo.getAppType() != AppType.PRO) {
            this.banner = new AdBanner(activity, publisherId);
            // Added before the body, so it sits above the content in this vertical layout.
            this.addView(this.banner);
        }
        this.body = new LinearLayout(activity);
        // Height 0 with weight 1 lets the body take all the height the banner leaves.
        this.addView(this.body, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0F));
        this.contentArea = new LinearLayout(activity);
        this.contentArea.setOrientation(LinearLayout.VERTICAL);
        this.bottomBar = new LinearLayout(activity);
        this.body.addView(this.contentArea);
        // Both children get only default parameters here; relayout gives them their
        // orientation-specific sizes.
        this.body.addView(this.bottomBar);
        this.readScreenSize();
    }

    public static void setPublisherId(final String id) {
        publisherId = id;
    }

    /** Shows or hides the ad banner of the layout on screen. */
    public static void setAdsVisible(final boolean visible) {
        if (shownBanner != null) {
            shownBanner.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows an interstitial ad after start-up, in editions that are not PRO. */
    public static void showRegistrationOrInterstitialAd(final Activity activity, final AbstractAdLayout layout) {
        if (AppInfo.getAppType() != AppType.PRO && layout != null) {
            InterstitialAd.show(activity, publisherId);
        }
    }

    private void readScreenSize() {
        final DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;
        // A square screen counts as portrait. For example, 1080 by 1920 gives portrait, longSide
        // 1920, shortSide 1080 and maxImageSize 1080.
        this.isPortrait = (this.screenHeight >= this.screenWidth);
        this.longSide = Math.max(this.screenWidth, this.screenHeight);
        this.shortSide = Math.min(this.screenWidth, this.screenHeight);
        this.maxImageSize = this.shortSide;
    }

    /** Reads the screen size and orientation again and arranges the content and the bar for it. */
    public void relayout() {
        this.readScreenSize();
        // The bar lays out its buttons across the body's direction: a horizontal row in portrait
        // and a vertical column in landscape.
        this.body.setOrientation(this.isPortrait ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        this.bottomBar.setOrientation(this.isPortrait ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        if (this.isPortrait) {
            // Zero height with weight 1 gives the content whatever height the wrapped bar leaves.
            this.contentArea.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0F));
            this.bottomBar.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        } else {
            // In landscape the content gets zero width with weight 1, so the bar keeps its natural
            // width beside it.
            this.contentArea.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0F));
            this.bottomBar.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Takes the static slot, so later setAdsVisible calls act on this layout's banner.
        shownBanner = this.banner;
        setAdsVisible(true);
    }

    /** Applies the saved settings through the hooks below. */
    public void applyPreferences() {
        // The default hooks do nothing, and subclasses override them. The text size factor falls
        // back to 1.25 when none is stored.
        this.onTextColorChanged(SavedPreferences.getIntPreference("TextColor", Color.WHITE));
        this.setBackgroundColor(SavedPreferences.getIntPreference("BackgroundColor", Color.BLACK));
        this.onTextPaddingChanged(SavedPreferences.getIntPreference("TextPadding", 0));
        this.onTextSizeChanged(SavedPreferences.getFloatPreference("TextSizeFactor"));
    }

    protected void onTextColorChanged(final int color) {
    }

    protected void onTextPaddingChanged(final int padding) {
    }

    protected void onTextSizeChanged(final float factor) {
    }

    protected final void addContentView(final View view) {
        this.contentArea.addView(view);
    }

    protected final void addBottomView(final View view) {
        this.bottomBar.addView(view);
    }

    protected final void addBottomViewWithParams(final View view, final LinearLayout.LayoutParams params) {
        this.bottomBar.addView(view, params);
    }

    protected final void clearBottomViews() {
        this.bottomBar.removeAllViews();
    }

    /** Pads the bar with the saved text padding, as the content is padded. */
    protected final void updateBottomPadding() {
        final int padding = SavedPreferences.getIntPreference("TextPadding", 0);
        // The top stays zero, and the sides and bottom use the saved value; for example, 8 gives
        // (8, 0, 8, 8).
        this.bottomBar.setPadding(padding, 0, padding, padding);
    }

    public void setBottomVisible(final boolean visible) {
        this.bottomBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
