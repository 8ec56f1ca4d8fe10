/*
 * Car brand entry for an index-bar list. It extends the library's pinyin bean and gives the brand
 * name as the text to index. A top flag marks entries pinned above the list, and for those entries
 * both isNeedToPinyin and isShowSuspension return false. The string getters and setters turn null
 * into an empty string.
 */
package com.iot.obd.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class CarBean extends BaseIndexPinyinBean {

    /**
     * BrandName : 奥迪A3
     * BrandQp : aodiA3
     * BrandId : 34555441
     * ImgUrl : null
     */

    private String brandName;
    private String brandQp;
    private String brandId;
    private String imageUrl;
    private boolean isTop;//是否是最上面的 不需要被读取拼音的

    public CarBean() {
    }

    /**
     * Stores the arguments as given, so unlike the setters it keeps a null; the getters still read
     * such a null as an empty string.
     */
    public CarBean(String brandName, String brandQp, String brandId, String imageUrl, boolean isTop) {
        this.brandName = brandName;
        this.brandQp = brandQp;
        this.brandId = brandId;
        this.imageUrl = imageUrl;
        this.isTop = isTop;
    }

    public String getBrandName() {
        return brandName == null ? "" : brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName == null ? "" : brandName;
    }

    public String getBrandQp() {
        return brandQp == null ? "" : brandQp;
    }

    public void setBrandQp(String brandQp) {
        this.brandQp = brandQp == null ? "" : brandQp;
    }

    public String getBrandId() {
        return brandId == null ? "" : brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId == null ? "" : brandId;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl == null ? "" : imageUrl;
    }

    public boolean isTop() {
        return isTop;
    }

    /**
     * Returns this so calls can be chained, as in new CarBean().setTop(true).
     */
    public CarBean setTop(boolean top) {
        isTop = top;
        return this;
    }

    @Override
    public boolean isNeedToPinyin() {
        return !isTop;//返回真  才读取拼音
    }

    @Override
    public String getTarget() {
        // Reads the raw field, not getBrandName(), so a brand name that was never set comes back
        // null here rather than empty.
        return brandName;
    }

    @Override
    public boolean isShowSuspension() {
        return !isTop;//置顶项不显示悬停标题
    }
}
