/*
 * Plain holder for a picked location, with no JSON mapping. It keeps coordinates as doubles, while
 * MicroblogGeo keeps them as strings.
 */
package com.nd.android.weiboui.bean;

import java.io.Serializable;

/**
 * 发布时选择的位置：经纬度、城市编码、地址与地点名。
 */
public class GeoInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public double latitude;
    public double longitude;
    public String cityCode;
    public String address;
    public String title;
}
