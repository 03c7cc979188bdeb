package app.data.store.core.model;

/** The signed-in account's credentials that request signing reads: token, secret and the server's public key. */
public class CacheRecord {
    public String token;
    public String secret;
    public String publicKey;
}
