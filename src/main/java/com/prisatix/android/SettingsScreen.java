/*
 * Lets the user edit the text color, background color, text size factor, text padding and
 * full-screen mode, and shows each change on screen at once. Sliders, color dialogs, the reset
 * button and the check box report through listener classes handed this screen. The on...Changed
 * methods update the local fields and the affected views. Values reach the saved preferences only
 * when Back is pressed. The exception is full-screen mode, which reset switches off directly.
 */
package com.prisatix.android;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

public final class SettingsScreen extends BaseOkCancelDialog {
    /**
     * Starts from the current full-screen mode and is written back when Back is pressed.
     */
    boolean fullScreen = AbstractBasicActivity.isFullscreenMode();

    /**
     * Local working copies; the color dialogs start from these defaults (white text on black), not
     * from the saved preferences.
     */
    private int backgroundColor = Color.BLACK;
    int textColor = Color.WHITE;
    private int textPadding = 0;
    /**
     * Default size factor 1.25, which is also the value reset restores.
     */
    private float textSizeFactor = 1.25F;

    private HtmlTextView descriptionView = null;

    SliderWithLabel sizeSlider = null;
    SliderWithLabel paddingSlider = null;
    
    ColorPickerDialog textColorDialog = null;
    private ColorPickerDialog backgroundColorDialog = null;
    
    private LinearLayout buttonRow = null;
    private Button textColorButton = null;
    private Button backgroundColorButton = null;
    
    private Button resetButton = null;
    CheckBox fullScreenCheckBox = null;

