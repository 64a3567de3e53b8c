/*
 * Builds three white text views in code, adds them to this ConstraintLayout and links them into
 * one chain. Callers set endTimeSeconds and isLive and then call updateCountdown, which picks the
 * texts and visibility from the current clock. updateCountdown then queues itself again every 250
 * ms on a handler bound to the Looper of the thread that created the view. The countdown shows a
 * day count from daysUntil, or hh:mm:ss when that count is 0, and every text comes from
 * TranslationHelper.
 */
package o


import androidx.constraintlayout.widget.ConstraintLayout as BindingRootView
import androidx.core.content.ContextCompat as ResourceHelper
import androidx.work.Data as EntryValue
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View as ViewAnimator
import android.widget.TextView
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.LocalDateTime
import java.util.TimeZone
import kotlin.math.abs
import common.TranslationHelper
import common.ViewVisibility

class CountdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BindingRootView(context, attrs, defStyleAttr) {
   @JvmField
   val handler: Handler?
   private val statusMessage: String? = TranslationHelper.getInstance().getString("live-stream.countdown.status_message")
   /**
    * This string and the other message strings next to it are read once, when the view is built,
    * so a later change in TranslationHelper does not reach them.
    */
   private val introMessage: String? = TranslationHelper.getInstance().getString("live-stream.countdown.intro_message")
   private val endedMessage: String? = TranslationHelper.getInstance().getString("live-stream.countdown.countdown_ended")
   private val replayPendingMessage: String? = TranslationHelper.getInstance().getString("live-stream.countdown.replay_pending_message")
   private val statusView: TextView
   private val countdownView: TextView
   private val messageView: TextView

   /**
    * When true, updateCountdown shows only the replay-pending message, whatever the time.
    */
   @JvmField
   var isLive = false

   /**
    * Holds epoch seconds: updateCountdown multiplies the value by 1000 and compares it with
    * System.currentTimeMillis. While it is null, updateCountdown does nothing and does not
    * schedule itself again.
    */
   @JvmField
   var endTimeSeconds: Long? = null

   init {
      // The handler is null when the constructing thread has no Looper, and then updateCountdown
      // runs once per outside call without repeating.
      this.handler = if (Looper.myLooper() != null) Handler(Looper.myLooper()!!) else null
      this.setBackgroundResource(2131099727)
      this.setLayoutParams(LayoutParams(-1, -1))
      // The three text views differ only in text size and boldness. Each gets a fresh generated
      // id, which the constraint calls below use, and 8 dp side margins converted with the system
      // display density rather than the context's.
      this.statusView = TextView(context, attrs, defStyleAttr).apply {
         id = ViewAnimator.generateViewId()
         gravity = 17
         setTextSize(2, 12.0F)
         setTextColor(ResourceHelper.getColor(context, android.R.color.white))
         setLayoutParams(
            LayoutParams(-1, -2)
               .apply {
                  setMargins(
                     (8.0F * Resources.getSystem().displayMetrics.density).toInt(),
                     this.topMargin,
                     (8.0F * Resources.getSystem().displayMetrics.density).toInt(),
                     this.bottomMargin
                  )
               }
         )
      }

      this.countdownView = TextView(context, attrs, defStyleAttr).apply {
         id = ViewAnimator.generateViewId()
         gravity = 17
         setTextSize(2, 32.0F)
         setTypeface(typeface, Typeface.BOLD)
         setTextColor(ResourceHelper.getColor(context, android.R.color.white))
         setLayoutParams(
            LayoutParams(-1, -2)
               .apply {
                  setMargins(
                     (8.0F * Resources.getSystem().displayMetrics.density).toInt(),
                     this.topMargin,
                     (8.0F * Resources.getSystem().displayMetrics.density).toInt(),
                     this.bottomMargin
                  )
               }
         )
      }

      this.messageView = TextView(context, attrs, defStyleAttr).apply {
         id = ViewAnimator.generateViewId()
         gravity = 17
         setTextSize(2, 16.0F)
         setTypeface(typeface, Typeface.BOLD)
         setTextColor(ResourceHelper.getColor(context, android.R.color.white))
         setLayoutParams(
            LayoutParams(-1, -2)
               .apply {
                  setMargins(
                     (8.0F * Resources.getSystem().displayMetrics.density).toInt(),
                     this.topMargin,
                     (8.0F * Resources.getSystem().displayMetrics.density).toInt(),
                     this.bottomMargin
                  )
               }
         )
      }

      // The views are added before the constraint set below reads this layout through clone.
      this.addView(this.statusView)
      this.addView(this.messageView)
      this.addView(this.countdownView)

      LayoutConstraintSet()
         .apply {
            clone(this@CountdownView)
            // Links the three views by id in the order message, status, countdown. It then gives
            // the message and countdown views 8 dp margins before applying everything to this
            // layout.
            createChain(intArrayOf(messageView.id, statusView.id, countdownView.id), null)
            setMargin(messageView.id, 4, (Resources.getSystem().displayMetrics.density * 8).toInt())
            setMargin(countdownView.id, 3, (Resources.getSystem().displayMetrics.density * 8).toInt())
            applyTo(this@CountdownView)
         }
   }

