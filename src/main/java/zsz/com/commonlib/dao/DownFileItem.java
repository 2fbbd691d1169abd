/*
 * Serializable bean for one downloadable file: title, message, local path, file name, remote URL,
 * description and an integer weight. Its values stay null or 0 until a setter is called, because
 * the no-argument constructor sets nothing.
 */
package zsz.com.commonlib.dao;

import java.io.Serializable;

public class DownFileItem implements Serializable {

	/**
	 * 用于序列化的版本控制
	 */
	private static final long serialVersionUID = 1303l;
	/**
	 * Constant string key with no other use here, kept on the class for callers that pass a
	 * DownFileItem by key.
	 */
	public static final String DOWNFILEITEM_KEY="com.qualeza.downfileitem";
	
	private String downTitle;
	private String downMsg;
	private String downPath;
	private String downFileName;
	private String downUrl;
	private String downDesc;
	/**
	 * Plain int weight that defaults to 0. This class gives it no range or ordering rule.
	 */
	private int downWeight;//权重

	//Construct
	public DownFileItem(){
		
	}
	
	public String getDownTitle() {
		return downTitle;
	}
	public void setDownTitle(String downTitle) {
		this.downTitle = downTitle;
	}
	public String getDownMsg() {
		return downMsg;
	}
	public void setDownMsg(String downMsg) {
		this.downMsg = downMsg;
	}
	public String getDownPath() {
		return downPath;
	}
	public void setDownPath(String downPath) {
		this.downPath = downPath;
	}
	public String getDownFileName() {
		return downFileName;
	}
	public void setDownFileName(String downFileName) {
		this.downFileName = downFileName;
	}
	public String getDownUrl() {
		return downUrl;
	}
	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}
	public String getDownDesc() {
		return downDesc;
	}
	public void setDownDesc(String downDesc) {
		this.downDesc = downDesc;
	}
	public int getDownWeight() {
		return downWeight;
	}
	public void setDownWeight(int downWeight) {
		this.downWeight = downWeight;
	}
	
}
