/*
 * Profile record for one user covering identity, profile text, balances, counts, status flags and
 * credentials, each behind a plain getter and setter. Unlike most classes here it does not extend
 * BaseData. Monetary values are Strings, follower-style counts are longs and the status settings
 * are ints. As a result, unset numbers read 0 and unset strings read null.
 */
package com.belnevio.kuaishou.ui.model;

public class UserData {
	private String id;
	/**
	 * wbID, WBNum and isWeibo are package-private, so code in this package can reach them without
	 * going through the accessors.
	 */
	String wbID;
	private String headerImg;
	private String nickname;
	private int sex;
	private String intro;
	/**
	 * The balance, rate and charge fields are Strings, so callers must parse them before doing any
	 * arithmetic.
	 */
	private String bounty;// 赏金余额
	private String rmb2money;// 1元可兑换的赏金
	private String extractCharges;// 提现手续费（元）
	private String money;
	private String phone;
	private long attentionNum;
	private long fans;
	private String token;
	/**
	 * bindWeiBo is read by both isBindWeiBo and getBindWeiBo, which return the same field. It is a
	 * separate flag from isWeibo further down.
	 */
	private boolean bindWeiBo;
	private int regType;
	/**
	 * The six status fields are plain ints whose meanings are not fixed in this class. Each
	 * defaults to 0 until set.
	 */
	private int privateStatus;
	private int locationStatus;
	private int commentStatus;
	private int letterStatus;
	private int attentionStatus;
	private int downloadStatus;
	private String password;
	private String praiseNum;
	/**
	 * lieks is a long, unlike praiseNum above, which is stored as a String.
	 */
	private long lieks;
	
	public String getPraiseNum() {
		return praiseNum;
	}
	
	public void setPraiseNum(String praiseNum) {
		this.praiseNum = praiseNum;
	}
	
	public String getWbID() {
		return wbID;
	}
	
	public void setWbID(String wbID) {
		this.wbID = wbID;
	}
	
	public long getLieks() {
		return lieks;
	}
	
	public void setLieks(long lieks) {
		this.lieks = lieks;
	}
	
	String WBNum;
	boolean isWeibo;
	
	public String getWBNum() {
		return WBNum;
	}
	
	public void setWBNum(String WBNum) {
		this.WBNum = WBNum;
	}
	
	/**
	 * Reads the isWeibo field, which setWeibo writes. The accessor uses the "is" prefix rather
	 * than "get".
	 */
	public boolean isWeibo() {
		return isWeibo;
	}
	
	public void setWeibo(boolean weibo) {
		isWeibo = weibo;
	}
	
	public String getRmb2money() {
		return rmb2money;
	}
	
	public void setRmb2money(String rmb2money) {
		this.rmb2money = rmb2money;
	}
	
	public String getExtractCharges() {
		return extractCharges;
	}
	
	public void setExtractCharges(String extractCharges) {
		this.extractCharges = extractCharges;
	}
	
	/**
	 * Returns the same value as getBindWeiBo further down.
	 */
	public boolean isBindWeiBo() {
		return bindWeiBo;
	}
	
	public int getDownloadStatus() {
		return downloadStatus;
	}
	
	public void setDownloadStatus(int downloadStatus) {
		this.downloadStatus = downloadStatus;
	}
	
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String getHeaderImg() {
		return headerImg;
	}
	
	public void setHeaderImg(String headerImg) {
		this.headerImg = headerImg;
	}
	
	public String getNickname() {
		return nickname;
	}
	
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	public int getSex() {
		return sex;
	}
	
	public void setSex(int sex) {
		this.sex = sex;
	}
	
	public String getPhone() {
		return phone;
	}
	
	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	public long getFans() {
		return fans;
	}
	
	public void setFans(long fans) {
		this.fans = fans;
	}
	
	public long getAttentionNum() {
		return attentionNum;
	}
	
	public void setAttentionNum(long attentionNum) {
		this.attentionNum = attentionNum;
	}
	
	public String getIntro() {
		return intro;
	}
	
	public void setIntro(String intro) {
		this.intro = intro;
	}
	
	public String getMoney() {
		return money;
	}
	
	public void setMoney(String money) {
		this.money = money;
	}
	
	public String getBounty() {
		return bounty;
	}
	
	public void setBounty(String bounty) {
		this.bounty = bounty;
	}
	
	public boolean getBindWeiBo() {
		return bindWeiBo;
	}
	
	public void setBindWeiBo(boolean bindWeiBo) {
		this.bindWeiBo = bindWeiBo;
	}
	
	public int getRegType() {
		return regType;
	}
	
	public void setRegType(int regType) {
		this.regType = regType;
	}
	
	public int getPrivateStatus() {
		return privateStatus;
	}
	
	public void setPrivateStatus(int privateStatus) {
		this.privateStatus = privateStatus;
	}
	
	public int getLocationStatus() {
		return locationStatus;
	}
	
	public void setLocationStatus(int locationStatus) {
		this.locationStatus = locationStatus;
	}
	
	public int getCommentStatus() {
		return commentStatus;
	}
	
	public void setCommentStatus(int commentStatus) {
		this.commentStatus = commentStatus;
	}
	
	public int getLetterStatus() {
		return letterStatus;
	}
	
	public void setLetterStatus(int letterStatus) {
		this.letterStatus = letterStatus;
	}
	
	public int getAttentionStatus() {
		return attentionStatus;
	}
	
	public void setAttentionStatus(int attentionStatus) {
		this.attentionStatus = attentionStatus;
	}
	
	/**
	 * records is declared among the methods but is an ordinary instance field like the rest, and
	 * it defaults to 0.
	 */
	private long records;
	
	public long getRecords() {
		return records;
	}
	
	public void setRecords(long records) {
		this.records = records;
	}
	
	public String getPassword() {
		return password;
	}
	
	/**
	 * The password is stored exactly as given, with no checks or transformation in this class.
	 */
	public void setPassword(String password) {
		this.password = password;
	}
	
	public String getToken() {
		return token;
	}
	
	/**
	 * The token is replaced on each call, and there is no check for null or empty input.
	 */
	public void setToken(String token) {
		this.token = token;
	}
}
