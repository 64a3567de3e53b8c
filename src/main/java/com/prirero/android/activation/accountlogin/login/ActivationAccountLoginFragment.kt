package com.prirero.android.activation.accountlogin.login

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import com.honda.hondaevents.R
import com.prirero.android.activation.activationpage.ActivationPageFragment
import com.prirero.android.dialogs.YesNoDialog
import com.prirero.android.fragments.sync.SyncFragment
import com.prirero.android.fragments.sync.data.SyncParams
import com.prirero.android.legalrequirements.data.LegalRequirement
import app.App
import common.AccountActivationContract as ActivationAccountLoginContract
import common.EmailPresenter
import shared.CipherState
import shared.ClassTable
import shared.IntegrityViolation
import java.util.ArrayList

class ActivationAccountLoginFragment : ActivationPageFragment(), ActivationAccountLoginContract.View {
    private lateinit var presenter: ActivationAccountLoginContract.Presenter
    private lateinit var emailTextInput: TextInputLayout
    private lateinit var noticesHtml: TextView
    private lateinit var prireRoPolicyContainer: LinearLayout

    private fun showReopenEventDialog_lambda_2(fragment: ActivationAccountLoginFragment, s: String, di: DialogInterface, i: Int) {
        fragment.activateWithActivationCode(s)
    }

    private fun showReopenEventDialog_lambda_3(fragment: ActivationAccountLoginFragment, di: DialogInterface, i: Int) {
        fragment.presenter.onCheckCancelled()
    }

