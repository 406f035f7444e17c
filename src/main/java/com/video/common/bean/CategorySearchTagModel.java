/*
 * Describes one tag group with an id, a name, a classes value and a list of id/name options.
 * checkedPos is an extra int that starts at 0.
 */
package com.video.common.bean;

import java.util.ArrayList;

public class CategorySearchTagModel {
    public int id;
    public String name;
    public int classes;
    public ArrayList<CategorySearchModel> data;
    public int checkedPos;

    public static class CategorySearchModel {
        public int id;
        public String name;
    }
}
