/*
 * Static helpers for an Android app: reading intent extras with fallbacks, opening and probing
 * files in the app's assets, decoding asset images at reduced size, building buttons, spacers and
 * dialogs, starting activities, and asking system services for network state and country. Asset
 * access goes through openAsset and canReadAsset, which catch errors and turn them into null or
 * false, so their callers get a missing value instead of an exception. The activity-starting
 * methods report failures through showErrorDialog, which reuses showMessageDialog.
 */
package com.prisatix.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.InputStream;
import java.util.ArrayList;

public final class AndroidTools {

   private static Html.ImageGetter imageGetter = null;
   private static Html.ImageGetter fallbackImageGetter = null;

   /**
    * Reads the extra as a String and parses it as a decimal integer, so the extra must be stored
    * as a String; returns 0 when the intent is null, the key is absent, the value is null or not
    * parseable, because every Throwable is caught.
    */
   public static int getIntExtra(final Intent intent, final String key) {
      int result = 0;
      try {
         if (intent != null && intent.hasExtra(key)) {
            final String s = intent.getStringExtra(key);
            if (s != null) {
               result = Integer.parseInt(s);
            }
         }
      } catch (final Throwable ignored) {}
      return result;
   }

   /**
    * Opens the asset and hands the stream to decodeDownscaled, so a null manager, a null path or a
    * missing asset gives null rather than an exception.
    */
   public static Bitmap loadDownscaledBitmap(
      final AssetManager assetManager,
      final String internalPath,
      final int maxBitmapWidth,
      final int maxBitmapHeight)
   {
      return decodeDownscaled(openAsset(assetManager, internalPath), maxBitmapWidth, maxBitmapHeight);
   }

   /**
    * Decodes in two passes over one stream, first bounds only and then the real decode with a
    * sample size. Any failure is logged and gives null. A maximum of zero or below leaves that
    * dimension unconstrained.
    */
   private static Bitmap decodeDownscaled(InputStream inputStream, final int maxBitmapWidth, final int maxBitmapHeight) {
      Bitmap result = null;
      if (inputStream == null) {
         return null;
      }
      try {
         //Get the image's width and height (but not the entire image, still).
         final BitmapFactory.Options justBounds = new BitmapFactory.Options();
         justBounds.inJustDecodeBounds = true;
         // With inJustDecodeBounds set, this call fills outWidth and outHeight without building
         // the bitmap.
         BitmapFactory.decodeStream(inputStream, null, justBounds);
         inputStream.reset(); // back to the start of the image for the second decode

         //Prepare options for the scaled image load.
         int scale = 1;
         if (maxBitmapWidth > 0) {
            while ((int) ((float) justBounds.outWidth / scale) > maxBitmapWidth) {
               scale++;
            }
         }
         if (maxBitmapHeight > 0) {
            while ((int) ((float) justBounds.outHeight / scale) > maxBitmapHeight) {
               scale++;
            }
         }
         BitmapFactory.Options loadOptions = new BitmapFactory.Options();
         loadOptions.inSampleSize = scale;

         // The second decode reads the reset stream again, and inSampleSize asks the decoder to
         // shrink by the chosen factor.
         result = BitmapFactory.decodeStream(inputStream, null, loadOptions);
      } catch (final Throwable e) {
         Log.e("AndroidTools.getDownscaledBitmap(inputStream, maxBitmapWidth, maxBitmapHeight)",
            e.getMessage(), e);
      } finally {
         try {
            // Both decodes share this stream, so it is closed only once both are done; close
            // errors are ignored.
            inputStream.close();
         } catch (final Throwable e) {}
      }
      return result;
   }

   /**
    * Returns a new AssetImageGetter with the given limits on each call, or null with an error log
    * when the manager is null.
    */
   public static Html.ImageGetter getImageGetter(final AssetManager assetManager, final int maxBitmapWidth, final int maxBitmapHeight) {
      Html.ImageGetter result = null;
      if (assetManager != null) {
         result = new AssetImageGetter(assetManager, maxBitmapWidth, maxBitmapHeight);
      } else {
         Log.e("AndroidTools.getImageGetter(AssetManager)", "The asset manager is null.");
      }
      return result;
   }

