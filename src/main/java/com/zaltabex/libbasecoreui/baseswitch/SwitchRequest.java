/*
 * Fetches switch and key configuration strings from the switch-key service over Retrofit and
 * decrypts AES-encrypted text. Each fetch method calls the listener's onHandlerStart first. It
 * then builds a fresh Retrofit client on SwitchNetConstants.BASE_SWITCH_KEY_URL and chooses a
 * debug or release KeyService endpoint from AppConfigInfo.APP_DEBUG. The single String result goes
 * to onSuccess, and an error's toString() goes to onFailed. decryptECB is not called by any fetch
 * method: it turns a Base64 ciphertext into trimmed plaintext using the class constant key.
 */
package com.zaltabex.libbasecoreui.baseswitch;

import android.text.TextUtils;

import com.zaltabex.lib_net.common.RetrofitUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.SwitchNetConstants;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class SwitchRequest {
    /**
     * Its bytes in the platform default charset form the AES key in decryptECB. The length must be
     * 16, 24 or 32 bytes, or init throws InvalidKeyException and decryptECB returns an empty
     * string.
     */
    private static final String AES_ECB_KEY = "YOUR_AES_KEY_16B";
    /**
     * Requests the channel key. The debug endpoint receives an extra fixed 0 argument that the
     * release endpoint does not take, and both send AppConfigInfo.VERSION_CODE.
     */
    public static void getSwitchKey( long timeStamp, String localNonce, String appAuthId, String channelId, BaseCallBackListener<String> baseCallBackListener){
        // Runs synchronously before the request is built or subscribed.
        baseCallBackListener.onHandlerStart();
        Observer<String> observer=new Observer<String>() {
            // The Disposable is not kept, so the request cannot be cancelled through this
            // observer.
            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onNext(String s) {
                baseCallBackListener.onSuccess(s);
            }
            @Override
            public void onError(Throwable e) {
                // Only the throwable's toString() reaches the listener; the stack trace is
                // dropped.
                baseCallBackListener.onFailed(e.toString());
            }
            @Override
            public void onComplete() {
            }
        };
        if(AppConfigInfo.APP_DEBUG){
            // A new Retrofit instance and KeyService proxy are built on every call rather than
            // cached.
            RetrofitUtils.getRetrofitStringBuilder(SwitchNetConstants.BASE_SWITCH_KEY_URL).build()
                    .create(KeyService.class)
                    .getChannelTestKeys(appAuthId,channelId, timeStamp, localNonce, 0, AppConfigInfo.VERSION_CODE)
                    .subscribe(observer);
        }else{
            RetrofitUtils.getRetrofitStringBuilder(SwitchNetConstants.BASE_SWITCH_KEY_URL).build()
                    .create(KeyService.class)
                    .getChannelReleaseKeys(appAuthId,channelId, timeStamp, localNonce, AppConfigInfo.VERSION_CODE)
                    .subscribe(observer);
        }
    }
    /**
     * Same flow as getSwitchKey but without a channel, and it sends
     * AppConfigInfo.AliLoginSdkVersion in place of the version code.
     */
    public static void getLoginSwitchKey( long timeStamp, String localNonce, String appAuthId, BaseCallBackListener<String> baseCallBackListener){
        baseCallBackListener.onHandlerStart();
        Observer<String> observer=new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onNext(String s) {
                baseCallBackListener.onSuccess(s);
            }
            @Override
            public void onError(Throwable e) {
                baseCallBackListener.onFailed(e.toString());
            }
            @Override
            public void onComplete() {
            }
        };
        if(AppConfigInfo.APP_DEBUG){
            RetrofitUtils.getRetrofitStringBuilder(SwitchNetConstants.BASE_SWITCH_KEY_URL).build()
                    .create(KeyService.class)
                    .getTestLoginKeys(appAuthId,timeStamp, localNonce,AppConfigInfo.AliLoginSdkVersion)
                    .subscribe(observer);
        }else{
            RetrofitUtils.getRetrofitStringBuilder(SwitchNetConstants.BASE_SWITCH_KEY_URL).build()
                    .create(KeyService.class)
                    .getReleaseLoginKeys(appAuthId,timeStamp, localNonce,AppConfigInfo.AliLoginSdkVersion)
                    .subscribe(observer);
        }
    }
    /**
     * Returns "" for null or empty input and also when any of the caught crypto exceptions occurs,
     * so an empty result does not tell a bad key apart from no input.
     */
    public static String decryptECB(String text) {
        String decryptedStr = "";
        try {
            if (TextUtils.isEmpty(text)) {
                return "";
            }
            //需要先将base64字节数组进行base64解码
            byte[] src = Base64.decodeBase64(text.getBytes());
            //密文需要16整数的补齐
            int len = src.length;
            // Example: 20 decoded bytes give remainder 4, so len becomes 20 + 16 - 4 = 32 and 12
            // zero bytes are appended; a 32-byte input stays at 32.
            int remainder = len % 16;
            if (remainder != 0) {
                len = len + 16 - remainder;
            }
            byte[] padded = new byte[len];
            for (int i = 0; i < len; i++) {
                if (i < src.length) {
                    padded[i] = src[i];
                } else {
                    padded[i] = (byte) 0;
                }
            }
            SecretKey key = new SecretKeySpec(AES_ECB_KEY.getBytes(), "AES");
            // With NoPadding the cipher strips nothing, so the zero fill and any padding bytes in
            // the plaintext remain in the output until trim() below.
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] decrypted = cipher.doFinal(padded);
            // Decodes with the platform default charset.
            decryptedStr = new String(decrypted);
            // trim() drops leading and trailing characters up to U+0020, which removes the NUL
            // characters left at the end by zero bytes.
            decryptedStr = decryptedStr.trim();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        return decryptedStr;
    }
    /**
     * Passes scenes through to the service; the debug and release methods take the same arguments.
     */
    public static void getV3AdSwitch(int scenes, Long timestamp, String nonceStr, String appId, String channelId, BaseCallBackListener<String> baseCallBackListener){
        baseCallBackListener.onHandlerStart();
        Observer<String> observer = new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onNext(String s) {
                baseCallBackListener.onSuccess(s);
            }
            @Override
            public void onError(Throwable e) {
                baseCallBackListener.onFailed(e.toString());
            }
            @Override
            public void onComplete() {
            }
        };
        if(AppConfigInfo.APP_DEBUG){
            RetrofitUtils.getRetrofitStringBuilder(SwitchNetConstants.BASE_SWITCH_KEY_URL).build()
                    .create(KeyService.class)
                    .getV3SwitchKeyDebug(appId, channelId, timestamp, nonceStr, scenes)
                    .subscribe(observer);
        }else{
            RetrofitUtils.getRetrofitStringBuilder(SwitchNetConstants.BASE_SWITCH_KEY_URL).build()
                    .create(KeyService.class)
                    .getV3SwitchKey(appId, channelId, timestamp, nonceStr, scenes)
                    .subscribe(observer);
        }
    }
    public static void getV4AdSwitch(int scenes, Long timestamp, String nonceStr, String appId, String channelId, BaseCallBackListener<String> baseCallBackListener){
        baseCallBackListener.onHandlerStart();
        Observer<String> observer = new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onNext(String s) {
                baseCallBackListener.onSuccess(s);
            }
            @Override
            public void onError(Throwable e) {
                baseCallBackListener.onFailed(e.toString());
            }
            @Override
            public void onComplete() {
            }
        };

        // Selects the environment as a value passed to getV4SwitchKey, whereas the other fetches
        // call a separate debug method.
        String debug= "api";
        if(AppConfigInfo.APP_DEBUG){
            debug="api-test";
        }
            RetrofitUtils.getRetrofitStringBuilder(SwitchNetConstants.BASE_SWITCH_KEY_URL).build()
                    .create(KeyService.class)
                    .getV4SwitchKey(debug,appId, channelId, timestamp, nonceStr, scenes)
                    .subscribe(observer);


    }
    /**
     * Always uses the same endpoint regardless of APP_DEBUG, and sends the fixed tag "topon" as
     * its last argument.
     */
    public static void getTopOnAdSwitch(Long timestamp, String nonceStr, String appId, BaseCallBackListener<String> baseCallBackListener){
        baseCallBackListener.onHandlerStart();
        Observer<String> observer = new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onNext(String s) {
                baseCallBackListener.onSuccess(s);
            }
            @Override
            public void onError(Throwable e) {
                baseCallBackListener.onFailed(e.toString());
            }
            @Override
            public void onComplete() {
            }
        };
        RetrofitUtils.getRetrofitStringBuilder(SwitchNetConstants.BASE_SWITCH_KEY_URL).build()
                .create(KeyService.class)
                .getTopOnKey(appId, timestamp,  nonceStr,"topon")
                .subscribe(observer);
    }
}
