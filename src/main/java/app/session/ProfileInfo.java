/*
 * Immutable holder for one profile's nine values, each assigned once in the constructor without
 * checks, so nulls pass straight through. It defines no equals or hashCode of its own, so two
 * instances compare by identity.
 */
package app.session;

import model.ProfileState;

public class ProfileInfo {
    public final String accountId;
    public final String token;
    public final String secret;
    public final String region;
    public final ProfileState state;
    public final String locale;
    public final String sessionId;
    public final String endpoint;
    public final int version;

    public ProfileInfo(String accountId, String token, String secret, String region, ProfileState state,
                       String locale, String sessionId, String endpoint, int version) {
        this.accountId = accountId;
        this.token = token;
        this.secret = secret;
        this.region = region;
        this.state = state;
        this.locale = locale;
        this.sessionId = sessionId;
        this.endpoint = endpoint;
        this.version = version;
    }
}
