package com.norlavio.reader.bookstore;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norlavio.reader.TestServer;
import com.norlavio.reader.activity.model.LoginModel;
import com.norlavio.reader.activity.model.SplashModel;
import com.norlavio.reader.baselib.ad.AppConfigManager;
import com.norlavio.reader.baselib.bean.LoginBean;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;

import org.robolectric.Robolectric;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the store and category tests share: a guest signed in as the mine tab does it, the app
 * configuration fetched from the server as the splash does it, and a host for the tab fragments
 * (the main screen's pager shows them to the user).
 */
public final class StoreScreens {

    private StoreScreens() {
    }

    /** Registers a guest through the app's device call and keeps it as the app does. */
    public static void guestLogin() {
        BackendServer server = TestServer.get();
        LoginBean bean = new LoginModel().uploadUserDeviceInfo(RequestParamsUtils.getRequestParams(LoginManager.getUserDeviceInfo()))
                .compose(ResponseTransformer.handleResult()).blockingFirst();
        bean.getInfo().setLoginType("");
        LoginManager.saveUserInfo(bean.getInfo());
        // saving the user clears the settings, the server address with them
        TestServer.get();
    }

    /** Serves channels (name, sex, name, sex, ...) and the featured tab's title, then loads the config as the splash does. */
    public static void configure(String appendTitle, Object... channels) {
        BackendServer server = TestServer.get();
        synchronized (server.lock()) {
            JsonObject config = server.reader().config();
            JsonArray list = new JsonArray();
            for (int i = 0; i < channels.length; i += 2) {
                JsonObject channel = new JsonObject();
                channel.addProperty("name", (String) channels[i]);
                channel.addProperty("sex", (Integer) channels[i + 1]);
                list.add(channel);
            }
            config.add("channel", list);
            JsonObject tab = new JsonObject();
            tab.addProperty("page_title", appendTitle);
            config.add("append_tabbar", tab);
        }
        AppConfigManager.getInstance().saveADConfig(new SplashModel().getAppConfig(RequestParamsUtils.getRequestParams(null))
                .compose(ResponseTransformer.handleResult()).blockingFirst());
    }

    /** Shows the tab fragment in an activity, as the main screen's pager does (visible to the user). */
    public static <F extends Fragment> F show(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // the pages are made at the first layout
        shadowOf(Looper.getMainLooper()).idle();
        fragment.setUserVisibleHint(true);
        return fragment;
    }

    /** The first view under root showing exactly this text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
