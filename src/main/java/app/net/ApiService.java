/*
 * Declares the app's HTTP endpoints for Retrofit, which builds the implementation at runtime from
 * the annotations: each method turns into one request with its verb, path, form fields, query
 * parameters or multipart parts, and parses the reply into the declared type. Most methods return
 * an RxJava Observable that sends its request when subscribed, while the order-creation and
 * payment methods return retrofit2.Call, which runs only when execute or enqueue is called.
 * Replies are wrapped in HttpResult, paged lists are further wrapped in MultiPageEntity, and one
 * method returns the raw ResponseBody. Many paths are reached by several methods that differ only
 * in name, in the set of fields sent or in the declared payload type, and methods with the same
 * annotations and arguments build identical requests. No state lives here; the Retrofit instance
 * that creates the implementation supplies the base URL, the converters and the RxJava call
 * adapter that the Observable methods need.
 */
package app.net;

import com.garretro.hm.hmyouzhu.coupon.bean.CouponBean;
import com.garretro.hm.hmyouzhu.coupon.bean.CouponContactBean;
import com.garretro.hm.hmyouzhu.coupon.bean.CouponPopupBean;
import com.garretro.hm.hmyouzhu.event.LocationBean;
import com.garretro.hm.hmyouzhu.model.AddressListEntity;
import com.garretro.hm.hmyouzhu.model.BankCardEntity;
import com.garretro.hm.hmyouzhu.model.BillListEntity;
import com.garretro.hm.hmyouzhu.model.BrandShopEntity;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;
import com.garretro.hm.hmyouzhu.model.CollectListEntity;
import com.garretro.hm.hmyouzhu.model.FollowReturnEntity;
import com.garretro.hm.hmyouzhu.model.FreightEntity;
import com.garretro.hm.hmyouzhu.model.GetRegisterCodeEntity;
import com.garretro.hm.hmyouzhu.model.GoodsGroupEntity;
import com.garretro.hm.hmyouzhu.model.GoodsInfoEntity;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.model.GoodsNiceEntity;
import com.garretro.hm.hmyouzhu.model.HomeBannerEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.IssueBuyEntity;
import com.garretro.hm.hmyouzhu.model.IssueHelpEntity;
import com.garretro.hm.hmyouzhu.model.IssueListEntity;
import com.garretro.hm.hmyouzhu.model.JoinInfoEntity;
import com.garretro.hm.hmyouzhu.model.LabelListEntity;
import com.garretro.hm.hmyouzhu.model.LoginCheckCodeEntity;
import com.garretro.hm.hmyouzhu.model.LoginResultEntity;
import com.garretro.hm.hmyouzhu.model.MsgCenterEntity;
import com.garretro.hm.hmyouzhu.model.MsgNumEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.NoticeListEntity;
import com.garretro.hm.hmyouzhu.model.OrderBackEntity;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;
import com.garretro.hm.hmyouzhu.model.OrderNumEntity;
import com.garretro.hm.hmyouzhu.model.OrderPayEntity;
import com.garretro.hm.hmyouzhu.model.OrderProgressEntity;
import com.garretro.hm.hmyouzhu.model.PointListEntity;
import com.garretro.hm.hmyouzhu.model.ProvinceListEntity;
import com.garretro.hm.hmyouzhu.model.QualityCardEntity;
import com.garretro.hm.hmyouzhu.model.RepairListEntity;
import com.garretro.hm.hmyouzhu.model.ReplyListEntity;
import com.garretro.hm.hmyouzhu.model.SaleIssueEntity;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity_copy;
import com.garretro.hm.hmyouzhu.model.StoreListEntity;
import com.garretro.hm.hmyouzhu.model.TabModelsBean;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;
import com.garretro.hm.hmyouzhu.model.WikiLabelEntity;
import com.garretro.hm.hmyouzhu.model.WikiListEntity;
import com.garretro.hm.hmyouzhu.model.ZoneListEntity;
import com.garretro.hm.hmyouzhu.model.event.SplashBean;
import com.garretro.hm.hmyouzhu.model.goods.GoodsDetailInfoEntity;
import com.garretro.hm.hmyouzhu.ui.JianZaBean;
import com.garretro.hm.hmyouzhu.ui.home.bean.ImageBean;
import com.garretro.hm.hmyouzhu.ui.kf.KeFuBean;
import com.garretro.hm.hmyouzhu.ui.newbyeight.FuCaiSxBean;
import com.garretro.hm.hmyouzhu.ui.newbyeight.RuZhuBean;
import com.garretro.hm.hmyouzhu.ui.newbyeight.YuFeiBean;
import com.garretro.hm.hmyouzhu.ui.newbyseven.BeanBaiKe;
import com.garretro.hm.hmyouzhu.ui.newbyseven.BeanNews;
import com.garretro.hm.hmyouzhu.ui.newbyseven.BeanQGList;
import com.garretro.hm.hmyouzhu.ui.newbyseven.BeanQGType;
import com.garretro.hm.hmyouzhu.ui.newbyseven.BeanZXM;
import com.garretro.hm.hmyouzhu.ui.newbyseven.BeanZhaoShiGong;
import com.garretro.hm.hmyouzhu.ui.newbyseven.SupportStateBean;
import com.garretro.hm.hmyouzhu.ui.newbyseven.newsbaike.NewsBaikeBean;
import com.garretro.hm.hmyouzhu.ui.sy.bean.ListBean;
import com.garretro.hm.hmyouzhu.ui.wallet.bean.DmountBean;
import com.garretro.hm.hmyouzhu.ui.wallet.bean.WalletBean;
import com.garretro.hm.hmyouzhu.upprod.bean.MyWorkerBean;
import com.garretro.hm.hmyouzhu.upprod.bean.TypesIdBean;

import app.stub.EmptyMarker;

import io.reactivex.Observable;

import java.util.List;

import basetypes.SortKeyBase;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Paths that start with a slash, such as /hmAPI/..., replace the path of the base URL and resolve
 * from the host root, while paths without one are appended to the base URL's path, which Retrofit
 * requires to end in a slash. Retrofit checks each method's annotations the first time it is
 * called, so a bad combination fails at that call rather than when the interface is created.
 */
public interface ApiService {

    @GET("/hmAPI/API/startUpDiagram")
    @Headers("useToken:false")
    Observable<HttpResult<List<SplashBean>>> getStartUpDiagram();

    /**
     * A GET with no query parameters, so every caller receives the same first result; the payload
     * is a MultiPageEntity of LocationBean. getCityList and getLocationList send the identical
     * request.
     */
    @GET("/hmAPI/expansionarea/list")
    Observable<HttpResult<MultiPageEntity<LocationBean>>> getExpansionAreaList();

    /**
     * Both values are always sent because type is a primitive, so 0 goes out as type=0; with
     * userId "42" and type 1 the body is userId=42&type=1. getOrderNum is the same request under
     * another name.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/nums")
    Observable<HttpResult<OrderNumEntity>> getOrderNums(
            @Field("userId") String userId, @Field("type") int type);

    @FormUrlEncoded
    @POST("/hmAPI/encyclopediadecoration/listV1")
    Observable<HttpResult<MultiPageEntity<NewsBaikeBean>>> listDecorationNews(
            @Field("userId") String userId, @Field("typeId") int typeId,
            @Field("recommend") Integer recommend, @Field("sizeType") Integer costId,
            @Field("costType") Integer typeId2, @Field("areaId") Integer recommend2,
            @Field("page") Integer page, @Field("designerUserId") Integer designerUserId);

    @GET("/modules/returnorder/info")
    Observable<ResponseBody> getReturnOrderInfo(
            @Query("orderId") String orderId, @Query("userId") String userId);

    /**
     * longitude and latitude are boxed Double, so passing null leaves them out of the body, while
     * the three int ids are always sent, 0 included. The reply is typed as a paged BeanNews list.
     * submitCertification posts the same keys but takes primitive doubles, so it always sends
     * coordinates.
     */
    @FormUrlEncoded
    @POST("decorationcompany/save")
    Observable<HttpResult<MultiPageEntity<BeanNews>>> saveDecorationCompany(
            @Field("userId") String userId, @Field("name") String name,
            @Field("service") String service, @Field("phone") String phone,
            @Field("img") String img, @Field("provinceId") int provinceId,
            @Field("cityId") int cityId, @Field("areaId") int areaId,
            @Field("address") String address, @Field("longitude") Double longitude,
            @Field("latitude") Double latitude);

    /**
     * Only userId is posted; clearInvalidCoupons builds the identical request.
     */
    @FormUrlEncoded
    @POST("/hmAPI/discount/clearInvalid")
    Observable<HttpResult<Object>> clearInvalidDiscounts(
            @Field("userId") String userId);

    @POST("/hmAPI/type/designerEditor")
    Observable<HttpResult<List<SortKeyBase>>> getDesignerTypes();

    /**
     * Sends the same five keys as collectGoods but to collect/over; cityId is a String and is left
     * out when null, whereas the int ids are always present.
     */
    @FormUrlEncoded
    @POST("collect/over")
    Observable<HttpResult<Object>> overCollect(
            @Field("userId") String userId, @Field("type") int type,
            @Field("groupId") int groupId, @Field("goodsId") int goodsId,
            @Field("cityId") String cityId);

    /**
     * Pages through point records by userId and page; getPointList builds the identical request.
     */
    @FormUrlEncoded
    @POST("point/userPoint")
    Observable<HttpResult<MultiPageEntity<PointListEntity>>> getUserPoints(
            @Field("userId") String userId, @Field("page") int page);

    /**
     * Only the page is posted, and the reply is typed as a plain List of BeanBaiKe rather than a
     * MultiPageEntity. getBaiKeList(int) sends the same request.
     */
    @FormUrlEncoded
    @POST("encyclopediadecoration/list")
    Observable<HttpResult<List<BeanBaiKe>>> listDecorationEncyclopedia(
            @Field("page") int page);

    /**
     * Returns a Call, so nothing is sent until execute() or enqueue(); a Call can run only once,
     * so a retry needs clone(). carIds, car2Ids and discountIds each travel as one string field
     * whose format is set by the caller. transferBalance builds the identical request.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/createOrder")
    retrofit2.Call<HttpResult<Object>> createMallOrder(
            @Field("userId") String userId, @Field("carIds") String carIds,
            @Field("payType") int payType, @Field("payToken") String payToken,
            @Field("meno") String meno, @Field("commissionType") int commissionType,
            @Field("car2Ids") String car2Ids, @Field("discountIds") String discountIds);

    /**
     * Posts agencyId alone; checkAgencyOrderCap and getGoUpstairsInfo reach the same path with
     * goUpstairs added.
     */
    @FormUrlEncoded
    @POST("/hmAPI/agencyproperties/orderCap")
    Observable<HttpResult<Object>> getAgencyOrderCap(
            @Field("agencyId") int agencyId);

    /**
     * The userList parameter is sent under names and phone under phones; each is a single string,
     * so several entries must already be joined by the caller. addContacts sends the same pair.
     */
    @FormUrlEncoded
    @POST("/hmAPI/peersShare/add")
    Observable<HttpResult<Object>> addPeersShare(
            @Field("names") String userList, @Field("phones") String phone);

    /**
     * The parameter called userId is sent under the key type, not userId. payList builds the same
     * request with clearer parameter names.
     */
    @FormUrlEncoded
    @POST("/hmAPI/tab/list")
    Observable<HttpResult<MultiPageEntity<TabModelsBean>>> listOrderTabs(
            @Field("orderId") String orderId, @Field("type") String userId);

    /**
     * helpId and seekId are Strings, so either may be null and is then left out of the body, while
     * page is always sent. getReplyList is the same request.
     */
    @FormUrlEncoded
    @POST("help/replyList")
    Observable<HttpResult<MultiPageEntity<ReplyListEntity>>> listHelpReplies(
            @Field("helpId") String helpId, @Field("seekId") String seekId,
            @Field("page") int page);

    /**
     * API/selectBannerList is reached with no body (listHomeBanners, getHomeBannerList()), with
     * type only (listBannersByType, getHomeBannerList(int)) and with fkId and type as here and in
     * getCategoryBanners.
     */
    @FormUrlEncoded
    @POST("API/selectBannerList")
    Observable<HttpResult<List<HomeBannerEntity>>> selectBannerList(
            @Field("fkId") int fkId, @Field("type") int type);

    /**
     * Posts userId and the order id under key id to modules/mallbigorder/check; the payload is
     * left as Object, so any shape the converter produces is accepted.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/check")
    Observable<HttpResult<Object>> checkMallBigOrder(
            @Field("userId") String userId, @Field("id") int id);

    /**
     * Pages through worker orders for userId; getOrderList sends the identical request.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/workerList")
    Observable<HttpResult<MultiPageEntity<OrderListEntity>>> listWorkerOrders(
            @Field("userId") String userId, @Field("page") int page);

    /**
     * A form POST with startTime and endTime; getWalletProfitSummary and getWalletInfo reach the
     * same path with a GET and no parameters, and getEarningsDetail repeats this POST.
     */
    @FormUrlEncoded
    @POST("/hmAPI/API/profit")
    Observable<HttpResult<WalletBean>> getWalletProfit(
            @Field("startTime") String startTime, @Field("endTime") String endTime);

    /**
     * cityId precedes provinceId in the signature, and all three location ids are int, so swapped
     * arguments compile and are sent under the wrong keys without any error. applyShop builds the
     * identical request.
     */
    @FormUrlEncoded
    @POST("brand/save")
    Observable<HttpResult<Object>> saveBrand(
            @Field("userId") String userId, @Field("name") String name,
            @Field("address") String address, @Field("phone") String phone,
            @Field("businessHours") String businessHours, @Field("details") String details,
            @Field("label") String label, @Field("thumbnail") String thumbnail,
            @Field("imgs") String imgs, @Field("cityId") int cityId,
            @Field("provinceId") int provinceId, @Field("areaId") int areaId);

    /**
     * Shares its five keys with overCollect, which posts them to collect/over instead of
     * collect/collect.
     */
    @FormUrlEncoded
    @POST("collect/collect")
    Observable<HttpResult<Object>> collectGoods(
            @Field("userId") String userId, @Field("type") int type,
            @Field("groupId") int groupId, @Field("goodsId") int goodsId,
            @Field("cityId") String cityId);

    /**
     * Posts only the id as an Observable; listOrderProgressCall reaches the same path as a Call
     * and adds userId.
     */
    @FormUrlEncoded
    @POST("modules/mallchart/list")
    Observable<HttpResult<List<OrderProgressEntity>>> listOrderProgress(
            @Field("id") int id);

    /**
     * userId is an int here, unlike the String used elsewhere, and is turned into text by its
     * string form before encoding. getServiceInfo builds the identical request.
     */
    @FormUrlEncoded
    @POST("/hmAPI/exclusivecustomerservice/getCustomerService")
    Observable<HttpResult<KeFuBean>> getCustomerService(
            @Field("userId") int userId);

    /**
     * Posts three strings, each left out when null; the payload is typed as String.
     */
    @FormUrlEncoded
    @POST("/hmAPI/bigOrder/paySuccess")
    Observable<HttpResult<String>> confirmPaySuccess(
            @Field("userId") String userId, @Field("type") String type,
            @Field("payCode") String payCode);

    /**
     * Uses the itemList path with searchKey; a null searchKey or categoryId is left out, while
     * page is always sent.
     */
    @FormUrlEncoded
    @POST("modules/mallgoodsnew/itemList")
    Observable<HttpResult<MultiPageEntity<GoodsListEntity>>> listGoods(
            @Field("categoryId") String categoryId, @Field("cityId") String cityId,
            @Field("searchKey") String searchKey, @Field("page") int page);

    /**
     * num is a double; unless a string converter for it is installed, Retrofit sends its toString
     * form, so 12.5 goes out as 12.5 and 10000000 as 1.0E7. The int ids are always sent, and the
     * String fields are left out when null.
     */
    @FormUrlEncoded
    @POST("seek/addSeek")
    Observable<HttpResult<Object>> addSeek(
            @Field("userId") String userId, @Field("provinceId") int provinceId,
            @Field("cityId") int cityId, @Field("type") int type,
            @Field("info") String info, @Field("num") double num,
            @Field("endTime") String endTime, @Field("image") String image,
            @Field("details") String details);

    /**
     * Sends createTime with the page and parses NoticeListEntity; getNewsList(String, int) is the
     * same request, while listNoticesPaged posts the page alone and parses BeanNews.
     */
    @FormUrlEncoded
    @POST("notice/noticeList")
    Observable<HttpResult<MultiPageEntity<NoticeListEntity>>> listNotices(
            @Field("createTime") String createTime, @Field("page") int page);

    /**
     * Fifteen fields, all Strings except orderId and invoiceType; any String passed as null is
     * dropped from the body, so fields that one kind of invoice does not need can be left out that
     * way.
     */
    @FormUrlEncoded
    @POST("bill/addBill")
    Observable<HttpResult<Object>> addBill(
            @Field("userId") String userId, @Field("orderId") int orderId,
            @Field("type") String type, @Field("invoiceType") int invoiceType,
            @Field("orderCode") String orderCode, @Field("unitName") String unitName,
            @Field("identifyNumber") String identifyNumber, @Field("registeredAddress") String registeredAddress,
            @Field("registeredPhone") String registeredPhone, @Field("bank") String bank,
            @Field("bankAccount") String bankAccount, @Field("receiveTickets") String receiveTickets,
            @Field("receiveAddress") String receiveAddress, @Field("receivePhone") String receivePhone,
            @Field("receiveEmail") String receiveEmail);

    @POST("zone/zoneList")
    Observable<HttpResult<List<ZoneListEntity>>> listZones();

    /**
     * Posts the sale id alone; saleId is a primitive and always sent.
     */
    @FormUrlEncoded
    @POST("sale/delete")
    Observable<HttpResult<Object>> deleteSale(
            @Field("saleId") int saleId);

    /**
     * Posts edId, type and userId; updateSupport sends the identical request.
     */
    @FormUrlEncoded
    @POST("encyclopediadecoration/add")
    Observable<HttpResult<Object>> addEncyclopedia(
            @Field("edId") int edId, @Field("type") int type,
            @Field("userId") String userId);

    /**
     * The parameter named type is sent under sort and the one named typeId under cityId.
     * workclothes/appList is also reached by listWorkclothesByUser with uId,
     * listWorkclothesWithArea with areaId, and the getProjectList and getProjectListByArea
     * variants with searchKey.
     */
    @FormUrlEncoded
    @POST("workclothes/appList")
    Observable<HttpResult<MultiPageEntity<BeanZhaoShiGong.Entity>>> listWorkclothesApp(
            @Field("sort") int type, @Field("cityId") String typeId,
            @Field("page") int page, @Field("userId") String userId);

