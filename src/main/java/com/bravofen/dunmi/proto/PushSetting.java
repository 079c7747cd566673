/*
 * Uninstantiable holder whose extension registration hook registers nothing.
 */
package com.bravofen.dunmi.proto;

public final class PushSetting {
    private PushSetting() {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
}
