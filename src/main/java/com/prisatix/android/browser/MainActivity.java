/*
 * Acts as the app's main screen, reusing the table of contents activity after it sets static
 * options for ads, voice output, table of contents layout and tab handling.
 */
package com.prisatix.android.browser;

import android.os.Bundle;

import com.prisatix.android.AbstractAdLayout;
import com.prisatix.android.AppInfo;
import com.prisatix.android.AppInitializer;
import com.prisatix.android.HtmlTextView;
import com.prisatix.android.TabReplaceMode;
import com.prisatix.android.VoiceOutput;

import java.util.Locale;

public class MainActivity extends TableOfContentsActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    
    // Initialize static settings before the layout is created.

    AppInitializer.initialize();
    AbstractAdLayout.setPublisherId("YOUR_PUBLISHER_ID");
    VoiceOutput.disableAnnounce();
    VoiceOutput.setDefaultLocale(Locale.UK);
    TableOfContentsView.disableCenterGravity();
    TableOfContentsView.disableLineBreaks();
    HtmlTextView.setTabMode(TabReplaceMode.NONE);
    // The static options above must be set before super.onCreate, which builds the
    // TableOfContentsView that reads them.
    super.onCreate(savedInstanceState);
    AppInfo.setProPackageSuffix(".pro");
    
    // Runs after super.onCreate so that getContentLayout returns the view just created.
    AbstractAdLayout.showRegistrationOrInterstitialAd(this, getContentLayout());
  }
  
}
