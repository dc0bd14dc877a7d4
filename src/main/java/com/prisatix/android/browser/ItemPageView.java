/*
 * Shows one item of a data subdirectory at a time, either as a downscaled image or as scrolling
 * HTML or plain text, with a bottom bar of previous, first, info and next buttons. The constructor
 * lists the item files, builds both content views and loads the start item through setItem.
 * setItem wraps the index, looks for the content file in the language folder and then in the data
 * folder, and reads the item's web link and info text. A tap in the upper half steps forward and
 * one in the lower half steps back, while a long press toggles the bottom bar. Static helpers and
 * the options menu open bookmarks, settings, help and market pages.
 */
package com.prisatix.android.browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prisatix.android.AbstractAdLayout;
import com.prisatix.android.AbstractBasicActivity;
import com.prisatix.android.AndroidTools;
import com.prisatix.android.AppInfo;
import com.prisatix.android.BackButtonTextActivity;
import com.prisatix.android.Button;
import com.prisatix.android.LocaleUtils;
import com.prisatix.android.SavedPreferences;
import com.prisatix.android.ScrollTextView;
import com.prisatix.android.SettingsActivity;
import com.prisatix.android.VoiceOutput;

import java.util.HashMap;
import java.util.Vector;

public final class ItemPageView extends AbstractAdLayout {

  /**
   * Static switch: true hands text loading to PageLoadTask, false reads the text inside setItem.
   */
  private static boolean asyncText = true;
  /**
   * Set only once all four buttons exist, because relayout returns early until then and so never
   * touches a null button.
   */
  private boolean ready = false;
  boolean settingsOpened = false;
  /**
   * Mirrors whether the bottom bar is shown; handleLongPress flips it, and refreshLayout keeps ads
   * on while it is true or the screen is portrait.
   */
  private boolean fitToScreen = true;
  /**
   * Both flags are reset on each touch down in handleTouch, so tapNavigate can skip the tap that
   * ends a long press and can tell which half was touched.
   */
  private boolean longPressed = false;
  private boolean tapGoesNext = true;

  private int pageIndex = 0;
  private int itemCount = 0;
  /**
   * Index into itemNames; setItem wraps it into range.
   */
  int itemIndex = 0;
  /**
   * Start scroll offset for the first text shown; displayText applies it once and then clears it.
   */
  private int textOffset = 0;
  
  String subdirectory = "";
  private String textSelector = "";
  private String infoText = null;
  private String webLink = null;
  
  private Button firstItemButton = null;
  private Button previousPageButton = null;
  private Button infoButton = null;
  private Button nextPageButton = null;

  private String[] itemNames = null;
  private String[] itemLabels = null;
  
  private Html.ImageGetter imageGetter = null;
  private ImageView imageView = null;
  protected ScrollTextView textView = null;

  /**
   * pageBitmap is bounded by the long screen side for display, while wallpaperBitmap is decoded
   * larger, or reuses pageBitmap if that decode fails.
   */
  private Bitmap pageBitmap = null;
  private Bitmap wallpaperBitmap = null;

  private ContentType displayMode = ContentType.NONE;
  
  private AlertDialog loadDialog = null;
  
  private HashMap stateMap = new HashMap();
  private Bundle savedState = null;

  BrowserMenu optionsMenu = null;
  
  protected VoiceOutput voiceOutput = null;

