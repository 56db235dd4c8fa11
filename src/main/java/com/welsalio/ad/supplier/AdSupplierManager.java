/*
 * Builds the ad suppliers from the back-end slot list, keeps them, and hands them out by priority.
 * setSuppliersInfo is the entry point. It registers keys with AdConfig and creates one supplier
 * per key. It then starts the SDK of each enabled supplier and copies in that supplier's slot
 * info, enable flag and priority. Two static maps, both keyed by the supplier's getName(), hold
 * the suppliers and their keys, and getSuppliers and getAdKey read them afterwards. A slot whose
 * name matches no supplier name is ignored.
 */
package com.welsalio.ad.supplier;

import android.content.Context;

import com.welsalio.ad.AdConfig;
import com.welsalio.ad.info.AdSlot2;
import com.welsalio.ad.supplier.child.AdMoreSupplier;
import com.welsalio.ad.supplier.child.HdlSupplier;
import com.welsalio.ad.supplier.child.PangolinSupplier;
import com.welsalio.ad.supplier.child.TencentMoreSupplier;
import com.welsalio.app.api.pojo.obj.BackstageConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告提供者管理
 */
public class AdSupplierManager {

    /**
     * Both maps use the string returned by getName as key, so a supplier and its AdKey are found
     * with the same name, and a later put for a name replaces the earlier entry.
     */
    private static Map<String, AdvertisingSuppliers> suppliers = new HashMap<>();
    private static Map<String, AdConfig.AdKey> adKeys = new HashMap<>();


    /**
     * 加载 得到的 广告商数据；重新加载具体的广告商
     *
     * @param suppliersInfoList 广告商信息列表
     */
    private static void loadSuppliers(List<AdSlot2> suppliersInfoList) {


        // A slot adds a key only when it is enabled, its name maps to a key type, and it carries
        // an AdConfig. For example, a disabled "HDL" slot or a slot with any other name adds
        // nothing here.
        for (int i = 0; i < suppliersInfoList.size(); i++) {
            AdSlot2 adSlot2 = suppliersInfoList.get(i);
            if (adSlot2.isEnable()) {
                BackstageConfig.AdInfo.AdConfig adConfig = adSlot2.getAdConfig();
                AdConfig.AdKeyType adKeyType = getAdKeyType(adSlot2.getName());
                if (adKeyType != null && adConfig != null) {
                    AdConfig.init(new AdConfig.AdKey(adKeyType, adConfig._id, adConfig._kp_id,
                            adConfig._xxl_id, adConfig._cp_id, adConfig._native_id, adConfig._jl_id));
                }
            }
        }


        // Each key that AdConfig.getKeysList returns gets a fresh supplier instance, so a repeated
        // call replaces the earlier instance of that name in both maps.
        List<AdConfig.AdKey> data = AdConfig.getKeysList();

        for (int i = 0; i < data.size(); i++) {
            AdConfig.AdKey adKey = data.get(i);

            AdvertisingSuppliers advertisingSuppliers = createSupplier(adKey);
            if (advertisingSuppliers != null) {
                suppliers.put(advertisingSuppliers.getName(), advertisingSuppliers);
                adKeys.put(advertisingSuppliers.getName(), adKey);
            }
        }
    }

    /**
     * The strings here equal the getName values of the suppliers. For example, "穿山甲" gives
     * PangolinKey, which creates PangolinSupplier, whose getName is "穿山甲" again, so
     * setSuppliersInfo can pair the slot with its supplier. Unknown names give null.
     */
    private static AdConfig.AdKeyType getAdKeyType(String name) {
        if ("AdMore".equals(name)) {
            return AdConfig.AdKeyType.AdMoreKey;
        } else if ("穿山甲".equals(name)) {
            return AdConfig.AdKeyType.PangolinKey;
        } else if ("优量汇".equals(name)) {
            return AdConfig.AdKeyType.TencentMoreKey;
        } else if ("HDL".equals(name)) {
            return AdConfig.AdKeyType.HDLKey;
        }
        return null;
    }

    /**
     * 创建对应的广告提供者
     *
     * @param adKey 广告配置管理
     * @return AdvertisingSuppliers
     */
    private static AdvertisingSuppliers createSupplier(AdConfig.AdKey adKey) {
        // A null key, or a key type with no branch, yields null, and loadSuppliers then skips it.
        if (null != adKey) {
            AdvertisingSuppliers supplier = null;

            if (AdConfig.AdKeyType.PangolinKey == adKey.keyType) {
                supplier = new PangolinSupplier();
            } else if (AdConfig.AdKeyType.AdMoreKey == adKey.keyType) {
                supplier = new AdMoreSupplier();
            } else if (AdConfig.AdKeyType.TencentMoreKey == adKey.keyType) {
                supplier = new TencentMoreSupplier();
            } else if (AdConfig.AdKeyType.HDLKey == adKey.keyType) {
                supplier = new HdlSupplier();
            }

            return supplier;
        }
        return null;
    }

    /**
     * 获取 广告的key配置
     *
     * @param supplierName 提供者名称
     * @return 广告配置
     */
    public static AdConfig.AdKey getAdKey(String supplierName) {
        return adKeys.get(supplierName);
    }

    /**
     * 拿到所有的 广告提供者
     *
     * @return 广告提供者们
     */
    public static List<AdvertisingSuppliers> getSuppliers() {
        // A new list is built on each call, so callers may reorder or trim it without touching the
        // map.
        List<AdvertisingSuppliers> suppliersList = new ArrayList<>();

        for (AdvertisingSuppliers advertisingSuppliers : suppliers.values()) {
            suppliersList.add(advertisingSuppliers);
        }

        //对广告商进行排序。由大到小
        Collections.sort(suppliersList, new Comparator<AdvertisingSuppliers>() {
            @Override
            public int compare(AdvertisingSuppliers o1, AdvertisingSuppliers o2) {
                // With priorities 5, 2 and 8 the result is 8, 5, 2. Collections.sort is stable, so
                // suppliers with equal priority keep the HashMap iteration order.
                return o2.getPriority() - o1.getPriority();
            }
        });
        return suppliersList;
    }

    /**
     * 设置 广告提供者
     *
     * @param context 上下文
     * @param list    广告商的配置信息
     */
    public static void setSuppliersInfo(Context context, List<AdSlot2> list) {
        // A null list leaves both maps and every supplier as they were.
        if (null != list) {

            // The instances must exist before the loop below, which finds suppliers by the slot's
            // name.
            loadSuppliers(list);

            for (int i = 0; i < list.size(); i++) {
                AdSlot2 adSlot2 = list.get(i);
                for (AdvertisingSuppliers supplier : suppliers.values()) {
                    if (supplier.getName().equals(adSlot2.getName())) {
                        // initSDK runs before setSuppliersInfo and takes the key stored under the
                        // same name. A disabled slot skips both, so its supplier gets no SDK start
                        // or slot info in this call.
                        if (adSlot2.isEnable()) {
                            supplier.initSDK(context, adKeys.get(supplier.getName()));
                            supplier.setSuppliersInfo(adSlot2);
                        }

                        // These are applied for every matching slot, enabled or not. If two slots
                        // share a name, the later one in the list wins.
                        supplier.setEnable(adSlot2.isEnable());
                        supplier.setPriority(adSlot2.getPriority());
                    }
                }
            }

        }
    }
}
