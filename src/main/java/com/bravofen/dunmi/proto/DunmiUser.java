/*
 * A holder that cannot be instantiated and whose registerAllExtensions adds nothing to the
 * registry.
 */
package com.bravofen.dunmi.proto;

import com.google.protobuf.ExtensionRegistryLite;

public final class DunmiUser {
  private DunmiUser() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

}