    /**
     * The keys userid, provinceid, cityid and endtime are sent in lower case exactly as written,
     * unlike the camelCase keys of addSeek, so the two methods are not interchangeable.
     */
    @FormUrlEncoded
    @POST("modules/mallseek/update")
    Observable<HttpResult<Object>> updateSeek(
            @Field("userid") String userId, @Field("id") int id,
            @Field("provinceid") int provinceId, @Field("cityid") int cityId,
            @Field("type") int type, @Field("info") String info,
            @Field("num") double num, @Field("endtime") String endTime,
            @Field("image") String image, @Field("details") String details);

    /**
     * A Call, so the caller runs it. bigOrder/ruleOrder is also reached with instalAreas
     * (createRuleOrderWithAreas, payByType), with offlineMerchants (createRuleOrderOffline,
     * payByTypeWithId), and as Observables that swap groupId for goUpstairs (submitRuleOrderPay,
     * createFuCaiOrder returning OrderPayEntity; submitRuleOrderStr, submitRuleOrderGoUp,
     * createFuCaiCashierOrder, transfer returning String).
     */
    @FormUrlEncoded
    @POST("bigOrder/ruleOrder")
    retrofit2.Call<HttpResult<Object>> createRuleOrder(
            @Field("userId") String userId, @Field("addressId") String addressId,
            @Field("meno") String meno, @Field("type") int type,
            @Field("payType") int payType, @Field("payToken") String payToken,
            @Field("groupId") String groupId, @Field("skuIds") String skuIds,
            @Field("nums") String nums, @Field("place") String place,
            @Field("commissionType") int commissionType,
            @Field("discountIds") String discountIds);

    /**
     * Posts userId with the new password under newPassword; neither is checked here, and a null
     * value drops that key.
     */
    @FormUrlEncoded
    @POST("API/setLoginPwd")
    Observable<HttpResult<Object>> setLoginPassword(
            @Field("userId") String userId, @Field("newPassword") String newPassword);

    /**
     * Pages through help posts for userId; getIssueHelpList builds the identical request.
     */
    @FormUrlEncoded
    @POST("help/helpList")
    Observable<HttpResult<MultiPageEntity<IssueHelpEntity>>> listHelps(
            @Field("userId") String userId, @Field("page") int page);

    /**
     * The id parameter is sent under the key encyclopediaDecorationId.
     */
    @FormUrlEncoded
    @POST("/hmAPI/encyclopediadecoration/delete")
    Observable<HttpResult<Object>> deleteEncyclopedia(
            @Field("encyclopediaDecorationId") int id);

    /**
     * Posts userId alone and parses the reply as UserInfoEntity.
     */
    @FormUrlEncoded
    @POST("API/getInfo")
    Observable<HttpResult<UserInfoEntity>> getUserInfo(
            @Field("userId") String userId);

    /**
     * Sends the old and new phone numbers with a code; all four are Strings and are left out when
     * null.
     */
    @FormUrlEncoded
    @POST("API/resetPhone")
    Observable<HttpResult<Object>> resetPhone(
            @Field("userId") String userId, @Field("oldPhone") String oldPhone,
            @Field("phone") String phone, @Field("code") String code);

    /**
     * Posts phone and code to API/checkCode; verifyPhoneCode and checkVerifyCode build the
     * identical request.
     */
    @FormUrlEncoded
    @POST("API/checkCode")
    Observable<HttpResult<Object>> checkPhoneCode(
            @Field("phone") String phone, @Field("code") String code);

    /**
     * A GET with no parameters that parses a single OrderListEntity, not a paged list.
     */
    @GET("/hmAPI/tab/getAdditionalCosts")
    Observable<HttpResult<OrderListEntity>> getAdditionalCosts();

    /**
     * type/appList with type alone; the variants that add typeId are listQgTypesByTypeId,
     * getArticleCategories, getBaiKeTypes and getTypeList(String, int), and
     * getCategoryList(String, int), which parses SortKeyBase instead.
     */
    @FormUrlEncoded
    @POST("type/appList")
    Observable<HttpResult<List<BeanQGType>>> listQgTypes(
            @Field("type") String type);

    /**
     * money, freight, processFee and deposit are Strings, so the caller fixes their decimal
     * format, while payDeposit is a double sent in its toString form, such as 0.0 for zero. Every
     * int is always sent. getCouponList with eleven arguments is the same request.
     */
    @FormUrlEncoded
    @POST("/hmAPI/discount/useList")
    Observable<HttpResult<MultiPageEntity<CouponBean>>> listUsableCoupons(
            @Field("page") int page, @Field("money") String money,
            @Field("agencyId") int agencyId, @Field("pCategoryId") int pCategoryId,
            @Field("freight") String freight, @Field("processFee") String processFee,
            @Field("deposit") String deposit, @Field("type") int type,
            @Field("payDeposit") double payDeposit, @Field("orderId") int orderId,
            @Field("pageSize") int pageSize);

    /**
     * Posts agencyId and categoryId and parses a list of JianZaBean; getJianZaList sends the
     * identical request.
     */
    @FormUrlEncoded
    @POST("/hmAPI/modules/mallgoodsnew/getSlagFormation")
    Observable<HttpResult<List<JianZaBean>>> getSlagFormation(
            @Field("agencyId") int agencyId, @Field("categoryId") int categoryId);

    /**
     * Seventeen fields where only the three location ids are primitive; the rest are dropped when
     * null. publishProject builds the identical request.
     */
    @FormUrlEncoded
    @POST("workclothes/save")
    Observable<HttpResult<MultiPageEntity<BeanNews>>> saveWorkclothes(
            @Field("userId") String userId, @Field("name") String name,
            @Field("type") String type, @Field("contacts") String contacts,
            @Field("phone") String phone, @Field("requiredMaterials") String requiredMaterials,
            @Field("img") String img, @Field("provinceId") int provinceId,
            @Field("cityId") int cityId, @Field("areaId") int areaId,
            @Field("address") String address, @Field("deadline") String deadline,
            @Field("budget") String budget, @Field("requirement") String requirement,
            @Field("tendering") String tendering, @Field("projectNature") String projectNature,
            @Field("remarks") String remarks);

    /**
     * corporateType and typesOfWorkers are boxed, so passing null leaves them out, while type and
     * decorationStatus are always sent. register builds the identical request.
     */
    @FormUrlEncoded
    @POST("API/register")
    Observable<HttpResult<LoginResultEntity>> registerAccount(
            @Field("phone") String phone, @Field("password") String password,
            @Field("code") String code, @Field("type") int type,
            @Field("nickName") String nickName, @Field("decorationStatus") int decorationStatus,
            @Field("deviceId") String deviceId, @Field("corporateName") String corporateName,
            @Field("corporateType") Integer corporateType,
            @Field("typesOfWorkers") Integer typesOfWorkers,
            @Field("formCode") String formCode);

    /**
     * Adds instalAreas between place and commissionType compared with createRuleOrder; payByType
     * is the same request.
     */
    @FormUrlEncoded
    @POST("bigOrder/ruleOrder")
    retrofit2.Call<HttpResult<Object>> createRuleOrderWithAreas(
            @Field("userId") String userId, @Field("addressId") String addressId,
            @Field("meno") String meno, @Field("type") int type,
            @Field("payType") int payType, @Field("payToken") String payToken,
            @Field("groupId") String groupId, @Field("skuIds") String skuIds,
            @Field("nums") String nums, @Field("place") String place,
            @Field("instalAreas") String instalAreas,
            @Field("commissionType") int commissionType,
            @Field("discountIds") String discountIds);

    /**
     * userId is sent as pUserId and name as nickName; addBandingAccount and bandAccount send the
     * same keys.
     */
    @FormUrlEncoded
    @POST("bindingrevenue/save")
    Observable<HttpResult<String>> bindRevenueAccount(
            @Field("pUserId") String userId, @Field("phone") String phone,
            @Field("nickName") String name);

    /**
     * Posts the order id alone and ignores the payload shape by typing it as Object.
     */
    @FormUrlEncoded
    @POST("/hmAPI/orderUser/cancelSharing")
    Observable<HttpResult<Object>> cancelSharing(@Field("orderId") int orderId);

    /**
     * Carries goUpstairs in place of groupId and parses the reply as OrderPayEntity;
     * createFuCaiOrder is the identical request, and the String-typed variants differ only in how
     * the payload is parsed.
     */
    @FormUrlEncoded
    @POST("bigOrder/ruleOrder")
    Observable<HttpResult<OrderPayEntity>> submitRuleOrderPay(
            @Field("userId") String userId, @Field("addressId") String addressId,
            @Field("meno") String meno, @Field("type") int type,
            @Field("payType") int payType, @Field("payToken") String payToken,
            @Field("skuIds") String skuIds, @Field("nums") String nums,
            @Field("place") String place, @Field("commissionType") int commissionType,
            @Field("goUpstairs") int goUpstairs, @Field("discountIds") String discountIds);

    /**
     * Posts userId, page and type; getIssueBuyList builds the identical request.
     */
    @FormUrlEncoded
    @POST("seek/seekList")
    Observable<HttpResult<MultiPageEntity<IssueBuyEntity>>> listSeeks(
            @Field("userId") String userId, @Field("page") int page,
            @Field("type") int type);

    @POST("API/selectBannerList")
    Observable<HttpResult<List<HomeBannerEntity>>> listHomeBanners();

    /**
     * Posts workClothesId and parses a paged Object list; deleteZhaoShiGong is the identical
     * request.
     */
    @FormUrlEncoded
    @POST("workclothes/delete")
    Observable<HttpResult<MultiPageEntity<Object>>> deleteWorkclothes(
            @Field("workClothesId") int workClothesId);

    /**
     * skuId, buyNum and place are Strings and are dropped when null; car2Id is a primitive and
     * always sent.
     */
    @FormUrlEncoded
    @POST("modules/mallcar/update")
    Observable<HttpResult<Object>> updateMallCar(
            @Field("car2Id") int car2Id, @Field("skuId") String skuId,
            @Field("buyNum") String buyNum, @Field("place") String place);

    /**
     * The GET form of API/profit with no date range; getWalletInfo is the same request.
     */
    @GET("/hmAPI/API/profit")
    Observable<HttpResult<WalletBean>> getWalletProfitSummary();

    /**
     * The same key mapping as listDecorationNews, without designerUserId; page is boxed here, so a
     * null page is left out too.
     */
    @FormUrlEncoded
    @POST("/hmAPI/encyclopediadecoration/listV1")
    Observable<HttpResult<MultiPageEntity<NewsBaikeBean>>> listDecorationNewsNoDesigner(
            @Field("userId") String userId, @Field("typeId") int typeId,
            @Field("recommend") Integer recommend, @Field("sizeType") Integer costId,
            @Field("costType") Integer typeId2, @Field("areaId") Integer recommend2,
            @Field("page") Integer page);

    /**
     * Sends the category under mCategoryId and adds agencyId, unlike listMallGoods, which uses
     * categoryId, and listMallGoodsPCategory, which adds pCategoryId.
     */
    @FormUrlEncoded
    @POST("modules/mallgoodsnew/list")
    Observable<HttpResult<MultiPageEntity<GoodsListEntity>>> listGoodsByCategory(
            @Field("mCategoryId") String mCategoryId, @Field("page") int page,
            @Field("pageSize") int pageSize, @Field("cityId") String cityId,
            @Field("key") String key, @Field("orderBy") String orderBy,
            @Field("agencyId") int agencyId);

    /**
     * Posts bindingRevenueId and name; updateNickName(String, String) builds the identical
     * request.
     */
    @FormUrlEncoded
    @POST("bindingrevenue/updateName")
    Observable<HttpResult<String>> updateBindingName(
            @Field("bindingRevenueId") String bindingRevenueId,
            @Field("name") String name);

    /**
     * Posts phone, password and code to API/forgetPwdV1; null Strings are dropped from the body.
     */
    @FormUrlEncoded
    @POST("API/forgetPwdV1")
    Observable<HttpResult<Object>> resetForgottenPassword(
            @Field("phone") String phone, @Field("password") String password,
            @Field("code") String code);

    /**
     * zoneId is sent under areaId and username under userName. join/addJoin is also reached with
     * address (addJoinWithAddress, submitRuZhu) and with address plus id (addJoinWithId,
     * modifyRuZhu).
     */
    @FormUrlEncoded
    @POST("join/addJoin")
    Observable<HttpResult<Object>> addJoin(
            @Field("userId") String userId, @Field("name") String name,
            @Field("userName") String username, @Field("phone") String phone,
            @Field("areaId") int zoneId, @Field("brand") String brand,
            @Field("type") String type, @Field("label") String label);

    @Multipart
    @POST("file/uploadMovie")
    Observable<HttpResult<String>> uploadMovie(
            @Part java.util.List<MultipartBody.Part> fileParts);

    /**
     * Posts categoryId and parses a list of FuCaiSxBean; getFilterList is the identical request.
     */
    @FormUrlEncoded
    @POST("/hmAPI/modules/mallcategory/parameterList")
    Observable<HttpResult<List<FuCaiSxBean>>> listParameters(
            @Field("categoryId") int categoryId);

    /**
     * A GET with no parameters parsed as ImageBean; getHomeConfig sends the same request.
     */
    @GET("/hmAPI/API/homePage")
    Observable<HttpResult<ImageBean>> getHomeImages();

    /**
     * The Call form of modules/mallchart/list, adding userId to the id; it runs only when executed
     * or enqueued.
     */
    @FormUrlEncoded
    @POST("modules/mallchart/list")
    retrofit2.Call<HttpResult<List<OrderProgressEntity>>> listOrderProgressCall(
            @Field("id") int id, @Field("userId") String userId);

    /**
     * Posts userId and parses a list of MsgCenterEntity; getMessageCenter is the identical
     * request.
     */
    @FormUrlEncoded
    @POST("API/message")
    Observable<HttpResult<List<MsgCenterEntity>>> listMessages(
            @Field("userId") String userId);

    /**
     * Query parameters are appended in parameter order and null Strings are skipped, so type 2,
     * cityId "10", isNew null and page 1 give group/list?type=2&cityId=10&page=1.
     */
    @GET("group/list")
    Observable<HttpResult<MultiPageEntity<GoodsGroupEntity>>> listGroups(
            @Query("type") int type, @Query("cityId") String cityId,
            @Query("isNew") String isNew, @Query("page") int page);

    /**
     * typesOfWorkers and corporateType are boxed and left out when null, so a caller can update
     * the other fields without sending them. updateProfileInfo builds the identical request.
     */
    @FormUrlEncoded
    @POST("API/updateUserInfo")
    Observable<HttpResult<Object>> updateUserInfo(
            @Field("userId") String userId, @Field("headImage") String headImage,
            @Field("nickName") String nickName, @Field("experience") String experience,
            @Field("typeId") String typeId, @Field("contactNumber") String contactNumber,
            @Field("typesOfWorkers") Integer typesOfWorkers,
            @Field("corporateType") Integer corporateType,
            @Field("corporateName") String corporateName);

    /**
     * Posts the page alone to /hmAPI/discount/list; getCouponList(int) is the same request.
     */
    @FormUrlEncoded
    @POST("/hmAPI/discount/list")
    Observable<HttpResult<MultiPageEntity<CouponBean>>> listDiscounts(
            @Field("page") int page);

    /**
     * Adds goUpstairs to the orderCap request of getAgencyOrderCap; getGoUpstairsInfo is identical
     * to this one.
     */
    @FormUrlEncoded
    @POST("/hmAPI/agencyproperties/orderCap")
    Observable<HttpResult<Object>> checkAgencyOrderCap(
            @Field("agencyId") int agencyId, @Field("goUpstairs") int goUpstairs);

    @GET
    Observable<HttpResult<String>> fetchUrl(
            @Url String url, @Query("device") String device);

    /**
     * Posts userId alone to API/cancellation.
     */
    @FormUrlEncoded
    @POST("API/cancellation")
    Observable<HttpResult<Object>> cancelAccount(
            @Field("userId") String userId);

    /**
     * A Call to finalPayment; payOrder builds the identical request, and both run only when
     * executed or enqueued.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/finalPayment")
    retrofit2.Call<HttpResult<Object>> finalPaymentCall(
            @Field("userId") String userId, @Field("id") int id,
            @Field("payType") int payType, @Field("payToken") String payToken,
            @Field("commissionType") int commissionType,
            @Field("discountIds") String discountIds);

    /**
     * Posts the join id alone; submitRuZhuAction is the same request.
     */
    @FormUrlEncoded
    @POST("join/delete")
    Observable<HttpResult<Object>> deleteJoin(
            @Field("id") int id);

    /**
     * decorationcompany/homePageList is reached with many key sets: sort with cityId here, areaId
     * added in listDecorationCompaniesArea, searchKey with recommend in
     * listDecorationCompaniesSearch, uId in listDecorationCompaniesByUser, and getCompanyList and
     * getCompanyListByArea with searchKey.
     */
    @FormUrlEncoded
    @POST("decorationcompany/homePageList")
    Observable<HttpResult<MultiPageEntity<BeanZXM>>> listDecorationCompaniesNearby(
            @Field("page") int page, @Field("longitude") double longitude,
            @Field("latitude") double latitude, @Field("sort") String sort,
            @Field("cityId") String cityId);

    /**
     * Posts to API/userLogin and parses UserInfoEntity, while userLoginV1 posts the same four keys
     * to API/userLoginV1 and parses LoginResultEntity.
     */
    @FormUrlEncoded
    @POST("API/userLogin")
    Observable<HttpResult<UserInfoEntity>> userLogin(
            @Field("phone") String phone, @Field("password") String password,
            @Field("code") String code, @Field("deviceId") String deviceId);

    /**
     * A Call with discountIds; payOrderByPassword is the same request, and daiFuBalancePay posts
     * to the same path with type in place of discountIds.
     */
    @FormUrlEncoded
    @POST("/hmAPI/bigOrder/payOrder")
    retrofit2.Call<HttpResult<Object>> payOrderCall(
            @Field("orderId") int orderId, @Field("payType") int payType,
            @Field("payToken") String payToken, @Field("discountIds") String discountIds);

