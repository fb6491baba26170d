// Stand-in for WeChat authorisation, a sign-in service that can't be had here: it asks for the WeChat user of this app and
// answers on the main thread, through the listener, with that user's map (openid, unionid, name, iconurl, province, city)
// or a failure. No WeChat is installed here, so it answers failure; only a test's own call to setNextUser hands it a
// WeChat user for the next request.
package wechat.auth;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class WechatAuth {
    public interface AuthListener {
        void onComplete(Map<String, String> user);

        void onError(String message);
    }

    private static Map<String, String> nextUser;

    /** For tests only: the WeChat user that the next request is answered with. */
    public static void setNextUser(Map<String, String> user) {
        nextUser = user;
    }

    public static void authorize(final AuthListener listener) {
        final Map<String, String> user = nextUser;
        nextUser = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (user == null) listener.onError("微信授权失败，请确认已安装微信");
                else listener.onComplete(user);
            }
        });
    }
}
