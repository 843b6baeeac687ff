/*
 * A plain stand-in for COMSOL's ApplicationLanguageBase, the Application Builder's base class of
 * application code; COMSOL is a host program that can't be had here. It holds only what builder.keys
 * calls: callMethod runs the application method registered under a name, and register is how the
 * application side (the host's part) makes a method known by that name.
 */
package com.comsol.api;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class ApplicationLanguageBase {

  private static final Map<String, Function<Object[], Object>> methods = new HashMap<>();

  /** Registers the application method that callMethod runs under this name. */
  public static void register(String name, Function<Object[], Object> method) {
    methods.put(name, method);
  }

  /** Runs the application method of this name with these arguments and returns its result. */
  protected static Object callMethod(String name, Object[] args) {
    Function<Object[], Object> method = methods.get(name);
    if (method == null) {
      throw new IllegalArgumentException("No application method named " + name);
    }
    return method.apply(args);
  }
}
