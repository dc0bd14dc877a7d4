/*
 * Single shared dictionary of app-specific German texts, built on the base Strings class. The
 * constructor registers short pairs with addText, each keyed by its English text. Longer texts are
 * registered with addTranslation under a symbolic key such as HelpText, with an English and a
 * German version. translate forwards to the one static instance, so every lookup sees the entries
 * registered when the class was first loaded.
 */
package com.prisatix.android.browser;

import com.prisatix.android.Strings;

/**
 * local / app-specific translations
 */
public final class Translations extends Strings {

    /**
     * Created during class initialisation, so all entries exist before the first translate call.
     */
    private static Translations instance = new Translations();

    protected Translations() {
        // Most labels are registered in two capitalisations, so that either spelling a caller
        // passes as a key finds its German entry.
        addText("All Apps", "Alle Apps");
        addText("All apps", "Alle Apps");
        addText("Cover", "Titelseite");
        addText("Cover Page", "Startseite");
        addText("Cover page", "Startseite");
        addText("Front Page", "Startseite");
        addText("Front page", "Startseite");
        addText("Go to Bookmark", "Gehe zu Lesezeichen");
        addText("Go to bookmark", "Gehe zu Lesezeichen");
        addText("Go to Web Link", "Gehe zu Web Link");
        addText("Go to web link", "Gehe zu Web Link");
        addText("Image", "Bild");
        addText("image", "Bild");
        addText("Images", "Bilder");
        addText("images", "Bilder");
        addText("Picture", "Bild");
        addText("Pictures", "Bilder");
        addText("pictures", "Bilder");
        addText("Set Bookmark", "Lesezeichen setzen");
        addText("Set bookmark", "Lesezeichen setzen");
        addText("Set Wallpaper", "Hintergrundbild setzen");
        addText("Set wallpaper", "Hintergrundbild setzen");
        addText("Start Reading Aloud", "Vorlesen starten");
        addText("Start reading aloud", "Vorlesen starten");
        addText("Stop Reading Aloud", "Vorlesen beenden");
        addText("Stop reading aloud", "Vorlesen beenden");
        addText("Table of Contents", "Inhaltsverzeichnis");
        addText("Table of contents", "Inhaltsverzeichnis");
        addText("Web Link", "Web Link");
        addText("Web link", "Web Link");
        // A symbolic key holds a full text; the English version comes first, then the German one.
        addTranslation("HelpText", "Help and infos on this software and the contents.", "Hilfe und Infos über diese Software und die Inhalte.");
        // Both versions describe the same four bracketed button symbols, so they must be kept in
        // step with each other and with the navigation buttons.
        addTranslation("NavigationText", "<b>Hide or unhide the buttons " +
                "while an image file is being shown:</b>" +
                "\n\nClick the image lengthy." +
                "\n\n<b>Go to previous/next item when buttons are hidden:" +
                "</b>\n\nClick the lower/upper half of the image shortly, " +
                "no matter how the device is rotated " +
                "or use the respective buttons." +
                "\n\n<b>Buttons:</b>" +
                "\n\n[   ?  ]  Info on the current item" +
                "\n[  |< ]  Back to 1st item" +
                "\n[ << ]  Go to previous item" +
                "\n[ >> ]  Go to next item",
                "<b>Buttons ein- oder ausblenden während eine Bilddatei " +
                "angezeigt wird:</b>" +
                "\n\nKlicken sie länger auf das Bild." +
                "\n\n<b>Nach vor/zurück blättern:</b>" +
                "\n\nKlicken sie kurz auf die obere/untere Bildhälfte, egal " +
                "wie das Gerät gedreht ist oder benutzen sie die " +
                "entsprechenden Buttons." +
                "\n\n<b>Buttons:</b>" +
                "\n\n[   ?  ]  Info zum Element" +
                "\n[  |< ]  Zurück zum 1. Element" +
                "\n[ << ]  Ein Element zurück" +
                "\n[ >> ]  Ein Element vorwärts");
        // Shown through the About this software button in HelpPage.
        addTranslation("AboutThisSoftwareText",
                "Copyright ©" +
                "\nSample Studio Apps" +
                "\nsampleStudio" +
                "\n2010 - 2011" +
                "\n\nAll rights reserved",
                "Copyright ©" +
                "\nSample Studio Apps" +
                "\nsampleStudio" +
                "\n2010 - 2011" +
                "\n\nAlle Rechte vorbehalten");
        // Shown through the About the contents button in HelpPage; the English and German versions
        // name the same licenses.
        addTranslation("AboutTheContentsText",
                "The contents are either intellectual property of " +
                "Sample Studio Apps, (sampleStudio) " +
                "and thus subject to copyright or public domain " +
                "or subject to different licenses such as:" +
                "\n\nGNU Free Documentation License" +
                "\nhttp://en.wikipedia.org/wiki/" +
                "GNU_Free_Documentation_License" +
                "\n\nCreative Commons Attribution-Share Alike 2.0 Generic license" +
                "\n(http://en.wikipedia.org/wiki/en:Creative_Commons)" +
                "\n\nor others." +
                "\n\nTake notice of the particular license information on the single items.",
                
                "Die Inhalte sind entweder geistiges Eigentum von " +
                "Sample Studio Apps (sampleStudio) " +
                "und unterliegen dem Urheberrecht oder gemeinfrei " +
                "oder unterliegen verschiedenen Lizenzen, " +
                "wie z.B.:" +
                "\n\nGNU Free Documentation License" +
                "\nhttp://en.wikipedia.org/wiki/GNU_Free_Documentation_License" +
                "\n\nCreative Commons Attribution-Share Alike 2.0 Generic license" +
                "\n(http://en.wikipedia.org/wiki/en:Creative_Commons)" +
                "\n\noder anderen." +
                "\n\nBeachten sie die jeweilige Lizenz-Info zu den einzelnen Inhalten.");
    }

    /**
     * Static entry point that the screens in this package use for captions and help texts; what an
     * unknown key returns is decided by Strings.getText.
     */
    public static String translate(String text) {
        return instance.getText(text);
    }
}
