/*
 * Holds a registerAllExtensions hook that adds nothing to the registry; the class itself cannot be
 * instantiated.
 */
package com.bravofen.dunmi.proto;

import com.google.protobuf.ExtensionRegistryLite;

public  final class DeviceBasicInfo {
    private DeviceBasicInfo() {}
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
