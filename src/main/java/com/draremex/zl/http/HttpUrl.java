/*
 * Holds the server endpoint addresses as string constants, most of them formed by appending an
 * /api path to BASEURL. Because these are compile-time constants, Java inlines them into each
 * class that reads them, so changing a value means rebuilding those classes as well. The trailing
 * comments name each endpoint's purpose; the constant names do not always match the path spelling,
 * so search by path when tracing a server route.
 */
package com.draremex.zl.http;

public class HttpUrl {

    /**
     * Changing this moves every endpoint built from it. The two agreement URLs on a separate host
     * and the privacy page keep their own host or path prefix.
     */
    public static final String BASEURL = "https://www.tourhub.example";
    /**
     * The endpoints below spell the /api prefix out directly instead of reading this constant, so
     * changing API alone does not move any of them.
     */
    public static final String API = "/api";

    /**
     * These authentication and verification endpoints sit directly under /api with no subfolder.
     */
    public static final String GETTOKEN=BASEURL+"/api/getToken";     //获取token
    public static final String LOGIN=BASEURL+"/api/login";     //登录接口
    public static final String REGISTER=BASEURL+"/api/register";     //注册接口
    public static final String PHONECODE=BASEURL+"/api/phoneCode";         //获取手机验证
    public static final String EMAILCODE=BASEURL+"/api/emailCode";     //获取邮件验证
    public static final String PHONECODEIF=BASEURL+"/api/phoneCodeif";     //手机验证码验证
    /**
     * Home, news, company and activity endpoints.
     */
    public static final String HOMEINDEX=BASEURL+"/api/index";      //主页数据加载
    public static final String NEW_LIST=BASEURL+"/api/news_list";     //新闻列表页
    public static final String CONFIG_ABOUT_US=BASEURL+"/api/config_aboutUs";     //关于我们
    public static final String COMPANYINFO=BASEURL+"/api/company_info/index";     //公司简介
    public static final String REPORTSINFO=BASEURL+"/api/active_reports";     //活动报道
    /**
     * The tour, car and visa groups each use their own subfolder (tour, car, visa), with list_sku,
     * list and detail endpoints following the same pattern in each.
     */
    public static final String TRAVEL_HOME_INDEX=BASEURL+"/api/tour/index";     //旅游首页
    public static final String RENT_CAR_HOME=BASEURL+"/api/car/index";     //租车
    public static final String RENT_CAR_LIST_SKU=BASEURL+"/api/car/list_sku";     //租车
    public static final String RENT_CAR_LIST=BASEURL+"/api/car/lists";     //租车
    public static final String VISE_HOME_INDEX=BASEURL+"/api/visa/index";     //签证首页
    public static final String TOUR_LIST_STU=BASEURL+"/api/tour/list_sku";     //旅游列表单页跳转
    public static final String VISA_LIST_SKU=BASEURL+"/api/visa/list_sku";     //签证列表单页跳转
    public static final String TOUR_LIST=BASEURL+"/api/tour/tour_list";     //旅游列表页
    public static final String VISE_LIST=BASEURL+"/api/visa/visa_list";     //签证列表页
    public static final String TOUR_DETAIL=BASEURL+"/api/tour/tour_detail";     //旅游详情页
    public static final String VISE_DETAIL=BASEURL+"/api/visa/visa_detail";     //签证详情页
    public static final String TOUR_INFO=BASEURL+"/api/tour/tour_info";     //旅游预定页
    /**
     * ORDER_ADD ends in order_add, while HOTEL_ORDER_ADD further down ends in order_adds; the two
     * differ by one letter, so check which one a screen needs.
     */
    public static final String ORDER_ADD=BASEURL+"/api/order/order_add";     //下订单
    public static final String COUPON_INDEX=BASEURL+"/api/coupon_index";     //领取优惠券
    public static final String COUPON_LIST=BASEURL+"/api/coupon_list";     //优惠券列表
    public static final String CAR_DETAILS=BASEURL+"/api/car/details";     //租车详情
    public static final String CAR_CITYS=BASEURL+"/api/car/citys";     //租车所有城市
    public static final String CAR_SEACT_LIST=BASEURL+"/api/car/search_list";     //租车搜索结果列表
    public static final String CAR_INFO=BASEURL+"/api/car/car_info";     //租车信息
    public static final String CAR_ORDER_COMMIT=BASEURL+"/api/car/order_add";     //提交租车订单
    public static final String ORDER_CANCEL=BASEURL+"/api/order/order_qx";     //旅游，签证，租车取消订单
    public static final String ORDER_PAY=BASEURL+"/api/order/order_pay";     //旅游，签证，租车  余额支付

