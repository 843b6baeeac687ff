package com.syratro;

import java.util.HashMap;

/**
 * The map behind {@link StringTable}: a plain hash map.
 */
final class LookupMap extends HashMap<Object, Object> {
}
