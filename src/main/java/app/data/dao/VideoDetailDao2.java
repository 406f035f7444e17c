/*
 * Declares storage operations for VideoDetailModel records: a list of long values from getAll,
 * lookup, insert and delete by a long id, and clearing everything.
 */
package app.data.dao;

import com.video.common.db.entity.VideoDetailModel;

import java.util.List;

public interface VideoDetailDao2 {
    public List<Long> getAll();

    public VideoDetailModel getById(long id);

    public void insert(VideoDetailModel model);

    public void delete(long id);

    public void clearAll();
}
