// Stand-in: Crashlytics' CrashlyticsReportJsonTransform (ObjectParser and two value parsers) under
// the renamed name b8.JsonTransform; Crashlytics is not in the build, so the parsers skip the value.
package b8;

import android.util.JsonReader;

import java.io.IOException;

public final class JsonTransform {
    private JsonTransform() {
    }

    public interface ObjectParser {
        Object parse(JsonReader jsonReader) throws IOException;
    }

    public static Object parseNested(JsonReader jsonReader) throws IOException {
        // Every value gives null here, where Crashlytics' parsers build an object from it.
        jsonReader.skipValue();
        return null;
    }

    public static Object parseValue(JsonReader jsonReader) throws IOException {
        jsonReader.skipValue();
        return null;
    }
}
