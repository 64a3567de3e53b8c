package o

import android.content.Context
import android.net.Uri
import common.Logger as AppLogger
import java.io.File
import java.net.URISyntaxException

object TrackingConsentProviderCallback {
    /**
     * The output is half the screen size, using integer division: 1080x1921 gives 540x960.
     */
    @JvmStatic
    fun convertVideo(
        context: Context,
        uri: Uri,
        path: String,
        fileName: String,
        screenWidth: Int,
        screenHeight: Int
    ): File? {

        try {
            val targetFile = File(path)

            val width = screenWidth / 2
            val height = screenHeight / 2
            val completed = VideoConverter.getInstance().convertVideo(context, uri, null ,targetFile,fileName,width, height,0)
            if(completed){
                AppLogger.logMessage("Video Conversion Complete")
            } else{
                AppLogger.logMessage("Video conversion in progress")
            }
            // Returns VideoConverter.outputFile whether or not conversion completed. The result is
            // null only after a URISyntaxException.
            return VideoConverter.outputFile
        } catch (e: URISyntaxException) {
            AppLogger.logException(e)
        }
        return null
    }
}
