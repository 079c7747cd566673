// Stand-in for the native library duncam's AEAD half (utils/AEADUtils.kt), which is not here: a
// Robolectric shadow that hands XChaCha20-Poly1305 on to Tink, with libsodium's sizes (24-byte
// nonce, 32-byte key, 16-byte tag) and the buffer contract of the callers: input is read from
// position to limit, output is written at its position, which then moves past what was written.
package stubs

import com.bravofen.dunmi.utils.AEADUtils
import com.google.crypto.tink.aead.internal.InsecureNonceXChaCha20Poly1305
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.nio.ByteBuffer
import java.security.GeneralSecurityException

@Implements(AEADUtils::class)
class ShadowAEADUtils {
    @Implementation
    fun getXChaCha20NonceSize(): Int = 24

    @Implementation
    fun getXChaCha20KeySize(): Int = 32

    @Implementation
    fun XChaCha20E(input: ByteBuffer, output: ByteBuffer, key: ByteArray, nonce: ByteArray): Int =
        crypt(input, output) { InsecureNonceXChaCha20Poly1305(key).encrypt(nonce, it, ByteArray(0)) }

    @Implementation
    fun XChaCha20D(input: ByteBuffer, output: ByteBuffer, key: ByteArray, nonce: ByteArray): Int =
        crypt(input, output) { InsecureNonceXChaCha20Poly1305(key).decrypt(nonce, it, ByteArray(0)) }

    /** 0 on success; -1 when the message does not authenticate or does not fit. */
    private fun crypt(input: ByteBuffer, output: ByteBuffer, cipher: (ByteArray) -> ByteArray): Int {
        val bytes = ByteArray(input.remaining())
        input.duplicate().get(bytes)
        val result = try {
            cipher(bytes)
        } catch (e: GeneralSecurityException) {
            return -1
        }
        if (result.size > output.remaining()) return -1
        output.put(result)
        return 0
    }
}
