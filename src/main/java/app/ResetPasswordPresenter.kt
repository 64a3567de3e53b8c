package app

import android.content.Context
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import androidx.lifecycle.Observer as DataObserver
import com.prirero.android.activation.data.DsAccountLoginRecoveryResponse
import com.prirero.android.models.result.NetworkResult
import common.Logger
import common.TranslationHelper as Translations
import common.logError
import o.ModelFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ResetPasswordPresenter private constructor(
    private val accountId: String,
    val view: ResetPasswordContract.View,
    logger: RebrandChecker,
) : BaseActivationPresenter(view, logger), ResetPasswordContract.Presenter {

    constructor(
        accountId: String,
        view: ResetPasswordContract.View,
    ) : this(accountId, view, AppDependencies.rebrandChecker)

    private val resultCallback: DataObserver<NetworkResult<DsAccountLoginRecoveryResponse>> by lazy {
        DataObserver { result ->
            when (result) {
                is NetworkResult.Success -> {
                    if (result.data.ok) {
                        view.hideProgressBar()
                        view.showButton()
                        view.showAccountLoginFragment()
                    } else {
                        showRecoverFailed()
                    }
                }
                is NetworkResult.Error -> {
                    result.exception.logError()
                    showRecoverFailed()
                }
                is NetworkResult.Loading -> {
                    Logger.trace("changing password...")
                }
            }
        }
    }

    // Runtime integrity check; the observer is handed out afterwards.
    private fun checkedResultCallback(): DataObserver<NetworkResult<DsAccountLoginRecoveryResponse>> {
        val checkValues: Array<Any?>
        val cacheValid = try {
            val elapsedNanos = SystemClock.elapsedRealtimeNanos()
            val holder = ClassRegistry.find(
                (if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1) + 76,
                TextUtils.getOffsetAfter("", 0).toChar(),
                8 - Color.argb(0, 0, 0, 0),
            ) as Class<*>
            val fieldKey = encodedBytes[32]
            val storedAt = holder.getField(decodeField(fieldKey, fieldKey.toShort(), encodedBytes[25].toInt())).getLong(null)
            if (storedAt == -1L) {
                false
            } else {
                val validUntil = storedAt + 1927L
                val classOut = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    false,
                    ExpandableListView.getPackedPositionChild(0L) + 197,
                    22 - (KeyEvent.getMaxKeyCode() shr 16),
                    (ViewConfiguration.getScrollBarSize() shr 8) + 4,
                    classOut,
                )
                val clockClass = Class.forName(classOut[0] as String)
                val methodOut = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    false,
                    200 - (ViewConfiguration.getTouchSlop() shr 8),
                    15 - ExpandableListView.getPackedPositionType(0L),
                    TextUtils.indexOf("", "") + 2,
                    methodOut,
                )
                validUntil >= (clockClass.getDeclaredMethod(methodOut[0] as String).invoke(null) as Long)
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }

        if (cacheValid) {
            val holder = ClassRegistry.find(
                (Process.myPid() shr 22) + 77,
                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                8 - View.MeasureSpec.getSize(0),
            ) as Class<*>
            val fieldKey = encodedBytes[25]
            checkValues = holder.getField(decodeField(fieldKey, fieldKey.toShort(), encodedBytes[32].toInt())).get(null) as Array<Any?>
        } else {
            val classOut = arrayOfNulls<Any>(1)
            decodeChars(
                charArrayOf(),
                false,
                196 - (ViewConfiguration.getPressedStateDuration() shr 16),
                MotionEvent.axisFromString("") + 27,
                ((Process.getThreadPriority(0) + 20) shr 6) + 13,
                classOut,
            )
            val contextClass = Class.forName(classOut[0] as String)
            val methodOut = arrayOfNulls<Any>(1)
            val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            decodeChars(
                charArrayOf(),
                false,
                TextUtils.indexOf("", "", 0, 0) + 203,
                ((Process.getThreadPriority(0) + 20) shr 6) + 18,
                5 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1),
                methodOut,
            )
            var context = contextClass.getMethod(methodOut[0] as String).invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            if (context == null) {
                return resultCallback
            }

            val token = try {
                val args = arrayOf<Any?>(this)
                val first = (secondaryBytes[5] - 1).toByte()
                val third = (secondaryBytes[5] - 1).toByte()
                val ownerOut = arrayOfNulls<Any>(1)
                decodeBytes(first.toShort(), (first.toInt() or 0xe).toByte().toInt(), third.toShort(), ownerOut)
                val ownerClass = Class.forName(ownerOut[0] as String)
                val base = secondaryBytes[5]
                val negated = (-base).toByte()
                val callOut = arrayOfNulls<Any>(1)
                decodeBytes(base.toShort(), negated.toInt(), (negated + 1).toByte().toShort(), callOut)
                ownerClass.getMethod(callOut[0] as String, Any::class.java).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            checkValues = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = token
                args[0] = context
                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                val holder = ClassRegistry.find(
                    TextUtils.lastIndexOf("", '0') + 78,
                    View.resolveSizeAndState(0, 0, 0).toChar(),
                    (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 7,
                ) as Class<*>
                val fieldKey = encodedBytes[25]
                holder.getMethod(
                    decodeField(fieldKey, fieldKey.toShort(), encodedBytes[32].toInt()),
                    Context::class.java,
                    Int::class.javaPrimitiveType,
                ).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val valuesHolder = ClassRegistry.find(
                77 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 8,
            ) as Class<*>
            val valuesKey = encodedBytes[25]
            valuesHolder.getField(decodeField(valuesKey, valuesKey.toShort(), encodedBytes[32].toInt())).set(null, checkValues)

            val now = try {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val nowClassOut = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    false,
                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 196,
                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 23,
                    MotionEvent.axisFromString("") + 5,
                    nowClassOut,
                )
                val clockClass = Class.forName(nowClassOut[0] as String)
                val nowPackedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val nowDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val nowMethodOut = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    false,
                    TextUtils.getTrimmedLength("") + 200,
                    14 - (if (nowPackedPosition < 0L) -1 else if (nowPackedPosition == 0L) 0 else 1),
                    2 - (if (nowDegrees > 0.0) 1 else if (nowDegrees == 0.0) 0 else -1),
                    nowMethodOut,
                )
                clockClass.getDeclaredMethod(nowMethodOut[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }

            val threadTime = SystemClock.currentThreadTimeMillis()
            val timeHolder = ClassRegistry.find(
                77 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                Process.getGidForName("") + 9,
            ) as Class<*>
            val timeKey = encodedBytes[32]
            timeHolder.getField(decodeField(timeKey, timeKey.toShort(), encodedBytes[25].toInt())).set(null, now)
        }

        val expected = (checkValues[1] as IntArray)[0]
        val actual = (checkValues[0] as IntArray)[0]
        if (actual != expected) {
            IntegrityViolation(actual, expected, 4)
            // The divisor is always zero, so a mismatch ends in an exception.
            Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show()
        }
        return resultCallback
    }

    override fun showLabels() {
        view.hideProgressBar()
        view.disableButton()
        view.displayTitleText(Translations.lookup("account.account_reset_password.title") ?: "")
        view.displayDescriptionText(Translations.lookup("account.account_reset_password.subtitle") ?: "")
        view.displayPasswordInputHint(Translations.lookup("account.account_reset_password.password") ?: "")
        view.displayPasswordConfirmationInputHint(Translations.lookup("account.account_reset_password.confirm_password") ?: "")
        view.displayPasswordConfirmNotMatch(Translations.lookup("account.account_reset_password.confirm_password_match") ?: "")
        view.displayButtonText(Translations.lookup("account.account_reset_password.save_password") ?: "")
    }

    private var strengthCheck: Job? = null

    override fun scheduleRelay(s: String) {
        // A value typed before this one is not scored: its delayed check is cancelled.
        strengthCheck?.cancel()
        strengthCheck = AppDependencies.scope.launch {
            delay(500L)
            checkPasswordStrength(s)
        }
    }

    override fun onPasswordScored(score: Int?) = onPasswordSaved(score)

    override fun onPasswordSaved(integer: Int?) {
        displayPasswordStrength(integer)
        validatePasswords()
    }

    override fun onPasswordChanged() {
        validatePasswords()
    }

    private fun validatePasswords() {

        val enteredPassword = view.passwordInputValue
        val enteredConfirmPassword = view.passwordConfirmationInputValue

        var validConfirm = enteredConfirmPassword.isNotBlank() && enteredConfirmPassword.contentEquals(enteredPassword)

        if (validConfirm) {
            view.displayPasswordConfirmMatch("Match")
        } else {
            validConfirm = false
            with(view) {
                displayPasswordConfirmNotMatch("Passwords must match")
            }
        }

        return when {

            validConfirm -> {
                view.enableButton()
            }

            else -> {
                view.disableButton()
            }
        }
    }

    override fun submit() {

        view.hideButton()
        view.showProgressBar()

        ModelFactory.passwordModel
                .changePassword(accountId, view.passwordInputValue)
                .observe(view.lifecycleOwner, checkedResultCallback())
    }

    fun showRecoverFailed() {
        with(view) {
            hideProgressBar()
            showButton()
            showErrorDialog(
                Translations.lookup("account.recover_failed.title") ?: "",
                Translations.lookup("account.recover_failed.text") ?: "",
                Translations.lookup("account.recover_failed.button") ?: ""
            )
        }
    }

    companion object {
        @JvmField
        val encodedBytes: ByteArray = byteArrayOf()

        @JvmField
        val decoderSeed: Int = 209

        private var secondaryBytes: ByteArray = byteArrayOf()

        @JvmField
        val secondarySeed: Int = 18

        private var charKey: Int = -798847227

        // Decodes a string from the given char table with shift, rotation and optional reversal.
        private fun decodeChars(chars: CharArray, reverse: Boolean, offset: Int, length: Int, rotation: Int, out: Array<Any?>) {
            val state = DecoderState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                result[state.index] = (state.current.code + offset).toChar()
                result[state.index] = (result[state.index].code - (charKey.toLong() xor 0x3497f2ecd0628f64L).toInt()).toChar()
                state.index++
            }
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    state.index++
                }
                result = reversed
            }
            out[0] = String(result)
        }

        // Decodes a string from the encoded byte table.
        private fun decodeField(first: Byte, second: Short, third: Int): String {
            var value = 119 - first * 54
            val length = second * 26 + 5
            var index = 8 - third * 4
            val source = encodedBytes
            val result = ByteArray(length)
            var position: Int
            if (source == null) {
                value = value + length + 2
                position = 0
                index++
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value = value + source[index] + 2
                position = next
                index++
            }
        }

        // Decodes a string from the secondary byte table.
        private fun decodeBytes(first: Short, second: Int, third: Short, out: Array<Any?>) {
            val length = third * 4 + 16
            var value = 106 - first
            val source = secondaryBytes
            var index = second + 4
            val result = ByteArray(length)
            val last = length - 1
            var position: Int
            if (source == null) {
                value = value - index + 2
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                index++
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                position++
                value = value - source[index] + 2
            }
        }
    }

}
