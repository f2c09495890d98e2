/*
 * Holds the app's endpoint addresses as public static strings, plus one helper that turns a stored
 * image path into a full URL. Nearly every field is BASEURL plus a relative path, computed once
 * when the class initializes, so callers just read the finished string and hand it to whatever
 * layer sends the request. A few fields are absolute links to web pages or an external site and do
 * not depend on BASEURL at all. Most fields are non-final, so any code can reassign them; only the
 * three account-cancellation fields at the end are final. createPhotoUrl does not use any of these
 * fields and builds image URLs from its own media host.
 */
package com.ixvera.haidao.api;

import com.ixvera.commoncore.utils.StringUtils;

/**
 * 请求接口工具类
 */
public class NetUrlUtils {
        /**
         * Root of every endpoint in this class. The system property "haidao.baseurl", when set
         * before this class loads, replaces the default host. All the URL fields below are built by
         * concatenation in static initializers, so they copy this value once at class load;
         * assigning a new BASEURL at runtime leaves them pointing at the old host. The trailing
         * slash is required because every path below is appended without a leading slash.
         */
        public static String BASEURL = System.getProperty("haidao.baseurl", "https://api.shop.example/haidiao/api/v1/");

    /**
     * A separate plain-HTTP address with an explicit port, written as a literal rather than built
     * from BASEURL. Setting the haidao.baseurl property therefore does not change it, and no other
     * field in this class is derived from it. Its trailing slash follows the same rule as BASEURL:
     * any path appended to it should start without a slash.
     */
    public static String HTTP = "http://203.0.113.10:8081/";
    //备案号查询
    public static String RECORD_NUMBER_URL = "https://beian.miit.gov.cn/#/home";

    // 用户协议
    public static String AGREE_REGISTER = "http://h5.shop.example/user.html";
    // 隐私协议
    public static String AGREE_PRIVATE = "http://h5.shop.example/隐私政策.html";

