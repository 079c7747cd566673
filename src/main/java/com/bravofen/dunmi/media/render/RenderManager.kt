/*
 * Renders YUV frames through one shared EGL display, surface and context, either onto a
 * SurfaceTexture given by setTarget or onto an offscreen pbuffer sized by setSize. start only sets
 * a flag; the first draw after it calls init, which builds EGL once, creates the YUV textures and
 * a PreviewRenderer, and then every draw renders a frame and swaps buffers. setSize and setTarget
 * must come before that first draw, because initEGL and the renderer constructor read them only
 * then. release unbinds and destroys the EGL objects and clears isInit, so a later start and draw
 * rebuild everything.
 */
package com.bravofen.dunmi.media.render

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.util.Log
import com.bravofen.dunmi.media.render.utils.OpenglGenerator
import java.nio.ByteBuffer

/**
 * 渲染器
 * 将yuv数据显示出来
 */
object RenderManager {
    /**
     * Read only inside initEGL: null selects the pbuffer path, non-null a window surface, so
     * changing it after init has no effect until release and the next init.
     */
    private var targetSurfaceTexture: SurfaceTexture? = null
    /**
     * Replaced in init by the result of OpenglGenerator.createYUVTexture and handed to
     * PreviewRenderer.
     */
    private var targetTextureId = IntArray(3)
    private var eglDisplay: EGLDisplay? = null
    private var eglSurface: EGLSurface? = null
    private var eglContext: EGLContext? = null
    //屏幕大小
    private var screenWidth = 0
    /**
     * Both stay 0 until setSize; they size the pbuffer and are passed to the PreviewRenderer
     * constructor.
     */
    private var screenHeight = 0
    //渲染器
    private var previewRenderer: PreviewRenderer? = null

    //是否初始化过
    private var isInit: Boolean = false
    //是否开始
    private var isRunning: Boolean = false



    /**初始化opengl环境**/
    private fun initEGL() {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        val versions = IntArray(1)
        // eglInitialize writes the major and minor versions into the two arrays; failure is turned
        // into a RuntimeException carrying the EGL error code.
        if (!EGL14.eglInitialize(eglDisplay, versions, 0, IntArray(1), 0)) {
            val errorCode = EGL14.eglGetError()
            if (errorCode == EGL14.EGL_NOT_INITIALIZED) {
                throw RuntimeException("EGL error: 无法初始化EGL")
            }else if(errorCode == EGL14.EGL_BAD_DISPLAY){
                throw RuntimeException("EGL error: 无效的EGLDisplay")
            }else{
                throw RuntimeException("EGL error: " + errorCode)
            }
        }
        // The offscreen config asks for the pbuffer bit plus a 16-bit depth and 8-bit stencil
        // buffer, while the window config asks only for the window bit with 8-bit RGBA.
        val configAttribs: IntArray = when (targetSurfaceTexture) {
            //目标画布为空，离屏渲染
            null -> intArrayOf(
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,//离屏
                EGL14.EGL_DEPTH_SIZE, 16,
                EGL14.EGL_STENCIL_SIZE, 8,
                EGL14.EGL_NONE
            )
            //如果目标画布不为空
            else -> intArrayOf(
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT,
                EGL14.EGL_NONE
            )
        }

        val configs = arrayOfNulls<EGLConfig>(1)
        // At most one matching config is requested, and the first one is used for the surface and
        // the context.
        EGL14.eglChooseConfig(eglDisplay, configAttribs, 0, configs, 0, configs.size, IntArray(1), 0)
        val config = configs[0]
        //创建绘图表面
        if(targetSurfaceTexture != null){
            //必须要为activity的texture view创建一个surface
            val surfaceAttribs = intArrayOf(EGL14.EGL_NONE)
            // Wraps the SurfaceTexture in a window surface so that eglSwapBuffers in draw posts
            // frames to it.
            eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, config, targetSurfaceTexture, surfaceAttribs, 0)
        }else{
            //创建离屏surface
            val surfaceAttribs = intArrayOf(
                EGL14.EGL_WIDTH, screenWidth,
                EGL14.EGL_HEIGHT, screenHeight,
                EGL14.EGL_NONE
            )
            // Without an earlier setSize the pbuffer is created with width 0 and height 0.
            eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay, config, surfaceAttribs, 0)
        }
        //创建Context
        val contextAttribs = intArrayOf(
            EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
            EGL14.EGL_NONE
        )
        // OpenGL ES 2 context that shares objects with no other context.
        eglContext = EGL14.eglCreateContext(eglDisplay, config, EGL14.EGL_NO_CONTEXT, contextAttribs, 0)
        // Binds the context to the calling thread; the texture creation and renderer set-up in
        // init and the GL work in draw depend on this binding.
        EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)
        // Only success is logged; initEGL returns normally whatever the code is.
        val errorCode = EGL14.eglGetError()
        if(errorCode == EGL14.EGL_SUCCESS){
            Log.d("mumu", "初始化EGL成功")
        }

    }

    /** 启动渲染器 **/
    fun start(){
        // No EGL work happens here; it is deferred to the first draw.
        isRunning = true
    }

    /**截图**/
    fun snapshot(callback: (bitmap: Bitmap)->Unit){
        // Does nothing until the first draw after start has created the renderer.
        previewRenderer?.snapshot(callback)
    }

    /**拿到数据，并且绘制图像**/
    fun draw(buffer: ByteBuffer, videoWidth: Int, videoHeight: Int){
        // Frames that arrive before start or after release are dropped.
        if(isRunning) {
            // Repeated calls return at once while isInit is true.
            init()
            previewRenderer?.draw(buffer, videoWidth, videoHeight)
            // Presents the frame on the window surface, or on the pbuffer when offscreen.
            EGL14.eglSwapBuffers(eglDisplay, eglSurface)
        }
    }

    fun setSize(width: Int, height:Int): RenderManager {
        screenWidth = width
        screenHeight = height
        // Before init this only stores the size, which is later passed to the PreviewRenderer
        // constructor.
        previewRenderer?.setScreenSize(width, height)
        return this
    }

    /**
     * Returns this so calls can be chained, for example setSize(w, h).setTarget(t).
     */
    fun setTarget(target: SurfaceTexture): RenderManager {
        targetSurfaceTexture = target
        return this
    }

    fun release(){
        // Cleared first so that draw stops rendering even when EGL was never initialised.
        isRunning = false
        if(isInit) {
            Log.d("mumu", "release")
            // The surface and context are unbound from the thread before they are destroyed.
            EGL14.eglMakeCurrent(
                eglDisplay,
                EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_CONTEXT
            )
            EGL14.eglDestroySurface(eglDisplay, eglSurface)
            EGL14.eglDestroyContext(eglDisplay, eglContext)
            EGL14.eglReleaseThread()
            EGL14.eglTerminate(eglDisplay)
            // The next draw after start runs init again and creates new EGL objects, textures and
            // renderer.
            isInit = false
        }
    }

    /**删除渲染view**/
    fun removeRenderView(){
        // Takes effect only at the next init, which then chooses the offscreen pbuffer.
        targetSurfaceTexture = null
    }

    fun init() {
        if(!isInit){
            Log.d("mumu", "init")
            initEGL()
            targetTextureId = OpenglGenerator.createYUVTexture()
            previewRenderer = PreviewRenderer(
                screenWidth,
                screenHeight,
                targetTextureId
            )
            isInit = true
        }
    }
}
