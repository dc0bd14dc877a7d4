/*
 * Shows a HelpPage as its whole content and passes layout, preference and options-menu callbacks
 * from the base activity on to it, doing nothing while the page has not been created. launch
 * starts it with no extras.
 */
package com.prisatix.android.browser;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;

import com.prisatix.android.AbstractBasicActivity;
import com.prisatix.android.AndroidTools;

public class HelpActivity extends AbstractBasicActivity {
  
  private HelpPage contentView = null;
  
  public static void launch(Context context) {
    AndroidTools.startActivityWithExtras(context, HelpActivity.class);
  }

  @Override
  public final void refreshLayout() {
    if (contentView != null) contentView.relayout();
  }

  @Override
  public final void refreshState() {
    if (contentView != null) contentView.applyPreferences();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    
    super.onCreate(savedInstanceState);
    
    // Construct the custom layout. 
    contentView = new HelpPage(this);
    setContentView(contentView);
  }

  @Override
  public final boolean onPrepareOptionsMenu(Menu menu) {

    super.onPrepareOptionsMenu(menu);
    // The page's own menu is shown, and true lets the platform go on.
    if (contentView != null) contentView.showOptionsMenu();
    return true;
  }

}
