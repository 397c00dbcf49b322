/*
 * Reflection helpers that turn an entity class into table metadata: its table name, version and
 * the temporary and mode flags read from @Table, its persisted columns and its primary keys. They
 * also build SQL text for renaming a table and for copying rows between tables. Column maps and
 * key lists are scanned once per class, walking from the class up through its superclasses, and
 * are kept in static caches keyed by canonical class name, while table names are cached by Class.
 * checkAndUpdateVersion takes a column map and detects version changes of column types carrying
 * @Table or @Version, storing those versions in SharedPreferences.
 */
package com.tencent.component.db.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.component.db.annotation.Version;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ColumnInfo;
import unnamed.DbConfig;
import unnamed.KeyInfo;
import unnamed.LogDispatcher;
import unnamed.TypeSupport;

/**
 * TABLE的工具类，用于扫描表、字段、key等情况
 *
 */
public class TableUtils {

    /**
     * Cache for fast getTableName()
     */
    private static ConcurrentHashMap<Class, String> tableNameCache = new ConcurrentHashMap<Class, String>();

    /**
     * Cache for fast getColumnMap()
     */
    private static ConcurrentHashMap<String, ConcurrentHashMap<String, ColumnInfo>> columnMapCache =
            new ConcurrentHashMap<String, ConcurrentHashMap<String, ColumnInfo>>();

    /**
     * Cache for fast getKeyList()
     */
    private static ConcurrentHashMap<String, ArrayList<KeyInfo>> keyListCache = new ConcurrentHashMap<String, ArrayList<KeyInfo>>();

    /**
     * 获取作用类对应的表名
     *
     * @param mapClass 数据类
     * @param defTableName 定制表名
     * @return 对应的表名
     */
    public static String getTableName(Class<?> mapClass, String defTableName) {
        String tableName;
        // A non-empty override is returned as is and never touches the cache; otherwise the name
        // comes from the cache, then @Table.name, then the class name.
        if (TextUtils.isEmpty(defTableName)) {
            tableName = tableNameCache.get(mapClass);
            if (TextUtils.isEmpty(tableName)) {
                Table table = mapClass.getAnnotation(Table.class);
                if (table != null && !TextUtils.isEmpty(table.name())) {
                    tableName = table.name();
                } else {
                    // For class a.b.UserInfo with no @Table name this yields "a_b_userinfo";
                    // Locale.US keeps the lowercasing independent of the device locale.
                    tableName = mapClass.getName().toLowerCase(Locale.US).replace('.', '_');
                }
                // Two threads may compute the same name at once, which is harmless because both
                // store the same value.
                tableNameCache.put(mapClass, tableName);
            }
        } else {
            tableName = defTableName;
        }
        return tableName;
    }

    /**
     * 获取对应的表的版本号
     *
     * @param targetMapClass 对应类
     * @return 版本号
     */
    public static int getTableVersion(Class<?> targetMapClass) {
        Table table = targetMapClass.getAnnotation(Table.class);
        // A class without @Table counts as version 1.
        return (table == null) ? 1 : table.version();
    }

    /**
     * 检查是否是临时表
     *
     * @param mapClass 对应类
     * @return true-临时表    false-正式表
     */
    public static boolean isReadOnly(Class<?> mapClass) {
        Table table = mapClass.getAnnotation(Table.class);
        // Returns the @Table temporary flag, so it is true only for temporary tables, and false
        // when the annotation is absent.
        return (table == null) ? false : table.temporary();
    }

    /**
     * 检查表的操作模式是否为2
     *
     * @param mapClass 对应类
     * @return 模式为2时返回true
     */
    public static boolean isSharedMode(Class<?> mapClass) {
        Table table = mapClass.getAnnotation(Table.class);
        // Only mode 2 counts; the default mode 1 and a missing annotation both give false.
        return (table != null) ? table.mode() == 2 : false;
    }

    /**
     * 获取对应的字段定义表
     *
     * @param mapClass 待查表模型定义类
     * @param configuration 配置表
     * @return 键名到支持字段定义(ColumnInfo)的映射
     */
    public synchronized static ConcurrentHashMap<String, ColumnInfo> getColumnMap(Class<?> mapClass,
            DbConfig configuration) {
        // mapClass must have a canonical name, since anonymous and local classes have none and
        // ConcurrentHashMap rejects a null key.
        ConcurrentHashMap<String, ColumnInfo> ret;
        // The cached map itself is returned, so a caller's changes are seen by every later caller.
        // A scan that fails midway throws, and nothing is cached for it.
        if (columnMapCache.containsKey(mapClass.getCanonicalName())) {
            ret = columnMapCache.get(mapClass.getCanonicalName());
        } else {
            ret = new ConcurrentHashMap<String, ColumnInfo>();
            // Being synchronized, this method lets only one thread scan a given class, so no class
            // is scanned twice.
            collectColumns(mapClass, ret, configuration);
            columnMapCache.put(mapClass.getCanonicalName(), ret);
        }
        return ret;
    }