    // 版本更新
    public static String GET_VERSION = BASEURL + "app/version/queryLastVersion";
    //分享文案 分享三式二返三-获得海币
    public static String RULE_INFO = BASEURL + "instruction/queryRule";
    //发送验证码
    public static String SEND_MESSAGE = BASEURL + "sms/testSend";
    //上传头像
    public static String UPLOAD_PHOTO = BASEURL + "common/uploadImageAli";
    // 有关海币
    public static String INTEGRAL_RULE = BASEURL + "instruction/queryRule";
    // 签到
    public static String MINE_SIGN_UP = BASEURL + "signin/add";
    public static String MINE_SIGN_UP_LIST = BASEURL + "signin/signInList";
    //登录 验证码
    public static String LOGIN_CODE = BASEURL + "user/mobileLogin";
    //登录 密码
    public static String LOGIN_PWD = BASEURL + "user/login";
    //注册
    public static String LOGIN_REGISTER = BASEURL + "user/register";
    //忘记密码
    public static String LOGIN_FORGET = BASEURL + "user/forgetPwd";
    //第三方授权登录
    public static String LOGIN_THIRD = BASEURL + "user/mobileThirdLogin";
    //绑定手机号
    public static String LOGIN_BIND_PHONE = BASEURL + "user/bindOpenId";
    // 支付宝授权登录
    public static String LOGIN_ALI = BASEURL + "user/alipaylogin";
    //第三方注册
    public static String THIRD_REGIST = BASEURL + "user/thirdUserRegister";
    //首页商品分类列表列表
    public static String HOME_CLASSIFY_LIST = BASEURL + "dict/queryListByCode";
    //获取押金规则
    public static String HOME_DEPOSIT_LIST = BASEURL + "public/queryCommissionListByOrderId";
    //首页订单列表
    public static String HOME_ORDER_LIST = BASEURL + "home/orderList";
    //首页订单详情
    public static String HOME_ORDER_DETAIL = BASEURL + "home/orderDetail";
    //自定义押金支付
    public static String HOME_DEPOSIT = BASEURL + "public/submitDeposit";
    //自定义押金支付（支付）
    public static String HOME_DEPOSIT_PAY = BASEURL + "public/payDeposit";
    //b端-首页管理订单
    public static String HOME_EMPLOYER_ALL_ORDER = BASEURL + "home/employerOrder";
    //b端-首页（订单详情）
    public static String HOME_EMPLOYER_ORDER_DETAIL = BASEURL + "home/employerOrderDetail";
    //b端-工匠接单(派单抢单)
    public static String HOME_ARTISAN_RECEIVER_ORDER = BASEURL + "home/checkOrder";
    //消息管理列表
    public static String HOME_SYSTEM_MESSAGE = BASEURL + "home/systemNotice";
    //阅读消息
    public static String HOME_SYSTEM_READ_MESSAGE = BASEURL + "home/readSystemNotice";
    //删除消息
    public static String HOME_DELETE_MESSAGE = BASEURL + "home/deleteSystemNotice";
    //me-工匠主页需求数量
    public static String HOME_NEED_NUMBER = BASEURL + "home/count";
    //搜索列表获取
    public static String HOME_SEARCH_LIST = BASEURL + "home/search";
    //我的-工匠中心-他人主页信息
    public static String HOME_OTHER_DATA = BASEURL + "home/userHomePageEmployee";
    //首页banner
    public static String HOME_BANNER_LIST = BASEURL + "banner/queryBannerByType";
    //中部能量值
    public static String HOME_ACTIVITY_LOGO = BASEURL + "activityConfig/queryActivityConfig";
    //附近的海钓堂
    public static String HOME_NEARBY_FISH = BASEURL + "shop/nearShop";
    //分类商品
    public static String HOME_CLASSIFY_GOODS = BASEURL + "goods/queryGoodsHome";
    /**
     * Points at queryGoodsHomeV2, a different path from HOME_CLASSIFY_GOODS above, so these two
     * fields are not interchangeable. Several other pairs in this class do hold identical strings:
     * HOME_ACTIVITY_LOGO and HOME_ACTIVITY, RULE_INFO and INTEGRAL_RULE, HOME_CLASSIFY_LIST and
     * GET_AFTER_TYPE, GOODS_PARTS and GET_PEI_LIST_BY_ID, and MINE_INTEGRAL and MINE_FISH_SURPLUS.
     * Each is still a separate field, so reassigning one leaves its twin unchanged, and changing a
     * shared path means editing every field that uses it.
     */
    public static String HOME_GOODS = BASEURL + "goods/queryGoodsHomeV2";
    //首页获取天气
    public static String HOME_WEATHER = BASEURL + "instruction/weatherReportByCity";
    //首页获取公告
    public static String HOME_ACTIVITY = BASEURL + "activityConfig/queryActivityConfig";
    //首页广告图
    public static String HOME_ADVERT = BASEURL + "banner/queryGoodsBanner";
    //热门搜索
    public static String HOME_SEARCH_HOT = BASEURL + "hotSearch/list";
    //搜索商品
    public static String HOME_SEARCH_GOODS = BASEURL + "goods/queryGoodsByKeyWords";
    //海钓堂入驻
    public static String HOME_FISH_SETTLEMENT = BASEURL + "shop/shopApply";
    //消息配置获取
    public static String HOME_MESSAGE_LIST = BASEURL + "message/queryUserConfigMessage";
    //消息全部清空
    public static String HOME_MESSAGE_CLEAR = BASEURL + "message/batchDelete";
    //消息删除
    public static String HOME_MESSAGE_DELETE = BASEURL + "message/delete";
    //提醒发货
    public static String GOODS_NOTICE = BASEURL + "goodsNotice/goodsNotice";
    //订单未阅读数量
    public static String MINE_ORDER_NUM = BASEURL + "order/queryMyOrderNotRead";
    //首页平台优惠券
    public static String HOME_PLATFORM_DISCOUNT = BASEURL + "coupon/queryHomePageList";
    //首页平台优惠券领取
    public static String HOME_RECEIVER_DISCOUNT = BASEURL + "coupon/addCouponsById";
    //新品首发列表
    public static String HOME_NEW_GOODS = BASEURL + "goods/queryGoodsPreSale";
    //拼团列表
    public static String HOME_TEAM_LIST = BASEURL + "goods/queryGoodsTeam";
    //海钓堂详情
    public static String HOME_FISH_DETAIL = BASEURL + "shop/queryShopById";
    //海钓堂选择钓位时间
    public static String FISH_SELECT_TIME = BASEURL + "shop/queryShopPitByShopId";
    //拼钓堂购买票
    public static String FISH_TICKET_ORDER = BASEURL + "orderFishTicket/submitOrder";
    //创建钓票订单
    public static String FISH_TICKET_CREATE_ORDER = BASEURL + "orderFishTicket/buyTicket";
    //钓票订单   开红包、支付
    public static String FISH_PAY_ORDER = BASEURL + "orderFishTicket/pay";
    //工匠列表
    public static String ARTISAN_LIST = BASEURL + "artisan/artisanList";
    //工匠评价
    public static String ARTISAN_EVALUATE_LIST = BASEURL + "artisan/artisanCommentlist";
    //工匠搜索
    public static String ARTISAN_SEARCH = BASEURL + "artisan/searchArtisanList";
    //工匠详情
    public static String ARTISAN_DETAIL = BASEURL + "artisan/artisanDetail";
    //订单列表
    public static String ORDER_LIST = BASEURL + "order/list";
    //订单详情
    public static String ORDER_DETAIL = BASEURL + "order/queryByOrderId";
    //订单取消
    public static String ORDER_CANCEL = BASEURL + "order/cancel";
    //物流详情
    public static String ORDER_LOGISTICS = BASEURL + "express/query";
    //订单评价
    public static String ORDER_PUBLIC_EVALUATE = BASEURL + "order/addEvaluate";
    //退款列表
    public static String ORDER_REFUND_LIST = BASEURL + "order/queryRefundOrderList";
    //退款申请
    public static String ORDER_APPLY_REFUND = BASEURL + "order/returnOrder";
    //退款详情
    public static String ORDER_REFUND_DETAIL = BASEURL + "order/refundDetails";
    //订单删除
    public static String ORDER_DELETE = BASEURL + "order/delete";
    //订单确认收货
    public static String ORDER_CONFIRM = BASEURL + "order/chargeGoods";
    //再次购买
    public static String ORDER_PURCHASE_AGAIN = BASEURL + "order/buyAgain";
    //退款取消撤销
    public static String ORDER_REFUND_APPLY_REPEAL = BASEURL + "order/cancelReturnOrder";
    //秒杀通知时间
    public static String SECKILL_DOWN = BASEURL + "seckill/getNowSeckillTime";
    //限时抢购列表
    public static String SECKILL_LOOTIND_LIST = BASEURL + "seckill/getNowSeckillTimeList";
    //获取开始抢购
    public static String SECKILL_BEGIN_TIME = BASEURL + "seckill/getSeckillTime";
    //秒杀通知抢购商品
    public static String SECKILL_GETIN_GOODS = BASEURL + "seckill/getBeginStartList";
    //秒杀预告时间
    public static String SECKILL_NOTICE_TIME = BASEURL + "seckill/getOtherSeckillTime";
    //即将开始秒杀
    public static String SECKILL_NOTICE_GOODS = BASEURL + "seckill/getOtherSeckillTimeList";
    //秒杀创建订单
    public static String SECKILL_CREATE_ORDER = BASEURL + "order/addSeckillOrder";
    //秒杀成功判断
    public static String SECKILL_IS_SUCCESS = BASEURL + "order/checkSeckillOrder";
    //限时通知提醒
    public static String SECKILL_REMIND = BASEURL + "seckill/remind";
    //获取个人信息
    public static String MINE_PERSON_DATA = BASEURL + "user/queryUser";
    //修改用户信息
    public static String MINE_UPDATE_DATA = BASEURL + "user/perfectInfo";
    //修改手机号
    public static String MINE_UPDATE_PHONE = BASEURL + "user/changeMobile";
    //账号修改信息
    public static String MINE_ACCOUNT_MANAGER = BASEURL + "user/resetPwd";
    //意见反馈
    public static String MINE_FEEDBACK = BASEURL + "feedback/addFeedback";
    //关于我们
    public static String MINE_ABOUT = BASEURL + "instruction/queryAboutUs";
    //钱包积分明细
    public static String MINE_WALLET_DETAIL_LIST = BASEURL + "account/queryAccountBillDetailById";
    //提现申请
    public static String MINE_APPLY_WITHDRAW = BASEURL + "withdraw/withdrawApply";
    //工匠认证
    public static String MINE_ARTISAN_AUTHEN = BASEURL + "user/realNameAuthentication";
    //环信用户信息
    public static String MESSAGE_IM_USER_INFO = BASEURL + "friend/friend";
    //设置支付密码
    public static String MINE_SETTING_PAY_PWD = BASEURL + "account/setPayPassword";
    //检测是否设置支付密码
    public static String MINE_IS_SETTING_PAY_PWD = BASEURL + "user/isPayPassword";
    //校验支付密码
    public static String MINE_CHECK_PAY_PWD = BASEURL + "user/checkPayPassword";
    //me-订单数量文件
    public static String MINE_ORDER_NUMBER = BASEURL + "person/getOrderNumber";
    //分享收益
    public static String MINE_SHARE_TOP = BASEURL + "person/shareDetailTop";
    //分享奖励
    public static String MINE_SHARE_LIST = BASEURL + "person/shareList";
    //分享详情
    public static String MINE_SHARE_DETAIL_LIST = BASEURL + "person/shareDetailList";
    //分享详情列表
    public static String MINE_SHARE_DETAIL_TOP = BASEURL + "person/shareDetailListTop";
    //海贝余额
    public static String MINE_BALANCE = BASEURL + "account/queryAccountInfo";
    //海币余额
    public static String MINE_INTEGRAL = BASEURL + "integral/queryIntegral";
    //海币明细
    public static String MINE_INTEGRAL_LIST = BASEURL + "intrgralBill/queryAccountBill";
    //d端海币数量
    public static String MINE_FISH_SURPLUS = BASEURL + "integral/queryIntegral";
    //d端海币列表
    public static String MINE_FISH_LIST = BASEURL + "integral/queryAccountBill";
    //我的邀请列表
    public static String MINE_INVITATION_LIST = BASEURL + "user/queryUserTeam";
    //d端海贝余额
    public static String MINE_INTEGRAL_MONEY = BASEURL + "accountBill/queryDistribution";
    //钓票列表
    public static String MINE_TICKET_LIST = BASEURL + "orderFishTicket/myTicket";
    //钓票退号
    public static String MINE_TICKET_CANCEL = BASEURL + "orderFishTicket/cancelMyTicket";
    //钓票详情  开红包
    public static String MINE_TICKET_OPEN = BASEURL + "orderFishTicket/myTicketOpenRed";
    //商品收藏列表
    public static String MINE_COLLECTION_GOODS = BASEURL + "collection/list";
    //海钓堂收藏列表
    public static String MINE_COLLECTION_FISH = BASEURL + "collection/shopList";
    //优惠券列表
    public static String MINE_DISCOUNT_LIST = BASEURL + "coupon/list";
    //足迹列表
    public static String MINE_FOOT_LIST = BASEURL + "goodsBrowse/list";
    //地区 热门商品列表
    public static String MINE_AREA_HOT_LIST = BASEURL + "goods/queryGoodsByCity";
    //购买记录
    public static String MINE_PURCHASE_RECORD = BASEURL + "order/myBuyRecord";

