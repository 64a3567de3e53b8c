package o

import android.content.Intent
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.App
import common.Logger as AppLogger

import com.prirero.android.helpers.CouchTyper
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.notification.inapp.data.InAppNotificationContent
import com.prirero.android.notification.inapp.data.InAppNotificationStyle
import com.prirero.android.utils.ObjectMapperFactory

object NonIntrusiveNotificationHelper {

    private var iconChar: Char = 0.toChar()
    private var charArray: CharArray? = null

    fun showNotification(map: Map<String, Any>?) {
        if (map != null) {
        } else {
            logMessage("Non intrusive notification parameters are NULL!")
            return
        }
        dispatch(buildContent(map), buildStyle(map), buildAction(map), getDuration(map))
    }

    private fun buildContent(map: Map<String, Any>?): InAppNotificationContent {
        val data = map!!.get("message") as Map<String, Any>?
        val title = getString("title", data!!)
        val body = getString("body", data!!)
        return InAppNotificationContent(title, body)
    }

    private fun getString(string: String, map: Map<String, Any>): String {
        return map.get(string)?.toString() ?: ""
    }

    private fun getDuration(map: Map<String, Any>?): Int {
        return getInt("duration", map!!)
    }

    private fun getInt(string: String, map: Map<String, Any>): Int {
        return if (map.containsKey(string)) {
            CouchTyper.asInt(map.get(string), 0)
        } else {
            0
        }
    }

    private fun buildStyle(map: Map<String, Any>?): InAppNotificationStyle {
        val data = map!!
        val icon = getString("icon", data!!)
        val iconColor = getString("iconColor", data)
        val backgroundColor = getString("backgroundColor", data)
        val style = getString("contentColor", data)
        return InAppNotificationStyle(icon, iconColor, style, backgroundColor)
    }

    private fun buildAction(map: Map<String, Any>?): AppScriptInfo {
        return ObjectMapperFactory.getObjectMapper().convertValue(map!!.get("action"), AppScriptInfo::class.java)
    }

    private fun dispatch(content: InAppNotificationContent, style: InAppNotificationStyle, data: AppScriptInfo, duration: Int) {
        sendBroadcast(buildBundle(content, style, data, duration))
    }

    private fun buildBundle(content: InAppNotificationContent, style: InAppNotificationStyle, data: AppScriptInfo, duration: Int): Bundle = bundleOf(
            "data" to content,
            "notification_style" to style,
            "notification_action" to data,
            "notification_duration" to duration)

