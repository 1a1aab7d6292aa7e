/*
 * Holds one point-to-point group record read by Jackson, with unknown JSON fields ignored and
 * absent fields left at 0 or the empty string. Besides plain accessors, getMember returns the
 * other party of the pair relative to the current user.
 */
package com.nd.android.coresdk.p2PEntityGroup;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.android.coresdk.common.IMSDKGlobalVariable;
import com.nd.sdp.imapp.fix.Hack;

@JsonIgnoreProperties(ignoreUnknown = true)
public class P2PEntityGroup {

	@JsonProperty("gid")
	public long gid = 0;

	@JsonProperty("convid")
	public String convid = "";

	@JsonProperty("member1")
	public String member1 = "";

	@JsonProperty("member2")
	public String member2 = "";
	
	@JsonProperty("ctime")
	public long ctime = 0;

	public P2PEntityGroup() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	public void setGid(long gid) {
		this.gid = gid;
	}

	public void setConvid(String convid) {
		this.convid = convid;
	}

	public void setMember1(String member1) {
		this.member1 = member1;
	}

	public void setMember2(String member2) {
		this.member2 = member2;
	}

	public void setCtime(long ctime) {
		this.ctime = ctime;
	}

	public long getGid() {
		return gid;

	}

	public long getCtime() {
		return ctime;
	}

	public String getConvid() {
		return convid;
	}

	/**
	 * Returns null if either member is empty. Otherwise it returns member2 when member1 equals the
	 * current uri, and member1 in every other case, including when neither member matches.
	 */
	public String getMember() {
		if (TextUtils.isEmpty(member1) || TextUtils.isEmpty(member2)) {
			return null;
		}
		String currentUri = IMSDKGlobalVariable.getCurrentUri();
		if (member1.equals(currentUri)) {
			return member2;
		}
		return member1;
	}

	public String getMember1() {
		return member1;

	}

	public String getMember2() {
		return member2;
	}

}