    /**
     * skuIds is an int array, and Retrofit writes one pair per element, so {3, 7} gives
     * skuIds=3&skuIds=7; an empty array writes none and a null array is skipped. The single skuId
     * travels beside it. createGoodsOrder and fuCaiPay are identical; directOrderPay,
     * directOrderSubmit and createGoodsCashierOrder differ only in payload type.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/directlyOrder")
    Observable<HttpResult<String>> directOrder(
            @Field("userId") String userId, @Field("addressId") String addressId,
            @Field("meno") String meno, @Field("payType") int payType,
            @Field("payToken") String payToken, @Field("skuId") String skuId,
            @Field("skuIds") int[] skuIds, @Field("num") String num,
            @Field("place") String place, @Field("commissionType") int commissionType,
            @Field("discountIds") String discountIds);

    /**
     * latitude and longitude are primitives and always sent, so a 0 default goes out as 0.0;
     * getNearbyBrandShop builds the identical query.
     */
    @GET("brand/info")
    Observable<HttpResult<BrandShopEntity>> getBrandInfo(
            @Query("brandId") int brandId, @Query("latitude") double lat,
            @Query("longitude") double lng);

    /**
     * A GET with no parameters parsed as CouponPopupBean.
     */
    @GET("/hmAPI/popup/getPopup")
    Observable<HttpResult<CouponPopupBean>> getPopup();

    /**
     * A bodiless POST parsed as a list of SaleIssueEntity; getSaleIssueList is the same request.
     */
    @POST("matter/list")
    Observable<HttpResult<List<SaleIssueEntity>>> listSaleIssues();

    /**
     * Posts dissent text and dissentImg with the order id; null Strings are dropped.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/checkDissent")
    Observable<HttpResult<Object>> checkDissent(
            @Field("userId") String userId, @Field("id") int id,
            @Field("dissent") String dissent, @Field("dissentImg") String dissentImg);

    /**
     * Posts the phone alone and parses LoginCheckCodeEntity; sendCode is the identical request.
     */
    @FormUrlEncoded
    @POST("API/loginSendCode")
    Observable<HttpResult<LoginCheckCodeEntity>> sendLoginCode(
            @Field("phone") String phone);

    /**
     * Posts the agency id under key id and parses FreightEntity.
     */
    @FormUrlEncoded
    @POST("agency/agencyInfo")
    Observable<HttpResult<FreightEntity>> getAgencyInfo(
            @Field("id") int id);

    /**
     * type and categoryId are boxed and omitted when null, while expansionAreaId is an int sent
     * under expansionArea and therefore always present.
     */
    @FormUrlEncoded
    @POST("userappaccessrecord/save")
    Observable<HttpResult<Object>> saveAppAccessRecord(
            @Field("userId") String userId, @Field("type") Integer type,
            @Field("categoryId") Integer categoryId,
            @Field("goodsIdStr") String goodsIdStr,
            @Field("expansionArea") int expansionAreaId);

    /**
     * The id is a String, so a null id sends an empty form; removeCollect builds the identical
     * request.
     */
    @FormUrlEncoded
    @POST("collect/cancel")
    Observable<HttpResult<Object>> cancelCollect(
            @Field("id") String id);

    /**
     * Posts brandId and parses a String payload.
     */
    @FormUrlEncoded
    @POST("brand/delete")
    Observable<HttpResult<String>> deleteBrand(
            @Field("brandId") int brandId);

    /**
     * Posts only the page to notice/noticeList and parses BeanNews; getNewsList(int) is the same
     * request.
     */
    @FormUrlEncoded
    @POST("notice/noticeList")
    Observable<HttpResult<MultiPageEntity<BeanNews>>> listNoticesPaged(
            @Field("page") int page);

    /**
     * parentId is sent under categoryParentId; getBrandClassify, getClassifyList and
     * getShoppingClassify build the identical request.
     */
    @FormUrlEncoded
    @POST("modules/mallcategory/listCategory")
    Observable<HttpResult<List<ClassifyListEntity>>> listClassifies(
            @Field("categoryParentId") int parentId,
            @Field("type") String type);

    /**
     * Same keys as userLogin but a different path and a LoginResultEntity payload.
     */
    @FormUrlEncoded
    @POST("API/userLoginV1")
    Observable<HttpResult<LoginResultEntity>> userLoginV1(
            @Field("phone") String phone, @Field("password") String password,
            @Field("code") String code, @Field("deviceId") String deviceId);

    /**
     * orderId is sent under the key id; smallOrderIds and numbers each travel as one String whose
     * format is set by the caller.
     */
    @FormUrlEncoded
    @POST("modules/returnorder/save")
    Observable<HttpResult<Object>> saveReturnOrder(
            @Field("userId") String userId, @Field("id") int orderId,
            @Field("content") String content, @Field("explain") String explain,
            @Field("image") String image, @Field("money") String money,
            @Field("smallOrderIds") String smallOrderIds,
            @Field("numbers") String numbers);

    /**
     * Posts edId and userId and parses SupportStateBean.
     */
    @FormUrlEncoded
    @POST("encyclopediadecoration/getState")
    Observable<HttpResult<SupportStateBean>> getSupportState(
            @Field("edId") int edId, @Field("userId") String userId);

    /**
     * A GET whose three values go into the query string in order; getUserAddressList is the
     * identical request.
     */
    @GET("API/addressList")
    Observable<HttpResult<MultiPageEntity<AddressListEntity>>> listAddresses(
            @Query("userId") String userId, @Query("page") int page,
            @Query("type") int type);

    /**
     * Sends the fields of saveEncyclopedia plus id, to the update path; updateProduct is the
     * identical request.
     */
    @FormUrlEncoded
    @POST("/hmAPI/encyclopediadecoration/update")
    Observable<HttpResult<String>> updateEncyclopedia(
            @Field("userId") String userId, @Field("provinceId") int provinceId,
            @Field("cityId") int cityId, @Field("areaId") int areaId,
            @Field("typeId") String typeId, @Field("size") String size,
            @Field("cost") String cost, @Field("name") String name,
            @Field("img") String img, @Field("detailsStr") String detailsStr,
            @Field("id") int id);

    /**
     * Same request as checkPhoneCode.
     */
    @FormUrlEncoded
    @POST("API/checkCode")
    Observable<HttpResult<Object>> verifyPhoneCode(
            @Field("phone") String phone, @Field("code") String code);

    /**
     * Posts userId and page and parses a paged BillListEntity list; getBillList is identical.
     */
    @FormUrlEncoded
    @POST("money/userMoney")
    Observable<HttpResult<MultiPageEntity<BillListEntity>>> listUserMoney(
            @Field("userId") String userId, @Field("page") int page);

    /**
     * userId is sent under designerUserId; getMyWorkList and getProdList build the identical
     * request.
     */
    @FormUrlEncoded
    @POST("/hmAPI/encyclopediadecoration/myList")
    Observable<HttpResult<MultiPageEntity<MyWorkerBean>>> listMyWorkers(
            @Field("designerUserId") String userId, @Field("typeId") int typeId,
            @Field("page") int page);

    /**
     * Same body as directOrder, including one skuIds pair per array element, but the payload is
     * parsed as OrderPayEntity.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/directlyOrder")
    Observable<HttpResult<OrderPayEntity>> directOrderPay(
            @Field("userId") String userId, @Field("addressId") String addressId,
            @Field("meno") String meno, @Field("payType") int payType,
            @Field("payToken") String payToken, @Field("skuId") String skuId,
            @Field("skuIds") int[] skuIds, @Field("num") String num,
            @Field("place") String place, @Field("commissionType") int commissionType,
            @Field("discountIds") String discountIds);

    /**
     * typeId is sent under expansionArea, and a null one is left out while page is always sent.
     */
    @FormUrlEncoded
    @POST("modules/mallnicegoods/listV1")
    Observable<HttpResult<MultiPageEntity<GoodsNiceEntity>>> listNiceGoods(
            @Field("expansionArea") String typeId, @Field("page") int page);

    /**
     * A Call to payOrderTab with a type field; unlike payOrderCall it sends no discountIds.
     */
    @FormUrlEncoded
    @POST("/hmAPI/bigOrder/payOrderTab")
    retrofit2.Call<HttpResult<Object>> payOrderTab(
            @Field("orderId") int orderId, @Field("payType") int payType,
            @Field("payToken") String payToken, @Field("type") int type);

    /**
     * orderId is sent under id, and the three int scores are always sent, 0 included.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/evaluation1")
    Observable<HttpResult<Object>> evaluateMallOrder(
            @Field("userId") String userId, @Field("id") int orderId,
            @Field("ruler") int ruler, @Field("installation") int installation,
            @Field("customer") int customer);

    /**
     * Posts userId and the help id; both keys are present unless userId is null.
     */
    @FormUrlEncoded
    @POST("modules/mallhelp/delete")
    Observable<HttpResult<Object>> deleteMallHelp(
            @Field("userId") String userId, @Field("id") int id);

    /**
     * The payload is the WalletBean of the model.wallet package, written out in full because the
     * imported WalletBean comes from ui.wallet.bean. getMessageList builds the identical request.
     */
    @FormUrlEncoded
    @POST("API/newsList")
    Observable<HttpResult<com.garretro.hm.hmyouzhu.model.wallet.WalletBean>> listWalletNews(
            @Field("page") int page, @Field("userId") String userId,
            @Field("type") int type);

    /**
     * A GET to brand/index with cityId as the only query parameter, dropped when null.
     */
    @GET("brand/index")
    Observable<HttpResult<MultiPageEntity<BrandShopEntity>>> listBrands(
            @Query("cityId") String cityId);

    /**
     * Posts userId and page and parses a paged RuZhuBean list; getRuZhuList is identical.
     */
    @FormUrlEncoded
    @POST("join/joinList")
    Observable<HttpResult<MultiPageEntity<RuZhuBean>>> listJoinRecords(
            @Field("userId") String userId, @Field("page") int page);

    /**
     * Posts type alone to API/selectBannerList; getHomeBannerList(int) is identical.
     */
    @FormUrlEncoded
    @POST("API/selectBannerList")
    Observable<HttpResult<List<HomeBannerEntity>>> listBannersByType(
            @Field("type") int type);

    /**
     * seekId and helpId are primitives and both always sent, so the server always receives both
     * keys. overFollow posts to follow/overFollow with the id it returns.
     */
    @FormUrlEncoded
    @POST("follow/follow")
    Observable<HttpResult<FollowReturnEntity>> followSeek(
            @Field("userId") String userId, @Field("type") int type,
            @Field("seekId") int seekId, @Field("helpId") int helpId);

    /**
     * The parameter named type is sent under recommend; getProjectList with five arguments and
     * searchRecommendList build the identical request.
     */
    @FormUrlEncoded
    @POST("decorationcompany/homePageList")
    Observable<HttpResult<MultiPageEntity<BeanZXM>>> listDecorationCompaniesSearch(
            @Field("page") int page, @Field("searchKey") String searchKey,
            @Field("longitude") double longitude, @Field("latitude") double latitude,
            @Field("recommend") int type);

    /**
     * Adds areaId to the keys of listDecorationCompaniesNearby; a null areaId or cityId is
     * dropped.
     */
    @FormUrlEncoded
    @POST("decorationcompany/homePageList")
    Observable<HttpResult<MultiPageEntity<BeanZXM>>> listDecorationCompaniesArea(
            @Field("page") int page, @Field("longitude") double longitude,
            @Field("latitude") double latitude, @Field("sort") String sort,
            @Field("cityId") String cityId, @Field("areaId") String areaId);

    /**
     * A GET with no parameters parsed as TypesIdBean; getCategoryList() and getProdTypes are the
     * same request.
     */
    @GET("/hmAPI/type/getTypeIds")
    Observable<HttpResult<TypesIdBean>> getTypeIds();

    /**
     * The parameter named typeId is sent under uId; getMyPublished is the identical request.
     */
    @FormUrlEncoded
    @POST("workclothes/appList")
    Observable<HttpResult<MultiPageEntity<BeanZhaoShiGong.Entity>>> listWorkclothesByUser(
            @Field("uId") String typeId, @Field("page") int page);

    /**
     * Posts userId and payToken; verifyPayPassword builds the identical request.
     */
    @FormUrlEncoded
    @POST("/hmAPI/API/verifyPaymentPassword")
    Observable<HttpResult<Object>> verifyPaymentPassword(
            @Field("userId") String userId, @Field("payToken") String payToken);

    /**
     * Posts userId, page and type; getMyIssueList is the same request.
     */
    @FormUrlEncoded
    @POST("seek/mySeek")
    Observable<HttpResult<MultiPageEntity<IssueListEntity>>> listMySeeks(
            @Field("userId") String userId, @Field("page") int page,
            @Field("type") int type);

    /**
     * userid is sent in lower case, unlike the userId key of deleteMallHelp.
     */
    @FormUrlEncoded
    @POST("modules/mallhelp/update")
    Observable<HttpResult<Object>> updateMallHelp(
            @Field("userid") String userId, @Field("id") int id,
            @Field("title") String title, @Field("content") String content,
            @Field("pic") String pic);

    /**
     * Posts two image strings with company details; submitAuthInfo is the identical request.
     */
    @FormUrlEncoded
    @POST("modules/mallcertification/save")
    Observable<HttpResult<Object>> saveCertification(
            @Field("userId") String userId, @Field("positiveImg") String positiveImg,
            @Field("backImg") String backImg, @Field("companyName") String companyName,
            @Field("position") String position);

    /**
     * Posts content, photos, type and ecsId; submitFeedback builds the same request.
     */
    @FormUrlEncoded
    @POST("/hmAPI/exclusivecustomerservice/feedback")
    Observable<HttpResult<Object>> sendExclusiveFeedback(
            @Field("userId") String userId, @Field("content") String content,
            @Field("photos") String photos, @Field("type") int type,
            @Field("ecsId") int ecsId);

    /**
     * address is sent under addresses and detailAddress under address, so the two Strings are easy
     * to swap. lng and lat are primitives and always sent, so a 0 default goes out as 0.0.
     */
    @FormUrlEncoded
    @POST("API/addAddress")
    Observable<HttpResult<Object>> addAddress(
            @Field("userId") String userId, @Field("addresses") String address,
            @Field("phone") String phone, @Field("provinceId") int provinceId,
            @Field("cityId") int cityId, @Field("areaId") int areaId,
            @Field("address") String detailAddress, @Field("linkName") String linkName,
            @Field("linkPhone") String linkPhone, @Field("isDefault") int isDefault,
            @Field("type") int type, @Field("lng") double lng,
            @Field("lat") double lat, @Field("recordAddress") String recordAddress);

    /**
     * One of several bodies posted to measurementRecord: this one carries delivery fields,
     * saveMeasurementRecordFull and updateMeasurementRecord carry measurement fields, and
     * addOrderRecord and updateOrderRecord use lower-case keys. submitDelivery matches this one.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/measurementRecord")
    Observable<HttpResult<Object>> saveMeasurementRecord(
            @Field("userId") String userId, @Field("id") int id,
            @Field("type") int type, @Field("deliveryRecord") String deliveryRecord,
            @Field("deliveryImg") String deliveryImg);

    /**
     * Posts userId and orderId and parses a String; queryOrderRefund is the identical request.
     */
    @FormUrlEncoded
    @POST("modules/returnorder/getReturnOrderMoney")
    Observable<HttpResult<String>> getReturnOrderMoney(
            @Field("userId") String userId, @Field("orderId") int orderId);

    /**
     * groupId is boxed, so null drops it. addMallCarWithUpstairs, addShoppingCar and
     * addShoppingCart add goUpstairs; addMallCarSimple and addCartWithSpec take a primitive
     * groupId and no instalAreas.
     */
    @FormUrlEncoded
    @POST("modules/mallcar/add")
    Observable<HttpResult<Object>> addMallCar(
            @Field("userId") String userId, @Field("addressId") int addressId,
            @Field("groupId") Integer groupId, @Field("cityId") int cityId,
            @Field("skuIds") String skuIds, @Field("place") String place,
            @Field("instalAreas") String instalAreas, @Field("buyNums") String buyNums,
            @Field("type") int type);

    /**
     * Thirteen keys in camelCase, with workMoney and the record strings as Strings dropped when
     * null.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/measurementRecord")
    Observable<HttpResult<Object>> saveMeasurementRecordFull(
            @Field("userId") String userId, @Field("id") int id,
            @Field("type") int type, @Field("fixPlace") String fixPlace,
            @Field("photographicRecordImg") String photographicRecordImg,
            @Field("workMoney") String workMoney,
            @Field("workMoneyComment") String workMoneyComment,
            @Field("smallOrderIds") String smallOrderIds,
            @Field("nums") String nums,
            @Field("measurementRecord") String measurementRecord,
            @Field("measurementRecordImg") String measurementRecordImg,
            @Field("photographicRecord") String photographicRecord,
            @Field("skuIds") String skuIds);

    /**
     * Posts userId and parses MsgNumEntity; getMsgNum is the identical request.
     */
    @FormUrlEncoded
    @POST("API/unReadNum")
    Observable<HttpResult<MsgNumEntity>> getUnreadMsgNum(
            @Field("userId") String userId);

    /**
     * Uses the categoryId key, unlike listGoodsByCategory; getGoodsList builds the identical
     * request.
     */
    @FormUrlEncoded
    @POST("modules/mallgoodsnew/list")
    Observable<HttpResult<MultiPageEntity<GoodsListEntity>>> listMallGoods(
            @Field("categoryId") String categoryId, @Field("page") int page,
            @Field("pageSize") int pageSize, @Field("cityId") String cityId,
            @Field("key") String key, @Field("orderBy") String orderBy);

    /**
     * Same as addMallCar plus goUpstairs, which is primitive and always sent.
     */
    @FormUrlEncoded
    @POST("modules/mallcar/add")
    Observable<HttpResult<Object>> addMallCarWithUpstairs(
            @Field("userId") String userId, @Field("addressId") int addressId,
            @Field("groupId") Integer groupId, @Field("cityId") int cityId,
            @Field("skuIds") String skuIds, @Field("place") String place,
            @Field("instalAreas") String instalAreas, @Field("buyNums") String buyNums,
            @Field("type") int type, @Field("goUpstairs") int goUpstairs);

    /**
     * Posts orderId, image, money and workMoneyComment to addExtraCost2; workPay is identical,
     * while addExtraCost1 and customPay post the same keys to addExtraCost1 and addExtraCost3.
     */
    @FormUrlEncoded
    @POST("/hmAPI/tab/addExtraCost2")
    Observable<HttpResult<Object>> addExtraCost2(
            @Field("orderId") String orderId, @Field("image") String image,
            @Field("money") String money, @Field("workMoneyComment") String workMoneyComment);

    /**
     * carIds is one String, so several cart ids must be joined by the caller; deleteCartGoods is
     * identical.
     */
    @FormUrlEncoded
    @POST("modules/mallcar/delete")
    Observable<HttpResult<Object>> deleteMallCar(
            @Field("userId") String userId, @Field("carIds") String carIds);

