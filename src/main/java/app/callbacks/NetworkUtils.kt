package app.callbacks

import android.content.Context

/**
 * 网络工具：SIM 运营商类型
 */
object NetworkUtils {
    /**
     * 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 any other or none (AppFlags.getMode).
     */
    fun getOperatorType(context: Context): Int = AppFlags.INSTANCE.getMode(context)
}
