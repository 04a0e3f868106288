/*
 * Checks that CryptoUtil returns the original text when the same key decrypts it, and throws
 * GeneralSecurityException when a different key is used.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import java.security.GeneralSecurityException;

import org.junit.Test;

/** The protocol cipher: what one key encrypts, the same key gives back, and another key does not. */
public class CryptoUtilTest {

	@Test
	public void decryptWithTheSameKeyGivesTheTextBack() throws Exception {
		String cipher = CryptoUtil.encrypt("zhang$密码1", "InitialKey-42");
		assertNotEquals("zhang$密码1", cipher);
		assertEquals("zhang$密码1", CryptoUtil.decrypt(cipher, "InitialKey-42"));
		// The CryptoUtil in the util package must decrypt the same ciphertext, so both classes
		// read the same format.
		assertEquals("zhang$密码1", util.CryptoUtil.decrypt(cipher, "InitialKey-42"));
	}

	@Test
	public void decryptWithAnotherKeyFails() throws Exception {
		// A result from the wrong key fails the test, and any exception other than
		// GeneralSecurityException ends it as an error.
		String cipher = CryptoUtil.encrypt("S1*20260101120000", "CRYPTO_KEY_PLACEHOLDER");
		try {
			CryptoUtil.decrypt(cipher, "YOUR_KEY");
			fail("a wrong key gave a result");
		} catch (GeneralSecurityException expected) {
		}
	}
}
