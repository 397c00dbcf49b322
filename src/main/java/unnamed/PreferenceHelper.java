/*
 * Opens private SharedPreferences files whose names join the app package, a scope and a name, so
 * each nonzero id gets files apart from the shared global ones.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.component.utils.HashUtil;

public class PreferenceHelper
{
  // File name is "<package>_<global|hashed id>_<name>", with '/' escaped in the name.
  private static SharedPreferences getPreferences(Context context, long id, String name)
  {
    // A null or empty name falls back to "preference".
    if ((name == null) || (name.length() == 0))
      name = "preference";
    name = name.replaceAll("/", "%2F");
    Object scope;
    // Id 0 means the global scope; any other id enters the name as the MD5 string of its decimal
    // text. For package pkg, id 0 and name "a/b" the file is pkg_global_a%2Fb.
    if (id == 0L)
      scope = "global";
    else
      scope = HashUtil.md5String(String.valueOf(id));
    StringBuilder fileName = new StringBuilder();
    fileName.append(context.getPackageName());
    fileName.append("_");
    fileName.append((String)scope);
    fileName.append("_");
    fileName.append(name);
    return context.getSharedPreferences(fileName.toString(), Context.MODE_PRIVATE);
  }

  public static SharedPreferences getPreferencesForId(Context context, long id)
  {
    // Passing id 0 here opens the same file as getCachePreferences.
    return getPreferences(context, id, "cache");
  }

  public static SharedPreferences getDefaultPreferences(Context context)
  {
    return getNamedPreferences(context, null);
  }

  public static SharedPreferences getNamedPreferences(Context context, String name)
  {
    return getPreferences(context, 0L, name);
  }

  public static SharedPreferences getCachePreferences(Context context)
  {
    return getNamedPreferences(context, "cache");
  }
}
