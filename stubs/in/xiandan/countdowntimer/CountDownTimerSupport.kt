// Stand-in for the countdown timer (CountDownTimerSupport) that the phone login screen uses, which no
// registry here serves: ticks on the main thread every interval until the time runs out.
package `in`.xiandan.countdowntimer

import android.os.Handler
import android.os.Looper

/** Listens to a countdown: each tick, its end, and its cancelling. */
interface OnCountDownTimerListener {
    /** A tick, with the time still left. */
    fun onTick(millisUntilFinished: Long)
    fun onFinish()
    fun onCancel()
}

class CountDownTimerSupport(private val millisInFuture: Long, private val countDownInterval: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: OnCountDownTimerListener? = null
    private var left = 0L
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            if (left <= 0) {
                running = false
                listener?.onFinish()
                return
            }
            listener?.onTick(left)
            left -= countDownInterval
            handler.postDelayed(this, countDownInterval)
        }
    }

    /** Sets the listener. */
    fun setOnCountDownTimerListener(listener: OnCountDownTimerListener) {
        this.listener = listener
    }

    fun start() {
        handler.removeCallbacks(tick)
        left = millisInFuture
        running = true
        tick.run()
    }

    fun stop() {
        if (running) {
            running = false
            handler.removeCallbacks(tick)
            listener?.onCancel()
        }
    }
}
