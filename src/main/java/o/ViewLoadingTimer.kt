/*
 * Holds the state for drawing a texture on a full-screen quad with OpenGL ES 2.0: program and
 * attribute handles, transform matrices and a direct buffer of interleaved vertex data. Static
 * helpers compile shaders and check for GL errors. A nested object offers functions that estimate
 * a point in a timing window from a gap, and returns the start estimate by default.
 */
package o

import android.opengl.GLES20
import android.opengl.Matrix
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

class ViewLoadingTimer(i: Int) {
    @JvmField
    var program = 0
    @JvmField
    var positionHandle = 0
    @JvmField
    var textureCoordHandle = 0
    @JvmField
    var mvpMatrixHandle = 0
    @JvmField
    var stMatrixHandle = 0
    @JvmField
    var mvpMatrix = FloatArray(16)
    @JvmField
    var stMatrix = FloatArray(16)
    @JvmField
    var textureId = -12345
    @JvmField
    var textureUnit = 0
    @JvmField
    var vertices: FloatBuffer

    init {
        val data = VERTICES
        // Four bytes per float, so 20 floats give 80 bytes, stored in native order so GL reads
        // them as written.
        vertices = ByteBuffer.allocateDirect(data.size shl 2).order(ByteOrder.nativeOrder()).asFloatBuffer()
        // Rewinds to 0 so the first read starts at the first vertex.
        vertices.put(data).position(0)
        Matrix.setIdentityM(stMatrix, 0)
    }

    object ViewLoadingInfo {
        private val startEstimate: Function2<TimingWindow, TimingGap, Int> = { window, _ ->
            window.start()
        }

        private val midpointEstimate: Function2<TimingWindow, TimingGap, Int> = { window, gap ->
            window.start() + (window.end() - window.start() - gap.duration()) / 2
        }

        private val elapsedEstimate: Function2<TimingWindow, TimingGap, Int> = { window, gap ->
            window.end() - gap.duration()
        }

        @JvmStatic
        fun defaultEstimate(): Function2<TimingWindow, TimingGap, Int> {
            return startEstimate
        }
    }

    companion object {
        // Interleaved quad vertices: x, y, z, u, v.
        private val VERTICES = floatArrayOf(-1.0f, -1.0f, 0.0f, 0.0f, 0.0f, 1.0f, -1.0f, 0.0f, 1.0f, 0.0f, -1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f)

        @JvmStatic
        fun loadShader(type: Int, source: String?): Int {
            var shader = GLES20.glCreateShader(type)
            checkGlError("glCreateShader type=" + type)
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            val status = IntArray(1)
            // A zero status means compilation failed; the shader is then deleted and 0 is
            // returned, so callers must test for 0.
            GLES20.glGetShaderiv(shader, 35713, status, 0)
            if (status[0] == 0) {
                GLES20.glDeleteShader(shader)
                shader = 0
            }
            return shader
        }

        @JvmStatic
        fun checkGlError(op: String?) {
            val error = GLES20.glGetError()
            if (error != 0) {
                throw RuntimeException(op + ": glError " + error)
            }
        }
    }
}
