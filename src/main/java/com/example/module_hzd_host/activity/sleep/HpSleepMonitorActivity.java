/*
 * Measures surrounding sound for a sleep-monitor screen. The start button first goes through
 * MemberUtils.checkFuncEnableV2, whose callback asks for microphone permission behind a preview
 * dialog; on approval the view model's current type becomes 2. An observer on that type drives
 * AudioRecordDemo: 2 starts noise readings, 1 stops them, and 0 does nothing. Each reading writes
 * the decibel value and a matching loudness message into the layout. onDestroy stops the recorder
 * and destroys the banner ad.
 */
package com.example.module_hzd_host.activity.sleep;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import com.example.module_hzd_host.BR;
import com.example.module_hzd_host.R;
import com.example.module_hzd_host.activity.sleep.util.AudioRecordDemo;
import com.example.module_hzd_host.activity.sleep.vm.SleepFocusViewModel;
import com.example.module_hzd_host.databinding.MyActivityHpSleepMonitorBinding;
import com.fwlst.lib_ad.AdUtils;
import com.fwlst.lib_base.activity.BaseMvvmActivity;
import com.fwlst.lib_base.member.MemberUtils;
import com.fwlst.lib_base.utils.BaseUtils;
import com.fwlst.lib_base.utils.permissionUtilXX.AllowPermissionUseCase;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class HpSleepMonitorActivity extends BaseMvvmActivity<MyActivityHpSleepMonitorBinding, SleepFocusViewModel> {
    private static final String TAG = "MainActivity";
    /**
     * Request code passed to requestPermissions in verifyAudioPermissions.
     */
    private static final int GET_RECORD_AUDIO = 1;
    private static final String[] PERMISSION_AUDIO = {
            Manifest.permission.RECORD_AUDIO
    };
    private static final int refreshTime = 10;
    private boolean mIsThreadRun;
    private Thread mDetectorThread;
    private InputStream ins;
    private AudioRecordDemo audioRecordDemo;

    @Override
    protected int initLayout() {
        return R.layout.my_activity_hp_sleep_monitor;
    }

    @Override
    protected int initBR() {
        // Returns the generated id of the layout variable named data.
        return BR.data;
    }

    @Override
    protected void initView() {
        BaseUtils.setStatusBar(this, Color.parseColor("#e0ecf8"));
        // The banner loaded here is destroyed in onDestroy.
        AdUtils.getInstance().loadBannerAd(this, binding.bannerContainer);
        // One recorder per activity. The observer and onDestroy both use it, so it is created
        // before the observer is registered.
        audioRecordDemo = new AudioRecordDemo(this);
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();//返回
            }
        });
        binding.startBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new one-item list is built on each click because the multi-permission dialog
                // takes a list.
                List<String> permission = new ArrayList<>();
                permission.add(Manifest.permission.RECORD_AUDIO);
                // The permission request runs only inside the callback given to checkFuncEnableV2.
                // Both lambdas return null because their interfaces expect a return value.
                MemberUtils.checkFuncEnableV2(HpSleepMonitorActivity.this,"funcName",

                        //按回调执行
                        () -> { AllowPermissionUseCase.requestWithPreviewDialogMulti(
                            HpSleepMonitorActivity.this,
                            permission,
                            "麦克风",
                            "请开启权限",
                            () -> {
                                //同意权限 执行方法
                                viewModel.setCurrentType(2);
                                return null;
                            }
                    ); return null; });
            }
        });
        // Observing with this activity as owner ties updates to its lifecycle. Each change of
        // current type acts on the recorder.
        viewModel.getCurrentType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer type) {
                // A null type would fail when the Integer is unboxed for the switch. Values other
                // than 0, 1 and 2 do nothing.
                switch (type) {
                    case 0:
                        break;//初始化
                    case 1://结束
                        // Stops the recorder. The last decibel text and message stay on screen.
                        audioRecordDemo.stop();

                        break;
                    case 2://开始
                        audioRecordDemo.getNoiseLevel(new AudioRecordDemo.MonitorInterface() {
                            @Override
                            public void monitorListener(int decibel) {
                                // Adding the int to an empty string makes it text, so setText gets
                                // a CharSequence rather than the int overload that takes a
                                // resource id.
                                binding.sleepFocusTimeText.setText("" + decibel);
                                // Bands are tested in ascending order, so the first upper bound
                                // not exceeded wins. 1 or less gives the first message, 55 falls
                                // in the up-to-60 band, 95 in the up-to-100 band, and anything
                                // above 100 takes the last message.
                                if (decibel <= 1) {
                                    binding.breatheTv.setText("没有声音");
                                } else if (decibel <= 40) {
                                    binding.breatheTv.setText("比较理想的安静环境");
                                } else if (decibel <= 60) {
                                    binding.breatheTv.setText("一般普通室内谈话");
                                } else if (decibel <= 70) {
                                    binding.breatheTv.setText("吵闹、有损神经");
                                } else if (decibel <= 90) {
                                    binding.breatheTv.setText("很吵、神经细胞受到破坏");
                                } else if (decibel <= 100) {
                                    binding.breatheTv.setText("吵闹加剧、听力受损");
                                } else {
                                    binding.breatheTv.setText("会感到痛苦");
                                }
                            }
                        });


                        break;
                }
            }
        });
    }

    //是否有录音权限
    public void verifyAudioPermissions(Activity activity) {
        // The check uses this activity, not the activity argument.
        int record = ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        // The request with code GET_RECORD_AUDIO is made only when recording is not already
        // granted.
        if (record != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSION_AUDIO, GET_RECORD_AUDIO);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls stop whatever the current type is, before the banner is destroyed.
        audioRecordDemo.stop();
        AdUtils.getInstance().destroyBannerAd();
    }

}
