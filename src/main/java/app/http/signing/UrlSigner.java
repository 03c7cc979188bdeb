/*
 * Builds and checks signed request parameters. signRequest and signText collect a token, a secret
 * and a public key, then pass the payload bytes to buildSignedUrl. That method mixes CRC32 values
 * of the payload and the secret with an encoded token, encrypts the text and returns a query-style
 * string. On the response side, parseQuery splits header values into maps, and verifyHeaders hands
 * the decrypted secret to splitSignedPair to recover the token and a numeric timestamp.
 */
package app.http.signing;

import android.content.Context;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import app.data.store.core.error.ServiceException;
import app.adid.client.StringCodec;
import app.autostart.StringHelper;
import app.data.store.core.model.CacheRecord;

public class UrlSigner {
	/**
	 * The key constants are set in the static block and are used both to build query strings and
	 * to read them back.
	 */
	public static final String TOKEN_KEY;
	public static final String SECRET_KEY;
	public static final String SIGNATURE_KEY;
	public static final String TIMESTAMP_KEY;

	public static String signRequest(Context context, String innerSecret, String token, String secret, String content, boolean isMessageEncoded) throws ServiceException {
		// If the charset is unsupported, the exception is swallowed and the still-encoded content
		// is signed; the bytes then use the platform default charset.
		if (isMessageEncoded) {
			try {
				content = URLDecoder.decode(content, StringHelper.decodeString(""));
			} catch (UnsupportedEncodingException ignored) { }
		}
		return buildSignedUrl(context, innerSecret, token, secret, content.getBytes());
	}

	/**
	 * Empty token or secret, a null ciphertext or a URL-encoding failure returns null. Only a
	 * negative CRC32 or a null encoded token throws ServiceException.
	 */
	public static String buildSignedUrl(Context context, String innerSecret, String token, String secret, byte[] data) throws ServiceException {
		if (TextUtils.isEmpty(token) || TextUtils.isEmpty(secret)) {
			return null;
		}
		//计算data的crc32
		long crc32 = Crc32Util.crc32(data);
		if (crc32 < 0) {
			throw new ServiceException(StringHelper.decodeString(""));
		}
		String encodedToken = StringCodec.encodeText(token);
		if (encodedToken == null) {
			throw new ServiceException(StringHelper.decodeString(""));
		}
		//计算secret的crc32
		long crc322 = Crc32Util.crc32(secret.getBytes());
		if (crc322 < 0) {
			throw new ServiceException(StringHelper.decodeString(""));
		}
		// XORing the two checksums binds the payload to the secret; for example, CRCs 5 and 3 give
		// 6. That number is joined with the encoded token and encrypted with innerSecret as the
		// public key.
		String encrypt = RsaCipher.encryptWithPublicKey(StringHelper.decodeString("") + (crc322 ^ crc32) + StringHelper.decodeString("") + encodedToken, innerSecret);
		if (encrypt == null) {
			return null;
		}

		String encodedTokenKey;
		String encodedSecret;
		try {
			// The raw token, not encodedToken, is what gets URL-encoded for the output.
			encodedTokenKey = URLEncoder.encode(token, StringHelper.decodeString(""));
			encodedSecret = URLEncoder.encode(encrypt, StringHelper.decodeString(""));
		} catch (UnsupportedEncodingException e) {
			return null;
		}
		return TextUtils.isEmpty(encodedTokenKey) || TextUtils.isEmpty(encodedSecret) ? null : TOKEN_KEY + StringHelper.decodeString("") + encodedTokenKey + StringHelper.decodeString("") + StringHelper.decodeString("") + StringHelper.decodeString("") + encodedSecret;
	}

