/*
 * Forwards audio-book calls from other modules to the player service registered at PATH, which is
 * looked up again through ARouter on every call rather than kept in a field. Each public method
 * fetches the service first. When the lookup yields null, the call is dropped, or
 * isAudioBookRunning answers false. The shared instance holds no state of its own.
 */
package com.norlavio.reader.baselib.router.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The other modules' way to the audio-book player of the book reader module, found through ARouter at
 * {@link #PATH}. A build without that module has no player: nothing is running and the calls do nothing.
 */
public class AudioBookProvider {

    public static final String PATH = "/bookreader/audioBookService";

    /** What the book reader module registers at {@link #PATH}. */
    public interface Service extends IProvider {
        void navToAudioBookCover(Context context, String bookId, String pageSource, String srcEid, String pageSourceDetail);

        /**
         * Unlike the first overload, this one carries a chapter position, an offset and a from
         * value instead of srcEid, and passes them through unchanged.
         */
        void navToAudioBookCover(Context context, String bookId, int chapterPos, int offset, String from,
                                 String pageSource, String pageSourceDetail);

        boolean isAudioBookRunning();

        void pauseAndResume();

        void pauseAudioBook();

        void resumeAudioBook();

        void closeAudioBook();

        void syncAudioBookInfo();
    }

    /**
     * The instance has no fields, so it is only a handle; each call still resolves the service
     * afresh.
     */
    private static final AudioBookProvider INSTANCE = new AudioBookProvider();

    public static AudioBookProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Yields null when ARouter has nothing at PATH, which every caller below tests before
     * forwarding.
     */
    private Service service() {
        return (Service) ARouter.getInstance().build(PATH).navigation();
    }

    public void navToAudioBookCover(Context context, String bookId, String pageSource, String srcEid, String pageSourceDetail) {
        Service service = service();
        if (service != null) service.navToAudioBookCover(context, bookId, pageSource, srcEid, pageSourceDetail);
    }

    public void navToAudioBookCover(Context context, String bookId, int chapterPos, int offset, String from,
                                    String pageSource, String pageSourceDetail) {
        Service service = service();
        if (service != null) service.navToAudioBookCover(context, bookId, chapterPos, offset, from, pageSource, pageSourceDetail);
    }

    public boolean isAudioBookRunning() {
        Service service = service();
        // Short-circuits: with no service, the player is reported as not running and the service
        // is never asked.
        return service != null && service.isAudioBookRunning();
    }

    public void pauseAndResume() {
        Service service = service();
        if (service != null) service.pauseAndResume();
    }

    public void pauseAudioBook() {
        Service service = service();
        if (service != null) service.pauseAudioBook();
    }

    public void resumeAudioBook() {
        Service service = service();
        if (service != null) service.resumeAudioBook();
    }

    public void closeAudioBook() {
        Service service = service();
        if (service != null) service.closeAudioBook();
    }

    public void syncAudioBookInfo() {
        Service service = service();
        if (service != null) service.syncAudioBookInfo();
    }
}
