/*
 * Gives app code one entry point to the audiobook playback service. Starting playback sends an
 * Intent to AudioBookServices, while every other control calls the running service directly
 * through a reference the service registers. The service must call audioBookBasicServicesStarted
 * once it is up and onAudioBookBasicServiceDestroy on teardown. Outside that window, controls
 * return without effect and getters return fallback values (false, null, -1, 0 or UNKNOWN). It
 * also supplies fixed speed and voice lists, reads resume positions from the read-record database,
 * and picks the speaker from saved preferences.
 */
package com.norlavio.reader.bookreader.audiobook;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.norlavio.reader.baselib.db.NovelDB;
import com.norlavio.reader.baselib.db.ReadRecordEntity;
import com.norlavio.reader.baselib.event.AudioEvent;
import com.norlavio.reader.baselib.utils.GsonUtils;
import com.norlavio.reader.baselib.utils.SharedPreUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton; all callers share the same basicServices reference and cached lists.
 */
public class AudioBookHelper {

    /**
     * Non-null only between the service's register and destroy callbacks; isRunning is just a null
     * check on this field.
     */
    private AudioBookServices basicServices;
    /**
     * Built lazily by getAllSpeed and then reused.
     */
    private List<AudioBookKV> speedList;
    /**
     * Built lazily by getBdTtsVoice; rebuilt whenever it is null or empty.
     */
    private List<AudioBookVoice> bdTtsVoices;


    /**
     * Intent extra keys; CONTROL_COMMAND carries one of the CMD_ codes below, the others carry the
     * playback position.
     */
    public static final String CONTROL_COMMAND = "controlCommand";
    public static final String CONTROL_VALUE = "controlValue";
    public static final String BOOK_ID = "bookId";
    public static final String CHAPTER_INDEX = "chapterIndex";
    public static final String CHAPTER_OFFSET = "chapterOffset";

    /**
     * Command codes placed in the CONTROL_COMMAND extra; values run 1 to 12, written in hex up to
     * 9 and in decimal from 10.
     */
    public static final int CMD_INIT = 0x1;
    public static final int CMD_PLAY = 0x2;
    public static final int CMD_SPEAK = 0x3;
    public static final int CMD_STOP = 0x4;
    public static final int CMD_PLAY_PAUSE = 0x5;
    public static final int CMD_PREV = 0x6;
    public static final int CMD_NEXT = 0x7;
    public static final int CMD_CLOSE = 0x8;
    public static final int CMD_SEEK = 0x9;
    public static final int CMD_SPEED = 10;
    public static final int CMD_TIMER = 11;
    public static final int CMD_SPEAKER = 12;

    private AudioBookHelper() {
    }

    /**
     * The instance is created once, when this method first touches the holder class, because class
     * initialization runs only once.
     */
    public static AudioBookHelper getInstance() {
        return INSTANCE.instance;
    }

    private static class INSTANCE {
        private static final AudioBookHelper instance = new AudioBookHelper();
    }

