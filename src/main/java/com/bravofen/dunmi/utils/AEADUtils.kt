/*
 * Wraps native XChaCha20 encrypt and decrypt calls in Kotlin-side checks on nonce size, key size
 * and output buffer room. The first check that fails returns its AEADERROR code, and native code
 * is not reached.
 */
package com.bravofen.dunmi.utils

import java.nio.ByteBuffer

object AEADUtils {
    /**
     * This runs before the size properties below are initialised, so the library is loaded before
     * their native getters are called.
     */
    init {
        System.loadLibrary("duncam")
    };
    private val nonceSize = getXChaCha20NonceSize()
    private val keySize = getXChaCha20KeySize()
    external fun getXChaCha20NonceSize(): Int;
    external fun getXChaCha20KeySize(): Int;
    fun XChaCha20Encrypt(input: ByteBuffer, output: ByteBuffer, key: ByteArray, nonce: ByteArray): Int {
        if( nonce.size != nonceSize){
            return AEADERROR.NONCE_SIZE_WRONG
        }
        if( key.size != keySize){
            return AEADERROR.KEY_SIZE_WRONG
        }
        // Remaining output must hold the remaining input plus twice the nonce size. With a 24-byte
        // nonce, 100 input bytes need 148 bytes of output room.
        if (output.limit() -output.position() < input.limit() -input.position() +nonceSize*2) {
            return AEADERROR.OUTPUT_SIZE_TOO_SMAL
        }
        return XChaCha20E(input, output, key, nonce)
    };
    private external fun XChaCha20E(input: ByteBuffer, output: ByteBuffer, key: ByteArray, nonce: ByteArray): Int;
    fun XChaCha20Decrypt(input: ByteBuffer, output: ByteBuffer, key: ByteArray, nonce: ByteArray): Int {
        if( nonce.size != nonceSize){
            return AEADERROR.NONCE_SIZE_WRONG
        }
        if( key.size != keySize){
            return AEADERROR.KEY_SIZE_WRONG
        }
        if (output.limit() -output.position() < input.limit() -input.position() -nonceSize*2) {
            return AEADERROR.OUTPUT_SIZE_TOO_SMAL
        }
        return XChaCha20D(input, output, key, nonce)
    };
    private external fun  XChaCha20D(input: ByteBuffer, output: ByteBuffer, key: ByteArray, nonce: ByteArray): Int;
}
