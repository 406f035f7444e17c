/*
 * Turns the JSON text stored for an ad group back into a list of AdInfo objects with Gson; null or
 * empty text yields null, not an empty list.
 */
package ad.cache;

import android.text.TextUtils;

import app.ad.model.AdInfo;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class AdContentConverter {

    public final ArrayList<AdInfo> toAdInfoList(String str) {
        CharSequence charSequence = str;
        ArrayList<AdInfo> arrayList = null;
        if (!TextUtils.isEmpty(charSequence)) {
            Type type = new AdInfoListToken().getType();
            Gson gson = new Gson();
            arrayList = (ArrayList) gson.fromJson(str, type);
        }
        return arrayList;
    }
}