  public ItemPageView(Activity activity, String startDirectory, int startItem, int startTextOffset, Bundle savedInstanceState) {
    
    super(activity);

    voiceOutput = ((AbstractBasicActivity) this.activity).getVoiceOutput();
    subdirectory = startDirectory;
    itemIndex = startItem;
    textOffset = startTextOffset;
    savedState = savedInstanceState;

    optionsMenu = new BrowserMenu(this, this.activity, Translations.translate("Options"));

    // Initialize navigation buttons.
    
    infoButton = new Button(this.activity);
    infoButton.setText("?");
    infoButton.setOnClickListener(new InfoClickListener(this));
    
    firstItemButton = new Button(this.activity);
    firstItemButton.setText("|<");
    firstItemButton.setOnClickListener(new FirstClickListener(this));
    
    previousPageButton = new Button(this.activity);
    previousPageButton.setText("<<");
    previousPageButton.setTypeface(previousPageButton.getTypeface(), Typeface.BOLD);
    previousPageButton.setOnClickListener(new PreviousClickListener(this));
    
    nextPageButton = new Button(this.activity);
    nextPageButton.setText(">>");
    nextPageButton.setTypeface(nextPageButton.getTypeface(), Typeface.BOLD);
    nextPageButton.setOnClickListener(new NextClickListener(this));
    // Set after the last button is built, so a relayout that runs earlier skips the button work.
    ready = true;
    
    // Initialize load alert dialog.
    
    loadDialog = new AlertDialog.Builder(this.activity).create();
    loadDialog.setTitle(Translations.translate("Loading text") + "...");
    loadDialog.setCancelable(false);
    settingsOpened = false;

    // Initialize content.

    itemCount = 0;
    
    imageView = new ImageView(this.activity);
    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
    imageView.setOnTouchListener(new ActionTouchListener(this));
    imageView.setOnClickListener(new TapNavigateClickListener(this));
    imageView.setOnLongClickListener(new ActionLongClickListener(this));
    textView = new ScrollTextView(this.activity, savedState);
    textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
    
    // Add content views. Only one can be shown at a time.
    
    addContentView(imageView);
    addContentView(textView);
    
    // Initialize the image getter and the item list.
    
    updateImageGetter();
    // Passing false keeps only names whose asset can be read, and itemCount then bounds setItem's
    // wrapping.
    itemNames = listItemNames(this.activity, assets, subdirectory, false);
    itemCount = itemNames.length;
    // With no items the dialog is shown but construction goes on; setItem then loads nothing and
    // disables the info button.
    if (itemCount <= 0) AndroidTools.showMessageDialog(this.activity, "MISSING DATA", "Can't find any items to show!");

    // Show the current item.
    
    setItem(itemIndex);
    
    // Navigation needs at least two items, and first stays disabled while item 0 is shown,
    // matching setItem.
    boolean isEnabled = itemNames.length > 1;
    firstItemButton.setEnabled(isEnabled && itemIndex != 0);
    previousPageButton.setEnabled(isEnabled);
    nextPageButton.setEnabled(isEnabled);
  
  }

  /** Read an item's text asset and select the requested part of it. */
  protected static String readAssetText(AssetManager assets, String path, int pageIndex, String textSelector) {

    String assetText = AndroidTools.readAssetTextDefault(assets, path);
    // selectTextPart picks the part chosen by pageIndex and textSelector, and prepareText runs
    // only on that part.
    assetText = LocaleUtils.prepareText(LocaleUtils.selectTextPart(assetText, pageIndex, textSelector));
    return assetText;
  }
  
  /** Return the names of all items in a subdirectory, without the info text and web link files. */
  public static String[] listItemNames(Context context, AssetManager assets, String subdirectory, boolean allExist) {
    
    String rootFolder = "data";
    String[] nameArray = null;
    String path = null;
    
    try {
      path = LocaleUtils.joinPath(rootFolder, subdirectory);
      // Any failure here is swallowed and leaves nameArray null.
      nameArray = assets.list(path);
    }
    catch (Throwable t) {}
    
    try {

      if (nameArray == null) AndroidTools.showMessageDialog(context, "MISSING DATA", "Can't read item names!");

      Vector<String> items = new Vector<String>();
      for (String name : nameArray) {
        // Metadata files are an item name plus .[infotext] or .[weblink], with an optional
        // bracketed suffix such as "a.txt.[weblink][de]"; setItem reads them separately.
        boolean isMetaData = name.endsWith(".[infotext]") || 
                             name.contains(".[infotext][") && name.endsWith("]") || 
                             name.endsWith(".[weblink]") || 
                             name.contains(".[weblink][") && name.endsWith("]");
        if (!isMetaData) {
          String testPath = LocaleUtils.joinPath(path, name);
          // With allExist false each remaining name is probed, and a name that cannot be read is
          // dropped.
          if (allExist || AndroidTools.isAssetReadable(assets, testPath)) items.add(name);
        }
      }
      nameArray = new String[items.size()];
      nameArray = items.toArray(nameArray);
    }
    catch (Throwable t) {
      Log.e("ExtendedVerticalScrollView", t.getMessage(), t);
    }

    // A null result becomes an empty array, so callers can always take its length.
    return (nameArray == null) ? new String[0] : nameArray;
  }
  
