/*
 * Dialog whose red, green and blue fields and their brightness sum are kept in step with four
 * sliders and a preview button. Slider listeners write one channel or the brightness into these
 * package-visible fields, then call updateFromSliders or clampSliders to recompute color and
 * refresh the views. onCreate builds the views and seeds them from color via syncFromColor, while
 * setColor reseeds and shows the dialog. OK and Cancel are handled by DialogOkListener and
 * DialogCancelListener.
 */
package com.prisatix.android;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Color picker dialog with red, green, blue and brightness sliders.
 * The brightness is the sum of the rgb values; changing it shifts
 * all rgb values equally, clamped to 0..255.
 */
public final class ColorPickerDialog extends Dialog {

   /**
    * Current color as an ARGB int; values built here with Color.rgb are fully opaque.
    */
   int color = 0;
   int red = 0;
   int green = 0;
   int blue = 0;
   /**
    * Sum of the three channels, 0..765, kept as a derived value rather than an independent
    * channel.
    */
   int brightness = 0;

   private ScrollView scrollView = null;
   private LinearLayout contentLayout = null;
   private LinearLayout buttonRow = null;
   private Button okButton = null;
   private Button cancelButton = null;
   private Button colorPreview = null;
   SliderWithLabel redSlider = null;
   SliderWithLabel greenSlider = null;
   SliderWithLabel blueSlider = null;
   SliderWithLabel brightnessSlider = null;
   ColorListener listener = null;

   /**
    * Only stores the title, color and listener; sliders and preview do not exist until onCreate,
    * so the helpers below null-check them.
    */
   public ColorPickerDialog(final Context context, final String title, final int initialColor, final ColorListener listener) {
      super(context);
      this.listener = listener;
      this.color = initialColor;
      this.setTitle((title != null) ? title : "");
   }

   /**
    * Does nothing until onCreate has created the preview.
    */
   private void updatePreview() {
      if (this.colorPreview != null) {
         this.colorPreview.setBackgroundColor(this.color);
      }
   }

   /**
    * Splits color into channels and makes brightness their sum, e.g. 0xFF804020 gives 128, 64, 32
    * and brightness 224, then pushes all four values to the sliders.
    */
   private void syncFromColor() {
      this.red = Color.red(this.color);
      this.green = Color.green(this.color);
      this.blue = Color.blue(this.color);
      this.brightness = this.red + this.green + this.blue;
      this.pushSliders();
   }

   /**
    * Each slider is written only if it exists, so this can run before onCreate.
    */
   private void pushSliders() {
      if (this.redSlider != null) {
         this.redSlider.setValue(this.red);
      }
      if (this.greenSlider != null) {
         this.greenSlider.setValue(this.green);
      }
      if (this.blueSlider != null) {
         this.blueSlider.setValue(this.blue);
      }
      if (this.brightnessSlider != null) {
         this.brightnessSlider.setValue(this.brightness);
      }
   }

   /**
    * Used after one channel changed: rebuilds an opaque color, recomputes brightness as the sum
    * and moves only the brightness slider, leaving the channel sliders where the user set them.
    */
   public final void updateFromSliders() {
      this.color = Color.rgb(this.red, this.green, this.blue);
      this.brightness = this.red + this.green + this.blue;
      this.updatePreview();
      if (this.brightnessSlider != null) {
         this.brightnessSlider.setValue(this.brightness);
      }
   }

   /**
    * Replaces the color, refreshes the preview and sliders, then shows the dialog, so one call
    * both sets and opens the picker.
    */
   public final void setColor(final int color) {
      this.color = color;
      this.updatePreview();
      this.syncFromColor();
      super.show();
   }

