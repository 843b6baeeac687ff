package com.syratro;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Contains all the data inside a license. Only the {@link #valid} and
 * {@link #macAddressFound} flags should be trusted if they indicate an
 * invalid or tampered license.
 * <p>
 * DO NOT ALTER.
 */
final class LicenseData {

    private static String errorMessage = lfsrDecode("");
    private static String invalidMessage = lfsrDecode("");
    private static String expiredMessage = lfsrDecode("");
    private static String macMismatchMessage = lfsrDecode("");
    private static String defaultMessage = lfsrDecode("");

    boolean valid = false;
    boolean macAddressFound = true;
    String firstName = "";
    String lastName = "";
    String company = "";
    String email = "";
    String[] macAddresses = new String[0];
    String frameworkSecretKey = "";
    private Date expirationDate = null;
    boolean trial = false;
    boolean lockedToMacAddress = true;
    String licenseNumber = "";
    String field1 = "";
    String field2 = "";
    String field3 = "";
    String licenseInfo = "";

    private LicenseData(String error) {
        valid = false;
        macAddressFound = false;
        licenseInfo = error;
    }

    private LicenseData(String[] parsedLicense) {
        valid = true;

        licenseInfo = defaultMessage;

        firstName = parsedLicense[0];
        lastName = parsedLicense[1];
        company = parsedLicense[2];
        email = parsedLicense[3];
        String customerMacAddresses = parsedLicense[4];
        macAddresses = customerMacAddresses != null ? customerMacAddresses.split("") : new String[0];
        frameworkSecretKey = parsedLicense[5];
        expirationDate = parseDate(parsedLicense[6]);
        trial = parseFlag(parsedLicense[7]);
        lockedToMacAddress = parseFlag(parsedLicense[8]);
        licenseNumber = parsedLicense[9];

        // optional fields
        if (parsedLicense.length > 10) {
            field1 = parsedLicense[10];
        }

        if (parsedLicense.length > 11) {
            field2 = parsedLicense[11];
        }

        if (parsedLicense.length > 12) {
            field3 = parsedLicense[12];
        }
    }

    private static Date parseDate(String dateString) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;

        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            return null;
        }

        return date;
    }

    private static boolean parseFlag(String flagString) {
        String[] trueStrings = {"true", "True", "TRUE", "", "", "Yes", "YES", "yes"};

        for (String str : trueStrings) {
            if (str.equals(flagString)) {
                return true;
            }
        }

        return false;
    }

    private static Date todayMidnight() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // return today midnight
        Date today = calendar.getTime();

        return today;
    }

    /**
     * Checks if the license is expired or not. If true, the current
     * application date exceeds the expiration date. Equal dates (ignoring
     * the hours, minutes, seconds and milliseconds) are considered to be
     * valid, and will return false.
     *
     * @return true if the license is expired, false if still valid
     */
    final boolean isExpired() {
        // license never expires
        if (expirationDate == null) {
            return false;
        }

        // today midnight is effectively 'today'
        Date today = todayMidnight();
        return today.after(expirationDate);
    }

    /**
     * Returns the number of days until expiration. If the license has
     * expired or has no expiration date the value returned will be 0.
     */
    final int daysUntilExpiration() {
        // today midnight is effectively 'today'
        Date today = todayMidnight();

        // expired
        if (expirationDate == null || today.after(expirationDate)) {
            return 0;
        }

        // get the number of days
        long difference = expirationDate.getTime() - today.getTime();
        difference = Math.max(TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS), 0);

        return (int) difference;
    }

    final String formatExpirationDate() {
        // no expiration
        if (expirationDate == null) {
            return "";
        }

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = dateFormat.format(expirationDate);

        return formattedDate;
    }

    /**
     * Verifies the license. Note that valid stays true on an unmatched MAC
     * address; only macAddressFound is cleared in that case.
     *
     * @param encryptedLicense the encrypted license string
     * @param secretKey        the secret that must equal the framework secret
     *                         key contained within the license
     * @return the license data, with its flags and info set by the checks
     */
    static LicenseData verify(String encryptedLicense, String secretKey) {
        LicenseData licenseData = LicenseData.fromEncrypted(encryptedLicense);

        if (!secretKey.equals(licenseData.frameworkSecretKey)) {
            licenseData.valid = false;
            licenseData.licenseInfo = invalidMessage;
        }

        // MAC lock
        if (licenseData.lockedToMacAddress) {
            boolean found = false;
            String[] customerMacAddresses = licenseData.macAddresses;
            String[] machineMacAddresses = MacAddressReader.listMacAddresses();

            for (String customerMac : customerMacAddresses) {
                for (String machineMac : machineMacAddresses) {
                    if (machineMac.contains("")) {
                        customerMac = customerMac.replace("", "");
                    } else if (machineMac.contains("")) {
                        customerMac = customerMac.replace("", "");
                    }
                    if (customerMac.toUpperCase().equals(machineMac.toUpperCase())) {
                        found = true;
                        break;
                    }
                }

                if (found) {
                    break;
                }
            }

            if (!found) {
                licenseData.macAddressFound = false;
                licenseData.licenseInfo = macMismatchMessage;
            }
        }

        // expired
        if (licenseData.isExpired()) {
            licenseData.licenseInfo = expiredMessage;
        }

        return licenseData;
    }

    private static LicenseData fromEncrypted(String encryptedLicense) {
        String decryptedLicense;
        LicenseData licenseData;

        try {
            decryptedLicense = LicenseDecryptor.decryptLicense(encryptedLicense);
            String[] parsedLicense = decryptedLicense.split("");
            licenseData = new LicenseData(parsedLicense);
        } catch (Exception e) {
            licenseData = new LicenseData(errorMessage);
        }

        return licenseData;
    }

    public static String lfsrDecode(String text) {
        char state = '\u5e27';
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            // advance a 16-bit LFSR and XOR its state into the character
            state = (char) (state >> 1 | (char) ((state >> 0 ^ state >> 2 ^ state >> 3 ^ state >> 5) & 1) << 15);
            result.append((char) (text.charAt(i) ^ state));
        }
        return result.toString();
    }
}