    /**
     * money is a String, so the caller fixes its format; createRechargeOrder builds the identical
     * request.
     */
    @FormUrlEncoded
    @POST("API/recharge")
    Observable<HttpResult<Object>> rechargeAccount(
            @Field("userId") String userId, @Field("money") String money,
            @Field("rechargeType") int rechargeType);

    /**
     * latitude comes before longitude in the signature; getNearbyStores uses the same order and
     * getNearbyStoreList the reverse, but each value travels under its own key name.
     */
    @FormUrlEncoded
    @POST("nicegoods/store")
    Observable<HttpResult<List<StoreListEntity>>> listStores(
            @Field("goodsId") int goodsId, @Field("latitude") double latitude,
            @Field("longitude") double longitude);

    /**
     * Posts userId, payToken, phone and code; null Strings are dropped.
     */
    @FormUrlEncoded
    @POST("API/setPayToken")
    Observable<HttpResult<Object>> setPayToken(
            @Field("userId") String userId, @Field("payToken") String payToken,
            @Field("phone") String phone, @Field("code") String code);

    /**
     * A bodiless POST parsed as String; getPayTypes is the same request.
     */
    @POST("/hmAPI/cache/getPayType")
    Observable<HttpResult<String>> getPayType();

    /**
     * Posts userId and parses a list of QualityCardEntity; getQualityCardList is identical.
     */
    @FormUrlEncoded
    @POST("mass/list")
    Observable<HttpResult<List<QualityCardEntity>>> listQualityCards(
            @Field("userId") String userId);

    /**
     * Posts brandId alone.
     */
    @FormUrlEncoded
    @POST("brand/popularity")
    Observable<HttpResult<Object>> addBrandPopularity(
            @Field("brandId") int brandId);

    /**
     * id and status are Strings here, unlike the int ids elsewhere; updateShop builds the
     * identical request.
     */
    @FormUrlEncoded
    @POST("brand/update")
    Observable<HttpResult<Object>> updateBrand(
            @Field("id") String id, @Field("status") String status,
            @Field("userId") String userId, @Field("name") String name,
            @Field("address") String address, @Field("phone") String phone,
            @Field("businessHours") String businessHours, @Field("details") String details,
            @Field("label") String label, @Field("thumbnail") String thumbnail,
            @Field("imgs") String imgs, @Field("cityId") int cityId,
            @Field("provinceId") int provinceId, @Field("areaId") int areaId);

    /**
     * zoneId is a primitive and always sent; the other four Strings are dropped when null.
     */
    @FormUrlEncoded
    @POST("recruit/save")
    Observable<HttpResult<Object>> saveRecruit(
            @Field("name") String name, @Field("phone") String phone,
            @Field("zoneId") int zoneId, @Field("type") String type,
            @Field("experience") String experience);

    /**
     * type is a boxed Integer, so null leaves it out; sendVerifyCode takes a primitive int and
     * always sends it.
     */
    @FormUrlEncoded
    @POST("API/sendCode")
    Observable<HttpResult<Object>> sendSmsCode(
            @Field("phone") String phone, @Field("type") Integer type);

    /**
     * Posts userId and type; refreshMessageStatus is the identical request.
     */
    @FormUrlEncoded
    @POST("/hmAPI/API/readAll")
    Observable<HttpResult<String>> readAllMessages(
            @Field("userId") String userId, @Field("type") int type);

    /**
     * point is sent as a String, so the caller fixes its format.
     */
    @FormUrlEncoded
    @POST("API/change")
    Observable<HttpResult<Object>> changePoints(
            @Field("userId") String userId, @Field("point") String point);

    /**
     * Parses the rows as EmptyMarker; getCouponContactList sends the same request and parses
     * CouponContactBean.
     */
    @FormUrlEncoded
    @POST("/hmAPI/peersShare/list")
    Observable<HttpResult<MultiPageEntity<EmptyMarker>>> listPeersShares(
            @Field("page") int page, @Field("status") int status,
            @Field("pageSize") int pageSize);

    /**
     * Same body as submitRuleOrderPay, parsed as String.
     */
    @FormUrlEncoded
    @POST("bigOrder/ruleOrder")
    Observable<HttpResult<String>> submitRuleOrderStr(
            @Field("userId") String userId, @Field("addressId") String addressId,
            @Field("meno") String meno, @Field("type") int type,
            @Field("payType") int payType, @Field("payToken") String payToken,
            @Field("skuIds") String skuIds, @Field("nums") String nums,
            @Field("place") String place, @Field("commissionType") int commissionType,
            @Field("goUpstairs") int goUpstairs, @Field("discountIds") String discountIds);

    /**
     * Posts title, content and pic; submitIssueInfo builds the identical request.
     */
    @FormUrlEncoded
    @POST("help/addHelp")
    Observable<HttpResult<Object>> addHelp(
            @Field("userId") String userId, @Field("title") String title,
            @Field("content") String content, @Field("pic") String pic);

    /**
     * page is a String here, so a null page is dropped; getGoodsRecommendList is identical.
     */
    @FormUrlEncoded
    @POST("modules/mallgoodsnew/recommend")
    Observable<HttpResult<List<GoodsGroupEntity>>> recommendGoods(
            @Field("cityId") String cityId, @Field("categoryId") String categoryId,
            @Field("page") String page);

    /**
     * Uses the info/details path, while getGoodsDetailV2 sends the same query to infoV2; both
     * parse GoodsDetailInfoEntity.
     */
    @GET("modules/mallgoodsnew/info/details")
    Observable<HttpResult<GoodsDetailInfoEntity>> getGoodsDetail(
            @Query("userId") String userId, @Query("goodsId") String goodsId);

    /**
     * Posts type and parses a list of LabelListEntity; getLabelList is identical.
     */
    @FormUrlEncoded
    @POST("label/labelList")
    Observable<HttpResult<List<LabelListEntity>>> listLabels(
            @Field("type") int type);

    /**
     * Adds address before label compared with addJoin; submitRuZhu builds the identical request.
     */
    @FormUrlEncoded
    @POST("join/addJoin")
    Observable<HttpResult<Object>> addJoinWithAddress(
            @Field("userId") String userId, @Field("name") String name,
            @Field("userName") String username, @Field("phone") String phone,
            @Field("areaId") int zoneId, @Field("brand") String brand,
            @Field("type") String type, @Field("address") String address,
            @Field("label") String label);

    /**
     * Same as listQgTypes plus typeId, which is always sent.
     */
    @FormUrlEncoded
    @POST("type/appList")
    Observable<HttpResult<List<BeanQGType>>> listQgTypesByTypeId(
            @Field("type") String type, @Field("typeId") int typeId);

    /**
     * Posts userId and id; closeIssue is the same request.
     */
    @FormUrlEncoded
    @POST("modules/mallseek/delete")
    Observable<HttpResult<Object>> deleteMallSeek(
            @Field("userId") String userId, @Field("id") int id);

    /**
     * Adds offlineMerchants between place and commissionType; payByTypeWithId builds the identical
     * request.
     */
    @FormUrlEncoded
    @POST("bigOrder/ruleOrder")
    retrofit2.Call<HttpResult<Object>> createRuleOrderOffline(
            @Field("userId") String userId, @Field("addressId") String addressId,
            @Field("meno") String meno, @Field("type") int type,
            @Field("payType") int payType, @Field("payToken") String payToken,
            @Field("groupId") String groupId, @Field("skuIds") String skuIds,
            @Field("nums") String nums, @Field("place") String place,
            @Field("offlineMerchants") String offlineMerchants,
            @Field("commissionType") int commissionType,
            @Field("discountIds") String discountIds);

    /**
     * updateFlag is sent under update, and workImgs is added compared with
     * saveMeasurementRecordFull.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/measurementRecord")
    Observable<HttpResult<Object>> updateMeasurementRecord(
            @Field("userId") String userId, @Field("id") int id,
            @Field("type") int type, @Field("fixPlace") String fixPlace,
            @Field("photographicRecordImg") String photographicRecordImg,
            @Field("workMoney") String workMoney,
            @Field("workMoneyComment") String workMoneyComment,
            @Field("smallOrderIds") String smallOrderIds, @Field("nums") String nums,
            @Field("measurementRecord") String measurementRecord,
            @Field("measurementRecordImg") String measurementRecordImg,
            @Field("photographicRecord") String photographicRecord,
            @Field("skuIds") String skuIds, @Field("update") int updateFlag,
            @Field("workImgs") String workImgs);

    /**
     * The update form of saveWorkclothes, with id first; updateProject is identical.
     */
    @FormUrlEncoded
    @POST("workclothes/update")
    Observable<HttpResult<MultiPageEntity<BeanNews>>> updateWorkclothes(
            @Field("id") int id, @Field("userId") String userId,
            @Field("name") String name, @Field("type") String type,
            @Field("contacts") String contacts, @Field("phone") String phone,
            @Field("requiredMaterials") String requiredMaterials,
            @Field("img") String img, @Field("provinceId") int provinceId,
            @Field("cityId") int cityId, @Field("areaId") int areaId,
            @Field("address") String address, @Field("deadline") String deadline,
            @Field("budget") String budget, @Field("requirement") String requirement,
            @Field("tendering") String tendering,
            @Field("projectNature") String projectNature,
            @Field("remarks") String remarks);

    /**
     * helpId and seekId are primitives and both always sent, unlike listHelpReplies where they are
     * Strings.
     */
    @FormUrlEncoded
    @POST("help/reply")
    Observable<HttpResult<Object>> replyHelp(
            @Field("userId") String userId, @Field("type") int type,
            @Field("helpId") int helpId, @Field("seekId") int seekId,
            @Field("content") String content);

    /**
     * Posts typeId, type and page; getArticleList and getBaiKeList with three arguments are
     * identical.
     */
    @FormUrlEncoded
    @POST("encyclopediadecoration/list")
    Observable<HttpResult<List<BeanBaiKe>>> listBeanBaike(
            @Field("typeId") int typeId, @Field("type") String type,
            @Field("page") int page);

    /**
     * Seven query values in order, with null Strings skipped: cityId 5, latitude 30.5, longitude
     * 120.1, recommend null, categoryId null, sort "1", page 1 give
     * brand/list?cityId=5&latitude=30.5&longitude=120.1&sort=1&page=1. getBrandShopList builds the
     * same URL.
     */
    @GET("brand/list")
    Observable<HttpResult<MultiPageEntity<BrandShopEntity>>> listBrandsNearby(
            @Query("cityId") int cityId, @Query("latitude") double latitude,
            @Query("longitude") double longitude, @Query("recommend") String recommend,
            @Query("categoryId") String categoryId, @Query("sort") String sort,
            @Query("page") int page);

    /**
     * Adds id to the keys of addJoinWithAddress; modifyRuZhu is the identical request.
     */
    @FormUrlEncoded
    @POST("join/addJoin")
    Observable<HttpResult<Object>> addJoinWithId(
            @Field("userId") String userId, @Field("name") String name,
            @Field("userName") String username, @Field("phone") String phone,
            @Field("areaId") int zoneId, @Field("brand") String brand,
            @Field("type") String type, @Field("address") String address,
            @Field("label") String label, @Field("id") int id);

    /**
     * Posts type, classId, sClass and page; getWikiList builds the same request.
     */
    @FormUrlEncoded
    @POST("show/showList")
    Observable<HttpResult<MultiPageEntity<WikiListEntity>>> listShows(
            @Field("type") String type, @Field("classId") String classId,
            @Field("sClass") String sClass, @Field("page") int page);

    /**
     * A bodiless POST parsed as a paged ProvinceListEntity list; getProvinceList is identical.
     */
    @POST("/hmAPI/API/getAddressList")
    Observable<HttpResult<MultiPageEntity<ProvinceListEntity>>> getAddressListProvinces();

    /**
     * groupId is a primitive here and always sent, and there is no instalAreas key;
     * addCartWithSpec is identical.
     */
    @FormUrlEncoded
    @POST("modules/mallcar/add")
    Observable<HttpResult<Object>> addMallCarSimple(
            @Field("userId") String userId, @Field("addressId") int addressId,
            @Field("groupId") int groupId, @Field("cityId") int cityId,
            @Field("skuIds") String skuIds, @Field("place") String place,
            @Field("buyNums") String buyNums, @Field("type") int type);

    /**
     * followId is sent under the key id.
     */
    @FormUrlEncoded
    @POST("follow/overFollow")
    Observable<HttpResult<Object>> overFollow(
            @Field("userId") String userId, @Field("id") int followId);

    /**
     * status is a String and is left out of the query when null, so userType 1, page 1 and status
     * null give ...list?userId=...&userType=1&page=1.
     */
    @GET("modules/mallbigorder/list")
    Observable<HttpResult<MultiPageEntity<OrderListEntity>>> listMallOrders(
            @Query("userId") String userId, @Query("userType") int userType,
            @Query("page") int page, @Query("status") String status);

    /**
     * Posts id under decorationCompanyId; deleteZxm and submitZxmAction build the same request.
     */
    @FormUrlEncoded
    @POST("decorationcompany/delete")
    Observable<HttpResult<MultiPageEntity<Object>>> deleteDecorationCompany(
            @Field("decorationCompanyId") int id);

    /**
     * Six Strings, each built by the caller; categoryIds is sent under pCategoryIds.
     */
    @FormUrlEncoded
    @POST("/hmAPI/modules/mallbigorder/getFreight")
    Observable<HttpResult<List<YuFeiBean>>> getFreight(
            @Field("agencyIds") String agencyIds, @Field("areaIds") String areaIds,
            @Field("moneys") String moneys, @Field("addressIds") String addressIds,
            @Field("process") String process, @Field("pCategoryIds") String categoryIds);

    /**
     * The path starts with /API, so it resolves from the host root and not under the base URL's
     * path, unlike the relative API/... paths. deleteMessage is identical.
     */
    @FormUrlEncoded
    @POST("/API/deleteMsgById")
    Observable<HttpResult<String>> deleteMsgById(
            @Field("id") String id);

    /**
     * advice is sent under title and content under details.
     */
    @FormUrlEncoded
    @POST("opinion/sendOpinion")
    Observable<HttpResult<Object>> sendOpinion(
            @Field("userId") String userId, @Field("title") String advice,
            @Field("details") String content, @Field("image") String image);

    /**
     * Posts userId with oldPassword and newPassword; null values are dropped.
     */
    @FormUrlEncoded
    @POST("API/updateLoginPwd")
    Observable<HttpResult<Object>> updateLoginPassword(
            @Field("userId") String userId, @Field("oldPassword") String oldPassword,
            @Field("newPassword") String newPassword);

    /**
     * A GET with userId as the only query parameter, parsed as JoinInfoEntity.
     */
    @GET("join/info")
    Observable<HttpResult<JoinInfoEntity>> getJoinInfo(
            @Query("userId") String userId);

    /**
     * goodsId is an int here, unlike the String goodsId of the detail GETs.
     */
    @FormUrlEncoded
    @POST("modules/mallgoodsnew/info")
    Observable<HttpResult<GoodsInfoEntity>> getGoodsInfo(
            @Field("userId") String userId, @Field("goodsId") int goodsId);

    /**
     * Sends userId and id; deleteOrder posts to the same path with id alone.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/delete")
    Observable<HttpResult<Object>> deleteMallOrder(
            @Field("userId") String userId, @Field("id") int id);

    /**
     * The addExtraCost1 form of the extra-cost request, with the same four keys as addExtraCost2.
     */
    @FormUrlEncoded
    @POST("/hmAPI/tab/addExtraCost1")
    Observable<HttpResult<Object>> addExtraCost1(
            @Field("orderId") String orderId, @Field("image") String image,
            @Field("money") String money, @Field("workMoneyComment") String workMoneyComment);

    /**
     * Posts orderId and userId; cancelRefund is the identical request.
     */
    @FormUrlEncoded
    @POST("/hmAPI/modules/returnorder/cancel")
    Observable<HttpResult<Object>> cancelReturnOrder(
            @Field("orderId") String orderId, @Field("userId") String userId);

    /**
     * Posts userId and page and parses a paged OrderBackEntity list.
     */
    @FormUrlEncoded
    @POST("modules/returnorder/list")
    Observable<HttpResult<MultiPageEntity<OrderBackEntity>>> listReturnOrders(
            @Field("userId") String userId, @Field("page") int page);

    /**
     * Posts page and typeId; getFlashSaleGoods is identical.
     */
    @FormUrlEncoded
    @POST("flashsale/appList")
    Observable<HttpResult<MultiPageEntity<BeanQGList>>> listFlashSales(
            @Field("page") int page, @Field("typeId") int typeId);

    /**
     * typeId is sent under uId; getMyApplications builds the same request.
     */
    @FormUrlEncoded
    @POST("decorationcompany/homePageList")
    Observable<HttpResult<MultiPageEntity<BeanZXM>>> listDecorationCompaniesByUser(
            @Field("uId") String typeId, @Field("page") int page);

    /**
     * The infoV2 counterpart of getGoodsDetail, with the same query keys.
     */
    @GET("modules/mallgoodsnew/infoV2")
    Observable<HttpResult<GoodsDetailInfoEntity>> getGoodsDetailV2(
            @Query("userId") String userId, @Query("goodsId") String goodsId);

    /**
     * Adds pCategoryId, always sent, to the keys of listMallGoods.
     */
    @FormUrlEncoded
    @POST("modules/mallgoodsnew/list")
    Observable<HttpResult<MultiPageEntity<GoodsListEntity>>> listMallGoodsPCategory(
            @Field("categoryId") String categoryId, @Field("page") int page,
            @Field("pageSize") int pageSize, @Field("cityId") String cityId,
            @Field("key") String key, @Field("orderBy") String orderBy,
            @Field("pCategoryId") int pCategoryId);

    /**
     * Same body as directOrder, parsed as Object; createGoodsCashierOrder is identical.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/directlyOrder")
    Observable<HttpResult<Object>> directOrderSubmit(
            @Field("userId") String userId, @Field("addressId") String addressId,
            @Field("meno") String meno, @Field("payType") int payType,
            @Field("payToken") String payToken, @Field("skuId") String skuId,
            @Field("skuIds") int[] skuIds, @Field("num") String num,
            @Field("place") String place, @Field("commissionType") int commissionType,
            @Field("discountIds") String discountIds);

    /**
     * Posts the address id under key id.
     */
    @FormUrlEncoded
    @POST("API/deleteAddress")
    Observable<HttpResult<Object>> deleteAddress(
            @Field("id") int id);

