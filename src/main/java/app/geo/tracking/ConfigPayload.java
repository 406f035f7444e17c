/*
 * Turns a config string into a cache lifetime and a parsed JSON payload, keeping the raw JSON text
 * only when every step succeeds.
 */
package app.geo.tracking;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigPayload {
    public long cacheDuration = 12 * 60 * 60 * 1000; // 缓存有效时间

    public class Payload {

        public Payload(String json) throws JSONException {
            JSONObject object = new JSONObject(json);
        }

    }

    public long fetchTime;

    public Payload detail;

    /**
     * Text up to and including the first '$' is dropped; with no '$', indexOf gives -1 and the
     * whole string is kept. "p" is clamped between 5 minutes and 3 days, so p=1000 becomes 300000.
     * Any exception, including a null input, returns false and leaves payload unchanged.
     */
    public boolean parse(String jsonRaw) {
        String json = null;
        boolean success = false;
        try {
            int pos = jsonRaw.indexOf("$");
            json = jsonRaw.substring(pos + 1, jsonRaw.length());
            JSONObject jsonObject = new JSONObject(json);
            long duration = jsonObject.optLong("p", 12 * 60 * 60 * 1000);
            duration = Math.min(duration, 3 * 24 * 60 * 60 * 1000);
            duration = Math.max(duration, 5 * 60 * 1000);
            cacheDuration = duration;
            jsonObject.optInt("v");
            detail = new Payload(json);
            success = true;
        } catch (Exception e) {
        }
        if (success) {
            payload = json;
        }
        return success;
    }

    public String payload;

}
