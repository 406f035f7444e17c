// Stand-in: alias of okhttp3.Response under the renamed name m.Response; wraps the real response.
package m;

public final class Response {
    public final okhttp3.Response real;
    /** receivedResponseAtMillis */
    public final long m;

    public Response(okhttp3.Response real) {
        this.real = real;
        this.m = real.receivedResponseAtMillis();
    }

    /** isSuccessful */
    public boolean x() {
        return real.isSuccessful();
    }

    public int code() {
        return real.code();
    }

    public void close() {
        real.close();
    }
}
