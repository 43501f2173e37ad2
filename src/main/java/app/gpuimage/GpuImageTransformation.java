/*
 * Applies a GPU fragment-shader filter to a bitmap resource by rendering it offscreen and reading
 * the pixels back into a new bitmap. The subclass supplies the shader through its filterProgram
 * field, because transform casts itself to GpuImageFilter. Two GlRenderer objects are built. A
 * preview renderer starts with a passthrough shader and gets bitmap and filter tasks queued on it.
 * An offscreen renderer is attached to a PixelBuffer, whose EGL context belongs to the thread that
 * created it. Drawing, readback, program deletion and EGL teardown all run in order inside this
 * one call.
 */
package app.gpuimage;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

import util.Util;

import load.Transformation;

import engine.Resource;

import recycle.BitmapPool;

import bitmap.BitmapResource;

import effects.GpuImageFilter;

import shader.FragmentShaderProgram;

import render.AddFilterTask;
import render.GlRenderer;
import render.PixelBuffer;
import render.ReleaseTask;
import render.SetBitmapTask;

/**
 * Abstract base whose concrete subclasses must also extend GpuImageFilter; any other subclass
 * fails with ClassCastException at the cast in transform.
 */
public abstract class GpuImageTransformation implements Transformation<Bitmap> {
    /**
     * Renders at the source bitmap's own width and height, so the requested width and height are
     * only validated and never set the output size. Returns the caller's resource when rendering
     * yields the same bitmap, and a new pooled resource otherwise.
     */
    @NonNull
    @Override
    public final Resource transform(@NonNull e_2 context, @NonNull Resource resource, int width, int height) {
        if (Util.isValidDimensions(width, height)) {
            BitmapPool pool = c_2.b(context).o;
            Bitmap bitmap = (Bitmap) resource.get();
            if (width == Integer.MIN_VALUE) {
                bitmap.getWidth();
            }
            if (height == Integer.MIN_VALUE) {
                bitmap.getHeight();
            }
            Context appContext = context.getApplicationContext();

            GpuImageFilter filter = (GpuImageFilter) this;

            ActivityManager activityManager =
                    (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
            ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
            // reqGlEsVersion packs the major version into the upper 16 bits and the minor into the
            // lower, so 0x20000 means 2.0, and 0x30000 (3.0) also passes.
            boolean supportsEs2 = configurationInfo.reqGlEsVersion >= 0x20000;

            if (!supportsEs2) {
                throw new IllegalStateException("OpenGL ES 2.0 is not supported on this phone.");
            }

            // The shader samples the input texture at the interpolated coordinate without change,
            // so the preview renderer's first program draws the bitmap as it is.
            String passthroughShader = "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}";
            FragmentShaderProgram passthroughProgram = new FragmentShaderProgram(passthroughShader);
            FragmentShaderProgram filterProgram;
            GlRenderer previewRenderer = new GlRenderer(passthroughProgram);
            if (bitmap != null) {
                previewRenderer.queueTask(new SetBitmapTask(previewRenderer, bitmap));
            }
            previewRenderer.queueTask(new AddFilterTask(previewRenderer,
                    filterProgram = filter.filterProgram));

            // The offscreen renderer takes the preview renderer's flip flags so both produce the
            // same orientation.
            GlRenderer offscreenRenderer = new GlRenderer(filterProgram);
            boolean flipHorizontal = previewRenderer.flipHorizontal;
            boolean flipVertical = previewRenderer.flipVertical;
            offscreenRenderer.flipHorizontal = flipHorizontal;
            offscreenRenderer.flipVertical = flipVertical;
            offscreenRenderer.scaleType = 1;
            offscreenRenderer.setUp();
            offscreenRenderer.renderMode = 2;

            int newWidth = bitmap.getWidth();
            int newHeight = bitmap.getHeight();
            PixelBuffer pixelBuffer = new PixelBuffer(newWidth, newHeight);
            pixelBuffer.renderer = offscreenRenderer;
            String threadName = Thread.currentThread().getName();
            String threadOwner = pixelBuffer.threadOwner;
            GL10 gl = pixelBuffer.gl;
            // PixelBuffer records the name of the thread that created its EGL context. The surface
            // callbacks run only when the current thread has that name; otherwise an error is
            // logged and setup is skipped.
            if (!threadName.equals(threadOwner)) {
                Log.e("PixelBuffer", "setRenderer: This thread does not own the OpenGL context.");
            } else {
                pixelBuffer.renderer.onSurfaceCreated(gl, pixelBuffer.eglConfig);
                pixelBuffer.renderer.onSurfaceChanged(gl, newWidth, newHeight);
            }

            offscreenRenderer.queueTask(new SetBitmapTask(offscreenRenderer, bitmap));
            Bitmap result;
            // In this branch and the wrong-thread branch below, result stays null.
            if (pixelBuffer.renderer == null) {
                Log.e("PixelBuffer", "getBitmap: Renderer was not set.");
                result = null;
            } else if (Thread.currentThread().getName().equals(threadOwner)) {
                // Two frames are drawn. The result bitmap is then allocated at the source size in
                // ARGB_8888, passed to the native library, and stored on the pixel buffer as well
                // as returned.
                pixelBuffer.renderer.onDrawFrame(gl);
                pixelBuffer.renderer.onDrawFrame(gl);
                GPUImageNativeLibrary.adjustBitmap(pixelBuffer.bitmap =
                        Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888));
                result = pixelBuffer.bitmap;
            } else {
                Log.e("PixelBuffer", "getBitmap: This thread does not own the OpenGL context.");
                result = null;
            }

            // The program's GL object is deleted while the offscreen context is still current, and
            // clearing initialized records that it no longer exists.
            filterProgram.initialized = false;
            GLES20.glDeleteProgram(filterProgram.programId);

            // The release task is queued, and two more frames are drawn on the offscreen context
            // before it is torn down.
            offscreenRenderer.queueTask(new ReleaseTask(offscreenRenderer));

            pixelBuffer.renderer.onDrawFrame(gl);
            pixelBuffer.renderer.onDrawFrame(gl);

            EGL10 egl10 = pixelBuffer.egl;
            EGLDisplay eGLDisplay = pixelBuffer.display;
            EGLSurface eGLSurface = EGL10.EGL_NO_SURFACE;
            // The context is unbound first, then the surface and context are destroyed and the
            // display terminated, so no EGL object is still current when it is destroyed.
            egl10.eglMakeCurrent(eGLDisplay, eGLSurface, eGLSurface, EGL10.EGL_NO_CONTEXT);
            egl10.eglDestroySurface(eGLDisplay, pixelBuffer.eglSurface);
            egl10.eglDestroyContext(eGLDisplay, pixelBuffer.eglContext);
            egl10.eglTerminate(eGLDisplay);

            // After the offscreen pass, the filter and the original bitmap are queued again on the
            // preview renderer.
            previewRenderer.queueTask(new AddFilterTask(previewRenderer, filterProgram));
            previewRenderer.queueTask(new SetBitmapTask(previewRenderer, bitmap));

            // Only a bitmap that differs from the input is wrapped in a pooled resource; an equal
            // one returns the caller's resource unchanged.
            if (!bitmap.equals(result)) {
                return BitmapResource.obtain(result, pool);
            } else {
                return resource;
            }
        } else {
            // Reached when Util.isValidDimensions rejects the pair. As the message says, values at
            // or below zero fail unless they are the original-size marker.
            throw new IllegalArgumentException("Cannot apply transformation on width: " + width
                    + " or height: " + height
                    + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
    }
}
