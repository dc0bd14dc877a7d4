package com.prisatix.android.browser;

import android.content.Context;
import android.os.Bundle;

import com.prisatix.android.AbstractBasicActivity;
import com.prisatix.android.AndroidTools;

public class HelpActivity extends AbstractBasicActivity {
  
  private HelpPage contentView = null;
  
  public static void launch(Context context) {
    AndroidTools.startActivityWithExtras(context, HelpActivity.class);
  }

  @Override
  public final void relayoutContent() {
    if (contentView != null) contentView.relayout();
  }

  @Override
  public final void applyContentPreferences() {
    if (contentView != null) contentView.applyPreferences();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    
    super.onCreate(savedInstanceState);
    
    // Construct the custom layout. 
    contentView = new HelpPage(this);
    setContentView(contentView);
  }

}
