/*
 * Draws planar YUV frames to the current GL surface: the Y plane and the quarter-size U and V
 * planes go into three luminance textures, which a shader program loaded from raw resources
 * samples. Construction compiles and links the shaders and builds the coordinate buffers, so it
 * must run on a thread with a current GL context. A background thread asks for a frame save at
 * most once per second until release. The next draw serves that request by reading the framebuffer
 * into TUTKContext.lastFrameBuffer. snapshot() arms a one-shot callback, which the next draw
 * fulfils with a vertically flipped bitmap.
 */
package com.bravofen.dunmi.media.render

import android.graphics.Bitmap
import android.graphics.Matrix
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.util.Log
import com.bravofen.dunmi.ApplicationHolder
import com.bravofen.dunmi.R
import com.bravofen.dunmi.tutk.TUTKContext
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.IntBuffer
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread
import org.apache.commons.io.IOUtils

class PreviewRenderer {
    private val TAG = "mumu"
    private lateinit var vertexCoordsBuffer: FloatBuffer
    private lateinit var textureCoordsBuffer: FloatBuffer
    /**
    着色器程序
     */
    private var programId: Int = 0
    /**
     * These hold -1 when compileShader fails; initShader logs success only when neither is -1.
     */
    private var vertexShaderId: Int = 0
    private var fragmentShaderId: Int = 0

    /**
     * Both are looked up again on every draw and stay -1 until the first draw; release disables
     * whatever values they hold.
     */
    private var aPositionLocation: Int = -1
    private var aTextureCoordinates: Int = -1

    /**
     * Holds the System.nanoTime of the last true result from needUpdateBitmap.
     */
    private var lastUpdateTime = 0L

    /**
     * Texture names for the Y, U and V planes, used on units 0, 1 and 2. Only the three-argument
     * constructor sets this, and draw needs it.
     */
    private lateinit var textureIdArray: IntArray

    /**
     * Capacity 1, so snapshot calls made before the next draw collapse into one pending request,
     * and the latest callback replaces earlier ones.
     */
    private val snapshotSignal = LinkedBlockingQueue<Boolean>(1)
    private var snapshotCallback: ((Bitmap) -> Unit)? = null

