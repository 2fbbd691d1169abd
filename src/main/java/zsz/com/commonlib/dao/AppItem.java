/*
 * Serializable bean describing one catalogue app: its numeric ID, logo resource ID, APK file name,
 * title, description, contact, browse and download URLs, and a publish flag.
 */
package zsz.com.commonlib.dao;

import java.io.Serializable;

public class AppItem implements Serializable {

	/**
	 * 用于序列化的版本控制
	 */
	private static final long serialVersionUID = 1300l;
	/**
	 * Constant string key with no other use here, kept on the class for callers that pass an
	 * AppItem by key.
	 */
	public static final String APPITEM_KEY="com.qualeza.appitem";

	private int appID;
	private int appLogoID;
	private String appApkName;
	private String appTitle;
	private String appDesc;
	private String appContact;
	private String appBrowseUrl;
	private String appDownUrl;
	/**
	 * Boxed Boolean, so getIsPublish returns null until setIsPublish is called.
	 */
	private Boolean isPublish;//是否已经发布	

	public int getAppID() {
		return appID;
	}
	public void setAppID(int appID) {
		this.appID = appID;
	}	
	public int getAppLogoID() {
		return appLogoID;
	}
	public void setAppLogoID(int appLogoID) {
		this.appLogoID = appLogoID;
	}	
	public String getAppApkName() {
		return appApkName;
	}
	public void setAppApkName(String appApkName) {
		this.appApkName = appApkName;
	}
	public String getAppTitle() {
		return appTitle;
	}
	public void setAppTitle(String appTitle) {
		this.appTitle = appTitle;
	}
	public String getAppDesc() {
		return appDesc;
	}
	public void setAppDesc(String appDesc) {
		this.appDesc = appDesc;
	}
	public String getAppContact() {
		return appContact;
	}
	public void setAppContact(String appContact) {
		this.appContact = appContact;
	}
	public String getAppBrowseUrl() {
		return appBrowseUrl;
	}
	public void setAppBrowseUrl(String appBrowseUrl) {
		this.appBrowseUrl = appBrowseUrl;
	}
	public String getAppDownUrl() {
		return appDownUrl;
	}
	public void setAppDownUrl(String appDownUrl) {
		this.appDownUrl = appDownUrl;
	}
	public Boolean getIsPublish() {
		return isPublish;
	}
	public void setIsPublish(Boolean isPublish) {
		this.isPublish = isPublish;
	}
}