    public SettingsScreen(final Activity _activity) {
        super(_activity, Strings.translate("Settings"));

        this.textColorDialog = new ColorPickerDialog(this.activity, Strings.translate("Text Color"), this.textColor, new TextColorListener(this));
        
        this.backgroundColorDialog = new ColorPickerDialog(this.activity, Strings.translate("Background Color"), this.backgroundColor, new BackgroundColorListener(this));
            
        final float textSizeFactor = SavedPreferences.getFloatPreference("TextSizeFactor");
        this.sizeSlider = new SliderWithLabel(this.activity, Strings.translate("Text Size Factor") +": ", "%1.3f", true);
        // The slider starts at the saved factor, ranges over 0.5–2.0 in steps of 0.001 (the same
        // range HtmlTextView clamps to) and shows three decimals.
        this.sizeSlider.setRange(textSizeFactor, 0.5F, 2.0F, 0.001F);
        this.sizeSlider.setChangeListener(new SizeSliderListener(this));
        
        final int textPadding = SavedPreferences.getIntPreference("TextPadding", 0);
        this.paddingSlider = new SliderWithLabel(this.activity, Strings.translate("Text Padding") +": ", "%1.0f", true);
        // Padding is an integer from 0 to 20 in steps of 1.
        this.paddingSlider.setRange(textPadding, 0.0F, 20.0F, 1.0F);
        this.paddingSlider.setChangeListener(new PaddingSliderListener(this));
        
        this.textColorButton = new Button(this.activity);
        this.textColorButton.setText(Strings.translate("Text Color"));
        this.textColorButton.setOnClickListener(new TextColorClickListener(this));
            
        this.backgroundColorButton = new Button(this.activity);
        this.backgroundColorButton.setText(Strings.translate("Background Color"));
        this.backgroundColorButton.setOnClickListener(new BackgroundColorClickListener(this));
        
        this.resetButton = new Button(this.activity);
        this.resetButton.setText(Strings.translate("Reset All Settings"));
        this.resetButton.setOnClickListener(new ResetClickListener(this));
            
        this.fullScreenCheckBox = new CheckBox(this.activity);
        this.fullScreenCheckBox.setText(Strings.translate("Full-Screen Mode"));
        this.fullScreenCheckBox.setChecked(AbstractBasicActivity.isFullscreenMode());
        // A click listener fires only on user clicks, so the setChecked call in resetSettings does
        // not go through it.
        this.fullScreenCheckBox.setOnClickListener(new CheckedChangeListener(this));
        
        // Views are added in display order, with spacers between: color buttons, description, size
        // slider, padding slider, reset button, check box.
        AndroidTools.addSpacer(this.activity, this.contentLayout, 10);
            
        this.buttonRow = new LinearLayout(this.activity);
        this.buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        this.buttonRow.setGravity(Gravity.CENTER);
        this.buttonRow.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.contentLayout.addView(this.buttonRow);

        // Equal weights split the row evenly between the two color buttons.
        this.buttonRow.addView(this.textColorButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        this.buttonRow.addView(this.backgroundColorButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));

        AndroidTools.addSpacer(this.activity, this.contentLayout, 10);
            
        this.descriptionView = new HtmlTextView(this.activity);
        this.descriptionView.setText(Strings.translate("SettingsSlidersDescriptionText"));
        this.contentLayout.addView(this.descriptionView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            
        AndroidTools.addSpacer(this.activity, this.contentLayout, 10);
        this.contentLayout.addView(this.sizeSlider);
        AndroidTools.addSpacer(this.activity, this.contentLayout, 10);
        this.contentLayout.addView(this.paddingSlider);
            
        AndroidTools.addSpacer(this.activity, this.contentLayout, 30);

        this.contentLayout.addView(this.resetButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        this.contentLayout.addView(this.fullScreenCheckBox, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    void updateTextColor() {
        // Pushes the current text color into the dialog so it reflects that value.
        if (this.textColorDialog != null) {
            this.textColorDialog.setColor(this.textColor);
        }
    }

    void resetSettings() {
        // Restores the defaults through the same change methods the controls use, so every view
        // follows. Full-screen mode is switched off at once; the other values are saved only on
        // Back.
        this.onTextColorChanged(Color.WHITE);
        this.setBackgroundColor(Color.BLACK);
        this.onTextPaddingChanged(0);
        this.onTextSizeChanged(1.25F);
        AbstractBasicActivity.setFullscreenMode(false);
        this.fullScreen = false;
        this.fullScreenCheckBox.setChecked(false);
    }

    @Override
    protected final void onTextSizeChanged(final float factor) {
        super.onTextSizeChanged(factor);
        
        this.textSizeFactor = factor;

        // A size change moves the size slider (needed when reset triggers it), resizes both slider
        // labels and rescales the description.
        if (this.sizeSlider != null) {
            this.sizeSlider.setValue(factor);
            this.sizeSlider.setLabelSize(factor);
        }

        if (this.descriptionView != null) {
            this.descriptionView.setTextScale(factor);
        }
            
        if (this.paddingSlider != null) {
            this.paddingSlider.setLabelSize(factor);
        }
    }

    @Override
    protected final void onTextPaddingChanged(final int padding) {
        super.onTextPaddingChanged(padding);

        this.textPadding = padding;
        
        if (this.titleView != null) {
            // The title's bottom padding stays fixed at 20, and the description gets horizontal
            // padding only.
            this.titleView.setPadding(padding, padding, padding, 20);
        }
        if (this.descriptionView != null) {
            this.descriptionView.setPadding(padding, 0, padding, 0);
        }
    }

    @Override
    protected final void onBackClick(final View v) {
        // All values are written to the preferences before delegating to super.onBackClick.
        SavedPreferences.setIntPreference("TextColor", this.textColor);
        SavedPreferences.setIntPreference("BackgroundColor", this.backgroundColor);
        SavedPreferences.setIntPreference("TextPadding", this.textPadding);
        SavedPreferences.setFloatPreference("TextSizeFactor", this.textSizeFactor);

        AbstractBasicActivity.setFullscreenMode(this.fullScreen);

        super.onBackClick(v);
    }
    
    @Override
    protected final void onTextColorChanged(final int color) {
        super.onTextColorChanged(color);
        // Records the color and recolors each labelled view; null checks skip views not yet
        // created.
        this.textColor = color;

        if (this.titleView != null) {
            this.titleView.setTextColor(color);
        }
        if (this.sizeSlider != null) {
            this.sizeSlider.setLabelColor(color);
        }
        if (this.paddingSlider != null) {
            this.paddingSlider.setLabelColor(color);
        }
        if (this.descriptionView != null) {
            this.descriptionView.setTextColor(color);
        }
        if (this.fullScreenCheckBox != null) {
            this.fullScreenCheckBox.setTextColor(color);
        }
    }
    
    public final void updateBackgroundColor() {
        // Pushes the current background color into its dialog so it reflects that value.
        if (this.backgroundColorDialog != null) {
            this.backgroundColorDialog.setColor(this.backgroundColor);
        }
    }
            
    @Override
    public final void setBackgroundColor(final int color) {
        super.setBackgroundColor(color);
        // Keeps the field in step with the applied color, so Back saves what is shown.
        this.backgroundColor = color;
    }
}
