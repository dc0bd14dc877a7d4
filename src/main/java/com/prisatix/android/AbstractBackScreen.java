/*
 * Builds a screen with a Back button in the bottom area and a scrolling vertical content column
 * whose first child is a bold title. Subclasses add their own views to contentLayout below the
 * title. The constructor creates every view. After that, relayout reshapes the Back button for the
 * current orientation and onTextPaddingChanged adjusts the title spacing. Pressing Back ends the
 * hosting activity unless a subclass overrides onBackClick.
 */
package com.prisatix.android;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public abstract class AbstractBackScreen extends AbstractAdLayout {
    protected Button backButton = null;
    private ScrollView scrollView = null;

    /**
     * Vertical column inside the scroll view; every child added here scrolls together with the
     * title.
     */
    protected LinearLayout contentLayout = null;
    protected TextView titleView = null;

    public AbstractBackScreen(final Activity _activity, final String _title) {
        super(_activity);

        this.backButton = new Button(this.activity);
        this.backButton.setText(Strings.translate("Back"));
        this.backButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        // Clicks go through BackClickListener, which is handed this screen.
        this.backButton.setOnClickListener(new BackClickListener(this));

        this.addBottomView(this.backButton);

        this.scrollView = new ScrollView(this.activity);
        this.scrollView.setBackgroundColor(Color.TRANSPARENT);
        this.scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        
        this.addContentView(this.scrollView);
        
        this.contentLayout = new LinearLayout(this.activity);
        this.contentLayout.setBackgroundColor(Color.TRANSPARENT);
        this.contentLayout.setOrientation(LinearLayout.VERTICAL);
        this.contentLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 
                                                                         ViewGroup.LayoutParams.WRAP_CONTENT));
        this.scrollView.addView(this.contentLayout);
            
        this.titleView = new TextView(this.activity);
        this.titleView.setBackgroundColor(Color.TRANSPARENT);
        this.titleView.setPadding(0, 4, 0, 24);
        this.titleView.setTextColor(SavedPreferences.getIntPreference("TextColor", Color.WHITE));
        // Scales the default text size by 1.25 × 1.2 = 1.5, so a 16 px default becomes a 24 px
        // title.
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.titleView.getTextSize() * 1.25F * 1.2F);
        this.titleView.setTypeface(this.titleView.getTypeface(), Typeface.BOLD);
        this.titleView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 
                                                                     ViewGroup.LayoutParams.WRAP_CONTENT));
        this.titleView.setText(_title);
        this.contentLayout.addView(this.titleView);
    }

    @Override
    protected void onTextPaddingChanged(final int padding) {
        super.onTextPaddingChanged(padding);

        // titleView stays null until late in the constructor, so the check covers any call made
        // before it exists.
        if (this.titleView != null) {
            // Bottom padding shrinks as the padding grows, keeping the gap under the title near 20
            // px: padding 5 gives 5,5,5,15, and padding 25 gives 0 at the bottom.
            this.titleView.setPadding(padding, padding, padding, Math.max(0, 20 - padding));
        }
    }

    protected void onBackClick(final View v) {
        this.activity.finish();
    }

    @Override
    public void relayout() {
        super.relayout();

        // The base layout is applied first, and the bottom padding is then updated before the
        // button is reshaped.
        this.updateBottomPadding();

        if (this.isPortrait) {
            // Portrait keeps the label on one line with a minimum width of twice the text size,
            // e.g. 40 px for 20 px text.
            this.backButton.setText(Strings.translate("Back"));
            this.backButton.setMinWidth((int) (this.backButton.getTextSize() * 2.0F));
            this.backButton.setLineSpacing(0.0F, 1.0F);
        } else {
            // Landscape passes the label through insertBetweenChars with a line break, raises the
            // minimum width to 2.7 × text size (54 px for 20 px text) and tightens the line
            // spacing to 0.77 so the stacked lines fit.
            this.backButton.setText(LocaleUtils.insertBetweenChars(Strings.translate("Back"), "\n"));
            this.backButton.setMinWidth((int) (this.backButton.getTextSize() * 2.7F));
            this.backButton.setLineSpacing(0.0F, 0.77F);
        }
    }
}