  /** Open the market page of this app. */
  static void openMarketDetails(ItemPageView page) {
    AndroidTools.startViewIntent(page.activity, "market://details?id=" + AppInfo.getAppPackageName());
  }
  
  /** Load the item at the given index. Indices out of range wrap around. */
  private void setItem(int index) {
    
    // Speech is stopped and the previous item's bitmaps, info text and link are cleared before the
    // new item loads.
    System.gc();
    if (voiceOutput != null) voiceOutput.stop();
    itemIndex = index;
    pageBitmap = null;
    wallpaperBitmap = null;
    infoText = null;
    webLink = null;
    if (itemNames != null && itemCount > 0) {
      // Wrapping moves by one step only: with 5 items, 5 becomes 0 and -1 becomes 4, but 7 also
      // becomes 0.
      if (itemIndex >= itemCount) itemIndex = 0;
      else if (itemIndex < 0) itemIndex = itemCount - 1;
      try {

        // Find the item's content file, preferring the data folder of the current language.
        
        String language = LocaleUtils.getLanguage();
        String languageSuffix = "[" + language + "]";
        String rootFolder = "data";
        String localeFolder = "data-" + language;
        String localePath = LocaleUtils.joinPath(localeFolder, subdirectory);
        String path = LocaleUtils.joinPath(rootFolder, subdirectory);
        // The language folder comes first, e.g. language "de" lists data-de/<subdirectory> before
        // data/<subdirectory>.
        String defaultContentPath = AndroidTools.findFirstExistingAsset(assets, itemNames[itemIndex], 
          new String[] {localePath, path});
        if (defaultContentPath != null && defaultContentPath.length() > 0) {
          
          if (LocaleUtils.isImagePath(defaultContentPath)) {
            // The wallpaper bound is at least 960x800, or four screen widths by two screen
            // heights: a 480x800 screen gives 1920x1600.
            wallpaperBitmap = AndroidTools.loadDownscaledBitmap(assets, defaultContentPath, 
              Math.max(960, 4 * screenWidth), Math.max(800, 2 * screenHeight));
            pageBitmap = AndroidTools.loadDownscaledBitmap(assets, defaultContentPath, longSide, longSide);
            // Image mode is set only after a successful decode; otherwise the previous display
            // mode stays.
            if (pageBitmap != null) {
              if (wallpaperBitmap == null) wallpaperBitmap = pageBitmap;
              imageView.setImageBitmap(pageBitmap);
              setDisplayMode(ContentType.IMAGE);
            }
          }
          else {
            // Here the text goes to PageLoadTask; only the synchronous branch below calls
            // displayText directly.
            if (asyncText) new PageLoadTask(this).execute(assets, defaultContentPath, Integer.valueOf(pageIndex), textSelector);
            else {
              try {
                String assetText = readAssetText(assets, defaultContentPath, pageIndex, textSelector);
                // HTML paths keep their own line breaks, and other text asks displayText to
                // replace them.
                displayText(assetText, !LocaleUtils.isHtmlPath(defaultContentPath));
              }
              catch (Throwable t) {
                Log.e("BrowserActivity.readText(" + defaultContentPath + ")", t.getMessage(), t);
                setDisplayMode(ContentType.NONE);
              }
            }
          }
          String webLinkItemName = itemNames[itemIndex] + "." + "[weblink]";
          // Metadata is looked up only in the data folder, with the language-suffixed name passed
          // before the plain one, e.g. "a.txt.[weblink][de]" and then "a.txt.[weblink]".
          String webLinkPath = AndroidTools.findAssetInDirectory(assets, path, webLinkItemName + languageSuffix, webLinkItemName);
          webLink = AndroidTools.readAssetText(assets, webLinkPath);
          if (webLink != null) webLink = webLink.trim();
          String infoItemName = itemNames[itemIndex] + "." + "[infotext]";
          String infoPath = AndroidTools.findAssetInDirectory(assets, path, infoItemName + languageSuffix, infoItemName);
          infoText = AndroidTools.readAssetText(assets, infoPath);
          if (infoText != null) infoText = infoText.trim();
          // Without an info file the file name is used instead, minus an image, .txt, .htm or
          // .html extension: "Chapter 1.txt" gives "Chapter 1".
          if (infoText == null || infoText.length() <= 0) {
            String itemPath = LocaleUtils.getFileName(defaultContentPath);
            String extension = itemPath.toLowerCase();
            if (LocaleUtils.isImagePath(itemPath) || extension.endsWith(".txt") || extension.endsWith(".htm") || extension.endsWith(".html")) itemPath = LocaleUtils.removeExtension(itemPath);
            infoText = (itemPath == null) ? "" : itemPath;
          }
          if (infoText != null) {
            infoText = LocaleUtils.prepareText(infoText);
            infoText = infoText.trim();
            // The break string comes from getLineBreak on the info text, with a newline as the
            // default.
            String lineBreak = LocaleUtils.getLineBreak(infoText, "\n");
            if (webLink != null && webLink.length() > 0) {
              // The link is added as an HTML anchor after a blank line, so infoText can hold HTML
              // from here on.
              infoText += lineBreak + lineBreak + "Web:" + lineBreak + "<a href = \"" + webLink + "\">" + webLink + "</a>";
            }
          }
        }
          
      }
      catch (Throwable t) {
        Log.e("BrowserActivity.setItem(" + index + ")", t.getMessage(), t);
      }
    }
    // These run even when loading failed or there are no items, so the buttons follow the current
    // state.
    infoButton.setEnabled(infoText != null && infoText.length() > 0);
    firstItemButton.setEnabled(itemNames.length > 1 && itemIndex != 0);
  }
  
