/*
 * Menu item action that closes the page's options menu, then stops any speech in progress.
 */
package com.prisatix.android.browser;

import android.view.View;

import com.prisatix.android.VoiceOutput;

/** Listener class for menu item click action. */
final class StopReadingClickListener implements View.OnClickListener {
  private BrowserMenu owner = null;
  /**
   * The voice output is handed in separately, so stopping speech does not go through the page.
   */
  private final VoiceOutput voiceOutput;
  
  StopReadingClickListener(BrowserMenu owner, VoiceOutput voiceOutputIn) {
    this.owner = owner;
    voiceOutput = voiceOutputIn;
  }

  @Override
  public final void onClick(View v) {
    owner.owner.optionsMenu.dismiss();
    voiceOutput.stop();
  }

}
