/*
 * Holds the app's shared constants: integer and string codes, enums whose toString yields their
 * numeric or text code, base server and storage addresses, and request and result codes. Because
 * Constants extends EaseConstant, the inherited constants are reachable through this one class as
 * well. Most fields are compile-time finals. A few statics, such as admin, TYPE_OK, the SET_*
 * values and the video fields, are mutable, so a write anywhere is seen by every later reader.
 * BASE_VIDEO_PATH is computed once, from ImageUtil.getPath(), when the class is first initialized.
 */
package com.belnevio.kuaishou;

import com.hyphenate.easeui.EaseConstant;

import org.wysaid.myUtils.ImageUtil;

public class Constants extends EaseConstant {

	//通用
	public static String admin ="";
	//事件返回类型
	public enum EventReturnType {
		/**
		 * Each constant carries an int code, and toString returns that code as text, so SUCCESS
		 * prints "1" and UPLOADFAIL prints "5" instead of the constant name; name() still gives
		 * the identifier.
		 */
		SUCCESS(1),ERROR(2),HIDEKEYBOR(3),UPLOADSUCCESS(4),UPLOADFAIL(5);

		EventReturnType(int _nCode) {
			this.nCode = _nCode;
		}

		@Override
		public String toString() {
			return String.valueOf(this.nCode);
		}

		private int nCode;
	}
	//本地操作类型
	public enum  LocalOprType{
		/**
		 * ERROR uses -1, which keeps it outside the 1 to 10 range held by the other constants, so
		 * a code check can tell it apart.
		 */
		CANCLEORDER(1),DELBACKAPPLY(2),SUREORDER(3),UNPRAISE(4),COLLECT(5),UNCOLLECT(6),GETCOUPON(7),EDITCART(8),DELCART(9),
		ADDCART(10),ERROR(-1);

		LocalOprType(int _nCode){
			this.nCode = _nCode;
		}

		@Override
		public String toString() {
			return String.valueOf(this.nCode);
		}
		private int nCode;
	}
	//搜索商品类型
	public enum  GoodSearchType{
		/**
		 * The pairs share codes: RECOMMEND, DISCOUNT and HOTSELL all print "1", and their NOT
		 * variants all print "0", so the printed text alone does not reveal which constant
		 * produced it.
		 */
		RECOMMEND("1"),NOTRECOMMEND("0"),DISCOUNT("1"),NOTDISCOUNT("0"),HOTSELL("1"),NOTHOTSELL("0"),DEFAULT("");

		GoodSearchType(String _nCode){
			this.nCode = _nCode;
		}

		@Override
		public String toString() {
			return String.valueOf(this.nCode);
		}
		private String nCode;
	}
	//搜索排序类型
	public enum SearchOrderType{
		/**
		 * toString yields "1" to "4" for the four sort orders, and DEFAULT's own string code for
		 * the fallback.
		 */
		SALENUMCUSTOM("1"),CREATEDATE("2"),PRICEDESC("3"),PRICEASC("4"),DEFAULT("");

		SearchOrderType(String _nCode){
			this.nCode = _nCode;
		}

		@Override
		public String toString() {
			return String.valueOf(this.nCode);
		}
		private String nCode;
	}

	public enum EditType{
		NICKNAME(1),SIGN(2),SEX(3);

		EditType(int _nCode){
			this.nCode = _nCode;
		}

		@Override
		public String toString() {
			return String.valueOf(this.nCode);
		}
		private int nCode;
	}
	
	/**
	 * These are not final, unlike most neighbours, so an assignment anywhere in the app changes
	 * the value for all code that reads it afterwards.
	 */
	public static int TYPE_OK = 1;
	public static int TYPE_FAIL = 0;
	
	public static int TYPE_CUS = 1;//用户
	
	public static final int TYPE_USER_CUS = 1;
	public static final int TYPE_USER_DOC = 2;
	
	public static final int TYPE_CAN_SEE = 1;
	public static final int TYPE_CANNOT_SEE = 0;
	
	public static final int TYPE_MALE = 1;//男性
	public static final int TYPE_FEMALE = 2;//女性
	
	public static final int TYPE_NOT = 3;


	//用户状态
	public static final int TYPE_AUTH_NEVER = 0;//未认证
	public static final int TYPE_AUTH_ING = 1;//提交申请待审核
	public static final int TYPE_AUTH_PASS = 2;//审核通过
	public static final int TYPE_AUTH_FAIL = 3;//审核拒绝

