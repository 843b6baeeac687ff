/*
 * These tests check LicenseManager in two ways. First, a key that fails gets a neutral answer from
 * each query called here: false, 0, an empty string or an empty array. Second, currentMacAddresses
 * lists the hardware addresses of the network interfaces in enumeration order. The expected list
 * is rebuilt directly from NetworkInterface and formatted the way each platform writes MAC
 * addresses.
 */
package com.syratro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HexFormat;
import java.util.List;

import org.junit.Test;

public class LicenseManagerTest {

    private static final String SECRET = "1111111111111111";

    /**
     * Each query called below must give its neutral value rather than throw.
     */
    private static void assertRefused(String key) {
        assertFalse(LicenseManager.isValid(key, SECRET));
        assertFalse(LicenseManager.isPermittedToRun(key, SECRET));
        assertFalse(LicenseManager.isMacAddressFound(key, SECRET));
        assertFalse(LicenseManager.isExpired(key, SECRET));
        assertEquals(0, LicenseManager.daysUntilExpiration(key, SECRET));
        assertEquals("", LicenseManager.expirationDate(key, SECRET));
        assertEquals("", LicenseManager.firstName(key, SECRET));
        assertEquals("", LicenseManager.lastName(key, SECRET));
        assertEquals("", LicenseManager.company(key, SECRET));
        assertEquals("", LicenseManager.email(key, SECRET));
        assertEquals("", LicenseManager.licenseNumber(key, SECRET));
        assertEquals("", LicenseManager.field1(key, SECRET));
        assertEquals("", LicenseManager.field2(key, SECRET));
        assertEquals("", LicenseManager.field3(key, SECRET));
        assertEquals("", LicenseManager.frameworkSecretKey(key, SECRET));
        assertEquals(0, LicenseManager.macAddresses(key, SECRET).length);
    }

    @Test
    public void madeUpAndEmptyKeysAreRefusedEachWithItsOwnResult() {
        assertRefused("ABCD-EFGH-1234-5678");
        assertRefused("");
        // The first key is checked again after the empty one, so its refusal is seen both before
        // and after another key's check.
        assertRefused("ABCD-EFGH-1234-5678");
    }

    @Test
    public void currentMacAddressesAreUpperCaseHexPairs() throws Exception {
        // Outside Windows, the bytes 0x0a and 0xff format as "0A:FF". On Windows, the same bytes
        // format as "0A-FF".
        String separator = System.getProperty("os.name").toLowerCase().contains("win") ? "-" : ":";
        HexFormat format = HexFormat.ofDelimiter(separator).withUpperCase();
        List<String> expected = new ArrayList<String>();
        for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            byte[] macAddress = network.getHardwareAddress();
            // An interface with no hardware address returns null and is left out of the expected
            // list.
            if (macAddress != null) {
                expected.add(format.formatHex(macAddress));
            }
        }
        // assertArrayEquals compares in order, so currentMacAddresses must keep the order in which
        // getNetworkInterfaces enumerates the interfaces.
        assertArrayEquals(expected.toArray(new String[0]), LicenseManager.currentMacAddresses());
    }
}
