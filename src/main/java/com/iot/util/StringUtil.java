/*
 * Holds the app's server endpoint addresses as string constants, plus two helpers that treat null,
 * empty and "0" strings as having no value. Nearly every endpoint is one of two base prefixes with
 * a fixed path segment appended, so the base a constant uses decides which server and port
 * receives the call. A few page and voice addresses stand alone instead of being built from a
 * base. The helpers share the missing-value rule but differ on whitespace: getDefaultString
 * compares the raw string and substitutes a hyphen, while isNotEmpty trims first and answers with
 * a boolean.
 */
package com.iot.util;

/**
 * Every member is static, so callers read the constants and call the helpers directly on the class
 * without creating an instance.
 */
public class StringUtil {
	/**
	 * Help-centre base; no constant in this class is built from it, and the agreement pages
	 * further down are written out in full instead.
	 */
	public final static String HTML_URL = "https://api.sample-host.example:8810/iot/iothtml/";//帮助中心HTMLurl
	/**
	 * General base ending in a slash, so each appended segment such as "login" becomes the final
	 * path element. These static final strings are built only from literals and other constants,
	 * so the compiler folds each concatenation and inlines the result into classes that use it; a
	 * change here needs those classes recompiled as well.
	 */
	public final static String POST_URL = "https://api.sample-host.example:8810/iot/app/";
	/**
	 * Vehicle-terminal base on its own port. Constants below pick this base or POST_URL one by
	 * one, so read the prefix, not the position in the list, to know which server answers a
	 * request.
	 */
	public static final String OBD_POST_URL = "https://api.sample-host.example:9091/iot/app/";//车载终端接口url


	/**
	 * Standalone base for voice conversion with its own host and port; nothing in this class
	 * appends to it, so code that uses it adds its own paths.
	 */
	public static final String FIRE_POST_URL = "https://203.0.113.10:9090/xfyun/";  //讯飞语音转换

