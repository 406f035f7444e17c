/*
 * Holds an int lv and a list of LimitInfo entries, both public and set directly.
 */
package com.video.common.bean;

import java.util.ArrayList;

public class LimitModel {
    public int lv;
    public ArrayList<LimitInfo> data;
}