	/**
	 * A null record or any empty field throws ServiceException, whereas buildSignedUrl reports
	 * some failures as null.
	 */
	public static String signText(Context context, CacheRecord apiConfig, String message) throws ServiceException {
		if (apiConfig == null) {
			throw new ServiceException(StringHelper.decodeString(""));
		}
		String token = ConfigUtils.getName(apiConfig);
		String secret = ConfigUtils.extractValue(apiConfig);
		String innerSecret = ConfigUtils.getUrl(apiConfig);
		if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(secret) && !TextUtils.isEmpty(innerSecret)) {
			return buildSignedUrl(context, innerSecret, token, secret, message.getBytes(Charset.forName(StringHelper.decodeString(""))));
		} else {
			throw new ServiceException(StringHelper.decodeString(""));
		}
	}

	/**
	 * A pair is kept only when it splits into exactly two parts, so entries without a value or
	 * with an extra separator are dropped, and a later duplicate key overwrites an earlier one.
	 * Empty input or any exception gives an immutable empty map.
	 */
	public static Map<String, String> parseQuery(String query) {
		if (TextUtils.isEmpty(query)) {
			return Collections.emptyMap();
		} else {
			try {
				String[] keyValuePairs = query.split(StringHelper.decodeString(""));
				HashMap<String, String> parameters = new HashMap<>();

				for (int i = 0; i < keyValuePairs.length; ++i) {
					String keyValue = keyValuePairs[i];
					if (!TextUtils.isEmpty(keyValue)) {
						String[] keyValuePair = keyValue.split(StringHelper.decodeString(""));
						if (keyValuePair != null && keyValuePair.length == 2) {
							parameters.put(keyValuePair[0], keyValuePair[1]);
						}
					}
				}

				return parameters;
			} catch (Exception e) {
				return Collections.emptyMap();
			}
		}
	}

	/**
	 * Only the signature entry is gathered, and the last header value carrying one wins. The
	 * result is null unless a signature is found and URL-decodes.
	 */
	public static Map<String, String> parseCookieHeaders(Headers headers) {
		HashMap<String, String> cachedData = new HashMap<>();
		List<String> values;
		Iterator<String> valueIter;
		if (headers != null) {
			values = headers.values(StringHelper.decodeString(""));
			if (values != null) {
				valueIter = values.iterator();

				while (valueIter.hasNext()) {
					String sig = valueIter.next();
					if (!TextUtils.isEmpty(sig)) {
						Map<String, String> map = UrlSigner.parseQuery(sig);
						sig = map.get(SIGNATURE_KEY);
						if (!TextUtils.isEmpty(sig)) {
							cachedData.put(SIGNATURE_KEY, sig);
						}
					}
				}
			}
		}

		// The new default CookieManager is installed and its store is emptied before any null is
		// returned, so this side effect happens on every call.
		CookieManager cookieManager = new CookieManager();
		CookieHandler.setDefault(cookieManager);
		cookieManager.getCookieStore().removeAll();

		String secret = cachedData.get(SIGNATURE_KEY);
		if (secret != null) {
			try {
				cachedData.put(SIGNATURE_KEY, URLDecoder.decode(secret, StringHelper.decodeString("")));
			} catch (UnsupportedEncodingException e) {
				return null;
			}
		} else {
			return null;
		}
		return cachedData;
	}

	/**
	 * Token, secret and signature entries are merged across all header values, with the last value
	 * winning for each key. The signature is URL-decoded when possible and kept raw otherwise.
	 */
	public static Map<String, String> verifyHeaders(Headers headers, String secret) {
		HashMap<String, String> cachedData = new HashMap<>();
		List<String> values;
		Iterator<String> valueIter;
		if (headers != null) {
			values = headers.values(StringHelper.decodeString(""));
			if (values != null) {
				valueIter = values.iterator();

				while (valueIter.hasNext()) {
					String value = valueIter.next();
					if (!TextUtils.isEmpty(value)) {
						Map<String, String> map = UrlSigner.parseQuery(value);
						String token = map.get(TOKEN_KEY);
						String secrct = map.get(SECRET_KEY);
						String sig = map.get(SIGNATURE_KEY);
						if (!TextUtils.isEmpty(token)) {
							cachedData.put(TOKEN_KEY, token);
						}

						if (!TextUtils.isEmpty(secrct)) {
							cachedData.put(SECRET_KEY, secrct);
						}

						if (!TextUtils.isEmpty(sig)) {
							cachedData.put(SIGNATURE_KEY, sig);
						}
					}
				}
			}
		}
		CookieManager cookieManager = new CookieManager();
		CookieHandler.setDefault(cookieManager);
		cookieManager.getCookieStore().removeAll();
		String secrctTmp = cachedData.get(SECRET_KEY);
		String tokenTmp = cachedData.get(TOKEN_KEY);
		String sigTmp = cachedData.get(SIGNATURE_KEY);
		if (sigTmp != null) {
			try {
				cachedData.put(SIGNATURE_KEY, URLDecoder.decode(sigTmp, StringHelper.decodeString("")));
			} catch (UnsupportedEncodingException ignored) {
			}
		}
		// When both token and secret are present, a failed decode, a null decryption or a rejected
		// pair returns null. On success, the decoded token replaces the stored one and the
		// timestamp is added. Without both entries, the map is returned unless it is empty.
		if (cachedData.get(TOKEN_KEY) != null && cachedData.get(SECRET_KEY) != null) {
			try {
				secrctTmp = URLDecoder.decode(secrctTmp, StringHelper.decodeString(""));
			} catch (UnsupportedEncodingException e) {
				return null;
			}
			String decrypt = RsaCipher.decryptWithPublicKey(secrctTmp, secret);
			if (decrypt != null) {
				String[] decrypts = splitSignedPair(decrypt, tokenTmp);
				if (decrypts == null) {
					return null;
				}
				cachedData.put(TIMESTAMP_KEY, decrypts[1]);
				cachedData.put(TOKEN_KEY, decrypts[0]);
			} else {
				return null;
			}
		} else if (cachedData.size() == 0) {
			return null;
		}
		return cachedData;
	}

	/**
	 * The first two split parts must be a check value and a timestamp, and any extra parts are
	 * ignored. The pair is accepted only if the encoded, URL-decoded token equals the check value
	 * and the timestamp is digits only.
	 */
	public static String[] splitSignedPair(String signed, String token) {
		String[] split = signed.split(StringHelper.decodeString(""));
		if (split != null && split.length >= 2) {
			String calcCrc32 = split[0];
			String timestamp = split[1];

			try {
				token = URLDecoder.decode(token, StringHelper.decodeString(""));
				if (TextUtils.isEmpty(token)) {
					return null;
				}
			} catch (Exception e) {
				return null;
			}

			return calcCrc32.equals(StringCodec.encodeText(token)) && TextUtils.isDigitsOnly(timestamp) ? new String[] {token, timestamp} : null;
		} else {
			return null;
		}
	}

	static {
		StringHelper.decodeString("");
		TOKEN_KEY = StringHelper.decodeString("");
		StringHelper.decodeString("");
		StringHelper.decodeString("");
		SECRET_KEY = StringHelper.decodeString("");
		SIGNATURE_KEY = StringHelper.decodeString("");
		TIMESTAMP_KEY = StringHelper.decodeString("");
	}
}
