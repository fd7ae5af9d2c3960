package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.trello.rxlifecycle4.LifecycleProvider;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * View model of a data-binding screen. It asks its screen for UI changes through the events of
 * {@link #getUC()} (loading dialog, status view, start another activity, finish, back), holds the
 * screen's lifecycle provider for binding requests to it, and disposes its bus subscriptions when
 * cleared.
 */
public class BaseViewModel extends AndroidViewModel {
    private final UIChangeLiveData uc = new UIChangeLiveData();
    private WeakReference<LifecycleProvider> lifecycle;
    private final CompositeDisposable rxBusDisposables = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Set by the screen that owns this view model.
     */
    public void injectLifecycleProvider(LifecycleProvider lifecycle) {
        this.lifecycle = new WeakReference<>(lifecycle);
    }

    /**
     * The owning screen, or null when there is none (or it has been collected).
     */
    public LifecycleProvider getLifecycleProvider() {
        return lifecycle == null ? null : lifecycle.get();
    }

    public UIChangeLiveData getUC() {
        return uc;
    }

    /**
     * Keeps a bus subscription until this view model is cleared.
     */
    public void addRxBus(Disposable disposable) {
        if (disposable != null) {
            rxBusDisposables.add(disposable);
        }
    }

    /**
     * Called by the screen once its views are set up; subclasses subscribe to the bus here.
     */
    public void registerRxBus() {
    }

    /**
     * Drops the subscriptions added with {@link #addRxBus(Disposable)}.
     */
    public void removeRxBus() {
        rxBusDisposables.clear();
    }

    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        send(uc.showDialogEvent, title);
    }

    public void dismissDialog() {
        send(uc.dismissDialogEvent, null);
    }

    /**
     * Switches the screen's status view: 1 content, 2 no data, 4 no network (see ViewStatusLayout).
     */
    public void viewSwitch(int status) {
        send(uc.viewStatusEvent, status);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.CLASS, clz);
        if (bundle != null) {
            params.put(ParameterField.BUNDLE, bundle);
        }
        send(uc.startActivityEvent, params);
    }

    public void finish() {
        send(uc.finishEvent, null);
    }

    public void onBackPressed() {
        send(uc.onBackPressedEvent, null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        removeRxBus();
    }

    /**
     * Sets the value on the main thread at once, or posts it from any other thread.
     */
    private static <T> void send(MutableLiveData<T> event, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.setValue(value);
        } else {
            event.postValue(value);
        }
    }

    /**
     * The UI-change events a screen observes.
     */
    public static final class UIChangeLiveData {
        private final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Integer> viewStatusEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Map<String, Object>> startActivityEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> onBackPressedEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<String> getShowDialogEvent() {
            return showDialogEvent;
        }

        public SingleLiveEvent<Void> getDismissDialogEvent() {
            return dismissDialogEvent;
        }

        public SingleLiveEvent<Integer> getViewStatusEvent() {
            return viewStatusEvent;
        }

        public SingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
            return startActivityEvent;
        }

        public SingleLiveEvent<Void> getFinishEvent() {
            return finishEvent;
        }

        public SingleLiveEvent<Void> getOnBackPressedEvent() {
            return onBackPressedEvent;
        }
    }

    /**
     * Keys of the start-activity event.
     */
    public static final class ParameterField {
        public static final String CLASS = "CLASS";
        public static final String BUNDLE = "BUNDLE";
    }
}
