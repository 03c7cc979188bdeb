/*
 * Checks UrlSigner's preconditions in order. signText with only a token and secret throws
 * ServiceException. Adding a public key passes that check and reaches an
 * IllegalCharsetNameException. buildSignedUrl returns null when the token is empty.
 */
package app.http.signing;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.IllegalCharsetNameException;

import app.data.store.core.error.ServiceException;
import app.data.store.core.model.CacheRecord;

@RunWith(RobolectricTestRunner.class)
public class UrlSignerTest {

    @Test
    public void signingNeedsTokenSecretAndKeyAndThenStopsAtTheHiddenCharset() throws Exception {
        CacheRecord record = new CacheRecord();
        record.token = "token";
        record.secret = "secret";
        try {
            // The record has a token and secret but no public key yet, so this call must throw
            // ServiceException before reaching fail.
            UrlSigner.signText(RuntimeEnvironment.getApplication(), record, "steps=10");
            fail("a record without the public key cannot sign");
        } catch (ServiceException expected) {
        }
        record.publicKey = "key";
        try {
            // With all three values set the key check passes, and the next failure comes from the
            // charset used for the body.
            UrlSigner.signText(RuntimeEnvironment.getApplication(), record, "steps=10");
            fail("the body's charset name is hidden");
        } catch (IllegalCharsetNameException expected) {
        }
        // Without a token or secret there is nothing to sign.
        assertNull(UrlSigner.buildSignedUrl(RuntimeEnvironment.getApplication(), "key", "", "secret", new byte[1]));
    }
}
