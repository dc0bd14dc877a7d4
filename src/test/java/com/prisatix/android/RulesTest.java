/*
 * Checks the pure helpers of LocaleUtils on worked examples, and checks how Strings.translate
 * falls back when the device language changes.
 */
package com.prisatix.android;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RulesTest extends AppTestBase {

	@Test
	public void namesAndPaths() {
		// The trailing '/' of the first part and the leading '/' of the second are stripped, then
		// one '/' joins them.
		assertEquals("data/04_Act_I", LocaleUtils.joinPath("data/", "/04_Act_I"));
		assertEquals("data", LocaleUtils.joinPath("data", ""));
		assertEquals("images", LocaleUtils.joinPath(null, "images"));
		// The ".txt" ending goes first, and '_' becomes ' ' to give "04 Act I/01 Scene 1". The
		// regex then drops "04 " at the start and "01 " after the '/'.
		assertEquals("Act I/Scene 1", LocaleUtils.toDisplayName("04_Act_I/01_Scene_1.txt"));
		assertEquals("Act 2", LocaleUtils.toDisplayName("Act_2"));
		assertEquals("table_of_contents.png", LocaleUtils.imageName("table_of_contents.jpg", "png"));
		assertEquals("b.txt", LocaleUtils.getFileName("data/a/b.txt"));
		// The only dot sits before the last '/', so it belongs to a folder and nothing is cut.
		assertEquals("data.de/item", LocaleUtils.removeExtension("data.de/item"));
		assertTrue(LocaleUtils.isImagePath("cover.JPEG"));
		assertFalse(LocaleUtils.isImagePath("cover.txt"));
		assertTrue(LocaleUtils.isHtmlPath("intro.Html"));
		assertFalse(LocaleUtils.isHtmlPath("intro.txt"));
	}

	@Test
	public void textConversions() throws IOException {
		// The byte-order mark is dropped, and both "\r\n" and a lone "\r" become "\n".
		assertEquals("a\nb\nc", LocaleUtils.prepareText("\uFEFFa\r\nb\rc"));
		assertEquals("", LocaleUtils.prepareText(null));
		assertEquals("a &lt; b &amp; c<br>d", LocaleUtils.toHtml("a < b & c\r\nd"));
		assertEquals("<br>", LocaleUtils.getLineBreak("a<BR>b", "\n"));
		assertEquals("\n", LocaleUtils.getLineBreak("a\nb", "\n"));
		assertEquals("a b\nc", LocaleUtils.cleanText("  a \t b \n  c  "));
		assertEquals("B\na\nc\nk", LocaleUtils.insertBetweenChars("Back", "\n"));
		assertEquals("Zettel, Weber", LocaleUtils.readStream(
				new ByteArrayInputStream("Zettel, Weber".getBytes(StandardCharsets.UTF_8))));
		assertTrue(LocaleUtils.isSameLanguage(Locale.UK, Locale.US));
		assertFalse(LocaleUtils.isSameLanguage(null, Locale.US));
		// This expects the starting locale to use '0' as its zero digit, which returns the text
		// unchanged.
		assertEquals("<h4>12</h4>", LocaleUtils.localizeNumbers("<h4>12</h4>"));
		// The Persian locale has a non-ASCII zero digit, so 1 and 2 between the tags become zero+1
		// and zero+2. The 4 inside "<h4>" is left as it is.
		Locale.setDefault(new Locale("fa"));
		assertEquals("<h4>\u06f1\u06f2</h4>", LocaleUtils.localizeNumbers("<h4>12</h4>"));
	}

	@Test
	public void selectTextPart() {
		// An empty selector returns the whole text whatever the index.
		assertEquals("Act I|Act II", LocaleUtils.selectTextPart("Act I|Act II", 3, ""));
		assertEquals("Act II", LocaleUtils.selectTextPart("Act I|Act II", 1, "|"));
		// Splitting at "|" gives two parts, so index 2 is out of range and yields "".
		assertEquals("", LocaleUtils.selectTextPart("Act I|Act II", 2, "|"));
	}

	@Test
	public void textsFallBackToEnglishAndToTheKey() {
		// German has its own text for the key. For French the English text is expected, and an
		// unknown key comes back unchanged.
		Locale.setDefault(Locale.GERMAN);
		AbstractBasicText.updateLanguage();
		assertEquals("Zurück", Strings.translate("Back"));
		Locale.setDefault(Locale.FRENCH);
		AbstractBasicText.updateLanguage();
		assertEquals("Back", Strings.translate("Back"));
		assertEquals("Puck", Strings.translate("Puck"));
		assertEquals("", Strings.translate(null));
	}
}
