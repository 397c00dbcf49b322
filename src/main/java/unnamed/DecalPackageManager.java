/*
 * Local store and on-disk checks for decal packages. A lazily created singleton reaches two tables
 * through BibleEntityManagerFactory: DecalPackageInfo rows keyed by dpId, and DecalSimpleInfo rows
 * that belong to a package by dpId. It offers queries filtered by type, status and source.
 * Usability checks combine the stored row's status with the presence of the cover, zip and
 * per-type files, and a failed check downgrades the stored status. importPackage extracts a zip
 * into the package directory, then writes the package row and replaces its simple infos.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.sticker.decals.data.DecalPackageDetail;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;
import com.tencent.gamebible.sticker.decals.data.DecalSimpleInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DecalPackageManager {
    private static final String TAG = DecalPackageManager.class.getSimpleName();

    /**
     * volatile lets the double-checked locking in getInstance hand a fully constructed instance to
     * other threads.
     */
    private static volatile DecalPackageManager instance = null;

    public static DecalPackageManager getInstance() {
        if (instance == null) {
            // Locks on the TAG string. The second null check inside stops two threads that both
            // passed the first check from each creating an instance.
            synchronized (TAG) {
                if (instance == null) {
                    instance = new DecalPackageManager();
                }
            }
        }
        return instance;
    }

    private DecalPackageManager() {

    }

    /**
     * Each call asks the factory for a fresh handle on the package table, and every caller treats
     * a null handle as having no data.
     */
    private static DatabaseUpdates<DecalPackageInfo> getPackageDb() {
        DatabaseUpdates<DecalPackageInfo> db = BibleEntityManagerFactory.create(ComponentContext.getContext())
                .query(DecalPackageInfo.class, null);
        return db;
    }

    private static DatabaseUpdates<DecalSimpleInfo> getSimpleInfoDb() {
        DatabaseUpdates<DecalSimpleInfo> db = BibleEntityManagerFactory.create(ComponentContext.getContext())
                .query(DecalSimpleInfo.class, null);
        return db;
    }

    /**
     * Returns null for an empty id, a null table handle, no matching row, or any query exception,
     * which is only logged.
     */
    public DecalPackageInfo getPackageById(String dpId) {
        DecalPackageInfo decalPackageInfo = null;

        if (!TextUtils.isEmpty(dpId)) {
            DatabaseUpdates<DecalPackageInfo> db = DecalPackageManager.getPackageDb();
            if (db != null) {
                try {
                    Selector q = Selector.create();
                    q.where("dpId", "=", dpId);
                    decalPackageInfo = db.find(q);
                } catch (Exception e) {
                    ConditionalLog.debug(TAG, "getDecalsSimpleInfoFromDb ERROR");
                }
            }
        }
        return decalPackageInfo;
    }

    /**
     * Type 1 is read straight from the table ordered by dpId. Any other type goes through
     * getDownloadedPackagesByType with its status-first ordering. Returns null only when the table
     * handle is null.
     */
    public ArrayList<DecalPackageInfo> getPackagesByType(int type) {
        DatabaseUpdates<DecalPackageInfo> db = DecalPackageManager.getPackageDb();
        ArrayList<DecalPackageInfo> decalPackageInfos = null;
        if (db != null) {
            if (type == 1) {
                decalPackageInfos = new ArrayList<DecalPackageInfo>();
                Selector q = Selector.create();
                q.where("decalType", "=", Integer.valueOf(type));
                q.orderBy("dpId");
                List<DecalPackageInfo> localInfos = db.query(q);
                if (localInfos != null) {
                    decalPackageInfos.addAll(localInfos);
                }
            } else {
                decalPackageInfos = getDownloadedPackagesByType(type);
            }
        }
        return decalPackageInfos;
    }

    /**
     * Both filters are joined with and. No match gives an empty list, and null is returned only
     * when the table handle is missing.
     */
    public ArrayList<DecalPackageInfo> getPackagesByTypeAndSource(int type, int decalfromtype) {
        DatabaseUpdates<DecalPackageInfo> db = DecalPackageManager.getPackageDb();
        ArrayList<DecalPackageInfo> decalPackageInfos = null;
        if (db != null) {
            decalPackageInfos = new ArrayList<DecalPackageInfo>();

            Selector q = Selector.create();

            q.where("decalType", "=", Integer.valueOf(type));

            q.and("decalfromtype", "=", Integer.valueOf(decalfromtype));

            q.orderBy("dpId");

            List<DecalPackageInfo> localInfos = db.query(q);

            if (localInfos != null) {
                decalPackageInfos.addAll(localInfos);
            }
        }
        return decalPackageInfos;
    }

    /**
     * Sort keys apply in order: status with the flag true, then downtime and dpId with the flag
     * false. Rows with equal status are therefore ranked by the last two keys.
     */
    private ArrayList<DecalPackageInfo> getDownloadedPackagesByType(int type) {
        DatabaseUpdates<DecalPackageInfo> db = DecalPackageManager.getPackageDb();
        ArrayList<DecalPackageInfo> decalPackageInfos = null;
        if (db != null) {
            decalPackageInfos = new ArrayList<DecalPackageInfo>();

            Selector q = Selector.create();
            q.where("decalType", "=", Integer.valueOf(type));
            q.orderBy("status", true);
            q.orderBy("downtime", false);
            q.orderBy("dpId", false);

            List<DecalPackageInfo> localInfos = db.query(q);

            if (localInfos != null) {
                decalPackageInfos.addAll(localInfos);
            }
        }
        return decalPackageInfos;
    }

    /**
     * decalType is fixed to 1 whatever the caller wants. A negative decalfromtype drops the source
     * filter, which is how getPackagesByStatus passes -1 to match every source.
     */
    public ArrayList<DecalPackageInfo> getPackagesByStatusAndSource(int status, int decalfromtype) {
        DatabaseUpdates<DecalPackageInfo> db = DecalPackageManager.getPackageDb();
        ArrayList<DecalPackageInfo> decalPackageInfos = null;
        if (db != null) {
            decalPackageInfos = new ArrayList<DecalPackageInfo>();

            Selector q = Selector.create();
            Selector condition = null;

            condition = Selector.create("decalType", "=", Integer.valueOf(1));
            condition.and("status", "=", Integer.valueOf(status));
            if (decalfromtype >= 0) {
                condition.and("decalfromtype", "=", Integer.valueOf(decalfromtype));
            }

            // The empty selector created above is replaced, so only the clauses and ordering built
            // on condition reach the query.
            q = condition;

            q.orderBy("dpId");
            List<DecalPackageInfo> localInfos = db.query(q);

            if (localInfos != null) {
                decalPackageInfos.addAll(localInfos);
            }
        }
        return decalPackageInfos;
    }

    public ArrayList<DecalPackageInfo> getPackagesByStatus(int status) {
        return getPackagesByStatusAndSource(status, -1);
    }

    /**
     * Nothing is written when the table handle is null, and the caller is not told.
     */
    public void savePackage(DecalPackageInfo decalPackageInfo) {
        DatabaseUpdates<DecalPackageInfo> db = DecalPackageManager.getPackageDb();
        if (db != null) {
            db.save(decalPackageInfo);
        }
    }

    /**
     * Failure handling matches getPackageById: null for an empty id, a missing table, or a logged
     * exception.
     */
    public List<DecalSimpleInfo> getSimpleInfos(String dpId) {
        List<DecalSimpleInfo> decalsSimpleInfos = null;

        if (!TextUtils.isEmpty(dpId)) {
            DatabaseUpdates<DecalSimpleInfo> db = DecalPackageManager.getSimpleInfoDb();
            if (db != null) {
                try {
                    Selector q = Selector.create();
                    q.where("dpId", "=", dpId);
                    decalsSimpleInfos = db.query(q);
                } catch (Exception e) {
                    ConditionalLog.debug(TAG, "getDecalsSimpleInfoFromDb ERROR");
                }
            }
        }
        return decalsSimpleInfos;
    }

    /**
     * A null list is skipped rather than passed to saveAll.
     */
    public void saveSimpleInfos(ArrayList<DecalSimpleInfo> decalSimpleInfos) {
        DatabaseUpdates<DecalSimpleInfo> db = DecalPackageManager.getSimpleInfoDb();
        if (db != null && decalSimpleInfos != null) {
            db.saveAll(decalSimpleInfos);
        }
    }

    /**
     * Removes the simple info rows matching dpId. Exceptions are logged and swallowed, so callers
     * cannot tell whether any rows were removed.
     */
    public void deleteSimpleInfos(String dpId) {
        DatabaseUpdates<DecalSimpleInfo> db = DecalPackageManager.getSimpleInfoDb();

        if (db != null) {
            try {
                Selector condition = Selector.create();
                condition.where("dpId", "=", dpId);
                db.delete(condition);
            } catch (Exception e) {
                ConditionalLog.debug(TAG, "getDecalsSimpleInfoFromDb ERROR");
            }
        }
    }

    /*
     * 包是否可用，数据库及沙盒内是否都存在
	 */
    public boolean isPackageUsable(DecalPackageInfo decalPackageInfo) {
        // The stored row decides the result. Status 10 needs isPackageValid to pass, and a failure
        // rewrites the row to status 0, so later calls return false without touching the files.
        // Status 1 counts as usable with no file check. Any other status, or a missing row, gives
        // false.
        boolean isDecalsPackageUsable = false;
        DecalPackageInfo dbPackageInfo = null;
        if (decalPackageInfo != null && (dbPackageInfo = getInstance().getPackageById(decalPackageInfo.dpId)) != null) {

            if (dbPackageInfo.status == 10) {
                if (isPackageValid(decalPackageInfo)) {
                    isDecalsPackageUsable = true;
                } else {
                    dbPackageInfo.status = 0;
                    getInstance().savePackage(dbPackageInfo);
                }
            } else if (dbPackageInfo.status == 1) {
                isDecalsPackageUsable = true;
            }
        }

        return isDecalsPackageUsable;
    }

    /*
     * 判断包是否完整 首先要求status为 10的状态且沙盒内必须有文件
     */
    public boolean isPackageValid(DecalPackageInfo decalPackageInfo) {
        // Needs the stored row at status 10 with an expiretime no earlier than the argument's. For
        // example, stored 100 against given 120 fails even when every file exists. The argument's
        // decalType then picks the check: 1 uses isImagePackageIntact, 2 uses isFontPackageIntact,
        // and anything else only checks cover and zip.
        boolean isDecalsPackageValid = false;
        if (decalPackageInfo != null && !TextUtils.isEmpty(decalPackageInfo.dpId)) {
        	DecalPackageInfo dbPackageInfo = getInstance().getPackageById(decalPackageInfo.dpId);

            if (dbPackageInfo != null && dbPackageInfo.status == 10
                    && dbPackageInfo.expiretime >= decalPackageInfo.expiretime) {
                switch (decalPackageInfo.decalType) {
                    case 1:
                        isDecalsPackageValid = isImagePackageIntact(decalPackageInfo);
                        break;
                    case 2:
                        isDecalsPackageValid = isFontPackageIntact(decalPackageInfo);
                        break;
                    case 3:
                        isDecalsPackageValid = isPackageIntact(decalPackageInfo);
                        break;
                    default:
                        isDecalsPackageValid = isPackageIntact(decalPackageInfo);
                        break;
                }
            }
        }

        return isDecalsPackageValid;
    }

    /*
     * 包是否完整 首先要求有封面和zip包实际存在
     */
    public boolean isPackageIntact(DecalPackageInfo decalPackageInfo) {
        // Checks the cover first and then the zip. It logs and returns false at the first missing
        // file, with paths built by DecalFileUtils from dpId and decalType.
        boolean isPackageIntact = false;
        if (decalPackageInfo != null && !TextUtils.isEmpty(decalPackageInfo.dpId)) {
            String coverPath = DecalFileUtils.getDecalCoverPath(decalPackageInfo.dpId, decalPackageInfo.decalType);
            File coverFile = new File(coverPath);
            if (!coverFile.exists()) {
                ConditionalLog.debug(TAG, "checkDecalPackageIntact cover null dpid =" + decalPackageInfo.dpId);
                return isPackageIntact;
            }

            String zipPath = DecalFileUtils.getDecalZipPath(decalPackageInfo.dpId, decalPackageInfo.decalType);
            File zipFile = new File(zipPath);
            if (!zipFile.exists()) {
                ConditionalLog.debug(TAG, "checkDecalPackageIntact zip null dpid =" + decalPackageInfo.dpId);
                return isPackageIntact;
            }

            isPackageIntact = true;
        }
        return isPackageIntact;
    }

    /*
     * 判断字体包是否完整 增加判断字体文件是否存在
     */
    public boolean isFontPackageIntact(DecalPackageInfo decalPackageInfo) {
        // Adds the font file from getFontCoverPathWithBack, called with the flag true, on top of
        // the cover and zip check. A missing file at any step gives false.
        boolean isFontPackageIntact = false;
        if (isPackageIntact(decalPackageInfo)) {
            String fontPath = DecalFileUtils.getFontCoverPathWithBack(decalPackageInfo.dpId, true);
            File fontFile = new File(fontPath);
            if (!fontFile.exists()) {
                ConditionalLog.debug(TAG, "checkDecalFontPackageIntact font null dpid =" + decalPackageInfo.dpId);
                return isFontPackageIntact;
            }
            isFontPackageIntact = true;
        }
        return isFontPackageIntact;
    }

    /*
     * 判断相框包是否完整 需要判断至少一张图是否存在
     */
    public boolean isImagePackageIntact(DecalPackageInfo decalPackageInfo) {
        // After the cover and zip pass, one existing face png among the package's simple infos is
        // enough. Null entries are skipped, and a null or empty simple info list gives false.
        boolean isImagePackageIntact = false;

        if (isPackageIntact(decalPackageInfo)) {
            List<DecalSimpleInfo> imageDecalSimpleInfos = DecalPackageManager.getInstance().getSimpleInfos(decalPackageInfo.dpId);
            if (imageDecalSimpleInfos != null) {
                for (DecalSimpleInfo imageDecalSimpleInfo : imageDecalSimpleInfos) {
                    if (imageDecalSimpleInfo != null) {
                        String facePng = DecalFileUtils.getFacePngPath(imageDecalSimpleInfo.dpId, imageDecalSimpleInfo.dId);
                        File image = new File(facePng);
                        if (!image.exists()) {
                            continue;
                        } else {
                            isImagePackageIntact = true;
                            break;
                        }
                    }
                }
            }
        }
        return isImagePackageIntact;
    }

    /**
     * 从文件导入道具包
     */
    public boolean importPackage(String packagePath) {
        // Returns false for an empty path, a missing file, an index without a dpId, a null package
        // directory, or a failed entry extraction. It returns true only after storePackage has
        // run.
        if (TextUtils.isEmpty(packagePath)) {
            return false;
        } else {
            File zipFile = new File(packagePath);
            if (!zipFile.exists()) {
                return false;
            }

            boolean result = false;

            // The index is extracted first, into the temp directory, because its dpId and
            // decalType decide the directory that receives the full extraction.
            DecalPackageDetail detail = DecalFileUtils.extractIndexFileDefault(zipFile, new File(DecalFileUtils.getTempDir()));

            if (detail != null && detail.packageInfo != null && !TextUtils.isEmpty(detail.packageInfo.dpId)) {
                String packageDir = DecalFileUtils.getDecalDir(detail.packageInfo.dpId, detail.packageInfo.decalType);
                if (packageDir == null) {
                    return false;
                }
                // extractPackageEntries returns null on failure. The reassigned detail is
                // therefore both the success test below and what storePackage stores.
                detail = DecalFileUtils.extractPackageEntries(zipFile, new File(packageDir), detail);

                if (detail != null) {
                    storePackage(detail);
                    result = true;
                } else {
                    result = false;
                }
            } else {
                return false;
            }

            return result;
        }
    }

    /**
     * 将包信息存入数据库
     */
    private void storePackage(DecalPackageDetail detail) {

        // Builds a fresh row instead of saving detail.packageInfo, copying only the listed fields.
        // Status is forced to 10 and downtime to the current time, so the import meets the status
        // part of isPackageValid.
        if (detail != null && detail.packageInfo != null) {
            DecalPackageInfo dpInfo = new DecalPackageInfo();

            dpInfo.dpId = detail.packageInfo.dpId;
            dpInfo.status = 10;
            dpInfo.downtime = System.currentTimeMillis();
            dpInfo.cover = detail.packageInfo.cover;
            dpInfo.coverback = detail.packageInfo.coverback;
            dpInfo.decalType = detail.packageInfo.decalType;
            dpInfo.path = detail.packageInfo.path;
            dpInfo.localversion = detail.packageInfo.localversion;
            dpInfo.name = detail.packageInfo.name;
            dpInfo.wordcolor = detail.packageInfo.wordcolor;
            dpInfo.wordshadowcolor = detail.packageInfo.wordshadowcolor;

            DecalPackageManager.getInstance().savePackage(dpInfo);

            // The old simple infos for this dpId are deleted before the new ones are saved, so a
            // reimport replaces them. When the detail has no simple infos, the existing rows stay
            // untouched.
            if (detail.simpleInfos != null && detail.simpleInfos.size() > 0) {
                ArrayList<DecalSimpleInfo> infoList = new ArrayList<DecalSimpleInfo>();
                infoList.addAll(detail.simpleInfos.values());
                DecalPackageManager.getInstance().deleteSimpleInfos(detail.packageInfo.dpId);
                DecalPackageManager.getInstance().saveSimpleInfos(infoList);
            }
        }
    }

}
