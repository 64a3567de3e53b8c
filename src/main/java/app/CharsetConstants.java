package app;

import java.nio.charset.Charset;

public final class CharsetConstants {

	/**
	 * US-ASCII charset
	 */
	public static final java.nio.charset.Charset US_ASCII = java.nio.charset.Charset.forName("US-ASCII");

	/**
	 * ISO-8859-1 charset
	 */
	public static final java.nio.charset.Charset ISO_8859_1 = java.nio.charset.Charset.forName("ISO-8859-1");

	/**
	 * UTF-8 charset
	 */
	public static final java.nio.charset.Charset UTF_8 = java.nio.charset.Charset.forName("UTF-8");

	/**
	 * UTF-16LE charset
	 */
	public static final java.nio.charset.Charset UTF_16LE;

	/**
	 * UTF-16 charset
	 */
	public static final java.nio.charset.Charset UTF_16;

	static {
		// UTF-16BE is looked up but not kept
		java.nio.charset.Charset.forName("UTF-16BE");
		UTF_16LE = java.nio.charset.Charset.forName("UTF-16LE");
		UTF_16 = java.nio.charset.Charset.forName("UTF-16");
	}
}