    /**
     * From Android O an app in the background cannot use startService, so startForegroundService
     * is used there instead.
     */
    private void build(Context context, int command, String bookId, int chapterIndex, int chapterOffset, String srcEid, String startPage) {
        Intent intent = getServiceIntent(context, command, bookId, chapterIndex, chapterOffset, srcEid, startPage);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Same start logic for a command that carries only the default extras from the short
     * getServiceIntent.
     */
    private void build(Context context, int command) {
        Intent intent = getServiceIntent(context, command);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    private Intent getServiceIntent(Context context, int command, String bookId, int chapterIndex, int chapterOffset, String srcEid, String startPage) {
        // A negative chapter index means: resume from the stored read record
        if (chapterIndex < 0) {
            ReadRecordEntity chapter = getAudioBook(bookId);
            // Without a stored record the index stays -1 and the offset is reset to 0. With a
            // record at chapter 5, offset 1200, the intent carries 5 and 1200 instead of the
            // caller's values.
            if (chapter == null) {
                chapterIndex = -1;
                chapterOffset = 0;
            } else {
                chapterIndex = chapter.getChapterIndex();
                chapterOffset = chapter.getChapterOffset();
            }
        }
        // Built on the short overload, so the srcEid and startPage puts below replace the default
        // values it sets.
        Intent intent = getServiceIntent(context, command);
        intent.putExtra(BOOK_ID, bookId);
        intent.putExtra(CHAPTER_INDEX, chapterIndex);
        intent.putExtra(CHAPTER_OFFSET, chapterOffset);
        intent.putExtra("srcEid", srcEid);
        intent.putExtra("startPage", startPage);
        return intent;
    }

    /**
     * Base intent addressed to AudioBookServices. The notification also uses it to build its
     * button PendingIntents. srcEid and startPage get fixed default strings here.
     */
    public Intent getServiceIntent(Context context, int command) {
        Intent intent = new Intent(context, AudioBookServices.class);
        intent.putExtra(CONTROL_COMMAND, command);
        intent.putExtra("srcEid", String.valueOf(9));
        intent.putExtra("startPage", String.valueOf(9));
        return intent;
    }

    /**
     * Goes through an Intent rather than basicServices, so it works even before the service has
     * registered. Pass a negative chapterIndex to resume from the stored read record.
     */
    public void speak(Context context, String bookId, int chapterIndex, int chapterOffset, String srcEid, String startPage) {
        build(context, CMD_SPEAK, bookId, chapterIndex, chapterOffset, srcEid, startPage);
    }

    public void stop(Context context) {
        // Like the controls below, this returns silently when no service is registered.
        if (!isRunning()) {
            return;
        }
        basicServices.stop();
    }

    public void close(Context context) {
        if (!isRunning()) return;
        basicServices.close();
    }

    public boolean isPlaying() {
        return basicServices == null ? false : basicServices.isPlaying();
    }

    public void pauseAndResume(Context context) {
        if (!isRunning()) return;
        basicServices.pauseAndResume();
    }

    public void pause(Context context) {
        if (!isRunning()) return;
        basicServices.pause();
    }

    public void resume(Context context) {
        if (!isRunning()) return;
        basicServices.processResume();
    }


    public void speakNext(Context context) {
        if (!isRunning()) return;
        basicServices.next();
    }

    public void speakPre(Context context) {
        if (!isRunning()) return;
        basicServices.prev();

    }

    /**
     * Compares keys as exact strings: "1" matches, but "1.0" or "1.00" finds nothing and returns
     * null.
     */
    public AudioBookKV getSpeed(String speed) {
        for (AudioBookKV speedKV : getAllSpeed()) {
            if (TextUtils.equals(speed, speedKV.key)) {
                return speedKV;
            }
        }
        return null;
    }

    /**
     * Returns the cached list itself, so any change a caller makes to it persists for later calls.
     */
    public List<AudioBookKV> getAllSpeed() {
        if (speedList == null) {
            speedList = new ArrayList<>();
            speedList.add(new AudioBookKV("0.5", "0.5倍数"));
            speedList.add(new AudioBookKV("0.75", "0.75倍数"));
            speedList.add(new AudioBookKV("1", "1.0倍数"));
            speedList.add(new AudioBookKV("1.25", "1.25倍数"));
            speedList.add(new AudioBookKV("1.5", "1.5倍数"));
            speedList.add(new AudioBookKV("1.75", "1.75倍数"));
            speedList.add(new AudioBookKV("2", "2.0倍数"));
        }
        return speedList;
    }

    public void setSpeed(Context context, float speed) {
        if (!isRunning()) return;
        basicServices.changeSpeed(speed);
    }

    public void setTimeCount(Context context, long timeCount) {

        if (!isRunning()) return;
        basicServices.setTimeCount(timeCount);
    }


    /**
     * Returns -1 when no service is registered.
     */
    public long getTimeCount() {
        return basicServices == null ? -1 : basicServices.getTimeCount();
    }

    /**
     * Fixed voices with ids "0" to "4". Ids "1" and "2" share voiceCode "2", and gender is 0 or 1
     * per entry. The result is never empty, which updateSpeaker relies on for its last fallback.
     */
    public List<AudioBookVoice> getBdTtsVoice() {
        if (bdTtsVoices != null && bdTtsVoices.size() > 0) {
            return bdTtsVoices;
        }
        bdTtsVoices = new ArrayList<>();
        AudioBookVoice voice = new AudioBookVoice("0", "温柔淑女音");
        voice.voiceCode = "1";
        voice.gender = 0;
        voice.source = "baidu_sdk";
        bdTtsVoices.add(voice);
        voice = new AudioBookVoice("1", "普通青年音");
        voice.voiceCode = "2";
        voice.gender = 1;
        voice.source = "baidu_sdk";
        bdTtsVoices.add(voice);
        voice = new AudioBookVoice("2", "开朗青年音");
        voice.voiceCode = "2";
        voice.gender = 1;
        voice.source = "baidu_sdk";
        bdTtsVoices.add(voice);
        voice = new AudioBookVoice("3", "磁性青叔音");
        voice.voiceCode = "3";
        voice.gender = 1;
        voice.source = "baidu_sdk";
        bdTtsVoices.add(voice);
        voice = new AudioBookVoice("4", "甜美少女音");
        voice.voiceCode = "4";
        voice.gender = 0;
        voice.source = "baidu_sdk";
        bdTtsVoices.add(voice);
        return bdTtsVoices;
    }


    /**
     * Returns null, not an empty list, when no service is registered.
     */
    public List<AudioBookVoice> getAllSpeaker() {
        return basicServices == null ? null : basicServices.getAllSpeaker();
    }

    public void setSpeaker(Context context, AudioBookVoice bookVoice) {
        if (!isRunning()) return;
        basicServices.changeSpeaker(bookVoice);
    }

    public AudioBookVoice getCurrentSpeaker() {
        return basicServices == null ? null : basicServices.getCurrentSpeaker();
    }

    public void notifyLock(boolean lock) {
        if (basicServices == null) return;
        basicServices.notifyLock(lock);
    }

    /**
     * Called by the service to make itself reachable; every direct control depends on this having
     * happened.
     */
    public void audioBookBasicServicesStarted(AudioBookServices basicServices) {
        this.basicServices = basicServices;
    }

    /**
     * Clearing the reference turns all later controls into no-ops until the service registers
     * again.
     */
    public void onAudioBookBasicServiceDestroy() {
        basicServices = null;
    }

    public boolean isRunning() {
        return basicServices != null;
    }

    public ServiceTypeEnum serviceType() {
        return basicServices != null ? basicServices.serviceRunningType() : ServiceTypeEnum.UNKNOWN;
    }


    /**
     * May return null when the book has no read record, which getServiceIntent handles.
     */
    public ReadRecordEntity getAudioBook(String bookId) {
        return NovelDB.getInstance().getReadRecordDao().queryOnce(bookId);
    }

    public ReadRecordEntity getCurrentAudioBook() {
        return NovelDB.getInstance().getReadRecordDao().queryAudioBookFirst();
    }

    public void syncChapterInfo(Context context, boolean sync) {
        if (!isRunning()) return;
        basicServices.syncChapterInfo(sync);
    }

    public void syncChapterInfo( boolean sync) {
        if (!isRunning()) return;
        basicServices.syncChapterInfo(sync);
    }

    public AudioEvent getAudioEvent() {
        return isRunning() == false ? null : basicServices.getAudioEvent();
    }

    /**
     * Returns 0 when no service is registered.
     */
    public int getCurrentSeek() {
        return !isRunning() ? 0 : basicServices.getCurrentSeek();
    }

    public void seek(int value) {
        if (!isRunning()) return;
        basicServices.seek(value);
    }

    /**
     * Two paths. A plain id under "speaker" takes precedence; it is removed after reading, and the
     * voice it matches is saved as JSON under "speaker_obj". Otherwise the saved JSON voice is
     * parsed and matched against the offered voices. That second path never returns null, while
     * the first does when no voice has the id.
     */
    public AudioBookVoice updateSpeaker(List<AudioBookVoice> voices) {
        String speaker = SharedPreUtils.getInstance().getString("speaker");
        AudioBookVoice speakerVoice = null;
        if (TextUtils.isEmpty(speaker)) {
            speaker = SharedPreUtils.getInstance().getString("speaker_obj");
            speakerVoice = GsonUtils.getInstance().gsonToBean(speaker, AudioBookVoice.class);
            // Items whose source is "baidu" match the saved voice by voiceCode; all other items
            // match it by id.
            if (voices != null && voices.size() > 0 && speakerVoice != null) {
                AudioBookVoice tmp = null;
                for (AudioBookVoice item : voices) {
                    if ("baidu".equals(item.source)) {
                        if (TextUtils.equals(item.voiceCode, speakerVoice.voiceCode)) {
                            tmp = item;
                            break;
                        }
                    } else {
                        if (TextUtils.equals(item.id, speakerVoice.id)) {
                            tmp = item;
                            break;
                        }
                    }
                }
                // No exact match: fall back to a voice chosen by the saved speaker's gender
                if (tmp == null) {
                    // The conditions test only the saved voice, so a hit takes the first item of
                    // the matching source kind. For example, a saved voice with id "3", gender 1
                    // and voiceCode "3" meets neither condition, and tmp stays null.
                    for (AudioBookVoice item : voices) {
                        if ("baidu".equals(item.source)) {
                            if (speakerVoice.gender == 1 && "2".equals(speakerVoice.voiceCode)) {
                                tmp = item;
                                break;
                            } else if (speakerVoice.gender == 0 && "1".equals(speakerVoice.voiceCode)) {
                                tmp = item;
                                break;
                            }
                        } else {
                            if (speakerVoice.gender == 1 && "1".equals(speakerVoice.id)) {
                                tmp = item;
                                break;
                            } else if (speakerVoice.gender == 0 && "0".equals(speakerVoice.id)) {
                                tmp = item;
                                break;
                            }
                        }
                    }
                }

                // Replaces the parsed voice even when no match was found, so an unmatched saved
                // voice falls through to the defaults below.
                speakerVoice = tmp;
            }
            // First fallback is the first offered voice.
            if (speakerVoice == null && voices != null && voices.size() > 0) {
                speakerVoice = voices.get(0);
            }
            // Last fallback is the first built-in voice, id "0".
            if (speakerVoice == null) {
                speakerVoice = getInstance().getBdTtsVoice().get(0);
            }
        } else {
            // Removing the key makes this path run once; later calls go through the saved JSON
            // instead.
            SharedPreUtils.getInstance().removeKey("speaker");
            // With a null list the built-in voices are searched instead. A non-null empty list
            // finds nothing and leaves speakerVoice null.
            if (voices != null) {
                for (AudioBookVoice bookVoice : voices) {
                    if (TextUtils.equals(bookVoice.id, speaker)) {
                        speakerVoice = bookVoice;
                        break;
                    }
                }
            } else {
                for (AudioBookVoice bookVoice : getInstance().getBdTtsVoice()) {
                    if (TextUtils.equals(bookVoice.id, speaker)) {
                        speakerVoice = bookVoice;
                        break;
                    }
                }
            }
            // Only a found voice is saved, so a failed lookup leaves any earlier "speaker_obj"
            // value unchanged.
            if (speakerVoice != null) {
                String voceJsonString = GsonUtils.getInstance().gsonString(speakerVoice);
                SharedPreUtils.getInstance().putString("speaker_obj", voceJsonString);
            }
        }
        return speakerVoice;
    }


}
