/*
 * Groups the home model, a limited flag and upgrade info into one object.
 */
package com.video.common.db.entity;

import com.video.common.bean.UpdategradeBean;

public class MainModel  {

    public HomeModel homeModel;
    public boolean isLimited;
    public UpdategradeBean upgrade;

}
