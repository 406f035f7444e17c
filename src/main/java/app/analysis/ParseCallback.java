/*
 * Receives a parse outcome: onSuccess gets the source name, the playable URL and optional request
 * headers, and onFailure gets the source name.
 */
package app.analysis;

import java.util.Map;

public interface ParseCallback {
    public void onSuccess(String str, String str2, Map<String, String> map);
    public void onFailure(String str);
	
	// Default-argument bridge: always passes null headers
	public static final class ParseCallbackDefaults {
        public static void onSuccess(ParseCallback callback, String str, String str2, Map map, int i, Object obj) {
            callback.onSuccess(str, str2, null);
        }
    }
}
