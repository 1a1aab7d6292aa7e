/*
 * Static helpers for the organization tree and people lists: recursive walks over OrgDepartment
 * that roll up head counts and remove or restore people among tree children, order numbering with
 * a map form for sending, and small UI and file helpers, including a two-stage image downscale to
 * a cached JPEG.
 */
package com.nd.cloud.org.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nd.cloud.base.adapter.tree.TreeItem;
import com.nd.cloud.base.util.BaseUtil;
import com.nd.cloud.org.entity.OrgDepartment;
import com.nd.cloud.org.entity.OrgPeople;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 组织机构的工具。
 */
public final class OrgUtil {

    private OrgUtil() {
    }

    /**
     * 部门人数加上全部下级部门的人数（部门原有的人数为直属人数）。
     *
     * @return 该部门的总人数
     */
    public static int calcDepPeopleCount(OrgDepartment dep) {
        // Post-order walk: each child is totalled and overwritten first. A second call on the same
        // tree adds the already rolled-up totals again, so run it once per freshly loaded tree.
        // E.g. a root with 2 whose leaf children have 3 and 4 becomes 9.
        int count = dep.getPCount();
        if (dep.getChildItems() != null) {
            for (OrgDepartment child : dep.getChildItems()) {
                count += calcDepPeopleCount(child);
            }
        }
        dep.setPCount(count);
        return count;
    }

    /**
     * 从各部门的树节点中拿掉人员，只留下部门。
     */
    public static void removeAllDepPeople(OrgDepartment dep) {
        if (dep == null) {
            return;
        }
        if (dep.getChildren() != null) {
            // Iterator.remove allows deletion during the walk without
            // ConcurrentModificationException; only OrgPeople entries go, departments stay.
            for (Iterator<TreeItem> it = dep.getChildren().iterator(); it.hasNext(); ) {
                if (it.next() instanceof OrgPeople) {
                    it.remove();
                }
            }
        }
        if (dep.getChildItems() != null) {
            for (OrgDepartment child : dep.getChildItems()) {
                removeAllDepPeople(child);
            }
        }
    }

    /**
     * 把已加载的成员放回各部门的树节点：成员在前，下级部门在后。
     */
    public static void resumeAllDepPeople(OrgDepartment dep) {
        if (dep == null) {
            return;
        }
        // Only departments whose members are loaded are rebuilt; the others keep their children,
        // but their sub-departments are still visited.
        if (dep.getDepartmentMembers() != null) {
            dep.clear();
            dep.addChildren(dep.getDepartmentMembers());
            dep.addChildren(dep.getChildItems());
        }
        if (dep.getChildItems() != null) {
            for (OrgDepartment child : dep.getChildItems()) {
                resumeAllDepPeople(child);
            }
        }
    }

    public static int getStatusHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, which gives height 0.
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }

    public static int dp2px(Context ctx, int dp) {
        return (int) BaseUtil.dp2px(ctx, dp);
    }

    /**
     * @return 各对象的文字（toString）
     */
    public static List<String> objs2StrList(List<?> objs) {
        List<String> ret = new ArrayList<String>();
        if (objs != null) {
            for (Object obj : objs) {
                ret.add(String.valueOf(obj));
            }
        }
        return ret;
    }

    /**
     * 按列表顺序给全部人员排序号 1、2、3……
     *
     * @return 同一列表
     */
    public static List<OrgPeople> reorderAll(List<OrgPeople> peoples) {
        if (peoples != null) {
            for (int i = 0; i < peoples.size(); i++) {
                // Numbering starts at 1, not 0; e.g. three people get 1, 2, 3.
                peoples.get(i).setLOrder(i + 1);
            }
        }
        return peoples;
    }

    /**
     * 按列表顺序给人员排序号 1、2、3……
     *
     * @return 排序号改变了的人员
     */
    public static List<OrgPeople> reorderIfNeed(List<OrgPeople> peoples) {
        List<OrgPeople> changed = new ArrayList<OrgPeople>();
        if (peoples != null) {
            for (int i = 0; i < peoples.size(); i++) {
                // Only mismatched people are renumbered and returned, so a caller can send just
                // the changes; e.g. orders 1, 3, 3 yield only the second person, set to 2.
                if (peoples.get(i).getLOrder() != i + 1) {
                    peoples.get(i).setLOrder(i + 1);
                    changed.add(peoples.get(i));
                }
            }
        }
        return changed;
    }

    /**
     * @return 每人一项 {PersonId, LOrder}
     */
    public static List<Map<String, Long>> getSimpleReorderItems(List<OrgPeople> peoples) {
        List<Map<String, Long>> ret = new ArrayList<Map<String, Long>>();
        // The list must not be null here.
        for (OrgPeople people : peoples) {
            Map<String, Long> item = new HashMap<String, Long>();
            item.put("PersonId", people.getPersonId());
            item.put("LOrder", (long) people.getLOrder());
            ret.add(item);
        }
        return ret;
    }

    /**
     * 把图片缩到长边不超过 size，存为 JPEG 放在缓存目录。
     *
     * @return 缩小后的图片路径
     */
    public static String scaleBitmap(Context ctx, String path, int size) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only width and height, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while the halved long side still reaches size, so the sampled long
        // side stays at least size; e.g. 4000 px with size 1000 stops at sample 4 (4000/8 = 500 <
        // 1000) and decodes about 1000 px.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= size) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A null decode, e.g. from an unreadable or non-image file, becomes an IOException.
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        // The factor is capped at 1, so small images are never enlarged; e.g. a 1000x750 decode
        // with size 800 scales by 0.8 to 800x600.
        float scale = Math.min(1f, size / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        // The name comes from the source file name, so a later call for a file with the same name
        // overwrites the earlier result.
        File out = new File(ctx.getCacheDir(), "scaled_" + new File(path).getName() + ".jpg");
        OutputStream os = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } finally {
            os.close();
        }
        return out.getAbsolutePath();
    }

    public static byte[] readFile(File file) throws IOException {
        return FileUtils.readFileToByteArray(file);
    }
}
