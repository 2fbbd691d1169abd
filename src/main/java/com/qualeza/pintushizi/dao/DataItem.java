package com.qualeza.pintushizi.dao;

import zsz.com.commonlib.model.BaseItem;

/**
 * A catalogue item of the exam: BaseItem's id, picture and content with its Chinese voice.
 */
public class DataItem extends BaseItem {
	private int chVoiceId;
	private int enVoiceId;
	/**
	 * Boxed, but it starts false, so getCanPass never returns null.
	 */
	private Boolean canPass = false;

	public int getChVoiceId() {
		return chVoiceId;
	}

	public void setChVoiceId(int chVoiceId) {
		this.chVoiceId = chVoiceId;
	}

	public int getEnVoiceId() {
		return enVoiceId;
	}

	public Boolean getCanPass() {
		return canPass;
	}
}
