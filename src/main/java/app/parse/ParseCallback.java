/*
 * Receives a parse outcome: a playable URL with headers, or failure by tag.
 */
package app.parse;

import java.util.Map;

public interface ParseCallback {
    void onSuccess(String tag, String url, Map<String, String> header);

    void onFailure(String tag);
}
