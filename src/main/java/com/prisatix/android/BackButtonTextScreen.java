/*
 * Full-screen text page with a single Back button at the bottom. The constructor renders the given
 * HTML into a scrolling text view colored from the saved TextColor preference, and sets up an
 * Options menu that showOptionsMenu opens. relayout reshapes the Back button for the current
 * orientation, and padding changes are also applied to the text view.
 */
package com.prisatix.android;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

public final class BackButtonTextScreen extends AbstractAdLayout {

   private Button backButton = null;
   protected ScrollTextView textView = null;
   MainMenuBuilder optionsMenu = null;

   public BackButtonTextScreen(final Activity owner, final String text, final Bundle savedInstanceState) {
      super(owner);

      this.backButton = new Button(activity);
      this.backButton.setText(Strings.translate("Back"));
      this.backButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
      this.backButton.setOnClickListener(new ScreenExitListener(this));
      this.addBottomView(this.backButton);

      this.textView = new ScrollTextView(owner, savedInstanceState);
      this.textView.setBackgroundColor(Color.TRANSPARENT);
      // Falls back to white when no TextColor preference is stored.
      this.textView.setTextColor(SavedPreferences.getIntPreference("TextColor", Color.WHITE));
      this.textView.makeBold();
      this.textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      this.textView.setHtmlText(text, null, true);
      this.addContentView(this.textView);

      this.optionsMenu = new MainMenuBuilder(this, this.activity, Strings.translate("Options"));
   }

   @Override
   public final void onTextPaddingChanged(final int newValue) {
      super.onTextPaddingChanged(newValue);
      // Guards against calls made before textView has been assigned.
      if (this.textView != null) {
         this.textView.setPadding(newValue, newValue, newValue, newValue);
      }
   }

   @Override
   public final void relayout() {
      super.relayout();
      this.updateBottomPadding();
      // Minimum button width is text size times this factor: 2.0 in portrait, 2.7 in landscape,
      // e.g. a 20px text size gives 40 or 54 pixels.
      final float pFontWidth = 2.0F;
      final float lFontWidth = 2.7F;
      if (this.isPortrait) {
         this.backButton.setText(Strings.translate("Back"));
         this.backButton.setMinWidth((int)(this.backButton.getTextSize() * pFontWidth));
         this.backButton.setLineSpacing(0.0F, 1.0F);
      } else {
         // In landscape the label gets newlines inserted between characters through
         // LocaleUtils.insertBetweenChars, and line spacing is tightened to 0.77 so the stacked
         // label fits.
         this.backButton.setText(LocaleUtils.insertBetweenChars(Strings.translate("Back"), "\n"));
         this.backButton.setMinWidth((int)(this.backButton.getTextSize() * lFontWidth));
         this.backButton.setLineSpacing(0.0F, 0.77F);
      }
   }

   /**
    * Does nothing if the menu has not been built.
    */
   public final void showOptionsMenu() {
      if (this.optionsMenu != null) {
         this.optionsMenu.show();
      }
   }

   public final void finishActivity() {
      this.activity.finish();
   }

}
