/*
 * Maps four-character unlocker keys to inner-layer passphrases; defaultValue supplies the
 * outer-layer passphrase.
 */
package com.syratro;

import java.util.HashMap;
import java.util.Map;

final class StringTable {

    private final static Map table = new HashMap();

    static {
        // populate the string table
        table.put("", "");

    }

    static String defaultValue() {
        return "";
    }

    static String lookup(String key) {
        // Returns null for absent keys.
        return (String) table.get(key);
    }

}
