/*
 * Gives the program typed static wrappers over application methods. Each wrapper packs its
 * arguments into an Object array, in the order of its own parameters, and hands that array to
 * callMethod from ApplicationLanguageBase along with the method's name as a string. The wrappers
 * cover licensing, preferences and appearance, material and geometry setup, meshing, computing,
 * plotting, reporting and help. Most ignore what callMethod returns, but three cast it: two to
 * Boolean and one to String.
 */
package builder;

import com.comsol.api.ApplicationLanguageBase;

/**
 * Static entry points that forward each call by name to the application's
 * method of the same name.
 */
public class keys extends ApplicationLanguageBase {

  public static String appFrameworkSecretKey = "1111111111111111";

  protected static void initializeApp() {
    // A call with no arguments still passes an empty array, never null, so callMethod always
    // receives an argument array.
    callMethod("initializeApp", new Object[] {});
  }


  protected static void openAppFromSetup() {
    callMethod("openAppFromSetup", new Object[] {});
  }

  protected static void checkLicenseKey(String licenseKeyIn) {
    // The key is forwarded unchanged with no check here, and the wrapper returns nothing, so any
    // outcome of the check stays inside the called method.
    callMethod("checkLicenseKey", new Object[] {licenseKeyIn});
  }

  protected static void setLicenseInformation(String licenseKeyIn) {
    callMethod("setLicenseInformation", new Object[] {licenseKeyIn});
  }

  protected static void getCurrentMacAddresses() {
    callMethod("getCurrentMacAddresses", new Object[] {});
  }

  protected static void setTrialOptions() {
    callMethod("setTrialOptions", new Object[] {});
  }

  protected static void changeLicenseKey() {
    callMethod("changeLicenseKey", new Object[] {});
  }

  protected static void saveLicenseKey() {
    callMethod("saveLicenseKey", new Object[] {});
  }

  protected static void openWindows(String windowsType) {
    callMethod("openWindows", new Object[] {windowsType});
  }

  protected static void savePreferences() {
    callMethod("savePreferences", new Object[] {});
  }

  protected static void readPreferences() {
    callMethod("readPreferences", new Object[] {});
  }

  protected static void setApperance(String themeIn) {
    callMethod("setApperance", new Object[] {themeIn});
  }

  protected static void setColorTable() {
    callMethod("setColorTable", new Object[] {});
  }

  protected static void openSyratro() {
    callMethod("openSyratro", new Object[] {});
  }

  protected static void setMaterial() {
    callMethod("setMaterial", new Object[] {});
  }

  protected static void createGeometry() {
    callMethod("createGeometry", new Object[] {});
  }

  protected static void createMesh(boolean isPlotMesh, boolean isOpenMesh) {
    // Both flags are autoboxed to Boolean in the array, and their position tells the called method
    // which is which.
    callMethod("createMesh", new Object[] {isPlotMesh, isOpenMesh});
  }

  protected static void checkInput() {
    callMethod("checkInput", new Object[] {});
  }

  protected static void compute() {
    callMethod("compute", new Object[] {});
  }

  protected static void plot(String plotType, boolean isToOpen) {
    // The plot type goes first and the open flag second, matching this method's parameter order.
    callMethod("plot", new Object[] {plotType, isToOpen});
  }

  protected static void plotUsingSlider(String type) {
    callMethod("plotUsingSlider", new Object[] {type});
  }

  protected static void plotUsingButtons(String action, String type) {
    // The array is positional, so swapping action and type here would hand each string to the
    // other's parameter.
    callMethod("plotUsingButtons", new Object[] {action, type});
  }

  protected static void plotGraph(String graphType) {
    callMethod("plotGraph", new Object[] {graphType});
  }

  protected static void showHelp() {
    callMethod("showHelp", new Object[] {});
  }

  protected static void showStatus() {
    callMethod("showStatus", new Object[] {});
  }

  protected static boolean checkTotalTime(String processNr) {
    // The result is cast to Boolean and then unboxed, so a null result throws NullPointerException
    // and a result of another type throws ClassCastException.
    return (Boolean) callMethod("checkTotalTime", new Object[] {processNr});
  }

  protected static boolean checkStepSize() {
    // Casts and unboxes the result the same way as checkTotalTime, but sends no arguments.
    return (Boolean) callMethod("checkStepSize", new Object[] {});
  }

  protected static void initializeMaterial() {
    callMethod("initializeMaterial", new Object[] {});
  }

  protected static void createReport(String reportType) {
    callMethod("createReport", new Object[] {reportType});
  }

  protected static void inputHasChanged() {
    callMethod("inputHasChanged", new Object[] {});
  }

  protected static String getMeshTag() {
    // The cast does not unbox, so a null result is returned as null, while a result of another
    // type throws ClassCastException.
    return (String) callMethod("getMeshTag", new Object[] {});
  }

  protected static void resetWindow() {
    callMethod("resetWindow", new Object[] {});
  }

}
