/*
 * Maps each picture id to its four-character answer in one static HashMap, filled once when the
 * class is loaded and then looked up by id.
 */
package guess;

import java.util.HashMap;
import java.util.Map;

/**
 * The four-character answer of each picture id in GuessGenerator.
 */
public abstract class NameTable {

    /**
     * Holds 30 entries whose ids run from 18 to 300 with gaps; get returns null for an id with no
     * entry, such as 19.
     */
    public static final Map<Integer, String> names = new HashMap<>();

    static {
        names.put(18, "一心一意");
        names.put(20, "三心二意");
        names.put(24, "画蛇添足");
        names.put(27, "守株待兔");
        names.put(45, "对牛弹琴");
        names.put(51, "亡羊补牢");
        names.put(52, "井底之蛙");
        names.put(53, "掩耳盗铃");
        names.put(69, "狐假虎威");
        names.put(73, "杯弓蛇影");
        names.put(80, "叶公好龙");
        names.put(89, "刻舟求剑");
        names.put(94, "拔苗助长");
        names.put(99, "画龙点睛");
        names.put(108, "胸有成竹");
        names.put(111, "鹤立鸡群");
        names.put(162, "如鱼得水");
        names.put(176, "一箭双雕");
        names.put(177, "望梅止渴");
        names.put(201, "盲人摸象");
        names.put(227, "坐井观天");
        names.put(235, "鸡飞蛋打");
        names.put(241, "虎头蛇尾");
        names.put(252, "马到成功");
        names.put(264, "鱼目混珠");
        names.put(277, "对症下药");
        names.put(285, "百发百中");
        names.put(286, "破釜沉舟");
        names.put(294, "七上八下");
        names.put(300, "心花怒放");
    }
}
