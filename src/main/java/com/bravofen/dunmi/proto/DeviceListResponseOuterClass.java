/*
 * Non-instantiable holder; its extension registration call leaves the passed registry exactly as
 * it was.
 */
package com.bravofen.dunmi.proto;

import com.google.protobuf.ExtensionRegistryLite;

public final class DeviceListResponseOuterClass {
    private DeviceListResponseOuterClass() {}
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