    /**
    顶点坐标
     */
    private val vertexCoords = floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)
    /**
    纹理坐标
     */
    private val textureCoords = floatArrayOf(0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f)

    /**
     * Volatile so the save thread's loop sees the write made by release on another thread.
     */
    @Volatile
    internal var releaseFlag = false
    /**
     * Capacity 1, so while a request is still pending the thread's extra offers are dropped; draw
     * consumes the request.
     */
    internal val savePixelsRequest = LinkedBlockingQueue<Boolean>(1)

    /**
     * Runs only the init block, so textureIdArray stays unset and screen size keeps whatever
     * TUTKContext already holds.
     */
    constructor()

    /**
     * Kotlin runs the init block before this body, so the shaders are built before the size and
     * textures are recorded.
     */
    constructor(width: Int, height: Int, targetTextureId: IntArray) {
        TUTKContext.screenWidth = width
        TUTKContext.screenHeight = height
        textureIdArray = targetTextureId
    }

    /**
     * The save thread polls every 200 ms and offers a request only when a full second has passed,
     * so about one save per second reaches draw.
     */
    init {
        initShader()
        initGLProgram()
        initCoordsData()
        releaseFlag = false
        thread(name = "saveSnapshotPixelThread") {
            while (!releaseFlag) {
                if (needUpdateBitmap()) {
                    //保存当前帧
                    savePixelsRequest.offer(true)
                } else {
                    Thread.sleep(200L)
                }
            }
        }
    }

    /**
     * data must be I420 laid out as Y (w*h bytes), then U, then V (w*h/4 each). For 640x480 that
     * is Y 0..307200, U 307200..384000 and V 384000..460800. Call this on the GL thread.
     */
    fun draw(data: ByteBuffer, videoWidth: Int, videoHeight: Int) {
        // The clear runs before glClearColor, so the colour set here applies to later clears.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        GLES20.glClearColor(0f, 0f, 0f, 1f)


        GLES20.glUseProgram(programId)
        // The viewport comes from the shared screen size, so setScreenSize must follow surface
        // size changes.
        GLES20.glViewport(0, 0, TUTKContext.screenWidth, TUTKContext.screenHeight)
        //声明 属性顶点
        aPositionLocation = GLES20.glGetAttribLocation(programId, "position")
        //声明 属性纹理 坐标
        aTextureCoordinates = GLES20.glGetAttribLocation(programId, "TexCoordIn")
        //为顶点属性赋值
        GLES20.glVertexAttribPointer(
            aPositionLocation,
            2,
            GLES20.GL_FLOAT,
            false,
            0,
            vertexCoordsBuffer
        )
        GLES20.glEnableVertexAttribArray(aPositionLocation)
        //为片段着色器 属性纹理 赋值
        GLES20.glVertexAttribPointer(
            aTextureCoordinates,
            2,
            GLES20.GL_FLOAT,
            false,
            0,
            textureCoordsBuffer
        )
        GLES20.glEnableVertexAttribArray(aTextureCoordinates)
        //激活纹理
        val samplerY = GLES20.glGetUniformLocation(programId, "SamplerY")
        val samplerU = GLES20.glGetUniformLocation(programId, "SamplerU")
        val samplerV = GLES20.glGetUniformLocation(programId, "SamplerV")
        // Sampler uniforms are tied to texture units 0, 1 and 2, matching the glActiveTexture
        // calls below.
        GLES20.glUniform1i(samplerY, 0)
        GLES20.glUniform1i(samplerU, 1)
        GLES20.glUniform1i(samplerV, 2)

        //绑定y数据到纹理单元
        data.position(0)
        // glTexImage2D reads from the buffer's current position, so position and limit bracket
        // each plane in turn.
        data.limit(videoWidth * videoHeight)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIdArray[0])
        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE,
            videoWidth, videoHeight, 0,
            GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, data
        )
        //绑定u数据到纹理单元
        data.position(videoWidth * videoHeight)
        // U spans w*h to w*h*5/4 and is uploaded as (w/2)x(h/2).
        data.limit(videoWidth * videoHeight * 5 / 4)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIdArray[1])
        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE,
            videoWidth / 2, videoHeight / 2, 0,
            GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, data
        )
        //绑定v数据到纹理单元
        data.position(videoWidth * videoHeight * 5 / 4)
        // V spans w*h*5/4 to w*h*3/2.
        data.limit(videoWidth * videoHeight * 6 / 4)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIdArray[2])
        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE,
            videoWidth / 2, videoHeight / 2, 0,
            GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, data
        )
        //draw
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glUseProgram(0)
        //截屏逻辑
        if (snapshotSignal.poll() != null) {
            // RGBA bytes go into an IntBuffer of one int per pixel; copyPixelsFromBuffer copies
            // those bytes into ARGB_8888 in the same memory order.
            val outputBuffer = IntBuffer.allocate(TUTKContext.screenWidth * TUTKContext.screenHeight)
            GLES20.glReadPixels(
                0,
                0,
                TUTKContext.screenWidth,
                TUTKContext.screenHeight,
                GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE,
                outputBuffer
            )
            val stitchBmp =
                Bitmap.createBitmap(TUTKContext.screenWidth, TUTKContext.screenHeight, Bitmap.Config.ARGB_8888)
            stitchBmp.copyPixelsFromBuffer(outputBuffer)
            val matrix = Matrix()
            // GL returns rows bottom-up, so a -1 vertical scale puts the image upright.
            matrix.postScale(1f, -1f)
            //上下颠倒
            var scaledBitmap =
                Bitmap.createBitmap(stitchBmp, 0, 0, TUTKContext.screenWidth, TUTKContext.screenHeight, matrix, true)
            // The callback runs on the GL thread and is then cleared, so each snapshot call is
            // served once.
            snapshotCallback?.invoke(scaledBitmap)
            snapshotCallback = null
        }

        //保存当前帧
        if (savePixelsRequest.poll() != null) {
            // clear() resets the position so glReadPixels writes from the start. The buffer needs
            // width*height*4 bytes.
            TUTKContext.lastFrameBuffer.clear()
            GLES20.glReadPixels(
                0, 0, TUTKContext.screenWidth, TUTKContext.screenHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE,
                TUTKContext.lastFrameBuffer
            )
        }
    }

    /**
     * Reads both shader sources from raw resources as UTF-8 and compiles them.
     */
    private fun initShader() {
        val vertexShaderStream = ApplicationHolder.getApplicationContext().resources.openRawResource(R.raw.vertex_stream)
        val vertexShaderSource = IOUtils.toString(vertexShaderStream, "UTF-8")
        vertexShaderStream.close()
        val fragmentShaderStream = ApplicationHolder.getApplicationContext().resources.openRawResource(R.raw.fragment_stream)
        val fragmentShaderSource = IOUtils.toString(fragmentShaderStream, "UTF-8")
        fragmentShaderStream.close()
        vertexShaderId = compileShader(GLES20.GL_VERTEX_SHADER, vertexShaderSource)
        fragmentShaderId = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderSource)
        if (vertexShaderId != -1 && fragmentShaderId != -1)
            Log.i(TAG, "编译着色器成功")
    }

    /**
     * Returns the shader name, or -1 after logging the info log if compilation fails.
     */
    private fun compileShader(type: Int, shaderCode: String): Int {
        var shader = GLES20.glCreateShader(type)
        //加载着色器代码脚本
        GLES20.glShaderSource(shader, shaderCode)
        GLES20.glCompileShader(shader)
        val compiled = IntArray(1)
        //读取着色器对象相关参数
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
        if (compiled[0] == 0) {
            Log.e(TAG, "编译着色器错误信息：" + GLES20.glGetShaderInfoLog(shader))
            shader = -1
        }
        return shader
    }

    /**
     * On a link or validation failure the error is only logged; programId keeps its name and draw
     * still uses it.
     */
    private fun initGLProgram() {
        //创建程序
        programId = GLES20.glCreateProgram()
        //附着着色器
        GLES20.glAttachShader(programId, vertexShaderId)
        GLES20.glAttachShader(programId, fragmentShaderId)
        //链接程序
        GLES20.glLinkProgram(programId)
        val status = IntArray(1)
        //获取程序相关参数
        GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, status, 0)
        if (status[0] == 0) {
            Log.e(TAG, "链接程序时错误信息：" + GLES20.glGetProgramInfoLog(programId))
            return
        }
        //验证程序
        GLES20.glValidateProgram(programId)
        //获取程序相关参数
        GLES20.glGetProgramiv(programId, GLES20.GL_VALIDATE_STATUS, status, 0)
        if (status[0] == 0) {
            Log.e(TAG, "检查程序可以执行时错误信息：" + GLES20.glGetProgramInfoLog(programId))
            return
        }
        Log.i(TAG, "创建、链接程序成功")
    }

    private fun initCoordsData() {
        // Direct buffers in native order, 4 bytes per float, rewound so glVertexAttribPointer
        // reads from index 0. The vertices fill clip space as a triangle strip, and t is flipped
        // so the first uploaded row appears at the top.
        vertexCoordsBuffer = ByteBuffer.allocateDirect(vertexCoords.size * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
        vertexCoordsBuffer.put(vertexCoords)
        vertexCoordsBuffer.position(0)
        textureCoordsBuffer = ByteBuffer.allocateDirect(textureCoords.size * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
        textureCoordsBuffer.put(textureCoords)
        textureCoordsBuffer.position(0)
    }


    /**
     * Run this on the GL thread. The textures in textureIdArray are left to the caller, and
     * setting releaseFlag ends the save thread's loop.
     */
    fun release() {
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
        GLES20.glDisableVertexAttribArray(aPositionLocation)
        GLES20.glDisableVertexAttribArray(aTextureCoordinates)
        GLES20.glDeleteShader(vertexShaderId)
        GLES20.glDeleteShader(fragmentShaderId)
        GLES20.glDeleteProgram(programId)
        releaseFlag=true
    }

    /**
     * glGetError returns one error flag per call, so only one error is logged here; the no-error
     * case is logged at debug level.
     */
    fun checkError(tag: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) {
            when (error) {
                GLES20.GL_INVALID_VALUE -> Log.e(TAG, "$tag ENOCH:INVALID_VALUE  ")
                GLES20.GL_INVALID_OPERATION -> Log.e(TAG, "$tag ENOCH:INVALID_OPERATION   ")
                GLES20.GL_INVALID_FRAMEBUFFER_OPERATION -> Log.e(TAG, "$tag ENOCH:INVALID_FRAMEBUFFER_OPERATION  ")
                GLES20.GL_OUT_OF_MEMORY -> Log.e(TAG, "$tag ENOCH:OUT_OF_MEMORY  ")
                GLES20.GL_INVALID_ENUM -> Log.e(TAG, "$tag ENOCH:INVALID_ENUM ")
                else -> Log.e(TAG, "$tag SOMETHING_WRONG =" + Integer.toHexString(error))
            }
        } else {
            Log.d(TAG, "$tag ENOGH:NO_ERROR  ")
        }
    }

    /**
     * These values set the viewport, the snapshot size and the size of the lastFrameBuffer read.
     */
    fun setScreenSize(width: Int, height: Int) {
        TUTKContext.screenWidth = width
        TUTKContext.screenHeight = height
    }

    /**
     * The callback is stored before the signal is offered, so a draw that takes the signal always
     * finds a callback.
     */
    fun snapshot(callback: (Bitmap) -> Unit) {
        this.snapshotCallback = callback
        snapshotSignal.offer(true)
    }


    /**
     * 距上次返回 true 满1秒才再次返回 true
     */
    internal fun needUpdateBitmap(): Boolean {
        // 1_000_000_000 ns is one second. For example, with the last true at 5.0 s, a call at 5.4
        // s returns false and one at 6.0 s returns true.
        val time = System.nanoTime()
        if (time - lastUpdateTime >= 1000_000_000) {
            lastUpdateTime = time
            return true
        }
        return false
    }

}
