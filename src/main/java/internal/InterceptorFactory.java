/*
 * Maps a Uri and an arbitrary map to an array of Interceptors.
 */
package internal;

import android.net.Uri;

import java.util.Map;

public interface InterceptorFactory {
    Interceptor[] resolveAdapters(Uri uri, Map<?, ?> map);
}
