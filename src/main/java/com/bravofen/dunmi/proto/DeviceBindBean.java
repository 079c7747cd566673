/*
 * A class that cannot be instantiated; registerAllExtensions adds nothing to the registry.
 */
package com.bravofen.dunmi.proto;

import com.google.protobuf.ExtensionRegistryLite;

public final class DeviceBindBean {
  private DeviceBindBean() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
