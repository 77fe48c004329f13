/*
 * ObjectBox cursor for MainPageRecomendBean. put splits the entity across two native collect
 * calls, since the six strings exceed either call's string slots: the first carries desc, id, pic
 * and url, the second content_id, goods_spu_id, use_id and sqlid, and the id the second returns is
 * written back to sqlid.
 */
package com.dalrotia.tikulib.beans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class MainPageRecomendBeanCursor extends Cursor<MainPageRecomendBean> {
    public final static MainPageRecomendBean_.MainPageRecomendBeanIdGetter ID_GETTER = MainPageRecomendBean_.__ID_GETTER;

    public final static int __ID_desc = MainPageRecomendBean_.desc.id;
    public final static int __ID_id = MainPageRecomendBean_.id.id;
    public final static int __ID_pic = MainPageRecomendBean_.pic.id;
    public final static int __ID_url = MainPageRecomendBean_.url.id;
    public final static int __ID_content_id = MainPageRecomendBean_.content_id.id;
    public final static int __ID_goods_spu_id = MainPageRecomendBean_.goods_spu_id.id;
    public final static int __ID_use_id = MainPageRecomendBean_.use_id.id;


    public MainPageRecomendBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MainPageRecomendBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MainPageRecomendBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(MainPageRecomendBean entity) {
        String desc = entity.getDesc();
        // Each string pairs with its property id, or with 0 when null so the store leaves that
        // slot out; a null desc sends 0 and no value.
        int __id1 = desc != null ? __ID_desc : 0;
        String id = entity.getId();
        int __id2 = id != null ? __ID_id : 0;
        String pic = entity.getPic();
        int __id3 = pic != null ? __ID_pic : 0;
        String url = entity.getUrl();
        int __id4 = url != null ? __ID_url : 0;

        // Id 0 and flag 1 open a multi-part put that only the closing call with flag 2 completes.
        collect400000(cursor, 0, 1, __id1, desc, __id2, id, __id3, pic, __id4, url);

        String content_id = entity.getContent_id();
        int __id6 = content_id != null ? __ID_content_id : 0;
        String goods_spu_id = entity.getGoods_spu_id();
        int __id7 = goods_spu_id != null ? __ID_goods_spu_id : 0;
        // Widened to long because it fills the first long slot of the collect call, after the
        // unused string and byte-array slots sent as 0 and null.
        long use_id = entity.getUse_id();
        // The closing call uses the current sqlid; 0 gets a newly assigned id, and writing it back
        // makes the next put replace that object.
        long __assignedId = collect313311(cursor, entity.getSqlid(), 2, __id6, content_id, __id7, goods_spu_id, 0, null, 0, null, __ID_use_id, use_id, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setSqlid(__assignedId);
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<MainPageRecomendBean> {
        @Override
        public Cursor<MainPageRecomendBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MainPageRecomendBeanCursor(tx, cursor, boxStore);
        }
    }

}
