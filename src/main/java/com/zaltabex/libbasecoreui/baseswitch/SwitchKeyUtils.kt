/*
 * Keeps the app's remote switches. fetch asks SwitchRequest for the channel answer on a new thread
 * and stores the raw text under one MMKV key, and getCustomList parses that stored text later. The
 * two meet only through storage, so a read sees whatever answer was saved last, possibly one from
 * an earlier run.
 */
package com.zaltabex.libbasecoreui.baseswitch

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.fwlst.lib_base.utils.MmkvUtils
import com.sy.lib_secretkey.GeneratorUtil
import com.zaltabex.libbasecoreui.baseswitch.data.CustomDataEntity
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener
import org.json.JSONException
import org.json.JSONObject

/** The app's switches: fetched from the switch-key service at start, kept, and read by the screens. */
object SwitchKeyUtils {
    private const val KEY_SWITCH_ANSWER = "key_switchAnswer"
    private const val CHANNEL = "default"

    /** Asks the service for this app's channel switches off the main thread; a good answer replaces the kept one. */
    @JvmStatic
    fun fetch(context: Context) {
        val appId = context.packageName
        Thread {
            SwitchRequest.getSwitchKey(System.currentTimeMillis(), GeneratorUtil.randomSequence(32), appId, CHANNEL,
                object : BaseCallBackListener<String> {
                    override fun onHandlerStart() {}
                    // The answer is stored as received, encrypted or not; decrypting waits until
                    // it is read.
                    override fun onSuccess(t: String) = MmkvUtils.save(KEY_SWITCH_ANSWER, t)
                    // A failure only logs, so the previously stored answer stays in use.
                    override fun onFailed(msg: String) = LogUtils.e("switch keys: $msg")
                })
        }.start()
    }

    /** The "custom" entries of the last answer (decrypted first when it is not plain JSON); empty when there is none. */
    @JvmStatic
    fun getCustomList(): List<CustomDataEntity> {
        val answer = MmkvUtils.get(KEY_SWITCH_ANSWER, "")
        // Leading whitespace is allowed before the brace that marks plain JSON.
        val text = if (answer.trimStart().startsWith("{")) answer else SwitchRequest.decryptECB(answer)
        return try {
            val list = JSONObject(text).optJSONArray("custom") ?: return emptyList()
            (0 until list.length()).map {
                val item = list.getJSONObject(it)
                // Missing fields become empty strings, while an entry that is not an object throws
                // and empties the whole list.
                CustomDataEntity(item.optString("title"), item.optString("content"))
            }
        } catch (e: JSONException) {
            emptyList()
        }
    }
}