    /**
     * These two agreement pages are on a different host over plain http and do not use BASEURL, so
     * changing BASEURL leaves them untouched.
     */
    public static final String CAR_APP_AGREEMENT="http://h5.partner-agreements.example/api/Car_App_Agreement";     //租车用户注册协议
    public static final String REGISTERAPP_AGREEMENT=BASEURL+"/api/Hotel_App_Agreement";     //旅游，签证用户注册协议
    public static final String HOTEL_APP_AGREEMENT="http://h5.partner-agreements.example/api/Res_App_Agreement";     //酒店用户注册协议
    /**
     * This is the only entry under /home instead of /api, and it carries a fixed query string that
     * is part of the address.
     */
    public static final String PRIVACY_AGREEMENT=BASEURL+"/home/news/news_content?nid=275&lid=275&id=0";     //隐私协议
    public static final String VOUCHER_FREE=BASEURL+"/api/voucher_free";     //立即使用
    public static final String LOGIN_WECHAT=BASEURL+"/api/login/oauth_wechat";     //微信授权登录接口
    public static final String SEARCH=BASEURL+"/api/Search";     //城市搜索
    public static final String LOGOUT=BASEURL+"/api/logout";     //退出登录
    public static final String CANCELLATION=BASEURL+"/api/cancellation";     //销户
    public static final String MEMBER_INFO=BASEURL+"/api/memberInfolist";     //会员信息
    public static final String UPDATA_INFO=BASEURL+"/api/update_info";     //修改资料
    public static final String MEMBER_COMMENT=BASEURL+"/api/Member_Comment";     //会员评价
    public static final String HOTEL_INDEX=BASEURL+"/api/hotel_index";     //酒店首页
    public static final String HOTEL_TETLE_LIST=BASEURL+"/api/hotel_tetle_list";     //酒店信息简介
    public static final String HOTEL_TETLE_LIST_DETAIL=BASEURL+"/api/hotel_tetle_content_first";     //酒店信息简介的详情
    public static final String HOTEL_TETLE_TAB_LIST=BASEURL+"/api/hotel_tetle_content_infos";     //酒店信息简介tab切换
    public static final String HOTEL_ABOUT_US=BASEURL+"/api/hotel_contents_info";     //酒店关于我们
    public static final String HOTEL_PANORAMA_INFO=BASEURL+"/api/hotel_panorama_info";     //酒店全景
    public static final String HOTEL_INTRODUCE=BASEURL+"/api/hotel_introduce";     //酒店介绍
    public static final String HOTEL_TITLE=BASEURL+"/api/hotel_title";     //酒店相关资料
    /**
     * The path segment is hotel_cer_type even though the constant is named HOTEL_CAR_TYPE.
     */
    public static final String HOTEL_CAR_TYPE=BASEURL+"/api/hotel_cer_type";     //酒店房型
    public static final String HOTEL_RESUME_LIST=BASEURL+"/api/hotel_resume_list";     //酒店图集
    public static final String NEWINFO=BASEURL+"/api/newInfo";     //热门资讯
    public static final String NEWS_INFO=BASEURL+"/api/newsInfo";     //资讯详情
    public static final String FINDINDEX=BASEURL+"/api/findone";     //碰碰发现
    public static final String UPDATA_USER_AVATAR=BASEURL+"/api/upUserImg";     //更新头像
    /**
     * Message, member settings, password, order-list and score endpoints share the /api/memberchat
     * subfolder.
     */
    public static final String MESSAGELIST=BASEURL+"/api/memberchat/message_list";     //                消息列表
    public static final String MESSAGE_DETAIL=BASEURL+"/api/memberchat/message_detail";     //                消息详情
    public static final String MEMBER_INFO_HOME=BASEURL+"/api/memberchat/member_info";     //                个人设置里信息数据
    public static final String UPDATA_PWD=BASEURL+"/api/memberchat/update_password";     //                修改密码
    public static final String FORGETPWD=BASEURL+"/api/forget_password";     //                忘记密码
    /**
     * This one has no trailing description, and its path uses the spelling house_orderr_yd.
     */
    public static final String HOUOSE_ORDER_YD=BASEURL+"/api/house_orderr_yd";
    public static final String HOTEL_ORDER_LIST=BASEURL+"/api/hotel_orders_list";     //                酒店订单列表
    public static final String HOUSE_IS_RESEVER=BASEURL+"/api/house_is_resever";     //  房间预定信息接口
    public static final String HOUSE_RESEVER=BASEURL+"/api/house_resever";     //  酒店预定
    public static final String HOTEL_ROOM_INFO=BASEURL+"/api/hotel_room_info";     //  酒店房间信息
    public static final String HOTEL_ORDER_DETAIL=BASEURL+"/api/hotel_orders_content";     //  酒店订单详情
    public static final String ORDER_DETAIL=BASEURL+"/api/order/order_detail";     //  租车，签证等订单详情
    public static final String ORDER_LIST=BASEURL+"/api/memberchat/order_list";     //  租车，签证等订单列表
    public static final String SCORELIST=BASEURL+"/api/memberchat/score_list";     //  积分列表
    /**
     * This sits under /api/order like ORDER_ADD rather than next to the hotel_ endpoints.
     */
    public static final String HOTEL_ORDER_ADD=BASEURL+"/api/order/order_adds";     //  添加酒店订单添加
    public static final String HOTEL_TOUDI_ADD=BASEURL+"/api/hotel_toudi_add";     //  投诉留言
    public static final String HOTEL_BREAKFAST=BASEURL+"/api/hotel_breakfast";     //  不包含早餐酒店查询
}
