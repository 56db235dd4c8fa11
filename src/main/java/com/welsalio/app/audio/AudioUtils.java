/*
 * Captures microphone audio and plays PCM through the speaker, both as 16-bit mono at 44100 Hz.
 * microphoneOpen starts the recorder, opens the speaker if it is closed, and starts a background
 * thread that runs readLoop, which passes each chunk it reads to the listener. write feeds caller
 * PCM to the AudioTrack only while the speaker flag is set. Closing the microphone also closes the
 * speaker, and the reverse; each clears its own flag first, so the two never call each other back
 * in a loop. Recorder and track are created on first use, and release frees both and sets them to
 * null so later calls create new ones.
 */
package com.welsalio.app.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class AudioUtils implements AudioInterface {

    // 采样率
    private final static int AUDIO_SAMPLE_RATE = 44100;

    // 单声道
    private final static int AUDIO_CHANNEL = AudioFormat.CHANNEL_IN_MONO;

    // 16bit
    private final static int AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    //录音对象
    private AudioRecord recorder = null;

    //音频流
    private AudioTrack track = null;

    //缓冲区大小
    private int bufferSize = 0;

    //喇叭打开状态
    private boolean hornOpen = false;

    //录音状态
    private volatile boolean recording = false;

    //录音线程
    private volatile Thread recordThread;

    //音频事件监听
    private AudioListener listener;

    //上下文
    private Context context;

    //播放器缓冲区
    private int trackBufferSize;


    /**
     * Private, so instances come only from init.
     */
    private AudioUtils(Context context) {
        this.context = context;
    }

    /**
     * 初始化录音机
     */
    private void initRecorder() {
        // The platform minimum for these settings; readLoop also uses it as the size of each read.
        bufferSize = AudioRecord.getMinBufferSize(
                AUDIO_SAMPLE_RATE,
                AUDIO_CHANNEL,
                AUDIO_ENCODING
        );

        recorder = new AudioRecord(
                MediaRecorder.AudioSource.MIC,
                AUDIO_SAMPLE_RATE,
                AUDIO_CHANNEL,
                AUDIO_ENCODING,
                bufferSize
        );
    }

    /**
     * 初始化播放器
     */
    @SuppressLint("WrongConstant")
    private void initTrack() {
        trackBufferSize = AudioTrack.getMinBufferSize(
                AUDIO_SAMPLE_RATE,
                AudioFormat.CHANNEL_OUT_MONO,
                AUDIO_ENCODING
        );

        // Stream mode lets write push PCM in pieces while the track plays.
        track = new AudioTrack(
                AudioManager.STREAM_MUSIC,
                AUDIO_SAMPLE_RATE,
                AudioFormat.CHANNEL_OUT_MONO,
                AUDIO_ENCODING,
                trackBufferSize,
                AudioTrack.MODE_STREAM
        );
    }


    //读流
    private void readLoop() {
        byte[] bytes = new byte[bufferSize];
        // Kept in a local so this loop still holds the recorder if release sets the field to null.
        AudioRecord rec = recorder;
        if (rec == null) return;

        // The loop stops when recording is cleared, or when recordThread points to a newer thread,
        // so an older loop ends once another takes its place.
        while (recording && recordThread == Thread.currentThread()) {

            // A new stream each pass means each listener call gets only the bytes from this read.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            // A read that returns an error code or no data is dropped and nothing reaches the
            // listener.
            int read = rec.read(bytes, 0, bufferSize);
            if (read > 0) {
                try {
                    baos.write(bytes, 0, read);

                    if (this.listener != null) {
                        this.listener.read(
                                baos.toByteArray()
                        );
                    }
                } catch (Exception e) {
                    // An exception from the listener is printed and the loop keeps reading.
                    e.printStackTrace();
                }
            }

            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Each call builds a new instance with its own recorder, track and flags.
     */
    public static AudioUtils init(Context context) {
        return new AudioUtils(context);
    }

    /**
     * 开启喇叭
     */
    @Override
    public void hornOpen() {
        if (null == track) {
            initTrack();
        }
        this.hornOpen = true;
        track.play();

        if (this.listener != null) {
            this.listener.hornState(AudioState.START);
        }
    }

    /**
     * 关闭喇叭
     */
    @Override
    public void hornShutdown() {
        // The track is created even when closing, so that pause always has an object to call.
        if (null == track) {
            initTrack();
        }
        this.hornOpen = false;
        track.pause();
        // microphoneShutdown sees hornOpen already false here, so it does not call back into this
        // method.
        if (null != recorder && recording) {
            microphoneShutdown();
        }

        if (this.listener != null) {
            this.listener.hornState(AudioState.STOP);
        }
    }

    /**
     * 播放音频
     */
    @Override
    public void write(byte[] mPcmData) {

        // Input is dropped while the speaker is closed; the first 44 bytes are skipped, so a
        // 1044-byte array writes 1000 bytes starting at offset 44, and the array must be at least
        // 44 bytes long.
        if (hornOpen) {
            track.write(
                    mPcmData,
                    44,
                    mPcmData.length - 44
            );
        }

    }

    /**
     * 开启麦克风
     */
    @Override
    public void microphoneOpen() {
        // A second open while recording does nothing, so no second read thread starts.
        if (recording) return;

        if (null == recorder) {
            initRecorder();
        }

        // Set before the thread starts so the loop condition in readLoop holds on its first check.
        this.recording = true;
        recorder.startRecording();

        if (this.listener != null) {
            this.listener.microphoneState(AudioState.START);
        }

        if (!hornOpen) {
            hornOpen();
        }

        // A new thread on each open; readLoop compares itself with this field to decide whether to
        // keep running.
        recordThread = new Thread(this::readLoop);
        recordThread.start();
    }

    /**
     * 关闭麦克风
     */
    @Override
    public void microphoneShutdown() {
        if (null == recorder) {
            initRecorder();
        }
        // Clearing the flag ends readLoop at its next loop check.
        this.recording = false;
        recorder.stop();
        if (this.hornOpen) {
            hornShutdown();
        }

        if (this.listener != null) {
            this.listener.microphoneState(AudioState.STOP);
        }
    }

    /**
     * 结束音频
     */
    @Override
    public void release() {
        // Both flags are cleared first, so the read loop exits and write drops any data that comes
        // in during teardown.
        this.recording = false;
        this.hornOpen = false;
        if (null != this.recorder) {
            this.recorder.stop();
            this.recorder.release();
            this.recorder = null;
        }

        if (null != this.track) {
            this.track.stop();
            this.track.release();
            this.track = null;
        }
    }

    /**
     * 设置监听器
     */
    public void setAudioListener(AudioListener listener) {
        this.listener = listener;
    }
}
