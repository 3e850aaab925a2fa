/*
 * Holds process-wide settings as public static fields that any class can read or reassign: a
 * secret key string, fixed encoded byte arrays, the server address and its endpoint paths, and key
 * names for per-card storage. Nothing here validates or guards values, so a reassignment is seen
 * by every later reader in the process. The card key names are built once from cardKeySuffix
 * during class initialization, so that field must hold its final value before this class is first
 * used.
 */
package app.example;

public class AdConfig {

    /**
     * Not final, so any caller can replace the key at run time, and every later reader sees the
     * replacement.
     */
    public  static String secretKey = "YOUR_SECRET_KEY";

    /**
     * Each array reference is final, but its elements can still be overwritten by any caller,
     * because Java arrays are always mutable. The bytes are kept exactly as given and are not
     * interpreted anywhere in this class.
     */
    public  static final byte[] encodedPayload1 = {109, 110, 103, 107, 78, 49, 53, 53, 85, 80, 56, 114, 87, 80, 52, 112, 105, 51, 49, 88, 111, 117, 87, 121, 112, 111, 82, 98, 118, 71, 120, 57, 56, 81, 112, 74, 88, 88, 119, 49, 74, 84, 73, 52, 102, 103, 122, 79, 81, 85, 49, 65, 110, 106, 53, 86, 72, 90, 71, 112, 43, 83, 79, 81, 111, 113, 71, 55, 77, 118, 102, 85, 103, 54, 105, 114, 10, 107, 106, 107, 113, 100, 77, 114, 114, 122, 81, 61, 61, 10};

    public  static final byte[] encodedPayload2 = {109, 110, 103, 107, 78, 49, 53, 53, 85, 80, 56, 114, 87, 80, 52, 112, 105, 51, 49, 88, 111, 117, 87, 121, 112, 111, 82, 98, 118, 71, 120, 57, 56, 81, 112, 74, 88, 88, 119, 49, 74, 84, 73, 52, 102, 103, 122, 79, 81, 85, 49, 65, 110, 106, 53, 86, 72, 90, 71, 112, 43, 83, 79, 81, 105, 86, 55, 89, 76, 100, 69, 117, 101, 49, 85, 77, 10, 56, 47, 97, 48, 89, 57, 114, 120, 88, 119, 61, 61, 10};

    public  static final byte[] encodedPayload3 = {109, 110, 103, 107, 78, 49, 53, 53, 85, 80, 56, 114, 87, 80, 52, 112, 105, 51, 49, 88, 111, 117, 87, 121, 112, 111, 82, 98, 118, 71, 120, 57, 56, 81, 112, 74, 88, 88, 119, 49, 74, 84, 73, 52, 102, 103, 122, 79, 81, 85, 49, 65, 110, 106, 53, 86, 72, 90, 71, 112, 43, 83, 79, 81, 65, 72, 102, 103, 47, 57, 85, 50, 54, 72, 52, 114, 10, 66, 108, 103, 101, 55, 86, 66, 43, 102, 103, 61, 61, 10};

    public  static final byte[] encodedPayload4 = {109, 110, 103, 107, 78, 49, 53, 53, 85, 80, 56, 114, 87, 80, 52, 112, 105, 51, 49, 88, 111, 117, 87, 121, 112, 111, 82, 98, 118, 71, 120, 57, 56, 81, 112, 74, 88, 88, 119, 49, 74, 84, 73, 52, 102, 103, 122, 79, 81, 85, 49, 65, 110, 106, 53, 86, 72, 90, 71, 112, 43, 83, 79, 81, 103, 69, 54, 107, 82, 67, 51, 76, 85, 76, 56, 101, 10, 121, 83, 84, 88, 102, 70, 77, 101, 76, 119, 61, 61, 10};

    public  static final byte[] encodedPayload5 = {109, 110, 103, 107, 78, 49, 53, 53, 85, 80, 56, 114, 87, 80, 52, 112, 105, 51, 49, 88, 111, 117, 87, 121, 112, 111, 82, 98, 118, 71, 120, 57, 56, 81, 112, 74, 88, 88, 119, 49, 74, 84, 73, 52, 102, 103, 122, 79, 81, 85, 49, 65, 110, 106, 53, 86, 72, 90, 71, 112, 43, 83, 79, 81, 47, 86, 79, 81, 73, 70, 111, 97, 81, 85, 103, 113, 10, 110, 79, 109, 90, 69, 48, 103, 43, 116, 117, 71, 81, 106, 109, 102, 108, 88, 80, 54, 115, 10};

