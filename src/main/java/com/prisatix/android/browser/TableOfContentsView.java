/*
 * Screen that lists the items of one asset subdirectory as a vertical column of buttons inside a
 * scroll view. The list is topped by an optional cover image and by a caption built from the app
 * label and the subdirectory. The constructor lays out the views, loads the cover and lists the
 * item names, then creates the buttons, either in a ButtonsLoadTask behind a loading dialog or
 * directly. Static flags shared by all instances control caption line breaks, button text gravity
 * and async loading. The options menu and the open methods serve the menu listeners, which reach
 * them through package-visible fields.
 */
package com.prisatix.android.browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prisatix.android.AbstractAdLayout;
import com.prisatix.android.AndroidTools;
import com.prisatix.android.AppInfo;
import com.prisatix.android.Button;
import com.prisatix.android.LocaleUtils;
import com.prisatix.android.SavedPreferences;
import com.prisatix.android.SettingsActivity;

/**
 * Table of contents with a button for each item of a subdirectory.
 */
public final class TableOfContentsView extends AbstractAdLayout {

    /**
     * Alternative cover image name, tried when the generic table_of_contents.jpg is missing;
     * computed once for all instances.
     */
    private static String tocImageName =
            LocaleUtils.imageName("table_of_contents.jpg", "png");
    /**
     * Static, and read by buildCaption each time it runs, so a disable call affects the captions
     * of views built afterwards.
     */
    private static boolean lineBreaksEnabled = true;
    /**
     * When true, the constructor builds the buttons in a ButtonsLoadTask; otherwise it builds them
     * on the calling thread.
     */
    private static boolean asyncLoad = true;
    /**
     * Read by createButtons for every button: text is left-aligned when false and centred
     * horizontally when true.
     */
    private static boolean centerGravity = false;
    private int loadProgress = 0;
    private String[] itemNames = null;
    private Button[] itemButtons = null;
    private String subdirectory = "";
    private ScrollView scrollView = null;
    /**
     * Holds the optional cover, the header and the item buttons, top to bottom; protected so
     * ButtonsLoadTask can add the buttons to it.
     */
    protected LinearLayout contentLayout = null;
    private TextView headerView = null;
    private ImageView imageView = null;
    private Bitmap coverBitmap = null;
    private AlertDialog loadingDialog = null;
    /**
     * Package-visible so the menu listeners can dismiss it.
     */
    protected TableOfContentsMenu optionsMenu = null;