	/**
	 * From here each endpoint is a base plus one fixed segment; for example LOGIN is POST_URL
	 * followed by "login", and every entry up to the trip list uses POST_URL.
	 */
	public static final String LOGIN = POST_URL + "login";//登录
	public static final String REGISTER = POST_URL + "register";//注册
	public static final String SEND_VCODE = POST_URL + "sendVcode";//发送验证码
	public static final String RESET_PWD = POST_URL + "resetPwd";//重置密码
	public static final String UPDATE_PASSWORD = POST_URL + "updatePassword";//修改密码
	public static final String GET_MEWSINFO = POST_URL + "getNewsInfo";//获取消息详情
	public static final String GET_ADVERTISEMENT = POST_URL + "getAdvertisement";//所有轮播图
	public static final String GET_BANNER = POST_URL + "getBanner";//获取关于我们
	public static final String LOGIN_CHECK = POST_URL + "loginCheck";//登陆验证码
	public static final String OPEN_LOCK = POST_URL + "openLock";//开锁
	public static final String GAS_OPERATION = POST_URL + "gasOperation";//远程断气开气
	public static final String QUERY_LOCK_DATE = POST_URL + "queryDeviceDate";//查询最后开关锁
	public static final String CREATE_ORDER = POST_URL + "createOrder";//生成充值订单
	public static final String GET_ORDER_LIST = POST_URL + "getOrderList";//获取充值订单
	public static final String GET_TASK_LIST = POST_URL + "getTaskList";//工单列表
	public static final String GET_TASK_DETAILS = POST_URL + "getTaskDetails";//工单详情
	public static final String UPDATE_ORDER = POST_URL + "updateOrder";//修改订单状态
	public static final String GET_STATUS_DISPLAY = POST_URL + "getStatusDisplay";//获取设备状态
	public static final String GET_PLACE = POST_URL + "getPlace";//获取公司安装位置
	public static final String SELECT_PRODUCER = POST_URL + "selectProducer";//获取设备生产厂家
	public static final String INSERT_DEVICE = POST_URL + "insertDevice";//新增设备
	public static final String UPDATE_DEVICE = POST_URL + "updateDevice";//修改设备名称
	public static final String DELETE_DEVICE = POST_URL + "deleteDevice";//删除设备
	public static final String SELECT_DEVICE_BY_CUSTID = POST_URL + "selectEquipmentsByCustId";//设备列表
	public static final String INSERT_DEVICE_OPERAREA = POST_URL + "insertDeviceOperArea";//新增操作区域
	public static final String QUERY_DEVICE_OPERAERA_BY_DEVICE_ID = POST_URL + "queryDeviceOperAreaByDeviceId";//获取设备添加操作区域详情
	public static final String QUERY_OPER_LOG = POST_URL + "queryOperLog";//查询操作日志
	public static final String GET_DEVICE_DETAILS = POST_URL + "getDeviceDetails";//获取设备详情
	public static final String SELECT_DEVICE_BY_PLACEID = POST_URL + "selectDeviceByPlaceId";//获取设备安装位置设备列表
	public static final String UPDATE_USER = POST_URL + "updateUser";//更新用户信息
	public static final String DELETE_USER = POST_URL + "deleteUser";//删除用户
	public static final String SELECT_DEVICE_NUM_BY_DEVICETYPE = POST_URL + "selectDeviceNumByDeviceType";//根据设备类型查询设备数量
	public static final String SELECT_DEVICE_BY_DEVICETYPE = POST_URL + "selectDeviceByDeviceType";//根据设备类型查询对应设备数据
	/**
	 * Builds exactly the same URL as SELECT_DEVICE_BY_DEVICETYPE on the line above, so both names
	 * reach one endpoint, and editing one segment leaves the other unchanged.
	 */
	public static final String SELECT_DEVICE_BY_DEVICE_TYPE = POST_URL + "selectDeviceByDeviceType";//查询设备根据设备类别
	public static final String SELECT_OPERATION_INFORMATION = POST_URL + "selectOperationInformation";//查询操作信息
	public static final String FIND_OPERATION_LIST = POST_URL + "findOperationList";//查询操作列表
	public static final String QUERY_CUST_INFO_BY_CHN_CODE = POST_URL + "queryCustInfoByChnCode";//根据唤醒编号，返回绑定用户信息
	public static final String ADD_CHN_USER = POST_URL + "addChnUser";//添加绑定
	public static final String DELETE_CUST_INFO = POST_URL + "deleteCustInfo";//删除绑定
	public static final String INSERT_ADVICE = POST_URL + "insertAdvice";//意见反馈
	/**
	 * First constant built on OBD_POST_URL; from here the two bases are interleaved.
	 */
	public static final String GET_TRIPLIST = OBD_POST_URL + "getTripList";//行程列表
	public static final String GET_AUTO_LOGOS = OBD_POST_URL + "getAutoLogos";//获取logo
	public static final String GET_CAR_BRAND_TYPE = OBD_POST_URL + "getCarBrandType";//获取车辆品牌
	public static final String GET_CAR = OBD_POST_URL + "getCar";//车辆信息
	public static final String CAR_DEL = OBD_POST_URL + "carDel";//删除车辆
	public static final String CAR_SET_UP = OBD_POST_URL + "carSetUp";//车辆设置
	public static final String CAR_EDIT_DEVICE_SELECTED_STATUS = OBD_POST_URL + "editDeviceSelectedStatus";//修改设备选中状态
	public static final String GET_CAR_SET_UP = OBD_POST_URL + "getCarSetUp";//获取车辆设置
	public static final String GET_MOVECAR = OBD_POST_URL + "getMoveCar";//拖车模式
	public static final String ADD_MOVECAR = OBD_POST_URL + "addMoveCar";//开启拖车模式
	public static final String EDIT_MOVECAR = OBD_POST_URL + "editMoveCar";//更改拖车模式
	public static final String DEL_MOVECAR = OBD_POST_URL + "delMoveCar";//关闭拖车模式
	public static final String REMOVE_CAR_MILE = OBD_POST_URL + "removeCarMile";//清除车辆里程
	public static final String GET_CAR_ABBREVIATION = OBD_POST_URL + "getCarAbbreviation";//车系缩写
	public static final String ADD_ENCLOSURE = OBD_POST_URL + "addEnclosure";//添加围栏
	public static final String FIND_ENCLOSURE_LIST = OBD_POST_URL + "findEnclosureList";//查询围栏列表
	public static final String MODIFY_ENCLOSURE_BY_WLID = OBD_POST_URL + "modifyEnclosureByWLId";//根据ID修改围栏信息
	public static final String REMOVE_ENCLOSURE = OBD_POST_URL + "removeEnclosure";//根据ID删除围栏信息
	public static final String ADD_CONTACTS = OBD_POST_URL + "addContacts";//新增联系人
	public static final String GET_CONTACTS = OBD_POST_URL + "getContacts";//查询联系人
	public static final String DEL_CONTACTS = OBD_POST_URL + "delContacts";//删除联系人
	/**
	 * Built on POST_URL even though the entries around it use OBD_POST_URL.
	 */
	public static final String GET_CREATE_MANUAL = POST_URL + "getCreateManual";
	public static final String GET_MILEAGESTATISTICS = OBD_POST_URL + "getMileageStatistics";//里程统计
	public static final String GET_OFFLINE_STATISTICS = OBD_POST_URL + "getOfflineStatistics";//离线统计
	public static final String REMOVE_CAR_ROUTE = OBD_POST_URL + "removeCarRoute";//清除车辆轨迹
	public static final String GET_REAL_TIME_CAR_CONDITION = OBD_POST_URL + "getRealTimeCarCondition";//实时车辆位置
	public static final String READ_FAULT_CODE = OBD_POST_URL + "readFaultCode";//读取故障码
	public static final String GET_ALARMLIST = OBD_POST_URL + "getAlarmList";//故障告警
	/**
	 * The path segment is "doReads", which does not follow from the constant name, so match server
	 * routes by the segment rather than the name.
	 */
	public static final String REMOVE_FAULT_CODE = OBD_POST_URL + "doReads";//故障码清除
	public static final String GET_MAINTENANCE_RECORD = OBD_POST_URL + "getMaintenanceRecord";//保养记录
	/**
	 * The scene and scene-person endpoints that follow all use POST_URL.
	 */
	public static final String INSERT_SENCE = POST_URL + "insertSence";//设置场景
	public static final String SELECT_SENCE_LIST = POST_URL + "selectSenceListMessage";//查询场景列表
	public static final String UPDATE_SENCE = POST_URL + "updateSence";//修改场景
	public static final String DELETE_SENCE = POST_URL + "deleteSence";//删除场景
	/**
	 * Same URL as SELECT_SENCE_LIST, since both append "selectSenceListMessage" to POST_URL.
	 */
	public static final String SELECT_SENCE_LIST_MESSAGE = POST_URL + "selectSenceListMessage";//查询所有场景内容
	public static final String SELECT_SENCE_PERSON_BYCUSTID = POST_URL + "selectSencePersonByCustId";//查询当前客户所有绑定的用户
	public static final String SELECT_MESSAGE_BY_ID = POST_URL + "selectMessageById";//根据id查询出场景中绑定的用户id
	public static final String INSERT_SENCE_PERSON = POST_URL + "insertSencePerson";//下场景人员
	public static final String SELECT_SENCE_PERSON = POST_URL + "selectSencePerson";//根据场景id获取下场景的人员信息
	public static final String DELETE_SENCE_PERSON = POST_URL + "deleteSencePerson";//删除下场景人员
	public static final String DELETE_DEVICE_OPERAREA_BY_ID = POST_URL + "deleteDeviceOperAreaById";//根据用户id解除用户的操作区域
	public static final String GET_INSTRUCTIONS = OBD_POST_URL + "getInstructions";//获取指令返回
	public static final String VEHICLE_DETECTION = OBD_POST_URL + "vehicleDetection";//车检结果
	public static final String EQUIPMENT_ADD = OBD_POST_URL + "equipmentAdd";//添加车载终端
	public static final String OBD_GET_EQUIPMENT = OBD_POST_URL + "getEquipment";//获取车载终端列表
	public static final String OBD_DELETE_DEVICE = OBD_POST_URL + "equipmentDel";//删除车载终端
	public static final String VEHICLE_MAINTENANCE_ECHO = OBD_POST_URL + "vehicleMaintenanceEcho";//车辆保养回显
	public static final String CHECK_LOGIN_NAME = POST_URL + "checkLoginName";//验证用户名
	public static final String ADD_CAR = OBD_POST_URL + "carAdd";//添加车辆信息
	public static final String MAINTENANCE_MILEAGE_ADD = OBD_POST_URL + "maintenanceMileageAdd";//保养里程添加
	public static final String FIND_TRAHECTORY = OBD_POST_URL + "findTrajectory";//轨迹查询
	public static final String HISTORICAL_DATA = OBD_POST_URL + "historicalData";//远程控制历史数据
	public static final String EQUIPMENT_PARAMETER_QUERY = OBD_POST_URL + "equipmentParameterQuery";//设备信息查询
	public static final String LOCATION_INFORMATION_QUERY = OBD_POST_URL + "locationInformationQuery";//定位信息查询
	public static final String TIME_REPORTING_INTERVAL = OBD_POST_URL + "timeReportingInterval";//定时上报间隔设定
	public static final String RESTORE_FACTORY_SETTINGS = OBD_POST_URL + "restoreFactorySettings";//恢复出厂设置
	public static final String RESTART = OBD_POST_URL + "restart";//重启
	public static final String SHORT_MESSAGE_TRANSMISSION = OBD_POST_URL + "shortMessageTransmission";//短信转发
	public static final String TEL_ALARMSWITCH = OBD_POST_URL + "telAlarmSwitch"; //电话报警开关
	public static final String MESSAGE_ALARMSWITCH = OBD_POST_URL + "messageAlarmSwitch"; //短信报警开关
	public static final String MASTER_SWITCH_STATE = OBD_POST_URL + "masterSwitchState"; //主开关设置
	public static final String GET_RECEIVETEL = OBD_POST_URL + "getReceiveTel"; //获取紧急联系人
	public static final String MESSAGE_NUMBER_SETTINGS = OBD_POST_URL + "messageNumberSettings"; //短信功能短信号码设置
	public static final String TEXT_INFORMATION_DELIVERY = OBD_POST_URL + "textInformationDelivery"; //文本信息下发
	/**
	 * The three bracelet endpoints go to POST_URL, unlike the vehicle settings around them.
	 */
	public static final String SELECT_BRACELET_VERSION = POST_URL + "selectBraceletVersion"; //手环版本查询
	public static final String SELECT_BRACELET_HISTORY = POST_URL + "selectBraceletHistory"; //获取历史记录
	public static final String UPGRAFE_BRACELET_VERSION = POST_URL + "upgradeBraceletVersion"; //手环OTA远程升级
	public static final String GET_STAY_STATISTICS = OBD_POST_URL + "getStayStatistics";//停留统计
	public static final String GET_BIGSMALL_TYPE = OBD_POST_URL + "getBigSmallDevice";//大小分类
	public static final String APP_NOTIFICATIONSTATUS = OBD_POST_URL + "appNotificationStatus";//app消息通知状态查询
	public static final String APP_ALARM_SETTINGS = OBD_POST_URL + "appAlarmSettings";//APP报警号码设置
	public static final String TEMPORARY_POSITION_TRACKING_CONTROL = OBD_POST_URL + "temporaryPositionTrackingControl";//临时位置跟踪控制
	public static final String EXECUTE_MANUAL = POST_URL + "executeManual";//执行手动差分
	public static final String GET_VERSION = POST_URL + "getVersion";//查询APP应用版本
	public static final String CHECK_IF_IMPLEMENT = POST_URL + "checkIfImplement";//查询是否有长时间未执行的手动差分
	public static final String WORKING_HOURS_STATISTICS = OBD_POST_URL + "workingHoursStatistics"; //获取车辆工作时长总和
	public static final String WORKING_HOURS_STATISTICSLIST = OBD_POST_URL + "workingHoursStatisticsList"; //获取车辆工作时长和
	public static final String GENRTATE_QR_CODE = OBD_POST_URL + "generateQrCode"; //生成二维码
	public static final String REMOVE_THE_ALARM = OBD_POST_URL + "removeTheAlarm"; //解除报警
	public static final String SELECT_DEVICE_TYPE = POST_URL + "selectDeviceType"; //根据状态查询设备类型详情列表
	public static final String OVERSPEED_THRESHOLD = OBD_POST_URL + "overspeedThreshold"; //超速阈值设置
	public static final String FATIGUE_DRIVING = OBD_POST_URL + "fatigueDriving"; //疲劳驾驶
	public static final String POWER_OFFALAEMSTATISTICS = OBD_POST_URL + "powerOffAlarmStatistics"; //断电报警统计
	public static final String APP_ALARMSWITCH = OBD_POST_URL + "appAlarmSwitch"; //应用报警开关设置
	public static final String OVER_SPEED_ANALYSIS = OBD_POST_URL + "overspeedAnalysis"; //超速分析
	public static final String FUEL_CONSUMPTION_ANALYSIS = OBD_POST_URL + "fuelConsumptionAnalysis"; //油耗分析
	public static final String FATIGUE_DRIVING_ANALYSIS = OBD_POST_URL + "fatigueDrivingAnalysis"; //疲劳驾驶分析
	public static final String REPID_CHANGE_ANALYSIS = OBD_POST_URL + "rapidChangeAnalysis"; //急剧变道，急加速，急减速
	public static final String MESSAGE_ALARMSETTING = OBD_POST_URL + "messageAlarmSettings"; //短信报警开关设置
	public static final String TEL_ALARMSETTING = OBD_POST_URL + "telAlarmSettings"; //电话报警开关设置
	/**
	 * Push and SOS status updates close the list on POST_URL.
	 */
	public static final String UPDATE_PUSH_STATUS = POST_URL + "updatePushStatus"; //修改离开状态
	public static final String UPDATE_SOS_STATUS = POST_URL + "updateSosStatus"; //修改SOS状态
	//    协议
	public static final String CJWT_URL = "https://api.sample-host.example:8810/iot/yinsiHtml/iot_qa.htm";//常见问题
	/**
	 * Like CJWT_URL above, these page addresses are complete literals, so changing HTML_URL or
	 * POST_URL does not move them.
	 */
	public static final String FWXY_URL = "https://api.sample-host.example:8810/iot/yinsiHtml/iot_xieyi.htm";//服务协议
	public static final String YSZC_URL = "https://api.sample-host.example:8810/iot/yinsiHtml/iot_yinsi.htm";//隐私政策

	/**
	 * Maps a missing value to the placeholder "-" and returns any other input unchanged. Missing
	 * means null, the empty string or exactly "0"; there is no trimming, so " " and " 0" come back
	 * as they are. Example: "0" gives "-", "10" gives "10", null gives "-".
	 */
	public static String getDefaultString(String setString){
		// The null test comes first and short-circuits, so equals is never called on a null
		// reference; "00" or "0.0" are not equal to "0" and pass through.
		if (setString == null || setString.equals("") || setString.equals("0")){
			return "-";
		}else {
			return setString;
		}
	}
	/**
	 * Returns true only when the trimmed input is neither empty nor exactly "0". It applies the
	 * same rule as getDefaultString after trimming, so the two can disagree: for "  " this returns
	 * false while getDefaultString returns "  ". Example: " 0 " trims to "0" and gives false; " a
	 * " gives true.
	 */
	public static boolean isNotEmpty(String setString){
		// Trim only a non-null input; a null stays null so the test below rejects it instead of
		// throwing here.
		String newSetString = setString == null ? null : setString.trim();
		// Comparison is exact after trimming, so "00" still counts as a value.
		if (newSetString == null || newSetString.equals("") || newSetString.equals("0")){
			return false;
		}else {
			return true;
		}
	}
}