    /**
     * A form POST despite the name, posting type and a boxed typeId that is dropped when null;
     * getSortKeyList is identical.
     */
    @FormUrlEncoded
    @POST("/hmAPI/type/uploadWorks")
    Observable<HttpResult<List<SortKeyBase>>> uploadWorks(
            @Field("type") String type, @Field("typeId") Integer typeId);

    /**
     * Adds areaId, always sent, to the keys of listWorkclothesApp, with the same sort and cityId
     * mapping.
     */
    @FormUrlEncoded
    @POST("workclothes/appList")
    Observable<HttpResult<MultiPageEntity<BeanZhaoShiGong.Entity>>> listWorkclothesWithArea(
            @Field("sort") int type, @Field("cityId") String typeId,
            @Field("page") int page, @Field("userId") String userId,
            @Field("areaId") int areaId);

    /**
     * Posts userId and type; getDmountDetail is the identical request.
     */
    @FormUrlEncoded
    @POST("/hmAPI/API/getSavingsList")
    Observable<HttpResult<List<DmountBean>>> getSavingsList(
            @Field("userId") String userId, @Field("type") int type);

    /**
     * name is sent under userName, bankName under khhName and phone under userPhone; bindBankCard
     * is identical.
     */
    @FormUrlEncoded
    @POST("API/createBank")
    Observable<HttpResult<Object>> createBankCard(
            @Field("userId") String userId, @Field("bankcard") String bankcard,
            @Field("userName") String name, @Field("khhName") String bankName,
            @Field("userPhone") String phone);

    /**
     * Posts userId, cityId and page; getCollectList is the same request.
     */
    @FormUrlEncoded
    @POST("collect/collectList")
    Observable<HttpResult<MultiPageEntity<CollectListEntity>>> listCollects(
            @Field("userId") String userId, @Field("cityId") String cityId,
            @Field("page") int page);

    /**
     * Posts userId, id and type to modules/mallbigorder/caution.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/caution")
    Observable<HttpResult<Object>> cautionMallOrder(
            @Field("userId") String userId, @Field("id") int id,
            @Field("type") int type);

    /**
     * longitude and latitude are boxed and dropped when null; updateCertification takes primitive
     * doubles and always sends them.
     */
    @FormUrlEncoded
    @POST("decorationcompany/update")
    Observable<HttpResult<MultiPageEntity<BeanNews>>> updateDecorationCompany(
            @Field("id") int id, @Field("userId") String userId,
            @Field("name") String name, @Field("service") String service,
            @Field("phone") String phone, @Field("img") String img,
            @Field("provinceId") int provinceId, @Field("cityId") int cityId,
            @Field("areaId") int areaId, @Field("address") String address,
            @Field("longitude") Double longitude, @Field("latitude") Double latitude);

    /**
     * Posts userId and parses a list of BankCardEntity; getBankCardList is identical.
     */
    @FormUrlEncoded
    @POST("API/bankList")
    Observable<HttpResult<List<BankCardEntity>>> listBankCards(
            @Field("userId") String userId);

    /**
     * Posts userId and the group id, parsed as GoodsGroupEntity.
     */
    @FormUrlEncoded
    @POST("group/groupInfo")
    Observable<HttpResult<GoodsGroupEntity>> getGroupInfo(
            @Field("userId") String userId, @Field("id") int id);

    /**
     * The path is relative, so it resolves under the base URL's path rather than from the host
     * root.
     */
    @FormUrlEncoded
    @POST("orderUser/bindUser")
    Observable<HttpResult<Object>> bindOrderUser(
            @Field("userId") String userId, @Field("phone") String phone,
            @Field("orderId") int orderId);

    /**
     * Eight Strings, each dropped when null.
     */
    @FormUrlEncoded
    @POST("sale/save")
    Observable<HttpResult<Object>> saveSale(
            @Field("userId") String userId, @Field("target") String target,
            @Field("place") String place, @Field("address") String address,
            @Field("phone") String phone, @Field("content") String content,
            @Field("image") String image, @Field("code") String code);

    /**
     * withdrawType is sent under type and cardNumber under cardNum.
     */
    @FormUrlEncoded
    @POST("API/userCash")
    Observable<HttpResult<Object>> submitUserCash(
            @Field("userId") String userId, @Field("money") String money,
            @Field("realName") String realName, @Field("type") int withdrawType,
            @Field("cardNum") String cardNumber, @Field("bankName") String bankName);

    /**
     * Posts the new entry's fields; addProduct builds the identical request, and
     * updateEncyclopedia adds id.
     */
    @FormUrlEncoded
    @POST("/hmAPI/encyclopediadecoration/save")
    Observable<HttpResult<String>> saveEncyclopedia(
            @Field("userId") String userId, @Field("provinceId") int provinceId,
            @Field("cityId") int cityId, @Field("areaId") int areaId,
            @Field("typeId") String typeId, @Field("size") String size,
            @Field("cost") String cost, @Field("name") String name,
            @Field("img") String img, @Field("detailsStr") String detailsStr);

    /**
     * Posts userId and cityId; getShoppingCart is identical.
     */
    @FormUrlEncoded
    @POST("modules/mallcar/list")
    Observable<HttpResult<List<ShoppingCarEntity_copy>>> listShoppingCars(
            @Field("userId") String userId, @Field("cityId") int cityId);

    /**
     * A GET with no parameters parsed as GetRegisterCodeEntity.
     */
    @GET("validateCode/getFromCode")
    Observable<HttpResult<GetRegisterCodeEntity>> getRegisterCode();

    /**
     * POSTs form fields to brand/list, while listBrandsNearby sends a GET with query parameters to
     * the same relative path. getZxmList is identical to this one.
     */
    @FormUrlEncoded
    @POST("brand/list")
    Observable<HttpResult<MultiPageEntity<BeanZXM>>> listBrandsByStatus(
            @Field("userId") String userId, @Field("page") int page,
            @Field("status") int status);

    /**
     * Posts userId and page; getBandingList is the identical request.
     */
    @FormUrlEncoded
    @POST("bindingrevenue/list")
    Observable<HttpResult<MultiPageEntity<ListBean>>> listBindingRevenue(
            @Field("userId") String userId, @Field("page") int page);

    /**
     * Posts userId and page; getRepairList is identical.
     */
    @FormUrlEncoded
    @POST("sale/list")
    Observable<HttpResult<MultiPageEntity<RepairListEntity>>> listSaleRepairs(
            @Field("userId") String userId, @Field("page") int page);

    /**
     * Posts the phone alone; verifyPhone(String) builds the same request.
     */
    @FormUrlEncoded
    @POST("/hmAPI/peersShare/checkPhone")
    Observable<HttpResult<Object>> checkPeersPhone(
            @Field("phone") String phone);

    /**
     * A bodiless POST parsed as a list of WikiLabelEntity; getWikiLabelList is identical.
     */
    @POST("class/classList")
    Observable<HttpResult<List<WikiLabelEntity>>> listWikiClasses();

    /**
     * Adds recommend, always sent, to the keys of listBeanBaike; getContentList is identical.
     */
    @FormUrlEncoded
    @POST("encyclopediadecoration/list")
    Observable<HttpResult<List<BeanBaiKe>>> listBeanBaikeRecommend(
            @Field("typeId") int typeId, @Field("type") String type,
            @Field("recommend") int recommend, @Field("page") int page);

    @POST("brand/share")
    Observable<HttpResult<Object>> shareBrand();

    /**
     * Same body as submitRuleOrderPay, parsed as String.
     */
    @FormUrlEncoded
    @POST("bigOrder/ruleOrder")
    Observable<HttpResult<String>> submitRuleOrderGoUp(
            @Field("userId") String userId, @Field("addressId") String addressId,
            @Field("meno") String meno, @Field("type") int type,
            @Field("payType") int payType, @Field("payToken") String payToken,
            @Field("skuIds") String skuIds, @Field("nums") String nums,
            @Field("place") String place, @Field("commissionType") int commissionType,
            @Field("goUpstairs") int goUpstairs, @Field("discountIds") String discountIds);

    /**
     * addressId is sent under id, address under addresses and detailAddress under address; unlike
     * addAddress there is no type key.
     */
    @FormUrlEncoded
    @POST("API/updateAddress")
    Observable<HttpResult<Object>> updateAddress(
            @Field("userId") String userId, @Field("id") int addressId,
            @Field("addresses") String address, @Field("phone") String phone,
            @Field("provinceId") int provinceId, @Field("cityId") int cityId,
            @Field("areaId") int areaId, @Field("address") String detailAddress,
            @Field("linkName") String linkName, @Field("linkPhone") String linkPhone,
            @Field("isDefault") int isDefault, @Field("lng") double lng,
            @Field("lat") double lat, @Field("recordAddress") String recordAddress);

    /**
     * Sends the same keys as bindRevenueAccount.
     */
    @FormUrlEncoded
    @POST("bindingrevenue/save")
    Observable<HttpResult<String>> addBandingAccount(
            @Field("pUserId") String pUserId,
            @Field("phone") String phone,
            @Field("nickName") String nickName);

    /**
     * Same request as addMallCarSimple.
     */
    @FormUrlEncoded
    @POST("modules/mallcar/add")
    Observable<HttpResult<Object>> addCartWithSpec(
            @Field("userId") String userId,
            @Field("addressId") int addressId,
            @Field("groupId") int groupId,
            @Field("cityId") int cityId,
            @Field("skuIds") String skuIds,
            @Field("place") String place,
            @Field("buyNums") String buyNums,
            @Field("type") int type);

    /**
     * Same request as addPeersShare.
     */
    @FormUrlEncoded
    @POST("/hmAPI/peersShare/add")
    Observable<HttpResult<Object>> addContacts(
            @Field("names") String names,
            @Field("phones") String phones);

    /**
     * The measurement keys are written in lower case here (fixplace, measurementrecord and so on),
     * so this body differs from saveMeasurementRecordFull even with the same values.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/measurementRecord")
    Observable<HttpResult<Object>> addOrderRecord(
            @Field("userId") String userId,
            @Field("id") int id,
            @Field("type") int type,
            @Field("fixplace") String fixplace,
            @Field("photographicrecordimg") String photographicrecordimg,
            @Field("workMoney") String workMoney,
            @Field("workMoneyComment") String workMoneyComment,
            @Field("smallOrderIds") String smallOrderIds,
            @Field("nums") String nums,
            @Field("measurementrecord") String measurementrecord,
            @Field("measurementrecordimg") String measurementrecordimg,
            @Field("photographicrecord") String photographicrecord,
            @Field("skuIds") String skuIds);

    /**
     * Same request as saveEncyclopedia.
     */
    @FormUrlEncoded
    @POST("/hmAPI/encyclopediadecoration/save")
    Observable<HttpResult<String>> addProduct(
            @Field("userId") String userId,
            @Field("provinceId") int provinceId,
            @Field("cityId") int cityId,
            @Field("areaId") int areaId,
            @Field("typeId") String typeId,
            @Field("size") String size,
            @Field("cost") String cost,
            @Field("name") String name,
            @Field("img") String img,
            @Field("detailsStr") String detailsStr);

    /**
     * Same request as addMallCarWithUpstairs.
     */
    @FormUrlEncoded
    @POST("modules/mallcar/add")
    Observable<HttpResult<Object>> addShoppingCar(
            @Field("userId") String userId,
            @Field("addressId") int addressId,
            @Field("groupId") Integer groupId,
            @Field("cityId") int cityId,
            @Field("skuIds") String skuIds,
            @Field("place") String place,
            @Field("instalAreas") String instalAreas,
            @Field("buyNums") String buyNums,
            @Field("type") int type,
            @Field("goUpstairs") int goUpstairs);

    /**
     * Same request as addMallCarWithUpstairs.
     */
    @FormUrlEncoded
    @POST("modules/mallcar/add")
    Observable<HttpResult<Object>> addShoppingCart(
            @Field("userId") String userId,
            @Field("addressId") int addressId,
            @Field("groupId") Integer groupId,
            @Field("cityId") int cityId,
            @Field("skuIds") String skuIds,
            @Field("place") String place,
            @Field("instalAreas") String instalAreas,
            @Field("buyNums") String buyNums,
            @Field("type") int type,
            @Field("goUpstairs") int goUpstairs);

    @FormUrlEncoded
    @POST("modules/mallcar/add")
    Observable<HttpResult<Object>> addToCart(
            @Field("goodsId") String goodsId,
            @Field("specId") int specId,
            @Field("type") int type,
            @Field("quantity") int quantity,
            @Field("skuId") String skuId);

    /**
     * Same request as saveBrand, with the same cityId-before-provinceId order.
     */
    @FormUrlEncoded
    @POST("brand/save")
    Observable<HttpResult<Object>> applyShop(
            @Field("userId") String userId,
            @Field("name") String name,
            @Field("address") String address,
            @Field("phone") String phone,
            @Field("businessHours") String businessHours,
            @Field("details") String details,
            @Field("label") String label,
            @Field("thumbnail") String thumbnail,
            @Field("imgs") String imgs,
            @Field("cityId") int cityId,
            @Field("provinceId") int provinceId,
            @Field("areaId") int areaId);

    /**
     * Same request as bindRevenueAccount.
     */
    @FormUrlEncoded
    @POST("bindingrevenue/save")
    Observable<HttpResult<String>> bandAccount(
            @Field("pUserId") String pUserId,
            @Field("phone") String phone,
            @Field("nickName") String nickName);

    /**
     * Same request as createBankCard.
     */
    @FormUrlEncoded
    @POST("API/createBank")
    Observable<HttpResult<Object>> bindBankCard(
            @Field("userId") String userId,
            @Field("bankcard") String bankcard,
            @Field("userName") String userName,
            @Field("khhName") String khhName,
            @Field("userPhone") String userPhone);

    @FormUrlEncoded
    @POST("/hmAPI/orderUser/bindUser")
    Observable<HttpResult<Object>> cancelOrder(
            @Field("userId") String userId,
            @Field("phone") String phone,
            @Field("orderId") int orderId);

    /**
     * id is a String here, while most order endpoints take an int id.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/cancel")
    Observable<HttpResult<Object>> cancelOrder(
            @Field("id") String id,
            @Field("userId") String userId);

    /**
     * Same request as cancelReturnOrder.
     */
    @FormUrlEncoded
    @POST("/hmAPI/modules/returnorder/cancel")
    Observable<HttpResult<Object>> cancelRefund(
            @Field("orderId") String orderId,
            @Field("userId") String userId);

    @FormUrlEncoded
    @POST("modules/mallseek/delete")
    Observable<HttpResult<Object>> checkIssueStatus(
            @Field("userId") String userId,
            @Field("id") int id);

    /**
     * Same request as checkPhoneCode.
     */
    @FormUrlEncoded
    @POST("API/checkCode")
    Observable<HttpResult<Object>> checkVerifyCode(
            @Field("phone") String phone,
            @Field("code") String code);

    /**
     * Same request as clearInvalidDiscounts.
     */
    @FormUrlEncoded
    @POST("/hmAPI/discount/clearInvalid")
    Observable<HttpResult<Object>> clearInvalidCoupons(
            @Field("userId") String userId);

    /**
     * Same request as deleteMallSeek.
     */
    @FormUrlEncoded
    @POST("modules/mallseek/delete")
    Observable<HttpResult<Object>> closeIssue(
            @Field("userId") String userId,
            @Field("id") int id);

    @FormUrlEncoded
    @POST("modules/mallbigorder/check")
    Observable<HttpResult<Object>> confirmOrder(
            @Field("url") String url,
            @Field("position") int position);

    /**
     * Same body as submitRuleOrderPay, parsed as String.
     */
    @FormUrlEncoded
    @POST("bigOrder/ruleOrder")
    Observable<HttpResult<String>> createFuCaiCashierOrder(
            @Field("userId") String userId,
            @Field("addressId") String addressId,
            @Field("meno") String meno,
            @Field("type") int type,
            @Field("payType") int payType,
            @Field("payToken") String payToken,
            @Field("skuIds") String skuIds,
            @Field("nums") String nums,
            @Field("place") String place,
            @Field("commissionType") int commissionType,
            @Field("goUpstairs") int goUpstairs,
            @Field("discountIds") String discountIds);

    /**
     * Same request as submitRuleOrderPay, parsed as OrderPayEntity.
     */
    @FormUrlEncoded
    @POST("bigOrder/ruleOrder")
    Observable<HttpResult<OrderPayEntity>> createFuCaiOrder(
            @Field("userId") String userId,
            @Field("addressId") String addressId,
            @Field("meno") String meno,
            @Field("type") int type,
            @Field("payType") int payType,
            @Field("payToken") String payToken,
            @Field("skuIds") String skuIds,
            @Field("nums") String nums,
            @Field("place") String place,
            @Field("commissionType") int commissionType,
            @Field("goUpstairs") int goUpstairs,
            @Field("discountIds") String discountIds);

    /**
     * Same request as directOrderSubmit.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/directlyOrder")
    Observable<HttpResult<Object>> createGoodsCashierOrder(
            @Field("userId") String userId,
            @Field("addressId") String addressId,
            @Field("meno") String meno,
            @Field("payType") int payType,
            @Field("payToken") String payToken,
            @Field("skuId") String skuId,
            @Field("skuIds") int[] skuIds,
            @Field("num") String num,
            @Field("place") String place,
            @Field("commissionType") int commissionType,
            @Field("discountIds") String discountIds);

    /**
     * Same request as directOrder, with one skuIds pair per array element.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/directlyOrder")
    Observable<HttpResult<String>> createGoodsOrder(
            @Field("userId") String userId,
            @Field("addressId") String addressId,
            @Field("meno") String meno,
            @Field("payType") int payType,
            @Field("payToken") String payToken,
            @Field("skuId") String skuId,
            @Field("skuIds") int[] skuIds,
            @Field("num") String num,
            @Field("place") String place,
            @Field("commissionType") int commissionType,
            @Field("discountIds") String discountIds);

    /**
     * Same request as rechargeAccount.
     */
    @FormUrlEncoded
    @POST("API/recharge")
    Observable<HttpResult<Object>> createRechargeOrder(
            @Field("userId") String userId,
            @Field("money") String money,
            @Field("rechargeType") int rechargeType);

    /**
     * Posts the extra-cost keys to addExtraCost3.
     */
    @FormUrlEncoded
    @POST("/hmAPI/tab/addExtraCost3")
    Observable<HttpResult<Object>> customPay(
            @Field("orderId") String orderId,
            @Field("image") String image,
            @Field("money") String money,
            @Field("workMoneyComment") String workMoneyComment);

