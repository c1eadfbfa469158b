/*
 * The constructor takes a context and keeps nothing, so the class has no state.
 */
package renlarex.util;

import android.content.Context;

/**
 * Created by the bookmark lists with their activity; it offers them nothing else yet.
 */
public class JsonUtils {

	public JsonUtils(Context context) {
	}
}
