package app.data.dao;

import com.video.common.db.entity.HomeModel;

public interface HomeDao {
    void insert(HomeModel homeTab);

    void deleteAll();

    HomeModel get();
}
