/*
 * Holder that cannot be instantiated; registerAllExtensions has an empty body, so it registers
 * nothing.
 */
package com.bravofen.dunmi.proto;

public final class TUTKProto {
    private TUTKProto() {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

}