    private fun sendBroadcast(bundle: Bundle) {
        val length = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 54
        val minVolume = AudioTrack.getMinVolume()
        val result = arrayOfNulls<Any>(1)
        decode(charArrayOf(), length, ((if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 57).toByte(), result)
        val action = (result[0] as String).intern()
        val intent = Intent(action)
        intent.putExtras(bundle)
        LocalBroadcastManager.getInstance(App.instance).sendBroadcast(intent)
    }

    private fun logMessage(string: String) {
        AppLogger.log(string)
    }

    @JvmField
    val encodedBytes = byteArrayOf()

    @JvmField
    val encodedOffset: Int = 25

    init {
        initChars()
    }

    private fun initChars() {
        charArray = charArrayOf()
        iconChar = '\u693b'
    }

    // Decodes an obfuscated string: character pairs are substituted through a square table, then every character is XORed.
    private fun decode(subParcelizer: CharArray, jumpPosition: Int, method: Byte, array: Array<Any?>) {
        val data = ObjectTool()
        var table = charArray
        if (table != null) {
            val length = table.size
            val decodedTable = CharArray(length)
            for (position in 0 until length) {
                val code = table[position].code
                val decodedChar = try {
                    val packedType = ExpandableListView.getPackedPositionType(0L) + 853
                    val maxVolume = AudioTrack.getMaxVolume()
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val holder = ClassResolver.resolve(
                            packedType,
                            ((if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) - 1).toChar(),
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 3) as Class<*>
                    val zero: Byte = 0
                    holder.getMethod(decodeString(zero, zero.toShort(), encodedBytes.size.toByte().toShort()), Int::class.javaPrimitiveType)
                            .invoke(null, code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodedTable[position] = decodedChar
            }
            table = decodedTable
        }
        val zero: Byte = 0
        val gridChar = try {
            val gid = 852 - Process.getGidForName("")
            val maxVolume = AudioTrack.getMaxVolume()
            val holder = ClassResolver.resolve(
                    gid,
                    ((if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) - 1).toChar(),
                    (ViewConfiguration.getEdgeSlop() shr 16) + 3) as Class<*>
            holder.getMethod(decodeString(zero, zero.toShort(), encodedBytes.size.toByte().toShort()), Int::class.javaPrimitiveType)
                    .invoke(null, iconChar.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val gridSize = gridChar.code
        val result = CharArray(jumpPosition)
        val pairedLength: Int
        if (jumpPosition % 2 != 0) {
            pairedLength = jumpPosition - 1
            result[pairedLength] = (subParcelizer[pairedLength].code - method).toChar()
        } else {
            pairedLength = jumpPosition
        }
        if (pairedLength > 1) {
            data.index = 0
            while (data.index < pairedLength) {
                data.first = subParcelizer[data.index].code
                data.second = subParcelizer[data.index + 1].code
                if (data.first == data.second) {
                    result[data.index] = (data.first - method).toChar()
                    result[data.index + 1] = (data.second - method).toChar()
                } else {
                    data.firstRow = data.first / gridSize
                    data.firstColumn = data.first % gridSize
                    data.secondRow = data.second / gridSize
                    val column = try {
                        val pointLength = PointF.length(0f, 0f)
                        val holder = ClassResolver.resolve(
                                (if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1) + 856,
                                AndroidCharacter.getMirror('0') - 48,
                                View.MeasureSpec.getMode(0) + 33) as Class<*>
                        holder.getMethod(decodeString(zero, zero.toShort(), zero.toShort()),
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                                .invoke(null, data, data, gridSize, data) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    if (column == data.secondColumn) {
                        try {
                            val holder = ClassResolver.resolve(
                                    (ViewConfiguration.getTapTimeout() shr 16) + 895,
                                    (32526 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                                    3 - Gravity.getAbsoluteGravity(0, 0)) as Class<*>
                            holder.getMethod(decodeString(zero, zero.toShort(), (zero + 5).toByte().toShort()),
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    .invoke(null, data, data, gridSize, gridSize)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        data.secondRow = (data.secondRow + gridSize - 1) % gridSize
                        val firstPosition = data.firstRow * gridSize + data.firstColumn
                        val secondPosition = data.secondRow * gridSize + data.secondColumn
                        result[data.index] = table!![firstPosition]
                        result[data.index + 1] = table[secondPosition]
                    } else if (data.firstRow == data.secondRow) {
                        data.firstColumn = (data.firstColumn + gridSize - 1) % gridSize
                        data.secondColumn = (data.secondColumn + gridSize - 1) % gridSize
                        val firstPosition = data.firstRow * gridSize + data.firstColumn
                        val secondPosition = data.secondRow * gridSize + data.secondColumn
                        result[data.index] = table!![firstPosition]
                        result[data.index + 1] = table[secondPosition]
                    } else {
                        val firstPosition = data.firstRow * gridSize + data.secondColumn
                        val secondPosition = data.secondRow * gridSize + data.firstColumn
                        result[data.index] = table!![firstPosition]
                        result[data.index + 1] = table[secondPosition]
                    }
                }
                data.index += 2
            }
        }
        for (position in 0 until jumpPosition) {
            result[position] = (result[position].code xor 0x359a).toChar()
        }
        array[0] = String(result)
    }

    // Builds a reflective method name from the encoded byte table.
    private fun decodeString(size: Byte, jumpPosition: Short, index: Short): String {
        val array = encodedBytes
        val length = 1 - size * 4
        var value = index + 97
        var position = 3 - jumpPosition * 4
        val binaryArray = ByteArray(length)
        val last = length - 1
        var count = 0
        while (true) {
            position++
            binaryArray[count] = value.toByte()
            if (count == last) {
                return String(binaryArray, Charsets.ISO_8859_1)
            }
            value = -array[position] + value
            count++
        }
    }
}
