package com.prirero.android.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.Toast
import com.honda.hondaevents.R
import com.prirero.android.appreload.BaseAppReloadReceiver
import com.prirero.android.models.DataSource
import com.prirero.android.models.navdoc.EnumNavDoc
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.ReloadTriggers
import o.BackgroundTask
import o.NavDocRegistry
import shared.BlockDecodeState
import shared.CharDecodeState
import shared.ClassTable
import o.EnumNavBinder
import o.DelayedUpdateHandler as NavReloadReceiver
import o.EnumNavBinder as EnumNavView

class EnumNavFragment : NavFragment<EnumNavDoc, EnumNavBinder>() {
  /** The SpotMan menu: this enum nav shown as the event's home, which draws its own header rows instead of the toolbar. */
  private val isSpotmanFragment: Boolean
    get() = isHome

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    hasToolbar = !isSpotmanFragment

    val view: View = inflateFragmentView(inflater, container, R.layout.view_navigator_enum)!!
    val ll = view as ViewGroup

    val enumNavView = EnumNavView(this, navDoc, ll)
    enumNavView.setUp()
    navView = enumNavView

    val navView = this.navView
    val rootView: View?
    if (navView != null) {
      val counter = stateIndex + 3
      state = counter % 128
      rootView = navView.view
    } else {
      rootView = null
    }
    val counter = state + 23
    stateIndex = counter % 128
    return rootView
  }

  override fun getReloadTriggers(): ReloadTriggers {
    val counter = stateIndex + 79
    state = counter % 128
    val reloadTriggers = super.getReloadTriggers()
    if (navDoc == null) {
      return reloadTriggers
    }

    for (rowNavDoc in (navDoc!! as EnumNavDoc).headers) {
      val loopCounter = state + 41
      stateIndex = loopCounter % 128
      val dataSource: DataSource? = rowNavDoc.dataSource
      if (dataSource != null) {
        val addCounter = state + 57
        stateIndex = addCounter % 128
        reloadTriggers.addAll(dataSource.reloadTriggers)
        if (addCounter % 2 != 0) {
          // throws ArithmeticException
          val trap = 44 / 0
        }
      }
    }

    val elementsIterable = (navDoc!! as EnumNavDoc).elements
    val elementsCounter = stateIndex + 21
    state = elementsCounter % 128
    for (rowNavDoc in elementsIterable) {
      val dataSource: DataSource? = rowNavDoc.dataSource
      if (dataSource != null) {
        reloadTriggers.addAll(dataSource.reloadTriggers)
      }
    }

    return reloadTriggers
  }

  protected fun isEnumHomeFragment(): Boolean {
    val counter = state + 7
    stateIndex = counter % 128
    var isHome = false
    if (this.navDoc == null) {
      val nullCounter = stateIndex + 63
      state = nullCounter % 128
    } else {
      val seed = TextUtils.lastIndexOf("", '0') + 22740
      val encoded = charArrayOf()
      val decoded = arrayOfNulls<Any>(1)
      decodeString(seed, encoded, decoded)
      isHome = (decoded[0] as String).intern().equals((this.navDoc!! as EnumNavDoc).id, ignoreCase = true)
      val endCounter = state + 11
      stateIndex = endCounter % 128
    }
    return isHome
  }

  override fun getAppReloadReceiver(): BaseAppReloadReceiver {
    val receiver = object : NavReloadReceiver() {
      override fun onNotify() {
        this@EnumNavFragment.onNotify()
      }

      override fun onNotificationData(notificationsData: Map<String, ArrayList<HashMap<String, Any>>>?) {
        this@EnumNavFragment.onNotify()
      }

      override fun onDocumentChanged(changedDocs: List<HashMap<String, Any>>) {
        this@EnumNavFragment.onDocumentChanged(changedDocs)
      }
    } as BaseAppReloadReceiver
    val counter = state + 31
    stateIndex = counter % 128
    if (counter % 2 == 0) {
      return receiver
    }
    (null as EnumNavFragment?)!!.superHashCode()
    return receiver
  }

  protected fun onDocumentChanged(changedDoc: List<HashMap<String, Any>>?) {
    val counter = stateIndex + 83
    state = counter % 128
    if (isEnumHomeFragment()) {
      ReadTask().execute()
      return
    }

    val navView = this.navView
    if (navView != null) {
      val refreshCounter = stateIndex + 119
      state = refreshCounter % 128
      val even = refreshCounter % 2 == 0
      navView.setUp()
      if (even) {
        // throws ArithmeticException
        val trap = 14 / 0
      }
    }
  }

  protected fun onNotify() {
    val counter = stateIndex + 99
    state = counter % 128
    val navView = this.navView
    if (navView != null) {
      val refreshCounter = stateIndex + 99
      state = refreshCounter % 128
      navView.setUp()
    }
  }

  override fun onReloadTriggered() {
    val counter = state + 53
    stateIndex = counter % 128
  }

  private fun superHashCode(): Int {
    return super.hashCode()
  }

  inner class ReadTask : BackgroundTask() {
    private var loadedNavDoc: EnumNavDoc? = null

    override fun doInBackground() {
      val checkValues: Array<*>
      val expired: Boolean = try {
        val holderClass = ClassTable.lookup((ViewConfiguration.getPressedStateDuration() shr 16) + 85,
            KeyEvent.normalizeMetaState(0).toChar(), 18 - View.MeasureSpec.getMode(0)) as Class<*>
        val lengthSeed = (taskFieldNameData[6] - 1).toByte()
        val offsetSeed = taskFieldNameData[6]
        val timestamp = holderClass.getField(fieldName(lengthSeed.toInt(), offsetSeed.toInt(), offsetSeed)).getLong(null)
        if (timestamp == -1L) {
          true
        } else {
          val clockNameLength = Color.alpha(0) + 22
          val clockNameOut = arrayOfNulls<Any>(1)
          decodeBlock(clockNameLength, charArrayOf(), clockNameOut)
          val clockClass = Class.forName(clockNameOut[0] as String)
          val clockMethodLength = 15 - View.combineMeasuredStates(0, 0)
          val clockMethodOut = arrayOfNulls<Any>(1)
          decodeBlock(clockMethodLength, charArrayOf(), clockMethodOut)
          timestamp + 1907L < (clockClass.getDeclaredMethod(clockMethodOut[0] as String).invoke(null) as Long)
        }
      } catch (e: Exception) {
        throw RuntimeException()
      }

      if (!expired) {
        val classId = 85 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        val classKey = TextUtils.indexOf("", "", 0).toChar()
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val holderClass = ClassTable.lookup(classId, classKey,
            19 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)) as Class<*>
        val lengthSeed = taskFieldNameData[6]
        val offsetSeed = (lengthSeed - 1).toByte()
        checkValues = holderClass.getField(fieldName(lengthSeed.toInt(), offsetSeed.toInt(), offsetSeed)).get(null) as Array<*>
      } else {
        val providerNameLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 26
        val providerNameOut = arrayOfNulls<Any>(1)
        decodeBlock(providerNameLength, charArrayOf(), providerNameOut)
        val providerClass = Class.forName(providerNameOut[0] as String)
        val providerMethodLength = 18 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val providerMethodOut = arrayOfNulls<Any>(1)
        decodeBlock(providerMethodLength, charArrayOf(), providerMethodOut)
        var context = providerClass.getMethod(providerMethodOut[0] as String).invoke(null) as Context?
        if (context != null) {
          context = context.applicationContext
        }
        if (context == null) {
          (this@EnumNavFragment.navDoc!! as EnumNavDoc).id
          return
        }

        val checksum: Int = try {
          val args = arrayOf<Any?>(this)
          val base = (-taskHelperNameData[32]).toByte()
          val offset = taskHelperNameData[25]
          val size = taskHelperNameData[9]
          val helperClassOut = arrayOfNulls<Any>(1)
          helperName(base.toShort(), offset, size, helperClassOut)
          val helperClass = Class.forName(helperClassOut[0] as String)
          val methodBase = (taskHelperNameData[30] + 1).toByte()
          val methodOffset = (-taskHelperNameData[31]).toByte()
          val methodSize = taskHelperNameData[9]
          val helperMethodOut = arrayOfNulls<Any>(1)
          helperName(methodBase.toShort(), methodOffset, methodSize, helperMethodOut)
          helperClass.getMethod(helperMethodOut[0] as String, Any::class.java).invoke(null, *args) as Int
        } catch (e: Throwable) {
          val cause = e.cause
          if (cause != null) {
            throw cause
          }
          throw e
        }

        checkValues = try {
          val args = arrayOfNulls<Any>(3)
          args[2] = 4
          args[1] = checksum
          args[0] = context
          val classSeed = taskClassNameData[14]
          val checkClass = Class.forName(className(classSeed, (classSeed - 1).toByte().toShort(), taskClassNameData[14]))
          val methodSeed = (taskClassNameData[14] - 1).toByte()
          val methodShift = taskClassNameData[14]
          val methodName = className(methodSeed, methodShift.toShort(), (methodShift - 1).toByte())
          val parameterTypes = arrayOfNulls<Class<*>>(3)
          val typeBase = taskHelperNameData[25]
          val typeSize = taskHelperNameData[25]
          val typeNameOut = arrayOfNulls<Any>(1)
          helperName(typeBase.toShort(), (typeBase.toInt() or 0x25).toByte(), typeSize, typeNameOut)
          parameterTypes[0] = Class.forName(typeNameOut[0] as String)
          parameterTypes[1] = Int::class.javaPrimitiveType
          parameterTypes[2] = Int::class.javaPrimitiveType
          checkClass.getMethod(methodName, *parameterTypes).invoke(null, *args) as Array<*>
        } catch (e: Throwable) {
          val cause = e.cause
          if (cause != null) {
            throw cause
          }
          throw e
        }

        val holderId = TextUtils.indexOf("", "", 0) + 85
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val holderClass = ClassTable.lookup(holderId,
            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
            (KeyEvent.getMaxKeyCode() shr 16) + 18) as Class<*>
        val valuesSeed = taskFieldNameData[6]
        val valuesOffset = (valuesSeed - 1).toByte()
        holderClass.getField(fieldName(valuesSeed.toInt(), valuesOffset.toInt(), valuesOffset)).set(null, checkValues)

        val now: Long = try {
          val clockNameLength = 22 - ExpandableListView.getPackedPositionType(0L)
          val clockNameOut = arrayOfNulls<Any>(1)
          decodeBlock(clockNameLength, charArrayOf(), clockNameOut)
          val clockClass = Class.forName(clockNameOut[0] as String)
          val clockMethodLength = TextUtils.getTrimmedLength("") + 15
          val clockMethodOut = arrayOfNulls<Any>(1)
          decodeBlock(clockMethodLength, charArrayOf(), clockMethodOut)
          clockClass.getDeclaredMethod(clockMethodOut[0] as String).invoke(null) as Long
        } catch (e: Exception) {
          throw RuntimeException()
        }
        val timestampClass = ClassTable.lookup((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 85,
            TextUtils.getTrimmedLength("").toChar(), (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 18) as Class<*>
        val fieldData = taskFieldNameData
        val timestampSeed = (fieldData[6] - 1).toByte()
        val timestampOffset = fieldData[6]
        timestampClass.getField(fieldName(timestampSeed.toInt(), timestampOffset.toInt(), timestampOffset)).set(null, now)
      }

      val expected = (checkValues[1] as IntArray)[0]
      val actual = (checkValues[0] as IntArray)[0]
      if (actual != expected) {
        val results: MutableList<Any?> = ArrayList()
        val first: Any? = try {
          val args = arrayOf<Any?>(checkValues)
          val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
          (ClassTable.lookup(Gravity.getAbsoluteGravity(0, 0) + 1227,
              (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar(),
              48 - TextUtils.getOffsetAfter("", 0)) as Class<*>)
              .getMethod("write", Array<Any>::class.java).invoke(null, *args)
        } catch (e: Throwable) {
          val cause = e.cause
          if (cause != null) {
            throw cause
          }
          throw e
        }
        results.add(first)
        val second: Any? = try {
          val args = arrayOf<Any?>(checkValues)
          (ClassTable.lookup(View.combineMeasuredStates(0, 0) + 1227,
              (TextUtils.indexOf("", '0', 0) + 1).toChar(), Drawable.resolveOpacity(0, 0) + 48) as Class<*>)
              .getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java).invoke(null, *args)
        } catch (e: Throwable) {
          val cause = e.cause
          if (cause != null) {
            throw cause
          }
          throw e
        }
        results.add(second)
        Toast.makeText(null, actual + (null as Int?)!!, 1).show()
      }
      loadedNavDoc = ObjectMapperFactory.getObjectMapper().convertValue(
          NavDocRegistry.instance.navDocuments()[(this@EnumNavFragment.navDoc!! as EnumNavDoc).id], EnumNavDoc::class.java)
    }

    override fun onSuccess() {
      // if available, update data
      this@EnumNavFragment.setNavDoc(loadedNavDoc)
      val navView = this@EnumNavFragment.navView
      if (navView != null) {
        navView.doc = loadedNavDoc
        navView.setUp()
      }
    }

    // Decodes a pair-wise encrypted char array; the first length chars go to out[0]
    private fun decodeBlock(length: Int, chars: CharArray, out: Array<Any?>) {
      val decodeState = BlockDecodeState()
      val decoded = CharArray(chars.size)
      decodeState.index = 0
      val pair = CharArray(2)
      while (decodeState.index < chars.size) {
        pair[0] = chars[decodeState.index]
        pair[1] = chars[decodeState.index + 1]
        var sum = 58224
        for (round in 0 until 16) {
          pair[1] = (pair[1].code - ((pair[0].code + sum)
              xor ((pair[0].code shl 4) + (taskKey3.code.toLong() xor 0x1059d5a76eef6d95L).toInt().toChar().code)
              xor ((pair[0].code ushr 5) + (taskKey1.code.toLong() xor 0x1059d5a76eef6d95L).toInt().toChar().code))).toChar()
          pair[0] = (pair[0].code - ((pair[1].code + sum)
              xor ((pair[1].code shl 4) + (taskKey2.code.toLong() xor 0x1059d5a76eef6d95L).toInt().toChar().code)
              xor ((pair[1].code ushr 5) + (taskKey0.code.toLong() xor 0x1059d5a76eef6d95L).toInt().toChar().code))).toChar()
          sum -= 40503
        }
        decoded[decodeState.index] = pair[0]
        decoded[decodeState.index + 1] = pair[1]
        decodeState.index += 2
      }
      out[0] = String(decoded, 0, length)
    }

    private fun fieldName(lengthSeed: Int, offsetSeed: Int, valueSeed: Byte): String {
      var value = 119 - valueSeed * 46
      val data = taskFieldNameData
      val length = 20 - lengthSeed * 15
      var index = 23 - offsetSeed * 19
      val bytes = ByteArray(length)
      val last = length - 1
      var position: Int
      if (data == null) {
        val start = index
        position = 0
        index++
        value = last + -start
      } else {
        position = 0
      }
      while (true) {
        bytes[position] = value.toByte()
        if (position == last) {
          return String(bytes, Charsets.ISO_8859_1)
        }
        val next = data[index]
        position++
        index++
        value += -next
      }
    }

    private fun className(lengthSeed: Byte, valueSeed: Short, offsetSeed: Byte): String {
      var value = 97 - valueSeed * 15
      var index = offsetSeed * 27 + 4
      val length = lengthSeed * 20 + 28
      val data = taskClassNameData
      val bytes = ByteArray(length)
      val last = length - 1
      var position: Int
      if (data == null) {
        value = -value + index++
        position = 0
      } else {
        position = 0
      }
      while (true) {
        bytes[position] = value.toByte()
        if (position == last) {
          return String(bytes, Charsets.ISO_8859_1)
        }
        position++
        val next = data[index]
        index++
        value = -next + value
      }
    }

    private fun helperName(base: Short, offset: Byte, size: Byte, out: Array<Any?>) {
      val length = 23 - size * 7
      var value = base + 97
      var index = 40 - offset
      val data = taskHelperNameData
      val bytes = ByteArray(length)
      var position: Int
      if (data == null) {
        value = value - length - 4
        position = 0
      } else {
        position = 0
      }
      while (true) {
        bytes[position] = value.toByte()
        position++
        index++
        if (position == length) {
          out[0] = String(bytes, Charsets.ISO_8859_1)
          return
        }
        value = value - data[index] - 4
      }
    }
  }

  companion object {
    val methodNameData: ByteArray = byteArrayOf()
    val methodNameSeed: Int = 119
    private var stringKey: Long = 0L

    // Counters advanced by most calls; some parities deliberately throw
    private var nextCounter: Int = 0
    private var previousCounter: Int = 1
    private var stateIndex: Int = 0
    private var state: Int = 1

    private val TAG = "EnumNavFragment"

    val taskClassNameData: ByteArray = byteArrayOf()
    val taskClassNameSeed: Int = 63
    val taskFieldNameData: ByteArray = byteArrayOf()
    val taskFieldNameSeed: Int = 45
    private val taskHelperNameData: ByteArray = byteArrayOf()
    val taskHelperNameSeed: Int = 148
    private val taskKey0: Char = '\u934f'
    private val taskKey1: Char = '\udbdb'
    private val taskKey2: Char = '\uc046'
    private val taskKey3: Char = '\u4ba7'

    init {
      initStringKey()
      val counter = stateIndex + 45
      state = counter % 128
      if (counter % 2 == 0) {
        (null as EnumNavFragment?)!!.superHashCode()
      }
    }

    fun initStringKey() {
      stringKey = 12111871886507866L
    }

    // Decodes an encrypted char array into out[0]
    private fun decodeString(seed: Int, chars: CharArray, out: Array<Any?>) {
      val decodeState = CharDecodeState()
      decodeState.seed = seed
      val length = chars.size
      val decodedValues = LongArray(length)
      decodeState.index = 0
      while (decodeState.index < chars.size) {
        val index = decodeState.index
        val encodedChar = chars[decodeState.index]
        val nameSeed: Byte = 0
        val nameShift: Byte = nameSeed
        val value: Long = try {
          val args = arrayOfNulls<Any>(3)
          args[2] = decodeState
          args[1] = decodeState
          args[0] = encodedChar.code
          val stepClass = ClassTable.lookup(TextUtils.indexOf("", "", 0, 0) + 889,
              (MotionEvent.axisFromString("") + 1).toChar(),
              (ViewConfiguration.getJumpTapTimeout() shr 16) + 3) as Class<*>
          stepClass.getMethod(methodName(nameSeed, nameShift.toShort(), nameShift.toShort()),
              Int::class.javaPrimitiveType, Any::class.java, Any::class.java).invoke(null, *args) as Long
        } catch (e: Throwable) {
          val cause = e.cause
          if (cause != null) {
            throw cause
          }
          throw e
        }
        decodedValues[index] = value xor (stringKey xor 0x81c1947db9dbe015UL.toLong())
        try {
          val args = arrayOfNulls<Any>(2)
          args[1] = decodeState
          args[0] = decodeState
          val classId = 555 - TextUtils.getOffsetBefore("", 0)
          val classKey = (TextUtils.indexOf("", '0', 0, 0) + 33909).toChar()
          val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
          (ClassTable.lookup(classId, classKey,
              (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 50) as Class<*>)
              .getMethod(methodName(nameSeed, nameShift.toShort(), (nameShift + 1).toByte().toShort()),
                  Any::class.java, Any::class.java).invoke(null, *args)
        } catch (e: Throwable) {
          val cause = e.cause
          if (cause != null) {
            throw cause
          }
          throw e
        }
      }
      val decodedChars = CharArray(length)
      decodeState.index = 0
      while (true) {
        val index = decodeState.index
        if (index >= chars.size) {
          out[0] = String(decodedChars)
          val endCounter = nextCounter + 17
          previousCounter = endCounter % 128
          if (endCounter % 2 != 0) {
            return
          }
          // throws ArithmeticException
          val trap = 12 / 0
          return
        }
        val stepCounter = previousCounter + 123
        nextCounter = stepCounter % 128
        decodedChars[decodeState.index] = decodedValues[decodeState.index].toInt().toChar()
        try {
          val args = arrayOfNulls<Any>(2)
          args[1] = decodeState
          args[0] = decodeState
          val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
          val classId = 556 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
          val classKey = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 33908).toChar()
          val minVolume = AudioTrack.getMinVolume()
          val stepClass = ClassTable.lookup(classId, classKey,
              (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1) + 50) as Class<*>
          val nameSeed: Byte = 0
          val nameShift: Byte = nameSeed
          stepClass.getMethod(methodName(nameSeed, nameShift.toShort(), (nameShift + 1).toByte().toShort()),
              Any::class.java, Any::class.java).invoke(null, *args)
        } catch (e: Throwable) {
          val cause = e.cause
          if (cause != null) {
            throw cause
          }
          throw e
        }
      }
    }

    private fun methodName(lengthSeed: Byte, offsetSeed: Short, valueSeed: Short): String {
      val data = methodNameData
      val length = 1 - lengthSeed * 4
      var index = 4 - offsetSeed * 4
      var value = 66 - valueSeed
      val bytes = ByteArray(length)
      var position: Int
      if (data == null) {
        value = length + -index
        index++
        position = 0
      } else {
        position = 0
      }
      while (true) {
        bytes[position] = value.toByte()
        if (++position == length) {
          return String(bytes, Charsets.ISO_8859_1)
        }
        value += -data[index]
        index++
      }
    }
  }
}
