/*
 * Cannot be instantiated; registering its extensions leaves the given registry unchanged.
 */
package com.bravofen.dunmi.proto;

import com.google.protobuf.ExtensionRegistryLite;

public final class DeviceDetailStatus {
    private DeviceDetailStatus() {}
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
