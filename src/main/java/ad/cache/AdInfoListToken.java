/*
 * Carries the generic type ArrayList<AdInfo> so Gson can parse a JSON list into it.
 */
package ad.cache;

import app.ad.model.AdInfo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class AdInfoListToken extends TypeToken<ArrayList<AdInfo>> {
}
