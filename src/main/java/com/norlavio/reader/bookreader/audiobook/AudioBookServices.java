/*
 * Runs text-to-speech playback of book chapters as a foreground service, driven by integer control
 * commands from start intents or from the public methods AudioBookHelper calls. A ChapterLoader
 * fetches chapters and answers through onChapterLoaded; readable text is cut into paragraphs and
 * chunks of at most 60 characters, queued in speechQueue and fed to the TtsEngine one segment at a
 * time. The engine callbacks parse each segment's utterance id to track position, switch chapters,
 * save read records, preload the next chapter and post PlaybackEvents over EventBus. Locked,
 * removed and finished books are announced with spoken hints, while calls, headsets and audio
 * focus pause and resume playback.
 */
package com.norlavio.reader.bookreader.audiobook;

import android.app.Notification;
import android.app.Service;
import android.bluetooth.BluetoothHeadset;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.tts.client.TtsMode;
import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.bean.BookChapterInfo;
import com.norlavio.reader.baselib.db.NovelDB;
import com.norlavio.reader.baselib.db.ReadRecordEntity;
import com.norlavio.reader.baselib.event.AudioBookEventEnum;
import com.norlavio.reader.baselib.event.TtsStatusEnum;
import com.norlavio.reader.baselib.event.PlaybackEvent;
import com.norlavio.reader.baselib.net.logger.BTLog;
import com.norlavio.reader.baselib.net.logger.Logger;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.utils.BitmapUtils;
import com.norlavio.reader.baselib.utils.SharedPreUtils;
import com.norlavio.reader.baselib.utils.ToastUtils;
import com.norlavio.reader.bookreader.R;
import com.norlavio.reader.bookreader.bean.LockBean;
import com.norlavio.reader.bookreader.tts.SpeakerEnum;
import com.norlavio.reader.bookreader.tts.TtsListener;
import com.norlavio.reader.bookreader.tts.TtsEngine;
import com.norlavio.reader.bookreader.tts.TtsEngineProvider;
import com.norlavio.reader.bookreader.tts.TtsParams;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayDeque;

import org.greenrobot.eventbus.EventBus;

/**
 * 有声书播放服务
 */
public class AudioBookServices extends Service implements ChapterLoadListener {
    //正在播放的文本
    private String playingText;
    //即将播放的文本
    private String pendingText;
    /**
     * Upper bound, in characters, on one queued speech segment; enqueueSegments cuts longer
     * paragraphs after the last punctuation mark inside each 60-character window.
     */
    private final int maxChunkLength = 60;

    private ChapterLoader chapterLoader;
    private TtsEngine ttsEngine;
    /**
     * Spoken twice in a row by speakLockNotice when a locked chapter stops playback.
     */
    private final String lockedChapterHint = "当前为(wei2)解锁章节，需解锁后才能继续畅听";
    private final String lockedChapterHintShort = "当前为解锁章节，需解锁后才能继续畅听";
    /**
     * Both end hints are spoken by announceBookEnd under the "finish" id: the latest-chapter one
     * when the book's end flag is "0", the last-chapter one otherwise.
     */
    private final String lastChapterEndedHint = "本书已播完最后一章，去听听其他内容吧";
    private final String latestChapterEndedHint = "本书已播完最新一章，后续章节尽请期待，去听听其他内容吧";
    /**
     * Spoken under the bare "error" id when the preloaded next chapter's book status is not "1".
     */
    private final String bookRemovedHint = "本书已下架，去听听其他内容吧";

    //当前播放的章节
    @Nullable
    private BookChapterInfo currentChapter;
    //即将播放的章节
    @Nullable
    private BookChapterInfo pendingChapter;
    private boolean unusedFlag;

    /**
     * Segments waiting to be spoken, in play order; cleared before skips, reloads, speed and
     * speaker changes and lock hints, so text queued for the old position is dropped.
     */
    private ArrayDeque<SpeechSegment> speechQueue; // 多个句子的队列
    /**
     * Main-thread handler, created lazily, used only to retry speakChapterText while the engine is
     * still initialising.
     */
    private Handler handler;
    /**
     * Number of delayed retries already scheduled by speakChapterText; once it reaches 5, calls
     * made before the engine is ready are dropped.
     */
    private int retryCount =0;
    private NotificationHelper notificationHelper;//通知管理器
    /**
     * telephonyManager doubles as a guard: once set, registerPhoneStateListener returns at once,
     * so repeated start commands do not add more call listeners.
     */
    private TelephonyManager telephonyManager;//电话管理器
    private PhoneStateListener phoneStateListener;
    private HeadsetPlugReceiver headsetReceiver;

    private String bookId;
    /**
     * Index of the chapter being spoken, set by setCurrentChapter; -1 before any chapter was made
     * current.
     */
    private int chapterIndex = -1;//当前播放的章节
    /**
     * Character offset, counted in the chapter text with newlines removed and the title included,
     * of the segment that last started speaking; speed and speaker changes restart from here.
     */
    private int chapterOffset;//当前播放章节的位置
    /**
     * Driven by the engine callbacks: PLAYING on speech start, PAUSE or PAUSE_AUTO_RESUME on
     * pause, IDLE on stop or chapter end. PAUSE_AUTO_RESUME marks pauses from calls, headset
     * removal or focus loss, which those same sources may undo; a PAUSE made by the user is left
     * alone by them.
     */
    private TtsStatusEnum playState = TtsStatusEnum.IDLE;
    /**
     * Set from onInit; initTts does nothing once it is true, and speakChapterText keeps retrying
     * until it is.
     */
    private boolean ttsReady;

    //自动续章状态 0空闲 1正在执行预加载 2到达终点提示已播完
    private int autoAdvanceState = 0;

    //标记是否收到了本章结束的信号
    private boolean finishSignaled = false;

    //定时停止播放（定时关闭）
    private long sleepTimer = -1;

    /**
     * Created once by requestAudioFocus and reset to null on a permanent focus loss, so the next
     * requestAudioFocus makes a new request to the system.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;
    private AudioManager audioManager;

    /**
     * After a purchase, stores the new coin balance, reloads the bought chapter from offset 0 so
     * onChapterLoaded speaks it, and posts LOCK_SUCCESS carrying the chapter that is still
     * current.
     */
    @Override
    public void buyChapterSuccess(LockBean lockBean, int selectIndex) {
        //更新金币
        AppApplication.totalCoin = lockBean.getCoin_balance();

        chapterLoader.loadChapter(bookId, selectIndex, 0);

        PlaybackEvent playbackEvent = new PlaybackEvent(AudioBookEventEnum.LOCK_SUCCESS, playState, bookId, selectIndex, 0, 0, currentChapter);
        EventBus.getDefault().post(playbackEvent);
    }

    /**
     * A failed load only shows a toast; playback state is left as it was.
     */
    @Override
    public void loadBookInfoFailed(int errorCode) {
        ToastUtils.showToastShort("获取章节数据失败！");
    }
    //语音片段
    private class SpeechSegment {
        /**
         * text is what the engine speaks; utteranceId is passed along with it and parsed back by
         * the callbacks for chapter, offset and length.
         */
        String text;
        String utteranceId;
        BookChapterInfo chapterInfo;

        public SpeechSegment(String text, String utteranceId) {
            this.text = text;
            this.utteranceId = utteranceId;
        }

