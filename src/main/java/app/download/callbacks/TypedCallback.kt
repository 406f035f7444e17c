/*
 * Gathers many unrelated callback implementations in one class, where the integer type set at
 * construction picks the branch each method runs. The companion object holds shared instances for
 * types 0 to 17, and callers pass one to whichever interface they need. The jobs are: decrypting a
 * server CommonResponse and storing a token, key and IV; reading a database path or EventContext
 * rows from a cursor; choosing media extractors; restoring player objects from Bundles; parsing
 * JSON; naming the device form factor; listing download records; and matching ID3 frame headers.
 * No method keeps mutable state in the object; side effects go only to AppSettings,
 * SecureKeyStore, the Room database and the logger.
 */
package app.download.callbacks

import com.orhanobut.logger.Logger
import androidx.sqlite.db.SupportSQLiteDatabase
import io.reactivex.functions.Consumer
import com.google.android.exoplayer2.util.Assertions
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.JsonReader
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.StarRating
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.common.collect.ImmutableList
import com.google.gson.Gson
import com.video.base.CryptoUtils
import com.video.common.bean.CheckResponse
import com.video.common.bean.CommonResponse
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.DownloadEntity
import app.callbacks.AppSettings
import app.callbacks.SecureKeyStore
import o3.EventContext
import o3.EventContextImpl
import y3.PriorityMapper

/**
 * Each overridden method switches on type, but only some values change the outcome: 16 in accept,
 * 0 in apply, 7 in the no-argument createExtractors, 2, 3, 4, 5 and 10 in fromBundle, and 13 in
 * parse. Every other value takes the else branch, and extract, subscribe, evaluate, the
 * two-argument createExtractors and release ignore type entirely.
 */
