/*
 * Subclassing TypeToken keeps the ArrayList<PlayInfoResponse> type available at runtime for Gson
 * deserialization.
 */
package app.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.video.common.db.entity.PlayInfoResponse;

import java.util.ArrayList;

public final class PlayInfoListTypeToken extends TypeToken<ArrayList<PlayInfoResponse>> {

}
