package com.alreno.playground.theater.widget

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import com.google.android.exoplayer2.PlaybackException
import java.io.DataInputStream
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * The episode player's view. The phone's video decoder (ExoPlayer, not served here) is stood in for
 * by a small host player, as a device without a screen would run it: [start] reads the source's MP4
 * header on a worker thread. A source whose `moov/mvhd` box gives a duration becomes ready
 * ([PlayerEventListener.readyToPlay]) and then plays on the clock: progress every 500 ms,
 * [PlayerEventListener.playComplete] at its end. A source that can't be read, or holds no MP4,
 * reports [PlayerEventListener.playError]. A tap reports clickVideo, a double tap doubleClickVideo.
 */
class MyPlayerView(context: Context) : FrameLayout(context) {

    interface PlayerEventListener {
        /** The source is ready. Returns true when the listener stopped this playback. */
        fun readyToPlay(): Boolean

        fun playProgress(current: Long, duration: Long)

        /** The source is being loaded. */
        fun buffing()

        fun clickVideo()

        fun doubleClickVideo(e: MotionEvent)

        fun playComplete()

        fun playError(error: PlaybackException)
    }

    /**
     * One loaded source: its duration in ms and the playback clock. Plays while it is ready and
     * wanted to play, up to its end.
     */
    inner class Player internal constructor(val url: String) {
        var duration = 0L
            internal set
        internal var ready = false
        private var playWhenReady = true
        private var ended = false
        private var basePosition = 0L
        private var startedAt = 0L

        val isPlaying: Boolean
            get() = ready && playWhenReady && !ended

        val currentPosition: Long
            get() = if (isPlaying) {
                minOf(duration, basePosition + SystemClock.elapsedRealtime() - startedAt)
            } else basePosition

        fun play() {
            if (isPlaying) return
            playWhenReady = true
            if (ended) return
            startedAt = SystemClock.elapsedRealtime()
            if (isPlaying) tick()
        }

        fun pause() {
            if (!playWhenReady) return
            basePosition = currentPosition
            playWhenReady = false
        }

        fun seekTo(position: Long) {
            basePosition = position.coerceIn(0L, duration)
            startedAt = SystemClock.elapsedRealtime()
            ended = false
            if (isPlaying) tick()
        }

        internal fun onTick() {
            if (!isPlaying) return
            val position = currentPosition
            listener?.playProgress(position, duration)
            if (position >= duration) {
                basePosition = duration
                ended = true
                listener?.playComplete()
            }
        }
    }

    var player: Player? = null
        private set

    private var listener: PlayerEventListener? = null
    private val handler = Handler(Looper.getMainLooper())
    /** Counts loads; a load that finishes after a newer start() or stop() is dropped. */
    private var loadId = 0

    private val ticker = Runnable {
        player?.onTick()
        if (player?.isPlaying == true) tick()
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener?.clickVideo()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            listener?.doubleClickVideo(e)
            return true
        }
    })

    init {
        setBackgroundColor(Color.BLACK)
    }

    val isPlaying: Boolean
        get() = player?.isPlaying == true

    fun setPlayEventListener(listener: PlayerEventListener?) {
        this.listener = listener
    }

    /** Loads [url] and plays it once it is ready. */
    fun start(url: String) {
        stop()
        val newPlayer = Player(url)
        player = newPlayer
        val id = ++loadId
        listener?.buffing()
        Thread({
            var duration = -1L
            var error: PlaybackException? = null
            try {
                duration = readDuration(url)
                if (duration < 0) {
                    error = PlaybackException("No MP4 movie header in $url", null,
                        PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED)
                }
            } catch (e: HttpStatusException) {
                error = PlaybackException(e.message, e, PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS)
            } catch (e: IOException) {
                error = PlaybackException(e.message, e, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED)
            }
            handler.post {
                if (id != loadId || player !== newPlayer) return@post
                if (error != null) {
                    player = null
                    listener?.playError(error)
                    return@post
                }
                newPlayer.duration = duration
                newPlayer.ready = true
                if (listener?.readyToPlay() == true || player !== newPlayer) return@post
                newPlayer.seekTo(0)
            }
        }, "MyPlayerView-load").start()
    }

    /** Ends the current playback (or load); [player] is null afterwards. */
    fun stop() {
        loadId++
        handler.removeCallbacks(ticker)
        player?.pause()
        player = null
    }

    fun pause() {
        player?.pause()
        handler.removeCallbacks(ticker)
    }

    fun resume() {
        player?.play()
    }

    fun seek(position: Long) {
        player?.seekTo(position)
    }

    fun destroy() {
        stop()
        listener = null
    }

    private fun tick() {
        handler.removeCallbacks(ticker)
        handler.postDelayed(ticker, 500)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return true
    }

    private class HttpStatusException(message: String) : IOException(message)

    companion object {
        private const val TIMEOUT_MS = 10_000

        /** The duration in ms from the source's MP4 movie header, or -1 when it has none. */
        private fun readDuration(url: String): Long {
            val connection = URL(url).openConnection()
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            try {
                if (connection is HttpURLConnection && connection.responseCode !in 200..299) {
                    throw HttpStatusException("HTTP ${connection.responseCode} for $url")
                }
                connection.getInputStream().use { return findMovieDuration(DataInputStream(it), Long.MAX_VALUE) }
            } finally {
                (connection as? HttpURLConnection)?.disconnect()
            }
        }

        /** Walks the boxes in [limit] bytes of [input]: into `moov`, and reads `mvhd` there. */
        private fun findMovieDuration(input: DataInputStream, limit: Long): Long {
            var left = limit
            while (left >= 8) {
                val size32: Long
                try {
                    size32 = input.readInt().toLong() and 0xffffffffL
                } catch (e: EOFException) {
                    return -1
                }
                val type = ByteArray(4).also { input.readFully(it) }.toString(Charsets.ISO_8859_1)
                var header = 8L
                val size = when (size32) {
                    1L -> { header = 16; input.readLong() }
                    0L -> Long.MAX_VALUE
                    else -> size32
                }
                if (size < header) return -1
                val body = if (size == Long.MAX_VALUE) Long.MAX_VALUE else size - header
                when (type) {
                    "moov" -> return findMovieDuration(input, body)
                    "mvhd" -> {
                        val version = input.readUnsignedByte()
                        input.skipFully(3)
                        val timescale: Long
                        val duration: Long
                        if (version == 1) {
                            input.skipFully(16)
                            timescale = input.readInt().toLong() and 0xffffffffL
                            duration = input.readLong()
                        } else {
                            input.skipFully(8)
                            timescale = input.readInt().toLong() and 0xffffffffL
                            duration = input.readInt().toLong() and 0xffffffffL
                        }
                        return if (timescale > 0) duration * 1000 / timescale else -1
                    }
                    else -> if (body == Long.MAX_VALUE) return -1 else input.skipFully(body)
                }
                left = if (left == Long.MAX_VALUE) left else left - size
            }
            return -1
        }

        private fun InputStream.skipFully(count: Long) {
            var left = count
            while (left > 0) {
                val skipped = skip(left)
                if (skipped <= 0) {
                    if (read() < 0) throw EOFException()
                    left--
                } else {
                    left -= skipped
                }
            }
        }
    }
}
