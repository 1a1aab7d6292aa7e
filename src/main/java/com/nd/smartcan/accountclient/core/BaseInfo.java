package com.nd.smartcan.accountclient.core;

import com.nd.sdp.imapp.fix.Hack;

/**
 * 登录基本信息结构体
 * 
 */
public final class BaseInfo
{
    /**
     * This is a plain holder. Each field starts as an empty string, so a getter returns "" until
     * set, and the setters store null as given.
     */
    public BaseInfo() {
        // 仅引用Hack类，不会执行
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 获取IMSI
     * @return IMSI
     */
    public String getImsi() {
		return mstrImsi;
	}

    /**
     * 设置IMSI
     * @param strImsi IMSI
     */
	public void setImsi(String strImsi) {
		this.mstrImsi = strImsi;
	}

	/**
     * 获取IMEI
     * @return IMEI
     */
	public String getImei() {
		return mstrImei;
	}

	/**
     * 设置IMEI
     * @param strImei IMEI
     */
	public void setImei(String strImei) {
		this.mstrImei = strImei;
	}

	/**
     * 获取设备ID
     * @return 设备ID
     */
	public String getDeviceID() {
		return mstrDeviceID;
	}

	/**
     * 设置设备ID
     * @param strDeviceID 设备ID
     */
	public void setDeviceID(String strDeviceID) {
		this.mstrDeviceID = strDeviceID;
	}

	/**
     * 获取应用包名
     * @return 包名
     */
	public String getPackageName() {
		return mstrPackageName;
	}

	/**
     * 设置应用包名
     * @param strPackageName 包名
     */
	public void setPackageName(String strPackageName) {
		this.mstrPackageName = strPackageName;
	}
	
	private String mstrImsi = "";
	private String mstrImei = "";
	private String mstrDeviceID = "";
	private String mstrPackageName = "";
}
