/*
 * Holds a list of AdInfo entries alongside public int and long fields; it has no behavior.
 */
package app.ad.model;

import java.util.ArrayList;

public class AdGroup {

    public ArrayList<AdInfo> ads;
    public int index;
    public int requestCount;
    public int loadedCount;
    public int priority;
    public int retryCount;
    public long id;

}
