/*
 * Pairs a mipmap resource id with a Chinese status text so the camera UI can show a tip after a
 * setting changes. Its two companion functions turn a flash or countdown state into such a tip,
 * each known state getting a fixed icon and message, and return null for anything else.
 */
package com.zaltabex.lutfilter.camera.entity

import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lutfilter.R
import com.zaltabex.lutfilter.camera.ui.model.CountTimeState
import com.zaltabex.lutfilter.camera.ui.model.FlashState

data class CameraChangeStateEntity(
    val resId: Int,
    val desc: String
) {
    companion object{

        /**
         * AUTO, ON and OFF each map to their own icon and text; any other value logs an error and
         * yields null, so callers must handle null.
         */
        fun flashStateToDesc(state: FlashState): CameraChangeStateEntity? {
            return when(state){
                FlashState.AUTO->{
                    CameraChangeStateEntity(R.mipmap.icon_tip_sgd_zidong, "自动模式")
                }
                FlashState.ON->{
                    CameraChangeStateEntity(R.mipmap.icon_tip_sgd_changliang, "闪光已打开")
                }
                FlashState.OFF->{
                    CameraChangeStateEntity(R.mipmap.icon_tip_sgd_buliang, "闪光已关闭")
                }else->{
                    LogUtils.e("未知的相机闪光灯状态")
                    null
                    }


            }
        }

        /**
         * None and the 3, 5 and 10 second delays each get their own icon and text; any other value
         * logs an error and returns null.
         */
        fun countTimeStateToDesc(state: CountTimeState):CameraChangeStateEntity?{
            return when(state){
                CountTimeState.None->{
                    CameraChangeStateEntity(R.mipmap.icon_tip_time, "倒计时未开启")
                }
                CountTimeState.DELAY_3->{
                    CameraChangeStateEntity(R.mipmap.icon_tip_time_3s_nor, "3s倒计时开启")
                }
                CountTimeState.DELAY_5->{
                    CameraChangeStateEntity(R.mipmap.icon_tip_time_5s_nor, "5s倒计时开启")
                }
                CountTimeState.DELAY_10->{
                    CameraChangeStateEntity(R.mipmap.icon_tip_time_10s_nor, "10s倒计时开启")
                }else->{
                    LogUtils.e("未知的相机倒计时状态")
                    null
                }
            }
        }
    }
}
