package com.syratro;

/**
 * Main entry point for license verification. {@link #isValid(String, String)}
 * must return true (and {@link #isMacAddressFound(String, String)} if checking a
 * MAC-locked license, and the license must not have expired) before running
 * your app in order to ensure users of your software are properly licensed.
 */
public class LicenseManager {

    private static LicenseManager instance;

    private LicenseData data;
    private String licenseKey;
    private String productSecret;

    private LicenseManager(String licenseKey, String productSecret) {
        this.licenseKey = licenseKey;
        this.productSecret = productSecret;
        this.data = LicenseData.verify(licenseKey, productSecret);
    }

    private static LicenseManager getInstance(String licenseKey, String productSecret) {
        if (instance == null || (!instance.licenseKey.equals(licenseKey)) || !instance.productSecret.equals(productSecret)) {
            instance = new LicenseManager(licenseKey, productSecret);
        }
        return instance;
    }

    /**
     * Gets the verification result.
     *
     * @param licenseKey    the user's license key
     * @param productSecret the secret expected in the license
     * @return true if the license is valid, false otherwise
     */
    public static boolean isValid(String licenseKey, String productSecret) {
        return getInstance(licenseKey, productSecret).data.valid;
    }

    /**
     * Gets the verification result for the user's MAC address(es), if the
     * license is locked on a MAC address, and the user's MAC address
     * matches.
     *
     * @param licenseKey    the user's license key
     * @param productSecret the secret expected in the license
     * @return true if the license could be read and, if it is MAC-locked, one
     * of the user's MAC addresses matches one contained in the license
     */
    public static boolean isMacAddressFound(String licenseKey, String productSecret) {
        return getInstance(licenseKey, productSecret).data.macAddressFound;
    }

    /**
     * Checks if the license has an expiration date that has passed.
     *
     * @param licenseKey    the user's license key
     * @param productSecret the secret expected in the license
     * @return true if the license has expired, false if it has not expired or
     * if there is no expiration date
     */
    public static boolean isExpired(String licenseKey, String productSecret) {
        return getInstance(licenseKey, productSecret).data.isExpired();
    }

    /**
     * Gets the aggregate result of various boolean checks related to the
     * status of user licensing. Checks if the license is valid, MAC
     * address is correct, and if license is not expired
     *
     * @param licenseKey    the user's license key
     * @param productSecret the secret expected in the license
     * @return true if the verification result is true, if the MAC address
     * check succeeds, and if the license has not expired
     */
    public static boolean isPermittedToRun(String licenseKey, String productSecret) {
        return isValid(licenseKey, productSecret) && isMacAddressFound(licenseKey, productSecret) && !isExpired(licenseKey, productSecret);
    }

    /**
     * Gets the user's first name.
     *
     * @param licenseKey    the user's license key
     * @param productSecret the secret expected in the license
     * @return the user's first name
     */
    public static String firstName(String licenseKey, String productSecret) {
        return getInstance(licenseKey, productSecret).data.firstName;
    }

    /**
     * Gets the user's last name.
     *
     * @param licenseKey    the user's license key
     * @param productSecret the secret expected in the license
     * @return the user's last name
     */
    public static String lastName(String licenseKey, String productSecret) {
        return getInstance(licenseKey, productSecret).data.lastName;
    }

    /**
     * The company (or organization) the user belongs to (or is working for).
     *
     * @param licenseKey    the user's license key
     * @param productSecret the secret expected in the license
     * @return the company the user works for
     */
    public static String company(String licenseKey, String productSecret) {
        return getInstance(licenseKey, productSecret).data.company;
    }

    /**
     * Gets the user's e-mail address.
     *
     * @param licenseKey    the user's license key
     * @param productSecret the secret expected in the license
     * @return the user's e-mail address
     */
    public static String email(String licenseKey, String productSecret) {
        return getInstance(licenseKey, productSecret).data.email;
    }

    /**
     * Gets the date the license expires. An empty string is returned when
     * no expiration date is set (the license never expires).
     *
     * @param licenseKey    the user's license key
     * @param productSecret the secret expected in the license
     * @return the expiration date, in the format yyyy-MM-dd
     */
    public static String expirationDate(String licenseKey, String productSecret) {
        return getInstance(licenseKey, productSecret).data.formatExpirationDate();
    }