  /** Open the help page. */
  static void openHelp(ItemPageView page) {
    HelpActivity.launch(page.activity);
  }

  /** Update the ad visibility, always visible in portrait, and request a new layout. */
  private void refreshLayout(boolean isVisible) {
    AbstractAdLayout.setAdsVisible(isVisible || isPortrait);
    forceLayout();
  }

  /** Save the internal bookmark and show the settings page. */
  static void openSettingsWithBookmark(ItemPageView page) {
    // The internal bookmark keys are kept apart from the ones saveBookmark writes, so opening
    // settings leaves the user's bookmark unchanged.
    SavedPreferences.setStringPreference("InternalBookmarkSubdirectory", page.subdirectory);
    SavedPreferences.setIntPreference("InternalBookmarkItem", page.itemIndex);
    SavedPreferences.setIntPreference("InternalBookmarkTextOffset", page.getTextOffset());
    page.settingsOpened = true;
    SettingsActivity.start(page.activity);
  }

  /** Open the market search for the publisher's apps. */
  static void openPublisherMarketPage(ItemPageView page) {
    AndroidTools.startViewIntent(page.activity, "market://search?q=pub:SamplePublisher");
  }

  /** Recreate the image-getting utility. */
  private void updateImageGetter() {
    // Padding counts on both sides: shortSide 480 and padding 10 bound images to 460x460.
    int padding = 2 * SavedPreferences.getIntPreference("TextPadding", 0);
    int imageWidth = shortSide - padding;
    int imageHeight = imageWidth;
    imageGetter = AndroidTools.getImageGetter(assets, imageWidth, imageHeight);
  }
  
