/*
 * Builds two activities of the ad SDK directly from intents that carry the JSON extra each one
 * reads, and checks what each does with it. The landing page loads the address given in its JSON
 * into a WebView and finishes during setup when the extra is absent. The reward loading screen,
 * given empty JSON params, finishes once the main looper has run. The intent helper leaves the
 * extra out entirely when the JSON is null, which is how the case without data is built.
 */
package com.norlavio.mob.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.norlavio.mob.core.landing.interact.InteractAdActivity;
import com.norlavio.mob.core.rewardvideo.activity.UserLoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A1: the ad SDK's own screens open on the data the SDK hands them, and close without it. */
@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    private static Intent intent(Class<?> screen, String key, String json) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        return json == null ? intent : intent.putExtra(key, json);
    }

    @Test
    public void theLandingPageLoadsTheAdsAddressAndClosesWithoutOne() {
        String url = "http://127.0.0.1/landing.html";
        InteractAdActivity landing = Robolectric.buildActivity(InteractAdActivity.class,
                intent(InteractAdActivity.class, "land_page_extra", "{\"url\":\"" + url + "\"}")).setup().get();
        assertFalse(landing.isFinishing());
        // The shadow of the first WebView in the window records the last URL it was asked to load.
        assertEquals(url, shadowOf(findWebView(landing.getWindow().getDecorView())).getLastLoadedUrl());

        ActivityController<InteractAdActivity> empty = Robolectric.buildActivity(InteractAdActivity.class,
                intent(InteractAdActivity.class, "land_page_extra", null)).setup();
        // With no extra, the landing screen must already be finishing once setup returns.
        assertTrue(empty.get().isFinishing());
    }

    @Test
    public void theRewardLoadingScreenClosesOnceTheRewardRequestAnswers() {
        UserLoadingActivity loading = Robolectric.buildActivity(UserLoadingActivity.class,
                intent(UserLoadingActivity.class, "params", "{}")).setup().get();
        // Idling runs what the reward request posted back to the main thread, after which the
        // screen must be finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loading.isFinishing());
    }

    /**
     * Searches depth-first for the first WebView, returning null when the tree holds none.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