	/**
	 * This group uses the same 0 to 3 numbering as the TYPE_AUTH_* group above, so a value from
	 * one set compares equal to its counterpart in the other.
	 */
	public static final int AUTH_STATE_NOT = 0;//从未认证
	public static final int AUTH_STATE_ING = 1;//认证中
	public static final int AUTH_STATE_HAD = 2;//已认证
	public static final int AUTH_STATE_NOPASS = 3;//审核不通过

	//订单状态
	public static final int ORDER_STATE_ALL = 0;//全部

	/**
	 * ORDER_STATE_ALL is 0 and each concrete state is 1 to 9, so the "all" filter never equals a
	 * real state value.
	 */
	public static final int ORDER_STATE_WAIT_PAY=1;//待付款
	public static final int ORDER_STATE_WAIT_SEND=2;//待发货

	public static final int ORDER_STATE_WAIT_RECEIVE=3;//待收货
	public static final int ORDER_STATE_WAIT_EVALUATE=4;//待评价
	
	public static final int ORDER_STATE_BACKING=5;//退款中
	public static final int ORDER_STATE_HASBACK=6;//已退款
	public static final int ORDER_STATE_CLOSE=7;//交易关闭
	public static final int ORDER_STATE_FINISH=8;//交易完成
	public static final int ORDER_STATE_BACK_PERMIT=9;//退款通过

	//退货状态
	public static final int BACK_STATE_WAIT = 1;

	public static final int BACK_STATE_SELLER_AGREE = 2;

	public static final int BACK_STATE_ADMIN_AGREE = 3;
	public static final int BACK_STATE_NOPASS = 4;
	public static final int BACK_STATE_SURE = 5;

	//订单种类
	public static final int ORDER_TYPE_NORMAL = 1;//普通订单
	public static final int ORDER_TYPE_CHILD = 2;//子订单
	public static final int ORDER_TYPE_PARENT = 3;//父订单

	//支付方式
	public static final int PAY_TYPE_ZFB =1;//支付宝
	public static final int PAY_TYPE_WX=2;//微信
	public static final int PAY_TYPE_YL=3;//易联


	//测试桶
	public static final String TESTBUCKET = "demo-bucket";

	//OSS的EndPoint
	public static final String ENDPOINT = "http://oss-cn-beijing.aliyuncs.com";

	public static final String BASE_URL = "http://203.0.113.10:8082/v1/";

	public static final String WEB_URL = "http://203.0.113.10:8082/";

	/**
	 * Meant for String.format with an int then a string; for example, String.format(WEBSHARE,
	 * SHARE_TYPE_PRODUCT, "42") ends in "type=1&targetId=42". Passing a non-integer as the first
	 * argument throws IllegalFormatConversionException.
	 */
	public static final String WEBSHARE = "http://api.shop.example/wap/share?type=%d&targetId=%s";


	//分享页面地址
	public static final String SHARE_URL = "http://api.shop.example/wap/";

	//关于我们和注册协议
	public static final String GETAGGREMENT = "http://203.0.113.10:8082/wap/regAgreement";
	
	public static final String GETABOUTUS = "http://203.0.113.10:8082/wap/aboutUs";

	/**
	 * Ends with a slash, so a relative key should be appended without a leading one to avoid a
	 * double slash.
	 */
	public static final String IMAGEURLHEADER = "http://demo-bucket.oss.example/";

	/**
	 * 10086 lies far from the 104 to 133 codes below, so it cannot be confused with any of them.
	 */
	public static final int REQUEST_CODE_HAS_NEW = 10086;


	public static final int RESULT_SEX_DEL = 104;


	//业务类型
	public static final int SHARE_TYPE_CODE = 2;//码分享

	public static final int SHARE_TYPE_PRODUCT = 1;//商品分享

	public static final String WX_ID_KEY = "YOUR_WX_ID_KEY";

	public static final String QQ_ID_KEY = "YOUR_QQ_ID_KEY";

	public static final String SINA_ID_KEY = "YOUR_SINA_ID_KEY";

	public static final int TYPE_NUM_ADD = 0;
	public static final int TYPE_NUM_MINUTS = 1;

	public static int SET_PRI = 1;
	public static int SET_LOC = 2;
	public static int SET_DOW = 3;
	public static int SET_EASE = 4;
	public static int SET_WBO = 5;