   public static Button createColoredButton(final Context context, final int color, final String label, final View.OnClickListener onClickListener) {
      // The color is set after createButton has finished, so it replaces the button's default text
      // color.
      final Button result = AndroidTools.createButton(context, label, onClickListener);
      result.setTextColor(color);
      return result;
   }

   public static Button createButton(final Context context, final String label, final View.OnClickListener onClickListener) {
      Button result = new Button(context);
      result.setText(label);
      result.setMinimumWidth(Integer.MAX_VALUE);
      result.setOnClickListener(onClickListener);
      return result;
   }

   /**
    * Returns whatever the telephony service reports, or the empty string when no TelephonyManager
    * is available or the lookup throws.
    */
   public static String getNetworkCountryIso(final Context context) {
      String result = "";
      try {
         final TelephonyManager telephonyManager = (TelephonyManager)(context.getSystemService(Context.TELEPHONY_SERVICE));
         if (telephonyManager != null) {
            result = telephonyManager.getNetworkCountryIso();
         }
      } catch (final Throwable e) {}
      return result;
   }

   /**
    * A null defaultValue becomes the empty string, so this never returns null; the extra wins only
    * when it is present and non-null.
    */
   public static String getStringExtra(final Intent intent, final String key, String defaultValue) {
      if (defaultValue == null) {
         defaultValue = "";
      }
      String result = defaultValue;
      if (intent != null && intent.hasExtra(key)) {
         final String s = intent.getStringExtra(key);
         if (s != null) {
            result = s;
         }
      }
      return result;
   }

   /**
    * Reads the whole asset with LocaleUtils.readStream; a null manager or name, or any failure
    * while opening or reading, gives null.
    */
   public static String readAssetText(final AssetManager assetManager, final String fileName) {
      String result = null;
      try {
         result = (assetManager == null || fileName == null) ? null :
            LocaleUtils.readStream(assetManager.open(fileName));
      } catch (final Throwable ignored) {}
      return result;
   }

   /**
    * Unlike readAssetText, this passes LocaleUtils' default encoding explicitly and turns a null
    * read result into the empty string, while errors still give null.
    */
   public static String readAssetTextDefault(final AssetManager assetManager, final String fileName) {
      return AndroidTools.readAssetTextWithEncoding(assetManager, fileName, LocaleUtils.getDefaultEncoding());
   }

   /**
    * Returns null on any failure, the empty string when readStream returns null, and otherwise the
    * text read.
    */
   private static String readAssetTextWithEncoding(final AssetManager assetManager, final String fileName, final String encoding) {
      String result = null;
      InputStream inputStream = null;
      try {
         inputStream = assetManager.open(fileName);
         result = LocaleUtils.readStream(inputStream, encoding);
      } catch (final Throwable e) {
         return null;
      } finally {
         try {
            inputStream.close();
         } catch (final Throwable e) {}
      }
      return (result == null) ? "" : result;
   }

   /**
    * Tries fileName in each directory in the given order and returns the first path that opens and
    * reads, or null if none does. Backslashes become slashes and a trailing slash is added unless
    * the directory is empty, so a null or empty entry means the asset root; e.g. directories
    * "a\\b" and "" with "x.txt" try "a/b/x.txt" and then "x.txt".
    */
   public static String findFirstExistingAsset(final AssetManager assetManager, final String fileName, final String... directories) {
      if (fileName == null || directories == null || fileName.length() == 0) {
         return null;
      } else {
         for (String directory : directories) {
            if (directory == null) {
               directory = "";
            }
            directory = directory.replace('\\', '/');
            if (directory.length() > 0 && !directory.endsWith("/")) {
               directory += '/';
            }
            final String path = directory + fileName;
            if (canReadAsset(assetManager, path)) {
               return path;
            }
         }
         return null;
      }
   }

