// Stand-in for SuspensionIndexBar (not served by a registry): only the members this app calls.
package com.mcxtzhang.indexlib.IndexBar.bean;

/**
 * An item indexed by the pinyin of its target text.
 */
public abstract class BaseIndexPinyinBean extends BaseIndexBean {

    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    /** false: the item keeps no pinyin and no letter, and stays at the top of the list. */
    public boolean isNeedToPinyin() {
        return true;
    }

    /** The text whose pinyin decides the letter and the order. */
    public abstract String getTarget();
}