class TypedCallback(val type: Int) :
    m.Function,
    app.video.parse.EventStore.Function,
    Bundleable.Creator<Bundleable>,
    com.google.android.exoplayer2.drm.c_2.b_2,
    g4.MediaExtractorFactory,
    Id3Decoder.FramePredicate,
    z8.VersionComponent.Extractor,
    b8.JsonTransform.ObjectParser,
    zb.SuccessListener,
    Consumer<Any?> {

    companion object {
        val VARIANT_0: TypedCallback = TypedCallback(0)
        val VARIANT_1: TypedCallback = TypedCallback(1)
        val VARIANT_2: TypedCallback = TypedCallback(2)
        val VARIANT_3: TypedCallback = TypedCallback(3)
        val VARIANT_4: TypedCallback = TypedCallback(4)
        val VARIANT_5: TypedCallback = TypedCallback(5)
        val VARIANT_6: TypedCallback = TypedCallback(6)
        val VARIANT_7: TypedCallback = TypedCallback(7)
        val VARIANT_8: TypedCallback = TypedCallback(8)
        val VARIANT_9: TypedCallback = TypedCallback(9)
        val VARIANT_10: TypedCallback = TypedCallback(10)
        val VARIANT_11: TypedCallback = TypedCallback(11)
        val VARIANT_12: TypedCallback = TypedCallback(12)
        val VARIANT_13: TypedCallback = TypedCallback(13)
        @JvmField val VARIANT_14: TypedCallback = TypedCallback(14)
        val VARIANT_15: TypedCallback = TypedCallback(15)
        val VARIANT_16: TypedCallback = TypedCallback(16)
        @JvmField val VARIANT_17: TypedCallback = TypedCallback(17)
    }

    /**
     * Treats value as a CommonResponse: the RSA-decrypted ticket is the AES key for the body, the
     * decrypted body is JSON for a CheckResponse, and its data string becomes the stored token and
     * is split into key and IV. Nothing is stored when body or ticket is empty or the ticket
     * yields an empty key, and a value of another class throws ClassCastException.
     */
    override fun accept(value: Any?) {
        when (type) {
            16 -> {

                val commonResponse = value as CommonResponse
                // If either field is empty, control falls out of the when and the method returns
                // with nothing stored.
                if (!TextUtils.isEmpty(commonResponse.body) && !TextUtils.isEmpty(commonResponse.ticket)) {
                    val aesKey = CryptoUtils.decryptRsa(commonResponse.ticket)
                    if (!TextUtils.isEmpty(aesKey)) {
                        val str = CryptoUtils.decryptAes(commonResponse.body, aesKey)
                        Logger.e("请求成功 -> 用获取到的aes秘钥，去解密body", *arrayOfNulls(0))
                        val checkResponse =
                            Gson().fromJson(str, CheckResponse::class.java)
                        if (checkResponse.data != null) {
                            val data = checkResponse.data
                            // 前16位为key，后16位为iv
                            if (data != null && data.length == 32) {
                                // Expiry is an absolute wall-clock time in milliseconds and
                                // duration is in seconds, so a duration of 3600 received at now =
                                // 1,000,000 gives 1,000,000 + 3,600,000 = 4,600,000.
                                val currentTimeMillis =
                                    System.currentTimeMillis() + checkResponse.duration * 1000
                                AppSettings.getInstance().setTokenOutTime(currentTimeMillis)
                                AppSettings.getInstance().setToken(checkResponse.data!!)
                                SecureKeyStore.getInstance()
                                    .saveKey(
                                        if (checkResponse.data == null) null else checkResponse.data!!.substring(
                                            0,
                                            16
                                        )
                                    )
                                SecureKeyStore.getInstance()
                                    .saveIv(
                                        if (checkResponse.data == null) null else checkResponse.data!!.substring(
                                            16,
                                            32
                                        )
                                    )
                            }
                        }
                        return
                    }
                }
            }

            else -> (value as CommonResponse).let { commonResponse ->
                if (!TextUtils.isEmpty(commonResponse.body) && !TextUtils.isEmpty(commonResponse.ticket)) {
                    val aesKey = CryptoUtils.decryptRsa(commonResponse.ticket)
                    if (!TextUtils.isEmpty(aesKey)) {
                        val str = CryptoUtils.decryptAes(commonResponse.body, aesKey)
                        Logger.e("请求成功 -> 用获取到的aes秘钥，去解密body", *arrayOfNulls(0))
                        val checkResponse =
                            Gson().fromJson(str, CheckResponse::class.java)

                        // Other types require only non-empty data, not the 32-character length
                        // that type 16 checks.
                        if (!TextUtils.isEmpty(checkResponse.data)) {
                            val currentTimeMillis =
                                System.currentTimeMillis() + checkResponse.duration * 1000
                            AppSettings.getInstance().setTokenOutTime(currentTimeMillis)
                            AppSettings.getInstance().setToken(checkResponse.data!!)
                            SecureKeyStore.getInstance()
                                .saveKey(
                                    if (checkResponse.data == null) null else checkResponse.data!!.substring(
                                        0,
                                        16
                                    )
                                )
                            SecureKeyStore.getInstance()
                                .saveIv(
                                    if (checkResponse.data == null) null else checkResponse.data!!.substring(
                                        16,
                                        32
                                    )
                                )
                        }
                        return
                    }
                    return
                }
                return
            }
        }
    }

    /**
     * Type 0 returns the path of the SupportSQLiteDatabase. Any other type turns every cursor row into a
     * built EventContext.
     */
    override fun apply(input: Any?): Any? {
        when (type) {
            0 -> return (input as SupportSQLiteDatabase).path
            else -> {
                // Reads the cursor from its current position onward and leaves closing it to the
                // caller; an empty cursor yields an empty list.
                val cursor = input as Cursor
                val arrayList = ArrayList<Any>()
                while (cursor.moveToNext()) {
                    val builder = EventContext.builder()
                    // Columns are read by index: 1 is the name, 2 the integer priority mapped
                    // through PriorityMapper, and 3 the Base64 text of the extras; column 0 is not
                    // read.
                    builder.setName(cursor.getString(1))
                    builder.setPriority(PriorityMapper.fromValue(cursor.getInt(2)))
                    var string: String? = cursor.getString(3)
                    // A null column leaves extras null rather than an empty array; non-null text
                    // is decoded with flag 0 (Base64.DEFAULT), so malformed text throws
                    // IllegalArgumentException.
                    val extras = if (string == null) null else Base64.decode(string, 0)
                    // Extras are set through the concrete EventContextImpl.Builder, so builder()
                    // must return that type or this cast throws.
                    val builderImpl = builder as EventContextImpl.Builder
                    builderImpl.extras = extras
                    arrayList.add(builderImpl.build())
                }
                return arrayList
            }
        }
    }

    /**
     * Type 7 returns a single FlagsExtractor constructed with 0, every other type returns a single
     * DefaultExtractor, and each call creates fresh instances.
     */
    override fun createExtractors(): Array<g4.MediaExtractor> {
        return when (type) {
            7 -> arrayOf(h4.FlagsExtractor(0))
            else -> arrayOf(p4.DefaultExtractor())
        }
    }

    /**
     * Features are tested in a fixed order and the first match wins, so a device reporting both
     * television and automotive features yields "tv". The embedded check runs only on API 26 or
     * later; earlier devices, and devices matching none of the features, get an empty string.
     */
    override fun extract(value: Any?): String {
        val context = value as Context
        return when {
            context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
            context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
            context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
            Build.VERSION.SDK_INT < 26 || !context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> ""
            else -> "embedded"
        }
    }

    /**
     * Loads records through favoriteDao.getByStates with the state codes 0, 3, 2, 5 and 1 and
     * emits them once. A null or empty result is emitted as a new empty list, and nothing is
     * emitted once the emitter is disposed.
     */
    override fun subscribe(it: zb.CompletableEmitter) {
        val filterDownloadRecord =
            RoomDatabaseUtils.getInstance().favoriteDao.getByStates(0,3,2, 5, 1)
        if (filterDownloadRecord == null || filterDownloadRecord.isEmpty()) {
            if (!it.isDisposed) {
                it.onNext(ArrayList<DownloadEntity>())
            }
        } else {
            if (!it.isDisposed) {
                it.onNext(filterDownloadRecord as ArrayList<DownloadEntity>)
            }
        }
    }

    /**
     * Keys are field indices written in base 36 by Integer.toString(n, 36), so indices 0 to 3
     * become "0" to "3". Type chooses which object is rebuilt, and types not listed fall to the
     * selection-overrides branch.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        when (type) {
            2 -> {
                var clippingBundle: Bundle? = null
                // A missing media id becomes the empty string, and missing live configuration,
                // metadata or clipping bundles fall back to the UNSET or EMPTY constants rather
                // than null.
                val mediaId = bundle.getString(Integer.toString(0, 36), "")!!
                val liveConfigurationBundle = bundle.getBundle(Integer.toString(1, 36))
                val liveConfiguration = if (liveConfigurationBundle == null) MediaItem.LiveConfiguration.UNSET else MediaItem.LiveConfiguration.CREATOR.fromBundle(
                    liveConfigurationBundle
                )
                val mediaMetadataBundle = bundle.getBundle(Integer.toString(2, 36))
                val mediaMetadata = if (mediaMetadataBundle == null) MediaMetadata.EMPTY else MediaMetadata.CREATOR.fromBundle(
                    mediaMetadataBundle
                )
                val clippingPropertiesBundle = bundle.getBundle(Integer.toString(3, 36))
                if (clippingPropertiesBundle != null) {
                    clippingBundle = clippingPropertiesBundle
                }
                return MediaItem.Builder().setMediaId(
                    mediaId).setClippingConfiguration(
                    if (clippingBundle == null) MediaItem.ClippingProperties.UNSET else MediaItem.ClippingConfiguration.CREATOR.fromBundle(
                        clippingBundle
                    )).setLiveConfiguration(
                    liveConfiguration).setMediaMetadata(
                    mediaMetadata
                ).build()
            }
            3 -> return PlaybackException.CREATOR.fromBundle(bundle)
            4 -> {
                // Key "0" holds the rating type and only 2 is accepted; any other value, or an
                // absent one (default -1), makes checkArgument throw IllegalArgumentException.
                var ratingTypeValid = 0
                if (bundle.getInt(Integer.toString(0, 36), -1) == 2) {
                    ratingTypeValid = 1
                }
                Assertions.checkArgument(ratingTypeValid != 0)
                // Max stars defaults to 5 and the rating to -1, which marks an unrated value. A
                // bundle with only type 2 and max 5 yields StarRating(5) with no rating, while
                // adding 3.5 under key "2" yields StarRating(5, 3.5f).
                var maxStars = bundle.getInt(Integer.toString(1, 36), 5)
                val starRating = bundle.getFloat(Integer.toString(2, 36), -1.0f)
                return if (starRating == -1.0f) StarRating(maxStars) else StarRating(maxStars, starRating)
            }
            // Group bundles under key "0" become Tracks groups, with ImmutableList.of() passed as
            // the fallback when the list is missing.
            5 -> return Tracks(
                t5.BundleableLists.fromBundleList(
                    Tracks.Group.CREATOR,
                    bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36)),
                    ImmutableList.of()
                )
            )
            10 -> {
                val parcelableArrayList =
                    bundle.getParcelableArrayList<Bundle>(Integer.toString(1, 36))
                val adGroups = if (parcelableArrayList == null) arrayOf<AdPlaybackState.AdGroup>() else Array(
                    parcelableArrayList.size
                ) { i ->
                    AdPlaybackState.AdGroup.CREATOR.fromBundle(
                        parcelableArrayList[i]
                    )
                }
                // The content duration defaults to -9223372036854775807L, which is Long.MIN_VALUE
                // + 1. The ad resume position defaults to 0.
                // ExoPlayer 2.19 keeps the constructor that takes the ad groups private; its
                // CREATOR reads the same keys with the same defaults.
                return AdPlaybackState.CREATOR.fromBundle(bundle)
            }
            else -> {
                // Override bundles under key "0" are turned into Override objects, with
                // ImmutableList.of() passed for a missing list.
                val overrides = t5.BundleableLists.fromBundleList(
                    p5.SelectionOverrides.Override.CREATOR,
                    bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36)),
                    ImmutableList.of()
                )
                val builder = com.google.common.collect.t_2.a_2<Any, Any>()
                // Each override is handed to the builder with its trackGroup as the first
                // argument, and the built result is wrapped in SelectionOverrides.
                for (index in 0 until overrides.size) {
                    val selectionOverride = overrides[index] as p5.SelectionOverrides.Override
                    builder.c(selectionOverride.trackGroup, selectionOverride)
                }
                return p5.SelectionOverrides(builder.a())
            }
        }
    }

    /**
     * Type 13 delegates to parseNested and every other type to parseValue.
     */
    override fun parse(jsonReader: JsonReader): Any? {
        return when (type) {
            13 -> b8.JsonTransform.parseNested(jsonReader)
            else -> b8.JsonTransform.parseValue(jsonReader)
        }
    }

    // 帧 ID 为 COMM 或 MLLT
    override fun evaluate(
        majorVersion: Int,
        id0: Int,
        id1: Int,
        id2: Int,
        id3: Int
    ): Boolean {
        // Each argument is one byte of the frame ID as a character code. When majorVersion is 2
        // the fourth byte is not compared, because ID3v2.2 frame IDs have only three characters.
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2))
    }

    /**
     * Delegates to the shared default implementation, passing this factory along with uri and map;
     * type has no effect here.
     */
    override fun createExtractors(uri: Uri, map: Map<*, *>): Array<g4.MediaExtractor> {
        return g4.ExtractorFactoryDefaults.createExtractors(this, uri, map)
    }

    override fun release() {
        f4.ReleaseHandler.release()
    }
}