    public  static final byte[] encodedPayload6 = {109, 110, 103, 107, 78, 49, 53, 53, 85, 80, 56, 114, 87, 80, 52, 112, 105, 51, 49, 88, 111, 117, 87, 121, 112, 111, 82, 98, 118, 71, 120, 57, 56, 81, 112, 74, 88, 88, 119, 49, 74, 84, 73, 52, 102, 103, 122, 79, 81, 85, 49, 65, 110, 106, 53, 86, 72, 90, 71, 112, 43, 83, 79, 81, 48, 74, 114, 121, 70, 121, 88, 81, 86, 101, 47, 101, 10, 119, 67, 82, 47, 78, 76, 118, 82, 43, 77, 76, 118, 120, 81, 103, 112, 104, 83, 49, 84, 57, 81, 103, 43, 80, 55, 86, 81, 53, 77, 65, 61, 10};

    public  static final byte[] encodedPayload7 = {109, 110, 103, 107, 78, 49, 53, 53, 85, 80, 56, 114, 87, 80, 52, 112, 105, 51, 49, 88, 111, 117, 87, 121, 112, 111, 82, 98, 118, 71, 120, 57, 56, 81, 112, 74, 88, 88, 119, 49, 74, 84, 73, 52, 102, 103, 122, 79, 81, 85, 49, 65, 110, 106, 53, 86, 72, 90, 71, 112, 43, 83, 79, 81, 48, 74, 114, 121, 70, 121, 88, 81, 86, 101, 57, 52, 10, 77, 65, 116, 113, 73, 109, 114, 116, 87, 54, 117, 83, 79, 83, 112, 48, 121, 117, 118, 78, 10};

    public  static final byte[] encodedPayload8 = {109, 110, 103, 107, 78, 49, 53, 53, 85, 80, 56, 114, 87, 80, 52, 112, 105, 51, 49, 88, 111, 117, 87, 121, 112, 111, 82, 98, 118, 71, 120, 57, 56, 81, 112, 74, 88, 88, 119, 49, 74, 84, 73, 52, 102, 103, 122, 79, 81, 85, 49, 65, 110, 106, 53, 86, 72, 90, 71, 112, 43, 83, 79, 81, 89, 109, 113, 72, 71, 100, 97, 105, 83, 102, 88, 101, 10, 76, 107, 53, 66, 47, 86, 53, 87, 78, 112, 68, 105, 70, 108, 52, 105, 57, 97, 73, 50, 10};

    public  static final byte[] encodedPayload9 = {109, 110, 103, 107, 78, 49, 53, 53, 85, 80, 56, 114, 87, 80, 52, 112, 105, 51, 49, 88, 111, 117, 87, 121, 112, 111, 82, 98, 118, 71, 120, 57, 56, 81, 112, 74, 88, 88, 119, 49, 74, 84, 73, 52, 102, 103, 122, 79, 81, 85, 49, 65, 110, 106, 53, 86, 72, 90, 71, 112, 43, 83, 79, 81, 113, 47, 90, 86, 49, 116, 55, 71, 47, 47, 103, 110, 10, 79, 83, 51, 67, 80, 99, 112, 78, 109, 70, 83, 84, 98, 79, 101, 51, 122, 70, 80, 56, 10};

    public  static final byte[] encodedPayload10 = {109, 110, 103, 107, 78, 49, 53, 53, 85, 80, 56, 114, 87, 80, 52, 112, 105, 51, 49, 88, 111, 117, 87, 121, 112, 111, 82, 98, 118, 71, 120, 57, 56, 81, 112, 74, 88, 88, 119, 49, 74, 84, 73, 52, 102, 103, 122, 79, 81, 85, 49, 65, 110, 106, 53, 86, 72, 90, 71, 112, 43, 83, 79, 81, 106, 80, 89, 98, 54, 114, 75, 84, 80, 75, 82, 77, 10, 118, 67, 70, 113, 57, 109, 102, 47, 52, 80, 85, 73, 80, 106, 43, 49, 85, 79, 84, 65, 10};

    public  static final byte[] encodedPayload11 = {109, 110, 103, 107, 78, 49, 53, 53, 85, 80, 56, 114, 87, 80, 52, 112, 105, 51, 49, 88, 111, 117, 87, 121, 112, 111, 82, 98, 118, 71, 120, 57, 56, 81, 112, 74, 88, 88, 119, 49, 74, 84, 73, 52, 102, 103, 122, 79, 81, 85, 49, 65, 110, 106, 53, 86, 72, 90, 71, 112, 43, 83, 79, 81, 80, 101, 105, 43, 50, 73, 56, 78, 97, 50, 43, 66, 10, 84, 104, 79, 57, 97, 107, 112, 119, 54, 100, 54, 65, 118, 51, 69, 115, 47, 69, 75, 73, 10};

