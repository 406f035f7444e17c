/*
 * Adds headers to every request before passing it on. The version and channel headers are read
 * from ApiClient at request time, and a platform header is fixed. The "o" header comes from the
 * construction mode. The "v" header says whether an up tun0 or ppp0 interface with addresses
 * exists. The interface scan runs again for every request.
 */
package app.net;

import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 全局参数拦截器
 *
 */
public final class ParamsInterceptor implements Interceptor {

    public final int mode;

    public final ApiClient client;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
         int id = 0;

         String v = "0";
         int flag = mode;
         // Modes 1, 2 and 3 give "1"; any other mode, including 0, gives "0".
         if (flag == 1 || flag == 2 || flag == 3) {
             v = "1";
         }

         // 检测是否存在已启用且绑定了地址的 tun0 / ppp0 网络接口
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces != null) {

                // Any failure while scanning is printed and leaves id at 0, so the "v" header
                // becomes "0".
                for (NetworkInterface networkInterface : Collections.list(interfaces)) {
                    if (!networkInterface.isUp()) continue;
                    if (networkInterface.getInterfaceAddresses().size() == 0) continue;
                    if ("tun0".equals(networkInterface.getName())
                            || "ppp0".equals(networkInterface.getName())) {
                        id = 1;
                        break;
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

         String timeString = "1";
         if (id == 0) {
             timeString = "0";
         }

         Request request = chain.request();

        Request.Builder builder = request.newBuilder();
         String stringVersion = null;
         // Before createService sets the fields, these headers fall back to "0" and "". header()
         // replaces any existing header of the same name.
         builder.header("version", (stringVersion = client.version) != null ? stringVersion : "0");
         builder.header("channel", client.channel != null ? client.channel : "");
         builder.header("platform", "mobile-android");
         builder.header("v", timeString);
         builder.header("o", v);
         builder.header("fq", "2020");
         Request request2 = builder.build();

         return chain.proceed(request2);
     }

     public ParamsInterceptor(int flag, ApiClient client) {
         this.mode = flag;
         this.client = client;
     }
 }