   /**
    * Builds an explicit intent for cls, reads keysAndValues as alternating key and value, adds
    * each pair whose key is non-null and non-empty as a String extra, and starts the activity. Any
    * failure shows an error dialog and is logged instead of propagating.
    */
   public static void startActivityWithExtras(
      final Context context,
      final Class cls,
      final String... keysAndValues)
   {
      try {
         final Intent intent = new Intent(context, cls);
         if (keysAndValues != null) {
            final int length = keysAndValues.length;
            // Fewer than two entries hold no complete pair, so no extras are added.
            if (length >= 2) {
               for (int i = 0; i < length; i += 2) {
                  if (keysAndValues[i] != null && keysAndValues[i].length() > 0) {
                     // The element after each key is its value and may itself be null.
                     intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
                  }
               }
            }
         }
         context.startActivity(intent);
      } catch (final Throwable e) {
         showErrorDialog(context, e);
         Log.e("AndroidTools.startActivity", e.getMessage(), e);
      }
   }

   /**
    * Parses fileName as a URI and starts an ACTION_VIEW intent for it, so the system picks the
    * handler; failures are shown in a dialog and logged.
    */
   public static void startViewIntent(final Context context, final String fileName) {
      try {
         final Uri path = Uri.parse(fileName);
         context.startActivity(new Intent(Intent.ACTION_VIEW, path));
      } catch (final Throwable e) {
         showErrorDialog(context, e);
         Log.e("AndroidTools.startActionView", e.getMessage(), e);
      }
   }

   /**
    * Shows a cancelable alert whose single button is labelled with the platform's OK string; any
    * failure while building or showing it is only logged.
    */
   public static void showMessageDialog(final Context context, String title, String message) {
      try {
         final AlertDialog.Builder builder = new AlertDialog.Builder(context);
         builder.setPositiveButton(context.getString(android.R.string.ok), new CancelClickListener());
         final AlertDialog dialog = builder.create();
         dialog.setTitle(title);
         dialog.setMessage(message);
         dialog.setCancelable(true);
         dialog.show();
      } catch (final Throwable e) {
         Log.e("AndroidTools.openMessageDialog", e.getMessage(), e);
      }
   }

   /**
    * The exception's class becomes the title and its message the body.
    */
   private static void showErrorDialog(final Context context, final Throwable throwable) {
      showMessageDialog(context, throwable.getClass().toString(), throwable.getMessage());
   }

   //Title can be null.
   public static void showDialogWithButtons(
      final Context context,
      final Dialog dialog,
      final String title,
      final ArrayList<Button> buttons)
   {
      // Stacks the buttons vertically inside a scroll view, so a long list can scroll, and uses
      // that as the dialog's content; nothing happens if the context, dialog or list is null, and
      // errors while showing are logged.
      if (context == null || dialog == null || buttons == null) {
         return;
      }
      final ScrollView scrollView = new ScrollView(context);
      final LinearLayout layout = new LinearLayout(context);
      layout.setOrientation(LinearLayout.VERTICAL);
      scrollView.addView(layout);
      for (Button button : buttons) {
         layout.addView(button);
      }
      if (dialog != null) {
         try {
            if (title != null) {
               dialog.setTitle(title);
            }
            dialog.setContentView(scrollView);
             dialog.setCancelable(true);
            dialog.show();
         } catch (final Throwable e) {
            Log.e("AndroidTools.openMessageDialog", e.getMessage(), e);
         }
      }
   }

