/*
 * Holds one serializable item: its text content and prompt, lock and show flags, an audio resource
 * ID, and pictures given either as drawable resource IDs or as file names. Every field has a plain
 * getter and setter with no checks, so callers decide which of the ID or file-name fields to fill
 * and read. Unset ints stay 0 and unset strings stay null, while both flags start as false.
 */
package zsz.com.commonlib.model;

import java.io.Serializable;

public class BaseItem implements Serializable {
    /**
     * Changing this value makes objects serialized before the change fail to deserialize.
     */
    private static final long serialVersionUID = 111122223333L;
    /**
     * Public key string for callers; nothing in this class reads it.
     */
    public static final String DATAITEM_KEY = "com.qualeza.baseitem";

    /**
     * 序号
     */
    private int id;
    private String content;
    private String prompt;
    /**
     * Boxed Boolean, so setIsLock(null) is accepted and a caller that unboxes the getter's result
     * would then throw NullPointerException.
     */
    private Boolean isLock = false;
    private Boolean isShow = false;
    /**
     * 音频ID,raw有效
     */
    private int voiceId;
    /**
     * 大图片ID,drawable有效
     */
    private int picId;
    /**
     * 小图片ID,drawable有效
     */
    private int iconId;
    /**
     * 图片文件路径名,在files或assets中有效
     */
    private String iconFilename;
    private String picFilename;

    /**
     * Returns the boxed flag, which is null only after setIsShow(null).
     */
    public Boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(Boolean isShow) {
        this.isShow = isShow;
    }

    public int getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(int voiceId) {
        this.voiceId = voiceId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public Boolean getIsLock() {
        return isLock;
    }

    public void setIsLock(Boolean isLock) {
        this.isLock = isLock;
    }

    public int getPicId() {
        return picId;
    }

    public void setPicId(int picId) {
        this.picId = picId;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getIconFilename() {
        return iconFilename;
    }

    public void setIconFilename(String iconFilename) {
        this.iconFilename = iconFilename;
    }

    public String getPicFilename() {
        return picFilename;
    }

    public void setPicFilename(String picFilename) {
        this.picFilename = picFilename;
    }
}
