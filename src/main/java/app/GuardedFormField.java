package app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

import com.pspdfkit.internal.jni.NativeFormField;

import java.util.ArrayList;
import java.util.List;

import o.FormElementBase;
import o.NativeFormFieldWrapper;

public final class GuardedFormField extends NativeFormFieldWrapper {
	public static final byte[] SYMBOL_DATA = {};
	public static final int SYMBOL_KEY;
	public static final byte[] FIELD_NAME_DATA;
	public static final int FIELD_NAME_KEY;
	private static byte[] stringData;
	public static final int STRING_KEY;
	private static char cipherKey1;
	private static char cipherKey3;
	private static char cipherKey0;
	private static char cipherKey2;

	static {
		SYMBOL_KEY = 17;
		FIELD_NAME_DATA = new byte[]{};
		FIELD_NAME_KEY = 103;
		stringData = new byte[]{};
		STRING_KEY = 185;
		cipherKey1 = '\uccba';
		cipherKey3 = '\u8cf7';
		cipherKey0 = '\u4dd0';
		cipherKey2 = '\ucb65';
	}

	GuardedFormField(int offset, NativeFormField nativeFormField) {
		super(offset, nativeFormField);
	}

	@Override
	public final List<? extends FormElementBase> getFormElements() {
		try {
			Object[] state;
			resolved: {
				refresh: {
					try {
						long lastCheck = ((Class) ClassLookup.find(TextUtils.lastIndexOf("", '0', 0, 0) + 86,
								(char) TextUtils.getOffsetAfter("", 0), 18 - Drawable.resolveOpacity(0, 0)))
								.getField(decodeName((byte) (FIELD_NAME_DATA[6] - 1), (byte) -FIELD_NAME_DATA[6], (byte) FIELD_NAME_DATA[6])).getLong(null);
						if (lastCheck == -1L) {
							break refresh;
						}
						int sourceClassLength = TextUtils.indexOf("", '0', 0) + 23;
						char[] sourceClassChars = {};
						Object[] sourceClassOut = new Object[1];
						decodeString(sourceClassLength, sourceClassChars, sourceClassOut);
						Class<?> sourceClass = Class.forName((String) sourceClassOut[0]);
						int sourceMethodLength = TextUtils.indexOf("", "", 0, 0) + 15;
						char[] sourceMethodChars = {};
						Object[] sourceMethodOut = new Object[1];
						decodeString(sourceMethodLength, sourceMethodChars, sourceMethodOut);
						if (lastCheck + 1860L < ((Long) sourceClass.getDeclaredMethod((String) sourceMethodOut[0]).invoke(null)).longValue()) {
							break refresh;
						}
					} catch (Exception e) {
						throw new RuntimeException();
					}
					Class holderClass = (Class) ClassLookup.find(View.MeasureSpec.getSize(0) + 85,
							(char) Drawable.resolveOpacity(0, 0), 18 - Color.argb(0, 0, 0, 0));
					byte[] fieldNameData = FIELD_NAME_DATA;
					state = (Object[]) holderClass.getField(decodeName((byte) fieldNameData[6], (byte) 18, (byte) (fieldNameData[6] - 1))).get(null);
					break resolved;
				}
				int contextClassLength = 26 - (ViewConfiguration.getTapTimeout() >> 16);
				char[] contextClassChars = {};
				Object[] contextClassOut = new Object[1];
				decodeString(contextClassLength, contextClassChars, contextClassOut);
				Class<?> contextSource = Class.forName((String) contextClassOut[0]);
				int contextMethodLength = TextUtils.getOffsetAfter("", 0) + 18;
				char[] contextMethodChars = {};
				Object[] contextMethodOut = new Object[1];
				decodeString(contextMethodLength, contextMethodChars, contextMethodOut);
				Context context = (Context) contextSource.getMethod((String) contextMethodOut[0]).invoke(null, (Object[]) null);
				if (context != null) {
					context = context.getApplicationContext();
				}
				if (context == null) {
					return super.getFormElements();
				}
				int checkValue;
				try {
					Object[] checkArgs = {this};
					byte lengthSeed = (byte) stringData[25];
					byte offsetSeed = (byte) -stringData[32];
					Object[] checkClassOut = new Object[1];
					decodeText(lengthSeed, (byte) lengthSeed, offsetSeed, checkClassOut);
					Class<?> checkClass = Class.forName((String) checkClassOut[0]);
					byte methodLengthSeed = (byte) stringData[25];
					byte methodOffsetSeed = (byte) -stringData[31];
					Object[] checkMethodOut = new Object[1];
					decodeText(methodLengthSeed, methodOffsetSeed, (byte) (methodOffsetSeed & 0x38), checkMethodOut);
					checkValue = ((Integer) checkClass.getMethod((String) checkMethodOut[0], Object.class).invoke(null, checkArgs)).intValue();
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				try {
					Object[] loadArgs = new Object[3];
					loadArgs[2] = 4;
					loadArgs[1] = checkValue;
					loadArgs[0] = context;
					byte classSeed = (byte) SYMBOL_DATA[36];
					byte classSeedCopy = (byte) classSeed;
					Class<?> loaderClass = Class.forName(decodeSymbol(classSeed, classSeedCopy, (byte) classSeedCopy));
					byte methodSeed = (byte) -SYMBOL_DATA[72];
					byte methodSeedCopy = (byte) methodSeed;
					String loaderMethod = decodeSymbol(methodSeed, methodSeedCopy, (byte) methodSeedCopy);
					Class[] parameterTypes = new Class[3];
					byte typeLengthSeed = (byte) stringData[9];
					byte typeStartSeed = (byte) stringData[25];
					Object[] typeNameOut = new Object[1];
					decodeText(typeLengthSeed, (byte) (typeLengthSeed | 0x24), typeStartSeed, typeNameOut);
					parameterTypes[0] = Class.forName((String) typeNameOut[0]);
					parameterTypes[1] = int.class;
					parameterTypes[2] = int.class;
					state = (Object[]) loaderClass.getMethod(loaderMethod, parameterTypes).invoke(null, loadArgs);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				Class stateHolder = (Class) ClassLookup.find(133 - AndroidCharacter.getMirror('0'),
						(char) (android.os.Process.myTid() >> 22),
						18 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
				byte[] fieldNameData = FIELD_NAME_DATA;
				stateHolder.getField(decodeName((byte) fieldNameData[6], (byte) 18, (byte) (fieldNameData[6] - 1))).set(null, state);
				long now;
				try {
					int timeClassLength = 22 - (ViewConfiguration.getJumpTapTimeout() >> 16);
					char[] timeClassChars = {};
					Object[] timeClassOut = new Object[1];
					decodeString(timeClassLength, timeClassChars, timeClassOut);
					Class<?> timeSource = Class.forName((String) timeClassOut[0]);
					int timeMethodLength = 15 - (ViewConfiguration.getLongPressTimeout() >> 16);
					char[] timeMethodChars = {};
					Object[] timeMethodOut = new Object[1];
					decodeString(timeMethodLength, timeMethodChars, timeMethodOut);
					now = ((Long) timeSource.getDeclaredMethod((String) timeMethodOut[0]).invoke(null)).longValue();
				} catch (Exception e) {
					throw new RuntimeException();
				}
				Long checkTime = now;
				Class timeHolder = (Class) ClassLookup.find((android.os.Process.myPid() >> 22) + 85,
						(char) View.combineMeasuredStates(0, 0),
						18 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
				byte[] timeFieldData = FIELD_NAME_DATA;
				timeHolder.getField(decodeName((byte) (timeFieldData[6] - 1), (byte) -timeFieldData[6], (byte) timeFieldData[6])).set(null, checkTime);
			}
			int storedValue = ((int[]) state[1])[0];
			int currentValue = ((int[]) state[0])[0];
			if (currentValue != storedValue) {
				List results = new ArrayList<>();
				Object firstResult;
				try {
					Object[] args = {state};
					int classId = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1227;
					char classKey = (char) Color.argb(0, 0, 0, 0);
					float scrollFriction = ViewConfiguration.getScrollFriction();
					firstResult = ((Class) ClassLookup.find(classId, classKey,
							(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 47))
							.getMethod("write", Object[].class).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				results.add(firstResult);
				Object secondResult;
				try {
					Object[] args = {state};
					secondResult = ((Class) ClassLookup.find((ViewConfiguration.getScrollDefaultDelay() >> 16) + 1227,
							(char) (ViewConfiguration.getJumpTapTimeout() >> 16),
							48 - (ViewConfiguration.getScrollBarSize() >> 8)))
							.getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				results.add(secondResult);
				Toast.makeText(null, currentValue + ((Integer) null).intValue(), 1).show();
			}
			return super.getFormElements();
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Decrypts pairs of chars with a 16-round TEA-style cipher and stores the first {@code length} chars as a string.
	 */
	private static void decodeString(int length, char[] encrypted, Object[] out) {
		CipherCursor cryptoHelper = new CipherCursor();
		char[] decrypted = new char[encrypted.length];
		cryptoHelper.position = 0;
		char[] block = new char[2];
		while (cryptoHelper.position < encrypted.length) {
			block[0] = encrypted[cryptoHelper.position];
			block[1] = encrypted[cryptoHelper.position + 1];
			int sum = 58224;
			for (int round = 0; round < 16; round++) {
				block[1] -= block[0] + sum
						^ (block[0] << 4) + (char) (int) (cipherKey2 ^ 0x1059d5a76eef6d95L)
						^ (block[0] >>> 5) + (char) (int) (cipherKey3 ^ 0x1059d5a76eef6d95L);
				block[0] -= block[1] + sum
						^ (block[1] << 4) + (char) (int) (cipherKey0 ^ 0x1059d5a76eef6d95L)
						^ (block[1] >>> 5) + (char) (int) (cipherKey1 ^ 0x1059d5a76eef6d95L);
				sum -= 40503;
			}
			decrypted[cryptoHelper.position] = block[0];
			decrypted[cryptoHelper.position + 1] = block[1];
			cryptoHelper.position += 2;
		}
		out[0] = new String(decrypted, 0, length);
	}

	/**
	 * Builds a name from the differences stored in {@link #FIELD_NAME_DATA}.
	 */
	private static String decodeName(short length, int offset, short start) {
		byte[] data = FIELD_NAME_DATA;
		int size = 20 - length * 15;
		int index = offset + 4;
		int value = 119 - start * 46;
		byte[] result = new byte[size];
		int last = size - 1;
		int position;
		if (data == null) {
			position = 0;
			value = -last + index;
		} else {
			position = 0;
		}
		while (true) {
			index++;
			result[position] = (byte) value;
			if (position == last) {
				return new String(result, 0);
			}
			position++;
			value = -data[index] + value;
		}
	}

	/**
	 * Builds a name from the differences stored in {@link #SYMBOL_DATA}.
	 */
	private static String decodeSymbol(short length, byte offset, int start) {
		int index = offset * 44 + 4;
		int size = 45 - length * 14;
		byte[] data = SYMBOL_DATA;
		int value = 99 - start * 34;
		byte[] result = new byte[size];
		int last = size - 1;
		int position;
		if (data == null) {
			position = 0;
			value = index + value + 3;
			index++;
		} else {
			position = 0;
		}
		while (true) {
			result[position] = (byte) value;
			if (position == last) {
				return new String(result, 0);
			}
			position++;
			value = value + data[index] + 3;
			index++;
		}
	}

	/**
	 * Builds a string from the differences stored in {@link #stringData}.
	 */
	private static void decodeText(int length, byte offset, byte start, Object[] out) {
		int index = 41 - offset;
		byte[] data = stringData;
		int value = start + 97;
		int size = length * 7 + 16;
		byte[] result = new byte[size];
		int last = size - 1;
		int position;
		if (data == null) {
			int previous = index;
			position = 0;
			index++;
			value = last - previous - 4;
		} else {
			position = 0;
		}
		while (true) {
			result[position] = (byte) value;
			if (position == last) {
				out[0] = new String(result, 0);
				return;
			}
			position++;
			byte next = data[index];
			index++;
			value = value - next - 4;
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
