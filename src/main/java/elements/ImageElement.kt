package elements

import com.prirero.android.models.AppScriptInfo

class ImageElement(private val id: String, private val info: AppScriptInfo?, private val listener: ImageConfig, private val url: String)
    : Element(id, info, listener as ElementConfig) {
    override fun getId(): String {
        val i = evenCounter + 111
        oddCounter = i % 128
        return id
    }

    override fun getAction(): AppScriptInfo? {
        val i = evenCounter + 65
        oddCounter = i % 128
        val action = info
        val j = evenCounter + 57
        oddCounter = j % 128
        return action
    }

    fun getConfig(): ImageConfig {
        val i = oddCounter + 65
        evenCounter = i % 128
        return listener
    }

    fun getUrl(): String {
        val i = evenCounter + 23
        oddCounter = i % 128
        val url = this.url
        val j = oddCounter + 17
        evenCounter = j % 128
        return url
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val i = oddCounter + 57
            evenCounter = i % 128
            return true
        } else {
            if (other !is ImageElement) {
                val i = evenCounter + 35
                oddCounter = i % 128
                return false
            }
            val that: ImageElement = other
            if (getId() != that.getId()) {
                val i = evenCounter + 79
                oddCounter = i % 128
                return false
            } else if (getAction() != that.getAction()) {
                return false
            }
            if (getConfig() != that.getConfig()) {
                val i = evenCounter + 65
                oddCounter = i % 128
                return false
            }
            if (url == that.url) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val i = oddCounter + 53
        evenCounter = i % 128
        var hashCode = getId().hashCode()
        var actionHash = 0
        if (getAction() != null) {
            actionHash = getAction().hashCode()
            val j = evenCounter + 11
            oddCounter = j % 128
        }
        return ((hashCode * 31 + actionHash) * 31 + getConfig().hashCode()) * 31 + url.hashCode()
    }

    override fun toString(): String {
        val s = "ImageElement(id=" + getId() + ", action=" + getAction() + ", config=" + getConfig() + ", url=" + url + ")"
        val i = oddCounter + 17
        evenCounter = i % 128
        return s
    }

    companion object {
        // Counters stepped on each accessor call; the first always holds an even value, the second an odd one.
        private var evenCounter: Int = 0
        private var oddCounter: Int = 1
    }
}
