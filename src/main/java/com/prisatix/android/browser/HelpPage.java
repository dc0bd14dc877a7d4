/*
 * Help dialog whose body shows the translated general help text, with five topic buttons below it.
 * Each button captures its translated caption and body in a TextPageClickListener. On click, that
 * listener opens a separate text activity that shows them.
 */
package com.prisatix.android.browser;

import android.app.Activity;

import com.prisatix.android.BaseTextDialog;
import com.prisatix.android.Button;

/**
 * Dialog with buttons opening subpages with help pieces of text
 */
public final class HelpPage extends BaseTextDialog {

    private Button button1 = null;
    private Button button2 = null;
    private Button button3 = null;
    private Button button4 = null;
    private Button button5 = null;

    public HelpPage(Activity activity) {
        super(activity, Translations.translate("Help"),
                Translations.translate("HelpText"));
        addButton(Translations.translate("Navigation"), 
                Translations.translate("NavigationText"));
        addButton(Translations.translate("Voice output"), 
                Translations.translate("VoiceOutputInfoText"));
        addButton(Translations.translate("About this software"), 
                Translations.translate("AboutThisSoftwareText"));
        addButton(Translations.translate("About the contents"), 
                Translations.translate("AboutTheContentsText"));
        addButton(Translations.translate("License agreement"), 
                Translations.translate("EulaText"));
    }

    /**
     * Buttons are appended to contentLayout in call order, so the sequence in the constructor is
     * the order on screen.
     */
    private void addButton(String caption, String text) {
        final Button button = new Button(this.activity);
        button.setText(caption);
        button.setOnClickListener(new TextPageClickListener(this, this.activity,
                caption, text));
        contentLayout.addView(button);
    }

    /**
     * Keeps the base class handling, then resets the text view padding: left, top and right follow
     * the new value, while the bottom is fixed at 20.
     */
    public final void onTextPaddingChanged(int padding) {
        super.onTextPaddingChanged(padding);
        if (this.textView != null) {
            this.textView.setPadding(
                    padding, padding, padding, 20);
        }
    }
}