   /**
    * Adds a transparent, parent-wide view of spacerHeight pixels to layout; heights of zero or
    * below add nothing.
    */
   public static void addSpacer(final Context context, final ViewGroup layout, final int spacerHeight) {
      if (spacerHeight > 0) {
         final View spacer = new View(context);
         spacer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spacerHeight));
         spacer.setMinimumHeight(spacerHeight);
         spacer.setBackgroundColor(Color.TRANSPARENT);
         layout.addView(spacer);
      }
   }

   /**
    * Sets the bounds from the intrinsic size. If width is positive and larger than the intrinsic
    * width, the drawable takes that width with its aspect ratio kept, e.g. intrinsic 100x50 and
    * width 300 give 300x150. Otherwise, when height is positive and the intrinsic width is larger
    * than it, the width becomes height and the height is scaled by the same ratio; in all other
    * cases the intrinsic size is kept.
    */
   public static void scaleDrawableBounds(final Drawable drawable, final int width, final int height) {
      if (drawable != null) {
         final int drawableWidth = drawable.getIntrinsicWidth();
         final int drawableHeight = drawable.getIntrinsicHeight();
         if (width > 0 && drawableWidth > 0 && drawableWidth < width) {
            drawable.setBounds(0, 0, width, (int)(((float)width / (float)drawableWidth) * drawableHeight));
         } else if (height > 0 && drawableWidth > height) {
            drawable.setBounds(0, 0, height, (int)(((float)height / (float)drawableWidth) * drawableHeight));
         } else {
            drawable.setBounds(0, 0, drawableWidth, drawableHeight);
         }
      }
   }

   /**
    * Opens the asset, lets Drawable.createFromStream build a drawable from it, then closes the
    * stream and ignores close errors.
    */
   public static Drawable loadDrawable(final AssetManager assetManager, final String fileName) {
      final InputStream inputStream = openAsset(assetManager, fileName);
      final Drawable result = Drawable.createFromStream(inputStream, null);
      try {
         inputStream.close();
      } catch (final Throwable e) {}
      return result;
   }

   /**
    * Maps null arguments or any failure while opening to null; the caller gets the open stream and
    * is responsible for closing it.
    */
   private static InputStream openAsset(final AssetManager assetManager, final String fileName) {
      InputStream result = null;
      try {
         result = (assetManager == null || fileName == null) ? null :
            assetManager.open(fileName);
      } catch (final Throwable ignored) {}
      return result;
   }

   /**
    * Reports whether the asset opens and its first byte can be read; null or empty names are
    * rejected up front and any exception gives false.
    */
   private static boolean canReadAsset(final AssetManager assetManager, final String fileName) {
      boolean result = false;
      if (assetManager == null || fileName == null || fileName.length() == 0) {
         return false;
      }
      try {
         final InputStream inputStream = assetManager.open(fileName);
         inputStream.read();
         inputStream.close();
         result = true;
      } catch (final Throwable e) {}
      return result;
   }

   /**
    * Same probe as canReadAsset without its argument checks; a null manager throws inside the try
    * and so still yields false.
    */
   public static boolean isAssetReadable(final AssetManager assetManager, final String fileName) {
      boolean result = false;
      try {
         final InputStream inputStream = assetManager.open(fileName);
         if (inputStream == null) {
            result = false;
         } else {
            inputStream.read();
            inputStream.close();
            result = true;
         }
      } catch (final Throwable e) {}
      return result;
   }

   /**
    * Counterpart of findFirstExistingAsset with one directory and several names: the directory is
    * normalised once, the names are tried in order with null or empty ones skipped, and the first
    * readable path or null is returned.
    */
   public static String findAssetInDirectory(
      final AssetManager assetManager,
      final String directory,
      final String... fileNames)
   {
      if (fileNames == null || fileNames.length == 0) {
         return null;
      }
      final String effectiveDirectory = (directory == null) ? "" : directory;
      final String directoryText = effectiveDirectory.replace('\\', '/');
      final String safeDirectory = (directoryText.length() > 0 && !directoryText.endsWith("/")) ?
         (directoryText + '/') : directoryText;
      for (final String fileName : fileNames) {
         if (fileName != null && fileName.length() != 0) {
            final String path = safeDirectory + fileName;
            if (canReadAsset(assetManager, path)) {
               return path;
            }
         }
      }
      return null;
   }

   /**
    * True when the connectivity service reports an active network; false when there is none or the
    * lookup throws. An active network is taken as a connection without further checks.
    */
   public static boolean hasInternetConnection(final Context context) {
      NetworkInfo networkInfo = null;
      try {
         networkInfo = ((ConnectivityManager)
            context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
      } catch (final Throwable e) {
         Log.e("AndroidTools.hasInternetConnection(context)", e.getMessage(), e);
      }
      return (networkInfo != null);
   }
}