    //分类信息
    public static String GOODS_CLASSIFY = BASEURL + "goodsCategory/queryHomeCategory";

    //分类商品
    public static String GOODS_CLASSIFY_GOODS = BASEURL + "goods/queryGoodsByCategoryId";
    //商品收藏
    public static String GOODS_COLLECTION = BASEURL + "collection/addOrCancel";
    //商品订单确认修改地址
    public static String GOODS_CHANGE_ADDRESS = BASEURL + "order/confirmChangeAddress";
    //商品订单确认下单
    public static String GOODS_CONFIRM_ORDER = BASEURL + "order/confirmOrder";
    //选择优惠券
    public static String GOODS_SELECT_DISCOUNT = BASEURL + "coupon/queryCouponByGoodsId";
    //加入购物车
    public static String GOODS_ADD_CAR = BASEURL + "cart/add";
    //购物车列表
    public static String GOODS_CAR_LIST = BASEURL + "cart/list";
    //购物车添加数量
    public static String GOODS_CAR_ADD = BASEURL + "cart/addNum";
    //购物车删除
    public static String GOODS_CAR_DELETE = BASEURL + "cart/delete";
    //购物车创建订单
    public static String GOODS_CAR_CREATE_ORDER = BASEURL + "order/add";
    // 立即购买创建订单
    public static String GOODS_PURCHASE_CREATE = BASEURL + "order/singleAdd";
    //商品购买 订单支付
    public static String GOODS_PAY_ORDER = BASEURL + "order/pay";
    //评价列表
    public static String GOODS_EVALUATE_LIST = BASEURL + "evaluate/queryEvaluateList";
    //拼团创建订单
    public static String GOODS_TEAM_CREATE_ORDER = BASEURL + "order/addTeamOrder";