    public TableOfContentsView(Activity activity, String subdirectory) {
        super(activity);
        this.subdirectory = subdirectory;
        optionsMenu = new TableOfContentsMenu(this, this.activity, Translations.translate("Options"));
        contentLayout = new LinearLayout(this.activity);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        scrollView = new ScrollView(this.activity);
        scrollView.setBackgroundColor(Color.TRANSPARENT);
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT));
        // The content layout is the scroll view's only child, so a long item list scrolls as a
        // whole.
        scrollView.addView(contentLayout);
        this.addContentView(scrollView);

        this.headerView = new TextView(this.activity);
        headerView.setText(buildCaption());
        headerView.setBackgroundColor(Color.TRANSPARENT);
        headerView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        headerView.setPadding(
                3, // left
                0, // top
                0, // right
                6); // bottom
        // Enlarges the caption to 1.5625 times its default pixel size; for example, a 16 px
        // default becomes 25 px.
        headerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, headerView.getTextSize() * 1.5625f);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contentLayout.addView(this.headerView);

        // Not cancelable, so it stays up until hideLoadingDialog runs after the buttons are added.
        this.loadingDialog = new AlertDialog.Builder(this.activity).create();
        this.loadingDialog.setTitle(Translations.translate("Loading index") + "...");
        this.loadingDialog.setCancelable(false);
        this.loadProgress = 0;
        try {
            Bitmap bitmap;
            // Cover lookup tries images/<subdirectory>/table_of_contents.jpg first, then the
            // alternative name in the same folder; both are downscaled to maxImageSize on each
            // side.
            String imagesPath = LocaleUtils.joinPath("images", subdirectory);
            String imageName = LocaleUtils.joinPath(imagesPath, "table_of_contents.jpg");
            // first try generic top level name
            bitmap = AndroidTools.loadDownscaledBitmap(
                        this.assets, imageName, this.maxImageSize, this.maxImageSize);
            if (bitmap == null) {
                // then the alternative image name
                imageName = LocaleUtils.joinPath(imagesPath, tocImageName);
                bitmap = AndroidTools.loadDownscaledBitmap(
                        this.assets, imageName,
                        this.maxImageSize, this.maxImageSize);
            }
            coverBitmap = bitmap;
            // If neither image loads, imageView and coverBitmap stay null and the header is the
            // top view.
            if (coverBitmap != null) {
                imageView = new ImageView(this.activity);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                imageView.setImageBitmap(coverBitmap);
                imageView.setAdjustViewBounds(true);
                imageView.setPadding(
                        0, // left
                        0, // top
                        0, // right
                        3); // bottom
                // Inserted after the header was added, so the index 0 places the cover above the
                // caption.
                contentLayout.addView(imageView, 0); // position 0 = at top
            }
        }
        catch (Throwable t) {
            // Any failure while loading the cover is logged, and the screen carries on without it.
            Log.e("TableOfContentsActivity.initializeImage", t.getMessage(), t);
        }
        itemNames = ItemPageView.listItemNames(this.activity, assets, subdirectory, true);
        // An empty list shows a warning dialog, but construction still goes on and produces no
        // item buttons.
        if (itemNames.length <= 0) {
            AndroidTools.showMessageDialog(this.activity, "MISSING DATA", "Can't find any items to show!");
        }
        if (TableOfContentsView.asyncLoad) {
            // On this path the task shows the loading dialog and adds the buttons later, and
            // itemButtons stays null.
            new ButtonsLoadTask(this).execute(this.activity, subdirectory, itemNames);
        }
        else {
            // On this path the buttons are created and added at once and are kept in itemButtons.
            itemButtons = TableOfContentsView.createButtons(
                    this.activity, subdirectory, itemNames);
            TableOfContentsView.addButtons(contentLayout, itemButtons);
        }
    }

    /**
     * Appends the non-null buttons in array order and ignores a null layout or array; an error
     * part way through is logged, and the buttons added so far stay in place.
     */
    protected static void addButtons(LinearLayout layout, Button[] buttons) {
        if (layout != null && buttons != null) {
            try {
                for (int i = 0; i < buttons.length; i++) {
                    if (buttons[i] != null) {
                        layout.addView(buttons[i]);
                    }
                }
            } catch (Throwable t) {
                Log.e("TableOfContentsActivity.addButtonsToLinearLayout", t.getMessage(), t);
            }
        }
    }

    /**
     * Builds one full-width button per item name, or returns null when the names are null. An item
     * readable under data/<subdirectory> gets a plain caption and opens in the browser; any other
     * item gets a marker prefix and opens as a nested list. Only readable files advance k, which
     * becomes the page index; for example, for names [x, a.txt, b.txt] with only x unreadable,
     * a.txt gets index 0 and b.txt index 1. An exception leaves the later slots null, and
     * addButtons skips them.
     */
    protected static Button[] createButtons(
            Context context,
            String subdirectory,
            String[] itemNames) {
        Button[] itemButtons = null;
        if (itemNames != null) {
            try {
                // A null subdirectory becomes an empty path for the click listeners.
                String path = subdirectory != null ? subdirectory : "";
                int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                if (centerGravity) {
                    gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                }
                AssetManager assets = context.getAssets();
                itemButtons = new Button[itemNames.length];
                for (int i = 0, k = 0; i < itemNames.length; i++) {
                    String itemName = itemNames[i];
                    String assetFileName = LocaleUtils.joinPath(
                            LocaleUtils.joinPath("data", subdirectory), itemName);
                    boolean isValidFile = AndroidTools.isAssetReadable(
                            assets, assetFileName);
                    itemButtons[i] = new Button(context);
                    String name = LocaleUtils.toDisplayName(itemName);
                    // Only the first item's display name is looked up in the translations.
                    if (i == 0) {
                        name = Translations.translate(name);
                    }
                    // Entries that open a nested list get a leading marker so they stand apart
                    // from the files.
                    String prefix = isValidFile ? "" : "› ";
                    itemButtons[i].setGravity(gravity);
                    itemButtons[i].setText(prefix + name);
                    itemButtons[i].setLayoutParams(
                            new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.FILL_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                    itemButtons[i].setEllipsize(null); // let name be shown as wrapped lines
                    itemButtons[i].setOnClickListener(
                            new ContentItemClickListener(
                                    isValidFile, context, path, k, itemNames[i]));
                    // Incremented after the listener is created, so each file receives the count
                    // of files before it.
                    if (isValidFile) {
                        k++;
                    }
                }
            }
            catch (Throwable t) {
                Log.e("TableOfContentsActivity.getButtons", t.getMessage(), t);
            }
        }
        return itemButtons;
    }

    /**
     * Affects the buttons of any instance created afterwards.
     */
    public static void disableCenterGravity() {
        centerGravity = false;
    }

    /**
     * Affects the captions of any instance built afterwards.
     */
    public static void disableLineBreaks() {
        lineBreaksEnabled = false;
    }

    /**
     * The header colour follows the text colour set through the base class.
     */
    public final void onTextColorChanged(int color) {
        super.onTextColorChanged(color);
        if (this.headerView != null) {
            headerView.setTextColor(color);
        }
    }

    /**
     * Joins the app label and the subdirectory's display name on separate lines. With line breaks
     * on, each " - " in the label becomes a newline, and spaces next to newlines are trimmed. In
     * the subtitle, slashes and backslashes become newlines and underscores become spaces, and a
     * line that starts with "0 " loses that prefix. For example, the label "Atlas - Europe" and
     * the display name "maps/0 north_sea" give "Atlas", "Europe", "maps" and "north sea" on four
     * lines. When one part is empty, the other is used alone.
     */
    private String buildCaption() {
        String appName = AppInfo.getAppLabel();
        String subtitle = LocaleUtils.toDisplayName(subdirectory);
        if (appName == null) {
            appName = "";
        }
        String caption = appName;
        if (lineBreaksEnabled) {
            caption = caption.replace(" - ", "\n");
        }
        caption = caption.replaceAll("\n ", "\n").replaceAll(" \n", "\n");
        if (subtitle == null) {
            subtitle = "";
        }
        if (subtitle.length() > 0) {
            subtitle = LocaleUtils.toDisplayName(subtitle).replace(
                    "/", "\n").replace("\\", "\n").replace(
                            "_", " ").replace("\n0 ", "\n"
                            ).replaceAll("\n ", "\n")
                             .replaceAll(" \n", "\n");
        }
        if (caption == null) {
            caption = "";
        }
        if (subtitle == null) {
            subtitle = "";
        }
        if (caption.length() > 0 && subtitle.length() > 0) {
            caption = caption + "\n" + subtitle;
        }
        else if (subtitle.length() > 0) {
            caption = subtitle;
        }
        return caption;
    }

    /**
     * Any error from show is logged instead of thrown, so a failed show does not stop the button
     * loading.
     */
    public final void showLoadingDialog() {
        if (this.loadingDialog != null) {
            try {
                this.loadingDialog.show();
            }
            catch (Throwable t) {
                Log.e("TableOfContentsActivity.showLoadProgressDialog", t.getMessage(), t);
            }
        }
    }

    /**
     * Errors from dismiss are likewise logged and not thrown.
     */
    public final void hideLoadingDialog() {
        if (this.loadingDialog != null) {
            try {
                this.loadingDialog.dismiss();
            }
            catch (Throwable t) {
                Log.e("TableOfContentsActivity.dismissLoadProgressDialog", t.getMessage(), t);
            }
        }
    }

    /**
     * Reads the saved subdirectory, item index and text offset, falling back to defaults when
     * nothing was saved, and opens the browser at that position.
     */
    public final void openBookmark() {
        String bookmark = SavedPreferences.getStringPreference("BookmarkSubdirectory", "");
        int bookmarkedItem = SavedPreferences.getIntPreference("BookmarkItem", 0);
        int bookmarkOffset = SavedPreferences.getIntPreference("BookmarkTextOffset", 0);
        BrowserActivity.launch(activity, bookmark, bookmarkedItem, bookmarkOffset);
    }

    public final void openSettings() {
        SettingsActivity.start(this.activity);
    }

    /**
     * Opens a store search for the publisher's apps through a view intent on a market URI.
     */
    public final void openMarketSearch() {
        AndroidTools.startViewIntent(this.activity, "market://search?q=pub:sampleStudio");
    }

    /**
     * Opens the store details page for the pro package name reported by AppInfo.
     */
    public final void openMarketDetails() {
        AndroidTools.startViewIntent(this.activity, "market://details?id=" + AppInfo.getProPackageName());
    }

    public final void openHelp() {
        HelpActivity.launch(activity);
    }

    /**
     * Shows the options dialog only if one exists.
     */
    public final void showMenu() {
        if (optionsMenu != null) {
            optionsMenu.show();
        }
    }
}