   /**
    * Spreads a brightness change evenly: the gap between the requested brightness and the current
    * channel sum is divided by three and rounded, added to each channel, and each result is
    * clamped to 0..255. E.g. channels 250, 10, 0 with brightness set to 500 give delta
    * round(240/3)=80, channels 255, 90, 80, and a stored brightness of 425 rather than 500.
    */
   public final void clampSliders() {
      final int brightnessDelta = Math.round((this.brightness - this.red - this.green - this.blue) / 3.0F);
      this.red += brightnessDelta;
      this.red = LocaleUtils.clamp(this.red, 0, 255);
      this.green += brightnessDelta;
      this.green = LocaleUtils.clamp(this.green, 0, 255);
      this.blue += brightnessDelta;
      this.blue = LocaleUtils.clamp(this.blue, 0, 255);
      this.color = Color.rgb(this.red, this.green, this.blue);
      this.brightness = this.red + this.green + this.blue; //Not symmetric to the computation above, to give us the clamped brightness.
      this.updatePreview();
      this.pushSliders();
   }

   @Override
   protected final void onCreate(final Bundle savedInstanceState) {
      // Views are built here rather than in the constructor, once the dialog's own onCreate has
      // run.
      super.onCreate(savedInstanceState);
      Context context = this.getContext();
      this.scrollView = new ScrollView(context);
      scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      this.contentLayout = new LinearLayout(context);
      this.contentLayout.setOrientation(LinearLayout.VERTICAL);
      this.contentLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      this.scrollView.addView(contentLayout);

      colorPreview = new Button(context);
      colorPreview.setBackgroundColor(color);
      colorPreview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

      okButton = new Button(context);
      okButton.setText(Strings.translate("OK"));
      okButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
      okButton.setOnClickListener(new DialogOkListener(this));

      cancelButton = new Button(context);
      cancelButton.setText(Strings.translate("Cancel"));
      cancelButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
      cancelButton.setOnClickListener(new DialogCancelListener(this));

      // Channel sliders use 0..255 in steps of 1, and their starting values are overwritten by
      // syncFromColor at the end of this method.
      redSlider = new SliderWithLabel(context, Strings.translate("Red") + ": ", "%1.0f", true);
      redSlider.setSliderColor(Color.RED);
      redSlider.setRange(red, 0, 255, 1);
      redSlider.setChangeListener(new RedSliderListener(this));

      greenSlider = new SliderWithLabel(context, Strings.translate("Green") + ": ", "%1.0f", true);
      greenSlider.setSliderColor(Color.GREEN);
      greenSlider.setRange(green, 0, 255, 1);
      greenSlider.setChangeListener(new GreenSliderListener(this));

      blueSlider = new SliderWithLabel(context, Strings.translate("Blue") + ": ", "%1.0f", true);
      blueSlider.setSliderColor(Color.BLUE);
      blueSlider.setRange(green, 0, 255, 1);
      blueSlider.setChangeListener(new BlueSliderListener(this));

      brightnessSlider = new SliderWithLabel(context, Strings.translate("Brightness"), "%1.0f", false);
      // 765 is the largest possible sum of three channels.
      brightnessSlider.setRange(brightness, 0, 255 * 3, 1);
      brightnessSlider.setChangeListener(new BrightnessSliderListener(this));

      contentLayout.addView(colorPreview);
      // Spacer heights are passed straight to addSpacer as pixels.
      AndroidTools.addSpacer(context, contentLayout, 5);
      contentLayout.addView(redSlider);
      contentLayout.addView(greenSlider);
      contentLayout.addView(blueSlider);
      AndroidTools.addSpacer(context, contentLayout, 5);
      contentLayout.addView(brightnessSlider);
      AndroidTools.addSpacer(context, contentLayout, 25);

      buttonRow = new LinearLayout(context);
      buttonRow.setOrientation(LinearLayout.HORIZONTAL);
      buttonRow.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      buttonRow.addView(okButton);
      buttonRow.addView(cancelButton);
      contentLayout.addView(buttonRow);

      this.setContentView(this.scrollView);
      // Runs after every slider exists, so pushSliders reaches all four and they show the current
      // color.
      this.syncFromColor();

   }

}
