/*
 * Singleton with a Retrofit interface and a facade over it. NetworkApi's suspend functions forward
 * to DetailApi, which is created from ApiClient on each access. getPlayUrl runs a blocking OkHttp
 * call on the IO dispatcher.
 */
package app.viewmodel

import app.net.ApiClient
import com.video.common.db.entity.BaseModel
import com.video.common.db.entity.VideoDetailModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The detail screen's requests. They are plain GETs on the content server's detail path and
 * answer plain JSON: the list form wraps the detail in data, the play form is the detail itself.
 * A play-info file is fetched from the full address the caller builds.
 */
object RetrofitClient {
    /**
     * A getter, not a stored value, so createService runs again for every request.
     */
    private val detailApi get() = ApiClient.getInstance().createService(DetailApi::class.java)

    @JvmStatic
    fun getNetworkApi(): NetworkApi = NetworkApi

    interface DetailApi {
        @GET("/ctaid/user/detail/{id}.do")
        suspend fun getDetailList(@Path("id") id: Long, @Query("timestamp") timestamp: Long): DetailListResponse

        /**
         * Same path as getDetailList; only the query parameter and the declared reply type differ.
         */
        @GET("/ctaid/user/detail/{id}.do")
        suspend fun getPlay(@Path("id") id: Long, @Query("version") version: Int): VideoDetailModel
    }

    object NetworkApi {
        suspend fun getDetailList(id: Long, timestamp: Long) = detailApi.getDetailList(id, timestamp)

        suspend fun getPlay(id: Long, version: Int) = detailApi.getPlay(id, version)

        suspend fun getPlayUrl(url: String?): Response = withContext(Dispatchers.IO) {
            // A null url throws NullPointerException at url!!; the Response comes back unclosed,
            // so the caller owns closing it.
            ApiClient.getInstance().okHttpClient.newCall(Request.Builder().url(url!!).build()).execute()
        }
    }

    class DetailListResponse : BaseModel() {
        @JvmField
        var data: VideoDetailModel? = null
    }
}