        public SpeechSegment(String text, String utteranceId, BookChapterInfo chapterInfo) {
            this.text = text;
            this.chapterInfo = chapterInfo;
            this.utteranceId = utteranceId;
        }
    }

    /**
     * Builds the loader, queue, notification helper and shared engine before any callback can
     * arrive, registers this service with AudioBookHelper, and starts listening for headset
     * changes.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        chapterLoader = new ChapterLoader(this);
        speechQueue = new ArrayDeque<>();
        notificationHelper = new NotificationHelper(this);
        ttsEngine = TtsEngineProvider.getInstance();
        AudioBookHelper.getInstance().audioBookBasicServicesStarted(this);
        //注册耳机广播
        registerHeadsetReceiver();
    }

    /**
     * Tears down in a fixed order: the running flag is cleared and the helper told first, then
     * engine and loader are released, a CLOSE event with the last position is posted, the
     * foreground notification removed, and the call listener, headset receiver and focus listener
     * unregistered.
     */
    @Override
    public void onDestroy() {
        ServiceState.getInstance().running = false;
        AudioBookHelper.getInstance().onAudioBookBasicServiceDestroy();
        if (ttsEngine != null) {
            ttsEngine.release();
            ttsEngine = null;
        }
        chapterLoader.release();

        PlaybackEvent event = new PlaybackEvent(AudioBookEventEnum.CLOSE, playState, bookId, chapterIndex, chapterOffset, 0, currentChapter);
        EventBus.getDefault().post(event);
        // 停止前台服务
        stopForeground(true);
        if (null != telephonyManager) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        unregisterReceiver(headsetReceiver);
        if (audioManager != null && audioFocusListener != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
            audioFocusListener = null;
        }


        super.onDestroy();
    }