    //商品零配件查询
    public static String GOODS_PARTS = BASEURL + "goods/queryPartsGoods";
    //支付方式
    public static String PAY_WAY = BASEURL + "user/payMethod";
    //积分商品列表
    //分类信息
    public static String INTEGRAL_CLASSIFY = BASEURL + "goodsCategory/queryFirstCategory";
    //分类商品
    public static String INTEGRAL_GOODS_LIST = BASEURL + "goods/queryIntegralByCategoryId";
    //商品详情
    public static String INTEGRAL_GOODS_DETAIL = BASEURL + "goods/queryGoodsById";
    //钓获创建订单
    public static String INTEGRAL_CREATE_ORDER = BASEURL + "order/integralAdd";
    //钓获订单支付运费
    public static String INTEGRAL_ORDER_PAY = BASEURL + "order/payShippingMoney";

    //视频顶部分类
    public static String VIDEO_TOP_CLASSIFY = BASEURL + "goodsCategory/querySecondCategory";
    //视频列表
    public static String VIDEO_LIST = BASEURL + "goods/queryGoodsShopping";

    //视频
    public static String VIDEO_GOODS_LIST = BASEURL + "goods/queryGoodsShoppingDetail";
    //判断是否能聊天
    public static String ADD_IS_CHAT = BASEURL + "person/checkCommunicate";
    //提现说明
    public static String ADD_WITHDRAW_RULE = BASEURL + "instruction/queryWithdrawRule";
    //刷新购买记录次数
    public static String ADD_REFRESH_PURCHASE = BASEURL + "public/getFrequencyInfo";
    //地址管理
    public static String ADDRESS_MANAGE = BASEURL + "address/queryAddress";
    //添加地址
    public static String ADDRESS_ADD = BASEURL + "address/addAddress";
    //设为默认地址
    public static String ADDRESS_DEFAULT = BASEURL + "address/editDefaultAddress";
    //删除地址
    public static String ADDRESS_DELETE = BASEURL + "address/deleteAddress";
    //编辑地址
    public static String ADDRESS_EDITOR = BASEURL + "address/editAddress";
    //海钓堂账户详情
    public static String SHOPACCOUNT_LIST = BASEURL + "shopAccount/list";
    //海钓堂账户钱包
    public static String SHOPACCOUNT_INFO = BASEURL + "shopAccount/queryAccountInfo";
    //流水记录详情
    public static String SHOPACCOUNT_FLOW_RECORD = BASEURL + "shopAccount/queryShopBillDetailById";
    //查询海钓堂信息
    public static String QUERY_SHOP = BASEURL + "shop/queryShopByShopId";
    //海钓堂基础设置
    public static String SHOP_INFO_SET = BASEURL + "shop/shopInfoBasicsSet";
    //海钓堂详设置
    public static String SHOP_DETAILS_SET = BASEURL + "shop/shopInfoDetailsSet";