  final int getTextOffset() {
    // Only text has a scroll position, so image and empty pages report 0.
    return (displayMode != ContentType.TEXT || textView == null) ? 0 : textView.getScrollTextOffset();
  }
  
  @Override
  public final void applyPreferences() {
    super.applyPreferences();
    
  }
  
  @Override
  public final void onTextSizeChanged(float scale) {
    super.onTextSizeChanged(scale);
    if (textView != null) textView.setTextScale(scale);
  }

  @Override
  public final void onTextPaddingChanged(int padding) {
    super.onTextPaddingChanged(padding);
    if (textView != null) textView.setTextPadding(padding);
    // The image bound depends on the padding, so the getter is rebuilt after each padding change.
    updateImageGetter();
  }

  /** Select a single active content view. */
  protected final void setDisplayMode(ContentType objectType) {
    // When the mode is already set this returns at once, without hiding views or touching the
    // bottom bar.
    if (objectType == displayMode) return;
    textView.setVisibility(View.GONE);
    imageView.setVisibility(View.GONE);
    // IMAGE leaves the bottom bar as it was, while TEXT and any other type force it visible; any
    // type other than IMAGE or TEXT is stored as NONE with both views hidden.
    switch (objectType) {
    case IMAGE:
      imageView.setVisibility(View.VISIBLE);
      displayMode = objectType;
      break;
    case TEXT:
      textView.setVisibility(View.VISIBLE);
      displayMode = objectType;
      setBottomVisible(true);
      break;
    default:
      displayMode = ContentType.NONE;
      setBottomVisible(true);
      break;
    }
  }
  
  protected final void displayText(String assetText, boolean replaceBreaks) {
    try {
      textView.setHtmlText(assetText, imageGetter, replaceBreaks);
      textView.setScrollTextOffset(textOffset);
      textOffset = 0; // Only use initial text scroll offset once.
      setDisplayMode(ContentType.TEXT);
    }
    catch (Throwable t) {
      Log.e("BrowserActivity.displayText(" + assetText + ", ...)", t.getMessage(), t);
      // Any failure while showing the text leaves both views hidden.
      setDisplayMode(ContentType.NONE);
    }
  }
  
  
  @Override
  public final void setBottomVisible(boolean visible) {
    super.setBottomVisible(visible);
    // fitToScreen tracks the bar so handleLongPress can toggle it and relayout can apply it again.
    fitToScreen = visible;
    refreshLayout(fitToScreen);
  }

