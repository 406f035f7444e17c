/*
 * Takes an encrypted CommonResponse and, when both body and ticket are non-empty, RSA-decrypts the
 * ticket to get an AES key and AES-decrypts the body with it. It then logs the plain text and
 * parses it into a CheckResponse with k_2's d method. A non-empty data field becomes
 * BaseApplication.token; an empty body, ticket, key or data leaves the token as it was.
 */
package app.crypto;

import com.orhanobut.logger.Logger;
import io.reactivex.functions.Consumer;
import android.text.TextUtils;

import com.video.base.BaseApplication;
import com.video.common.bean.CheckResponse;
import com.video.common.bean.CommonResponse;

import i.g.e.k_2;

public final class DecryptedResponseConsumer implements Consumer {
    public static final DecryptedResponseConsumer INSTANCE = new DecryptedResponseConsumer();

    @Override
    public final void accept(Object obj) throws Exception {
        CommonResponse it = (CommonResponse) obj;
        BaseApplication application = BaseApplication.instance;
        if (!TextUtils.isEmpty(it.getBody())
                && !TextUtils.isEmpty(it.getTicket())) {
            String decryptRsa = CryptoUtilsKt.decryptRsa(it.getTicket());
            if (!TextUtils.isEmpty(decryptRsa)) {
                String decryptAes = CryptoUtilsKt.decryptAes(it.getBody(), decryptRsa);
                Logger.e("请求成功 -> 用获取到的aes秘钥，去解密body -> " + decryptAes);
                CheckResponse checkResponse = new k_2().d(decryptAes, CheckResponse.class);
                if (!TextUtils.isEmpty(checkResponse.getData())) {
                    BaseApplication.token = checkResponse.getData();
                }
            }
        }
    }
}
