/*
 * On start, registers itself for accelerometer readings at game rate; stop unregisters it. For
 * each reading it computes how far the magnitude of the acceleration lies from standard gravity. A
 * difference above the threshold notifies the listener, unless the last notification came less
 * than a second before. On a device with no sensor service or no accelerometer, start does
 * nothing.
 */
package com.brimeto.base.utils.helper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Detects a shake of the phone with the accelerometer and tells its listener, at most once a
 * second, from {@link #start()} until {@link #stop()}.
 */
public class SensorManagerHelper implements SensorEventListener {
    /**
     * Acceleration beyond gravity (m/s²) that counts as a shake.
     */
    private static final float SHAKE_THRESHOLD = 12f;
    private static final long SHAKE_INTERVAL_MS = 1000;

    public interface OnShakeListener {
        void onShake();
    }

    private final SensorManager sensorManager;
    private final OnShakeListener listener;
    /**
     * Starting one interval in the past lets the first shake through at any time. For example,
     * with now at 500 ms, 500 − (−1000) = 1500 ≥ 1000.
     */
    private long lastShake = -SHAKE_INTERVAL_MS;

    public SensorManagerHelper(Context context, OnShakeListener listener) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.listener = listener;
    }

    public void start() {
        if (sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // At rest, the reading (0, 0, 9.81) gives a magnitude of about 9.81, so nearly nothing
        // beyond gravity. (20, 10, 9.8) gives √596.04 ≈ 24.41, which is 14.6 beyond gravity, above
        // 12, so it counts as a shake. Free fall gives about 9.8 from the absolute value, which
        // stays under the threshold.
        double beyondGravity = Math.abs(Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH);
        long now = SystemClock.elapsedRealtime();
        if (beyondGravity > SHAKE_THRESHOLD && now - lastShake >= SHAKE_INTERVAL_MS) {
            lastShake = now;
            listener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