    /**
     * A Call to payOrder with type instead of discountIds; it runs only when executed or enqueued.
     */
    @FormUrlEncoded
    @POST("/hmAPI/bigOrder/payOrder")
    retrofit2.Call<HttpResult<Object>> daiFuBalancePay(
            @Field("orderId") int orderId,
            @Field("payType") int payType,
            @Field("payToken") String payToken,
            @Field("type") int type);

    /**
     * Same request as deleteMallCar.
     */
    @FormUrlEncoded
    @POST("modules/mallcar/delete")
    Observable<HttpResult<Object>> deleteCartGoods(
            @Field("userId") String userId,
            @Field("carIds") String carIds);

    /**
     * Same request as deleteMsgById, resolved from the host root.
     */
    @FormUrlEncoded
    @POST("/API/deleteMsgById")
    Observable<HttpResult<String>> deleteMessage(
            @Field("id") String id);

    /**
     * Posts only the id, with no userId key.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/delete")
    Observable<HttpResult<Object>> deleteOrder(
            @Field("id") int id);

    /**
     * Same request as deleteWorkclothes.
     */
    @FormUrlEncoded
    @POST("workclothes/delete")
    Observable<HttpResult<MultiPageEntity<Object>>> deleteZhaoShiGong(
            @Field("workClothesId") int workClothesId);

    /**
     * Same request as deleteDecorationCompany.
     */
    @FormUrlEncoded
    @POST("decorationcompany/delete")
    Observable<HttpResult<MultiPageEntity<Object>>> deleteZxm(
            @Field("decorationCompanyId") int decorationCompanyId);

    @FormUrlEncoded
    @POST("API/deleteAddress")
    Observable<HttpResult<Object>> fetchAddress(
            @Field("addressId") int addressId);

    /**
     * Same request as directOrder, parsed as String.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/directlyOrder")
    Observable<HttpResult<String>> fuCaiPay(
            @Field("userId") String userId,
            @Field("addressId") String addressId,
            @Field("meno") String meno,
            @Field("payType") int payType,
            @Field("payToken") String payToken,
            @Field("skuId") String skuId,
            @Field("skuIds") int[] skuIds,
            @Field("num") String num,
            @Field("place") String place,
            @Field("commissionType") int commissionType,
            @Field("discountIds") String discountIds);

    /**
     * Same request as listQgTypesByTypeId.
     */
    @FormUrlEncoded
    @POST("type/appList")
    Observable<HttpResult<List<BeanQGType>>> getArticleCategories(
            @Field("type") String type,
            @Field("typeId") int typeId);

    /**
     * Same request as listBeanBaike.
     */
    @FormUrlEncoded
    @POST("encyclopediadecoration/list")
    Observable<HttpResult<List<BeanBaiKe>>> getArticleList(
            @Field("typeId") int typeId,
            @Field("type") String type,
            @Field("page") int page);

    /**
     * Same request as listBeanBaike; the overload is chosen at compile time from the argument
     * list.
     */
    @FormUrlEncoded
    @POST("encyclopediadecoration/list")
    Observable<HttpResult<List<BeanBaiKe>>> getBaiKeList(
            @Field("typeId") int typeId,
            @Field("type") String type,
            @Field("page") int page);

    /**
     * The one-argument overload, equal to listDecorationEncyclopedia.
     */
    @FormUrlEncoded
    @POST("encyclopediadecoration/list")
    Observable<HttpResult<List<BeanBaiKe>>> getBaiKeList(
            @Field("page") int page);

    /**
     * Same request as listQgTypesByTypeId.
     */
    @FormUrlEncoded
    @POST("type/appList")
    Observable<HttpResult<List<BeanQGType>>> getBaiKeTypes(
            @Field("type") String type,
            @Field("typeId") int typeId);

    /**
     * Keys match parameter names here; page and designerUserId are primitives, so both are always
     * sent, unlike listDecorationNews, where they are boxed. getNewsBaikeList is identical.
     */
    @FormUrlEncoded
    @POST("/hmAPI/encyclopediadecoration/listV1")
    Observable<HttpResult<MultiPageEntity<NewsBaikeBean>>> getBaikeNewsList(
            @Field("userId") String userId,
            @Field("typeId") int typeId,
            @Field("recommend") Integer recommend,
            @Field("sizeType") Integer sizeType,
            @Field("costType") Integer costType,
            @Field("areaId") Integer areaId,
            @Field("page") int page,
            @Field("designerUserId") int designerUserId);

    /**
     * Same request as listBindingRevenue.
     */
    @FormUrlEncoded
    @POST("bindingrevenue/list")
    Observable<HttpResult<MultiPageEntity<ListBean>>> getBandingList(
            @Field("userId") String userId,
            @Field("page") int page);

    /**
     * Same request as listBankCards.
     */
    @FormUrlEncoded
    @POST("API/bankList")
    Observable<HttpResult<List<BankCardEntity>>> getBankCardList(
            @Field("userId") String userId);

    /**
     * Same request as listUserMoney.
     */
    @FormUrlEncoded
    @POST("money/userMoney")
    Observable<HttpResult<MultiPageEntity<BillListEntity>>> getBillList(
            @Field("userId") String userId,
            @Field("page") int page);

    /**
     * Same request as listClassifies.
     */
    @FormUrlEncoded
    @POST("modules/mallcategory/listCategory")
    Observable<HttpResult<List<ClassifyListEntity>>> getBrandClassify(
            @Field("categoryParentId") int categoryParentId,
            @Field("type") String type);

    /**
     * Same query as listBrandsNearby.
     */
    @GET("brand/list")
    Observable<HttpResult<MultiPageEntity<BrandShopEntity>>> getBrandShopList(
            @Query("cityId") int cityId,
            @Query("latitude") double latitude,
            @Query("longitude") double longitude,
            @Query("recommend") String recommend,
            @Query("categoryId") String categoryId,
            @Query("sort") String sort,
            @Query("page") int page);

    /**
     * Same request as selectBannerList.
     */
    @FormUrlEncoded
    @POST("API/selectBannerList")
    Observable<HttpResult<List<HomeBannerEntity>>> getCategoryBanners(
            @Field("fkId") int fkId,
            @Field("type") int type);

    /**
     * One of three getCategoryList overloads with different paths and payloads; Java picks it from
     * the argument list. This one posts type to type/appList.
     */
    @FormUrlEncoded
    @POST("type/appList")
    Observable<HttpResult<List<BeanQGType>>> getCategoryList(
            @Field("type") String type);

    /**
     * Posts type and typeId to type/appList but parses SortKeyBase, unlike getTypeList(String,
     * int), which parses BeanQGType from the same request.
     */
    @FormUrlEncoded
    @POST("type/appList")
    Observable<HttpResult<List<SortKeyBase>>> getCategoryList(
            @Field("type") String type,
            @Field("typeId") int typeId);

    /**
     * The no-argument overload, a GET to getTypeIds equal to getTypeIds().
     */
    @GET("/hmAPI/type/getTypeIds")
    Observable<HttpResult<TypesIdBean>> getCategoryList();

    /**
     * Same request as getExpansionAreaList.
     */
    @GET("/hmAPI/expansionarea/list")
    Observable<HttpResult<MultiPageEntity<LocationBean>>> getCityList();

    /**
     * Same request as listClassifies.
     */
    @FormUrlEncoded
    @POST("modules/mallcategory/listCategory")
    Observable<HttpResult<List<ClassifyListEntity>>> getClassifyList(
            @Field("categoryParentId") int categoryParentId,
            @Field("type") String type);

    /**
     * Same request as listCollects.
     */
    @FormUrlEncoded
    @POST("collect/collectList")
    Observable<HttpResult<MultiPageEntity<CollectListEntity>>> getCollectList(
            @Field("userId") String userId,
            @Field("cityId") String cityId,
            @Field("page") int page);

    /**
     * Adds searchKey to the keys of listDecorationCompaniesNearby; a null searchKey is dropped.
     */
    @FormUrlEncoded
    @POST("decorationcompany/homePageList")
    Observable<HttpResult<MultiPageEntity<BeanZXM>>> getCompanyList(
            @Field("page") int page,
            @Field("longitude") double longitude,
            @Field("latitude") double latitude,
            @Field("sort") String sort,
            @Field("cityId") String cityId,
            @Field("searchKey") String searchKey);

    /**
     * Sends its ordering value under the key sortType rather than sort, together with areaId and
     * searchKey.
     */
    @FormUrlEncoded
    @POST("decorationcompany/homePageList")
    Observable<HttpResult<MultiPageEntity<BeanZXM>>> getCompanyListByArea(
            @Field("page") int page,
            @Field("longitude") double longitude,
            @Field("latitude") double latitude,
            @Field("sortType") String sortType,
            @Field("cityId") String cityId,
            @Field("areaId") String areaId,
            @Field("searchKey") String searchKey);

    /**
     * Same request as listBeanBaikeRecommend.
     */
    @FormUrlEncoded
    @POST("encyclopediadecoration/list")
    Observable<HttpResult<List<BeanBaiKe>>> getContentList(
            @Field("typeId") int typeId,
            @Field("type") String type,
            @Field("recommend") int recommend,
            @Field("page") int page);

    /**
     * Same request as listPeersShares, parsed as CouponContactBean.
     */
    @FormUrlEncoded
    @POST("/hmAPI/peersShare/list")
    Observable<HttpResult<MultiPageEntity<CouponContactBean>>> getCouponContactList(
            @Field("page") int page,
            @Field("status") int status,
            @Field("pageSize") int pageSize);

    /**
     * Same request as listUsableCoupons.
     */
    @FormUrlEncoded
    @POST("/hmAPI/discount/useList")
    Observable<HttpResult<MultiPageEntity<CouponBean>>> getCouponList(
            @Field("page") int page,
            @Field("money") String money,
            @Field("agencyId") int agencyId,
            @Field("pCategoryId") int pCategoryId,
            @Field("freight") String freight,
            @Field("processFee") String processFee,
            @Field("deposit") String deposit,
            @Field("type") int type,
            @Field("payDeposit") double payDeposit,
            @Field("orderId") int orderId,
            @Field("pageSize") int pageSize);

    /**
     * Same request as listDiscounts.
     */
    @FormUrlEncoded
    @POST("/hmAPI/discount/list")
    Observable<HttpResult<MultiPageEntity<CouponBean>>> getCouponList(
            @Field("page") int page);

    @FormUrlEncoded
    @POST("/hmAPI/encyclopediadecoration/delete")
    Observable<HttpResult<TypesIdBean>> getDesignScheme(
            @Field("encyclopediaDecorationId") int id);

    @FormUrlEncoded
    @POST("modules/mallgoodsnew/list")
    Observable<HttpResult<MultiPageEntity<GoodsListEntity>>> getDiscountGoodsList(
            @Field("token") String token,
            @Field("pageNO") int pageNO,
            @Field("p2") int p2,
            @Field("city") String city,
            @Field("order") String order,
            @Field("seller") String seller,
            @Field("distance") int distance);

    /**
     * Same request as getSavingsList.
     */
    @FormUrlEncoded
    @POST("/hmAPI/API/getSavingsList")
    Observable<HttpResult<List<DmountBean>>> getDmountDetail(
            @Field("userId") String userId,
            @Field("type") int type);

    /**
     * Same request as getWalletProfit.
     */
    @FormUrlEncoded
    @POST("/hmAPI/API/profit")
    Observable<HttpResult<WalletBean>> getEarningsDetail(
            @Field("startTime") String startTime,
            @Field("endTime") String endTime);

    /**
     * Same request as listParameters.
     */
    @FormUrlEncoded
    @POST("/hmAPI/modules/mallcategory/parameterList")
    Observable<HttpResult<List<FuCaiSxBean>>> getFilterList(
            @Field("categoryId") int categoryId);

    /**
     * Same request as listFlashSales.
     */
    @FormUrlEncoded
    @POST("flashsale/appList")
    Observable<HttpResult<MultiPageEntity<BeanQGList>>> getFlashSaleGoods(
            @Field("page") int page,
            @Field("typeId") int typeId);

    /**
     * Same request as checkAgencyOrderCap.
     */
    @FormUrlEncoded
    @POST("/hmAPI/agencyproperties/orderCap")
    Observable<HttpResult<Object>> getGoUpstairsInfo(
            @Field("agencyId") int agencyId,
            @Field("goUpstairs") int goUpstairs);

    @FormUrlEncoded
    @POST("group/groupInfo")
    Observable<HttpResult<GoodsGroupEntity>> getGoodsGroup(
            @Field("goodsList") String goodsList,
            @Field("agencyId") int agencyId);

    @GET("group/list")
    Observable<HttpResult<MultiPageEntity<GoodsGroupEntity>>> getGoodsGroupList(
            @Query("groupID") int groupID,
            @Query("key") String key,
            @Query("orderBy") String orderBy,
            @Query("pageNo") int pageNo);

    /**
     * Same request as listMallGoods.
     */
    @FormUrlEncoded
    @POST("modules/mallgoodsnew/list")
    Observable<HttpResult<MultiPageEntity<GoodsListEntity>>> getGoodsList(
            @Field("categoryId") String categoryId,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("cityId") String cityId,
            @Field("key") String key,
            @Field("orderBy") String orderBy);

    @FormUrlEncoded
    @POST("modules/mallgoodsnew/itemList")
    Observable<HttpResult<MultiPageEntity<GoodsListEntity>>> getGoodsPage(
            @Field("categoryId") String categoryId,
            @Field("cityId") String cityId,
            @Field("filterCategoryIds") String filterCategoryIds,
            @Field("pageNumber") int pageNumber);

    /**
     * Same request as recommendGoods, with page as a String.
     */
    @FormUrlEncoded
    @POST("modules/mallgoodsnew/recommend")
    Observable<HttpResult<List<GoodsGroupEntity>>> getGoodsRecommendList(
            @Field("cityId") String cityId,
            @Field("categoryId") String categoryId,
            @Field("page") String page);

    @GET
    Observable<HttpResult<String>> getHideDisplay(
            @Url String url,
            @Query("device") String device);

    /**
     * Same bodiless request as listHomeBanners.
     */
    @POST("API/selectBannerList")
    Observable<HttpResult<List<HomeBannerEntity>>> getHomeBannerList();

    /**
     * Same request as listBannersByType.
     */
    @FormUrlEncoded
    @POST("API/selectBannerList")
    Observable<HttpResult<List<HomeBannerEntity>>> getHomeBannerList(
            @Field("type") int type);

    @GET("brand/list")
    Observable<HttpResult<MultiPageEntity<BrandShopEntity>>> getHomeBrandShop(
            @Query("str") String str);

    /**
     * Same request as getHomeImages.
     */
    @GET("/hmAPI/API/homePage")
    Observable<HttpResult<ImageBean>> getHomeConfig();

    /**
     * Same request as listSeeks.
     */
    @FormUrlEncoded
    @POST("seek/seekList")
    Observable<HttpResult<MultiPageEntity<IssueBuyEntity>>> getIssueBuyList(
            @Field("userId") String userId,
            @Field("page") int page,
            @Field("type") int type);

    /**
     * Same request as listHelps.
     */
    @FormUrlEncoded
    @POST("help/helpList")
    Observable<HttpResult<MultiPageEntity<IssueHelpEntity>>> getIssueHelpList(
            @Field("userId") String userId,
            @Field("page") int page);

    /**
     * Same request as listZones.
     */
    @POST("zone/zoneList")
    Observable<HttpResult<List<ZoneListEntity>>> getIssueTypes();

    /**
     * agencyid is sent under agencyId and couponId under categoryId; same request as
     * getSlagFormation.
     */
    @FormUrlEncoded
    @POST("/hmAPI/modules/mallgoodsnew/getSlagFormation")
    Observable<HttpResult<List<JianZaBean>>> getJianZaList(
            @Field("agencyId") int agencyid,
            @Field("categoryId") int couponId);

    /**
     * Same request as listLabels.
     */
    @FormUrlEncoded
    @POST("label/labelList")
    Observable<HttpResult<List<LabelListEntity>>> getLabelList(
            @Field("type") int type);

    /**
     * Same request as getExpansionAreaList.
     */
    @GET("/hmAPI/expansionarea/list")
    Observable<HttpResult<MultiPageEntity<LocationBean>>> getLocationList();

    /**
     * Same request as listMessages.
     */
    @FormUrlEncoded
    @POST("API/message")
    Observable<HttpResult<List<MsgCenterEntity>>> getMessageCenter(
            @Field("userId") String userId);

    /**
     * currentPage is sent under page and msgType under type; same request as listWalletNews.
     */
    @FormUrlEncoded
    @POST("API/newsList")
    Observable<HttpResult<com.garretro.hm.hmyouzhu.model.wallet.WalletBean>> getMessageList(
            @Field("page") int currentPage,
            @Field("userId") String userId,
            @Field("type") int msgType);

    /**
     * Same request as getUnreadMsgNum.
     */
    @FormUrlEncoded
    @POST("API/unReadNum")
    Observable<HttpResult<MsgNumEntity>> getMsgNum(
            @Field("userId") String userId);

    /**
     * Same request as listDecorationCompaniesByUser.
     */
    @FormUrlEncoded
    @POST("decorationcompany/homePageList")
    Observable<HttpResult<MultiPageEntity<BeanZXM>>> getMyApplications(
            @Field("uId") String uId,
            @Field("page") int page);

    /**
     * Same request as listMySeeks.
     */
    @FormUrlEncoded
    @POST("seek/mySeek")
    Observable<HttpResult<MultiPageEntity<IssueListEntity>>> getMyIssueList(
            @Field("userId") String userId,
            @Field("page") int page,
            @Field("type") int type);

    /**
     * Same request as listWorkclothesByUser.
     */
    @FormUrlEncoded
    @POST("workclothes/appList")
    Observable<HttpResult<MultiPageEntity<BeanZhaoShiGong.Entity>>> getMyPublished(
            @Field("uId") String uId,
            @Field("page") int page);

    /**
     * designUserKey is sent under designerUserId and category under typeId.
     */
    @FormUrlEncoded
    @POST("/hmAPI/encyclopediadecoration/myList")
    Observable<HttpResult<MultiPageEntity<MyWorkerBean>>> getMyWorkList(
            @Field("designerUserId") String designUserKey,
            @Field("typeId") int category,
            @Field("page") int page);

    /**
     * Same query as getBrandInfo.
     */
    @GET("brand/info")
    Observable<HttpResult<BrandShopEntity>> getNearbyBrandShop(
            @Query("brandId") int brandId,
            @Query("latitude") double latitude,
            @Query("longitude") double longitude);