    private void registerHeadsetReceiver() {
        //插入耳机监听广播
        headsetReceiver = new HeadsetPlugReceiver(new HeadsetPlugReceiver.HeadsetListener() {
            @Override
            public void onHeadsetChanged(boolean hasHeadset, int state) {
                BTLog.e("headset====>", "是否使用外设：" + (!hasHeadset ? "没有耳机 " : "耳机") + "\nstate=" + state);
                // state 2 is treated as a device connecting and 0 as one removed; a connection
                // resumes only an automatic pause, and a removal pauses with isAuto true unless
                // the user had already paused.
                if (hasHeadset) {
                    // 耳机接入
                    if (2 == state) {
                        //自动播放
                        if (playState == TtsStatusEnum.PAUSE_AUTO_RESUME) {
                            resumePlayback();
                        }

                    } else if (0 == state) {
                        // 耳机拔出
                        pauseSpeaking(playState == TtsStatusEnum.PAUSE ? false : true);
                    }
                } else {
                    // Without a headset, only state 0 acts, pausing the same way; nothing resumes
                    // from this branch.
                    if (0 == state) {
                        // 耳机拔出
                        pauseSpeaking(playState == TtsStatusEnum.PAUSE ? false : true);
                    }
                }
            }
        });

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);//有线耳机插入或拔出
        intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);//蓝牙耳机
        // AUDIO_BECOMING_NOISY is broadcast when output is about to fall back to the speaker, so
        // it is routed to the same listener as the plug events.
        intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(headsetReceiver, intentFilter);
    }

    /**
     * When ServiceState is not yet marked running, the service goes foreground with a placeholder
     * notification under id 1 and starts engine init; every start then registers the call listener
     * once and runs its controlCommand, defaulting to 3 (play a given chapter).
     * START_REDELIVER_INTENT makes the system redeliver the last intent if the service is killed
     * and restarted.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!ServiceState.getInstance().running) {
            NotificationInfo notificationInfo = new NotificationInfo(null, "晨光阅读", "晨光免费阅读", playState, false, false);
            Notification notification = notificationHelper.createBuilder(notificationInfo).build();
            startForeground(1, notification);

            // 初始化TTS参数
            initTts();
        }
        registerPhoneStateListener();
        ServiceState.getInstance().running = true;
        int controlCommand = intent.getIntExtra("controlCommand", 3);
        handleControlCommand(controlCommand, intent);
        return START_REDELIVER_INTENT;
    }

    /**
     * Focus is requested first; the engine is resumed only from one of the two pause states, so
     * resuming while idle or playing does nothing.
     */
    private void resumePlayback() {
        requestAudioFocus();
        if (ttsEngine != null && (playState == TtsStatusEnum.PAUSE_AUTO_RESUME || playState == TtsStatusEnum.PAUSE)) {
            ttsEngine.resume();
        }
    }

    /**
     * Asks the system for focus only when no listener exists yet; while one is held the call does
     * nothing, which lets feedSpeechQueue call it before every segment.
     */
    private void requestAudioFocus() {
        if (audioManager == null) {
            audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        }
        if (audioFocusListener == null) {
            audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focuChange) {
                    switch (focuChange) {
                        case AudioManager.AUDIOFOCUS_LOSS:
                            // Permanent loss pauses with isAuto true and clears the listener
                            // field, so the next requestAudioFocus makes a fresh request.
                            if (playState == TtsStatusEnum.PLAYING || playState == TtsStatusEnum.PLAYING_ERROR) {
                                pauseSpeaking(true);
                            }
                            audioFocusListener = null;
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT://短暂丢失焦点
                            if (playState == TtsStatusEnum.PLAYING || playState == TtsStatusEnum.PLAYING_ERROR) {
                                pauseSpeaking(true);
                            }
                            break;
                        case AudioManager.AUDIOFOCUS_GAIN:
                        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT://获取短暂焦点
                            // Regaining focus resumes only an automatic pause, never a user pause.
                            if (playState == TtsStatusEnum.PAUSE_AUTO_RESUME) {
                                resumePlayback();
                            }
                            break;

                    }
                }
            };
            // Up to Android 8.1 the stream-based request is used; later versions build an
            // AudioFocusRequest for spoken media that accepts delayed gain.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN);
            } else {
                AudioAttributes playbackAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)//区分用户输入提示音和音乐播放
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();
                AudioFocusRequest focusRequest =
                        new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                                .setAudioAttributes(playbackAttributes)
                                .setAcceptsDelayedFocusGain(true)
                                .setOnAudioFocusChangeListener(audioFocusListener)
                                .build();

                audioManager.requestAudioFocus(focusRequest);
            }
        }
    }

    /**
     * Stops speech and drops queued segments, then loads the neighbouring chapter from offset 0;
     * the answer arrives in onChapterLoaded, which starts speaking it. The engine is stopped only
     * when something is not idle.
     */
    private void skipChapter(boolean isNext) {
        //清除队列
        if (ttsEngine != null) {
            speechQueue.clear();
            if (playState != TtsStatusEnum.IDLE) {
                ttsEngine.stop();
            }
        }

        int selectIndex = isNext ? (chapterIndex + 1) : chapterIndex - 1;
        chapterOffset = 0;
        chapterLoader.loadChapter(bookId, selectIndex, chapterOffset);
    }

    /**
     * 注册电话状态监听
     */
    private void registerPhoneStateListener() {
        // Registered once per service; later start commands return here because telephonyManager
        // is already set. An exception during registration is caught and ignored.
        if (telephonyManager != null) {
            return;
        }
        try {
            telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            if (null == telephonyManager) {
                return;
            }
            phoneStateListener = new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String incomingNumber) {
                    switch (state) {
                        // Call end resumes only an automatic pause; ringing pauses, marking it
                        // automatic unless the user had paused. Other call states change nothing.
                        case TelephonyManager.CALL_STATE_IDLE://挂断或无来电
                            if (playState == TtsStatusEnum.PAUSE_AUTO_RESUME) {
                                resumePlayback();
                            }
                            break;
                        case TelephonyManager.CALL_STATE_RINGING://电话拨入，有来电
                            if (playState == TtsStatusEnum.PAUSE) {
                                pauseSpeaking(false);
                            } else {
                                pauseSpeaking(true);
                            }
                            break;
                    }
                    super.onCallStateChanged(state, incomingNumber);
                }
            };
            //注册监听
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception e) {
        }
    }



    /**
     * finishSignaled is true from the start of a "finish" utterance until it ends, so repeated
     * toggles while the hint is spoken do not queue it again. true selects the latest-chapter
     * hint.
     */
    private void announceBookEnd(boolean isLatestChapter) {
        if (finishSignaled) {
            return;
        }
        if (ttsEngine != null) {
            if (isLatestChapter) {
                ttsEngine.speak(latestChapterEndedHint, "finish");
            } else {
                ttsEngine.speak(lastChapterEndedHint, "finish");
            }
        }
    }

    /**
     * Dispatches the numeric commands: 1 pause (or stop while a hint is speaking), 2 resume or
     * restart, 3 play a book chapter at an offset, 4 stop, 5 toggle, 6 and 7 previous and next
     * chapter, 8 stop the service, 9 speed, 10 speaker, 11 sleep timer, 12 resend chapter state.
     * Commands 1, 2, 4 to 8 read nothing from the intent, so the public controls pass null for
     * some of them.
     */
    private void handleControlCommand(int controlCommand, Intent intent) {
        Log.e("switchControl", "switchControl" + controlCommand);
        if (3 == controlCommand) {
            String newBookId = intent.getStringExtra("bookId");
            int index = intent.getIntExtra("chapterIndex", -1);
            //当前章节播放到的字数
            chapterOffset = intent.getIntExtra("chapterOffset", -1);
            playChapter(newBookId, index, chapterOffset);
        } else if (controlCommand == 6) {
            skipChapter(false);
        } else if (controlCommand == 7) {
            skipChapter(true);
        } else if (controlCommand == 1) {
            // A hint being spoken (PLAYING_ERROR) is stopped instead of paused.
            if (playState == TtsStatusEnum.PLAYING_ERROR) {
                if(ttsEngine != null){
                    ttsEngine.stop();
                }
            }else{
                pauseSpeaking(true);
            }
        } else if (controlCommand == 2) {
            if (playState == TtsStatusEnum.PAUSE || playState == TtsStatusEnum.PAUSE_AUTO_RESUME) {
                resumePlayback();
            } else if (playState == TtsStatusEnum.IDLE) {

                // When idle, a missing or locked current chapter is reloaded so the lock handling
                // runs again; otherwise the cached text is spoken again from chapterOffset.
                if (currentChapter == null || "0".equals(currentChapter.getChapter_info().getCan_view())) {
                    chapterLoader.loadChapter(bookId, chapterIndex, chapterOffset);
                } else {
                    speakChapterText(playingText, bookId, chapterIndex, chapterOffset, currentChapter);
                }
            }
        } else if (4 == controlCommand) {

            if (ttsEngine != null) {
                ttsEngine.stop();
            }
        } else if (5 == controlCommand) {
            if (currentChapter != null) {
                if ("0".equals(currentChapter.getChapter_info().getCan_view())) {
                    // 锁定章节
                    ToastUtils.showToastShort("当前为解锁章节，需解锁后才能继续畅听");
                    return;
                } else if (autoAdvanceState == 2) {
                    // 书籍已播放到最新，书籍已播完
                    boolean isEnd = "0".equals(currentChapter.getBook_info().getEnd());
                    announceBookEnd(isEnd);
                    return;
                }
            }
            //暂停
            if (playState == TtsStatusEnum.PLAYING) {
                pauseSpeaking(false);
            } else if (playState == TtsStatusEnum.PAUSE || playState == TtsStatusEnum.PAUSE_AUTO_RESUME) {
                resumePlayback();
            } else if (playState == TtsStatusEnum.IDLE) {
                //播放
                if (currentChapter == null) {
                    chapterLoader.loadChapter(bookId, chapterIndex, chapterOffset);
                } else {
                    speakChapterText(playingText, bookId, chapterIndex, chapterOffset, currentChapter);
                }
            }
        } else if (controlCommand == 8) {
            //终止服务
            stopSelf();

        } else if (controlCommand == 9) {
            if (ttsEngine != null) {
                speechQueue.clear();
                // The old state is captured before stop because the onStopped callback sets IDLE;
                // only speech that was playing is restarted, from chapterOffset, at the new speed.
                // Example: changeSpeed(1.5f) sends round(7.5) = 8; a missing extra gives 5.
                TtsStatusEnum oldPlayState = playState;
                ttsEngine.stop();

                int speed = intent.getIntExtra("controlValue", 5);
                ttsEngine.setSpeed(speed);
                if (oldPlayState == TtsStatusEnum.PLAYING) {
                    speakChapterText(playingText, bookId, chapterIndex, chapterOffset, currentChapter);
                }
            }
        } else if (controlCommand == 10) {
            if (ttsEngine != null) {
                speechQueue.clear();

                SpeakerEnum speaker = SpeakerEnum.mapOf(intent.getStringExtra("controlValue"));

                // Same pattern as speed: the speaker id from controlValue is mapped through
                // SpeakerEnum and applied between stop and restart.
                TtsStatusEnum oldPlayState = playState;
                ttsEngine.stop();

                ttsEngine.setSpeaker(speaker);
                if (oldPlayState == TtsStatusEnum.PLAYING) {
                    speakChapterText(playingText, bookId, chapterIndex, chapterOffset, currentChapter);
                }
            }
        } else if (11 == controlCommand) {
            // -1 cancels the timer and posts a SleepTimerEvent of 0, -2 means stop after this
            // chapter and posts -2, and both first cancel the loader's timer; any other value goes
            // to the loader as seconds, including 0 when the extra is missing. With -2,
            // onSpeechStart stops preloading and the chapter-end branch of onSpeechFinish resets
            // it to -1.
            sleepTimer = intent.getLongExtra("controlValue", 0);

            if (sleepTimer == -1) {
                chapterLoader.cancelLoad();

                // 取消定时停止播放
                SleepTimerEvent sleepTimerEvent = new SleepTimerEvent(0L);
                EventBus.getDefault().post(sleepTimerEvent);
            } else if (sleepTimer == -2) {
                chapterLoader.cancelLoad();

                SleepTimerEvent sleepTimerEvent = new SleepTimerEvent(-2L);
                EventBus.getDefault().post(sleepTimerEvent);
            } else {
                chapterLoader.startSleepTimer(sleepTimer);
            }
        } else if (12 == controlCommand) {
            if (currentChapter == null) {
                return;
            }
            // Resends the current chapter with navigation: next is enabled while chapterIndex + 1
            // is below the chapter count cnum (and stays true if cnum is not a number), previous
            // from index 1. Example: cnum "10" and chapterIndex 9 give hasNext false.
            PlaybackEvent playbackEvent = new PlaybackEvent(AudioBookEventEnum.UPDATE_CHAPTER, playState, bookId, chapterIndex, chapterOffset, 0, currentChapter);
            boolean hasNext = true;
            try {
                hasNext = chapterIndex + 1 < Integer.parseInt(currentChapter.getBook_info().getCnum());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            playbackEvent.setChapterNavigation(hasNext, chapterIndex >= 1);
            EventBus.getDefault().post(playbackEvent);


            // The boolean extra becomes handleLockedChapter's fourth argument, isLocked, so for a
            // locked current chapter true reloads it through the loader instead of only posting a
            // lock event; the third argument false keeps the lock hint silent.
            boolean updateNotificationSmallView = intent.getBooleanExtra("controlValue", true);
            handleLockedChapter(chapterIndex, currentChapter, false, updateNotificationSmallView);
        }
    }

    /**
     * 初始化tts
     */
    private void initTts() {
        // Runs the engine init once per service; any init code other than 0 ends the service.
        if (ttsReady) {
            return;
        }
        String speaker = SharedPreUtils.getInstance().getString("speaker");
        // Speed is kept as a string preference, the times of the normal speed the speed dialog saves
        // ("1.5"); the engine takes 5 for the normal speed, as in changeSpeed. An empty value falls back to "1".
        String speed = SharedPreUtils.getInstance().getString("speaker_speed", "1");
        if (TextUtils.isEmpty(speed)) {
            speed = "1";
        }

        // The speed preference is multiplied by 5 and rounded: "1.5" gives 8, "1" gives 5. Online
        // mode is requested, and the speaker preference is mapped through SpeakerEnum.
        TtsParams ttsParams = TtsParams.builder.setMode(TtsMode.ONLINE).setSpeaker(SpeakerEnum.mapOf(speaker)).setSpeed(Math.round(Float.parseFloat(speed) * 5)).build();
        ttsEngine.init(this, ttsParams, new TtsListener() {
            @Override
            public void onInit(int code, String message) {
                ttsReady = code == 0;
                if (!ttsReady) {
                    stopSelf();
                }
            }

            @Override
            public void onSynthesizeStart(String s) {
            }

            @Override
            public void onSynthesizeFinish(String s) {
                Logger.d("speech synthesize  uid=" + s);
                // Each finished synthesis pulls one more segment from the queue; onSpeechFinish
                // and onResume pull one as well.
                feedSpeechQueue(1);
            }

            @Override
            public void onSpeechStart(String uid) {
                if (uid == null) {
                    return;
                }
                Logger.d("speech synthesize start uid=" + uid);

                // The end-of-book hint only raises finishSignaled; it carries no position.
                if (uid.endsWith("finish")) {
                    finishSignaled = true;
                    return;
                }

                // Ids ending in "error" are spoken hints (lock notices, the removed-book hint,
                // loader messages); they set PLAYING_ERROR and refresh the notification but post
                // no progress and save no record.
                boolean isError = uid.endsWith("error");

                if (!isError) {
                    playState = TtsStatusEnum.PLAYING;
                } else {
                    playState = TtsStatusEnum.PLAYING_ERROR;
                    //刷新
                    refreshNotification(currentChapter);
                }
                // Ids are "chapter-offset-length-bookId" plus an optional "-end" or "-error"; e.g.
                // "12-340-45-abc" starts a 45-character segment at offset 340 of chapter 12.
                String[] info = uid.split("-");
                if (info.length >= 4) {
                    try {
                        int chapIndex = Integer.parseInt(info[0]);
                        int offset = Integer.parseInt(info[1]);
                        int progress = Integer.parseInt(info[2]);
                        // chapterOffset follows the start of each segment, so restarts and
                        // getCurrentSeek use the segment now being heard.
                        chapterOffset = offset;
                        // 不是当前播放的章节
                        if (chapIndex != chapterIndex
                                || !TextUtils.equals(info[3], bookId)
                                || playingText == null) {
                            // A segment from another chapter or book, or one started before any
                            // text was current, means the pending chapter has begun;
                            // setCurrentChapter promotes pendingText and pendingChapter to
                            // current.
                            Logger.d("speech synthesize start change chapter=" + uid);
                            // 改变了当前章节
                            setCurrentChapter(chapIndex, pendingChapter);
                        }

                        // Hints stop here, after offset and chapter were updated; a lock notice
                        // "13-0-0-abc-error" thus moves chapterIndex to 13 at offset 0 when a
                        // pending chapter is set.
                        if (isError) {
                            return;
                        }

                        PlaybackEvent playbackEvent = new PlaybackEvent(AudioBookEventEnum.PLAYING, playState, bookId, chapterIndex, offset, progress, currentChapter);
                        // Kept for getAudioEvent.
                        lastPlayingEvent = playbackEvent;
                        EventBus.getDefault().post(playbackEvent);

                        // 保存阅读记录
                        ReadRecordEntity record = new ReadRecordEntity(bookId, chapterIndex, offset, progress, true);
                        if (currentChapter != null) {
                            BookChapterInfo.BookInfoDTO bookInfo = currentChapter.getBook_info();
                            if (bookInfo != null) {
                                record.setCoverThumb(bookInfo.getThumb());
                                record.setBookName(bookInfo.getName());
                            }
                        }
                        NovelDB.getInstance().getReadRecordDao().insert(record);

                        // Preloading starts once at most two segments remain queued, unless one is
                        // already under way (state 1), the timer says stop after this chapter
                        // (-2), or this is the last chapter by cnum. Example: chapterIndex 4 with
                        // cnum "5" gives 5 < 5 false, so nothing loads. onChapterLoaded appends
                        // the loaded chapter's segments behind the current ones.
                        boolean needPreloadNextChapter = autoAdvanceState != 1
                                && sleepTimer != -2
                                && speechQueue.size() <= 2
                                && !isError
                                && (chapterIndex + 1) < Integer.parseInt(currentChapter.getBook_info().getCnum());
                        if (needPreloadNextChapter) {
                            autoAdvanceState = 1;
                            chapterLoader.loadChapter(bookId, chapterIndex + 1, 0);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSpeechProgressChanged(String uid, int index) {
                if (uid == null) {
                    return;
                }
                // 错误提示不上报进度
                if (uid.endsWith("error")) {
                    return;
                }

                // 结束
                if (uid.endsWith("finish")) {
                    return;
                }

                String[] info = uid.split("-");
                if (info.length >= 4) {
                    try {
                        int totalProgress = Integer.parseInt(info[2]);
                        // Position is chapterOffset, the start of the segment being heard, plus
                        // the engine's index inside it; e.g. offset 340 and index 12 report 352,
                        // with the segment length as the third value.
                        PlaybackEvent playbackEvent = new PlaybackEvent(AudioBookEventEnum.PROGRESS, playState, bookId, chapterIndex, chapterOffset + index, totalProgress, currentChapter);
                        EventBus.getDefault().post(playbackEvent);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }



            @Override
            public void onSpeechFinish(String utteranceId) {
                // A null id and the end-of-book hint both go IDLE and post FINISH, the end hint
                // also clearing finishSignaled. A finished error hint sets PAUSE_AUTO_RESUME,
                // which resume commands, call end, headset connection and focus gain all treat as
                // resumable.
                Logger.d("speech finish  uid=" + utteranceId);

                // 停止
                if (utteranceId == null) {
                    playState = TtsStatusEnum.IDLE;

                    PlaybackEvent playbackEvent = new PlaybackEvent(AudioBookEventEnum.FINISH, playState, bookId, chapterIndex, chapterOffset, 0, currentChapter);
                    EventBus.getDefault().post(playbackEvent);
                } else if (utteranceId.endsWith("finish")) {
                    finishSignaled = false;
                    playState = TtsStatusEnum.IDLE;
                    PlaybackEvent playbackEvent = new PlaybackEvent(AudioBookEventEnum.FINISH, playState, bookId, chapterIndex, chapterOffset, 0, currentChapter);
                    EventBus.getDefault().post(playbackEvent);
                } else if (utteranceId.endsWith("error")) {
                    playState = TtsStatusEnum.PAUSE_AUTO_RESUME;
                    PlaybackEvent playbackEvent = new PlaybackEvent(AudioBookEventEnum.FINISH, playState, bookId, chapterIndex, chapterOffset, 0, currentChapter);
                    EventBus.getDefault().post(playbackEvent);
                } else {
                    //下一片段
                    feedSpeechQueue(1);

                    // 本章最后一个片段播放完毕
                    if (utteranceId.endsWith("end")) {
                        // The "-end" segment closes the chapter: state goes IDLE, a
                        // stop-after-chapter timer is cleared, and FINISH plus a final PROGRESS at
                        // chapterOffset + length, the chapter's end, are posted before deciding
                        // what follows.
                        playState = TtsStatusEnum.IDLE;

                        // 播放完本章后停止
                        if (sleepTimer == -2) {
                            // 取消定时停止播放
                            SleepTimerEvent sleepTimerEvent = new SleepTimerEvent(0L);
                            EventBus.getDefault().post(sleepTimerEvent);
                            sleepTimer = -1;
                        }

                        PlaybackEvent playbackEvent = new PlaybackEvent(AudioBookEventEnum.FINISH, playState, bookId, chapterIndex, chapterOffset, 0, currentChapter);
                        EventBus.getDefault().post(playbackEvent);

                        String[] info = utteranceId.split("-");
                        if (info.length >= 4) {
                            try {
                                int totalProgress = Integer.parseInt(info[2]);
                                PlaybackEvent playbackProgressEvent = new PlaybackEvent(AudioBookEventEnum.PROGRESS, playState, bookId, chapterIndex, chapterOffset + totalProgress, totalProgress, currentChapter);
                                EventBus.getDefault().post(playbackProgressEvent);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        // After the last chapter by cnum the end hint is spoken and
                        // autoAdvanceState becomes 2, which makes the toggle command repeat the
                        // hint. Example: chapterIndex 9 and cnum "10" give 10 >= 10.
                        if (currentChapter != null
                                && currentChapter.getBook_info() != null
                                && (chapterIndex + 1) >= Integer.parseInt(currentChapter.getBook_info().getCnum())) {
                            //已到达最后一章
                            boolean isEnd = "0".equals(currentChapter.getBook_info().getEnd());
                            announceBookEnd(isEnd);
                            autoAdvanceState = 2;
                        } else if (pendingChapter != null && !"1".equals(pendingChapter.getBook_info().getStatus())) {
                            // 书籍下架
                            if (ttsEngine != null) {
                                // A removed book (status not "1") cuts off anything already queued
                                // and speaks the removal hint instead, then posts BOOK_DOWN
                                // carrying pendingChapter.
                                ttsEngine.stop();
                                speechQueue.clear();

                                ttsEngine.speak(bookRemovedHint, "error");
                            }

                            PlaybackEvent playbackPayEvent = new PlaybackEvent(AudioBookEventEnum.BOOK_DOWN, playState, bookId, chapterIndex, chapterOffset, 0, pendingChapter);
                            EventBus.getDefault().post(playbackPayEvent);
                        } else {
                            // 下一章节内容为空或售价未知
                            if (pendingChapter != null
                                    && (pendingChapter.getChapter_info() == null
                                    || (pendingChapter.getCoin_info() != null && "?".equals(pendingChapter.getCoin_info().getCoin_need())))) {

                                // A next chapter without chapter_info, or priced "?", is skipped:
                                // its server message, if any, is spoken as a hint and the chapter
                                // after it (index + 2) is loaded.
                                if (ttsEngine != null) {
                                    ttsEngine.stop();
                                    speechQueue.clear();

                                    if (pendingChapter.getShowMsg() != null && !TextUtils.isEmpty(pendingChapter.getShowMsg().getMsg())) {
                                        ttsEngine.speak(pendingChapter.getShowMsg().getMsg(), "error");
                                    }
                                }

                                chapterLoader.loadChapter(bookId, chapterIndex + 2, 0);
                            } else {
                                // Otherwise the preloaded chapter goes through lock handling with
                                // the hint allowed; an unlocked one returns at once there, its
                                // segments already queued by onChapterLoaded.
                                handleLockedChapter(chapterIndex + 1, pendingChapter, true, false);
                            }
                        }
                    }
                }
            }


            @Override
            public void onError(String utteranceId, int errorCode, String errorDesc) {
                // Chapter speech that fails pauses automatically; a failing hint, or a failure
                // with no id, just goes IDLE.
                ToastUtils.showToastShort("语音加载失败，请稍后重试");
                if (utteranceId != null && !utteranceId.endsWith("error")) {
                    pauseSpeaking(true);
                } else {
                    playState = TtsStatusEnum.IDLE;
                }
            }

            @Override
            public void onStopped() {
                // Any stop reports IDLE with the last known position.
                playState = TtsStatusEnum.IDLE;
                PlaybackEvent playbackEvent = new PlaybackEvent(AudioBookEventEnum.STOP, playState, bookId, chapterIndex, chapterOffset, 0, currentChapter);
                EventBus.getDefault().post(playbackEvent);
            }

            @Override
            public void onSpeechData(String s, byte[] bytes, int i) {
            }

            @Override
            public void onPause(boolean isAuto) {
                // The pause kind is set here, not in pauseSpeaking, and the notification is
                // redrawn with it.
                playState = isAuto ? TtsStatusEnum.PAUSE_AUTO_RESUME : TtsStatusEnum.PAUSE;
                PlaybackEvent playbackEvent = new PlaybackEvent(AudioBookEventEnum.PAUSE, playState, bookId, chapterIndex, chapterOffset, 0, currentChapter);
                EventBus.getDefault().post(playbackEvent);
                refreshNotification(currentChapter);
            }

            @Override
            public void onResume() {
                playState = TtsStatusEnum.PLAYING;
                PlaybackEvent playbackEvent = new PlaybackEvent(AudioBookEventEnum.RESUME, playState, bookId, chapterIndex, chapterOffset, 0, currentChapter);
                EventBus.getDefault().post(playbackEvent);
                refreshNotification(currentChapter);
                // Resuming also pulls one queued segment.
                feedSpeechQueue(1);


            }
        });
    }

    /**
     * 加载文本播放
     *
     * @param newBookId    书籍ID
     * @param index        书籍章节
     * @param chapterOffset 书籍当前章节已播放长度offset
     */
    private void playChapter(String newBookId, int index, int chapterOffset) {
        // Stops and clears first, then reuses the cached playingText only when the same book and
        // chapter are already current and unlocked; anything else goes through the loader. seek
        // relies on this to restart the current chapter at a new offset without a fetch, e.g.
        // seek(500) speaks playingText from offset 500.
        boolean isSameBookId = TextUtils.equals(newBookId, bookId);
        boolean isSameChapterIndex = chapterIndex == index;
        if (ttsEngine != null) {
            speechQueue.clear();
            ttsEngine.stop();
        }
        // A new start clears both a preload under way and the end-reached state.
        autoAdvanceState = 0;
        if (isSameBookId && isSameChapterIndex && currentChapter != null && index > -1) {
            // 未解锁
            if ("0".equals(currentChapter.getChapter_info().getCan_view())) {
                chapterLoader.loadChapter(newBookId, index, chapterOffset);
            } else {
                speakChapterText(playingText, newBookId, index, chapterOffset, currentChapter);
            }
        } else {
            chapterLoader.loadChapter(newBookId, index, chapterOffset);
        }
    }

    /**
     * Only playing speech, normal or hint, is paused; isAuto marks the pause as resumable by
     * calls, headsets and focus.
     */
    private void pauseSpeaking(boolean isAuto) {
        if (ttsEngine != null) {
            if (playState == TtsStatusEnum.PLAYING || playState == TtsStatusEnum.PLAYING_ERROR) {
                ttsEngine.pause(isAuto);
            }
        }
    }

    /**
     * 开始播放文本
     *
     * @param text        播放的文本
     * @param bookId      书籍ID
     * @param index       第几章节
     * @param chapterOffset 从什么位置播放
     * @param chapterInfo 章节信息
     */
    private void speakChapterText(String text, String bookId, int index, int chapterOffset, BookChapterInfo chapterInfo) {
        // pendingText is set before the empty check, so setCurrentChapter later promotes whatever
        // text was last requested.
        this.pendingText = text;
        if (TextUtils.isEmpty(text)) {
            return;
        }
        //未初始化完成时
        if (!this.ttsReady) {
            // While the engine is not ready, the call is retried on the main thread 50 ms later,
            // until five retries have been scheduled.
            if (retryCount >= 5) {
                return;
            }
            retryCount++;
            if (this.handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            //重试再获取
            handler.postDelayed(() -> speakChapterText(text, bookId, index, chapterOffset, chapterInfo), 50);
            return;
        }
        if (ttsEngine == null) {
            return;
        }
        // Offsets count chapter characters with newlines removed, since split drops them; split
        // also drops trailing empty strings, so isLast marks the last paragraph kept. Example with
        // chapterOffset 50 and paragraphs of 30 and 40 characters: the first is skipped (30 <=
        // 50), the second is cut to its last 20 characters and queued at offset 50. A negative
        // offset queues every paragraph from 0.
        int sentencePosition = 0;
        // 按换行符分割段落
        String[] paragraphs = text.split("\n");
        for (int i = 0; i < paragraphs.length; i++) {
            int length;
            //当前段落未播放结束
            if (sentencePosition < chapterOffset) {
                if (sentencePosition + paragraphs[i].length() <= chapterOffset) {
                    //整段已播放，跳过
                    length = paragraphs[i].length();
                } else {
                    //跳过已播放部分
                    paragraphs[i] = paragraphs[i].substring(chapterOffset - sentencePosition);
                    sentencePosition = chapterOffset;//段落开始位置
                    //段落 | 章节 | 开始位置 | 是否最后一段
                    enqueueSegments(paragraphs[i], bookId, index, sentencePosition,
                            i == paragraphs.length - 1);
                    length = paragraphs[i].length();
                }
            } else {
                // 完整段落播放
                enqueueSegments(paragraphs[i], bookId, index, sentencePosition,
                        i == paragraphs.length - 1);
                length = paragraphs[i].length();
            }
            //移动到下一段落起始位置
            sentencePosition += length;
        }
        // Unless the user paused, the first segment is handed over at once; when paused nothing
        // starts speaking, so the chapter is made current here because no onSpeechStart will do
        // it.
        if (playState != TtsStatusEnum.PAUSE) {
            feedSpeechQueue(1);
        } else {
            //更新当前播放的章节
            setCurrentChapter(index, chapterInfo);
        }
    }

    /**
     * 从队列中取出片段交给TTS播放
     *
     * @param count 最多取出的片段数
     */
    private void feedSpeechQueue(int count) {
        // Requests focus, then hands up to count segments to the engine in queue order; every
        // caller in this service passes 1.
        if (ttsEngine == null) {
            return;
        }

        if (speechQueue.size() == 0) {
            return;
        }
        requestAudioFocus();
        for (int i = 0; i < count; i++) {
            if (speechQueue.size() > 0) {
                SpeechSegment speech = speechQueue.poll();
                if (speech == null) {
                    return;
                }
                ttsEngine.speak(speech.text, speech.utteranceId);
            }
        }
    }

    /**
     * 将文本加入队列
     */
    private void enqueueSegments(String paragraph, String bookId, int index, int indexInParagraph, boolean isLast) {
        // The length is measured on the same untrimmed paragraph the substrings come from, so the
        // chunks cover all of it.
        int paragraphLength = paragraph.length();

        // Each 60-character window is cut after its last punctuation mark; the regex maps Unicode
        // and ASCII punctuation to "?" so one lastIndexOf finds it, and a window without any is
        // taken whole. Example: 130 characters with a comma at index 44 give chunks 0-45, then
        // 45-105 with no punctuation, then the last 25.
        int charProgress = 0;
        while (true) {
            int remaining = paragraphLength - charProgress;
            // 剩余文字不超过单段上限，整体加入队列
            if (remaining <= maxChunkLength) {
                // 最后
                if (isLast) {
                    // The tail chunk's length field is remaining, and only the last paragraph's
                    // tail gets "-end", which onSpeechFinish uses to detect the end of the
                    // chapter.
                    speechQueue.add(new SpeechSegment(paragraph.substring(charProgress, paragraphLength),
                            String.format("%s-%s-%s-%s-end", index, indexInParagraph + charProgress, remaining, bookId)));
                } else {
                    speechQueue.add(new SpeechSegment(paragraph.substring(charProgress, paragraphLength),
                            String.format("%s-%s-%s-%s", index, indexInParagraph + charProgress, remaining, bookId)));
                }
                return;
            }
            // 文本使用占位符替换所有标点（包括中文和英文），取最后一个标点之后的位置
            int lastSymbol = paragraph.substring(charProgress, charProgress + maxChunkLength)
                    .replaceAll("[\\p{P}\\p{Punct}]", "?").lastIndexOf("?") + 1;
            //假如当前文字中没有标点符号，取满一段
            if (lastSymbol == 0) {
                lastSymbol = maxChunkLength;
            }
            // The id's second field is the chunk's chapter offset, indexInParagraph +
            // charProgress, and its third the chunk length.
            int chunkEnd = charProgress + lastSymbol;
            //将文本加入队列
            speechQueue.add(new SpeechSegment(paragraph.substring(charProgress, chunkEnd),
                    String.format("%s-%s-%s-%s", index, indexInParagraph + charProgress, lastSymbol, bookId)));
            // 结束
            if (chunkEnd >= paragraphLength) {
                break;
            }
            charProgress = chunkEnd;
        }
    }

    /**
     * 切换当前播放的章节并保存阅读记录
     *
     * @param chapterIndex 章节索引
     * @param chapterInfo  章节信息
     */
    private void setCurrentChapter(int chapterIndex, BookChapterInfo chapterInfo) {
        // Commits a chapter switch: chapterIndex comes from the argument and the book id from
        // chapterInfo, but currentChapter and playingText are taken from pendingChapter and
        // pendingText, which are then cleared. It also reports the chapter and lock flag to the
        // loader, refreshes the notification, resets auto-advance and saves a read record at
        // offset 0.
        if (chapterInfo == null) {
            return;
        }
        this.chapterIndex = chapterIndex;
        this.bookId = chapterInfo.getBook_info().getId();

        boolean locked = "0".equals(chapterInfo.getChapter_info().getCan_view());
        chapterLoader.updateBookInfo(this.bookId, this.chapterIndex + 1, locked ? 0 : 1);

        //更新当前章节对象
        playingText = pendingText;
        currentChapter = pendingChapter;
        pendingText = null;
        pendingChapter = null;

        refreshNotification(currentChapter);//刷新通知栏

        autoAdvanceState = 0;
        //更新播放状态以及监听播放进度
        chapterLoader.updatePlayState(playState, currentChapter);

        // 保存阅读记录
        ReadRecordEntity record = new ReadRecordEntity(bookId, this.chapterIndex, 0, 0, true);
        if (currentChapter != null) {
            BookChapterInfo.BookInfoDTO bookInfo = currentChapter.getBook_info();
            if (bookInfo != null) {
                record.setCoverThumb(bookInfo.getThumb());
                record.setBookName(bookInfo.getName());
            }
        }
        NovelDB.getInstance().getReadRecordDao().insert(record);

        new NovelStatisticBuilder().setEid("9")
                .addExtendParams("type", "listen")
                .upload();
    }

    @Override
    public void onChapterLoadStarted(String s, int i) {

    }

    /**
     * 在加载完成后回调
     *
     * @param index     第几章
     * @param chapterOffset 当前章节播放到的位置
     * @param info      书籍信息
     * @param isAto     是否自动
     */
    @Override
    public void onChapterLoaded(int index, int chapterOffset, BookChapterInfo info, boolean isAto) {
        // Every loaded chapter first becomes pendingChapter; it turns current when its first
        // segment starts speaking or, while paused, directly in speakChapterText.
        if (info == null) {
            return;
        }
        this.pendingChapter = info;

        BookChapterInfo.ChapterInfoDTO tmpChapterInfo = info.getChapter_info();
        //可阅读
        boolean canView = !"0".equals(tmpChapterInfo.getCan_view());
        if (canView) {
            //未指定播放位置时读取阅读记录
            if (chapterOffset < 0) {
                ReadRecordEntity record = NovelDB.getInstance().getReadRecordDao().queryByBookId(info.getBook_info().getId());
                if (record != null) {
                    chapterOffset = record.getChapterOffset();
                }
            }
            String text = tmpChapterInfo.getContent();
            // Paragraph tags become two ideographic spaces at the start and a newline at the end,
            // so speakChapterText splits on paragraph ends; the title is prepended as its own
            // first paragraph and its characters count toward offsets.
            text = text.replace("<text class='p'>", "\u3000\u3000");
            text = text.replace("<textclass='p'>", "\u3000\u3000");
            text = text.replace("</text>", "\n");
            speakChapterText(info.getChapter_info().getCharpterName() + "\n" + text, info.getBook_info().getId(), index, chapterOffset, info);
        } else {
            pendingText = null;
            // A locked chapter is handled only while not playing, with isAto as
            // handleLockedChapter's third argument; during playback it waits in pendingChapter for
            // the chapter-end branch of onSpeechFinish.
            if (playState == TtsStatusEnum.IDLE || playState == TtsStatusEnum.PAUSE || playState == TtsStatusEnum.PAUSE_AUTO_RESUME) {
                //章节信息|页面更新|是否锁定
                handleLockedChapter(index, info, isAto, false);
            }
        }
    }

    /**
     * Decides what to do with a locked chapter (can_view "0"); unlocked chapters return at once.
     * The third argument lets the lock hint be spoken when nothing is queued, and isLocked, where
     * checked, reloads the chapter through the loader instead of posting a lock event.
     */
    private void handleLockedChapter(int index, BookChapterInfo chapterInfo, boolean updateNotificationSmallView, boolean isLocked) {
        if (chapterInfo == null) {
            return;
        }

        BookChapterInfo.ChapterInfoDTO tmpChapterInfo = chapterInfo.getChapter_info();
        //非锁定章节无需处理
        if (!"0".equals(tmpChapterInfo.getCan_view())) {
            return;
        }

        BookChapterInfo.BookInfoDTO tmpBookInfo = chapterInfo.getBook_info();
        // vip counts a book vip value of 1 or 0; together with a chapter vip of 1 it selects the
        // VIP path.
        boolean vip = (tmpBookInfo.getVip() == 1 || tmpBookInfo.getVip() == 0);

        //VIP章节
        if (tmpChapterInfo.getVip() == 1 && vip) {
            BookChapterInfo.CoinInfo coinInfo = chapterInfo.getCoin_info();
            // Automatic purchase needs autoPay, a non-empty price and isIs_free true; with
            // totalCoin 30 and price "25" the chapter is fetched by cid, while 20 coins post
            // VIDEO_PAY_LOCK instead.
            if (coinInfo != null && AppApplication.autoPay
                    && !TextUtils.isEmpty(coinInfo.getCoin_need())
                    && coinInfo.isIs_free()) {
                //自动订阅
                int coinNeed = Integer.parseInt(coinInfo.getCoin_need());
                if (AppApplication.totalCoin >= coinNeed) {
                    //可订阅
                    String cid = chapterInfo.getChapter_info().getCid();
                    if (!TextUtils.isEmpty(cid)) {
                        chapterLoader.loadChapterByCid(bookId, cid, index);
                    }
                } else {
                    //不可订阅，余额不足
                    PlaybackEvent playbackEvent = new PlaybackEvent(AudioBookEventEnum.VIDEO_PAY_LOCK, playState, bookId, index, 0, 0, chapterInfo);
                    EventBus.getDefault().post(playbackEvent);
                    // The hint is spoken only with an empty queue and the caller's permission, so
                    // text still queued is not cut off by speakLockNotice, which stops the engine
                    // and clears the queue.
                    boolean needPlayLockAudio = speechQueue.size() == 0 && updateNotificationSmallView;
                    if (needPlayLockAudio) {
                        speakLockNotice(index);
                    }
                }
            } else if (isLocked) {  //需要提示锁定
                chapterLoader.loadChapterLocked(bookId, index, 0, updateNotificationSmallView);
            } else {

                PlaybackEvent playbackEvent = new PlaybackEvent(AudioBookEventEnum.VIDEO_LOCK, playState, bookId, index, 0, 0, chapterInfo);
                EventBus.getDefault().post(playbackEvent);

                boolean needPlayLockAudio = speechQueue.size() == 0 && updateNotificationSmallView;
                if (needPlayLockAudio) {
                    speakLockNotice(index);
                }
            }
            return;
        }

        BookChapterInfo.CoinInfo coinInfo = chapterInfo.getCoin_info();
        if (coinInfo != null) {
            String priceStr = coinInfo.getCoin_need();
            if (!TextUtils.isEmpty(priceStr)) {
                if (isLocked) {  //需要提示锁定
                    chapterLoader.loadChapter(bookId, index, 0);
                } else if (index > this.chapterIndex && AppApplication.autoPay && !"?".equals(priceStr)) {
                    // 后续章节满足条件时自动购买
                    int coinNeed = Integer.parseInt(priceStr);
                    if (AppApplication.totalCoin >= coinNeed) {
                        //可订阅
                        String cid = chapterInfo.getChapter_info().getCid();
                        if (!TextUtils.isEmpty(cid)) {
                            chapterLoader.loadChapterByCid(bookId, cid, index);
                        }
                    } else {
                        //不可订阅，余额不足
                        PlaybackEvent playbackEvent = new PlaybackEvent(AudioBookEventEnum.PAY_LOCK, playState, bookId, index, 0, 0, chapterInfo);
                        EventBus.getDefault().post(playbackEvent);

                        boolean needPlayLockAudio = speechQueue.size() == 0 && updateNotificationSmallView;
                        if (needPlayLockAudio) {
                            speakLockNotice(index);
                        }
                    }
                } else {

                    // Every other locked chapter with a price posts PAY_LOCK; one whose coin info
                    // or price is missing gets no event at all.
                    PlaybackEvent playbackEvent = new PlaybackEvent(AudioBookEventEnum.PAY_LOCK, playState, bookId, index, 0, 0, chapterInfo);
                    EventBus.getDefault().post(playbackEvent);

                    boolean needPlayLockAudio = speechQueue.size() == 0 && updateNotificationSmallView;
                    if (needPlayLockAudio) {
                        speakLockNotice(index);
                    }
                }
            }
        }
    }

    /**
     * Replaces current and queued speech with the lock hint said twice, joined by "。". Its id
     * "index-0-0-bookId-error" makes onSpeechStart treat it as a hint at offset 0 of the locked
     * chapter, and onSpeechFinish leave PAUSE_AUTO_RESUME afterwards.
     */
    private void speakLockNotice(int index) {
        if (ttsEngine == null) {
            return;
        }
        ttsEngine.stop();
        speechQueue.clear();

        String errorTag = String.format("%s-%s-%s-%s-error", index, 0, 0, bookId);
        ttsEngine.speak(String.format("%s。%s", lockedChapterHint, lockedChapterHint), errorTag);
    }

    /**
     * Resets to -1, the no-timer value that command 11 and getTimeCount also use.
     */
    @Override
    public void clearSleepTimer() {
        sleepTimer = -1;
    }

    /**
     * 刷新通知栏（封面|书籍名称|章节名称|播放状态）
     *
     * @param chapterInfo 章节信息
     */
    private void refreshNotification(final BookChapterInfo chapterInfo) {
        // The notification is built only once Glide delivers the cover, and it reads chapterIndex
        // and playState at that moment rather than when called. Next is enabled while chapterIndex
        // + 1 is below cnum, previous from index 1.
        if (chapterInfo == null) {
            return;
        }
        Glide.with(AppApplication.getApplication())
                .load(chapterInfo.getBook_info().getThumb())
                .placeholder(R.mipmap.bookreader_pre_icon)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        String chapterName = chapterInfo.getChapter_info().getCharpterName();
                        String bookName = chapterInfo.getBook_info().getName();
                        //封面img实例
                        Bitmap bitmap = BitmapUtils.drawable2Bitmap(resource);
                        boolean isCanNext = true;
                        try {
                            //根据当前播放的章节数+1
                            isCanNext = chapterIndex + 1 < Integer.parseInt(chapterInfo.getBook_info().getCnum());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        NotificationInfo info = new NotificationInfo(bitmap, chapterName, bookName, playState,
                                isCanNext, chapterIndex >= 1);
                        notificationHelper.updateNotification(info);
                    }
                });
    }


    /**
     * Binding is not offered; control goes through start intents or the public methods below.
     */
    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    // The controls AudioBookHelper calls on the running service.
    private PlaybackEvent lastPlayingEvent;
    /**
     * Set by changeSpeaker, or filled lazily by getCurrentSpeaker.
     */
    private AudioBookVoice currentSpeaker;

    /**
     * The public controls reuse the command codes: stop is 4, close 8, pauseAndResume 5,
     * processResume 2.
     */
    public void stop() {
        handleControlCommand(4, null);
    }

    public void close() {
        handleControlCommand(8, null);
    }

    public boolean isPlaying() {
        return playState == TtsStatusEnum.PLAYING;
    }

    public void pauseAndResume() {
        handleControlCommand(5, null);
    }

    /**
     * Unlike command 5, pauses directly as a user pause and never resumes.
     */
    public void pause() {
        pauseSpeaking(false);
    }

    public void processResume() {
        handleControlCommand(2, null);
    }

    /**
     * next and prev skip chapters as commands 7 and 6 do.
     */
    public void next() {
        skipChapter(true);
    }

    public void prev() {
        skipChapter(false);
    }

    /** speed: 0.5..2 times the normal speed (the engine's 5). */
    public void changeSpeed(float speed) {
        // Example: 0.5 gives round(2.5) = 3, and 2 gives 10.
        handleControlCommand(9, new Intent().putExtra("controlValue", Math.round(speed * 5)));
    }

    /** seconds: stop playing after them; -1 no timer, -2 after this chapter. */
    public void setTimeCount(long seconds) {
        handleControlCommand(11, new Intent().putExtra("controlValue", seconds));
    }

    /** Seconds left on the sleep timer; -2 after this chapter, -1 none. */
    public long getTimeCount() {
        // -2 is returned as is; otherwise the loader's count is reported, also when sleepTimer is
        // -1.
        return sleepTimer == -2 ? -2 : chapterLoader.getSleepSecondsLeft();
    }

    public java.util.List<AudioBookVoice> getAllSpeaker() {
        return AudioBookHelper.getInstance().getBdTtsVoice();
    }

    public void changeSpeaker(AudioBookVoice voice) {
        currentSpeaker = voice;
        // The voice id goes to command 10, where SpeakerEnum maps it.
        handleControlCommand(10, new Intent().putExtra("controlValue", voice.id));
    }

    public AudioBookVoice getCurrentSpeaker() {
        if (currentSpeaker == null) {
            // The stored speaker preference is mapped to its type and matched against each voice
            // id; with several matches the last wins, and with none null is returned and the
            // lookup repeats on the next call.
            String type = SpeakerEnum.mapOf(SharedPreUtils.getInstance().getString("speaker")).type;
            for (AudioBookVoice voice : getAllSpeaker()) {
                if (TextUtils.equals(voice.id, type)) {
                    currentSpeaker = voice;
                }
            }
        }
        return currentSpeaker;
    }

    /** lock false: the chapter that stopped playback was unlocked, the next may be fetched again. */
    public void notifyLock(boolean lock) {
        // Clearing autoAdvanceState lets onSpeechStart preload again and ends the end-reached
        // state.
        if (!lock) {
            autoAdvanceState = 0;
        }
    }

    public ServiceTypeEnum serviceRunningType() {
        return ServiceTypeEnum.BD_TTS;
    }

    /** Tells the screens the chapter and state again (sync: refresh the notification too). */
    public void syncChapterInfo(boolean sync) {
        // Runs command 12, passing sync as its controlValue.
        handleControlCommand(12, new Intent().putExtra("controlValue", sync));
    }

    public PlaybackEvent getAudioEvent() {
        return lastPlayingEvent;
    }

    /** The character offset in the chapter being spoken. */
    public int getCurrentSeek() {
        // Offset of the segment that last started, not of the exact character being spoken.
        return chapterOffset;
    }

    /** Speaks the current chapter from the given character offset. */
    public void seek(int offset) {
        // Goes through playChapter, which re-speaks the cached text when the chapter is current
        // and unlocked and loads it otherwise.
        playChapter(bookId, chapterIndex, offset);
    }
}
