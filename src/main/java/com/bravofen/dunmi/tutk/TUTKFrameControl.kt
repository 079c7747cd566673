/*
 * Moves encrypted audio and video frames between the app and a camera connection through CAM,
 * using the shared buffers, key and channel IDs held in TUTKContext. Each received frame carries
 * an XChaCha20 nonce in its first nonceSize bytes, followed by ciphertext. The receive methods
 * split the frame, decrypt the ciphertext into a per-stream output buffer and return the plaintext
 * length. Sending works the other way: encrypt after a reserved nonce slot, write a fresh random
 * nonce in front, then attach a serialized TUTKAVInfo header. Every method does nothing unless
 * tutkLock is held by another thread and tutkStatus is RUNNING, so the session must be set up
 * first.
 */
package com.bravofen.dunmi.tutk

import com.bravofen.dunmi.media.HWOutputFrame
import com.bravofen.dunmi.proto.TUTKAVInfo
import com.bravofen.dunmi.utils.AEADUtils
import com.bravofen.dunmi.utils.LogUtil
import java.security.SecureRandom

object TUTKFrameControl {
  private val secureRandom = SecureRandom.getInstance("SHA1PRNG")
  private val nonceSize = AEADUtils.getXChaCha20NonceSize()
  /**
   * Ciphertext starts right after the nonce prefix, so the data offset equals the nonce size.
   */
  private val frameDataOffset = nonceSize
  /**
   * Example: a 4096-byte capacity and 24-byte nonce give 4096 - 24 - 2 * 24 = 4024, as encryption
   * needs twice the nonce size beyond the input.
   */
  private val serverAudioMaxInputSize = TUTKContext.serverAudioFrameBuffer.capacity() - frameDataOffset - nonceSize * 2
  //return frame size after decrypt
  fun receiveVideoFrame(): Int {
    // If tryLock succeeds, no other thread holds tutkLock, so the session is not active; the lock
    // is released at once and nothing is received.
    if (TUTKContext.tutkLock.tryLock()) {
      TUTKContext.tutkLock.unlock()
      return 0
    }
    if (TUTKContext.tutkStatus != TUTKStatus.RUNNING) {
      return 0
    }
    // Both buffers are reused for every frame, so they are cleared before each receive.
    TUTKContext.clientVideoFrameBuffer.clear()
    TUTKContext.clientVideoFrameInfoBuffer.clear()

    val receiveRet = CAM.receiveFrameData(
        TUTKContext.avClientVideoCHID, TUTKContext.clientVideoFrameBuffer,
        TUTKContext.clientVideoFrameInfoBuffer
    )
    // A result of 0 means no frame. Any negative result, including -20014, which is only logged,
    // also yields 0.
    if (receiveRet == 0) {
      return 0
    } else if (receiveRet == -20014) {
      //just skip this frame
      LogUtil.d(TUTKContext.tutkTag, "receiveVideoFrame AV_ER_LOSED_THIS_FRAME")
    }
    if (receiveRet < 0) {
      return 0
    }
    try {
      // Flip makes the received bytes readable from index 0. The nonce is copied out, then
      // position moves to the start of the ciphertext.
      TUTKContext.clientVideoFrameBuffer.flip()
      TUTKContext.clientVideoFrameBuffer.get(
          TUTKContext.clientVideoNonceBuffer, 0, nonceSize
      )
      TUTKContext.clientVideoH264Buffer.clear()
      TUTKContext.clientVideoFrameBuffer.position(frameDataOffset)
      val decryptResult = AEADUtils.XChaCha20Decrypt(
          TUTKContext.clientVideoFrameBuffer,
          TUTKContext.clientVideoH264Buffer,
          TUTKContext.avEncryptKey,
          TUTKContext.clientVideoNonceBuffer
      )
      if (decryptResult != 0) {
        println("decryptResult $decryptResult")
        return 0
      }
      // The output buffer's position after decryption is taken as the decrypted frame length.
      return TUTKContext.clientVideoH264Buffer.position()
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return 0
  }

  //return frame size after decrypt
  //return receiveRet if receive error
  fun receiveAudioFrame(): Int {
    if (TUTKContext.tutkLock.tryLock()) {
      TUTKContext.tutkLock.unlock()
      return 0
    }
    if (TUTKContext.tutkStatus != TUTKStatus.RUNNING) {
      return 0
    }
    TUTKContext.clientAudioFrameBuffer.clear()
    TUTKContext.clientAudioFrameInfoBuffer.clear()
    val receiveRet = CAM.receiveFrameData(
        TUTKContext.avClientAudioCHID, TUTKContext.clientAudioFrameBuffer,
        TUTKContext.clientAudioFrameInfoBuffer
    )
    if (receiveRet == 0) {
      return 0
    } else if (receiveRet == -20014) {
      //just skip this frame
      LogUtil.d(TUTKContext.tutkTag, "receiveAudioFrame AV_ER_LOSED_THIS_FRAME")
    }
    // Unlike video, negative receive codes are passed on to the caller here.
    if (receiveRet < 0) {
      return receiveRet
    }
    try {
      TUTKContext.clientAudioFrameBuffer.flip()
      TUTKContext.clientAudioFrameBuffer.get(
          TUTKContext.clientAudioNonceBuffer, 0, nonceSize
      )
      TUTKContext.clientAudioADTSAACBuffer.clear()
      TUTKContext.clientAudioFrameBuffer.position(frameDataOffset)
      val decryptResult = AEADUtils.XChaCha20Decrypt(
          TUTKContext.clientAudioFrameBuffer,
          TUTKContext.clientAudioADTSAACBuffer,
          TUTKContext.avEncryptKey,
          TUTKContext.clientAudioNonceBuffer
      )
      if (decryptResult != 0) {
        return 0
      }
      return TUTKContext.clientAudioADTSAACBuffer.position()
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return 0
  }

  fun sendAudioFrame(hwOutputFrame: HWOutputFrame) {
    if (TUTKContext.tutkLock.tryLock()) {
      TUTKContext.tutkLock.unlock()
      return
    }
    if (TUTKContext.tutkStatus != TUTKStatus.RUNNING) {
      return
    }
    try {
      // Frames too large to fit in the frame buffer after encryption are dropped without being
      // sent.
      if (hwOutputFrame.byteBuffer.limit() > serverAudioMaxInputSize) {
        return
      }
      // A fresh random nonce is drawn into the shared nonce buffer for every frame.
      secureRandom.nextBytes(TUTKContext.serverAudioNonceBuffer)
      TUTKContext.serverAudioFrameBuffer.clear()
      TUTKContext.serverAudioFrameBuffer.position(frameDataOffset)
      val encryptResult = AEADUtils.XChaCha20Encrypt(
          TUTKContext.serverAudioADTSAACBuffer,
          TUTKContext.serverAudioFrameBuffer,
          TUTKContext.avEncryptKey,
          TUTKContext.serverAudioNonceBuffer
      )
      if (encryptResult != 0) {
        return
      }
      // write the nonce in front of the encrypted data
      TUTKContext.serverAudioFrameBuffer.flip()
      TUTKContext.serverAudioFrameBuffer.put(TUTKContext.serverAudioNonceBuffer)
      // Flip set the limit at the end of the ciphertext; rewinding after the nonce put leaves
      // position at 0, so the send covers nonce plus ciphertext.
      TUTKContext.serverAudioFrameBuffer.rewind()
      val tutkAVInfoBuilder = TUTKAVInfo.newBuilder()
      tutkAVInfoBuilder.version = 1
      // Presentation time is in microseconds and is divided down to milliseconds; for example,
      // 2,500,000 becomes 2500.
      tutkAVInfoBuilder.timestamp = (hwOutputFrame.bufferInfo.presentationTimeUs / 1000)
      tutkAVInfoBuilder.frameType = TUTKAVInfo.FrameType.I
      tutkAVInfoBuilder.audioType = TUTKAVInfo.AudioType.AAC_LC
      val serializedTUTKAVInfo = tutkAVInfoBuilder.build().toByteArray()
      TUTKContext.serverAudioFrameInfoBuffer.clear()
      TUTKContext.serverAudioFrameInfoBuffer.put(serializedTUTKAVInfo)
      TUTKContext.serverAudioFrameInfoBuffer.flip()
      CAM.sendFrameData(
          TUTKContext.avServerAudioCHID,
          TUTKContext.serverAudioFrameBuffer,
          TUTKContext.serverAudioFrameInfoBuffer
      )
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
