/** Stand-in for the app's servers (not served): the wrapper a route group puts around its answers. */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * How a route group wraps its data and its errors. The theater's (mvvmhabit BaseResponse and
 * BaseArrayResponse) is {@link #THEATER}: {"code":200,"message":"success","result":data}, errors
 * {"code":N,"message":"..."}. Other groups make their own with {@link #of}.
 */
public interface Envelope {

    /** message null = the envelope's own success message. */
    Object ok(Object data, String message);

    Object fail(int code, String message);

    Envelope THEATER = of("code", 200, "message", "success", "result");

    /** A flat JSON object: codeKey = okCode or the error code, messageKey, dataKey = the data. */
    static Envelope of(String codeKey, int okCode, String messageKey, String okMessage, String dataKey) {
        return new Envelope() {
            @Override
            public Object ok(Object data, String message) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put(codeKey, okCode);
                m.put(messageKey, message != null ? message : okMessage);
                m.put(dataKey, data);
                return m;
            }

            @Override
            public Object fail(int code, String message) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put(codeKey, code);
                m.put(messageKey, message);
                return m;
            }
        };
    }
}
