/*
 * Exposes stored favorites and watch history to bound clients through an AIDL binder. onBind hands
 * each binding a fresh DBBinder, and its two calls read every row from DAOs of the shared Room
 * database singleton.
 */
package com.video.common.share;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.FavoriteEntity;
import com.video.common.db.entity.HistoryVideoEntity;
import com.video.common.db.entity.IRoomAidlInterface;

import java.util.List;

public class DBService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new DBBinder();
    }

    public static class DBBinder extends IRoomAidlInterface.Stub {

        @Override
        public List<FavoriteEntity> getFavorites() throws RemoteException {
            // Queries synchronously on the thread serving the binder call, reading from
            // getDownloadDao.
            return RoomDatabaseUtils.Companion.getInstance().getDownloadDao().getAll();
        }

        @Override
        public List<HistoryVideoEntity> getHistorys() throws RemoteException {
            return RoomDatabaseUtils.Companion.getInstance().getHomeDao().getAll();
        }
    }
}