   /**
    * Counts from midnight after the target day, so any target later today gives 0. For example,
    * target today 20:00 and now 10:00 is 14 hours, which is 0 days. Target tomorrow 15:00 is 1 day
    * 14 hours, which is 1. abs covers the reference lying after now. Days are the device's current zone's (Joda's own
    * default keeps the zone it first read).
    */
   private fun daysUntil(timeMillis: Long): Int {
      val zone = DateTimeZone.forTimeZone(TimeZone.getDefault())
      val days = LocalDateTime(timeMillis, zone)
         .plusDays(1)
         .withTime(0, 0, 0, 0)

      val now = LocalDateTime.now(zone)

      return abs(Days.daysBetween(days, now).getDays())
   }

   fun updateCountdown() {
      // With no endTimeSeconds the whole update is skipped, including the reschedule at the end.
      this.endTimeSeconds
         ?.let { endSeconds ->
            val startCountdown = endSeconds * 1000L
            val currentTimeMillis = System.currentTimeMillis()

            // Branch order matters: isLive is checked first, so a live stream shows the
            // replay-pending text even before the target time.
            when {
               this.isLive -> {
                  ViewVisibility.hide(this.countdownView)
                  ViewVisibility.hide(this.messageView)

                  this.statusView.text = this.replayPendingMessage
                  ViewVisibility.show(this.statusView)
               }

               currentTimeMillis < startCountdown -> {
                  val startRemainingTime = startCountdown - currentTimeMillis
                  // These are whole units of the remaining time. The clock text below takes
                  // minutes and seconds modulo 60 but leaves hours as they are: 3,723,000 ms gives
                  // 1 h, 62 min and 3723 s, and prints 01:02:03.
                  val startRemainingTimeHours = startRemainingTime / (60 * 60 * 1000)
                  val startRemainingTimeMinutes = startRemainingTime / (60 * 1000)
                  val startRemainingTimeSeconds = startRemainingTime / 1000
                  val daysUntilStart = this.daysUntil(startCountdown)
                  val resourceProvider = TranslationHelper.getInstance()

                  // The day forms win whenever daysUntil is 1 or more, for example a target
                  // tomorrow afternoon shows 1 followed by the day word. daysUntil never returns a
                  // negative value, so the hh:mm:ss form appears only when it returns 0.
                  this.countdownView.text =
                     when {
                        daysUntilStart == 1 -> {
                           resourceProvider
                              .run {
                                 "$daysUntilStart ${getString("live-stream.countdown.day")}"
                              }
                        }

                        daysUntilStart > 1 -> {
                           resourceProvider
                              .run {
                                 "$daysUntilStart ${getString("live-stream.countdown.days")}"
                              }
                        }

                        else -> {
                           String.format(
                              "%02d:%02d:%02d",
                              startRemainingTimeHours,
                              startRemainingTimeMinutes % 60,
                              startRemainingTimeSeconds % 60
                           )
                        }
                     }

                  // In the future-target case all three views are shown: the countdown, the status
                  // message in messageView and the intro message in statusView.
                  ViewVisibility.show(this.countdownView)

                  this.messageView.text = this.statusMessage
                  ViewVisibility.show(this.messageView)

                  this.statusView.text = this.introMessage
                  ViewVisibility.show(this.statusView)
               }

               // The target time has passed and the stream is not live, so only the ended message
               // stays visible.
               currentTimeMillis > startCountdown && !this.isLive -> {
                  ViewVisibility.hide(this.countdownView)
                  ViewVisibility.hide(this.messageView)

                  this.statusView.text = this.endedMessage
                  ViewVisibility.show(this.statusView)
               }

               else -> {
                  // Reached only when the current millisecond equals the target exactly, because
                  // isLive was handled first; all three views are hidden.
                  ViewVisibility.hide(this.countdownView)
                  ViewVisibility.hide(this.statusView)
                  ViewVisibility.hide(this.messageView)
               }
            }

            // Every call queues one more call after 250 ms on the handler's Looper, including the
            // calls queued here. The cycle goes on until endTimeSeconds is null or there is no
            // handler.
            this.handler?.postDelayed(::updateCountdown, 250L)
         }
   }

   /**
    * Pairs a text key with an androidx.work Data value; only the two-argument constructor is
    * public.
    */
   class Entry {
      @JvmField
      var data: EntryValue? = null
      @JvmField
      var text: String? = null

      constructor(key: String?, data: EntryValue?) {
         this.text = key
         this.data = data
      }

      private constructor() {}
   }
}
