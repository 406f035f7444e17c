// Stand-in: the Lebo (hpplay) cast SDK's cast state listener, with the callbacks the player implements
package com.hpplay.sdk.source.easycast;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.easycast.bean.EasyCastBean;

public interface IEasyCastListener {
    EasyCastBean onCast(LelinkServiceInfo info);

    void onCastCompletion(LelinkServiceInfo info, EasyCastBean castBean);

    void onCastError(LelinkServiceInfo info, EasyCastBean castBean, int what, int extra);

    void onCastLoading(LelinkServiceInfo info, EasyCastBean castBean);

    void onCastPause(LelinkServiceInfo info, EasyCastBean castBean);

    void onCastPositionUpdate(LelinkServiceInfo info, EasyCastBean castBean, long duration, long position);

    void onCastStart(LelinkServiceInfo info, EasyCastBean castBean);

    void onCastStop(LelinkServiceInfo info, EasyCastBean castBean);

    void onDismiss();
}
