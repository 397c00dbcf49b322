/*
 * Parses URL strings into Uri objects and extracts non-blank query parameters into a map. Before
 * API 11, which lacks getQueryParameterNames, it falls back to a hand-written name scanner.
 * PluginManager uses the shared instance for all URL dispatch.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class UrlHelper
{
    public static UrlHelper getInstance()
    {
        // The holder class is initialised on first use, which gives one lazily created instance.
        return InstanceHolder.instance;
    }

    private UrlHelper()
    {
    }

    public Uri parse(String url)
    {
        // A null URL gives null.
        Uri uri = null;
        if(url != null)
        {
            try
            {
                uri = Uri.parse(url);
            }
            catch(UnsupportedOperationException e)
            {
                Log.w("UrlHelper", "UnsupportedOperationException:url=" + url);
            }
        }
        return uri;
    }

    public HashMap<String, String> getQueryParams(Uri uri)
    {
        HashMap<String, String> params = null;
        if(uri != null)
        {
            // Opaque URIs throw UnsupportedOperationException from this call, and the exception
            // reaches the caller.
            Set<String> paramNames = getQueryParameterNames(uri);
            params = new HashMap<String, String>();
            if(paramNames != null)
            {
                Iterator<String> it = paramNames.iterator();
                while(it.hasNext())
                {
                    String paramName = it.next();
                    String paramValue = getQueryParam(uri, paramName);
                    // Blank values are dropped, so ?a=&b=%20&c=1 gives only {c=1}; for a repeated
                    // name the first value wins.
                    if(paramValue != null && paramValue.trim().length() > 0)
                    {
                        params.put(paramName, paramValue);
                    }
                }
            }
        }
        return params;
    }

    @TargetApi(8)
    private String getQueryParam(Uri uri, String key)
    {
        String param = null;
        try
        {
            // Any exception is swallowed, and the name is then dropped from the result.
            param = uri.getQueryParameter(key);
        }
        catch(Exception e)
        {
        }
        return param;
    }

    @SuppressLint("NewApi")
    public static Set<String> getQueryParameterNames(Uri data)
    {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1 ? data
                .getQueryParameterNames() : getQueryParameterNamesLegacy(data);
    }

    public static Set<String> getQueryParameterNamesLegacy(Uri data)
    {
        if(data.isOpaque())
        {
            throw new UnsupportedOperationException("This isn't a hierarchical URI.");
        }

        String query = data.getEncodedQuery();
        if(query == null)
        {
            return Collections.emptySet();
        }
        else
        {
            Set<String> names = new LinkedHashSet<String>();
            int index = 0;
            do
            {
                int next = query.indexOf('&', index);
                if(next == -1)
                {
                    next = query.length();
                }
                int equals = query.indexOf('=', index);
                // For the query a=1&b&c=3 the scan yields a, b and c; for b the next '=' lies past
                // the '&', so the name ends at the '&'.
                if(equals > next || equals == -1)
                {
                    equals = next;
                }
                String name = query.substring(index, equals);
                names.add(Uri.decode(name));
                // Stepping past the '&' ends the loop on a trailing '&', so a=1& adds no empty
                // name; an empty query still adds one empty name.
                index = next + 1;
            }
            while(index < query.length());
            // Names are decoded and kept in first-seen order without duplicates.
            return Collections.unmodifiableSet(names);
        }
    }

    private static class InstanceHolder
    {
        public static UrlHelper instance = new UrlHelper();
    }
}
