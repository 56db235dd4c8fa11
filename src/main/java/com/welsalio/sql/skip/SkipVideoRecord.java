/*
 * Holds one skip_video_record row: the vod_id it belongs to and the two skip positions. The
 * positions are stored as whole numbers and returned scaled by 1000.
 */
package com.welsalio.sql.skip;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "skip_video_record")
public class SkipVideoRecord {
    /**
     * Zero means not yet stored; on insert the database assigns the next key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id; // 主键ID

    public int vod_id;  // 视频ID

    public int sk_before_position; // 开头跳转的位置

    public int sk_after_position;   // 结尾跳转的位置

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVod_id() {
        return vod_id;
    }

    public void setVod_id(int vod_id) {
        this.vod_id = vod_id;
    }

    public int getSk_before_position() {
        return sk_before_position;
    }

    public void setSk_before_position(int sk_before_position) {
        this.sk_before_position = sk_before_position;
    }

    public int getSk_after_position() {
        return sk_after_position;
    }

    public void setSk_after_position(int sk_after_position) {
        this.sk_after_position = sk_after_position;
    }

    /**
     * Multiplies the stored value by 1000, so 15 gives 15000. The int result stays exact up to a
     * stored value of 2147483.
     */
    public int getBeforePosition(){
        return sk_before_position * 1000;
    }

    /**
     * The end position is scaled the same way, so 90 gives 90000.
     */
    public int getAfterPosition(){
        return sk_after_position  * 1000;
    }

    @Override
    public String toString() {
        return "SkipVideoRecord{" +
                "id=" + id +
                ", vod_id=" + vod_id +
                ", sk_before_position=" + sk_before_position +
                ", sk_after_position=" + sk_after_position +
                '}';
    }
}
