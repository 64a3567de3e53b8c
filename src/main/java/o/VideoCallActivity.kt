package o

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** The video call screen of a conversation; it gets the call's session and the conversation in its intent. */
class VideoCallActivity : AppCompatActivity() {

    companion object {
        const val SESSION_ID_KEY = "VideoCallActivity.SESSION_ID_KEY"

        @JvmStatic
        fun newIntent(context: Context, callName: String?, conversationId: String): Intent =
            Intent(context, VideoCallActivity::class.java)
                .putExtra(SESSION_ID_KEY, callName)
                .putExtra("conversation_id", conversationId)
    }
}
