/*
 * Samples the microphone on a background thread and reports a rough loudness figure to a listener
 * on the activity's UI thread. getNoiseLevel creates an AudioRecord, stores it in mAudioRecord and
 * starts a loop that reads 16-bit PCM samples, turns their mean square into 10·log10 decibels and
 * then waits up to 500 ms. stop clears isGetVoiceRun so the loop exits, after which the recorder
 * is stopped and released and a final 0 is posted. The activity is held through a WeakReference,
 * so the sampler does not keep it alive.
 */
package com.example.module_hzd_host.activity.sleep.util;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.example.module_hzd_host.activity.sleep.HpSleepMonitorActivity;

import java.lang.ref.WeakReference;

public class AudioRecordDemo {
    private static final String TAG= "AudioRecord";
    static final int SAMPLE_RATE_IN_HZ = 8000;
    /**
     * The platform's minimum buffer size for 8 kHz, default channel and 16-bit PCM; it sizes both
     * the recorder and the sample array.
     */
    static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ,
            AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);
    AudioRecord mAudioRecord;
    boolean isGetVoiceRun;
    final Object mLock = new Object();

    private WeakReference<HpSleepMonitorActivity> mActivity;

    public interface MonitorInterface {
        void monitorListener(int decibel);
    }

    public AudioRecordDemo(HpSleepMonitorActivity activity) {
        mActivity = new WeakReference<>(activity);
    }

    /**
     * 获取噪音大小
     */
    public void getNoiseLevel(final MonitorInterface monitorInterface) {
        // A call made while a loop is still flagged as running returns without opening a second
        // recorder.
        if (isGetVoiceRun) {
            return;
        }
        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                SAMPLE_RATE_IN_HZ,
                AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT, BUFFER_SIZE);
        isGetVoiceRun = true;
        // Each loop keeps its own recorder and ends once a later call has made a new one.
        final AudioRecord record = mAudioRecord;
        new Thread(new Runnable() {
            @Override
            public void run() {
                record.startRecording();
                short[] buffer = new short[BUFFER_SIZE];
                // The activity is looked up once per loop; if it is already gone, readings are
                // still computed but neither they nor the final 0 are delivered.
                HpSleepMonitorActivity activity = mActivity.get();
                while (isGetVoiceRun && record == mAudioRecord) {
                    //readSize是实际读取的数据长度，一般而言readSize会小于buffersize
                    int readSize = record.read(buffer, 0, BUFFER_SIZE);
                    // Example: four samples of 100 give a square sum of 40000 and a mean of 10000,
                    // which gives the 40 traced below.
                    long squareSum = 0;
                    // 将 buffer 内容取出，进行平方和运算
                    for (int i = 0; i < readSize; i++) {
                        // Each product is at most 32768 squared, which fits in an int; the running
                        // sum is kept in a long.
                        squareSum += buffer[i] * buffer[i];
                    }
                    // 平方和除以数据总长度，得到音量大小。
                    double mean = squareSum / (double) readSize;
                    // Example: a mean square of 10000 gives 10 * log10(10000) = 40. A silent
                    // buffer gives log10(0) = -Infinity, which casts to Integer.MIN_VALUE, and
                    // that is clamped to 0 below.
                    double db = 10 * Math.log10(mean);
                    final int decibel = (int) db;
                    //在UI线程回调db值
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                monitorInterface.monitorListener(decibel < 0 ? 0 : decibel);
                            }
                        });
                    }
                    // The timed wait paces the loop, so after stop() it can still wait up to 500
                    // ms before it checks isGetVoiceRun and exits.
                    synchronized (mLock) {
                        try {
                            mLock.wait(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                record.stop();
                record.release();
                // The field is cleared only if no later call has replaced it, so a newer session's
                // recorder stays referenced.
                if (record == mAudioRecord) mAudioRecord = null;
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            monitorInterface.monitorListener(0);
                        }
                    });
                }
            }
        }).start();
    }

    public void stop() {
        isGetVoiceRun = false;
    }

}