    /**
     * Gets the MAC address(es) listed in the license. A MAC address is the
     * unique identifier (sometimes called hardware address) of a networking
     * card.
     *
     * @param licenseKey    the user's license key
     * @param productSecret the secret expected in the license
     * @return the MAC address(es) listed in the license
     */
    public static String[] macAddresses(String licenseKey, String productSecret) {
        return getInstance(licenseKey, productSecret).data.macAddresses;
    }

    /**
     * Gets an array of the current MAC address(es) of the user's
     * network interfaces.
     *
     * @return the current MAC addresses, or an empty array if the network
     * interfaces could not be listed
     */
    public static String[] currentMacAddresses() {
        return MacAddressReader.listMacAddresses();
    }

    /**
     * Gets the secret key contained in the license. The license is only
     * considered valid if this key equals the product secret passed in.
     *
     * @param licenseKey    the user's license key
     * @param productSecret the secret expected in the license
     * @return the framework's secret key
     */
    public static String frameworkSecretKey(String licenseKey, String productSecret) {
        return getInstance(licenseKey, productSecret).data.frameworkSecretKey;
    }

    /**
     * Checks if the license is a trial license.
     *
     * @param licenseKey    the user's license key
     * @param productSecret the secret expected in the license
     * @return true if the license is a trial license, false if it is a regular
     * (non-trial) license
     */
    public static boolean isTrial(String licenseKey, String productSecret) {
        return getInstance(licenseKey, productSecret).data.trial;
    }

    /**
     * Checks if the license is locked to one or more hardware MAC address(es).
     * {@link #isMacAddressFound(String, String)} should be checked to ensure
     * users are permitted to run.
     *
     * @param licenseKey    the user's license key
     * @param productSecret the secret expected in the license
     * @return true if the license is MAC address locked, false otherwise
     */
    public static boolean isLockedToMacAddress(String licenseKey, String productSecret) {
        return getInstance(licenseKey, productSecret).data.lockedToMacAddress;
    }

    /**
     * Gets the user's license number.
     *
     * @param licenseKey    the user's license key
     * @param productSecret the secret expected in the license
     * @return the license number
     */
    public static String licenseNumber(String licenseKey, String productSecret) {
        return getInstance(licenseKey, productSecret).data.licenseNumber;
    }

    /**
     * Gets an optional field, field1. This field is zero or more characters.
     *
     * @param licenseKey    the user's license key
     * @param productSecret the secret expected in the license
     * @return the field1 value or the empty string if unused
     */
    public static String field1(String licenseKey, String productSecret) {
        return getInstance(licenseKey, productSecret).data.field1;
    }

    /**
     * Gets an optional field, field2. This field is zero or more characters.
     *
     * @param licenseKey    the user's license key
     * @param productSecret the secret expected in the license
     * @return the field2 value or the empty string if unused
     */
    public static String field2(String licenseKey, String productSecret) {
        return getInstance(licenseKey, productSecret).data.field2;
    }

    /**
     * Gets an optional field, field3. This field is zero or more characters.
     *
     * @param licenseKey    the user's license key
     * @param productSecret the secret expected in the license
     * @return the field3 value or the empty string if unused
     */
    public static String field3(String licenseKey, String productSecret) {
        return getInstance(licenseKey, productSecret).data.field3;
    }

    /**
     * Gets the number of days remaining until the license expires.
     *
     * @param licenseKey    the user's license key
     * @param productSecret the secret expected in the license
     * @return the number of days remaining until the license expires, or 0 if
     * it has expired or has no expiration date
     */
    public static int daysUntilExpiration(String licenseKey, String productSecret) {
        return getInstance(licenseKey, productSecret).data.daysUntilExpiration();
    }

    /**
     * Gets a message describing the outcome of license verification, such as
     * why the license is not valid, that the MAC address did not match, or
     * that the license has expired.
     *
     * @param licenseKey    the user's license key
     * @param productSecret the secret expected in the license
     * @return information at a high level about license verification details
     */
    public static String licenseInfo(String licenseKey, String productSecret) {
        return getInstance(licenseKey, productSecret).data.licenseInfo;
    }
}
