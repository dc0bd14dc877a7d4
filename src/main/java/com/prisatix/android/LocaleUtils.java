package com.prisatix.android;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Helpers for texts, asset paths and numbers.
 */
public final class LocaleUtils
{
	private LocaleUtils() { }

	/** Joins two path parts with a single '/', leaving out empty parts. */
	public static String joinPath(String first, String second)
	{
		first = orDefault(first, "");
		second = orDefault(second, "");
		while (first.endsWith("/"))
			first = first.substring(0, first.length() - 1);
		while (second.startsWith("/"))
			second = second.substring(1);
		if (first.length() == 0)
			return second;
		return (second.length() == 0) ? first : first + "/" + second;
	}

	/**
	 * Turns a file or folder name into a caption: no extension, '_' as ' ' and a leading order number with its
	 * separator dropped from each path part.
	 */
	public static String toDisplayName(String name)
	{
		if (name == null)
			return "";
		return removeExtension(name).replace('_', ' ').replaceAll("(^|/)\\d+[ .-]+", "$1").trim();
	}

	/** The same name with the given extension. */
	public static String imageName(String name, String extension)
	{
		return removeExtension(name) + "." + extension;
	}

	public static String getFileName(String path)
	{
		return (path == null) ? null : path.substring(path.lastIndexOf('/') + 1);
	}

	public static String removeExtension(String name)
	{
		if (name == null)
			return null;
		final int dot = name.lastIndexOf('.');
		return (dot > name.lastIndexOf('/') + 1) ? name.substring(0, dot) : name;
	}

	public static boolean isImagePath(String path)
	{
		return hasExtension(path, ".jpg", ".jpeg", ".png", ".gif", ".bmp");
	}

	public static boolean isHtmlPath(String path)
	{
		return hasExtension(path, ".htm", ".html");
	}

	private static boolean hasExtension(String path, String... extensions)
	{
		if (path == null)
			return false;
		final String lowerCasePath = path.toLowerCase(Locale.ROOT);
		for (String extension : extensions)
			if (lowerCasePath.endsWith(extension))
				return true;
		return false;
	}

	/** null as "", line ends as "\n", a leading byte-order mark dropped. */
	public static String prepareText(String text)
	{
		if (text == null)
			return "";
		if (text.startsWith("\uFEFF"))
			text = text.substring(1);
		return text.replace("\r\n", "\n").replace('\r', '\n');
	}

	/** The whole text for an empty selector, else part {@code index} of the text split at the selector. */
	public static String selectTextPart(String text, int index, String selector)
	{
		if (text == null || selector == null || selector.length() == 0)
			return text;
		final String[] parts = text.split(Pattern.quote(selector), -1);
		return (index >= 0 && index < parts.length) ? parts[index] : "";
	}

	/** Plain text as HTML: &amp; &lt; &gt; escaped, line breaks as &lt;br&gt;. */
	public static String toHtml(String text)
	{
		return prepareText(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\n", "<br>");
	}

	/** "&lt;br&gt;" when the text already breaks lines with HTML, else the default. */
	public static String getLineBreak(String text, String defaultLineBreak)
	{
		return (text != null && text.toLowerCase(Locale.ROOT).contains("<br")) ? "<br>" : defaultLineBreak;
	}

	public static String readStream(InputStream inputStream) throws IOException
	{
		return readStream(inputStream, getDefaultEncoding());
	}

	/** Reads the whole stream and closes it. */
	public static String readStream(InputStream inputStream, String encoding) throws IOException
	{
		try
		{
			final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			final byte[] buffer = new byte[8192];
			int count;
			while ((count = inputStream.read(buffer)) > 0)
				bytes.write(buffer, 0, count);
			return bytes.toString(encoding);
		}
		finally
		{
			inputStream.close();
		}
	}

	public static String getDefaultEncoding()
	{
		return "UTF-8";
	}

	/** The device language code. */
	public static String getLanguage()
	{
		return Locale.getDefault().getLanguage();
	}

	public static boolean isSameLanguage(Locale first, Locale second)
	{
		return (first == null || second == null) ? first == second
				: first.getLanguage().equals(second.getLanguage());
	}

	/** Writes the digits outside HTML tags in the digits of the device locale. */
	public static String localizeNumbers(String text)
	{
		final char zero = DecimalFormatSymbols.getInstance().getZeroDigit();
		if (text == null || zero == '0')
			return text;
		final StringBuilder result = new StringBuilder(text);
		boolean inTag = false;
		for (int i = 0; i < result.length(); i++)
		{
			final char c = result.charAt(i);
			if (c == '<' || c == '>')
				inTag = (c == '<');
			else if (!inTag && c >= '0' && c <= '9')
				result.setCharAt(i, (char) (zero + (c - '0')));
		}
		return result.toString();
	}

	/** Runs of spaces and tabs as one space, each line trimmed, line breaks kept. */
	public static String cleanText(String text)
	{
		return prepareText(text).replaceAll("[ \t]+", " ").replaceAll(" ?\n ?", "\n").trim();
	}

	/** Puts the separator between the characters, e.g. ("Back", "\n") gives "B\na\nc\nk". */
	public static String insertBetweenChars(String text, String separator)
	{
		if (text == null || text.length() < 2)
			return text;
		final StringBuilder result = new StringBuilder().append(text.charAt(0));
		for (int i = 1; i < text.length(); i++)
			result.append(separator).append(text.charAt(i));
		return result.toString();
	}

	public static <T> T orDefault(T value, T defaultValue)
	{
		return (value == null) ? defaultValue : value;
	}

	public static float clamp(float value, float min, float max)
	{
		return Math.max(min, Math.min(max, value));
	}

	public static int clamp(int value, int min, int max)
	{
		return Math.max(min, Math.min(max, value));
	}
}