	public static final int COLLECT_NOT = 1;
	public static final int COLLECT_HAS = 2;

	public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
	public static final String GROUP_USERNAME = "item_groups";
	public static final String CHAT_ROOM = "item_chatroom";
	public static final String CHAT_ROBOT = "item_robots";

	public static final int FLASH_STATE_OFF=0;
	public static final int FLASH_STATE_ON=1;
	public static final int FLASH_STATE_DISABLE=2;
	

	public static final int TYPE_COUPON_NOT = 0;
	public static final int TYPE_COUPON_HAS = 1;
	
	
	public static final String ACCOUNT_REMOVED = "account_removed";
	public static final String ACCOUNT_CONFLICT = "conflict";
	

	public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
	public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
	

	public static final int TYPE_REMIND_OPEN=0;
	public static final int TYPE_REMIND_CLOSE=1;
	
	 public static final String FIRST_START = "firt_start";
	 
	 
	public static final String APP_ID="YOUR_WECHAT_APP_ID";

	/**
	 * "/rec_" is concatenated directly onto the path, so a path P becomes P/rec_, and later
	 * changes to ImageUtil.getPath() are not reflected here.
	 */
	public static String BASE_VIDEO_PATH = ImageUtil.getPath() + "/rec_";
	/**
	 * Three int fields are declared here in one statement; VIDEO_TOTAL_TIME is 60 * 1000 = 60000.
	 */
	public static int VIDEO_WIDTH = 480, VIDEO_HEIGHT = 640, VIDEO_TOTAL_TIME = 60 * 1000;

	public static final int DEFAULT_PIC_NONET=0;
	public static final int DEFAULT_PIC_CART=1;
	public static final int DEFAULT_PIC_ORDER=2;
	public static final int DEFAULT_PIC_COUPON=3;
	public static final int DEFAULT_PIC_CONTENT=4;

	/**
	 * Codes 110 to 122 in this block are all distinct, so a caller that switches on them can match
	 * each one unambiguously.
	 */
	public static final int RESULT_PHOTO_REQUEST_CODE = 111;

	public static final int REQUEST_IMAGE = 110;

	public static final int RESULT_SIGN_CODE = 113;

	public static final int RESULT_NICKNAME_CODE = 112;

	public static final int RESULT_SEX_CODE = 114;

	public static final int REQUEST_SUEPWD_CODE = 115;

	public static final int REQUEST_ADDRESS_CODE = 116;

	public static final int REQUEST_CREATE = 117;

	public static final int REQUEST_CHANGE_PRODUCT = 118;

	public static final int REQUEST_ORDER_PAY_SUCC = 119;

	public static final int REQUEST_ORDER_PAY_FAIL = 120;

	public static final int REQUEST_ORDER_PAY = 121;

	public static final int REQUEST_ORDER_BACK = 122;

	//短信验证码类型
	public enum  MsgSendType{
		/**
		 * toString gives "1", "2" or "3" for registration, password recovery and phone change
		 * respectively.
		 */
		REGISTER(1),FORGETPWD(2),CHANGEPHONE(3);

		MsgSendType(int _nCode){
			this.nCode = _nCode;
		}

		@Override
		public String toString() {
			return String.valueOf(this.nCode);
		}
		private int nCode;
	}
	public static final int TYPE_BIND_ONLINE = 1;//绑定线上
	public static final int TYPE_BIND_CODE = 2;//绑定二维码

	public static final int TYPE_DIRECTION_LEFT=1;//左
	public static final int TYPE_DIRECTION_TOP=2;//顶
	public static final int TYPE_DIRECTION_RIGHT=3;//右
	public static final int TYPE_DIRECTION_BOTTOM=4;//底

	public static final int TYPE_GOOD_NORMAL=0;//普通商品
	public static final int TYPE_GOOD_OTHER=1;//附加商品

	public static final int AD_TYPE_WEB=1;
	public static final int AD_TYPE_PRODUCT=2;
	public static final int AD_TYPE_PRODUCTLIST=3;

	/**
	 * 131 to 133 continue past the 110 to 122 block without overlap, so these copy results can
	 * share a handler with those codes.
	 */
	public static final int RESULT_COPY_ONE = 131;

	public static final int RESULT_COPY_FIVE = 132;

	public static final int RESULT_COPY_ALL = 133;

}
