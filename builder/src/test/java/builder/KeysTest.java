/*
 * These tests check that the keys wrappers hand their arguments, in order, to the application
 * method registered under the wrapper's name, and that typed wrappers return that method's result.
 * They work by registering recording functions under those names. Each recording function appends
 * its argument array to calls. The third test instead runs the real checkLicenseKey from
 * KeysExample and reads what it prints.
 */
package builder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.comsol.api.ApplicationLanguageBase;

public class KeysTest {

  /**
   * Argument arrays in call order. JUnit 4 builds a new test instance for each test, so the
   * indices start at 0 in every test.
   */
  private final List<Object[]> calls = new ArrayList<>();

  /**
   * This replaces any method already registered under name. The registry is static, so the
   * replacement stays in place after the test ends.
   */
  private void record(String name, Object result) {
    ApplicationLanguageBase.register(name, args -> {
      calls.add(args);
      return result;
    });
  }

  @Test
  public void wrappersHandTheirArgumentsInOrder() {
    record("plotUsingButtons", null);
    record("createMesh", null);
    record("plot", null);
    record("checkLicenseKey", null);
    keys.plotUsingButtons("next", "temperature");
    keys.createMesh(true, false);
    keys.plot("stress", true);
    keys.checkLicenseKey("some-key");
    assertArrayEquals(new Object[] {"next", "temperature"}, calls.get(0));
    assertArrayEquals(new Object[] {true, false}, calls.get(1));
    assertArrayEquals(new Object[] {"stress", true}, calls.get(2));
    assertArrayEquals(new Object[] {"some-key"}, calls.get(3));
  }

  @Test
  public void typedWrappersReturnTheMethodsResult() {
    record("checkTotalTime", Boolean.TRUE);
    record("checkStepSize", Boolean.FALSE);
    record("getMeshTag", "mesh1");
    assertTrue(keys.checkTotalTime("2"));
    assertFalse(keys.checkStepSize());
    assertEquals("mesh1", keys.getMeshTag());
    assertArrayEquals(new Object[] {"2"}, calls.get(0));
    // Index 1 is the empty array from the no-argument checkStepSize. The getMeshTag call at index
    // 2 is not checked.
    assertArrayEquals(new Object[] {}, calls.get(1));
  }

  @Test
  public void exampleRefusesAMadeUpKey() {
    // This registers the real checkLicenseKey over any recorder that another test left under that
    // name.
    KeysExample.registerMethods();
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Output is captured so the printed verdict can be read. The finally block restores System.out
    // even if the call throws.
    System.setOut(new PrintStream(printed, true));
    try {
      keys.checkLicenseKey("ABCD-EFGH-1234-5678");
    } finally {
      System.setOut(out);
    }
    assertTrue(printed.toString().startsWith("Licence refused"));
  }
}