    /**
     * 扫描对应的表域定义
     *
     * @param root 待扫描类
     * @param columnMap 键名到支持字段定义(ColumnInfo)的映射
     * @param configuration 配置表
     */
    private static void collectColumns(Class<?> root,
            ConcurrentHashMap<String, ColumnInfo> columnMap,
            DbConfig configuration) {
        // Stops the walk up the hierarchy at Object or when there is no superclass.
        if (root == null || Object.class.equals(root)) {
            return;
        }

        try {
            Field fields[] = root.getDeclaredFields();
            for (Field field : fields) {
                // Static fields are never columns.
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }

                if (ColumnInfo.isColumnField(field)) {
                    Class<?> fieldClass = field.getType();

                    if (!TypeSupport.isSupported(fieldClass)) {
                        // 不支持的字段类型，跳过
                        continue;
                    }

                    ColumnInfo column = new ColumnInfo(root, field);
                    // Subclass fields are scanned before superclass ones, so when both declare the
                    // same column name the subclass field is kept.
                    if (!columnMap.containsKey(column.getColumnName())) {
                        columnMap.put(column.getColumnName(), column);
                    }
                }
            }

            // Walks up the hierarchy, adding superclass columns into the same map.
            collectColumns(root.getSuperclass(), columnMap, configuration);
        } catch (Throwable e) {
            LogDispatcher.errorWithThrowable("TableUtils", e.getMessage(), e);
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取对应的Key集合
     *
     * @param root 待扫描类
     * @return Key集合（ArrayList）
     */
    public synchronized static ArrayList<KeyInfo> getKeyList(Class<?> root) {
        ArrayList<KeyInfo> keyList = null;
        if (Object.class.equals(root)) {
            // Null here, not an empty list, marks the top of the hierarchy for the recursive call
            // below.
            return keyList;
        }
        // The lock is reentrant, so the recursive call for the superclass can take it again from
        // inside this method.
        if (keyListCache.containsKey(root.getCanonicalName())) {
            keyList = keyListCache.get(root.getCanonicalName());
            return keyList;
        }
        keyList = new ArrayList<KeyInfo>();

        Field[] declaredFields = root.getDeclaredFields();

        if (declaredFields != null) {
            for (Field field : declaredFields) {
                if (field.getAnnotation(Key.class) != null) {
                    KeyInfo keyInfo = new KeyInfo(root, field);
                    keyList.add(keyInfo);
                }
            }
            // The id fallback applies only when this class declares no @Key field; the first field
            // named "id" or "_id" in declaration order becomes the single key.
            if (keyList.isEmpty()) {
                for (Field field : declaredFields) {
                    if ("id".equals(field.getName()) || "_id".equals(field.getName())) {
                        KeyInfo keyInfo = new KeyInfo(root, field);
                        keyList.add(keyInfo);
                        break;
                    }
                }
            }
        }

        // 继承的key
        ArrayList<KeyInfo> list = getKeyList(root.getSuperclass());
        if (list != null && !list.isEmpty()) {
            keyList.addAll(list);
        }

        // The count covers the combined list, so one auto-increment key in a subclass plus one in
        // a superclass also throws, and nothing is cached for that class.
        int autoIncreatment = 0;
        for (KeyInfo key : keyList) {
            if (key.isAutoIncrement()) {
                autoIncreatment++;
            }
            if (autoIncreatment > 1) {
                throw new RuntimeException("There's more than one field declared to autoIncrement.");
            }
        }
        keyListCache.put(root.getCanonicalName(), keyList);
        return keyList;
    }

    /**
     * 创建重命名表格的SQL语句<p>
     * <p>
     * 例如：
     * <pre>
     * buildRenameSql(&quot;tempTA&quot;, &quot;TABLE_A&quot;);
     * </pre>
     * 表示将临时的tempTA重命名为TABLE_A
     * </p>
     *
     * @param dropTableName 原表名
     * @param tableName 新的表名
     * @return 生成的SQL语句
     */
    public static String buildRenameSql(String dropTableName, String tableName) {
        // An empty source name yields an empty string rather than SQL; the target name is not
        // checked.
        if (TextUtils.isEmpty(dropTableName)) {
            return "";
        }
        // Names are inserted unquoted, for example "alter table tempTA rename to TABLE_A".
        return "alter table " + dropTableName + " rename to " + tableName;
    }

    /**
     * 创建复制表格的SQL语句
     *
     * @param dstTableName 目标表名
     * @param srcTableName 被复制表名
     * @param copyKeyList 需要被复制的键数据
     * @param copyColumnList 需要被复制的字段数据
     * @param cloneColumns 从被复制方保留数据的键名，其余键填0
     * @param keepColumns 从被复制方保留数据的列名，其余列填空字符串
     * @return 生成的SQL语句
     */
    public static String buildCopyTableSql(String dstTableName, String srcTableName, ArrayList<KeyInfo> copyKeyList,
            Collection<ColumnInfo> copyColumnList, List<String> cloneColumns, List<String> keepColumns) {
        String fields = null;
        // No keys gives null while a null column collection gives an empty string, so callers must
        // handle both.
        if (copyKeyList == null || copyKeyList.isEmpty()) {
            return fields;
        }
        if (copyColumnList == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("insert into ").append(dstTableName).append("(");

        for (KeyInfo key : copyKeyList) {
            sb.append(key.getColumnName()).append(",");
        }
        for (ColumnInfo col : copyColumnList) {
            sb.append(col.getColumnName()).append(",");
        }
        // Drops the trailing comma; at least one key is guaranteed here, so a comma is always
        // present.
        sb.deleteCharAt(sb.length() - 1);
        sb.append(") ").append("select ");
        for (KeyInfo key : copyKeyList) {
            // With keys [id], columns [name, age], clone [id] and keep [name], the result is
            // "insert into dst(id,name,age) select  id, name, '' from src": keys left out of
            // cloneColumns become 0, and columns left out of keepColumns become ''.
            if (cloneColumns != null && !cloneColumns.isEmpty() && cloneColumns.contains(key.getColumnName())) {
                // 符合要求的Key直接拷贝，不做任何检查
                sb.append(" ").append(key.getColumnName()).append(",");
            } else {
                sb.append(" ").append(0).append(",");
            }
        }
        for (ColumnInfo col : copyColumnList) {
            if (keepColumns != null && !keepColumns.isEmpty() && keepColumns.contains(col.getColumnName())) {
                sb.append(" ").append(col.getColumnName()).append(",");
            } else {
                sb.append(" ").append("''").append(",");
            }
        }
        sb.deleteCharAt(sb.length() - 1);

        sb.append(" from ").append(srcTableName);

        fields = sb.toString();
        return fields;
    }

    /**
     * 扫描对应的表版本定义，并保存对应
     *
     * @param tableName 对应的表格
     * @param sp 数据库版本持久化类
     * @param columnMaps 扫描到的字段域映射表
     * @return true-扫描到了版本变更    false-没有变更
     */
    public static boolean checkAndUpdateVersion(String tableName, SharedPreferences sp,
            ConcurrentHashMap<String, ColumnInfo> columnMaps) {
        boolean ret = true;

        // A missing SharedPreferences or an empty or null map is reported as no change.
        if (sp == null || columnMaps == null || columnMaps.size() == 0) {
            ret = false;
            return ret;
        }

        // 查找版本信号
        for (Map.Entry<String, ColumnInfo> entry : columnMaps.entrySet()) {
            ColumnInfo info = entry.getValue();
            if (info == null) {
                ret = false;
                break;
            }

            boolean isRedirect = false;
            Field field = info.getField();
            if (field != null) {
                int version = -1;
                Class<?> fieldClass = field.getType();
                if (fieldClass != null) {
                    // @Table takes priority over @Version; a type with neither keeps version -1
                    // and is skipped.
                    Table table = fieldClass.getAnnotation(Table.class);
                    if (table != null) {
                        version = table.version();
                    } else {
                        Version ver = fieldClass.getAnnotation(Version.class);
                        if (ver != null) {
                            version = ver.version();
                        }
                    }

                    // 检查版本
                    if (version >= 0) {
                        String versionName = tableName + "_" + info.getColumnName();
                        int dbVersion = sp.getInt(versionName, -1);
                        // A stored value of 0 or below, including the -1 default for a missing
                        // key, is treated as a new entry, not a change.
                        if (dbVersion <= 0) {
                            // 不存在该项版本定义，是新建立的，忽略
                        } else {
                            if (version != dbVersion) {
                                isRedirect = true;
                            }
                        }

                        // 记录或者更新
                        sp.edit().putInt(versionName, version).commit();
                    }
                } else {
                    return false;
                }
            }

            // 是否需要重定向？
            if (isRedirect) {
                ret = true;
                // The loop stops at the first changed column, so columns not yet visited are not
                // recorded on this call, and the map's iteration order decides which ones those
                // are.
                break;
            }
            // Reset on each unchanged column, so the result is true only when the loop broke on a
            // change.
            ret = false;
        }

        return ret;
    }
}
