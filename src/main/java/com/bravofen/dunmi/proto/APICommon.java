/*
 * Offers a no-op extension registration; the private constructor blocks instances.
 */
package com.bravofen.dunmi.proto;

import com.google.protobuf.ExtensionRegistryLite;

public final class APICommon {
  private APICommon() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