    /**
     * Takes longitude first, but each value goes under its own key, so the server receives the
     * same pairs as listStores.
     */
    @FormUrlEncoded
    @POST("nicegoods/store")
    Observable<HttpResult<List<StoreListEntity>>> getNearbyStoreList(
            @Field("goodsId") int goodsId,
            @Field("longitude") double longitude,
            @Field("latitude") double latitude);

    /**
     * Same request as listStores.
     */
    @FormUrlEncoded
    @POST("nicegoods/store")
    Observable<HttpResult<List<StoreListEntity>>> getNearbyStores(
            @Field("goodsId") int goodsId,
            @Field("latitude") double latitude,
            @Field("longitude") double longitude);

    /**
     * Same request as getBaikeNewsList.
     */
    @FormUrlEncoded
    @POST("/hmAPI/encyclopediadecoration/listV1")
    Observable<HttpResult<MultiPageEntity<NewsBaikeBean>>> getNewsBaikeList(
            @Field("userId") String userId,
            @Field("typeId") int typeId,
            @Field("recommend") Integer recommend,
            @Field("sizeType") Integer sizeType,
            @Field("costType") Integer costType,
            @Field("areaId") Integer areaId,
            @Field("page") int page,
            @Field("designerUserId") int designerUserId);

    /**
     * Same request as listNoticesPaged.
     */
    @FormUrlEncoded
    @POST("notice/noticeList")
    Observable<HttpResult<MultiPageEntity<BeanNews>>> getNewsList(
            @Field("page") int page);

    /**
     * Same request as listNotices.
     */
    @FormUrlEncoded
    @POST("notice/noticeList")
    Observable<HttpResult<MultiPageEntity<NoticeListEntity>>> getNewsList(
            @Field("createTime") String createTime,
            @Field("page") int page);

    @FormUrlEncoded
    @POST("modules/mallbigorder/nums")
    Observable<HttpResult<OrderNumEntity>> getOrderCount(
            @Field("status") int status);

    @FormUrlEncoded
    @POST("modules/mallbigorder/check")
    Observable<HttpResult<Object>> getOrderDetail(
            @Field("uid") String uid,
            @Field("orderId") int orderId,
            @Field("type") int type);

    /**
     * Same request as listWorkerOrders.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/workerList")
    Observable<HttpResult<MultiPageEntity<OrderListEntity>>> getOrderList(
            @Field("userId") String userId,
            @Field("page") int page);

    /**
     * Same request as getOrderNums.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/nums")
    Observable<HttpResult<OrderNumEntity>> getOrderNum(
            @Field("userId") String userId,
            @Field("type") int type);

    @GET("modules/mallbigorder/list")
    Observable<HttpResult<MultiPageEntity<OrderListEntity>>> getOrderPageList(
            @Query("url") String url,
            @Query("orderType") int orderType);

    @FormUrlEncoded
    @POST("modules/mallbigorder/caution")
    Observable<HttpResult<Object>> getOrderStatus(
            @Field("userId") String userId,
            @Field("state") int state);

    @FormUrlEncoded
    @POST("modules/mallgoodsnew/list")
    Observable<HttpResult<MultiPageEntity<GoodsListEntity>>> getPagedGoodsList(
            @Field("token") String token,
            @Field("pageNO") int pageNO,
            @Field("p2") int p2,
            @Field("city") String city,
            @Field("order") String order,
            @Field("seller") String seller,
            @Field("distance") int distance);

    /**
     * Same request as getPayType.
     */
    @POST("/hmAPI/cache/getPayType")
    Observable<HttpResult<String>> getPayTypes();

    /**
     * Same request as getUserPoints.
     */
    @FormUrlEncoded
    @POST("point/userPoint")
    Observable<HttpResult<MultiPageEntity<PointListEntity>>> getPointList(
            @Field("userId") String userId,
            @Field("page") int page);

    /**
     * pageNum is sent under page; same request as listMyWorkers.
     */
    @FormUrlEncoded
    @POST("/hmAPI/encyclopediadecoration/myList")
    Observable<HttpResult<MultiPageEntity<MyWorkerBean>>> getProdList(
            @Field("designerUserId") String designUserKey,
            @Field("typeId") int category,
            @Field("page") int pageNum);

    /**
     * Same request as getTypeIds.
     */
    @GET("/hmAPI/type/getTypeIds")
    Observable<HttpResult<TypesIdBean>> getProdTypes();

    /**
     * Adds searchKey to the keys of listWorkclothesApp; sort and the ints are always sent.
     */
    @FormUrlEncoded
    @POST("workclothes/appList")
    Observable<HttpResult<MultiPageEntity<BeanZhaoShiGong.Entity>>> getProjectList(
            @Field("sort") int sort,
            @Field("cityId") String cityId,
            @Field("page") int page,
            @Field("userId") String userId,
            @Field("searchKey") String searchKey);

    /**
     * The homePageList overload of getProjectList, equal to listDecorationCompaniesSearch.
     */
    @FormUrlEncoded
    @POST("decorationcompany/homePageList")
    Observable<HttpResult<MultiPageEntity<BeanZXM>>> getProjectList(
            @Field("page") int page,
            @Field("searchKey") String searchKey,
            @Field("longitude") double longitude,
            @Field("latitude") double latitude,
            @Field("recommend") int recommend);

    /**
     * Adds both areaId and searchKey to the workclothes/appList keys.
     */
    @FormUrlEncoded
    @POST("workclothes/appList")
    Observable<HttpResult<MultiPageEntity<BeanZhaoShiGong.Entity>>> getProjectListByArea(
            @Field("sort") int sort,
            @Field("cityId") String cityId,
            @Field("page") int page,
            @Field("userId") String userId,
            @Field("areaId") int areaId,
            @Field("searchKey") String searchKey);

    /**
     * Same request as getAddressListProvinces.
     */
    @POST("/hmAPI/API/getAddressList")
    Observable<HttpResult<MultiPageEntity<ProvinceListEntity>>> getProvinceList();

    /**
     * Same request as listQualityCards.
     */
    @FormUrlEncoded
    @POST("mass/list")
    Observable<HttpResult<List<QualityCardEntity>>> getQualityCardList(
            @Field("userId") String userId);

    /**
     * Same request as listSaleRepairs.
     */
    @FormUrlEncoded
    @POST("sale/list")
    Observable<HttpResult<MultiPageEntity<RepairListEntity>>> getRepairList(
            @Field("userId") String userId,
            @Field("page") int page);

    /**
     * Same request as listHelpReplies.
     */
    @FormUrlEncoded
    @POST("help/replyList")
    Observable<HttpResult<MultiPageEntity<ReplyListEntity>>> getReplyList(
            @Field("helpId") String helpId,
            @Field("seekId") String seekId,
            @Field("page") int page);

    /**
     * currentPage is sent under page; same request as listJoinRecords.
     */
    @FormUrlEncoded
    @POST("join/joinList")
    Observable<HttpResult<MultiPageEntity<RuZhuBean>>> getRuZhuList(
            @Field("userId") String userId,
            @Field("page") int currentPage);

    /**
     * Same request as listSaleIssues.
     */
    @POST("matter/list")
    Observable<HttpResult<List<SaleIssueEntity>>> getSaleIssueList();

    /**
     * typeId is boxed here, so it too can be dropped with null; page is a primitive and always
     * sent, and there is no designerUserId.
     */
    @FormUrlEncoded
    @POST("/hmAPI/encyclopediadecoration/listV1")
    Observable<HttpResult<MultiPageEntity<NewsBaikeBean>>> getSchemeList(
            @Field("userId") String userId,
            @Field("typeId") Integer typeId,
            @Field("recommend") Integer recommend,
            @Field("sizeType") Integer sizeType,
            @Field("costType") Integer costType,
            @Field("areaId") Integer areaId,
            @Field("page") int page);

    /**
     * Same request as getCustomerService.
     */
    @FormUrlEncoded
    @POST("/hmAPI/exclusivecustomerservice/getCustomerService")
    Observable<HttpResult<KeFuBean>> getServiceInfo(
            @Field("userId") int userId);

    /**
     * Same request as listShoppingCars.
     */
    @FormUrlEncoded
    @POST("modules/mallcar/list")
    Observable<HttpResult<List<ShoppingCarEntity_copy>>> getShoppingCart(
            @Field("userId") String userId,
            @Field("cityId") int cityId);

    /**
     * Same request as listClassifies.
     */
    @FormUrlEncoded
    @POST("modules/mallcategory/listCategory")
    Observable<HttpResult<List<ClassifyListEntity>>> getShoppingClassify(
            @Field("categoryParentId") int categoryParentId,
            @Field("type") String type);

    /**
     * Same request as uploadWorks.
     */
    @FormUrlEncoded
    @POST("/hmAPI/type/uploadWorks")
    Observable<HttpResult<List<SortKeyBase>>> getSortKeyList(
            @Field("type") String type,
            @Field("typeId") Integer typeId);

    /**
     * Same request as getStartUpDiagram, including the useToken:false header.
     */
    @GET("/hmAPI/API/startUpDiagram")
    @Headers("useToken:false")
    Observable<HttpResult<List<SplashBean>>> getSplash();

    /**
     * Same bodiless request as getDesignerTypes.
     */
    @POST("/hmAPI/type/designerEditor")
    Observable<HttpResult<List<SortKeyBase>>> getTypeList();

    /**
     * Same request as listQgTypesByTypeId.
     */
    @FormUrlEncoded
    @POST("type/appList")
    Observable<HttpResult<List<BeanQGType>>> getTypeList(
            @Field("type") String type,
            @Field("typeId") int typeId);

    /**
     * Same query as listAddresses.
     */
    @GET("API/addressList")
    Observable<HttpResult<MultiPageEntity<AddressListEntity>>> getUserAddressList(
            @Query("userId") String userId,
            @Query("page") int page,
            @Query("type") int type);

    /**
     * Same request as getWalletProfitSummary.
     */
    @GET("/hmAPI/API/profit")
    Observable<HttpResult<WalletBean>> getWalletInfo();

    /**
     * Same request as listWikiClasses.
     */
    @POST("class/classList")
    Observable<HttpResult<List<WikiLabelEntity>>> getWikiLabelList();

    /**
     * Same request as listShows.
     */
    @FormUrlEncoded
    @POST("show/showList")
    Observable<HttpResult<MultiPageEntity<WikiListEntity>>> getWikiList(
            @Field("type") String type,
            @Field("classId") String classId,
            @Field("sClass") String sClass,
            @Field("page") int page);

    /**
     * Same request as listBrandsByStatus.
     */
    @FormUrlEncoded
    @POST("brand/list")
    Observable<HttpResult<MultiPageEntity<BeanZXM>>> getZxmList(
            @Field("userId") String userId,
            @Field("page") int page,
            @Field("status") int status);

    /**
     * Posts goodsId alone, with no userId, and leaves the payload as Object.
     */
    @FormUrlEncoded
    @POST("modules/mallgoodsnew/info")
    Observable<HttpResult<Object>> loadGoodsDetail(
            @Field("goodsId") int goodsId);

    @FormUrlEncoded
    @POST("API/register")
    Observable<HttpResult<LoginResultEntity>> login(
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("code") String code,
            @Field("type") int type,
            @Field("nickName") String nickName,
            @Field("decorationStatus") int decorationStatus,
            @Field("deviceId") String deviceId,
            @Field("corporateName") String corporateName,
            @Field("corporateType") Integer corporateType,
            @Field("typesOfWorkers") Integer typesOfWorkers,
            @Field("formCode") String formCode);

    @FormUrlEncoded
    @POST("API/checkCode")
    Observable<HttpResult<Object>> loginWithCode(
            @Field("phone") String phone,
            @Field("code") String code);

    @FormUrlEncoded
    @POST("API/cancellation")
    Observable<HttpResult<Object>> logout(
            @Field("userId") String userId);

    @FormUrlEncoded
    @POST("modules/mallseek/update")
    Observable<HttpResult<Object>> modifyIssue(
            @Field("userId") String userId,
            @Field("issueId") int issueId,
            @Field("issueType") int issueType,
            @Field("status") int status,
            @Field("ticketNo") String ticketNo);

    /**
     * Same request as addJoinWithId.
     */
    @FormUrlEncoded
    @POST("join/addJoin")
    Observable<HttpResult<Object>> modifyRuZhu(
            @Field("userId") String userId,
            @Field("name") String name,
            @Field("userName") String userName,
            @Field("phone") String phone,
            @Field("areaId") int areaId,
            @Field("brand") String brand,
            @Field("type") String type,
            @Field("address") String address,
            @Field("label") String label,
            @Field("id") int id);

    @FormUrlEncoded
    @POST("modules/mallbigorder/caution")
    Observable<HttpResult<Object>> operateOrder(
            @Field("orderId") String orderId,
            @Field("position") int position);

    /**
     * Same request as createRuleOrderWithAreas.
     */
    @FormUrlEncoded
    @POST("bigOrder/ruleOrder")
    retrofit2.Call<HttpResult<Object>> payByType(
            @Field("userId") String userId,
            @Field("addressId") String addressId,
            @Field("meno") String meno,
            @Field("type") int type,
            @Field("payType") int payType,
            @Field("payToken") String payToken,
            @Field("groupId") String groupId,
            @Field("skuIds") String skuIds,
            @Field("nums") String nums,
            @Field("place") String place,
            @Field("instalAreas") String instalAreas,
            @Field("commissionType") int commissionType,
            @Field("discountIds") String discountIds);

    /**
     * Sends the same keys as createRuleOrder, groupId included.
     */
    @FormUrlEncoded
    @POST("bigOrder/ruleOrder")
    retrofit2.Call<HttpResult<Object>> payByTypeNoGroup(
            @Field("userId") String userId,
            @Field("addressId") String addressId,
            @Field("meno") String meno,
            @Field("type") int type,
            @Field("payType") int payType,
            @Field("payToken") String payToken,
            @Field("groupId") String groupId,
            @Field("skuIds") String skuIds,
            @Field("nums") String nums,
            @Field("place") String place,
            @Field("commissionType") int commissionType,
            @Field("discountIds") String discountIds);

    /**
     * Same request as createRuleOrderOffline.
     */
    @FormUrlEncoded
    @POST("bigOrder/ruleOrder")
    retrofit2.Call<HttpResult<Object>> payByTypeWithId(
            @Field("userId") String userId,
            @Field("addressId") String addressId,
            @Field("meno") String meno,
            @Field("type") int type,
            @Field("payType") int payType,
            @Field("payToken") String payToken,
            @Field("groupId") String groupId,
            @Field("skuIds") String skuIds,
            @Field("nums") String nums,
            @Field("place") String place,
            @Field("offlineMerchants") String offlineMerchants,
            @Field("commissionType") int commissionType,
            @Field("discountIds") String discountIds);

    /**
     * Same request as listOrderTabs, with the second value sent under type.
     */
    @FormUrlEncoded
    @POST("/hmAPI/tab/list")
    Observable<HttpResult<MultiPageEntity<TabModelsBean>>> payList(
            @Field("orderId") String orderId,
            @Field("type") String type);

    /**
     * Same request as finalPaymentCall.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/finalPayment")
    retrofit2.Call<HttpResult<Object>> payOrder(
            @Field("userId") String userId,
            @Field("id") int id,
            @Field("payType") int payType,
            @Field("payToken") String payToken,
            @Field("commissionType") int commissionType,
            @Field("discountIds") String discountIds);

    /**
     * Same request as payOrderCall.
     */
    @FormUrlEncoded
    @POST("/hmAPI/bigOrder/payOrder")
    retrofit2.Call<HttpResult<Object>> payOrderByPassword(
            @Field("orderId") int orderId,
            @Field("payType") int payType,
            @Field("payToken") String payToken,
            @Field("discountIds") String discountIds);

    @FormUrlEncoded
    @POST("seek/addSeek")
    Observable<HttpResult<Object>> publishIssue(
            @Field("userId") String userId,
            @Field("title") String title,
            @Field("desc") String desc,
            @Field("images") String images,
            @Field("type") int type,
            @Field("area") String area,
            @Field("city") String city,
            @Field("address") String address);

    /**
     * Same request as saveWorkclothes.
     */
    @FormUrlEncoded
    @POST("workclothes/save")
    Observable<HttpResult<MultiPageEntity<BeanNews>>> publishProject(
            @Field("userId") String userId,
            @Field("name") String name,
            @Field("type") String type,
            @Field("contacts") String contacts,
            @Field("phone") String phone,
            @Field("requiredMaterials") String requiredMaterials,
            @Field("img") String img,
            @Field("provinceId") int provinceId,
            @Field("cityId") int cityId,
            @Field("areaId") int areaId,
            @Field("address") String address,
            @Field("deadline") String deadline,
            @Field("budget") String budget,
            @Field("requirement") String requirement,
            @Field("tendering") String tendering,
            @Field("projectNature") String projectNature,
            @Field("remarks") String remarks);

    /**
     * Same request as getReturnOrderMoney.
     */
    @FormUrlEncoded
    @POST("modules/returnorder/getReturnOrderMoney")
    Observable<HttpResult<String>> queryOrderRefund(
            @Field("userId") String userId,
            @Field("orderId") int orderId);

    @FormUrlEncoded
    @POST("/hmAPI/bigOrder/paySuccess")
    Observable<HttpResult<String>> queryPayResult(
            @Field("productCode") String productCode,
            @Field("serviceCode") String serviceCode,
            @Field("orderNo") String orderNo);

    /**
     * Same request as readAllMessages.
     */
    @FormUrlEncoded
    @POST("/hmAPI/API/readAll")
    Observable<HttpResult<String>> refreshMessageStatus(
            @Field("userId") String userId,
            @Field("type") int type);

    /**
     * Same request as registerAccount.
     */
    @FormUrlEncoded
    @POST("API/register")
    Observable<HttpResult<LoginResultEntity>> register(
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("code") String code,
            @Field("type") int type,
            @Field("nickName") String nickName,
            @Field("decorationStatus") int decorationStatus,
            @Field("deviceId") String deviceId,
            @Field("corporateName") String corporateName,
            @Field("corporateType") Integer corporateType,
            @Field("typesOfWorkers") Integer typesOfWorkers,
            @Field("formCode") String formCode);

    /**
     * Same request as cancelCollect.
     */
    @FormUrlEncoded
    @POST("collect/cancel")
    Observable<HttpResult<Object>> removeCollect(
            @Field("id") String id);

    @FormUrlEncoded
    @POST("API/setLoginPwd")
    Observable<HttpResult<Object>> resetPassword(
            @Field("phone") String phone,
            @Field("password") String password);

