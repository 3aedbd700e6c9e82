/*
 * Plain holder for study-switch settings: three boxed time counts that may be null and three int
 * codes, each with a getter and setter and no logic.
 */
package com.melromex.phonemanager.parent.network.response;

public class StudyControlResp{

	/**
	 * 完成学习时长
	 */
	private Integer complete2StudyTime;

	/**
	 * 完成复习时长
	 */
	private Integer completeReviseTime;

	/**
	 * 完成学习时长
	 */
	private Integer completeStudyTime;

	/**
	 * 是否开启跨天学习 0：关闭；1：开启
	 */
	private int isAcrossDayStudy;

	/**
	 * 开关类型 1：临时；2：完成一次开启开关
	 */
	private int openType;

	/**
	 * 临时学习类型 1：全部；2：仅单词；3：导学；4：自选；5：暂停
	 */
	private int temporaryStudyType;

	/**
	 * Returns the boxed value, which is null when never set; assigning it to an int unboxes it and
	 * throws NullPointerException, so check for null first. The same holds for the other two
	 * Integer getters.
	 */
	public Integer getComplete2StudyTime() {
		return this.complete2StudyTime;
	}

	public void setComplete2StudyTime(Integer complete2StudyTime) {
		this.complete2StudyTime = complete2StudyTime;
	}

	public Integer getCompleteReviseTime() {
		return this.completeReviseTime;
	}

	public void setCompleteReviseTime(Integer completeReviseTime) {
		this.completeReviseTime = completeReviseTime;
	}

	public Integer getCompleteStudyTime() {
		return this.completeStudyTime;
	}

	public void setCompleteStudyTime(Integer completeStudyTime) {
		this.completeStudyTime = completeStudyTime;
	}

	public int getIsAcrossDayStudy() {
		return this.isAcrossDayStudy;
	}

	public void setIsAcrossDayStudy(int isAcrossDayStudy) {
		this.isAcrossDayStudy = isAcrossDayStudy;
	}

	public int getOpenType() {
		return this.openType;
	}

	public void setOpenType(int openType) {
		this.openType = openType;
	}

	/**
	 * When unset, this field and openType read 0, which matches none of their listed codes, while
	 * isAcrossDayStudy at 0 reads as off.
	 */
	public int getTemporaryStudyType() {
		return this.temporaryStudyType;
	}

	public void setTemporaryStudyType(int temporaryStudyType) {
		this.temporaryStudyType = temporaryStudyType;
	}

}
