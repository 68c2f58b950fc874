/*
 * A subclass of Gson's TypeToken, so the generic type List<Map<String, Object>> survives to run
 * time for use in serialising and parsing.
 */
package app.config;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * The type of the stored transport list: a JSON list of objects.
 */
public class TransportsTypeToken extends TypeToken<List<Map<String, Object>>> {
    public TransportsTypeToken(SdkComponent component) {
    }
}
