/*
 * Turns each location result into either a toast or a call to the two-argument callback, depending
 * on the result's error code. Codes 4, 18 and 19 show the airplane-mode/WIFI prompt, and 14 shows
 * the weak-GPS prompt. Codes 12 and 13 stop the shared location client and report (true, false).
 * Code 0 logs the country and reports a result. Any other code does nothing. Every toast goes
 * through the single Toast held in ToastUtils, so a new message replaces the text of the one on
 * screen instead of stacking another.
 */
package app.misc;

import com.orhanobut.logger.Logger;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import app.data.context.AppContextHolder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import kotlin.jvm.functions.Function2;

public final class LocationListener2 implements AMapLocationListener{

    /**
     * Called with two Booleans; in the branches below, the second one is true only on the code-0
     * path.
     */
    public final  Function2 callback;

    public LocationListener2(Function2 callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onLocationChanged(AMapLocation location) {
        Function2 callback = this.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
        String message;
        boolean errorMatched;
        boolean codeMatched;
        // Code 4 is tested first, so it never reaches the stop-and-report branch for codes 12 and
        // 13.
        if (location.getErrorCode() == 4) {
            errorMatched = true;
        } else {
            errorMatched = false;
        }

        if (errorMatched) {
            message = "请关闭飞行模式或打开WIFI";
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");

            // Creates the shared toast from the application context on first use and later only
            // swaps its text. If appContext is unset, the UninitializedPropertyAccessException is
            // a RuntimeException, so the catch below absorbs it and the listener never throws from
            // a toast.
            try {
                Toast toast = ToastUtils.toast;
                if (toast == null) {
                    Context context = AppContextHolder.appContext;
                    if (context == null) {
                        String propertyName = "appContext";
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                    }

                    ToastUtils.toast = Toast.makeText(context, (CharSequence)message, Toast.LENGTH_LONG);
                } else {
                    toast.setText((CharSequence)message);
                }

                // Re-read here because the branch above may have just created the toast while the
                // local still holds null.
                toast = ToastUtils.toast;
                if (toast != null) {
                    toast.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (location.getErrorCode() == 12) {
                codeMatched = true;
            } else {
                codeMatched = false;
            }

            if (codeMatched) {
                errorMatched = true;
            } else if (location.getErrorCode() == 13) {
                errorMatched = true;
            } else {
                errorMatched = false;
            }

            if (errorMatched) {
                ((AMapLocationClient)LocationClientProvider.locationClient$delegate.getValue()).stopLocation();
                Boolean success = true;
                callback.invoke(success, false);
            } else {
                // Code 14 shows its own toast and then falls through. codeMatched still holds
                // false from the code-12 test, so the airplane-mode toast below is not shown as
                // well.
                if (location.getErrorCode() == 14) {
                    message = "GPS信号弱，请到开阔的位置！";
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");

                    try {
                        Toast toast = ToastUtils.toast;
                        if (toast == null) {
                            Context context = AppContextHolder.appContext;
                            if (context == null) {
                                String propertyName = "appContext";
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                            }

                            ToastUtils.toast = Toast.makeText(context, (CharSequence)message, Toast.LENGTH_LONG);
                        } else {
                            toast.setText((CharSequence)message);
                        }

                        toast = ToastUtils.toast;
                        if (toast != null) {
                            toast.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (location.getErrorCode() == 18) {
                    codeMatched = true;
                } else if (location.getErrorCode() == 19) {
                    codeMatched = true;
                } else {
                    codeMatched = false;
                }

                if (codeMatched) {
                    message = "请关闭飞行模式或打开WIFI";
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");

                    try {
                        Toast toast = ToastUtils.toast;
                        if (toast == null) {
                            Context context = AppContextHolder.appContext;
                            if (context == null) {
                                String propertyName = "appContext";
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                            }

                            ToastUtils.toast = Toast.makeText(context, (CharSequence)message, Toast.LENGTH_LONG);
                        } else {
                            toast.setText((CharSequence)message);
                        }

                        toast = ToastUtils.toast;
                        if (toast != null) {
                            toast.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Only code 0 reaches the reporting path; codes not listed above end here
                    // silently.
                    if (location.getErrorCode() == 0) {
                        codeMatched = true;
                    } else {
                        codeMatched = false;
                    }

                    if (codeMatched) {
                        StringBuilder builder = new StringBuilder();
                        String prefix = "定位 -> ";
                        String logMessage = builder.append(prefix).append(location.getCountry()).toString();

                        Object[] args = new Object[0];
                        Logger.e(logMessage, args);
                        String country = location.getCountry();
                        // TextUtils.isEmpty treats both null and "" as empty, so a missing country
                        // takes the fallback branch.
                        if (!TextUtils.isEmpty(country)) {
                            // Exact string match: a country of "中国" reports (true, true), and any
                            // other non-empty name reports (false, true). The callback runs before
                            // stopLocation here, unlike the other reporting branches.
                            boolean isChina = location.getCountry().equals("中国");
                            callback.invoke(isChina, true);
                            ((AMapLocationClient)LocationClientProvider.locationClient$delegate.getValue()).stopLocation();
                        } else if (!AppConfig.isOverseas) {
                            ((AMapLocationClient)LocationClientProvider.locationClient$delegate.getValue()).stopLocation();
                            Boolean result = true;
                            callback.invoke(result, result);
                        }
                    }
                }
            }
        }
    }
}