    private fun initListeners_lambda_0(fragment: ActivationAccountLoginFragment, view: View) {
        if (fragment.isButtonEnabled) {
            fragment.presenter.onContinue()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Integrity checks: a stored result is reused while it is recent, otherwise it is recomputed and stored again
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val clockClassName = decodeString(23 - currentThreadTimeMillis.compareTo(-1L), intArrayOf())
        val clockMethodName = decodeString(15 - View.getDefaultSize(0, 0), intArrayOf())
        val readClock = { Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long }

        val primaryFresh = try {
            val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
            val holder = ClassTable.lookup(65 - TextUtils.getTrimmedLength(""), signOf(complexToFraction).toChar(),
                    3 - (ViewConfiguration.getKeyRepeatDelay() shr 16)) as Class<*>
            val checkedAt = holder.getField(decodeMemberName((nameTable[3] + 1).toByte(), nameTable[108],
                    (nameTable[108].toInt() ushr 1).toByte())).getLong(null)
            checkedAt != -1L && checkedAt + 1927L >= readClock()
        } catch (e: Exception) {
            throw RuntimeException()
        }
        val primaryState: Array<Any?>
        if (primaryFresh) {
            val holder = ClassTable.lookup(Gravity.getAbsoluteGravity(0, 0) + 65,
                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(), ExpandableListView.getPackedPositionGroup(0L) + 3) as Class<*>
            primaryState = holder.getField(decodeMemberName((-nameTable[102]).toByte(), (-nameTable[6]).toByte(), 54))
                    .get(null) as Array<Any?>
        } else {
            val instance = try {
                val index = 103 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val maxVolume = AudioTrack.getMaxVolume()
                (ClassTable.lookup(index, (signOf(elapsedCpuTime) + 36070).toChar(), 17 - signOf(maxVolume)) as Class<*>)
                        .getDeclaredConstructor().newInstance()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val checksum = try {
                val helper = ClassTable.lookup(113 - AndroidCharacter.getMirror('0').code,
                        View.MeasureSpec.getSize(0).toChar(), (Process.myTid() shr 22) + 3) as Class<*>
                helper.getMethod(decodeMemberName((-nameTable[102]).toByte(), (-nameTable[6]).toByte(), 54),
                        ClassTable.lookup((ViewConfiguration.getTouchSlop() shr 8) + 68,
                                (Process.getGidForName("") + 20523).toChar(), AndroidCharacter.getMirror('0').code - 39) as Class<*>)
                        .invoke(null, instance) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            primaryState = arrayOf<Any?>(IntArray(1), IntArray(1))
            (primaryState[0] as IntArray)[0] = 0
            (primaryState[1] as IntArray)[0] = checksum
            val scrollFriction = ViewConfiguration.getScrollFriction()
            (ClassTable.lookup(signOf(scrollFriction) + 64, (Process.myTid() shr 22).toChar(),
                    3 - KeyEvent.normalizeMetaState(0)) as Class<*>)
                    .getField(decodeMemberName((-nameTable[102]).toByte(), (-nameTable[6]).toByte(), 54)).set(null, primaryState)
            val checkedAt = try {
                readClock()
            } catch (e: Exception) {
                throw RuntimeException()
            }
            (ClassTable.lookup(65 - Drawable.resolveOpacity(0, 0), TextUtils.getOffsetBefore("", 0).toChar(),
                    Color.alpha(0) + 3) as Class<*>)
                    .getField(decodeMemberName((nameTable[3] + 1).toByte(), nameTable[108],
                            (nameTable[108].toInt() ushr 1).toByte())).set(null, checkedAt)
        }
        val primaryActual = (primaryState[1] as IntArray)[0]
        val primaryExpected = (primaryState[0] as IntArray)[0]
        if (primaryExpected != primaryActual) {
            IntegrityViolation(primaryExpected, primaryActual, 4096)
            Toast.makeText(null, primaryExpected + (null as Int?)!!, 1).show()
        }

        val secondFresh = try {
            val holder = ClassTable.lookup(Color.red(0) + 77, (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                    (Process.myPid() shr 22) + 8) as Class<*>
            val checkedAt = holder.getField(decodeMemberName(83, nameTable[9], (-nameTable[62]).toByte())).getLong(null)
            checkedAt != -1L && checkedAt + 1918L >= readClock()
        } catch (e: Exception) {
            throw RuntimeException()
        }
        val secondState: Array<Any?>? = if (secondFresh) {
            (ClassTable.lookup(76 - TextUtils.lastIndexOf("", '0'), (TextUtils.indexOf("", '0') + 1).toChar(),
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 8) as Class<*>)
                    .getField(decodeMemberName((unusedOffset and 0x1d0).toByte(), (-nameTable[34]).toByte(), nameTable[11]))
                    .get(null) as Array<Any?>
        } else run refresh@{
            val contextClass = Class.forName(decodeString(TextUtils.indexOf("", "") + 26, intArrayOf()))
            val methodName = decodeString(18 - Color.argb(0, 0, 0, 0), intArrayOf())
            var context = contextClass.getMethod(methodName).invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            if (context == null) {
                return@refresh null
            }
            val checksum = selfChecksum()
            val state = try {
                (ClassTable.lookup((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 77,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), Color.blue(0) + 8) as Class<*>)
                        .getMethod(decodeMemberName(83, nameTable[9], (-nameTable[62]).toByte()),
                                Context::class.java, Int::class.javaPrimitiveType)
                        .invoke(null, context, checksum) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (ClassTable.lookup(TextUtils.getTrimmedLength("") + 77, ExpandableListView.getPackedPositionType(0L).toChar(),
                    Color.blue(0) + 8) as Class<*>)
                    .getField(decodeMemberName((unusedOffset and 0x1d0).toByte(), (-nameTable[34]).toByte(), nameTable[11]))
                    .set(null, state)
            val checkedAt = try {
                readClock()
            } catch (e: Exception) {
                throw RuntimeException()
            }
            (ClassTable.lookup(76 - TextUtils.indexOf("", '0', 0), TextUtils.getCapsMode("", 0, 0).toChar(),
                    8 - (ViewConfiguration.getTouchSlop() shr 8)) as Class<*>)
                    .getField(decodeMemberName(83, nameTable[9], (-nameTable[62]).toByte())).set(null, checkedAt)
            state
        }
        if (secondState != null) {
            val actual = (secondState[1] as IntArray)[0]
            val expected = (secondState[0] as IntArray)[0]
            if (expected != actual) {
                IntegrityViolation(expected, actual, 512)
                Toast.makeText(null, expected + (null as Int?)!!, 1).show()
            }
        }

        val thirdFresh = try {
            val holder = ClassTable.lookup(77 - Gravity.getAbsoluteGravity(0, 0),
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(), View.getDefaultSize(0, 0) + 8) as Class<*>
            val checkedAt = holder.getField(decodeMemberName((-nameTable[102]).toByte(), (-nameTable[6]).toByte(), 54))
                    .getLong(null)
            checkedAt != -1L && checkedAt + 1855L >= readClock()
        } catch (e: Exception) {
            throw RuntimeException()
        }
        val thirdState: Array<Any?>? = if (thirdFresh) {
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val length = PointF.length(0f, 0f)
            (ClassTable.lookup(76 - signOf(packedPositionForChild), signOf(length).toChar(),
                    8 - TextUtils.indexOf("", "", 0)) as Class<*>)
                    .getField(decodeMemberName(30, 27, nameTable[9])).get(null) as Array<Any?>
        } else run refresh@{
            val contextClass = Class.forName(
                    decodeString((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 26, intArrayOf()))
            val length = PointF.length(0f, 0f)
            val methodName = decodeString(signOf(length) + 18, intArrayOf())
            var context = contextClass.getMethod(methodName).invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            if (context == null) {
                return@refresh null
            }
            val checksum = selfChecksum()
            val state = try {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                (ClassTable.lookup(78 - signOf(elapsedRealtimeNanos), KeyEvent.getDeadChar(0, 0).toChar(),
                        8 - TextUtils.getOffsetAfter("", 0)) as Class<*>)
                        .getMethod(decodeMemberName(30, 27, nameTable[9]), Context::class.java, Int::class.javaPrimitiveType)
                        .invoke(null, context, checksum) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (ClassTable.lookup(76 - TextUtils.indexOf("", '0', 0, 0), View.MeasureSpec.getMode(0).toChar(),
                    Color.alpha(0) + 8) as Class<*>)
                    .getField(decodeMemberName(30, 27, nameTable[9])).set(null, state)
            val checkedAt = try {
                readClock()
            } catch (e: Exception) {
                throw RuntimeException()
            }
            (ClassTable.lookup(77 - View.MeasureSpec.getMode(0), Drawable.resolveOpacity(0, 0).toChar(),
                    8 - View.MeasureSpec.getMode(0)) as Class<*>)
                    .getField(decodeMemberName((-nameTable[102]).toByte(), (-nameTable[6]).toByte(), 54)).set(null, checkedAt)
            state
        }
        if (thirdState != null) {
            val actual = (thirdState[1] as IntArray)[0]
            val expected = (thirdState[0] as IntArray)[0]
            if (expected != actual) {
                IntegrityViolation(expected, actual, 4)
                Toast.makeText(null, expected + (null as Int?)!!, 1).show()
            }
        }

        val fourthFresh = try {
            val holder = ClassTable.lookup(KeyEvent.normalizeMetaState(0) + 77, TextUtils.indexOf("", "").toChar(),
                    TextUtils.lastIndexOf("", '0', 0, 0) + 9) as Class<*>
            val checkedAt = holder.getField(decodeMemberName((nameTable[3] + 1).toByte(), nameTable[108],
                    (nameTable[108].toInt() ushr 1).toByte())).getLong(null)
            checkedAt != -1L && checkedAt + 1957L >= readClock()
        } catch (e: Exception) {
            throw RuntimeException()
        }
        val fourthState: Array<Any?>
        if (fourthFresh) {
            val index = View.getDefaultSize(0, 0) + 77
            val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
            fourthState = (ClassTable.lookup(index, signOf(complexToFraction).toChar(),
                    8 - (ViewConfiguration.getLongPressTimeout() shr 16)) as Class<*>)
                    .getField(decodeMemberName(nameTable[9], (-nameTable[106]).toByte(), nameTable[9])).get(null) as Array<Any?>
        } else {
            val checksum = selfChecksum()
            fourthState = try {
                val index = 77 - View.resolveSize(0, 0)
                val key = (-1 - MotionEvent.axisFromString("")).toChar()
                val uptimeMillis = SystemClock.uptimeMillis()
                (ClassTable.lookup(index, key, 9 - signOf(uptimeMillis)) as Class<*>)
                        .getMethod(decodeMemberName(30, 27, nameTable[9]), Int::class.javaPrimitiveType)
                        .invoke(null, checksum) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (ClassTable.lookup(AndroidCharacter.getMirror('0').code + 29, TextUtils.indexOf("", "").toChar(),
                    TextUtils.indexOf("", "", 0, 0) + 8) as Class<*>)
                    .getField(decodeMemberName(nameTable[9], (-nameTable[106]).toByte(), nameTable[9])).set(null, fourthState)
            val checkedAt = try {
                readClock()
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val minVolume = AudioTrack.getMinVolume()
            val uptimeMillis = SystemClock.uptimeMillis()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            (ClassTable.lookup(signOf(minVolume) + 77, (1 - signOf(uptimeMillis)).toChar(),
                    9 - signOf(scrollFriction)) as Class<*>)
                    .getField(decodeMemberName((nameTable[3] + 1).toByte(), nameTable[108],
                            (nameTable[108].toInt() ushr 1).toByte())).set(null, checkedAt)
        }
        val fourthActual = (fourthState[1] as IntArray)[0]
        val fourthExpected = (fourthState[0] as IntArray)[0]
        if (fourthExpected != fourthActual) {
            ArrayList<String?>().add(fourthState[2] as String?)
            val values = IntArray(fourthExpected)
            val last = fourthExpected - 1
            values[last] = 1
            Toast.makeText(null, values[fourthExpected * last % 2 - 1], 1).show()
        }

        val fifthFresh = try {
            val holder = ClassTable.lookup(TextUtils.getCapsMode("", 0, 0) + 85,
                    ((Process.getThreadPriority(0) + 20) shr 6).toChar(), Color.red(0) + 18) as Class<*>
            val checkedAt = holder.getField(decodeMemberName((nameTable[3] + 1).toByte(), nameTable[108],
                    (nameTable[108].toInt() ushr 1).toByte())).getLong(null)
            checkedAt != -1L && checkedAt + 1863L >= readClock()
        } catch (e: Exception) {
            throw RuntimeException()
        }
        val fifthState: Array<Any?>? = if (fifthFresh) {
            val index = 85 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            (ClassTable.lookup(index, (1 - signOf(scrollFriction)).toChar(),
                    18 - ExpandableListView.getPackedPositionGroup(0L)) as Class<*>)
                    .getField(decodeMemberName((-nameTable[102]).toByte(), (-nameTable[6]).toByte(), 54)).get(null) as Array<Any?>
        } else run refresh@{
            val contextClass = Class.forName(decodeString(26 - View.resolveSizeAndState(0, 0, 0), intArrayOf()))
            val maxVolume = AudioTrack.getMaxVolume()
            val methodName = decodeString(19 - signOf(maxVolume), intArrayOf())
            var context = contextClass.getMethod(methodName).invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            if (context == null) {
                return@refresh null
            }
            val checksum = selfChecksum()
            val state = try {
                val targetClass = Class.forName(decodeTargetName(textTable[36], textTable[72], textTable[72]))
                val targetMethod = decodeTargetName(textTable[72], textTable[36], textTable[36])
                val contextType = Class.forName(decodeHashName(byteTable[25], byteTable[25], byteTable[25]))
                targetClass.getMethod(targetMethod, contextType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        .invoke(null, context, checksum, 4) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (ClassTable.lookup(85 - (ViewConfiguration.getFadingEdgeLength() shr 16), KeyEvent.normalizeMetaState(0).toChar(),
                    18 - TextUtils.indexOf("", "", 0, 0)) as Class<*>)
                    .getField(decodeMemberName((-nameTable[102]).toByte(), (-nameTable[6]).toByte(), 54)).set(null, state)
            val checkedAt = try {
                readClock()
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val index = TextUtils.lastIndexOf("", '0', 0, 0) + 86
            val uptimeMillis = SystemClock.uptimeMillis()
            (ClassTable.lookup(index, (1 - signOf(uptimeMillis)).toChar(), 66 - AndroidCharacter.getMirror('0').code) as Class<*>)
                    .getField(decodeMemberName((nameTable[3] + 1).toByte(), nameTable[108],
                            (nameTable[108].toInt() ushr 1).toByte())).set(null, checkedAt)
            state
        }
        if (fifthState != null) {
            val actual = (fifthState[1] as IntArray)[0]
            val expected = (fifthState[0] as IntArray)[0]
            if (expected != actual) {
                val list = ArrayList<Any?>()
                val first = try {
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    (ClassTable.lookup(1227 - signOf(packedPositionForGroup), (1 - signOf(elapsedCpuTime)).toChar(),
                            Drawable.resolveOpacity(0, 0) + 48) as Class<*>)
                            .getMethod("write", Array<Any>::class.java).invoke(null, fifthState)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                list.add(first)
                val second = try {
                    val index = ExpandableListView.getPackedPositionChild(0L) + 1228
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val maxVolume = AudioTrack.getMaxVolume()
                    (ClassTable.lookup(index, (1 - signOf(elapsedCpuTime)).toChar(), signOf(maxVolume) + 47) as Class<*>)
                            .getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java).invoke(null, fifthState)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                list.add(second)
                val values = IntArray(expected)
                val last = expected - 1
                values[last] = 1
                Toast.makeText(null, values[expected * last % 2 - 1], 1).show()
            }
        }

        super.onCreate(savedInstanceState)
        presenter = EmailPresenter(App.instance.scheme(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(2131624072, null)

        emailTextInput = view.findViewById<TextInputLayout>(R.id.emailTextInput)!!
        prireRoPolicyContainer = view.findViewById<LinearLayout>(R.id.prireRoPolicyContainer)!!
        button = view.findViewById<com.google.android.material.button.MaterialButton>(R.id.button)!!
        progressBar = view.findViewById<android.widget.ProgressBar>(R.id.progressBar)!!
        noticesHtml = view.findViewById<TextView>(R.id.noticesHtml)!!

        presenter.onStart()

        return view
    }

    override fun onStart() {
        super.onStart()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        presenter.onEmailChanged(emailInputValue)
    }

    private fun initListeners() {
        button.setOnClickListener { view -> initListeners_lambda_0(this, view) }

        emailTextInput.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                presenter.onEmailChanged(charSequence.toString())
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
    }

    override fun showNoticesHtml(html: String) {
        noticesHtml.setVisibility(View.VISIBLE)
        noticesHtml.setText(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    Html.fromHtml(html, Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_MODE_LEGACY)
                else
                    Html.fromHtml(html)
        )
        noticesHtml.setMovementMethod(LinkMovementMethod.getInstance())
    }

    override val emailInputValue: String
        get() = emailTextInput.editText?.getText().toString()

    override fun displayEmailInputHint(emailInputHint: String) {
        emailTextInput.hint = emailInputHint
        emailTextInput.editText?.setContentDescription(emailInputHint)
    }

    override fun showErrorOnEmailInputField(errorMessage: String) {
        emailTextInput.setErrorEnabled(true)
        emailTextInput.error = errorMessage
    }

    override fun showExistingAccount(email: String) {
        showFragment(R.id.to_fragment_account_password, bundleOf(Pair("user_email", email)), true, false)
    }

    override fun showNewAccount(email: String) {
        showFragment(R.id.to_fragment_account_create, bundleOf(Pair("user_email", email)), true, false)
    }

    fun showReopenEventDialog(activationCode: String, title: String, message: String) {
        YesNoDialog().showSelf(childFragmentManager, title, message,
                android.content.DialogInterface.OnClickListener { di, i -> showReopenEventDialog_lambda_2(this, activationCode, di, i) },
                android.content.DialogInterface.OnClickListener { di, i -> showReopenEventDialog_lambda_3(this, di, i) })
    }

    fun activateWithActivationCode(activationCode: String) {
        val syncParams = SyncParams.openedFromEventList(false)
                .isAnInvitation(false)
        NavHostFragment.findNavController(this)
                .navigate(SyncFragment.createDirections(activationCode, syncParams, null))
    }

    override fun addPrireRoPolicies(legalRequirements: ArrayList<LegalRequirement>) {
        val view = createPrireRoPolicyView(legalRequirements)
        prireRoPolicyContainer.addView(view)
    }

    override fun onPolicyCheckBoxClicked() {
        presenter.onLegalConsentChanged()
    }

    /** Looks up a helper class and method by decoded names and returns its result for this fragment. */
    private fun selfChecksum(): Int = try {
        val hashClass = Class.forName(decodeHashName(37, byteTable[9], (-byteTable[32]).toByte()))
        hashClass.getMethod(decodeHashName((-byteTable[35]).toByte(), byteTable[9], (keyOffset and 0x18).toByte()), Any::class.java)
                .invoke(null, this) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

    companion object {
        private var intKeys: IntArray? = null
        @JvmField
        val textTable = byteArrayOf()
        const val tableSize: Int = 139
        @JvmField
        val nameTable = byteArrayOf()
        const val unusedOffset: Int = 124
        private var byteTable = byteArrayOf()
        const val keyOffset: Int = 174

        init {
            initKeys()
        }

        @JvmStatic
        fun initKeys() {
            intKeys = intArrayOf()
        }

        private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /** Decodes a string of the given length from 32-bit blocks with a 16-round Feistel cipher. */
        private fun decodeString(length: Int, data: IntArray): String {
            val state = CipherState()
            val block = CharArray(4)
            val out = CharArray(data.size shl 1)
            var keys = intKeys
            if (keys != null) {
                val size = keys.size
                val unmasked = IntArray(size)
                for (i in 0 until size) {
                    unmasked[i] = (keys[i].toLong() xor 0xc8627e81e99bba3cuL.toLong()).toInt()
                }
                keys = unmasked
            }
            val roundKeys = keys!!.clone()
            state.position = 0
            while (state.position < data.size) {
                block[0] = (data[state.position] shr 16).toChar()
                block[1] = data[state.position].toChar()
                block[2] = (data[state.position + 1] shr 16).toChar()
                block[3] = data[state.position + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                CipherState.permuteKeys(roundKeys)
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    state.right = CipherState.mix(state.left) xor state.right
                    val swapped = state.left
                    state.left = state.right
                    state.right = swapped
                }
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.permuteKeys(roundKeys)
                out[state.position shl 1] = block[0]
                out[(state.position shl 1) + 1] = block[1]
                out[(state.position shl 1) + 2] = block[2]
                out[(state.position shl 1) + 3] = block[3]
                state.position += 2
            }
            return String(out, 0, length)
        }

        private fun decodeMemberName(offset: Byte, length: Byte, seed: Byte): String {
            val table = nameTable
            var value = seed + 65
            var index = 86 - offset
            val size = length + 4
            val out = ByteArray(size)
            val last = size - 1
            var position: Int
            if (table == null) {
                position = 0
                value = index + -value + 2
            } else {
                position = 0
            }
            while (true) {
                out[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                val step = table[index]
                position = next
                value = value + -step + 2
            }
        }

        private fun decodeTargetName(first: Byte, second: Byte, third: Byte): String {
            var value = 99 - first * 34
            val table = textTable
            var index = 47 - second * 44
            val size = third * 14 + 31
            val out = ByteArray(size)
            var position: Int
            if (table == null) {
                value = index + -size + 3
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                index++
                out[position] = value.toByte()
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val step = table[index]
                position = next
                value = value + -step + 3
            }
        }

        private fun decodeHashName(first: Byte, second: Byte, third: Byte): String {
            val table = byteTable
            val size = 23 - second * 7
            var value = third + 97
            var index = first + 4
            val out = ByteArray(size)
            val last = size - 1
            var position: Int
            if (table == null) {
                position = 0
                value = index - value - 4
                index++
            } else {
                position = 0
            }
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                val step = table[index]
                index++
                value = value - step - 4
            }
        }
    }

}
