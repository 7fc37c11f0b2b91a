/*
 * Tests Passphrase by capturing the output its main prints and checking the hex length, that
 * output repeats for the same input and changes with one character, plus toHex against UTF-8
 * bytes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class PassphraseTest {

	private static String run(String text) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Passphrase.main(new String[] { text });
		} finally {
			// Restoring in finally keeps later tests printing to the console even if main throws.
			System.setOut(old);
		}
		return out.toString("UTF-8").trim();
	}

	@Test
	public void mainPrintsEncryptedHex() throws Exception {
		String hello = run("hello");
		assertTrue(hello, hello.matches("Encrypted Text: [0-9A-F]{32}"));
		// Sixteen input bytes are expected to give 32 output bytes, a whole extra 16-byte block.
		assertTrue(run("sixteen chars!!!").matches("Encrypted Text: [0-9A-F]{64}"));
		assertEquals(hello, run("hello"));
		assertNotEquals(hello, run("hellp"));
	}

	@Test
	public void toHexEncodesUtf8() {
		// In UTF-8, "h" is 68 and "é" is C3 A9.
		assertEquals("68C3A9", Passphrase.toHex("h\u00e9"));
	}
}
