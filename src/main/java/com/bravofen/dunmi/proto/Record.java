/*
 * Offers an extension-registration hook that leaves the given registry untouched.
 */
package com.bravofen.dunmi.proto;

import com.google.protobuf.ExtensionRegistryLite;

public final class Record {
    private Record() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