    @FormUrlEncoded
    @POST("API/addAddress")
    Observable<HttpResult<Object>> saveAddress(
            @Field("name") String name,
            @Field("mobile") String mobile,
            @Field("zipCode") String zipCode,
            @Field("currProvinceId") int currProvinceId,
            @Field("currCityId") int currCityId,
            @Field("currAreaId") int currAreaId,
            @Field("cityName") String cityName,
            @Field("areaName") String areaName,
            @Field("address") String address,
            @Field("isDefault") int isDefault,
            @Field("customerId") int customerId,
            @Field("longitude") double longitude,
            @Field("latitude") double latitude,
            @Field("addressDetail") String addressDetail);

    @FormUrlEncoded
    @POST("opinion/sendOpinion")
    Observable<HttpResult<Object>> saveEvaluation(
            @Field("orderNo") String orderNo,
            @Field("desc") String desc,
            @Field("attitude") String attitude,
            @Field("speed") String speed,
            @Field("technology") String technology,
            @Field("img") String img,
            @Field("prepay") String prepay);

    @FormUrlEncoded
    @POST("modules/returnorder/save")
    Observable<HttpResult<Object>> saveOrderDetail(
            @Field("orderNo") String orderNo,
            @Field("orderDetailType") int orderDetailType,
            @Field("orderNum") String orderNum,
            @Field("lineStatus") int lineStatus,
            @Field("distributor") String distributor,
            @Field("doctorCode") String doctorCode,
            @Field("stockPic1") String stockPic1,
            @Field("reason") String reason,
            @Field("refundPic") String refundPic,
            @Field("orderPayTime") String orderPayTime,
            @Field("orderSendTime") String orderSendTime,
            @Field("orderLogisticsName") String orderLogisticsName,
            @Field("logisticsNumber") String logisticsNumber,
            @Field("signedTime") String signedTime,
            @Field("zdys") String zdys);

    @FormUrlEncoded
    @POST("API/updateUserInfo")
    Observable<HttpResult<Object>> saveUserProfile(
            @Field("userId") String userId,
            @Field("token") String token,
            @Field("addressID") String addressID,
            @Field("currentType") String currentType);

    /**
     * keyword is sent under searchKey; same request as listDecorationCompaniesSearch.
     */
    @FormUrlEncoded
    @POST("decorationcompany/homePageList")
    Observable<HttpResult<MultiPageEntity<BeanZXM>>> searchRecommendList(
            @Field("page") int page,
            @Field("searchKey") String keyword,
            @Field("longitude") double longitude,
            @Field("latitude") double latitude,
            @Field("recommend") int recommend);

    /**
     * Same request as sendLoginCode.
     */
    @FormUrlEncoded
    @POST("API/loginSendCode")
    Observable<HttpResult<LoginCheckCodeEntity>> sendCode(
            @Field("phone") String phone);

    /**
     * type is a primitive here, so it is always sent, unlike sendSmsCode's boxed type.
     */
    @FormUrlEncoded
    @POST("API/sendCode")
    Observable<HttpResult<Object>> sendVerifyCode(
            @Field("phone") String phone,
            @Field("type") int type);

    @FormUrlEncoded
    @POST("modules/mallbigorder/checkDissent")
    Observable<HttpResult<Object>> submitAppeal(
            @Field("userId") String userId,
            @Field("id") int id,
            @Field("num") String num,
            @Field("content") String content,
            @Field("image") String image);

    /**
     * Same request as saveCertification.
     */
    @FormUrlEncoded
    @POST("modules/mallcertification/save")
    Observable<HttpResult<Object>> submitAuthInfo(
            @Field("userId") String userId,
            @Field("positiveImg") String positiveImg,
            @Field("backImg") String backImg,
            @Field("companyName") String companyName,
            @Field("position") String position);

    @FormUrlEncoded
    @POST("seek/addSeek")
    Observable<HttpResult<Object>> submitBuyOrder(
            @Field("buyerId") String buyerId,
            @Field("helpType") int helpType,
            @Field("helpId") int helpId,
            @Field("quarter") int quarter,
            @Field("userName") String userName,
            @Field("offer") double offer,
            @Field("tel") String tel,
            @Field("addr") String addr,
            @Field("issueType") String issueType);

    /**
     * Same keys as saveDecorationCompany, but the primitive doubles mean the coordinates are
     * always sent.
     */
    @FormUrlEncoded
    @POST("decorationcompany/save")
    Observable<HttpResult<MultiPageEntity<BeanNews>>> submitCertification(
            @Field("userId") String userId,
            @Field("name") String name,
            @Field("service") String service,
            @Field("phone") String phone,
            @Field("img") String img,
            @Field("provinceId") int provinceId,
            @Field("cityId") int cityId,
            @Field("areaId") int areaId,
            @Field("address") String address,
            @Field("longitude") double longitude,
            @Field("latitude") double latitude);

    @FormUrlEncoded
    @POST("opinion/sendOpinion")
    Observable<HttpResult<Object>> submitComment(
            @Field("mallOrderId") String mallOrderId,
            @Field("starCount") int starCount,
            @Field("onlineEvaluate") String onlineEvaluate,
            @Field("replyNote") String replyNote);

    /**
     * Same request as saveMeasurementRecord.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/measurementRecord")
    Observable<HttpResult<Object>> submitDelivery(
            @Field("userId") String userId,
            @Field("id") int id,
            @Field("type") int type,
            @Field("deliveryRecord") String deliveryRecord,
            @Field("deliveryImg") String deliveryImg);

    /**
     * Same request as sendExclusiveFeedback.
     */
    @FormUrlEncoded
    @POST("/hmAPI/exclusivecustomerservice/feedback")
    Observable<HttpResult<Object>> submitFeedback(
            @Field("userId") String userId,
            @Field("content") String content,
            @Field("photos") String photos,
            @Field("type") int type,
            @Field("ecsId") int ecsId);

    /**
     * Same request as addHelp.
     */
    @FormUrlEncoded
    @POST("help/addHelp")
    Observable<HttpResult<Object>> submitIssueInfo(
            @Field("userId") String userId,
            @Field("title") String title,
            @Field("content") String content,
            @Field("pic") String pic);

    @FormUrlEncoded
    @POST("modules/returnorder/getReturnOrderMoney")
    Observable<HttpResult<String>> submitOrder(
            @Field("userId") String userId,
            @Field("orderId") int orderId);

    @FormUrlEncoded
    @POST("modules/mallbigorder/caution")
    Observable<HttpResult<Object>> submitOrderOptions(
            @Field("orderId") String orderId,
            @Field("first") int first,
            @Field("second") int second,
            @Field("third") int third,
            @Field("fourth") int fourth);

    @FormUrlEncoded
    @POST("/hmAPI/bigOrder/payOrder")
    Observable<HttpResult<Object>> submitPayment(
            @Field("orderId") String orderId,
            @Field("preNum") String preNum,
            @Field("payType") String payType,
            @Field("token") String token);

    @FormUrlEncoded
    @POST("help/reply")
    Observable<HttpResult<Object>> submitReply(
            @Field("helpId") String helpId,
            @Field("seekId") String seekId,
            @Field("num") int num,
            @Field("content") String content,
            @Field("voice") String voice);

    /**
     * Same request as addJoinWithAddress.
     */
    @FormUrlEncoded
    @POST("join/addJoin")
    Observable<HttpResult<Object>> submitRuZhu(
            @Field("userId") String userId,
            @Field("name") String name,
            @Field("userName") String userName,
            @Field("phone") String phone,
            @Field("areaId") int areaId,
            @Field("brand") String brand,
            @Field("type") String type,
            @Field("address") String address,
            @Field("label") String label);

    /**
     * Same request as deleteJoin.
     */
    @FormUrlEncoded
    @POST("join/delete")
    Observable<HttpResult<Object>> submitRuZhuAction(
            @Field("id") int id);

    @FormUrlEncoded
    @POST("seek/addSeek")
    Observable<HttpResult<Object>> submitSellOrder(
            @Field("userId") String userId,
            @Field("buyId") int buyId,
            @Field("base_price") int base_price,
            @Field("buyType") int buyType,
            @Field("quantity") int quantity,
            @Field("realName") String realName,
            @Field("price") double price,
            @Field("tel") String tel,
            @Field("address1") String address1,
            @Field("address2") String address2);

    /**
     * Same request as deleteDecorationCompany.
     */
    @FormUrlEncoded
    @POST("decorationcompany/delete")
    Observable<HttpResult<MultiPageEntity<Object>>> submitZxmAction(
            @Field("decorationCompanyId") int id);

    /**
     * Same body as submitRuleOrderPay, parsed as String.
     */
    @FormUrlEncoded
    @POST("bigOrder/ruleOrder")
    Observable<HttpResult<String>> transfer(
            @Field("userId") String userId,
            @Field("addressId") String addressId,
            @Field("meno") String meno,
            @Field("type") int type,
            @Field("payType") int payType,
            @Field("payToken") String payToken,
            @Field("skuIds") String skuIds,
            @Field("nums") String nums,
            @Field("place") String place,
            @Field("commissionType") int commissionType,
            @Field("goUpstairs") int goUpstairs,
            @Field("discountIds") String discountIds);

    /**
     * Same request as createMallOrder, returned as a Call that must be executed or enqueued.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/createOrder")
    retrofit2.Call<HttpResult<Object>> transferBalance(
            @Field("userId") String userId,
            @Field("carIds") String carIds,
            @Field("payType") int payType,
            @Field("payToken") String payToken,
            @Field("meno") String meno,
            @Field("commissionType") int commissionType,
            @Field("car2Ids") String car2Ids,
            @Field("discountIds") String discountIds);

    @FormUrlEncoded
    @POST("modules/mallcar/update")
    Observable<HttpResult<Object>> updateCart(
            @Field("goodsId") String goodsId,
            @Field("specId") int specId,
            @Field("type") int type,
            @Field("quantity") int quantity,
            @Field("skuId") String skuId);

    @FormUrlEncoded
    @POST("modules/mallcar/update")
    Observable<HttpResult<Object>> updateCartGoods(
            @Field("type") int type,
            @Field("id") String id,
            @Field("goodsId") String goodsId,
            @Field("skuId") String skuId);

    /**
     * Same keys as updateDecorationCompany, but the primitive doubles make the coordinates always
     * present.
     */
    @FormUrlEncoded
    @POST("decorationcompany/update")
    Observable<HttpResult<MultiPageEntity<BeanNews>>> updateCertification(
            @Field("id") int id,
            @Field("userId") String userId,
            @Field("name") String name,
            @Field("service") String service,
            @Field("phone") String phone,
            @Field("img") String img,
            @Field("provinceId") int provinceId,
            @Field("cityId") int cityId,
            @Field("areaId") int areaId,
            @Field("address") String address,
            @Field("longitude") double longitude,
            @Field("latitude") double latitude);

    @FormUrlEncoded
    @POST("API/updateUserInfo")
    Observable<HttpResult<Object>> updateNickName(
            @Field("userId") String userId,
            @Field("token") String token,
            @Field("nickName") String nick,
            @Field("updateType") String updateType);

    /**
     * Shares its name with another updateNickName overload that posts to API/updateUserInfo; this
     * one posts to bindingrevenue/updateName like updateBindingName.
     */
    @FormUrlEncoded
    @POST("bindingrevenue/updateName")
    Observable<HttpResult<String>> updateNickName(
            @Field("bindingRevenueId") String bindingRevenueId,
            @Field("name") String name);

    /**
     * Lower-case measurement keys like addOrderRecord, plus isUpdate and pictureList.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/measurementRecord")
    Observable<HttpResult<Object>> updateOrderRecord(
            @Field("userId") String userId,
            @Field("id") int id,
            @Field("type") int type,
            @Field("fixplace") String fixplace,
            @Field("photographicrecordimg") String photographicrecordimg,
            @Field("workMoney") String workMoney,
            @Field("workMoneyComment") String workMoneyComment,
            @Field("smallOrderIds") String smallOrderIds,
            @Field("nums") String nums,
            @Field("measurementrecord") String measurementrecord,
            @Field("measurementrecordimg") String measurementrecordimg,
            @Field("photographicrecord") String photographicrecord,
            @Field("skuIds") String skuIds,
            @Field("isUpdate") int isUpdate,
            @Field("pictureList") String pictureList);

    @FormUrlEncoded
    @POST("modules/mallbigorder/caution")
    Observable<HttpResult<Object>> updateOrderStatus(
            @Field("orderId") String orderId,
            @Field("countType") int countType,
            @Field("status") int status);

    /**
     * Same request as updateEncyclopedia.
     */
    @FormUrlEncoded
    @POST("/hmAPI/encyclopediadecoration/update")
    Observable<HttpResult<String>> updateProduct(
            @Field("userId") String userId,
            @Field("provinceId") int provinceId,
            @Field("cityId") int cityId,
            @Field("areaId") int areaId,
            @Field("typeId") String typeId,
            @Field("size") String size,
            @Field("cost") String cost,
            @Field("name") String name,
            @Field("img") String img,
            @Field("detailsStr") String detailsStr,
            @Field("id") int id);

    /**
     * Same request as updateUserInfo.
     */
    @FormUrlEncoded
    @POST("API/updateUserInfo")
    Observable<HttpResult<Object>> updateProfileInfo(
            @Field("userId") String userId,
            @Field("headImage") String headImage,
            @Field("nickName") String nickName,
            @Field("experience") String experience,
            @Field("typeId") String typeId,
            @Field("contactNumber") String contactNumber,
            @Field("typesOfWorkers") Integer typesOfWorkers,
            @Field("corporateType") Integer corporateType,
            @Field("corporateName") String corporateName);

    /**
     * Same request as updateWorkclothes.
     */
    @FormUrlEncoded
    @POST("workclothes/update")
    Observable<HttpResult<MultiPageEntity<BeanNews>>> updateProject(
            @Field("id") int id,
            @Field("userId") String userId,
            @Field("name") String name,
            @Field("type") String type,
            @Field("contacts") String contacts,
            @Field("phone") String phone,
            @Field("requiredMaterials") String requiredMaterials,
            @Field("img") String img,
            @Field("provinceId") int provinceId,
            @Field("cityId") int cityId,
            @Field("areaId") int areaId,
            @Field("address") String address,
            @Field("deadline") String deadline,
            @Field("budget") String budget,
            @Field("requirement") String requirement,
            @Field("tendering") String tendering,
            @Field("projectNature") String projectNature,
            @Field("remarks") String remarks);

    /**
     * Same request as updateBrand.
     */
    @FormUrlEncoded
    @POST("brand/update")
    Observable<HttpResult<Object>> updateShop(
            @Field("id") String id,
            @Field("status") String status,
            @Field("userId") String userId,
            @Field("name") String name,
            @Field("address") String address,
            @Field("phone") String phone,
            @Field("businessHours") String businessHours,
            @Field("details") String details,
            @Field("label") String label,
            @Field("thumbnail") String thumbnail,
            @Field("imgs") String imgs,
            @Field("cityId") int cityId,
            @Field("provinceId") int provinceId,
            @Field("areaId") int areaId);

    /**
     * Same request as addEncyclopedia.
     */
    @FormUrlEncoded
    @POST("encyclopediadecoration/add")
    Observable<HttpResult<Object>> updateSupport(
            @Field("edId") int edId,
            @Field("type") int type,
            @Field("userId") String userId);

    /**
     * file/upload is reached by six multipart methods with the same signature shape: upload,
     * uploadFile, uploadFiles, uploadImage, uploadImages and uploadPhoto. Each part must carry its
     * own form-data name, and an empty list makes OkHttp refuse to build the body.
     */
    @Multipart
    @POST("file/upload")
    Observable<HttpResult<String>> upload(
            @Part List<MultipartBody.Part> parts);

    /**
     * Same multipart request as upload.
     */
    @Multipart
    @POST("file/upload")
    Observable<HttpResult<String>> uploadFile(
            @Part List<MultipartBody.Part> part);

    /**
     * Same multipart request as upload.
     */
    @Multipart
    @POST("file/upload")
    Observable<HttpResult<String>> uploadFiles(
            @Part List<MultipartBody.Part> files);

    /**
     * Same multipart request as upload.
     */
    @Multipart
    @POST("file/upload")
    Observable<HttpResult<String>> uploadImage(
            @Part List<MultipartBody.Part> parts);

    /**
     * Same multipart request as upload.
     */
    @Multipart
    @POST("file/upload")
    Observable<HttpResult<String>> uploadImages(
            @Part List<MultipartBody.Part> parts);

    /**
     * Same multipart request as upload; the parameter name does not affect the parts sent.
     */
    @Multipart
    @POST("file/upload")
    Observable<HttpResult<String>> uploadPhoto(
            @Part List<MultipartBody.Part> requestBody);

    /**
     * Sends the code under the key verifyCode, where resetForgottenPassword uses code.
     */
    @FormUrlEncoded
    @POST("API/forgetPwdV1")
    Observable<HttpResult<Object>> verifyAndResetPassword(
            @Field("phone") String phone,
            @Field("verifyCode") String verifyCode,
            @Field("password") String password);

    /**
     * Same request as verifyPaymentPassword.
     */
    @FormUrlEncoded
    @POST("/hmAPI/API/verifyPaymentPassword")
    Observable<HttpResult<Object>> verifyPayPassword(
            @Field("userId") String userId,
            @Field("payToken") String payToken);

    /**
     * Same keys as verifyAndResetPassword in a different parameter order; each value still goes
     * under its own key.
     */
    @FormUrlEncoded
    @POST("API/forgetPwdV1")
    Observable<HttpResult<Object>> verifyPhone(
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("verifyCode") String verifyCode);

    /**
     * Same request as checkPeersPhone; the overload is chosen from the one-argument call.
     */
    @FormUrlEncoded
    @POST("/hmAPI/peersShare/checkPhone")
    Observable<HttpResult<Object>> verifyPhone(
            @Field("phone") String phone);

    @FormUrlEncoded
    @POST("API/userCash")
    Observable<HttpResult<Object>> withdraw(
            @Field("userId") String userId,
            @Field("bankCardNo") String bankCardNo,
            @Field("name") String name,
            @Field("type") int type,
            @Field("money") String money,
            @Field("payPwd") String payPwd);

    @FormUrlEncoded
    @POST("/hmAPI/API/verifyPaymentPassword")
    Observable<HttpResult<Object>> withdraw(
            @Field("userId") String userId,
            @Field("pwd") String pwd);

    /**
     * Same request as addExtraCost2.
     */
    @FormUrlEncoded
    @POST("/hmAPI/tab/addExtraCost2")
    Observable<HttpResult<Object>> workPay(
            @Field("orderId") String orderId,
            @Field("image") String image,
            @Field("money") String money,
            @Field("workMoneyComment") String workMoneyComment);
}
