package app.viewmodel;

import com.video.common.db.entity.PlayInfoResponse;

import java.util.ArrayList;

/**
 * This empty subclass fixes the type argument to ArrayList<PlayInfoResponse>.
 */
public final class PlayInfoListType extends g9.a_2<ArrayList<PlayInfoResponse>> {
}
