/*
 * Reads text from the first command-line argument or a hidden console prompt, turns its UTF-8
 * bytes into hex, encrypts them with AES/CBC/PKCS5Padding and prints the ciphertext as uppercase
 * hex. The static initializer rewrites keyValue once at class load, before generateKey can read
 * it.
 */
import java.io.Console;
import java.io.UnsupportedEncodingException;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.bind.DatatypeConverter;

class Passphrase {

	private static final String ALGO = "AES";
	/**
	 * Thirty-two ASCII chars stay below 128 after the XOR, so UTF-8 gives a 32-byte, AES-256 key.
	 */
	private static char[] keyValue = new char[] { 'K', 'E', 'Y', '_', 'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E',
			'R', '_', 'K', 'E', 'Y', '_', 'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R', '_' };
	private static final int xor = 69;
	static final String defaultEncoding = "UTF-8";
	static char[] iv = new char[] {};
	protected static final char[] hexArray = "".toCharArray();

	// unscramble the key: swap positions, then xor every char
	static {
		// Each position i is swapped with swap[i] in order, so later swaps move earlier results;
		// the table must be as long as keyValue.
		int[] swap = new int[] { 13, 2, 27, 8, 30, 19, 4, 23, 0, 16, 11, 29, 6, 21, 14, 31, 9, 25, 1, 18, 28, 3, 12, 24, 7,
				20, 26, 10, 22, 15, 5, 17 };

		for (int i = 0; i < keyValue.length; i++) {
			char tmp = keyValue[swap[i]];
			keyValue[swap[i]] = keyValue[i];
			keyValue[i] = tmp;
		}

		for (int i = 0; i < keyValue.length; i++) {
			keyValue[i] ^= xor;
		}
	}

	public static String encrypt(String Data) throws Exception {
		Key key = generateKey();
		Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// The IV is sixteen zero bytes, so the same input always gives the same output.
		c.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(new byte[16]));
		// Input must be hex: "Hi" arrives as "4869", pads to one 16-byte block and returns 32 hex
		// chars.
		byte[] encVal = c.doFinal(DatatypeConverter.parseHexBinary(Data));
		return DatatypeConverter.printHexBinary(encVal);
	}

	private static Key generateKey() throws Exception {
		return new SecretKeySpec(new String(keyValue).getBytes(defaultEncoding), ALGO);
	}

	public static void main(String[] args) throws Exception {
		String password;
		if (args.length > 0 && args[0] != null) {
			password = args[0];
		} else {
			password = getUserInput();
		}
		// readPassword yields null at end of input, and the program then prints nothing.
		if (password == null) {
			return;
		}
		String passwordEnc = encrypt(toHex(password));
		System.out.println("Encrypted Text: " + passwordEnc);
	}

	private static String getUserInput() {
		Console console = System.console();
		if (console == null) {
			System.out.println("Couldn't get Console instance");
			System.exit(0);
		}
		char[] password = console.readPassword("Please enter Text to be Encrypted: ");
		String tmpPassword = null;
		if (password != null) {
			tmpPassword = new String(password);
		}
		return tmpPassword;
	}

	public static String toHex(String arg) {
		byte[] argBin = null;
		try {
			argBin = arg.getBytes(defaultEncoding);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return DatatypeConverter.printHexBinary(argBin);
	}

}
