/*
 * Builds a string of the requested length, each character picked at random from a decoded
 * alphabet; zero or negative length gives an empty string.
 */
package app.core.client.main.random;

import java.util.Random;

import app.autostart.StringHelper;

public final class RandomStringGenerator {
    public static final RandomStringGenerator INSTANCE = new RandomStringGenerator();

    public final String generateRandomString(int length) {
        String alphabet = StringHelper.decodeString("");
        Random r = new Random();
        StringBuffer sb = new StringBuffer();
        for(int i = 0; i < length; i++){
            // Indices span 0 to 61, so the alphabet needs at least 62 characters.
            sb.append(alphabet.charAt(r.nextInt(62)));
        }
        return sb.toString();
    }
}
