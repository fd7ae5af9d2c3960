/*
 * Turns three system broadcasts (wired headset plug, Bluetooth headset connection, audio becoming
 * noisy) into one listener call carrying whether a headset is present and a state code of 2 or 0.
 * Other actions are ignored. The receiver does not register itself, so its owner picks the intent
 * filter.
 */
package com.norlavio.reader.bookreader.audiobook;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * Headsets coming and going: state 2 a headset was connected, 0 one was taken off (or the sound
 * is about to come out of the speaker).
 */
public class HeadsetPlugReceiver extends BroadcastReceiver {

    public interface HeadsetListener {
        void onHeadsetChanged(boolean hasHeadset, int state);
    }

    private final HeadsetListener listener;

    public HeadsetPlugReceiver(HeadsetListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
            // A wired plug sends state 1 for plugged; a missing extra counts as unplugged.
            boolean plugged = intent.getIntExtra("state", 0) == 1;
            listener.onHeadsetChanged(plugged, plugged ? 2 : 0);
        } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
            // Connecting and disconnecting states are passed over, so only final states reach the
            // listener.
            if (state == BluetoothProfile.STATE_CONNECTED) {
                listener.onHeadsetChanged(true, 2);
            } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                listener.onHeadsetChanged(false, 0);
            }
        } else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
            listener.onHeadsetChanged(false, 0);
        }
    }
}
