/*
 * Hosts an ItemPageView that pages through the items of one data subdirectory, starting at a given
 * item and text scroll position. launch packs the start directory, item index and text offset into
 * intent extras as strings, and onCreate reads them back before it builds the view. Layout,
 * preference and menu callbacks from the base activity are passed on to that view, and each one
 * does nothing before onCreate has created it.
 */
package com.prisatix.android.browser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import com.prisatix.android.AbstractBasicActivity;
import com.prisatix.android.AndroidTools;

/**
 * Activity for showing the text and image items of a data subdirectory.
 */
public final class BrowserActivity extends AbstractBasicActivity {
  
  private ItemPageView contentView = null;
  
  public static void launch(Context context, String startDirectory, int startItem, int startTextOffset) {
    AndroidTools.startActivityWithExtras(context, BrowserActivity.class, "Subdirectory", startDirectory, 
                                         "ItemIndex",       String.valueOf(startItem), 
                                         "TextOffset",      String.valueOf(startTextOffset));
  }
  
  @Override
  protected final void refreshLayout() {
    if (contentView != null) contentView.relayout();
  }

  @Override
  public final void refreshState() {
    if (contentView != null) contentView.applyPreferences();
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    // Set before super.onCreate() so the base activity can use it.
    useVoiceOutput = true;
    
    super.onCreate(savedInstanceState);

    // Get parameters.
    Intent startingIntent = getIntent();
    int startItem       = AndroidTools.getIntExtra(startingIntent, "ItemIndex");
    int startTextOffset = AndroidTools.getIntExtra(startingIntent, "TextOffset");
    // A missing directory extra falls back to the empty string, which ItemPageView then joins
    // under the data folder.
    String startDirectory = AndroidTools.getStringExtra(startingIntent, "Subdirectory", ""); 
    
    // Construct the custom layout. 
    contentView = new ItemPageView(this, startDirectory, startItem, startTextOffset, savedInstanceState);
    setContentView(contentView);
  }
  
  @Override
  public final boolean onPrepareOptionsMenu(Menu menu) {

    super.onPrepareOptionsMenu(menu);
    // Shows the view's own options menu instead of filling the platform menu; returning true lets
    // the platform go on with its display.
    if (contentView != null) contentView.showOptionsMenu();
    return true;
  }

}
