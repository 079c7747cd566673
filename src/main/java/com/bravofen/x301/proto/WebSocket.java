/*
 * Holder class with no instances; registerAllExtensions adds nothing to the registry.
 */
package com.bravofen.x301.proto;

import com.google.protobuf.ExtensionRegistryLite;

public final class WebSocket {
    private WebSocket() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
