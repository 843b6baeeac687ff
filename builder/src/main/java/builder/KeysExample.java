/*
 * Does the host's part for the wrappers in keys, as COMSOL would: registers the application methods
 * checkLicenseKey and getCurrentMacAddresses, then calls them through keys with the licence key
 * given as the first argument (an empty key when none is given).
 */
package builder;

import java.util.Arrays;

import com.comsol.api.ApplicationLanguageBase;
import com.syratro.LicenseManager;

public class KeysExample {

  static void registerMethods() {
    ApplicationLanguageBase.register("checkLicenseKey", args -> {
      String licenseKey = (String) args[0];
      boolean permitted = LicenseManager.isPermittedToRun(licenseKey, keys.appFrameworkSecretKey);
      System.out.println("Licence " + (permitted ? "accepted" : "refused") + ": "
          + LicenseManager.licenseInfo(licenseKey, keys.appFrameworkSecretKey));
      return null;
    });
    ApplicationLanguageBase.register("getCurrentMacAddresses", args -> {
      System.out.println("MAC addresses: " + Arrays.toString(LicenseManager.currentMacAddresses()));
      return null;
    });
  }

  public static void main(String[] args) {
    registerMethods();
    keys.checkLicenseKey(args.length > 0 ? args[0] : "");
    keys.getCurrentMacAddresses();
  }
}
