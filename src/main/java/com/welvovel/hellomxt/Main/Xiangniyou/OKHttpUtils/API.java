/*
 * Holds the fixed endpoint URLs the HTTP client calls. Each one is built by appending a path to
 * one of three private base addresses: a cash-loan service, a shop service and an order service.
 * Every field is a static final string, so each is fixed when the class loads and is read without
 * creating an instance. Uri is the only base address exposed publicly.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.OKHttpUtils;

public class API {
    /**
     * Has no trailing slash, so every path joined to it starts with "/". Changing it moves every
     * endpoint built from it, from public and customer through certifysecond.
     */
    private static final String BaseUri = "https://api.loanapp.example/hqbCashLoanApi";
    /**
     * Base for the shop, index, items, order, passport and appconfig paths below.
     */
    private static final String BaseUriShop = "https://api.loanapp.example/hqbShopApi";
    /**
     * Only create and gotoPay are built from this base.
     */
    private static final String BaseUriOrder = "https://api.loanapp.example/hqbOrderApi";
    /**
     * Unlike the private bases, this one ends with a slash. No constant here is built from it, so
     * a path appended to it needs no leading slash.
     */
    public static final String Uri = "https://api.loanapp.example/";
    /**
     * Each constant is a compile-time concatenation. For example, authCode is the cash-loan base
     * followed by "/public/authCode".
     */
    public static final String authCode=BaseUri+"/public/authCode";//获取验证码
    public static final String dictionaryList=BaseUri+"/public/dictionaryList";//批量获取字典
    public static final String dictionary=BaseUri+"/public/dictionary";//获取字典
    public static final String checkAuth=BaseUri+"/public/checkAuth";//验证验证码
    public static final String protocol=BaseUri+"/public/protocol";//协议
    public static final String register=BaseUri+"/customer/register";//注册
    public static final String passLogin=BaseUri+"/customer/passLogin";//本地登录
    public static final String forgetPassword=BaseUri+"/customer/forgetPassword";//忘记密码
    public static final String logout=BaseUri+"/customer/logout";//登出
    public static final String updatePassword=BaseUri+"/customer/updatePassword";//修改密码
    /**
     * Points at loginByAuthCode. passLogin and loginByPassword are separate paths.
     */
    public static final String login=BaseUri+"/customer/loginByAuthCode";//验证码登陆
    public static final String refresh=BaseUri+"/customer/refresh";//刷新令牌
    public static final String supportBankCardList=BaseUri+"/customer/supportBankCardList";//支持的银行卡列表
    public static final String loginByPassword=BaseUri+"/customer/loginByPassword";
    public static final String  contract=BaseUri+"/customer/contract";
    /**
     * contract and contact differ by one letter and reach different paths, so check which one a
     * caller needs.
     */
    public static final String contact=BaseUri+"/customer/contact";

    public static final String getShopInfo=BaseUriShop+"/shop/getShopInfo";//商家详情
    public static final String homeMenu=BaseUriShop+"/index/homeMenu";//H5首页菜单
    public static final String localShopInfo=BaseUriShop+"/index/localShopInfo";//本地商家列表
    public static final String otherShopInfo=BaseUriShop+"/index/otherShopInfo";//外界商家列表
    public static final String getCategory=BaseUriShop+"/index/getCategory";//商品分类列表
    public static final String search=BaseUriShop+"/index/search";//搜索
    public static final String getIteamsInfo=BaseUriShop+"/items/getIteamsInfo";//商品详情
    /**
     * Uses the shop base with an /order path. create and gotoPay also use /order but on the order
     * base, so the same segment reaches two services.
     */
    public static final String getOrderInfo=BaseUriShop+"/order/getOrderInfo";//订单
    public static final String usernameIsExist=BaseUriShop+"/passport/usernameIsExist";//验证用户名是否存在
    public static final String msgCenter=BaseUriShop+"/appconfig/msgCenter";//消息中心
    public static final String version=BaseUriShop+"/appconfig/version";//版本更新
    public static final String opinion=BaseUriShop+"/appconfig/opinion";//app意见反馈
    public static final String orderConfirm=BaseUriShop+"/order/orderConfirm";//订单确认
    public static final String getOrderDetails=BaseUriShop+"/order/getOrderDetails";//订单详情

    public static final String create=BaseUriOrder+"/order/create";//创建订单
    public static final String gotoPay=BaseUriOrder+"/order/gotoPay";//订单支付

    public static final String allLoanMarket=BaseUri+"/cashloan/allLoanMarket";//获取借款市场列表
    public static final String loanMarket=BaseUri+"/cashloan/loanMarket";//生成借款地址
    public static final String apply=BaseUri+"/cashloan/apply";//提交申请
    public static final String check=BaseUri+"/cashloan/check";//查询借款结果
    public static final String confirm=BaseUri+"/cashloan/confirm";//借款申请确认
    public static final String trial=BaseUri+"/cashloan/trial";//借款申请试算
    public static final String clickLoanMarket=BaseUri+"/cashloan/clickLoanMarket";//点击借贷市场
    /**
     * The only endpoint under /set.
     */
    public static final String defalutAppSet=BaseUri+"/set/getDefaultAppSet";//默认设置

    public static final String recordList=BaseUri+"/repay/recordList";//还款记录列表
    public static final String cashList=BaseUri+"/repay/cashList";//还款列表
    public static final String cashAmount=BaseUri+"/repay/cashAmount";//应还总金额
    public static final String details=BaseUri+"/repay/details";//还款详情
    public static final String payTrial=BaseUri+"/repay/payTrial";//还款试算
    public static final String payApply=BaseUri+"/repay/payApply";//用户提交还款申请
    public static final String repayPlan=BaseUri+"/repay/repayPlan";//计算分期还款计划
    //认证
    public static final String realName=BaseUri+"/certify/realName";
    public static final String face=BaseUri+"/certify/face";
    public static final String ocrCard=BaseUri+"/certify/ocrCard";
    /**
     * Sits among the certification endpoints, but its path is under /customer, not /certify.
     */
    public static final String bankCard=BaseUri+"/customer/bankCard";
    public static final String bindApply=BaseUri+"/certify/bindApply";
    public static final String bindConfirm=BaseUri+"/certify/bindConfirm";

    /**
     * Uses the /certifyThrid segment, separate from the /certify paths above. The path segment
     * repeats the field name.
     */
    public static final String realNameThrid=BaseUri+"/certifyThrid/realNameThrid";
    public static final String ocrCardThrid=BaseUri+"/certifyThrid/ocrCardThrid";

    /**
     * Uses its own /certifysecond segment, all lowercase. Keep the casing exactly as written when
     * editing.
     */
    public static final String mateMoneyChannel=BaseUri+"/certifysecond/mateMoneyChannel";
}
