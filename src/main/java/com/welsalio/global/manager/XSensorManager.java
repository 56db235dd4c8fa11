/*
 * Turns accelerometer readings into a single movement value passed to an OnSensorListener. The
 * constructor looks up the sensor, register starts delivery, and each accepted reading is compared
 * with the previous one. unRegister stops delivery and clears the fields, so a later register call
 * on the same instance does nothing.
 */
package com.welsalio.global.manager;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

public class XSensorManager {
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private OnSensorListener onSensorChangeListener;
    private int shakeInterval = 1500;
    private long lastUpdateTime = 0;
    /**
     * Previous axis readings; they start at zero, so the first reading's delta is the full
     * reading.
     */
    private float lastX, lastY, lastZ;
    public XSensorManager(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
    }

    public void register() {
        if (sensorManager != null && accelerometer != null) {
            sensorManager.registerListener(sensorEventListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void setOnSensorListener(OnSensorListener onSensorChangeListener) {
        this.onSensorChangeListener = onSensorChangeListener;
    }

    public void unRegister() {
        if (sensorManager != null && accelerometer != null) {
            sensorManager.unregisterListener(sensorEventListener);
            sensorManager = null;
            accelerometer = null;
            onSensorChangeListener = null;
        }
    }

    public interface OnSensorListener {
        void onShake(float acceleration);
    }

    // 定义监听器，用于接收传感器的变化事件
    private SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            long currentTime = System.currentTimeMillis();
            long diffTime = currentTime - lastUpdateTime;
            // Readings less than 100 ms after the last accepted one are dropped; since
            // lastUpdateTime starts at 0, the first reading always passes.
            if (diffTime < 100) {
                return;
            }
            lastUpdateTime = currentTime;
            float x = event.values[SensorManager.DATA_X];
            float y = event.values[SensorManager.DATA_Y];
            float z = event.values[SensorManager.DATA_Z];
            float deltaX = x - lastX;
            float deltaY = y - lastY;
            float deltaZ = z - lastZ;
            lastX = x;
            lastY = y;
            lastZ = z;
            // The axis deltas are summed before taking the absolute value, then scaled per
            // millisecond: deltas 3, 1 and 0 over 200 ms give 4 / 200 * 10000 = 200, while deltas
            // 2 and -2 cancel to 0.
            float speed = Math.abs(deltaX + deltaY + deltaZ) / diffTime * 10000;
            Log.d("测试内容", "传感器速度：" + speed);
            if (onSensorChangeListener != null) {
                onSensorChangeListener.onShake(speed);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };
}
