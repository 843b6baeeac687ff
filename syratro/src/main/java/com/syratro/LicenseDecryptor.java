/*
 * Decrypts a license in two layers. decryptLicense first runs decryptPayload with StringTable's
 * default passphrase. It takes the first four characters of that result as a key into StringTable
 * and decrypts the rest with the passphrase stored there. Each layer is Base64 text whose decoded
 * bytes start with a 12-byte GCM nonce, keyed by a digest of the passphrase. Any failure surfaces
 * as an exception from the encoding, digest or cipher APIs.
 */
package com.syratro;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class LicenseDecryptor {

    private static String charsetName = xorDecode("");
    private static String digestAlgorithm = xorDecode("");
    private static String keyAlgorithm = xorDecode("");
    private static String cipherTransformation = "";

    static {
        new SecureRandom();
    }

    /**
     * Decrypts a Base64 payload whose first 12 bytes are the GCM nonce,
     * using the digest of the given passphrase as the key.
     */
    private static final String decryptPayload(String cipherText, String iv) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] plainCipherText = Base64.getDecoder().decode(cipherText);
        MessageDigest digest = MessageDigest.getInstance(digestAlgorithm);
        // The key is the digest output, so the key algorithm must accept the digest's byte length.
        byte[] key = digest.digest(iv.getBytes(charsetName));
        byte[] aad = new byte[12];
        // Fewer than 12 decoded bytes make this copy throw ArrayIndexOutOfBoundsException.
        System.arraycopy(plainCipherText, 0, aad, 0, 12);
        byte[] messageText = new byte[plainCipherText.length - 12];
        System.arraycopy(plainCipherText, 12, messageText, 0, messageText.length);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, keyAlgorithm);
        Cipher cipher = Cipher.getInstance(cipherTransformation);
        // The tag length is 128 bits; doFinal checks the tag and throws AEADBadTagException, a
        // BadPaddingException, if the key or bytes do not match.
        GCMParameterSpec specs = new GCMParameterSpec(128, aad);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, specs);
        byte[] plainText = cipher.doFinal(messageText);
        return new String(plainText, charsetName);
    }

    /**
     * Decrypts the outer layer with the default passphrase; its first four
     * characters select the passphrase for the inner layer.
     */
    static String decryptLicense(String cipherText) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String payloadWithUnlocker = decryptPayload(cipherText, StringTable.defaultValue());
        // An outer plaintext shorter than four characters makes this throw
        // StringIndexOutOfBoundsException.
        String unlocker = payloadWithUnlocker.substring(0, 4);
        String cipherTextPayload = payloadWithUnlocker.substring(4);
        // An unknown unlocker gives a null passphrase, which fails inside decryptPayload when its
        // bytes are read.
        return decryptPayload(cipherTextPayload, StringTable.lookup(unlocker));
    }

    public static String xorDecode(String text) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            // Each character is XORed with a fixed constant and with its index modulo 65535, so
            // running the method on its own output restores the input.
            result.append((char) (text.charAt(i) ^ 51378 ^ i % 65535));
        }
        return result.toString();
    }
}
