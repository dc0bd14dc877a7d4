/*
 * Scrolls a ScrollTextView so the line holding a character offset sits at the top, and records
 * that offset with saveScroll. If the text view has no layout yet, no line can be found, so the
 * offset is queued in pendingScrolls and a refresh is requested for a later retry.
 */
package com.prisatix.android;

import android.text.Layout;

final class ScrollOffsetRunnable implements Runnable {
   final private int offset;
   private ScrollTextView scrollView = null;

   ScrollOffsetRunnable(final ScrollTextView scrollView, final int textOffset) {
      this.scrollView = scrollView;
      this.offset = textOffset;
   }

   @Override
   public final void run() {
      final Layout layout = scrollView.textView.getLayout();
      if (layout == null) {
         scrollView.pendingScrolls.add(this.offset);
         scrollView.refresh();
         AppInitializer.log("ScrollTextView", ".setScrollTextOffset: layout==null - scrolling enqueued. **********");
      } else {
         final int line = layout.getLineForOffset(this.offset);
         final int y = layout.getLineTop(line);
         scrollView.scrollTo(0, y);
         scrollView.saveScroll(this.offset);
         AppInitializer.log("ScrollTextView", ".setScrollTextOffset: textOffset=" + this.offset + " line=" + line + " lineTop=" + y);
      }
   }
}