  public final boolean handleTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
    case MotionEvent.ACTION_DOWN:
        longPressed = false;
        // On an 800 px high view, a touch at y = 300 makes the next tap go forward and one at y =
        // 500 makes it go back.
        if (event.getY() < v.getHeight()/2) tapGoesNext = true;
        else tapGoesNext = false;
        break;
    }
    // Returning false leaves the event unconsumed, so click and long-click handling still run.
    return false;
  }
  
  /** Resize the action bar button layout. */
  @Override
  public final void relayout() {
    super.relayout();
    if (!ready) return;
    
    // Minimum button width is a multiple of the text size: 20 px text gives 40 px in portrait and
    // 54 px in landscape.
    float weight = isPortrait ? 2.0f : 2.7f;
    previousPageButton.setMinWidth((int) (weight * previousPageButton.getTextSize()));
    firstItemButton.setMinWidth((int) (weight * firstItemButton.getTextSize()));
    infoButton.setMinWidth((int) (weight * infoButton.getTextSize()));
    nextPageButton.setMinWidth((int) (weight * nextPageButton.getTextSize()));
    
    clearBottomViews();
    updateBottomPadding();
    if (isPortrait) { // equally spaced buttons
      addBottomViewWithParams(previousPageButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
      addBottomViewWithParams(firstItemButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
      addBottomViewWithParams(infoButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
      addBottomViewWithParams(nextPageButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
    }
    else {
      // Landscape adds the same buttons in reverse order, each filling an equal share of the bar.
      addBottomViewWithParams(nextPageButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1.0f));
      addBottomViewWithParams(infoButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1.0f));
      addBottomViewWithParams(firstItemButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1.0f));
      addBottomViewWithParams(previousPageButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1.0f));
    }
    if (textView != null) textView.restore();
    // Ad visibility is applied again after the rebuild, and refreshLayout keeps ads on in portrait
    // whatever the bar state.
    refreshLayout(fitToScreen);
  }
  
  @Override
  public final void onTextColorChanged(int color) {
    super.onTextColorChanged(color);
    if (textView != null) textView.setTextColor(color);
  }

  public final void showLoadAlertDialog() {
    // Show and dismiss failures are logged rather than thrown, so callers need no handling.
    if (loadDialog != null) try {loadDialog.show();} catch (Throwable t) {Log.e("ExtendedVerticalScrollView.showLoadAlertDialog", t.getMessage(), t);}
  }

  public final void dismissLoadAlertDialog() {
    if (loadDialog != null) try {loadDialog.dismiss();} catch (Throwable t) {Log.e("ExtendedVerticalScrollView.dismissLoadAlertDialog", t.getMessage(), t);}
  }

  public final void tapNavigate() {
    // The tap that ends a long press is ignored, and longPressed is cleared again on the next
    // touch down.
    if (!longPressed) {
      if (tapGoesNext) goNext();
      else goPrevious();
    }
  }

  public final boolean handleLongPress() {
    longPressed = true;
    // Toggles the bottom bar and, through setBottomVisible, the ads in landscape.
    setBottomVisible(!fitToScreen);
    return false;
  }

  public final void goToFirst() {
    setItem(0);
  }

  public final void goPrevious() {
    // Stepping back from item 0 wraps to the last item in setItem.
    setItem(itemIndex - 1);
  }

  public final void showInfo() {
    // infoText may hold HTML, such as the web link anchor added in setItem.
    if (infoText != null) BackButtonTextActivity.start(activity, "Info", infoText);
  }

  public final void openWebLink() {
    if (webLink != null) AndroidTools.startViewIntent(activity, webLink);
  }
  
  public final void goNext() {
    setItem(itemIndex + 1);
  }

  public final void setWallpaperFromImage() {
    // A decoded page image is required, but the larger wallpaperBitmap is what gets set.
    if (pageBitmap != null && AppInfo.hasWallpaperPermission()) {
      try {
        activity.setWallpaper(wallpaperBitmap);
      }
      catch (Throwable t) {
        Log.e("BrowserActivity.buttonWallpaper", t.getMessage(), t);
      }
    }
  }

  public final void saveBookmark() {
    SavedPreferences.setStringPreference("BookmarkSubdirectory", subdirectory);
    SavedPreferences.setIntPreference("BookmarkItem", itemIndex);
    SavedPreferences.setIntPreference("BookmarkTextOffset", getTextOffset()); // might be zero if there is no text
    // The flag is stored last, after the position values are written.
    SavedPreferences.setBooleanPreference("HasBookmark", true);
  }

  public final void restoreBookmark() {
    // Restoring starts a new BrowserActivity even for the current subdirectory; missing values
    // fall back to "", 0 and 0.
    String subdirectory = SavedPreferences.getStringPreference("BookmarkSubdirectory", "");
    int itemIndex = SavedPreferences.getIntPreference("BookmarkItem", 0);
    int textOffset = SavedPreferences.getIntPreference("BookmarkTextOffset", 0); // might be zero if there is no text
    BrowserActivity.launch(activity, subdirectory, itemIndex, textOffset);
  }

  public final boolean isTextShown() {
    return (displayMode == ContentType.TEXT || displayMode == ContentType.HTML);
  }
  
  public final boolean hasWebLink() {
    return (webLink != null && webLink.length() > 0);
  }
  
  public final void showOptionsMenu() {
    if (optionsMenu != null) optionsMenu.show();
  }
  
  public final boolean hasWallpaper() {
    return wallpaperBitmap != null && AppInfo.hasWallpaperPermission();
  }

}
