/*
 * Produces a lowercase hexadecimal MD5 digest of a string's UTF-8 bytes, always 32 characters
 * long. It returns null if the platform lacks MD5, and a null input throws NullPointerException.
 */
package app.example;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {



    public static String md5(String strToHash){
        String hash = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(strToHash.getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zeros. For example, a digest whose first byte is 0x0a
            // prints 31 hex digits, and the loop below restores the missing "0".
            hash = new BigInteger(1,digest.digest()).toString(16);
            while (hash.length() < 32) {
                hash = "0" + hash;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hash;
    }

}
