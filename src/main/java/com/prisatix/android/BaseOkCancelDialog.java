/*
 * Base for screens ending with OK and Cancel: the inherited back button is relabelled OK, and a
 * Cancel button finishes the screen through FinishScreenClickListener. relayout rebuilds the
 * bottom row on each call, placing OK before Cancel in portrait and Cancel before OK in landscape,
 * where both labels are stacked vertically.
 */
package com.prisatix.android;

import android.app.Activity;
import android.widget.LinearLayout;

public abstract class BaseOkCancelDialog extends AbstractBackScreen {
   private Button cancelButton = null;

   public BaseOkCancelDialog(final Activity activity, final String title) {
      super(activity, title);
      this.cancelButton = new Button(this.activity);
      this.cancelButton.setOnClickListener(new FinishScreenClickListener(this));
   }

   @Override
   public final void relayout() {
      super.relayout();
      // Clearing first keeps repeated relayouts from adding the same buttons again while they
      // still have a parent.
      this.clearBottomViews();
      this.updateBottomPadding();
      float extraWidth;
      if (this.isPortrait) {
         this.backButton.setText(Strings.translate("OK"));
         this.cancelButton.setText(Strings.translate("Cancel"));
         this.cancelButton.setLineSpacing(0.0F, 1.0F);
         this.addBottomViewWithParams(this.backButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
         this.addBottomViewWithParams(this.cancelButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
         extraWidth = 2.0F;
      } else {
         extraWidth = 2.7F;
         this.backButton.setText(LocaleUtils.insertBetweenChars(Strings.translate("OK"), "\n"));
         this.cancelButton.setText(LocaleUtils.insertBetweenChars(Strings.translate("Cancel"), "\n"));
         this.cancelButton.setLineSpacing(0.0F, 0.77F);
         this.addBottomViewWithParams(this.cancelButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
         this.addBottomViewWithParams(this.backButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2.0F));
      }

      // Minimum widths are text size times 2.0 in portrait or 2.7 in landscape, e.g. an 18px text
      // size gives 36 or 48 pixels.
      this.backButton.setMinWidth((int)(this.backButton.getTextSize() * extraWidth));
      this.cancelButton.setMinWidth((int)(extraWidth * this.cancelButton.getTextSize()));
   }
}