    public  static final byte[] encodedPayload12 = {109, 110, 103, 107, 78, 49, 53, 53, 85, 80, 56, 114, 87, 80, 52, 112, 105, 51, 49, 88, 111, 117, 87, 121, 112, 111, 82, 98, 118, 71, 120, 57, 56, 81, 112, 74, 88, 88, 119, 49, 74, 84, 73, 52, 102, 103, 122, 79, 81, 85, 49, 65, 110, 106, 53, 86, 72, 90, 71, 112, 43, 83, 79, 81, 85, 114, 87, 71, 65, 109, 43, 119, 48, 102, 50, 114, 10, 107, 106, 107, 113, 100, 77, 114, 114, 122, 81, 61, 61, 10};

    public  static final byte[] encodedPayload13 = {109, 110, 103, 107, 78, 49, 53, 53, 85, 80, 56, 114, 87, 80, 52, 112, 105, 51, 49, 88, 111, 117, 87, 121, 112, 111, 82, 98, 118, 71, 120, 57, 56, 81, 112, 74, 88, 88, 119, 49, 74, 84, 73, 52, 102, 103, 122, 79, 81, 85, 49, 65, 110, 106, 53, 86, 72, 90, 71, 112, 43, 83, 79, 81, 48, 74, 114, 121, 70, 121, 88, 81, 86, 101, 43, 68, 10, 112, 114, 54, 53, 49, 106, 100, 85, 104, 47, 111, 106, 109, 67, 76, 97, 116, 98, 121, 87, 106, 107, 83, 84, 56, 97, 118, 57, 113, 112, 77, 61, 10};

    public  static final byte[] encodedPayload14 = {109, 110, 103, 107, 78, 49, 53, 53, 85, 80, 56, 114, 87, 80, 52, 112, 105, 51, 49, 88, 111, 117, 87, 121, 112, 111, 82, 98, 118, 71, 120, 57, 56, 81, 112, 74, 88, 88, 119, 49, 74, 84, 73, 52, 102, 103, 122,79, 81, 85, 49, 65, 110, 106, 53, 86, 72, 90, 71, 112, 43, 83, 79, 81, 84, 65, 74, 115, 70, 83, 88, 106, 81, 110, 85, 122, 10, 85, 120, 90, 102, 89, 67, 119, 71, 73, 118, 85, 73, 80, 106, 43, 49, 85, 79, 84, 65, 10};



    /**
     * The server every request goes to. Runs and tests point it at the server they start.
     */
    public static String serverUrl = "http://localhost:8080/";
    /**
     * Paths under serverUrl for the wallet balance, the offers list and the video reward.
     */
    public static String balanceUrl = "balance";
    public static String offersUrl = "offers";
    public static String rewardUrl = "reward";

    /**
     * Public and mutable, like the other strings here; nothing in this class reads it.
     */
    public static String placeholderText = "";
    public static String cardKeySuffix = "";
    /**
     * Concatenation happens once, in declaration order, when the class initializes, after
     * cardKeySuffix has been set. Assigning a new cardKeySuffix later leaves this key and the
     * other eleven card keys unchanged, so callers that need a different suffix must rebuild the
     * keys themselves.
     */
    public static String cardSlot1Key = "card1" + AdConfig.cardKeySuffix;
    public static String cardSlot2Key = "card2" + AdConfig.cardKeySuffix;
    public static String cardSlot3Key = "card3" + AdConfig.cardKeySuffix;
    public static String cardSlot4Key = "card4" + AdConfig.cardKeySuffix;
    public static String cardSlot5Key = "card5" + AdConfig.cardKeySuffix;
    public static String cardSlot6Key = "card6" + AdConfig.cardKeySuffix;
    /**
     * These count keys follow the same one-time suffix rule as the slot keys above. Slot N pairs
     * with the count key for the same N.
     */
    public static String cardSlot1CountKey = "card1_count" + AdConfig.cardKeySuffix;
    public static String cardSlot2CountKey = "card2_count" + AdConfig.cardKeySuffix;
    public static String cardSlot3CountKey = "card3_count" + AdConfig.cardKeySuffix;
    public static String cardSlot4CountKey = "card4_count" + AdConfig.cardKeySuffix;
    public static String cardSlot5CountKey = "card5_count" + AdConfig.cardKeySuffix;
    public static String cardSlot6CountKey = "card6_count" + AdConfig.cardKeySuffix;
    /**
     * Unlike the card keys, this key takes no suffix, so it stays the same whatever cardKeySuffix
     * holds.
     */
    public static String isRatedKey = "is_rated";
}
