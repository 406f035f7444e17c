/*
 * Plain ad description whose adDuration defaults to 4 and timeout to 10; toString prints every
 * field except adId.
 */
package app.ad.model;

public class AdInfo {
    public int advertiser;
    public int adType;
    public String adPosition;
    public int adDuration = 4;
    public int timeout = 10;
    
    public long adId;

    @Override
    public String toString() {
        return "advertiser: " + advertiser + ", ad_type: " + adType + ", ad_position: " + adPosition + ", ad_duration: " + adDuration + ", timeout: " + timeout;
    }
}
