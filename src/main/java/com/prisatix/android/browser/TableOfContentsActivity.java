package com.prisatix.android.browser;

import android.os.Bundle;
import android.view.Menu;

import com.prisatix.android.AbstractBasicActivity;
import com.prisatix.android.AndroidTools;

/** Displays the table of contents of a data subdirectory. */
public class TableOfContentsActivity extends AbstractBasicActivity {
  
  private TableOfContentsView contentView = null;

  @Override
  protected final void refreshLayout() {
    if (contentView != null) contentView.relayout();
  }

  @Override
  public final void refreshState() {
    if (contentView != null) contentView.applyPreferences();
  }

  /** The table of contents layout. */
  protected final TableOfContentsView getContentLayout() {
    return contentView;
  }

  /** Initialize translations and build the table of contents layout. */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The language is updated before any layout is built, so labels use the current language.
    Translations.updateLanguage();
    super.onCreate(savedInstanceState);
    // The subdirectory is empty when the activity starts without extras, as MainActivity does.
    String startDirectory = AndroidTools.getStringExtra(getIntent(), "Subdirectory", ""); 
    
    // Construct the custom layout. 
    contentView = new TableOfContentsView(this, startDirectory);
    setContentView(contentView);
  }
  
  /** Show the options menu. */
  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {

    super.onPrepareOptionsMenu(menu);
    // The view shows its own menu each time the system prepares the options menu.
    if (contentView != null) contentView.showMenu();
    return true;
  }

}