    //钓位钓票
    public static String SHOP_FISH_TICKET = BASEURL + "shopPit/fishTicket";
    //发布钓位
    public static String SHOP_PUBLISH_FISH = BASEURL + "shopPit/publishFishing";
    //钓位详情统计
    public static String SHOP_FISH_DETAILS_STATISTICS = BASEURL + "shopPit/fishDetailsStatistics";
    //关闭停售钓位
    public static String SHOP_CLOSE_FISH_TICKET = BASEURL + "shopPit/closeFishTicket";
    //删除钓位
    public static String SHOP_DEL_FISHING_PIT = BASEURL + "shopPit/delFishingPit";
    //店铺余额提现
    public static String SHOP_APPLY_WITHDRAW = BASEURL + "withdraw/applyWithdraw";
    //所有拼团列表
    public static String GOODS_ALL_TEAM_LIST = BASEURL + "teamActivity/list";
    //加入拼团信息
    public static String GOODS_JOIN_TEAM_INFO = BASEURL + "teamActivity/queryByFoundId";

    //二维码扫描获取商品详情
    public static String HOME_SCAN_CODE_BAND_PRODUCT = BASEURL + "goods/queryQrCodeGoodsById";

    //提现详情
    public static String MINE_WITHDRAW_DETAIL = BASEURL + "withdraw/queryWithdrawDetail";
    //提现绑定微信
    public static String WX_WITHDRAW_BAND_PHONE = BASEURL + "user/bindWX";
    //查询未读消息数量
    public static String MINE_NO_READ_NUM = BASEURL + "message/queryIsNotReadCnt";
    //删除浏览记录
    public static String MINE_DELETE_RECORD_SCAN = BASEURL + "goodsBrowse/deleteByGoodsId";
    //删除购买记录
    public static String DELETE_BUY_RECORD = BASEURL + "order/deleteByGoodsId";
    //获取售后类型
    public static String GET_AFTER_TYPE = BASEURL + "dict/queryListByCode";
    //清空浏览记录
    public static String CLEAR_SCAN_RECORD = BASEURL + "goodsBrowse/deleteBatchByGoodsId";
    //清空购买记录
    public static String CLEAR_BUY_RECORD = BASEURL + "order/deleteBatchByGoodsId";
    //根据商品id查询配件列表
    public static String GET_PEI_LIST_BY_ID = BASEURL + "goods/queryPartsGoods";
    //申请/修改退货单号
    public static String INPUT_COMPANY_INFO = BASEURL + "order/addRefundShippingInfo";

    //注销账号接口  注销原因
    public final static String DELETE_ACCOUNT_CAUSE = BASEURL + "user/userCancel/cancelUserReason";
    //提交注销账户申请
    public final static String SUBMIT_CANCEL_ACCOUNT = BASEURL + "user/cancelApply";
    //获取注销状态
    public final static String GET_CANCEL_STATUS = BASEURL + "user/getUserCancle";

    //拼接所有图片地址
    public static String createPhotoUrl(String photo) {
        // Turns an image reference into a loadable URL by checking three cases in order. When the
        // commoncore StringUtils.isEmpty check reports the input as empty, the method returns an
        // empty string instead of a bare media host. The caller therefore gets "" rather than a
        // URL pointing at the root of the host.
        if (StringUtils.isEmpty(photo))
            return "";
        if (photo.startsWith("http"))
            return photo;
        return "https://media.shop.example/" + photo;
    }
}
